package com.belvodex.activity.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NearPayTest extends WalletJobCase {

    @Test
    public void payANearbyShopFromTheBalanceAtTheChosenRatio() throws Exception {
        logInToPay();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearPayActivity.class)
                .putExtra(NearPayActivity.BUSINESS_ID, "7");
        NearPayActivity activity = Robolectric.buildActivity(NearPayActivity.class, intent).setup().get();
        TextView payNum = activity.findViewById(R.id.pay_num);
        TextView points = activity.findViewById(R.id.tv_bd_fu);
        waitFor(() -> {
            payNum.setText("100");
            return points.getText().toString().equals("12.00");
        });

        activity.findViewById(R.id.btn_sel_bdbl).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        BDBLListActivity ratios = Robolectric.buildActivity(BDBLListActivity.class, pick).setup().get();
        ListView rows = ratios.findViewById(R.id.list_content);
        waitFor(() -> rows.getCount() == 2);
        shadowOf(rows).performItemClick(1);
        assertEquals("2", shadowOf(ratios).getResultIntent().getStringExtra("id"));
        shadowOf(activity).receiveResult(pick, shadowOf(ratios).getResultCode(), shadowOf(ratios).getResultIntent());
        assertEquals("24% （可得返利积分12%）", ((Button) activity.findViewById(R.id.btn_sel_bdbl)).getText().toString());
        payNum.setText("100");
        assertEquals("24.00", points.getText().toString());

        pickItem(activity.findViewById(R.id.btn_sel_pay_way), 2);
        smsCode(activity, R.id.et_auth_code);
        TextView code = activity.findViewById(R.id.et_auth_code);
        String sent = code.getText().toString();
        type(code, "x" + sent);
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast("验证码错误");
        type(code, sent);
        activity.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        confirmDialog("付款成功");
        assertEquals("900.00", server.user("13800000000").get("kyye"));
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("7", done.getStringExtra(PaySuccessActivity.SHOP_ID));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPayPasswordPaysNothing() throws Exception {
        logInToPay();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearPayActivity.class)
                .putExtra(NearPayActivity.BUSINESS_ID, "7");
        NearPayActivity activity = Robolectric.buildActivity(NearPayActivity.class, intent).setup().get();
        type(activity.findViewById(R.id.pay_num), "30");
        pickItem(activity.findViewById(R.id.btn_sel_pay_way), 3);
        smsCode(activity, R.id.et_auth_code);
        String before = String.valueOf(server.user("13800000000").get("hkye"));
        activity.findViewById(R.id.btn_submit).performClick();
        payPassword("654321");
        waitForToast("支付密码错误");
        assertEquals(before, server.user("13800000000").get("hkye"));
    }
}
