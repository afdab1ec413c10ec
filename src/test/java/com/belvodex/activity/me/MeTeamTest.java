/*
 * Covers the team, invitation, feedback and my-shop screens. The team screen shows three levels of
 * invitees, each in its own FansListFragment, with only the selected one visible. shownList idles
 * the main looper and returns the list of the fragment that is not hidden. The tests check the
 * header counts and amounts, the rows of each level, and the detail screen for one invitee.
 */
package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeTeamTest extends MeJobTestCase {

    /**
     * Idling first lets the fragment switch started by a radio button click finish. Returns null
     * if no FansListFragment is visible.
     */
    private static ListView shownList(FansActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FansListFragment && !f.isHidden()) return f.getView().findViewById(R.id.list_content);
        }
        return null;
    }

    @Test
    public void myTeamWithItsThreeLevels() throws Exception {
        logIn("13800000000");
        FansActivity activity = Robolectric.buildActivity(FansActivity.class).setup().get();
        TextView direct = activity.findViewById(R.id.tv_1);
        // tv_1 is filled only once the team data has arrived, and the other header values are read
        // after that.
        waitFor(() -> "2".equals(direct.getText().toString()));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("120.00", ((TextView) activity.findViewById(R.id.tv_3)).getText().toString());
        assertEquals("155.50", ((TextView) activity.findViewById(R.id.tv_4)).getText().toString());
        ListView level1 = shownList(activity);
        waitForRows(level1, 2);
        assertEquals("手机：13900000402", rowText(level1, 1, R.id.tv_phone));
        // The intent from tapping row 0 is kept, and its target screen is opened only after the
        // level tabs are checked.
        clickRow(level1, 0);
        Intent intent = nextStarted(activity);

        // rbtn_2 and rbtn_3 show levels two and three, and level three is expected to have no
        // rows.
        activity.findViewById(R.id.rbtn_2).performClick();
        ListView level2 = shownList(activity);
        waitForRows(level2, 1);
        assertEquals("手机：13900000403", rowText(level2, 0, R.id.tv_phone));
        activity.findViewById(R.id.rbtn_3).performClick();
        waitForRows(shownList(activity), 0);

        // Row 0 of level one is user 401, passed as a string under FansInfoActivity.UID.
        assertEquals("401", intent.getStringExtra(FansInfoActivity.UID));
        FansInfoActivity info = Robolectric.buildActivity(FansInfoActivity.class, intent).setup().get();
        TextView spent = info.findViewById(R.id.tv_xfje);
        waitFor(() -> "120.00".equals(spent.getText().toString()));
        assertEquals("13900000401", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("VIP会员", ((TextView) info.findViewById(R.id.tv_vip)).getText().toString());
    }

    @Test
    public void inviteWithMyQrCode() throws Exception {
        logIn("13800000000");
        // qcode_url starts empty. The test expects the screen to store the invite link there, with
        // the user's phone as the tuijian parameter, and to show it as an image.
        SPUtils.share().put("qcode_url", "");
        EWMActivity activity = Robolectric.buildActivity(EWMActivity.class).setup().get();
        ImageView code = activity.findViewById(R.id.iv_erweima);
        waitFor(() -> code.getDrawable() != null);
        assertEquals("http://www.mall.example/Mobile/User/reg?tuijian=13800000000", SPUtils.share().getString("qcode_url"));
        activity.findViewById(R.id.btn_share).performClick();
        waitForToast("分享成功");
    }

    @Test
    public void sendFeedback() throws Exception {
        logIn("13800000000");
        FanKuiActivity activity = Robolectric.buildActivity(FanKuiActivity.class).setup().get();
        // With an empty form, the missing phone number is reported first, by a toast.
        activity.findViewById(R.id.btn_submit_fankui).performClick();
        waitForToast("请输入联系电话");
        type(activity.findViewById(R.id.et_phone), "13800000000");
        type(activity.findViewById(R.id.et_content), "希望增加夜间模式");
        activity.findViewById(R.id.btn_submit_fankui).performClick();
        confirmDialog("提交成功");
        assertTrue(activity.isFinishing());
        // The text is read from the first feedback row's note column, so the table is expected to
        // be empty before this test.
        assertEquals("希望增加夜间模式", server.table("feedback").get(0).get("note"));
    }

    @Test
    public void myShopListsTheMerchantsIInvited() throws Exception {
        logIn("13800000000");
        MyShopActivity activity = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_content);
        waitForRows(list, 1);
        // The single merchant row carries the phone that the team test shows for user 401.
        assertEquals("手机：13900000401", rowText(list, 0, R.id.tv_phone));
    }
}
