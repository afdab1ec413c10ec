/*
 * Tests of fuel-card recharge and of the link to its recharge records, both starting on
 * FuelCardActivity. The recharge test walks the whole form. It first submits with the card number
 * missing. It then fills in the card and holder, chooses from a dialog and an amount list, and
 * picks a payment option. After that it sends and enters the SMS code and enters the pay password.
 * It ends on OrderActivity and checks the stored order and the user's kyye balance.
 */
package com.belvodex.activity.me;

import android.support.v7.widget.RecyclerView;

import com.belvodex.R;
import com.belvodex.activity.me.order.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;

public class FuelCardJobsTest extends LifeTestCase {

    /**
     * Clicks an item of the dialog shown last, which is the dialog opened by the click just
     * before.
     */
    private static void pick(int item) {
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    @Test
    public void rechargeAFuelCard() throws Exception {
        logInVerified();
        FuelCardActivity activity = Robolectric.setupActivity(FuelCardActivity.class);
        type(activity.findViewById(R.id.et_phone), "13800000000");
        activity.findViewById(R.id.btn_logout).performClick();
        waitForToast("请输入充值卡号");
        type(activity.findViewById(R.id.et_come), "1000113200000001");
        type(activity.findViewById(R.id.et_come_name), "张三");
        activity.findViewById(R.id.tv_select_come_num).performClick();
        pick(R.id.you);
        row((RecyclerView) activity.findViewById(R.id.recy_list), 1).performClick();
        activity.findViewById(R.id.Pay).performClick();
        pick(R.id.choosePhoto);
        activity.findViewById(R.id.btn_get_auth_code).performClick();
        waitForToast("发送成功");
        type(activity.findViewById(R.id.et_auth_code), server.phoneCode("13800000000"));
        activity.findViewById(R.id.btn_logout).performClick();
        payPassword("123456");
        confirmDialog("充值成功");
        next(activity, OrderActivity.class);
        Map<String, Object> order = server.where("jh_orders", "type", "2").get(0);
        assertEquals("1000113200000001", order.get("mobile"));
        assertEquals("200", order.get("order_amount"));
        assertEquals("800.00", server.user("13800000000").get("kyye"));
    }

    @Test
    public void rechargeRecordsOfFuelCards() throws Exception {
        logIn("13800000000");
        FuelCardActivity activity = Robolectric.setupActivity(FuelCardActivity.class);
        ((android.view.ViewGroup) activity.findViewById(R.id.titleView)).getChildAt(2).performClick();
        // The third child of the title bar must open RechargeListActivity with the extra tag set
        // to 2.
        assertEquals("2", next(activity, RechargeListActivity.class).getIntent().getStringExtra("tag"));
    }
}
