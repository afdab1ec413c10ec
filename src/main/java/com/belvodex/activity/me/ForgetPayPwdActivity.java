/*
 * Pay password reset: the phone number saved in preferences receives a code, and the user submits
 * that code with a new password typed twice. submit checks the inputs locally in order and shows
 * the first failing rule as a toast. Only when every check passes does it call findPayPwd. On
 * success that call marks the pay password as set and shows a dialog that closes the screen on OK.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

/**
 * 找回支付密码：短信验证码 + 新支付密码
 */
public class ForgetPayPwdActivity extends AppCompatActivity {

    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;

    private HttpRequest httpRequest = null;
    /**
     * Read once from preferences in onCreate and used for both the code request and the reset; the
     * user does not type it on this screen.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_pwd);
        ButterKnife.bind(this);
        httpRequest = new HttpRequest(this);
        phone = SPUtils.share().getString("phone");
    }

    @OnClick({R.id.btn_get_auth_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                // Nothing here disables the button or counts down, so each tap sends another code
                // request.
                httpRequest.getPhoneCode(phone, 1, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        ToastUtils.showShortSafe("信息发送成功");
                    }
                });
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The checks stop at the first failure: first an empty code, then a password under 6
        // characters, then a mismatch. For example, "12345" fails the length check before the two
        // entries are compared.
        if (TextUtils.isEmpty(etAuthCode.getText())) {
            ToastUtils.showShortSafe("请输入验证码");
        } else if (etPwd.getText().length() < 6) {
            ToastUtils.showShortSafe("密码长度不能小于6位");
        } else if (!etPwdAgain.getText().toString().equals(etPwd.getText().toString())) {
            ToastUtils.showShortSafe("两次输入的密码不一致");
        } else {
            // Both password fields are sent, though they were already compared as equal above.
            httpRequest.findPayPwd(phone, etAuthCode.getText().toString(), etPwd.getText().toString(),
                    etPwdAgain.getText().toString(), 2, new HttpResultImpl() {
                        @Override
                        public void handleSuccess(JSONObject result) {
                            // The flag is stored before the dialog shows, so leaving without
                            // pressing OK still records the password as set.
                            SPUtils.share().put("isSetPayPwd", true);
                            new ZQShowView(ForgetPayPwdActivity.this)
                                    .setText("支付密码设置成功！")
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            // finish runs only from the dialog's OK, so the screen
                                            // stays open until the user confirms.
                                            finish();
                                        }
                                    }).show();
                        }
                    });
        }
    }
}
