/*
 * Checks what the my-orders tabs show and where their buttons lead, reading rows through the
 * adapter's getView as OrderTestCase.row does. The all tab lists five orders, order 201812010005
 * first; the unpaid tab lists two. The tests also follow the unpaid row's pay button and the
 * shipment row's tracking button.
 */
package com.belvodex.activity.me.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.activity.me.PayXsActivity;
import com.belvodex.entity.OrderData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class OrderListTest extends OrderTestCase {

    @Test
    public void listsOrdersByStatus() throws Exception {
        ListView all = open(0, 5);
        assertEquals("订单编号：201812010005", text(row(all, 0), R.id.tv_sn));
        assertEquals("待评价", text(row(all, 0), R.id.tv_tr));
        assertEquals("待付款", text(row(all, 4), R.id.tv_tr));

        ListView toPay = open(1, 2);
        View first = row(toPay, 0);
        assertEquals("待支付：￥1200.00", text(first, R.id.tv_sfk));
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_b_btn1).getVisibility());
        // An unpaid row shows btn1, the cancel button OrderChangeTest uses, and hides btn3 with
        // INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.btn_b_btn3).getVisibility());
        ListView goods = first.findViewById(R.id.list_goods);
        assertEquals("真丝围巾", text(goods.getAdapter().getView(0, null, goods), R.id.tv_product));
    }

    @Test
    public void unpaidOrderOpensItsPayScreen() throws Exception {
        ListView toPay = open(1, 2);
        row(toPay, 0).findViewById(R.id.btn_b_btn4).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayXsActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 of the unpaid tab is order 2, passed whole as the serializable order_data extra.
        assertEquals("2", ((OrderData) next.getSerializableExtra("order_data")).getOrder_id());
    }

    @Test
    public void tracksTheShipment() throws Exception {
        ListView toReceive = open(3, 1);
        row(toReceive, 0).findViewById(R.id.btn_b_btn3).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The tracking button copies the number at once but starts nothing yet. WuLiuActivity
        // starts with the order's id only after two seconds of main-looper time.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WuLiuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("order_id"));
        // Setting up the tracking screen with that intent checks that it opens without throwing.
        Robolectric.buildActivity(WuLiuActivity.class, next).setup();
    }
}
