/*
 * Tests of the personal-info and region screens for the logged-in user 13800000000: uploading a
 * new avatar, real-name verification and changing the region. Each test first sets the server
 * record or the cached flags to a known starting state. It then checks both the server's user row
 * and the values cached in SPUtils.
 */
package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MeAccountTest extends MeJobTestCase {

    @Test
    public void changeAvatarFromTheGallery() throws Exception {
        logIn("13800000000");
        MeInfoActivity activity = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        activity.findViewById(R.id.btn_change_photo).performClick();
        // Item 0 of the photo menu. A dialog confirms the upload, and the new path must then match
        // in both the server and SPUtils.
        chooseMenuItem(0);
        confirmDialog("头像上传成功");
        String head = (String) server.user("13800000000").get("head_pic");
        assertTrue(head.startsWith("Public/upload/head/1_"));
        assertEquals(head, SPUtils.share().getString("head_pic"));
    }

    @Test
    public void realNameVerificationUnlocksBankCards() throws Exception {
        logIn("13800000000");
        // Clears the cached flag and the server's name, so the form starts unverified with an
        // empty name.
        SPUtils.share().put("is_smrz", false);
        server.user("13800000000").put("real_name", "");
        MeInfoActivity activity = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        TextView mobile = activity.findViewById(R.id.tv_user_name);
        waitFor(() -> "13800000000".equals(mobile.getText().toString()));
        activity.findViewById(R.id.btn_save).performClick();
        waitForToast("请输入姓名");

        type(activity.findViewById(R.id.et_name), "李四");
        // A 5-character ID number fails the format check. The 18-character one below passes.
        type(activity.findViewById(R.id.et_identify), "12345");
        activity.findViewById(R.id.btn_save).performClick();
        confirmDialog("身份证号格式不正确");

        type(activity.findViewById(R.id.et_identify), "11010119900101567X");
        activity.findViewById(R.id.btn_save).performClick();
        confirmDialog("修改成功！");
        Map<String, Object> u = server.user("13800000000");
        assertEquals("李四", u.get("real_name"));
        assertEquals("11010119900101567X", u.get("idcode"));
        // The local flag may be set after the dialog appears, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> SPUtils.share().getBoolean("is_smrz", false));
    }

    @Test
    public void changeMyRegion() throws Exception {
        logIn("13800000000");
        // This district differs from the first choice, so a refused save visibly keeps it and a
        // real change is visible.
        server.user("13800000000").put("district", "朝阳区");
        RegionActivity activity = Robolectric.buildActivity(RegionActivity.class).setup().get();
        activity.findViewById(R.id.btn_rigister).performClick();
        waitForToast("请选择地区");
        assertEquals("朝阳区", server.user("13800000000").get("district"));

        // Runs the main-thread work due within 2 s before the pickers are used.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        pickFirst(activity.findViewById(R.id.btn_sel_province));
        pickFirst(activity.findViewById(R.id.btn_sel_city));
        pickFirst(activity.findViewById(R.id.btn_sel_county));
        activity.findViewById(R.id.btn_rigister).performClick();
        waitFor(activity::isFinishing);
        assertEquals("东城区", server.user("13800000000").get("district"));
    }
}
