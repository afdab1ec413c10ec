/*
 * Exercises the life-service screens against the server's tables: a phone top-up from the balance,
 * recharge records with a status check, a refused short number, the ride screen, and converting
 * shop income into balance. balance() reads the user's kyye as a double, so money checks compare
 * before and after within 0.001.
 */
package com.belvodex.activity.me.phonecost;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.me.DidiActivity;
import com.belvodex.activity.me.LifeTestCase;
import com.belvodex.activity.me.RechargeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class LifeServicesTest extends LifeTestCase {

    private static double balance() {
        // kyye goes through String.valueOf before parsing, so the stored value compares as a
        // double whether it is text or a number.
        return Double.parseDouble(String.valueOf(server.user("13800000000").get("kyye")));
    }

    @Test
    public void topUpAPhone() throws Exception {
        logInVerified();
        double before = balance();
        PrepaidRefillActivity activity = Robolectric.setupActivity(PrepaidRefillActivity.class);
        activity.findViewById(R.id.btn_recharge).performClick();
        waitForToast("请输入手机号");
        type(activity.findViewById(R.id.et_phone), "13900000000");
        // Row 1 of the face-value list is the 100 choice, as the balance check below shows.
        row((RecyclerView) activity.findViewById(R.id.recy_list), 1).performClick();
        activity.findViewById(R.id.btn_recharge).performClick();
        payPassword("123456");
        confirmDialog("充值成功");
        assertEquals(before - 100, balance(), 0.001);
        List<Map<String, Object>> orders = server.where("jh_orders", "mobile", "13900000000");
        assertEquals("1", orders.get(0).get("type"));
        assertEquals("4", orders.get(0).get("order_status"));
        assertEquals("1", next(activity, RechargeListActivity.class).getIntent().getStringExtra("tag"));
    }

    @Test
    public void rechargeRecordsAndAStatusCheck() throws Exception {
        logInVerified();
        PrepaidRefillActivity activity = Robolectric.setupActivity(PrepaidRefillActivity.class);
        type(activity.findViewById(R.id.et_phone), "13700000000");
        // This recharge goes through with no face-value row clicked.
        activity.findViewById(R.id.btn_recharge).performClick();
        payPassword("123456");
        confirmDialog("充值成功");
        ViewGroup title = activity.findViewById(R.id.titleView);
        // Child 2 of the title view opens the records screen.
        title.getChildAt(2).performClick();
        RechargeListActivity records = next(activity, RechargeListActivity.class);
        ListView list = records.findViewById(R.id.list_contenta);
        waitFor(() -> list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("充值号码：13700000000", ((TextView) row.findViewById(R.id.item_mobile)).getText().toString());
        // The same row view is checked after the inquiry, so its status text is updated in place.
        row.findViewById(R.id.itme_status_iinquiry).performClick();
        waitForToast("充值成功");
        assertEquals("充值状态：充值成功", ((TextView) row.findViewById(R.id.item_order_status)).getText().toString());
    }

    @Test
    public void aWrongNumberIsRefused() throws Exception {
        logInVerified();
        PrepaidRefillActivity activity = Robolectric.setupActivity(PrepaidRefillActivity.class);
        // Seven digits are refused with a toast before any payment is asked.
        type(activity.findViewById(R.id.et_phone), "1390000");
        activity.findViewById(R.id.btn_recharge).performClick();
        waitForToast("手机号码有误");
    }

    @Test
    public void hailARide() throws Exception {
        DiDiActivity activity = Robolectric.setupActivity(DiDiActivity.class);
        activity.findViewById(R.id.btn_didi).performClick();
        // The ride screen's button must start DidiActivity in the me package.
        next(activity, DidiActivity.class);
    }

    @Test
    public void convertShopIncomeIntoBalance() throws Exception {
        logInVerified();
        server.user("13800000000").put("jfzye", "300.00");
        double before = balance();
        Intent intent = new Intent().putExtra("jine", "300.00").putExtra("type", "2");
        ConversionActivity activity = Robolectric.buildActivity(ConversionActivity.class, intent).setup().get();
        assertEquals("300.00", ((TextView) activity.findViewById(R.id.tv_jine)).getText().toString());
        activity.findViewById(R.id.btn_conversion).performClick();
        waitForToast("请输入转换金额");
        // Worked example: with 300.00 convertible, 500 is refused and 100 goes through. The
        // balance then rises by 100, and jfzye drops to 200.00.
        type(activity.findViewById(R.id.et_money), "500");
        activity.findViewById(R.id.btn_conversion).performClick();
        waitForToast("可转换金额不足");
        type(activity.findViewById(R.id.et_money), "100");
        activity.findViewById(R.id.btn_conversion).performClick();
        waitForToast("转换成功");
        assertEquals(before + 100, balance(), 0.001);
        assertEquals("200.00", server.user("13800000000").get("jfzye"));
    }
}
