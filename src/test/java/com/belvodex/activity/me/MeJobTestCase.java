package com.belvodex.activity.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;

import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers for the Me tab's list screens. */
public abstract class MeJobTestCase extends JobTestCase {

    /** Waits until the list holds n rows. */
    static void waitForRows(final ListView list, final int n) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
    }

    /** The text of a view in the row the list shows at position. */
    static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The right-hand text or icon button of the title bar (ZQTitleView: back, title, text, icon). */
    static void clickTitleRight(Activity activity, boolean icon) {
        ViewGroup title = activity.findViewById(R.id.titleView);
        title.getChildAt(icon ? 3 : 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the bottom menu (ZQAlertBottomView) now showing. */
    static void chooseMenuItem(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the first item of the chained picker that the last pick opened. */
    static void pickShownFirst() throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
