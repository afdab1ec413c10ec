/*
 * Drives the app under Robolectric. It grants the permissions listed in Constant, resolves and
 * builds the launcher activity, then moves from screen to screen by clicking views and picking up
 * whatever activity the current one started. Each screen it reaches is printed as its simple class
 * name followed by the texts of its visible TextViews. The path is the launcher screen, the next
 * screen's enter button, two tab clicks in main, the me tab leading to login, a login with fixed
 * credentials, and the me tab again.
 */
package com.belvodex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvodex.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The start, not a test: runs the app from its launcher activity under Robolectric (the host) against
 * the stand-in server, goes through the first screens as a user would and prints each screen it
 * reaches with the texts it shows. Run: mvn -B -q test -Dtest=AppStart
 */
public class AppStart extends JobTestCase {

    @Test
    public void run() throws Exception {
        // Granted before any activity is built, so permission checks in onCreate already see them
        // as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException if no launcher
        // activity is declared.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // setClassName makes the intent explicit, and open reads its component to find the class
        // to build.
        Activity screen = open(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        screen = follow(screen);
        screen.findViewById(R.id.btn_enter).performClick();
        Activity main = follow(screen);
        // main is printed after each click with no follow, so these clicks are expected to stay in
        // the same activity.
        for (int tab : new int[]{R.id.rbtn_near, R.id.btn_shop_car}) {
            main.findViewById(tab).performClick();
            show(main);
        }
        main.findViewById(R.id.rbtn_me).performClick();
        // The me tab click is expected to start the login activity, which follow waits for.
        Activity login = follow(main);
        type(login.findViewById(R.id.et_phone), "13800000000");
        type(login.findViewById(R.id.et_password), "123456");
        login.findViewById(R.id.btn_login).performClick();
        // follow returns the activity that login started, a newly built instance rather than the
        // earlier main.
        main = follow(login);
        main.findViewById(R.id.rbtn_me).performClick();
        show(main);
    }

    private static Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the component is not an Activity. setup() takes
        // the activity through create, start and resume before it is printed.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        show(activity);
        return activity;
    }

    private static Activity follow(final Activity from) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the started intent queued; getNextStartedActivity below removes it,
                // so a later follow on the same activity waits for a newer start.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Prints the screen's name and its texts once its requests have answered. */
    private static void show(Activity activity) throws Exception {
        // 25 rounds, each calling waitFor with an already true condition and then sleeping 20 ms,
        // so the sleeps alone add 500 ms per printed screen.
        for (int i = 0; i < 25; i++) {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return true;
                }
            });
            Thread.sleep(20);
        }
        // LinkedHashSet keeps first-seen order and drops repeats, so two labels with the same text
        // print once.
        Set<String> texts = new LinkedHashSet<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, Set<String> texts) {
        // Invisible or gone views skip their whole subtree, so texts on hidden parts of the screen
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces to keep each screen on one output line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
