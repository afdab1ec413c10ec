/*
 * Registers a user from a phone number, an SMS code, a password typed twice, a
 * province/city/county address and optional referrer fields. Both server calls report back to this
 * activity through the HttpResult callbacks, told apart by the PHONE_CODE and REGISTER request
 * codes. The address pickers cascade: the city list needs a chosen province, the county list needs
 * a chosen city, and picking a new province clears both. A 60-second TimeCount locks the code
 * button after each code request, and a successful registration closes the screen.
 */
package com.belvodex.activity.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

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
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 用户注册
 */
public class RegisterActivity extends AppCompatActivity implements HttpResult {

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
    @BindView(R.id.et_tuijianren_code)
    ClearEditText etTuijianrenCode;
    @BindView(R.id.btn_accepet)
    CheckBox btnAccepet;
    @BindView(R.id.btn_rigister)
    Button btnRigister;
    @BindView(R.id.et_tuijianren)
    ClearEditText etTuijianren;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;

    //两个网络请求，短信的和注册的
    private static final int PHONE_CODE = 1;
    /**
     * Request codes passed with each HttpRequest call and handed back to onSuccess and onFinished
     * to route the response.
     */
    private static final int REGISTER = 2;


    /**
     * Shown in rigisterNow just before the register request and dismissed in onFinished.
     */
    private LoadingDialog loadingDialog;

    /**
     * Created in init with a 60,000 ms total and 1,000 ms ticks; onDestroy cancels it so no tick
     * or finish touches the views afterwards.
     */
    private TimeCount timeCount;

    //地址选择的三个参数
    private PCCData province = null;
    /**
     * Picked entries keep their ids: province.getId() feeds the city picker and city.getId() feeds
     * the county picker.
     */
    private PCCData city = null;
    private PCCData county = null;

    //短信验证码
    private String phoneCode = "";

    //真实的省市区名称
    private String provinces = "";
    /**
     * The plain names sent to the server; rigisterNow checks these strings, not the PCCData
     * fields.
     */
    private String citys = "";
    private String countys = "";
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        timeCount.cancel();
        super.onDestroy();
    }

    private void init() {
        timeCount = new TimeCount(60000, 1000);
        btnAccepet.setChecked(true);
        loadingDialog = new LoadingDialog(this);
        // setChecked does not pass through onViewClicked, so the register button's initial colour
        // and clickability are applied here by hand.
        acceptProtocol(btnAccepet.isChecked());
        httpRequest = new HttpRequest();
    }


    /**
     * One handler for all seven clickable views, dispatched on the view id.
     */
    @OnClick({R.id.btn_sel_province, R.id.btn_sel_city, R.id.btn_sel_county, R.id.btn_accepet, R.id.btn_xieyi,
            R.id.btn_get_auth_code, R.id.btn_rigister})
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
                // By the time the click arrives the box has already toggled, so isChecked reflects
                // the new state.
                acceptProtocol(btnAccepet.isChecked());
                break;
            case R.id.btn_xieyi:
                Intent intent1 = new Intent(this, MessageInfoActivity.class);
                intent1.putExtra("title", "示例商城用户注册协议");
                // Extras read by MessageInfoActivity; the key names, including their spelling,
                // must match what that screen expects.
                intent1.putExtra("arrtical_id", "1254");
                startActivity(intent1);
                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_rigister:
                rigisterNow();
                break;
        }
    }

    /**
     * 弹出省份选择
     */
    private void popProvince() {
        AddressSelUtils.getP(this, new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                // The picker returns an Object, cast here to PCCData for its id and name.
                PCCData data = (PCCData) item;
                province = data;
                provinces = data.getName();
                btnSelProvince.setText(data.getName());
                btnSelCity.setText("请选择");
                //换了省份后，之前选的市区和县区作废
                city = null;
                citys = "";
                county = null;
                countys = "";
                btnSelCounty.setText("请选择");
            }
        });
    }

    /**
     * 弹出市区选择
     */
    private void popCity() {
        // With no province chosen the tap does nothing and shows no message; the county picker
        // behaves the same without a city.
        if (province != null) {
            AddressSelUtils.getCity(this, province.getId(), new OnItemPickListener() {
                @Override
                public void onItemPicked(int i, Object o) {
                    PCCData data = (PCCData) o;
                    city = data;
                    citys = data.getName();
                    btnSelCity.setText(data.getName());
                }
            });
        }
    }

    /**
     * 弹出县区选择
     */
    private void popCounty() {
        if (city != null) {
            AddressSelUtils.getCounty(this, city.getId(), new OnItemPickListener() {
                @Override
                public void onItemPicked(int i, Object o) {
                    PCCData data = (PCCData) o;
                    county = data;
                    countys = data.getName();
                    btnSelCounty.setText(data.getName());
                }
            });
        }
    }

    /**
     * 接受协议，决定注册按钮是否可用
     *
     * @param isChecked 是否勾选了协议
     */
    private void acceptProtocol(boolean isChecked) {
        if (isChecked) {
            btnRigister.setBackgroundColor(getResources().getColor(R.color.ThemeColor));
        } else {
            btnRigister.setBackgroundColor(Color.GRAY);
        }
        // A non-clickable button receives no clicks, so rigisterNow is reachable only while the
        // agreement is ticked.
        btnRigister.setClickable(isChecked);
    }

    private void rigisterNow() {
        // Checks run in order and only the first failure is shown; for example a 10-character
        // phone reports the phone error even if both passwords are empty. The phone is checked
        // only by length.
        if (etPhone.getText().toString().length() != 11) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showShortSafe("请输入密码");
        } else if (etPassword.getText().length() < 6) {
            ToastUtils.showShortSafe("密码长度不能小于6位");
        } else if (TextUtils.isEmpty(etPasswordAgain.getText())) {
            ToastUtils.showShortSafe("请确认密码");
        } else if (!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
            ToastUtils.showShortSafe("两次输入的密码不一致");
        } else if (TextUtils.isEmpty(provinces)) {
            ToastUtils.showShortSafe("请选择省份");
        } else if (TextUtils.isEmpty(citys)) {
            ToastUtils.showShortSafe("请选择市区");
        } else if (TextUtils.isEmpty(countys)) {
            ToastUtils.showShortSafe("请选择县区");
        } else {
            loadingDialog.show();
            String tuijian_code = "";
            // The referrer code is sent only if typed; otherwise an empty string goes to the
            // server.
            if (!TextUtils.isEmpty(etTuijianrenCode.getText().toString())) {
                tuijian_code = etTuijianrenCode.getText().toString();
            }
            httpRequest.register(etPhone.getText().toString(),
                    etAuthCode.getText().toString(),
                    tuijian_code,
                    etPassword.getText().toString(),
                    etPasswordAgain.getText().toString(),
                    provinces,
                    citys,
                    countys,
                    etTuijianren.getText().toString(), REGISTER, this);
        }
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        if (etPhone.getText().toString().length() != 11) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
        } else {
            // The countdown starts before the request is sent, so the button locks for 60 seconds
            // whatever the outcome.
            timeCount.start();
            httpRequest.getPhoneCode(etPhone.getText().toString(), PHONE_CODE, this);
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject result) {
        // Both branches treat "status" 1 as success and otherwise show the server's "msg"; a
        // missing key throws JSONException, which is only printed.
        if (requestCode == PHONE_CODE) {
            try {
                if (result.getInt("status") == 1) {
                    phoneCode = result.getString("data");
                } else {
                    ToastUtils.showShortSafe(result.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == REGISTER) {
            try {
                if (result.getInt("status") == 1) {
                    ToastUtils.showLongSafe("注册成功");
                    // Closing the activity returns the user to the screen that launched
                    // registration.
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
        // Runs for both request codes, so the dialog is also dismissed after a code request, when
        // it was never shown.
        loadingDialog.dismiss();
    }


    /**
     * onTick keeps the code button disabled and grey with the seconds left; onFinish re-enables it
     * with a retry label.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(Color.WHITE);
            btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btnGetAuthCode.setClickable(false);
            // Integer division drops the remainder: with 59,800 ms left the button shows 59秒.
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }

}
