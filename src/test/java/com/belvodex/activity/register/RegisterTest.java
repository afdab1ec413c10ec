/*
 * Drives the registration screen end to end against the test server. The agreement link opens a
 * web page. An SMS code is requested, and each validation toast (short password, missing county,
 * wrong code) is reached in turn before a valid submit. The stored user is then checked for the
 * picked region, and a login through HttpRequest must return that user's id.
 */
package com.belvodex.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.me.MessageInfoActivity;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.concurrent.Callable;

public class RegisterTest extends JobTestCase {

    /**
     * Used for the code request, the stored-user lookup and the login. It differs from the
     * 13800000000 other tests log in with, so server.user(PHONE) stays null until registration
     * succeeds.
     */
    private static final String PHONE = "13900000001";

    @Test
    public void registerWithPhoneAndSmsCodeThenLogIn() throws Exception {
        final RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        activity.findViewById(R.id.btn_xieyi).performClick();
        // The intent the agreement click started is fed into a real MessageInfoActivity so its
        // WebView load can be observed; the test pins only the page id at the end of the URL.
        final WebView agreement = Robolectric.buildActivity(MessageInfoActivity.class, nextStarted(activity)).setup().get()
                .findViewById(R.id.webview);
        waitFor(() -> shadowOf(agreement).getLastLoadedUrl() != null);
        assertTrue(shadowOf(agreement).getLastLoadedUrl().endsWith("id=1254"));

        type(activity.findViewById(R.id.et_phone), PHONE);
        activity.findViewById(R.id.btn_get_auth_code).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits on the server rather than the screen: the condition holds once the server
                // has a code recorded for this number.
                return server.phoneCode(PHONE) != null;
            }
        });
        // "abc" is three characters, under the six-character minimum in the expected toast, so
        // register stops before the region and code checks.
        type(activity.findViewById(R.id.et_password), "abc");
        type(activity.findViewById(R.id.et_password_again), "abc");
        activity.findViewById(R.id.btn_rigister).performClick();
        waitForToast("密码长度不能小于6位");

        type(activity.findViewById(R.id.et_password), "abc123");
        type(activity.findViewById(R.id.et_password_again), "abc123");
        // Province and city are picked but not county, so the next register attempt must stop at
        // the county check.
        pickFirst(activity.findViewById(R.id.btn_sel_province));
        pickFirst(activity.findViewById(R.id.btn_sel_city));
        activity.findViewById(R.id.btn_rigister).performClick();
        waitForToast("请选择县区");
        pickFirst(activity.findViewById(R.id.btn_sel_county));

        type(activity.findViewById(R.id.et_auth_code), "wrong");
        activity.findViewById(R.id.btn_rigister).performClick();
        waitForToast("验证码错误");
        // A rejected code must leave no user record behind.
        assertNull(server.user(PHONE));

        type(activity.findViewById(R.id.et_auth_code), server.phoneCode(PHONE));
        activity.findViewById(R.id.btn_rigister).performClick();
        waitForToast("注册成功");
        assertTrue(activity.isFinishing());
        Map<String, Object> user = server.user(PHONE);
        // The first item of the province and county pickers must end up stored as 北京市 and 东城区.
        assertEquals("北京市", user.get("province"));
        assertEquals("东城区", user.get("district"));

        // A one-element array lets the anonymous callback hand the login result back, since
        // captured locals must be effectively final.
        final JSONObject[] login = new JSONObject[1];
        new HttpRequest().login(PHONE, "abc123", 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                login[0] = result;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login[0] != null;
            }
        });
        // The login's result.user_id must equal the server's id for the new user; both are
        // compared as strings because the stored id need not be a String.
        assertEquals(String.valueOf(user.get("id")), login[0].optJSONObject("result").optString("user_id"));
    }
}
