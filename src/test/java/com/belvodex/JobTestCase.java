package com.belvodex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvodex.utils.mutils.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

/** Runs the app's screens against the stand-in server, which the JVM's proxy settings reach. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestCase {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(Integer.getInteger("server.port", 18080));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The app's preferences object outlives the test's application: each test starts without them.
     * ButterKnife's click guard is static and is re-armed from a posted runnable that a finished
     * screen may never run: each test starts with it armed.
     */
    @Before
    public void clearPreferencesAndArmClicks() throws Exception {
        SPUtils.share().clear();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs what the test left posted (ButterKnife re-enables clicks from a posted runnable). */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a log-in leaves in the preferences. */
    protected static void logIn(String phone) {
        SPUtils.share().put("isLogin", true);
        SPUtils.share().put("user_id", String.valueOf(server.user(phone).get("id")));
        SPUtils.share().put("phone", phone);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    protected static String waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        return text;
    }

    /** Waits for a dialog with this message and presses its OK button. */
    protected static void confirmDialog(final String message) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog.isShowing()
                        && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first item of the picker dialog that the click opens. */
    protected static void pickFirst(View button) throws Exception {
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        button.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog != before && dialog.isShowing();
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the loading dialog of the screen's last request has closed: the answer has come. */
    protected static void waitForAnswer() throws Exception {
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    /** Scrolls the list to its end, where a push reaches its refresh layout. */
    protected static void scrollToEnd(ListView list) {
        while (list.canScrollVertically(1)) {
            list.scrollListBy(list.getHeight());
        }
    }

    protected static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    /** The intent of the screen the activity starts next, once it has started one. */
    protected static Intent nextStarted(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types the pay password into the window the pay step opens (HttpUtils.showPayPwdWindow) and presses OK. */
    protected static void payPassword(String password) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return w != null && w.isShowing();
            }
        });
        View view = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        type(view.findViewById(R.id.et_money), password);
        view.findViewById(R.id.btn_ok).performClick();
    }

    /** Lets two seconds pass, so a screen's one-second double-click guard takes the next click. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A private field of a screen, for state it shows nowhere. */
    protected static Object field(Object screen, String name) throws Exception {
        Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }
}
