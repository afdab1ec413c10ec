/*
 * Tests withdrawing balance to a bank card and refusing an amount above the balance. A card row is
 * stored on the server first, then returned to BalanceWithdrawalActivity as if picked in
 * BankcardsActivity, by feeding a JSON-built BankCard back as the activity result. The first test
 * checks the order of validation messages, the balance after withdrawing and the withdrawal
 * history; the second checks that an oversized amount leaves the balance untouched.
 */
package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.near.WalletJobCase;
import com.belvodex.entity.BankCard;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WalletWithdrawTest extends WalletJobCase {

    @Test
    public void withdrawTheBalanceToABankCardThenSeeItListed() throws Exception {
        logIn("13800000000");
        Map<String, Object> card = new HashMap<>();
        card.put("user_id", 1);
        card.put("cart_no", "6222020200112233445");
        // The id the server gives the new card is what the chosen card must carry, so the
        // withdrawal matches the stored row.
        Object id = server.add("bank_cards", card).get("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceWithdrawalActivity.class).putExtra("uType", 1);
        BalanceWithdrawalActivity activity = Robolectric.buildActivity(BalanceWithdrawalActivity.class, intent).setup().get();
        TextView available = activity.findViewById(R.id.tv_ktxed);
        // The withdrawable amount shown is the user's balance of 1000.00.
        waitFor(() -> available.getText().toString().equals("1000.00"));
        activity.findViewById(R.id.btn_submit).performClick();
        // Validation asks for the code before the card: with neither given, the code toast comes
        // first.
        waitForToast("请输入验证码");
        smsCode(activity, R.id.et_auth_code);
        later();
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast("请选择银行卡");

        activity.findViewById(R.id.btn_sel_bank_card).performClick();
        // Picking a card starts BankcardsActivity for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BankcardsActivity.class.getName(), pick.getComponent().getClassName());
        BankCard chosen = new Gson().fromJson("{\"id\":\"" + id + "\",\"cart_no\":\"6222020200112233445\"}", BankCard.class);
        // Returning RET_BANK_ITEM with the card under "bankcard" makes the page take it as the
        // chosen card.
        shadowOf(activity).receiveResult(pick, BankcardsActivity.RET_BANK_ITEM, new Intent().putExtra("bankcard", chosen));
        type(activity.findViewById(R.id.et_tx_jin_e), "200");
        later();
        activity.findViewById(R.id.btn_submit).performClick();
        confirmDialog("提现申请已提交");
        // 1000.00 less the 200 withdrawn leaves 800.00.
        assertEquals("800.00", server.user("13800000000").get("kyye"));

        titleRight(activity);
        Intent history = shadowOf(activity).getNextStartedActivity();
        BalanceWithdrawalListActivity list = Robolectric.buildActivity(BalanceWithdrawalListActivity.class, history).setup().get();
        ListView rows = list.findViewById(R.id.list_content);
        waitFor(() -> rows.getCount() == 1);
        // The history's one row shows the amount withdrawn.
        assertEquals("200.00", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_left)).getText().toString());
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        logIn("13800000000");
        Map<String, Object> card = new HashMap<>();
        card.put("user_id", 1);
        Object id = server.add("bank_cards", card).get("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceWithdrawalActivity.class).putExtra("uType", 1);
        BalanceWithdrawalActivity activity = Robolectric.buildActivity(BalanceWithdrawalActivity.class, intent).setup().get();
        smsCode(activity, R.id.et_auth_code);
        BankCard chosen = new Gson().fromJson("{\"id\":\"" + id + "\",\"cart_no\":\"1\"}", BankCard.class);
        activity.findViewById(R.id.btn_sel_bank_card).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                BankcardsActivity.RET_BANK_ITEM, new Intent().putExtra("bankcard", chosen));
        Object before = server.user("13800000000").get("kyye");
        // 5000 is above the 1000.00 available, so the request is refused with a toast and kyye
        // keeps its earlier value.
        type(activity.findViewById(R.id.et_tx_jin_e), "5000");
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast("可提现金额不足");
        assertEquals(before, server.user("13800000000").get("kyye"));
    }
}
