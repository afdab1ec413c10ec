/*
 * Tests the wallet's withdrawal record list and its top-up screen against the withdrawals and
 * pending payments held on the server. withdrawal seeds a finished record of user type 1 for user
 * 1, with its time in Unix seconds; the list test seeds two records and expects the later one
 * first. The top-up test checks that an empty amount is refused, then that submitting 50 with the
 * first pay way leaves one pending payment for user 1.
 */
package com.belvodex.activity.home;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.near.WalletJobCase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WalletTopUpAndRecordsTest extends WalletJobCase {

    private static void withdrawal(String money, String time) {
        Map<String, Object> r = new HashMap<>();
        r.put("user_id", 1);
        r.put("utype", "1");
        r.put("tx_money", money);
        r.put("shstr", "已到账");
        r.put("time", time);
        server.add("withdrawals", r);
    }

    @Test
    public void withdrawalRecordsNewestFirst() throws Exception {
        logIn("13800000000");
        // Seeded oldest first, the second 86400 seconds after the first, so the list has to
        // reverse them.
        withdrawal("100.00", "1764547200");
        withdrawal("200.00", "1764633600");
        TXInfoActivity activity = Robolectric.setupActivity(TXInfoActivity.class);
        ListView list = activity.findViewById(R.id.list_content);
        waitFor(() -> list.getCount() == 2);
        TextView money = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_left);
        // Row 0 is the later 200.00 record, shown as a negative amount.
        assertEquals("-200.00", money.getText().toString());
    }

    @Test
    public void aTopUpAsksForAnAmountThenOrdersAnAlipayPayment() throws Exception {
        logIn("13800000000");
        XFCZActivity activity = Robolectric.setupActivity(XFCZActivity.class);
        activity.findViewById(R.id.btn_submit).performClick();
        confirmDialog("清输入充值金额");
        pickItem(activity.findViewById(R.id.btn_sel_pay_way), 0);
        type(activity.findViewById(R.id.et_money), "50");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> server.where("pending_pays", "user_id", 1).size() == 1);
    }
}
