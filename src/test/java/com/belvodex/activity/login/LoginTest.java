/*
 * Tests logging in by phone and password, and the WeChat sign-in that binds an already registered
 * phone. The WeChat identity is read from the stub.umeng.openid system property, which each WeChat
 * test sets. A first WeChat sign-in with an unbound openid starts the bind screen. Once the phone
 * is bound with the right SMS code, the server stores the openid on the user, and a second sign-in
 * goes straight to the main screen.
 */
package com.belvodex.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.register.WxRegisterActivity;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class LoginTest extends JobTestCase {

    @After
    public void forgetTheWeChatIdentity() {
        // Runs after every test, passing or failing, because a system property outlives the test's
        // application and would carry the identity into later tests.
        System.clearProperty("stub.umeng.openid");
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login.findViewById(R.id.et_phone), "13800000000");
        type(login.findViewById(R.id.et_password), "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password is refused and leaves isLogin false in the preferences.
        waitForToast("账号或密码错误");
        assertTrue(!SPUtils.share().getBoolean("isLogin", false));

        type(login.findViewById(R.id.et_password), "123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(SPUtils.share().getBoolean("isLogin", false));
        // 1 is the server's id for this phone, stored as a string.
        assertEquals("1", SPUtils.share().getString("user_id"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatSignInBindsThePhoneThenLogsIn() throws Exception {
        System.setProperty("stub.umeng.openid", "wx-openid-1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.wx_login).performClick();
        // The openid is not yet bound to any user, so the login screen sends it to the bind screen
        // as the openid extra.
        Intent register = nextStarted(login);
        assertEquals(WxRegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("wx-openid-1", register.getStringExtra("openid"));

        WxRegisterActivity bind = Robolectric.buildActivity(WxRegisterActivity.class, register).setup().get();
        bind.findViewById(R.id.btn_xieyi).performClick();
        // The agreement button opens an article screen and passes 1254 as the article id.
        assertEquals("1254", nextStarted(bind).getStringExtra("arrtical_id"));
        type(bind.findViewById(R.id.et_phone), "13800000000");
        // Typing an already registered phone makes the screen ask whether to bind WeChat;
        // confirming continues the bind.
        confirmDialog("该手机号已注册，是否绑定微信？");
        bind.findViewById(R.id.btn_get_auth_code).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.phoneCode("13800000000") != null;
            }
        });
        // the app keeps the code from the answer, which comes to the main looper a little later
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A code of 0 is typed and must be refused.
        type(bind.findViewById(R.id.et_auth_code), "0");
        bind.findViewById(R.id.btn_rigister).performClick();
        waitForToast("验证码错误");
        type(bind.findViewById(R.id.et_auth_code), server.phoneCode("13800000000"));
        bind.findViewById(R.id.btn_rigister).performClick();
        waitForToast("注册成功");
        // The openid is now stored on the user, so the next WeChat sign-in from the same login
        // screen goes straight to the main screen.
        assertEquals("wx-openid-1", server.user("13800000000").get("openid"));

        login.findViewById(R.id.wx_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("1", SPUtils.share().getString("user_id"));
    }

    @Test
    public void weChatBindWithoutAnSmsCodeIsRefused() throws Exception {
        System.setProperty("stub.umeng.openid", "wx-openid-2");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.wx_login).performClick();
        WxRegisterActivity bind = Robolectric.buildActivity(WxRegisterActivity.class, nextStarted(login)).setup().get();
        type(bind.findViewById(R.id.et_phone), "13800000000");
        confirmDialog("该手机号已注册，是否绑定微信？");
        bind.findViewById(R.id.btn_rigister).performClick();
        waitForToast("验证码错误");
        // With no code sent and none typed, the openid must not be bound to the user.
        assertNotEquals("wx-openid-2", server.user("13800000000").get("openid"));
    }
}
