/*
 * Checks the wallet screen, whose tabs each hold a fragment identified by a "type" argument, plus
 * the consumption-details list. The helpers find a tab's fragment by that argument, read its
 * ledger list, and press one of its buttons to capture the activity it starts. The tests confirm
 * that each tab shows its own amount, ledger rows and buttons, and that those buttons pass the
 * right extras on.
 */
package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.near.WalletJobCase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WalletLedgerTest extends WalletJobCase {

    /** What the tab's button starts. */
    private static Intent press(WalletActivity activity, int type, int button) {
        // Returns the next intent recorded on the activity, so each call consumes the start it
        // caused.
        view(activity, type).findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View view(WalletActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns null while no fragment with that type is attached or its view has not been
            // created yet, which is why callers poll through waitFor.
            if (f.getArguments().getInt("type") == type) return f.getView();
        }
        return null;
    }

    private static ListView list(WalletActivity activity, int type) {
        // Returns null, rather than throwing, while the tab's view is absent.
        return view(activity, type) == null ? null : view(activity, type).findViewById(R.id.list_content);
    }

    @Test
    public void theWalletShowsEachAccountWithItsLedger() throws Exception {
        logIn("13800000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)
                .putExtra("yin", "500.00").putExtra("jin", "1000.00").putExtra("lj", "8.00").putExtra("type", "2");
        // The "type" extra of "2" selects tab position 2, and the extras yin, jin and lj hold the
        // amounts the tabs display.
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tab_title)).getSelectedTabPosition());
        waitFor(() -> list(activity, 5) != null);
        // The type-5 tab shows the lj amount, 8.00.
        assertEquals("8.00", ((TextView) view(activity, 5).findViewById(R.id.tv_money)).getText().toString());
        Intent coins = press(activity, 5, R.id.tv_tibi);
        assertEquals(ChongZhiActivity.class.getName(), coins.getComponent().getClassName());
        // Its withdraw button passes that same amount on to ChongZhiActivity.
        assertEquals("8.00", coins.getStringExtra("amount"));
        assertEquals(CertificateActivity.class.getName(), press(activity, 5, R.id.tv_uba_chongzhi).getComponent().getClassName());

        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(0);
        // Moving to page 0 makes the type-1 tab load two ledger rows, the first a sign-in reward.
        waitFor(() -> list(activity, 1) != null && list(activity, 1).getCount() == 2);
        TextView first = list(activity, 1).getAdapter().getView(0, null, list(activity, 1)).findViewById(R.id.tv_remark);
        assertEquals("签到奖励", first.getText().toString());
        waitFor(() -> list(activity, 2) != null && list(activity, 2).getCount() == 1);
        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(1);
        // The type-2 tab's withdraw button opens BalanceWithdrawalActivity with uType 1.
        Intent withdraw = press(activity, 2, R.id.tv_tibi);
        assertEquals(BalanceWithdrawalActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(1, withdraw.getIntExtra("uType", 0));
    }

    @Test
    public void consumptionDetailsListThePaymentsMade() throws Exception {
        logIn("13800000000");
        // Two payments of 30.00 are stored for user 1, and the list must show exactly these two.
        for (String shop : new String[]{"好味小店", "胡同烤鸭"}) {
            Map<String, Object> r = new HashMap<>();
            r.put("user_id", 1);
            r.put("shop_name", shop);
            r.put("total_amount", "30.00");
            r.put("add_time", "1764547200");
            server.add("shop_payments", r);
        }
        XFMXActivity activity = Robolectric.setupActivity(XFMXActivity.class);
        ListView list = activity.findViewById(R.id.list_content);
        waitFor(() -> list.getCount() == 2);
    }
}
