/*
 * Pays newly added unpaid orders from the unpaid tab: a points order (prom_type 1) through
 * PayZzActivity and cash orders (prom_type 3) through PayZzqActivity. payNew clones seeded order 1
 * and returns the intent its pay button starts. authCode fetches and types the phone's code, and
 * payByAlipay and payByBalance drive the two ways to pay. An Alipay attempt leaves the order
 * unpaid, so each cash test finishes it from the balance.
 */
package com.belvodex.activity.me.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.me.PayZzActivity;
import com.belvodex.activity.me.PayZzqActivity;
import com.belvodex.activity.me.djq.DJQActivity;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.entity.OrderData;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashMap;
import java.util.Map;

/** Paying a points-goods order (PayZzActivity) and a cash goods order (PayZzqActivity) from my orders' 去付款. */
public class OrderPayGoodsTest extends OrderTestCase {

    /** A new unpaid order of `promType`; its row's 去付款 opens that kind's pay screen with `order_data`. */
    private Intent payNew(int promType, String amount) throws Exception {
        // Both flags go into the shared preferences before any pay screen is built.
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
        Map<String, Object> o = new LinkedHashMap<>(server.find("orders", 1));
        // The id is removed so the copy does not carry order 1's id; the tests read the new
        // order's id from the order_data extra.
        o.remove("id");
        o.put("prom_type", promType);
        // For prom_type 3 this gives order number 201812010103, distinct from the seeded ones.
        o.put("order_sn", "20181201010" + promType);
        o.put("order_amount", amount);
        o.put("total_amount", amount);
        server.add("orders", o);
        // The unpaid tab now holds three rows, and row 0 is the new order.
        row(open(1, 3), 0).findViewById(R.id.btn_b_btn4).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void authCode(Activity pay) throws Exception {
        pay.findViewById(R.id.btn_get_auth_code).performClick();
        waitForToast("发送成功");
        type(pay.findViewById(R.id.et_auth_code), server.phoneCode("13800000000"));
    }

    @Test
    public void paysAPointsGoodsOrderWithPoints() throws Exception {
        Intent intent = payNew(1, "120.00");
        String id = ((OrderData) intent.getSerializableExtra("order_data")).getOrder_id();
        PayZzActivity pay = Robolectric.buildActivity(PayZzActivity.class, intent).setup().get();
        assertEquals("120.00", ((TextView) pay.findViewById(R.id.tv_non_payment)).getText().toString());
        pay.findViewById(R.id.btn_submit).performClick();
        // Submitting with no code only raises this toast; the code is fetched just after.
        waitForToast("请输入验证码");
        authCode(pay);
        pay.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        confirmDialog("支付成功");
        assertEquals(OrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, server.find("orders", id).get("status"));
        // The order's 120.00 is taken from the points field kyjf, which reads 380.00 afterwards.
        assertEquals("380.00", server.user("13800000000").get("kyjf"));
    }

    @Test
    public void alipayLeavesACashGoodsOrderUnpaidThenTheBalancePaysIt() throws Exception {
        Intent intent = payNew(3, "45.00");
        String id = ((OrderData) intent.getSerializableExtra("order_data")).getOrder_id();
        PayZzqActivity pay = Robolectric.buildActivity(PayZzqActivity.class, intent).setup().get();
        authCode(pay);
        payByAlipay(pay);
        // No dialog appears after the Alipay attempt and the status is still the seeded Long 1, so
        // that attempt paid nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1L, server.find("orders", id).get("status"));

        payByBalance(pay);
        assertEquals(2, server.find("orders", id).get("status"));
        // The 45.00 order is paid from the balance kyye, which reads 955.00 afterwards.
        assertEquals("955.00", server.user("13800000000").get("kyye"));
    }

    @Test
    public void alipayTakesTheChosenVoucherOff() throws Exception {
        Intent intent = payNew(3, "45.00");
        String id = ((OrderData) intent.getSerializableExtra("order_data")).getOrder_id();
        PayZzqActivity pay = Robolectric.buildActivity(PayZzqActivity.class, intent).setup().get();
        pay.findViewById(R.id.tv_sel_yhq).performClick();
        Intent chooser = shadowOf(pay).getNextStartedActivity();
        DJQActivity djq = Robolectric.buildActivity(DJQActivity.class, chooser).setup().get();
        ListView vouchers = djq.findViewById(R.id.list_content);
        waitFor(() -> vouchers.getAdapter().getCount() == 2);
        // Position 1 is the second voucher, which the used flag below shows to be voucher 2 in the
        // server's table.
        vouchers.performItemClick(null, 1, 1);
        shadowOf(pay).receiveResult(chooser, 258, shadowOf(djq).getResultIntent());
        authCode(pay);
        payByAlipay(pay);
        // The Alipay attempt already writes the voucher's effect: the 45.00 order now asks 40.00,
        // and voucher 2 is marked used.
        assertEquals("40.00", server.find("orders", id).get("order_amount"));
        assertEquals("1", server.find("vouchers", 2).get("used"));

        payByBalance(pay);
    }

    private void payByAlipay(PayZzqActivity pay) throws Exception {
        pay.findViewById(R.id.btn_submit).performClick();
        // The Alipay request runs off the main thread. The helper waits until a jftx log line
        // carries out_trade_no, joins every live AliPayThread, then runs what they posted to the
        // main looper.
        waitFor(() -> ShadowLog.getLogsForTag("jftx").stream().anyMatch(l -> l.msg.contains("out_trade_no")));
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof AliPayThread) t.join();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void payByBalance(PayZzqActivity pay) throws Exception {
        later();
        // btn_pay_way_12 moves the screen to the balance, as the kyye check in the cash test
        // confirms.
        pay.findViewById(R.id.btn_pay_way_12).performClick();
        pay.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        confirmDialog("支付成功");
    }
}
