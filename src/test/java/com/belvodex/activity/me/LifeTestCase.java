package com.belvodex.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvodex.JobTestCase;
import com.belvodex.utils.mutils.SPUtils;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers the life-service tests share: a verified user with a pay password, rows, the next screen. */
public abstract class LifeTestCase extends JobTestCase {

    protected static void logInVerified() {
        logIn("13800000000");
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
    }

    /** Row i of a list once it has that many rows. */
    protected static View row(final RecyclerView list, final int i) throws Exception {
        waitFor(() -> list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Opens the screen the activity started last, with the intent it used. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
