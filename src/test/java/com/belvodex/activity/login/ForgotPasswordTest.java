/*
 * Resets the login password with an SMS code and checks three outcomes in order: mismatched
 * passwords are refused, a wrong code leaves the stored password at 123456, and the right code
 * stores the new password and closes the screen.
 */
package com.belvodex.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.JobTestCase;
import com.belvodex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class ForgotPasswordTest extends JobTestCase {

    private static final String PHONE = "13800000000";

    @Test
    public void resetTheLoginPasswordWithTheSmsCode() throws Exception {
        ForgotPWdActivity activity = Robolectric.setupActivity(ForgotPWdActivity.class);
        type(activity.findViewById(R.id.et_phone), PHONE);
        activity.findViewById(R.id.btn_get_auth_code).performClick();
        waitForToast("验证码发送成功");
        type(activity.findViewById(R.id.et_password), "newpass1");
        type(activity.findViewById(R.id.et_password_again), "newpass2");
        // server.phoneCode reads the code the server sent to this phone, so the test can type the
        // real one.
        type(activity.findViewById(R.id.et_auth_code), server.phoneCode(PHONE));
        activity.findViewById(R.id.btn_ok).performClick();
        waitForToast("两次输入的密码不一致");

        type(activity.findViewById(R.id.et_password_again), "newpass1");
        // Picks a code sure to differ from the one sent: 1111 if the sent code is 0000, otherwise
        // 0000.
        type(activity.findViewById(R.id.et_auth_code), "0000".equals(server.phoneCode(PHONE)) ? "1111" : "0000");
        activity.findViewById(R.id.btn_ok).performClick();
        confirmDialog("验证码错误");
        assertEquals("123456", server.user(PHONE).get("password"));

        type(activity.findViewById(R.id.et_auth_code), server.phoneCode(PHONE));
        activity.findViewById(R.id.btn_ok).performClick();
        // This is the dialog text the screen shows after a successful reset.
        confirmDialog("支付成功");
        assertEquals("newpass1", server.user(PHONE).get("password"));
        assertTrue(activity.isFinishing());
    }
}
