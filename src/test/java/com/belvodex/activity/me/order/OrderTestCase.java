package com.belvodex.activity.me.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Opens my orders the way the Me tab does and reads its rows. */
abstract class OrderTestCase extends JobTestCase {

    OrderActivity activity;

    @Before
    public void setUp() throws Exception {
        logIn("13800000000");
        OrderFragment.needRefrensh = false;
    }

    /** Opens my orders on the tab the Me tab's button asks for and waits for that tab's rows. */
    ListView open(int page, final int rows) throws Exception {
        activity = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("page", page)).setup().get();
        assertEquals(page, activity.vpContent.getCurrentItem());
        final ListView list = tab(page).listContent;
        waitFor(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    OrderFragment tab(int status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getInt(OrderFragment.ORDER_STAUT) == status) {
                return (OrderFragment) f;
            }
        }
        return null;
    }

    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
