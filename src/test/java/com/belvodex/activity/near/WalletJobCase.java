package com.belvodex.activity.near;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.app.AlertDialog;
import android.view.View;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.utils.mutils.SPUtils;

import java.util.concurrent.Callable;

import org.junit.After;
import org.robolectric.shadows.ShadowAlertDialog;

/** Steps the pay and wallet screens share: SMS code, pay password, bottom pickers. */
public abstract class WalletJobCase extends JobTestCase {

    /** Runs what a test's last click posted (ButterKnife re-enables clicks that way, once for all tests). */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A verified user with a pay password, as the Me tab leaves it. */
    protected static void logInToPay() {
        logIn("13800000000");
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
    }

    /** Asks for the SMS code and types what the server sent into the screen's field. */
    protected static void smsCode(final Activity activity, int field) throws Exception {
        activity.findViewById(R.id.btn_get_auth_code).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !"".equals(field(activity, "phoneCode"));
            }
        });
        type(activity.findViewById(field), server.phoneCode("13800000000"));
    }

    /** Presses the right text button of the screen's title bar. */
    protected static void titleRight(Activity activity) {
        ((android.view.ViewGroup) activity.findViewById(R.id.titleView)).getChildAt(2).performClick();
    }

    /** Clicks the button and picks item i of the list dialog it opens. */
    protected static void pickItem(View button, int i) throws Exception {
        pickFrom(button::performClick, i);
    }

    /** Runs what opens a list dialog and picks item i of it. */
    protected static void pickFrom(Runnable open, int i) throws Exception {
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        open.run();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && d != before && d.isShowing();
            }
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
