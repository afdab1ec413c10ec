/*
 * Robolectric tests of the account-security screens. Each test logs in the user 13800000000 and
 * drives the real activity through typed input and button clicks. Each test first provokes a
 * refusal: a wrong old password, a short pay password, or a missing or wrong SMS code. It then
 * checks in the fake server's user record that nothing changed. Next it gives valid input and
 * checks the stored value, the shared-preferences flag or the finished activity. The profile test
 * waits for the asynchronous load to fill the user name before it reads the other fields.
 */
package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class AccountSecurityTest extends JobTestCase {

    @Test
    public void changeLoginPasswordChecksTheOldOne() throws Exception {
        logIn("13800000000");
        ChangeloginPwdActivity activity = Robolectric.setupActivity(ChangeloginPwdActivity.class);
        type(activity.findViewById(R.id.et_pwd_old), "wrong1");
        type(activity.findViewById(R.id.et_pwd_new), "654321");
        type(activity.findViewById(R.id.et_pwd_new_again), "654321");
        activity.findViewById(R.id.btn_submit).performClick();
        confirmDialog("原密码错误");
        assertEquals("123456", server.user("13800000000").get("password"));

        // Only the old-password field is retyped. Both new-password fields still hold 654321 from
        // the first attempt.
        type(activity.findViewById(R.id.et_pwd_old), "123456");
        activity.findViewById(R.id.btn_submit).performClick();
        confirmDialog("修改成功");
        assertEquals("654321", server.user("13800000000").get("password"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setThePayPassword() throws Exception {
        logIn("13800000000");
        SetPayPwdActivity activity = Robolectric.setupActivity(SetPayPwdActivity.class);
        // Five characters is one short of the six that the toast asks for, so this is refused
        // before any code is checked.
        type(activity.findViewById(R.id.et_pwd), "12345");
        type(activity.findViewById(R.id.et_pwd_again), "12345");
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast("密码长度不能小于6位");

        type(activity.findViewById(R.id.et_pwd), "888888");
        type(activity.findViewById(R.id.et_pwd_again), "888888");
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast("请输入验证码");
        activity.findViewById(R.id.btn_get_auth_code).performClick();
        waitForToast("信息发送成功");
        type(activity.findViewById(R.id.et_auth_code), "0");
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast("验证码错误");
        assertEquals("123456", server.user("13800000000").get("pay_password"));
        // This is the code the fake server issued to this phone when the get-code button was
        // clicked above.
        type(activity.findViewById(R.id.et_auth_code), server.phoneCode("13800000000"));
        activity.findViewById(R.id.btn_submit).performClick();
        confirmDialog("支付密码设置成功！");
        assertEquals("888888", server.user("13800000000").get("pay_password"));
        assertTrue(SPUtils.share().getBoolean("isSetPayPwd", false));
    }

    @Test
    public void profileShowsTheUsersRecord() throws Exception {
        logIn("13800000000");
        final MeInfoActivity activity = Robolectric.setupActivity(MeInfoActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "13800000000".equals(((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
            }
        });
        assertEquals("北京市北京市东城区", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.et_name)).getText().toString());
    }
}
