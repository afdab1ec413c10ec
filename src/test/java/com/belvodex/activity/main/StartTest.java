/*
 * Covers app start-up and the main screen: the first launch through the guide, the main tabs and
 * their fragments, the account tab once logged in, location, the update offer and the daily share
 * dialog. main stamps the preferences' time with now before building MainActivity, so the daily
 * share dialog stays away in each test that uses it; the last test builds MainActivity without it
 * in order to see the dialog. shown finds the fragment visible in the content container after
 * idling the looper, so pending fragment changes have run.
 */
package com.belvodex.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.category.CategoryFragement;
import com.belvodex.activity.login.FitrstInActivity;
import com.belvodex.activity.login.LoginActivity;
import com.belvodex.activity.login.WelcomeActivity;
import com.belvodex.activity.me.MeZhtFragment;
import com.belvodex.activity.me.phonecost.DiDiActivity;
import com.belvodex.activity.near.NearFragment;
import com.belvodex.activity.shangjia.ApplyForBusinessActivity;
import com.belvodex.activity.store.SPFLListActivity;
import com.belvodex.activity.store.StoreNewFragment;
import com.belvodex.appupdata.UpdataDialogActivity;
import com.belvodex.appupdata.UpdataService;
import com.belvodex.constant.Constant;
import com.belvodex.db.DbConfig;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.service.LocalService;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class StartTest extends JobTestCase {

    private static MainActivity main() {
        // the daily share was offered today already
        SPUtils.share().put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Returns the visible fragment in fy_content, or null if there is none; idling first lets
     * fragment transactions from a tab click commit.
     */
    private static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // More than one fragment may sit in fy_content; the one not hidden is the current tab.
            if (f.getId() == R.id.fy_content && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void firstLaunchShowsTheGuideThenTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every permission in Constant.PERMISSIONS is granted, so the welcome screen proceeds
        // without asking.
        shadowOf(app).grantPermissions(Constant.PERMISSIONS);
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // On a first launch the welcome screen starts LocalService and then the guide.
        assertEquals(LocalService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(FitrstInActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Waits until three WymdDao rows are in the local database, which the first launch
                // writes while the test carries on.
                List<WymdDao> words = DbConfig.shareDbManager().findAll(WymdDao.class);
                return words != null && words.size() == 3;
            }
        });

        FitrstInActivity guide = Robolectric.setupActivity(FitrstInActivity.class);
        guide.findViewById(R.id.btn_enter).performClick();
        // Entering from the guide sets firstin, which sends the next welcome straight to the main
        // screen.
        assertTrue(SPUtils.share().getBoolean("firstin", false));
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());

        // A second launch skips the guide, and the welcome screen finishes itself.
        final WelcomeActivity again = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.isFinishing();
            }
        });
    }

    @Test
    public void mainTabsOpenTheirScreensAndMeNeedsALogIn() throws Exception {
        MainActivity main = main();
        // The store fragment is the tab shown when the main screen opens.
        assertTrue(shown(main) instanceof StoreNewFragment);
        main.findViewById(R.id.rbtn_near).performClick();
        assertTrue(shown(main) instanceof NearFragment);
        // The button with id btn_shop_car shows the category fragment.
        main.findViewById(R.id.btn_shop_car).performClick();
        assertTrue(shown(main) instanceof CategoryFragement);
        final ListView types = (ListView) shown(main).getView().findViewById(R.id.list_content);
        // Category types load from the server; more than one row is needed because the item at
        // position 1 is clicked.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return types.getAdapter().getCount() > 1;
            }
        });
        // Clicking the second type opens the goods list with that type in the GOOD_TYPE_NAME
        // extra.
        shadowOf(types).performItemClick(1);
        Intent goods = nextStarted(main);
        assertEquals(SPFLListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(String.valueOf(types.getAdapter().getItem(1)),
                String.valueOf(goods.getSerializableExtra(SPFLListActivity.GOOD_TYPE_NAME)));
        // Without a log-in the me tab starts the login screen instead of showing its fragment.
        main.findViewById(R.id.rbtn_me).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void meTabShowsTheAccountAndOpensTheCentres() throws Exception {
        logIn("13800000000");
        final MainActivity main = main();
        main.findViewById(R.id.rbtn_me).performClick();
        assertTrue(shown(main) instanceof MeZhtFragment);
        // The two balance fields come from the user's record on the server, 1000.00 and 500.00.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1000.00".equals(((TextView) main.findViewById(R.id.tv_jin)).getText().toString());
            }
        });
        assertEquals("500.00", ((TextView) main.findViewById(R.id.tv_yin)).getText().toString());
        // SJTYPE is stored once the account has loaded; waiting for 2 makes sure the shop centre
        // button acts on the loaded type.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(SPUtils.share().getString("SJTYPE"));
            }
        });
        main.findViewById(R.id.tv_shop_center).performClick();
        // With this type the shop centre opens the business application screen.
        assertEquals(ApplyForBusinessActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.tv_dls_center).performClick();
        // The agent centre button shows a dialog with a phone number to call instead of opening a
        // screen.
        confirmDialog("请致电总部洽谈申请\n13800000000");
        main.findViewById(R.id.didi).performClick();
        assertEquals(DiDiActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void mainScreenLocatesTheUser() throws Exception {
        // The located city is taken from this property; it is cleared in finally, so later tests
        // see none.
        System.setProperty("stub.location.city", "杭州市");
        try {
            main();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "杭州市".equals(SPUtils.share().getString("location_city"));
                }
            });
            // Robolectric does not run a started service by itself, so LocalService is built and
            // started by hand; it must then set Constant.CITY.
            Robolectric.buildService(LocalService.class).create().startCommand(0, 1);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "杭州市".equals(Constant.CITY);
                }
            });
        } finally {
            System.clearProperty("stub.location.city");
        }
    }

    @Test
    public void aNewerVersionOffersTheUpdate() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Raising the server's version row to 1.1 makes the main screen's version check start
        // UpdataService.
        server.table("app_version").get(0).put("version", "1.1");
        MainActivity main = main();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app).peekNextStartedService() != null
                        && UpdataService.class.getName().equals(shadowOf(app).peekNextStartedService().getComponent().getClassName());
            }
        });
        // The service is run by hand with the intent the main screen started; it starts the update
        // dialog screen with the download url as an extra.
        Robolectric.buildService(UpdataService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdataDialogActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("http://www.mall.example/app/belvodex.apk", update.getStringExtra("url"));
        main.finish();
    }

    @Test
    public void dailyShareIsOfferedOnceAndReported() throws Exception {
        logIn("13800000000");
        // Built without main, so time is unset after the preferences were cleared, and the daily
        // share dialog shows.
        Robolectric.setupActivity(MainActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog check = ShadowDialog.getLatestDialog();
        // The dialog shows the name of the seeded goods.
        assertEquals("白瓷茶杯", ((TextView) check.findViewById(R.id.tv_goods_name)).getText().toString());
        check.findViewById(R.id.tv_fenxiang).performClick();
        waitForToast("分享成功");
        // Sharing records one row in the server's shares table and stamps time with today, which
        // keeps the dialog from showing again the same day.
        assertEquals(1, server.table("shares").size());
        assertTrue(MainActivity.IsToday(SPUtils.share().getString("time")));
    }
}
