/*
 * Covers the coin side of the wallet: withdrawing coins to an address, buying coins with the
 * balance at the shown rate, and submitting a deposit proof that then appears in the records list.
 * Each test drives the real activity with clicks and typed text, then checks the user's hkye and
 * kyye amounts and the other rows in the test server. The recharge tests wait for the rate to load
 * first, because the computed coin amount depends on it.
 */
package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.near.WalletJobCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WalletShellChainTest extends WalletJobCase {

    @Test
    public void withdrawCoinsToAnAddress() throws Exception {
        logIn("13800000000");
        server.user("13800000000").put("hkye", "100.00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChongZhiActivity.class).putExtra("amount", "100.00");
        // The "amount" extra is the withdrawable coin total the page starts with.
        ChongZhiActivity activity = Robolectric.buildActivity(ChongZhiActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_tibi).performClick();
        // Submitting without a verification code is refused first.
        waitForToast("请输入验证码");
        smsCode(activity, R.id.et_auth_code);
        // The et_shop_name field takes the coin amount to withdraw; 100.00 less 30 leaves hkye at
        // 70.00.
        type(activity.findViewById(R.id.et_shop_name), "30");
        type(activity.findViewById(R.id.et_beilian_dizhi), "0xabc123");
        activity.findViewById(R.id.tv_tibi).performClick();
        confirmDialog("提币申请已提交");
        assertEquals("70.00", server.user("13800000000").get("hkye"));
        // The address typed on the form is stored on the user as tokenadd.
        assertEquals("0xabc123", server.user("13800000000").get("tokenadd"));
        activity.findViewById(R.id.tv_uba_chongzhi).performClick();
        assertEquals(ShellChainRechargeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyCoinsWithTheBalanceAtTheRate() throws Exception {
        logInToPay();
        server.user("13800000000").put("hkye", "0.00");
        ShellChainRechargeActivity activity = Robolectric.setupActivity(ShellChainRechargeActivity.class);
        TextView rate = activity.findViewById(R.id.tv_zhishu);
        // Typing before the rate of 2.00 arrives would compute no coin amount, so the test waits
        // for it.
        waitFor(() -> rate.getText().toString().equals("2.00"));
        type(activity.findViewById(R.id.et_goumai_jine), "100");
        // The coin amount is the money divided by the rate: 100 / 2 gives 50.0.
        assertEquals("50.0", ((TextView) activity.findViewById(R.id.et_shop_name)).getText().toString());
        smsCode(activity, R.id.et_auth_code);
        activity.findViewById(R.id.btn_submit).performClick();
        waitForAnswer();
        // Alipay, as shown: no pay password, no funds taken, and the billing stand-in leaves it unpaid
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("0.00", server.user("13800000000").get("hkye"));
        // Selecting ly_jinbei pays from the balance: after the password, kyye drops from 1000.00
        // to 900.00 and hkye rises by the 50 coins bought.
        activity.findViewById(R.id.ly_jinbei).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        waitForToast("兑换成功");
        assertEquals("900.00", server.user("13800000000").get("kyye"));
        assertEquals("50.00", server.user("13800000000").get("hkye"));
    }

    @Test
    public void aLoneDecimalPointGivesNoAmount() throws Exception {
        logInToPay();
        ShellChainRechargeActivity activity = Robolectric.setupActivity(ShellChainRechargeActivity.class);
        TextView rate = activity.findViewById(R.id.tv_zhishu);
        waitFor(() -> rate.getText().toString().equals("2.00"));
        type(activity.findViewById(R.id.et_goumai_jine), ".");
        // A lone "." cannot be parsed as an amount, so the coin field stays empty instead of
        // showing a number.
        assertEquals("", ((TextView) activity.findViewById(R.id.et_shop_name)).getText().toString());
    }

    @Test
    public void aDepositProofIsSentThenListed() throws Exception {
        logIn("13800000000");
        CertificateActivity activity = Robolectric.setupActivity(CertificateActivity.class);
        pickItem(activity.findViewById(R.id.im_pingzheng), 0);
        // The submit below is only valid once the picked image has been stored in syimg1.
        waitFor(() -> field(activity, "syimg1") != null);
        activity.findViewById(R.id.tv_tijiao).performClick();
        confirmDialog("提交成功");

        // The title's right button opens the records list; the test builds it from the intent that
        // click recorded.
        titleRight(activity);
        ShellChainRecordActivity records = Robolectric.buildActivity(ShellChainRecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView rows = records.findViewById(R.id.recy_gride_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Exactly one proof row is stored for user 1, matching the single row listed.
        assertEquals(1, server.where("bei_trans", "user_id", 1).size());
    }
}
