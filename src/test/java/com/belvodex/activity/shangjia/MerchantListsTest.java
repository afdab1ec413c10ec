/*
 * Checks that the merchant list screens load their rows from the test server: fund details,
 * points, pending and rebated points, dividend vouchers and one voucher's payouts. The row counts
 * come from the list_content adapter, and all screens built in one test are awaited together.
 */
package com.belvodex.activity.shangjia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.me.FHQActivity;
import com.belvodex.activity.me.FHQXQActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MerchantListsTest extends JobTestCase {

    @Before
    public void setUp() {
        logIn("13800000000");
    }

    private static int rows(Activity a) {
        return ((ListView) a.findViewById(R.id.list_content)).getAdapter().getCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void fundDetailsAndRebatePointsAreListed() throws Exception {
        final Activity funds = Robolectric.setupActivity(SJXFMXActivity.class);
        final Activity integral = Robolectric.setupActivity(IntegralActivity.class);
        // The pending and rebated screens take their totals from the "data" extra, the same way
        // the dashboard passes them.
        final Activity pending = Robolectric.buildActivity(SJWFJFActivity.class,
                new Intent().putExtra("data", "50.00")).setup().get();
        final Activity rebated = Robolectric.buildActivity(SJYFJFActivity.class,
                new Intent().putExtra("data", "15.00")).setup().get();
        // One combined wait covers all four loads; the counts 2, 2, 2 and 1 come from the server's
        // data.
        waitFor(() -> rows(funds) == 2 && rows(integral) == 2 && rows(pending) == 2 && rows(rebated) == 1);
        assertEquals("50.00", text(pending, R.id.tv_yfjf));
        ListView list = rebated.findViewById(R.id.list_content);
        // The single rebated row is a BusinessJFData whose points equal the 15.00 total passed in.
        assertEquals("15.00", ((com.belvodex.entity.BusinessJFData) list.getAdapter().getItem(0)).getJifen());
    }

    @Test
    public void dividendVouchersAndOneVouchersPayouts() throws Exception {
        // User type 1 here, while the dashboard opens the same screen with 2.
        final FHQActivity vouchers = Robolectric.buildActivity(FHQActivity.class,
                new Intent().putExtra(FHQActivity.UTYPE, 1)).setup().get();
        waitFor(() -> rows(vouchers) == 2 && "300.00".equals(text(vouchers, R.id.tv_fenhong)));
        assertEquals("50%", text(vouchers, R.id.tv_percent));

        ((ListView) vouchers.findViewById(R.id.list_content)).performItemClick(null, 0, 0);
        Intent intent = shadowOf(vouchers).getNextStartedActivity();
        // Clicking row 0 passes that voucher's id "101" under FHQXQActivity.ID.
        assertEquals("101", intent.getStringExtra(FHQXQActivity.ID));
        final FHQXQActivity one = Robolectric.buildActivity(FHQXQActivity.class, intent).setup().get();
        // The detail screen shows its own 25% rather than the list's 50%.
        waitFor(() -> rows(one) == 2 && "25%".equals(text(one, R.id.tv_percent)));
    }
}
