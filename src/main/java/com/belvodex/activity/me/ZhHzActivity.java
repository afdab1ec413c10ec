/*
 * A screen that transfers an amount of one of three balance kinds to another user, who is found by
 * phone number. onCreate binds the views, wires the listeners, loads the fee note, marks the first
 * kind as selected and loads the three balances. When the phone field reaches 11 characters, the
 * user's name is looked up. The code button starts a 120-second countdown and requests an SMS code
 * for the stored phone; the returned code is kept in phoneCode. Submit checks the entered code
 * against phoneCode, then verifies the pay password, and only then sends the transfer request; a
 * successful transfer closes the screen.
 */
package com.belvodex.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class ZhHzActivity extends AppCompatActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ly_jinbei)
    LinearLayout lyJinBei;
    @BindView(R.id.ly_shangchengquan)
    LinearLayout lyQuan;
    @BindView(R.id.ly_beilian)
    LinearLayout lyBeiLian;
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_jinbei)
    TextView tvJinBei;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.tv_beilian)
    TextView tvBeiLian;

    /**
     * Created in loadData, which onCreate calls before ready(). Every later request reuses this
     * instance, so ready() and the listeners depend on loadData having run first.
     */
    private HttpRequest httpRequest = null;
    /**
     * Created in initEvent and cancelled in onDestroy, so it exists for the whole life of the
     * activity.
     */
    private TimeCount timeCount;
    /**
     * "1", "2" or "3", matching whichever of the three balance layouts is selected. The default
     * "1" agrees with lyJinBei being selected in onCreate. It is sent as the third argument of the
     * transfer request.
     */
    private String type = "1";
    /**
     * Holds the code returned by a successful getPhoneCode call and stays empty until then. Submit
     * compares the typed code with it by exact string equality.
     */
    private String phoneCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zh_hz);
        ButterKnife.bind(this);
        // initEvent must come before loadData, because the phone watcher and the click handlers
        // need to be set up. loadData must come before ready(), because it creates httpRequest.
        initEvent();
        loadData();
        // Sets the default selection so that it matches type = "1".
        lyJinBei.setSelected(true);
        ready();
    }

    private void loadData() {
        httpRequest = new HttpRequest();
        httpRequest.grzxIndex(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                Log.e("获取商家状态返回值", result + "");
                // optInt gives 0 when "beihz" is missing, so the note then shows a fee of 0.
                tvTishi.setText("备注：互转时每笔扣除手续费" + result.optInt("beihz") + "银贝");
            }
        });
    }

    private void initEvent() {
        // A 120000 ms total with 1000 ms ticks gives about 120 ticks, one per second, before
        // onFinish.
        timeCount = new TimeCount(120000, 1000);
        etMoney.setFilters(Tools.filterOfInputMoney());
        titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(ZhHzActivity.this, ZhHzInfoActivity.class);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on every edit, but the lookup runs only when the length is
                // exactly 11. Each time the text comes back to 11 characters, a new request is
                // sent.
                if (s.length() == 11) {
                    getPhoneUserInfo(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.btn_submit).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The checks run in order, and the first one that fails shows a toast and stops.
                // Empty phone, empty amount, empty code, and then a wrong code are rejected in
                // that order.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortSafe("请输入手机号");
                } else if (TextUtils.isEmpty(etMoney.getText())) {
                    ToastUtils.showShortSafe("请输入金额");
                }else if (TextUtils.isEmpty(etAuthCode.getText())){
                    ToastUtils.showShortSafe("请输入验证码");
                }else if (!etAuthCode.getText().toString().equals(phoneCode)){
                    ToastUtils.showShortSafe("验证码错误");
                } else {
                    // The transfer is sent only from the verifyPayPwdSuccess callback. The amount
                    // field is passed along with it.
                    HttpUtils.verifyCondition(ZhHzActivity.this, etMoney, new OnVerifyPayPwd() {
                        @Override
                        public void verifyPayPwdSuccess() {
                            uToUser();
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.btn_get_auth_code, R.id.ly_jinbei, R.id.ly_shangchengquan, R.id.ly_beilian})
    public void onViewClicked(View view) {
        // Each layout case sets type and the selection states together, so exactly one layout is
        // selected at any time.
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.ly_jinbei:
                type = "1";
                lyJinBei.setSelected(true);
                lyQuan.setSelected(false);
                lyBeiLian.setSelected(false);
                break;
            case R.id.ly_shangchengquan:
                type = "2";
                lyJinBei.setSelected(false);
                lyQuan.setSelected(true);
                lyBeiLian.setSelected(false);
                break;
            case R.id.ly_beilian:
                type = "3";
                lyJinBei.setSelected(false);
                lyQuan.setSelected(false);
                lyBeiLian.setSelected(true);
                break;
        }
    }

    private void uToUser() {
        // Sends the typed phone, the amount and the selected type. Only success is handled here,
        // and it closes the screen.
        httpRequest.uToUser(etPhone.getText().toString(), etMoney.getText().toString(), type, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
               finish();
            }
        });
    }

    private void ready() {
        httpRequest.appHome(2, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                LogUtils.e(result);
                // Reads the "result" object, whose three values must be numeric strings, because
                // parseDouble is applied to them directly.
                JSONObject data = result.optJSONObject("result");
                String kyye = data.optString("kyye");
                String scxfye = data.optString("scxfye");
                String hkye = data.optString("hkye");
                // Formats to two decimals, for example "12.5" becomes "12.50".
                tvJinBei.setText(String.format("%.2f", Double.parseDouble(kyye)));
                tvQuan.setText(String.format("%.2f", Double.parseDouble(scxfye)));
                tvBeiLian.setText(String.format("%.2f", Double.parseDouble(hkye)));
            }
        });
    }

    /*根据给定的手机号获取用户姓名*/
    private void getPhoneUserInfo(String phoneNum) {
        // Shows the "result" string of the response as the recipient's name.
        httpRequest.getPhoneUserName(phoneNum, 0, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                tvName.setText((result.optString("result")));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so that no tick or finish callback touches the button after the
        // activity is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * An inner, non-static class so that its callbacks can reach btnGetAuthCode and getColor of
     * the activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the button's text and theme color and makes it clickable again.
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(getColor(R.color.ThemeColor));
            btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick keeps the button disabled and grey and shows the whole seconds left, for
            // example 45500 ms shows 45.
            btnGetAuthCode.setClickable(false);
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);

        }
    }

    private void getAuthCode() {
        // The code is requested for the phone saved in SPUtils under "phone", not for the number
        // typed in etPhone. That saved number must have 11 characters.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
        } else {
            // The countdown starts before the request is sent, so the button stays locked while
            // the request is in flight.
            timeCount.start();
            httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
                @Override
                public void onSuccess(int requestCode, JSONObject result) {
                    // Status "1" stores the returned code. Any other status shows the server's
                    // "msg", and the countdown keeps running.
                    if (result.optString("status").equals("1")) {
                        ToastUtils.showShortSafe("发送成功");
                        phoneCode = result.optString("result");
                    } else {
                        ToastUtils.showShortSafe(result.optString("msg"));
                    }
                }
                @Override
                public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                    // On a request error, the countdown is cancelled and onFinish is called
                    // directly, so the button is re-enabled at once.
                    timeCount.cancel();
                    timeCount.onFinish();
                    ToastUtils.showShortSafe("获取验证码失败");
                }

                @Override
                public void onCancelled(int requestCode, Callback.CancelledException cex) {
                }
                @Override
                public void onFinished(int requestCode) {
                }

            });
        }

    }
}
