/*
 * Password-recovery screen where the user enters a phone number, requests a verification code,
 * then submits that code with a new password typed twice. getAuthCode calls getPhoneCode with type
 * 1 and, on success, starts a 60-second TimeCount that locks the code button and shows the seconds
 * left. forgetPwd checks the fields in order and stops at the first failure with a toast, then
 * calls forgetPwd on HttpRequest with type 2. Success opens a dialog whose OK closes the screen,
 * and failure shows the server's msg. finish stops the timer and resets the button.
 */
package com.belvodex.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class ForgotPWdActivity extends AppCompatActivity {

    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_password_again)
    ClearEditText etPasswordAgain;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Created once in initData with 60000 ms in total and 1000 ms steps; finish calls it without a
     * null check.
     */
    private TimeCount timeCount;

    private String phoneCode = "";

    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_pwd);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        timeCount = new TimeCount(60000, 1000);
        httpRequest = new HttpRequest(this);
    }

    @OnClick({R.id.btn_get_auth_code, R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                forgetPwd();
                break;
        }
    }

    private void getAuthCode() {
        // Checks only the length, so any 11 characters pass, digits or not.
        if (etPhone.getText().toString().length() != 11) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
            return;
        }

        httpRequest.getPhoneCode(etPhone.getText().toString(), 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                ToastUtils.showShortSafe("验证码发送成功");
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button clickable.
                timeCount.start();
            }
        });
    }

    private void forgetPwd() {
        if (etPhone.getText().toString().length() != 11) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
            return;
        }

        // The code must be exactly 4 characters; 3 or 5 are rejected before any request.
        if (etAuthCode.getText().toString().length() != 4) {
            ToastUtils.showShortSafe("请检查验证码");
            return;
        }

        if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showShortSafe("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(etPasswordAgain.getText())) {
            ToastUtils.showShortSafe("请确认密码");
            return;
        }

        // Compared as exact strings after both emptiness checks, so "abc" and "abc " count as
        // different.
        if (!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
            ToastUtils.showShortSafe("两次输入的密码不一致");
            return;
        }
        // Both password fields are sent although they are equal by this point, along with the
        // fixed argument 2.
        httpRequest.forgetPwd(etPhone.getText().toString(), etAuthCode.getText().toString(), etPassword.getText().toString(),
                etPasswordAgain.getText().toString(), 2, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        new ZQShowView(ForgotPWdActivity.this)
                                .setText("支付成功")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }

                    @Override
                    public void handleFail(JSONObject result) {
                        // Falls back to the default text when the response has no msg.
                        new ZQShowView(ForgotPWdActivity.this)
                                .setText(result.optString("msg", "找回失败")).show();
                    }
                });
    }


    /**
     * Inner class so the callbacks can reach btnGetAuthCode; it ticks once a second until the
     * total time runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(Color.WHITE);
            btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Made unclickable on every tick so the code cannot be requested again during the
            // countdown; integer division turns 59900 ms left into 59.
            btnGetAuthCode.setClickable(false);
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // cancel stops further ticks but does not call onFinish itself, so onFinish is invoked
        // directly to restore the button's text, colour and clickability.
        timeCount.cancel();
        timeCount.onFinish();
    }
}
