/*
 * Registers a user who arrives with "openid" and "iconurl" intent extras, or binds those to a
 * phone number. Typing an 11-digit phone number triggers a server lookup, and the lookup's "quiet"
 * answer and the user's dialog choice decide which path the register button takes: a bind-only
 * path (rigisterNows) or full registration (rigisterNow). The auth code comes back through the
 * HttpResult callbacks under request code 1 and is stored in phoneCode. Registration itself uses
 * request code 2. The province, city and county pickers cascade: each needs the previous
 * selection's id.
 */
package com.belvodex.activity.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.belvodex.R;
import com.belvodex.activity.me.MessageInfoActivity;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.customeviews.DHButton;
import com.belvodex.customeviews.LoadingDialog;
import com.belvodex.entity.PCCData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.RegexUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnCancelBtnListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Receives HttpRequest callbacks through HttpResult and tells them apart by request code: 1 is the
 * SMS code request and 2 is full registration.
 */
public class WxRegisterActivity extends AppCompatActivity implements HttpResult {
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.et_tuijianren_code)
    ClearEditText etTuijianrenCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_password_again)
    ClearEditText etPasswordAgain;
    @BindView(R.id.btn_sel_province)
    DHButton btnSelProvince;
    @BindView(R.id.btn_sel_city)
    DHButton btnSelCity;
    @BindView(R.id.btn_sel_county)
    DHButton btnSelCounty;
    @BindView(R.id.et_tuijianren)
    ClearEditText etTuijianren;
    @BindView(R.id.btn_accepet)
    CheckBox btnAccepet;
    @BindView(R.id.btn_rigister)
    Button btnRigister;
    @BindView(R.id.ly_pan)
    LinearLayout lyPan;

    /**
     * Created in init, started by getAuthCode and cancelled in onDestroy; it locks the auth code
     * button while it runs.
     */
    private TimeCount timeCount;
    /**
     * province and city keep the picked entries because their ids are what popCity and popCounty
     * pass to the next picker.
     */
    private PCCData province = null;
    private PCCData city = null;
    /**
     * Stays empty until a request-code-1 response with status 1 arrives; both register paths
     * compare the typed code against it.
     */
    private String phoneCode = "";
    /**
     * provinces and citys hold the picked names that are sent by register1; an empty value means
     * that level was not picked.
     */
    private String provinces = "";
    private String citys = "";
    /**
     * getStringExtra returns null when the extra is absent, so openid and iconurl may be null
     * here.
     */
    private String openid = "";
    private LoadingDialog loadingDialog;
    private String iconurl = "";
    /**
     * Empty until the phone lookup answers, "0" once the user accepts the lookup dialog, and "1"
     * otherwise; any value other than "0" sends the register button to full registration.
     */
    private String quiet = "";

    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Both extras are read before init so they are set before any request can use them.
        openid = getIntent().getStringExtra("openid");
        iconurl = getIntent().getStringExtra("iconurl");
        init();
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            // Cancelling stops further onTick and onFinish calls from touching the views after the
            // activity is gone.
            timeCount.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        // 60000 ms in total with a tick every 1000 ms, so the button is locked for about one
        // minute.
        timeCount = new TimeCount(60000, 1000);
        // The box starts checked, and acceptProtocol is applied at once so the register button's
        // colour and clickability match it from the start.
        btnAccepet.setChecked(true);
        loadingDialog = new LoadingDialog(this);
        acceptProtocol(btnAccepet.isChecked());
        httpRequest = new HttpRequest();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // look up the phone number as soon as a full 11-digit number is entered
                if (s.length() == 11) {
                    // Fires on each edit that leaves exactly 11 characters, so retyping or pasting
                    // a full number sends another lookup; clearing the field never does.
                    getPhoneUserInfo(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getPhoneUserInfo(String phoneNum) {
        // The lookup reports back through handleSuccess only; nothing here handles a failed
        // request.
        httpRequest.getPhoneUserName(phoneNum, 2, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                LogUtils.e(result);
                JSONObject object1 = null;
                try {
                    // The result is rebuilt from its string form, and getJSONObject throws
                    // JSONException when "result" is missing; the catch below swallows it.
                    object1 = new JSONObject("" + result).getJSONObject("result");
                    // optString returns "" for a missing key, so only an explicit "0" opens the
                    // dialog.
                    if (object1.optString("quiet").equals("0")) {
                        new ZQAlertView(WxRegisterActivity.this)
                                .setText(object1.optString("notice"))
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        // Accepting switches the register button to the bind-only
                                        // path and hides lyPan.
                                        quiet = "0";
                                        lyPan.setVisibility(View.GONE);
                                    }
                                })
                                .setCancelBtnListener(new OnCancelBtnListener() {
                                    @Override
                                    public void onCancel() {
                                        // Declining clears the number, so the user has to enter
                                        // another one; the empty text does not trigger a lookup.
                                        etPhone.setText("");
                                    }
                                })
                                .show();
                    } else {
                        quiet = "1";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.btn_sel_province, R.id.btn_sel_city, R.id.btn_sel_county, R.id.btn_accepet, R.id.btn_get_auth_code, R.id.btn_rigister, R.id.btn_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_province:
                popProvince();
                break;
            case R.id.btn_sel_city:
                popCity();
                break;
            case R.id.btn_sel_county:
                popCounty();
                break;
            case R.id.btn_accepet:
                // A CheckBox toggles its state before the click is delivered, so isChecked is
                // already the new value here.
                acceptProtocol(btnAccepet.isChecked());
                break;
            case R.id.btn_xieyi:
                Intent intent = new Intent(this, MessageInfoActivity.class);
                intent.putExtra("title", "示例平台用户注册协议");
                intent.putExtra("arrtical_id", "1254");
                startActivity(intent);
                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_rigister:
                // "0": only bind the WeChat account to the phone number; otherwise full registration
                if (!quiet.equals("0")) {
                    rigisterNow();
                } else {
                    rigisterNows();
                }
                break;
        }
    }

    /**
     * The bind-only path checks just the phone length and the code before calling bindopenid; on
     * success it shows a toast and closes the activity.
     */
    private void rigisterNows() {
        if (etPhone.getText().toString().length() != 11) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
            return;
        }

        // The emptiness check matters: with no code received yet and an empty input field, equals
        // alone would pass.
        if (TextUtils.isEmpty(phoneCode) || !phoneCode.equals(etAuthCode.getText().toString())) {
            ToastUtils.showShortSafe("验证码错误");
            return;
        }

        httpRequest.bindopenid(openid, iconurl, etPhone.getText().toString(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                ToastUtils.showLongSafe("注册成功");
                finish();
            }
        });
    }

    private void popProvince() {
        AddressSelUtils.getP(this, new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                PCCData data = (PCCData) item;
                // Picking a new province clears city and county, because those were chosen from
                // the old province's id.
                province = data;
                provinces = data.getName();
                btnSelProvince.setText(data.getName());
                city = null;
                citys = "";
                county = null;
                countys = "";
                btnSelCity.setText("请选择");
                btnSelCounty.setText("请选择");
            }
        });
    }

    /**
     * countys is sent by register1 but no check requires it, so an empty county is allowed.
     */
    private PCCData county = null;
    private String countys = "";

    private void popCounty() {
        // Without a picked city the tap does nothing and shows no message; popCity works the same
        // way with province.
        if (city != null) {
            AddressSelUtils.getCounty(this, city.getId(), new OnItemPickListener() {
                @Override
                public void onItemPicked(int index, Object item) {
                    PCCData data = (PCCData) item;
                    county = data;
                    countys = data.getName();
                    btnSelCounty.setText(data.getName());
                }
            });
        }
    }

    private void popCity() {
        if (province != null) {
            AddressSelUtils.getCity(this, province.getId(), new OnItemPickListener() {
                @Override
                public void onItemPicked(int index, Object item) {
                    PCCData data = (PCCData) item;
                    city = data;
                    citys = data.getName();
                    btnSelCity.setText(data.getName());
                }
            });
        }
    }


    private void acceptProtocol(boolean b) {
        if (b) {
            // The colour and clickability change together. A non-clickable button ignores taps, so
            // registration cannot start while the box is unchecked.
            btnRigister.setBackgroundColor(getResources().getColor(R.color.ThemeColor));
        } else {
            btnRigister.setBackgroundColor(Color.GRAY);
        }
        btnRigister.setClickable(b);
    }

    /**
     * The checks run in order and the first failure shows its toast and returns. For example, a
     * password "abc12" passes the empty check and then fails the length check, because 5 < 6.
     */
    private void rigisterNow() {
        if (etPhone.getText().toString().length() != 11) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
            return;
        }

        if (!phoneCode.equals(etAuthCode.getText().toString())) {
            ToastUtils.showShortSafe("验证码错误");
            return;
        }

        if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showShortSafe("请输入密码");
            return;
        }

        if (etPassword.getText().length() < 6) {
            ToastUtils.showShortSafe("密码长度不能小于6位");
            return;
        }

        if (TextUtils.isEmpty(etPasswordAgain.getText())) {
            ToastUtils.showShortSafe("请确认密码");
            return;
        }

        if (!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
            ToastUtils.showShortSafe("两次输入的密码不一致");
            return;
        }

        if (TextUtils.isEmpty(provinces)) {
            ToastUtils.showShortSafe("请选择省份");
            return;
        }

        if (TextUtils.isEmpty(citys)) {
            ToastUtils.showShortSafe("请选择市区");
            return;
        }

        // The dialog is shown only after every check passes; onFinished dismisses it when the
        // request ends.
        loadingDialog.show();
        String tuijianCode = "";
        // An empty referral-code field is sent as "".
        if (!TextUtils.isEmpty(etTuijianrenCode.getText().toString())) {
            tuijianCode = etTuijianrenCode.getText().toString();
        }

        // Request code 2 with this activity as callback routes the outcome to the requestCode == 2
        // branch of onSuccess.
        httpRequest.register1(openid, iconurl, etPhone.getText().toString(),
                etAuthCode.getText().toString(), tuijianCode,
                etPassword.getText().toString(), etPasswordAgain.getText().toString(),
                provinces, citys, countys, etTuijianren.getText().toString(), 2, this);
    }

    private void getAuthCode() {
        // Here the number gets the exact mobile regex, while both submit paths only check that it
        // has 11 characters.
        if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
            return;
        }
        // The countdown starts before the request goes out, so the button stays locked for the
        // minute even if the request fails.
        timeCount.start();
        httpRequest.getPhoneCode(etPhone.getText().toString(), 1, this);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject result) {
        try {
            // Only status 1 replaces phoneCode with the "data" value; any other status keeps the
            // previous code.
            if (requestCode == 1 && result.getInt("status") == 1) {
                phoneCode = result.getString("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Status 1 means registered and closes the activity; any other status shows the server's
        // "msg" text.
        if (requestCode == 2) {
            try {
                if (result.getInt("status") == 1) {
                    ToastUtils.showLongSafe("注册成功");
                    finish();
                } else {
                    String msg = result.getString("msg");
                    ToastUtils.showLongSafe(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int requestCode, Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(int requestCode, Callback.CancelledException cex) {

    }

    @Override
    public void onFinished(int requestCode) {
        // Runs after every request, including the code request, which never showed the dialog.
        loadingDialog.dismiss();
    }

    /**
     * An inner class, so its callbacks can reach btnGetAuthCode directly.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Runs after the full 60 seconds and makes the button tappable again so a new code can
            // be requested.
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(Color.WHITE);
            btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnGetAuthCode.setClickable(false);
            // Integer division turns the remaining milliseconds into whole seconds. For example,
            // 45300 ms shows as 45秒.
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }
}
