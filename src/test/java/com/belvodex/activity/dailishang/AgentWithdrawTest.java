/*
 * Walks an agent's withdrawal from the agent centre to the withdraw screen and checks each refusal
 * in turn: an empty amount, an amount above the 800.0 available, no card chosen, then an amount
 * under the minimum once a card is set. A card is chosen by answering the bank card screen's
 * request with a result built in the test. The pay password window then confirms a 300 withdrawal,
 * and the server's agent row is checked. Last, the history screen is opened from the title bar and
 * must list only the agent's own withdrawal.
 */
package com.belvodex.activity.dailishang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.home.TXInfoActivity;
import com.belvodex.activity.me.BankcardsActivity;
import com.belvodex.activity.near.WalletJobCase;
import com.belvodex.entity.BankCard;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AgentWithdrawTest extends WalletJobCase {

    /**
     * Types an amount, submits it, then idles two seconds of looper time so the screen's
     * double-click guard accepts the next submit; each call is one attempt.
     */
    private static void submit(SQTXActivity w, String money) {
        type(w.findViewById(R.id.et_tx_jin_e), money);
        w.findViewById(R.id.btn_submit).performClick();
        later();
    }

    @Test
    public void agentEarningsAreWithdrawnToACard() throws Exception {
        logInToPay();
        DLSChenterActivity centre = Robolectric.buildActivity(DLSChenterActivity.class).setup().get();
        centre.findViewById(R.id.btn_tx).performClick();
        final SQTXActivity w = Robolectric.buildActivity(SQTXActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        final TextView available = w.findViewById(R.id.tv_ktxed);
        // The available amount is shown with one decimal place, so the text is 800.0.
        waitFor(() -> "800.0".equals(available.getText().toString()));
        assertEquals("代理收益", ((TextView) w.findViewById(R.id.rbtn1)).getText().toString());
        assertEquals("可提现的代理收益", ((TextView) w.findViewById(R.id.tv_txsm)).getText().toString());

        submit(w, "");
        waitForToast("请输入提现金额");
        submit(w, "900");
        waitForToast("提现金额超余额");
        submit(w, "300");
        waitForToast("请选择银行卡");
        w.findViewById(R.id.btn_sel_bank_card).performClick();
        later();
        // The card picker is started for a result; receiveResult hands back a card built from
        // JSON, with BankcardsActivity.RET_BANK_ITEM as result code, as if the user had picked it.
        Intent pick = shadowOf(w).getNextStartedActivityForResult().intent;
        assertEquals(BankcardsActivity.class.getName(), pick.getComponent().getClassName());
        BankCard card = new Gson().fromJson("{\"id\":\"1\",\"cart_no\":\"6222020200112233445\"}", BankCard.class);
        shadowOf(w).receiveResult(pick, BankcardsActivity.RET_BANK_ITEM, new Intent().putExtra("bankcard", card));
        // With a card now set, 50 reaches the minimum check and is below the 100 the screen
        // requires.
        submit(w, "50");
        waitForToast("提现金额不能小于100");

        submit(w, "300");
        payPassword("123456");
        confirmDialog("提现成功");
        // 300 taken from 800.00 leaves 500.00 and raises the amount withdrawn to 300.00.
        Map<String, Object> agent = server.table("agents").get(0);
        assertEquals("500.00", agent.get("money"));
        assertEquals("300.00", agent.get("txed"));

        // A withdrawal for the same user id but user type 2, added straight to the server, must
        // not appear in the agent history below.
        Map<String, Object> merchants = new HashMap<>();
        merchants.put("user_id", 1);
        merchants.put("utype", "2");
        merchants.put("tx_money", "20.00");
        merchants.put("time", "1764547200");
        server.add("withdrawals", merchants);
        titleRight(w);
        ListView history = Robolectric.buildActivity(TXInfoActivity.class, nextStarted(w)).setup().get().findViewById(R.id.list_content);
        waitFor(() -> history.getCount() > 0);
        assertEquals(1, history.getCount());
        // The history's only row is the agent's withdrawal, shown as -300.00.
        assertEquals("-300.00", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.tv_left)).getText().toString());
    }
}
