/*
 * Pays nearby shop 7 from NearPayActivity in four ways: from the balance at a chosen rebate ratio,
 * by WeChat with typed goods, by a submit while the server is stopped, and with a wrong pay
 * password. payScreen builds the screen the way the shop's page starts it. weChatAnswers plays
 * WeChat's side by sending a pay response to the app's WXPayEntryActivity. Picker index 2 pays
 * from kyye and index 3 from hkye, as their checks show.
 */
package com.belvodex.activity.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

public class NearPayTest extends WalletJobCase {

    /** Shop 7's pay screen, as the shop's page opens it. */
    private static ActivityController<NearPayActivity> payScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearPayActivity.class)
                .putExtra(NearPayActivity.BUSINESS_ID, "7");
        return Robolectric.buildActivity(NearPayActivity.class, intent).setup();
    }

    @Test
    public void payANearbyShopFromTheBalanceAtTheChosenRatio() throws Exception {
        logInToPay();
        NearPayActivity activity = payScreen().get();
        TextView payNum = activity.findViewById(R.id.pay_num);
        TextView points = activity.findViewById(R.id.tv_bd_fu);
        // The amount is set again on every poll, so the points figure is recomputed until 100
        // yields 12.00 at the screen's starting ratio.
        waitFor(() -> {
            payNum.setText("100");
            return points.getText().toString().equals("12.00");
        });

        activity.findViewById(R.id.btn_sel_bdbl).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        BDBLListActivity ratios = Robolectric.buildActivity(BDBLListActivity.class, pick).setup().get();
        ListView rows = ratios.findViewById(R.id.list_content);
        waitFor(() -> rows.getCount() == 2);
        // Row 1 of the ratio list has id 2. Its result is passed back by hand with the chooser's
        // own result code.
        shadowOf(rows).performItemClick(1);
        assertEquals("2", shadowOf(ratios).getResultIntent().getStringExtra("id"));
        shadowOf(activity).receiveResult(pick, shadowOf(ratios).getResultCode(), shadowOf(ratios).getResultIntent());
        assertEquals("24% （可得返利积分12%）", ((Button) activity.findViewById(R.id.btn_sel_bdbl)).getText().toString());
        payNum.setText("100");
        // Worked example: the same 100 now yields 24.00 points at the chosen 24% ratio, up from
        // 12.00.
        assertEquals("24.00", points.getText().toString());

        pickItem(activity.findViewById(R.id.btn_sel_pay_way), 2);
        smsCode(activity, R.id.et_auth_code);
        TextView code = activity.findViewById(R.id.et_auth_code);
        String sent = code.getText().toString();
        // A code with an extra leading character is refused first. Then the code that smsCode
        // filled in is typed back and accepted.
        type(code, "x" + sent);
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast("验证码错误");
        type(code, sent);
        activity.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        confirmDialog("付款成功");
        // Index 2 paid from kyye, which reads 900.00 after the 100 payment.
        assertEquals("900.00", server.user("13800000000").get("kyye"));
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("7", done.getStringExtra(PaySuccessActivity.SHOP_ID));
        assertTrue(activity.isFinishing());
    }

    /** WeChat's part after a payment: it starts the app's pay callback by name with the pay response. */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.belvodex";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // MMessageActV2.send starts an activity on the application. With the token extra added,
        // that intent builds WXPayEntryActivity, which must finish at once after handling the
        // response.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class,
                intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token")).setup().get().isFinishing());
    }

    @Test
    public void payByWeChatWithTheTypedGoods() throws Exception {
        logInToPay();
        ActivityController<NearPayActivity> screen = payScreen();
        NearPayActivity activity = screen.get();
        TextView points = activity.findViewById(R.id.tv_bd_fu);
        waitFor(() -> {
            type(activity.findViewById(R.id.pay_num), "50");
            return points.getText().toString().equals("6.00");
        });
        type(activity.findViewById(R.id.et_goods_name), "毛巾");
        type(activity.findViewById(R.id.et_goods_num), "2");
        pickItem(activity.findViewById(R.id.btn_sel_pay_way), 1);
        smsCode(activity, R.id.et_auth_code);
        int before = server.table("pending_pays").size();
        activity.findViewById(R.id.btn_submit).performClick();
        // The count is taken before submitting, so the row at index before is the one this payment
        // added.
        waitFor(() -> server.table("pending_pays").size() > before);
        Map<String, Object> order = server.table("pending_pays").get(before);
        assertEquals("毛巾", order.get("goods_name"));
        assertEquals("2", order.get("goods_num"));

        weChatAnswers(-2);
        // Each answer is followed by a pause and resume of the pay screen before its outcome is
        // checked: -2 leads to the cancel toast, and 0 leads to the success dialog.
        screen.pause().resume();
        waitForToast("支付取消");
        weChatAnswers(0);
        screen.pause().resume();
        confirmDialog("付款成功");
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAlipayOrderThatCannotBeMadeMayBeTriedAgain() throws Exception {
        logInToPay();
        NearPayActivity activity = payScreen().get();
        TextView points = activity.findViewById(R.id.tv_bd_fu);
        waitFor(() -> {
            type(activity.findViewById(R.id.pay_num), "50");
            return points.getText().toString().equals("6.00");
        });
        pickItem(activity.findViewById(R.id.btn_sel_pay_way), 0);
        smsCode(activity, R.id.et_auth_code);
        // The finally block starts the server again even when the checks fail, so later tests find
        // it running.
        stopServer();
        try {
            activity.findViewById(R.id.btn_submit).performClick();
            waitForToast("网络错误");
            // After the network error the submit button is enabled again, so the order can be
            // tried again.
            assertTrue(activity.findViewById(R.id.btn_submit).isEnabled());
        } finally {
            startServer();
        }
    }

    @Test
    public void aWrongPayPasswordPaysNothing() throws Exception {
        logInToPay();
        NearPayActivity activity = payScreen().get();
        type(activity.findViewById(R.id.pay_num), "30");
        pickItem(activity.findViewById(R.id.btn_sel_pay_way), 3);
        smsCode(activity, R.id.et_auth_code);
        // hkye is compared as text before and after, so any change to it, even in format, fails
        // the check.
        String before = String.valueOf(server.user("13800000000").get("hkye"));
        activity.findViewById(R.id.btn_submit).performClick();
        payPassword("654321");
        waitForToast("支付密码错误");
        assertEquals(before, server.user("13800000000").get("hkye"));
    }
}
