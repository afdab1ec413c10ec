/*
 * Tests of giving and using activation codes, run against the fake server with a verified user who
 * has a pay password. twoCodes replaces the act_codes table with two codes of user 1, and member
 * adds a second user whose map the tests keep. The gift test goes from the code list to
 * MutualActivity through the started intent and checks who owns the code afterwards. The
 * activation test checks the member's type, the remaining code count and the recorded use. It then
 * reopens the screen to see the new counts.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.databinding.ItemActivationCodeBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ActivationCodeJobsTest extends LifeTestCase {

    /**
     * Gets the data binding of row i of the code list. row first waits until the list has that
     * row, then lays the list out.
     */
    private static ItemActivationCodeBinding code(ActivationCodeActivity a, int i) throws Exception {
        return DataBindingUtil.getBinding(row((RecyclerView) a.findViewById(R.id.list_content), i));
    }

    /** User 1 holds a code to give (isself 0) and one for own use (isself 1). */
    private static void twoCodes() {
        server.table("act_codes").clear();
        for (int i = 0; i < 2; i++) {
            Map<String, Object> c = new LinkedHashMap<>();
            // i + 1 gives JH0001 with isself 0 and JH0002 with isself 1, so list row 0 is the code
            // to give and row 1 the code to use.
            c.put("code", "JH000" + (i + 1));
            c.put("user_id", 1);
            c.put("isself", i);
            server.add("act_codes", c);
        }
    }

    private static Map<String, Object> member(String phone) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("phone", phone);
        u.put("real_name", "李四");
        // Returns the stored row, so later asserts on this map see the server's own changes, such
        // as the id it assigned and the member type.
        return server.add("users", u);
    }

    private static String text(MutualActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listCodesAndGiveOne() throws Exception {
        logInVerified();
        twoCodes();
        Map<String, Object> friend = member("13911112222");
        ActivationCodeActivity list = Robolectric.setupActivity(ActivationCodeActivity.class);
        assertEquals("JH0001", code(list, 0).tvBianma.getText().toString());
        assertEquals("转 增", code(list, 0).tvZhuanzeng.getText().toString());
        assertEquals("使 用", code(list, 1).tvZhuanzeng.getText().toString());
        code(list, 0).tvZhuanzeng.performClick();
        MutualActivity give = next(list, MutualActivity.class);
        give.findViewById(R.id.btn_submit).performClick();
        waitForToast("请输入手机号");
        type(give.findViewById(R.id.et_phone), "13911112222");
        waitFor(() -> "李四".equals(text(give, R.id.tv_name)));
        // the button takes no second click within a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        give.findViewById(R.id.btn_submit).performClick();
        confirmDialog("转赠成功");
        // String.valueOf on both sides lets the ids match whether either one is held as a number
        // or as text.
        assertEquals(String.valueOf(friend.get("id")), String.valueOf(server.where("act_codes", "code", "JH0001").get(0).get("user_id")));
    }

    @Test
    public void activateAMember() throws Exception {
        logInVerified();
        twoCodes();
        Map<String, Object> friend = member("13933334444");
        MutualActivity activity = Robolectric.setupActivity(MutualActivity.class);
        waitFor(() -> !text(activity, R.id.tv_jhmzl).isEmpty());
        assertEquals("2", text(activity, R.id.tv_jhmzl));
        type(activity.findViewById(R.id.tv_hysjh), "13933334444");
        waitFor(() -> "李四".equals(text(activity, R.id.tv_ktzh)));
        activity.findViewById(R.id.btn_kaitong).performClick();
        confirmDialog("激活成功");
        assertEquals("1", friend.get("partnertype"));
        // Activation spends one of user 1's two codes, leaving one. The reopened screen below must
        // show the same count, 1.
        assertEquals(1, server.where("act_codes", "user_id", 1).size());
        assertEquals("13933334444", server.table("code_uses").get(0).get("mobile"));
        MutualActivity again = Robolectric.setupActivity(MutualActivity.class);
        waitFor(() -> "1".equals(text(again, R.id.tv_jhmzl)));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.recy_view)).getAdapter().getItemCount());
    }
}
