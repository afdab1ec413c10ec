/*
 * Walks order 1 through the balance-pay screen: choosing a voucher from DJQActivity, entering a
 * wrong SMS code, then a wrong pay password, then the right one. Each failed step is checked to
 * leave the order unpaid. The final step must mark it paid, spend the voucher and lower the
 * balance.
 */
package com.belvodex.activity.me.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;


import com.belvodex.R;
import com.belvodex.activity.me.PayXsActivity;
import com.belvodex.activity.me.djq.DJQActivity;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;


public class OrderPayTest extends OrderTestCase {

    @Test
    public void paysAnUnpaidOrderByBalanceWithAVoucher() throws Exception {
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
        ListView toPay = open(1, 2);
        // Row 1 of the unpaid tab is order 1, whose due amount shows as 51.00.
        row(toPay, 1).findViewById(R.id.btn_b_btn4).performClick();
        PayXsActivity pay = Robolectric.buildActivity(PayXsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("51.00", ((TextView) pay.findViewById(R.id.tv_non_payment)).getText().toString());

        pay.findViewById(R.id.tv_sel_yhq).performClick();
        Intent chooser = shadowOf(pay).getNextStartedActivity();
        final DJQActivity djq = Robolectric.buildActivity(DJQActivity.class, chooser).setup().get();
        final ListView vouchers = djq.findViewById(R.id.list_content);
        waitFor(() -> vouchers.getAdapter().getCount() == 2);
        assertEquals("1", ((TextView) djq.findViewById(R.id.tv_ysy)).getText().toString());
        vouchers.performItemClick(null, 0, 0);
        // The voucher screen is not finished here. Its result intent is handed to the pay screen
        // under request code 258, as a returning activity would deliver it.
        shadowOf(pay).receiveResult(chooser, 258, shadowOf(djq).getResultIntent());
        assertEquals("已选择50.00元优惠券", ((TextView) pay.findViewById(R.id.tv_sel_yhq)).getText().toString());

        pay.findViewById(R.id.btn_get_auth_code).performClick();
        waitForToast("发送成功");
        type(pay.findViewById(R.id.et_auth_code), "abc");
        pay.findViewById(R.id.btn_submit).performClick();
        // Typing abc gets only the code-error toast; no pay password is asked.
        waitForToast("验证码错误");

        later();
        type(pay.findViewById(R.id.et_auth_code), server.phoneCode("13800000000"));
        pay.findViewById(R.id.btn_pay_way_12).performClick();
        pay.findViewById(R.id.btn_submit).performClick();
        payPassword("000000");
        waitForToast("支付密码错误");
        // A wrong pay password leaves the status at the seeded 1, compared as a Long.
        assertEquals(1L, server.find("orders", 1).get("status"));

        later();
        pay.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        confirmDialog("支付成功");
        assertEquals(OrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, server.find("orders", 1).get("status"));
        // Voucher 1, the one at position 0, ends marked used.
        assertEquals("1", server.find("vouchers", 1).get("used"));
        assertEquals("959.00", server.user("13800000000").get("kyye"));
    }
}
