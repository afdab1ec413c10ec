package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.JobTestCase;
import com.belvodex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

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

        type(activity.findViewById(R.id.et_pwd_old), "123456");
        activity.findViewById(R.id.btn_submit).performClick();
        confirmDialog("修改成功");
        assertEquals("654321", server.user("13800000000").get("password"));
        assertTrue(activity.isFinishing());
    }
}
