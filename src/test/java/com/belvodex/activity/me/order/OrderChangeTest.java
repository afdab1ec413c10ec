/*
 * Drives three changes to seeded orders from the my-orders list and checks each against the
 * server's tables: cancelling an unpaid order, asking for a return, and confirming receipt. Each
 * test opens a tab with open(page, rows), clicks a button on one row, then reads the order back
 * with server.find.
 */
package com.belvodex.activity.me.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.belvodex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Each test changes a different seeded order (1, 3, 4), so they don't meet in the shared state. */
public class OrderChangeTest extends OrderTestCase {

    @Test
    public void cancelsAnUnpaidOrder() throws Exception {
        // Tab 1 lists two unpaid orders; row 1 is order 1, the one that disappears from the server
        // below.
        final ListView toPay = open(1, 2);
        row(toPay, 1).findViewById(R.id.btn_b_btn1).performClick();
        waitForToast("取消订单成功");
        waitFor(() -> toPay.getAdapter().getCount() == 1);
        assertNull(server.find("orders", 1));
    }

    @Test
    public void returnNeedsAReason() throws Exception {
        ListView toShip = open(2, 1);
        row(toShip, 0).findViewById(R.id.btn_b_btn4).performClick();
        TuiHuanActivity tuiHuan = Robolectric.buildActivity(TuiHuanActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("订单编号：201812010003", tuiHuan.tvSn.getText().toString());
        tuiHuan.findViewById(R.id.btn_submit).performClick();
        waitForToast("请输入原因");
        // With no reason given, the status stays at its seeded 2, compared as a Long. The status
        // written by a return is compared as an Integer below.
        assertEquals(2L, server.find("orders", 3).get("status"));

        type(tuiHuan.etReason, "尺寸不合适");
        tuiHuan.findViewById(R.id.btn_submit).performClick();
        confirmDialog("提交成功");
        assertEquals(6, server.find("orders", 3).get("status"));
        assertEquals("尺寸不合适", server.find("orders", 3).get("reason"));
        assertTrue(tuiHuan.isFinishing());
        // setUp clears this flag, so true here comes from the return just submitted.
        assertTrue(OrderFragment.needRefrensh);
    }

    @Test
    public void confirmsReceipt() throws Exception {
        final ListView toReceive = open(3, 1);
        row(toReceive, 0).findViewById(R.id.btn_b_btn4).performClick();
        waitForToast("确认收货成功,评价后开启分红,请尽快评价!");
        waitFor(() -> toReceive.getAdapter().getCount() == 0);
        assertEquals(4, server.find("orders", 4).get("status"));
    }
}
