/*
 * Sets the payment password after a phone check. The stored phone is shown and a code is requested
 * for it. When the request succeeds, the returned code is kept and a 120-second countdown locks
 * the request button. Submit checks the two password fields and compares the typed code with the
 * kept one before it sends the password. It then saves isSetPayPwd and shows a dialog whose OK
 * closes the screen. A link opens ForgetPayPwdActivity.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

/**
 * 设置支付密码
 */
public class SetPayPwdActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    private TimeCount timeCount;
    /**
     * Stays empty until a code request succeeds. An empty typed code is rejected before the
     * comparison, so submit cannot pass before a code has been requested.
     */
    private String phoneCode = "";
    private HttpRequest httpRequest = null;
    private String phone = "";
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        // Binding has to come before initData, because initData writes to tvPhone.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        phone = SPUtils.share().getString("phone");
        tvPhone.setText("需要验证手机号：" + phone);
        httpRequest = new HttpRequest(this);

        // 120000 ms with 1000 ms ticks, so the button is locked for about two minutes.
        timeCount = new TimeCount(120000, 1000);
    }

    @OnClick({R.id.btn_submit, R.id.btn_get_auth_code, R.id.forget_pay_pwd_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.forget_pay_pwd_tv:
                Intent intent = new Intent(this, ForgetPayPwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void submit() {
        // Checks run in order and only the first failure is shown. For example, "12345" is not
        // empty but has length 5, which is less than 6, so the toast says "密码长度不能小于6位".
        if (TextUtils.isEmpty(etPwd.getText())) {
            ToastUtils.showShortSafe("请输入密码");
        } else if (etPwd.getText().length() < 6) {
            ToastUtils.showShortSafe("密码长度不能小于6位");
        } else if (TextUtils.isEmpty(etPwdAgain.getText())) {
            ToastUtils.showShortSafe("请输入确认密码");
        } else if (!etPwdAgain.getText().toString().equals(etPwd.getText().toString())) {
            ToastUtils.showShortSafe("两次输入的密码不一致");
        } else if (TextUtils.isEmpty(etAuthCode.getText())) {
            ToastUtils.showShortSafe("请输入验证码");
        } else if (!etAuthCode.getText().toString().equals(phoneCode)) {
            ToastUtils.showShortSafe("验证码错误");
        } else {
            // By this point both passwords are equal, and both are sent.
            httpRequest.setPayPwd(etPwd.getText().toString(), etPwdAgain.getText().toString(), 2, new HttpResultImpl() {
                @Override
                public void handleSuccess(JSONObject result) {
                    // The flag is saved before the dialog opens, so it is recorded even if the
                    // dialog is never confirmed.
                    SPUtils.share().put("isSetPayPwd", true);
                    new ZQShowView(SetPayPwdActivity.this)
                            .setText("支付密码设置成功！")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    finish();
                                }
                            }).show();
                }

                @Override
                public void handleFail(JSONObject result) {
                    // Shows the server's msg, or "密码设置失败" if the response has no msg.
                    new ZQShowView(SetPayPwdActivity.this)
                            .setText(result.optString("msg", "密码设置失败"))
                            .show();
                }
            });
        }
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {

        // phone is empty when no "phone" preference was saved, and a code cannot be requested
        // without it.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortSafe("手机号获取失败");
            return;
        }

        httpRequest.getPhoneCode(phone, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                ToastUtils.showShortSafe("信息发送成功");
                phoneCode = result.optString("result");
                // The countdown starts only after a successful request, so a failed request leaves
                // the button free to retry.
                timeCount.start();
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(Color.WHITE);
            btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnGetAuthCode.setClickable(false);
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }

    @Override
    public void finish() {
        // super.finish() does not destroy the activity right away, so the views are still there
        // when the timer is cancelled and its onFinish resets the button.
        super.finish();
        timeCount.cancel();
        timeCount.onFinish();
    }
}
