/*
 * Drives the instalment coupon flow against the test server. A MeZhtFragment hosted in a bare
 * activity loads two amounts, and its tv_info_fenqi click starts CouponsActivity, whose two
 * fragments each list records. The helpers read fragment views and adapter rows directly, so every
 * check first waits for the asynchronous load to fill them.
 */
package com.belvodex.activity.store;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.me.MeZhtFragment;
import com.belvodex.activity.me.coupons.CouponsActivity;
import com.belvodex.databinding.FragmentWalleInfoBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CheckoutCouponsTest extends JobTestCase {

    /**
     * Fragment i comes from the fragment manager's list in the order the fragments were added, so
     * 0 and 1 are the two tabs. The method returns only after that tab's list has at least one
     * row.
     */
    private static ListView tab(CouponsActivity activity, int i) throws Exception {
        Fragment f = activity.getSupportFragmentManager().getFragments().get(i);
        final ListView list = f.getView().findViewById(R.id.list_content);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    private static String text(ListView list, int row, int id) {
        // Builds a fresh row view from the adapter with no recycled view, so it reads the data
        // bound for that position even when the row is off screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void listsInstalmentCouponRecordsByTab() throws Exception {
        logIn("13800000000");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeZhtFragment me = new MeZhtFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        waitFor(() -> "300.00".equals(((TextView) me.getView().findViewById(R.id.tv_keyong)).getText().toString()));
        assertEquals("50.00", ((TextView) me.getView().findViewById(R.id.tv_bukeyong)).getText().toString());
        me.getView().findViewById(R.id.tv_info_fenqi).performClick();
        // The intent recorded by the click is replayed to build the real coupon screen.
        CouponsActivity activity = Robolectric.buildActivity(CouponsActivity.class, nextStarted(host)).setup().get();
        ListView usable = tab(activity, 0);
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        // The header amount is on a binding held in a private field, which is read reflectively.
        // It must match the 300.00 that the me page showed.
        assertEquals("300.00", ((FragmentWalleInfoBinding) field(first, "bindingView")).tvMoney.getText().toString());
        assertEquals(2, usable.getAdapter().getCount());
        assertEquals("100.00", text(usable, 0, R.id.tv_money));
        assertEquals("分期券发放", text(usable, 1, R.id.tv_remark));
        ListView unusable = tab(activity, 1);
        assertEquals(1, unusable.getAdapter().getCount());
        assertEquals("分期券已过期", text(unusable, 0, R.id.tv_remark));
    }
}
