/*
 * Pays an order shown to the user, after checking a code sent by SMS. The order arrives as a
 * serialized OrderData extra, and its total is displayed. The get-code button starts a 60-second
 * countdown and requests a code, which is kept in phoneCode. Submit compares the typed code with
 * phoneCode, then for payCode 24 runs a password check before calling businessPay. A success
 * dialog opens OrderActivity and closes this screen. Results from the WeChat and Alipay routes are
 * read in onResume through the static ERRCODE field, or through Alipay's callback.
 */
package com.belvodex.activity.me;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.constant.Constant;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.Log;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 支付页面
 */

public class PayZzActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_non_payment)
    TextView tvNonPayment;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btn_pay_way_1)
    RadioButton btnPayWay1;
    /**
     * Created and registered with Constant.WX_APP_ID in initData; payByWeChat sends its PayReq
     * through this instance.
     */
    private IWXAPI api = null;
    /**
     * initData casts the Serializable stored under this key to OrderData, so a launching intent
     * without it makes the getTotal_amount call throw NullPointerException.
     */
    public static final String ORDER_DATA = "order_data";
    /**
     * Payment method code sent to businessPay; it starts at 24 and onCheckedChanged only ever sets
     * 24, so every request made here uses 24.
     */
    private int payCode = 24;
    /**
     * Replaced in initData by the object read from the intent.
     */
    private OrderData orderData = new OrderData();
    /**
     * 支付状态码 : 0：成功  -1、-2：取消 -3：失败
     */
    public static int ERRCODE = 0;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    /**
     * Built in initData and shared by getAuthCode, payByWeChat and alipay; payByAppMoney builds
     * its own.
     */
    private HttpRequest httpRequest = null;
    /**
     * Stays empty until a code request succeeds; submit rejects empty input before comparing, so
     * no payment starts before a code is received.
     */
    private String phoneCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_pay);
        // Views must be bound before initData, which reads and writes them.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // 60000 ms in 1000 ms ticks: at 59000 ms left, onTick shows "59秒".
        timeCount = new TimeCount(60000, 1000);
        ERRCODE = -4;
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.WX_APP_ID);
        // The button is checked before the listener is set on the group, so onCheckedChanged is
        // not called here and payCode keeps its field value.
        btnPayWay1.setChecked(true);
        btnPayWay1.performClick();
        httpRequest = new HttpRequest(this);
        orderData = (OrderData) getIntent().getSerializableExtra(ORDER_DATA);
        tvNonPayment.setText(orderData.getTotal_amount());
        titleView.setTitleText("支付");
        // Registered last, so only later user changes reach onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.btn_submit, R.id.btn_get_auth_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
                    ToastUtils.showShortSafe("请输入验证码");
                } else {
                    if (!etAuthCode.getText().toString().equals(phoneCode)) {
                        ToastUtils.showShortSafe("验证码错误");
                    } else {

                        // Only code 24 has a branch; any other value makes submit do nothing after
                        // the code check.
                        switch (payCode) {
                            case 24://本店余额
                                // payByAppMoney runs only from the verifyPayPwdSuccess callback,
                                // so no payment request is sent unless that callback fires.
                                HttpUtils.verifyCondition(this, btnPayWay1.getRootView(), new OnVerifyPayPwd() {
                                    @Override
                                    public void verifyPayPwdSuccess() {
                                        payByAppMoney();
                                    }
                                });
                                break;
                        }
                    }
                }
                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
        }
    }

    /**
     * 微信支付
     */
    private void payByWeChat() {
        // The server's "result" object supplies every PayReq field, and sendReq passes the request
        // to WeChat; its outcome returns through ERRCODE when this screen resumes.
        httpRequest.businessPay(orderData.getOrder_id(), payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                Log.e("微信支付返回值", "" + result);
                JSONObject payReq = result.optJSONObject("result");
                PayReq req = new PayReq();
                req.appId = payReq.optString("appid");
                req.partnerId = payReq.optString("partnerid");
                req.prepayId = payReq.optString("prepayid");
                req.nonceStr = payReq.optString("noncestr");
                req.timeStamp = payReq.optString("timestamp");
                req.packageValue = payReq.optString("package");
                req.sign = payReq.optString("sign");
                api.sendReq(req);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Only the balance button maps to a code; any other checked id leaves payCode unchanged.
        switch (checkedId) {
            case R.id.btn_pay_way_1://本店余额
                payCode = 24;
                break;
        }
    }

    /**
     * 本店余额支付
     */
    private void payByAppMoney() {
        LogUtils.e(payCode);
        HttpRequest httpRequest = new HttpRequest(this);
        // A local HttpRequest shadows the field; the order id and payCode are sent together.
        httpRequest.businessPay(orderData.getOrder_id(), payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The server's "msg" text is shown; pressing OK opens OrderActivity and finishes
                // this screen, so Back does not return to the payment page.
                new ZQShowView(PayZzActivity.this)
                        .setText(result.optString("msg"))
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                IntentUtils.toActivity(PayZzActivity.this, OrderActivity.class);
                                finish();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void alipay() {
        // The "result" string returned by businessPay is handed to AliPayThread, and AlipayHander
        // delivers the outcome to the listener below.
        httpRequest.businessPay(orderData.getOrder_id(), payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                //支付宝
                new AliPayThread(PayZzActivity.this, result.optString("result"), new AlipayHander(new OnAlipayListener() {
                    @Override
                    public void onSuccess(PayResult payResult) {
                        //通知服务器
                        httpRequest.storePaySuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                            @Override
                            public void handleSuccess(JSONObject result) {
                                new ZQShowView(PayZzActivity.this)
                                        .setText("支付成功！")
                                        .setOkListener(new OnOkListener() {
                                            @Override
                                            public void onOk() {
                                                IntentUtils.toActivity(PayZzActivity.this, OrderActivity.class);
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        });
                    }

                    @Override
                    public void onFailed() {

                    }
                })).start();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the WeChat client: 0 shows success, -1 and
        // -2 a cancel toast, -3 a failure dialog.
        if (ERRCODE == 0) {
            new ZQShowView(PayZzActivity.this)
                    .setText("支付成功！")
                    .setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            IntentUtils.toActivity(PayZzActivity.this, OrderActivity.class);
                            finish();
                        }
                    })
                    .show();
        } else if (ERRCODE == -1) {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -2) {
            android.util.Log.e("11111111111111111111", "111111111");
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -3) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage("支付失败");
            dialog.setCancelable(true);
            // Whether the dialog is cancelled or closed, dismissing it finishes the activity.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, so the timer no longer updates the
        // button after the screen is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Locks the code button during the countdown and unlocks it when the countdown ends.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Text, colour and clickability are restored together, so the user can request a new
            // code.
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(getColor(R.color.ThemeColor));
            btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Set on every tick, so the button stays unclickable while the countdown runs.
            btnGetAuthCode.setClickable(false);
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }

    /**
     * Assigned in initData, before getAuthCode or onDestroy can use it.
     */
    private TimeCount timeCount;

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // The stored phone must be exactly 11 characters; otherwise neither the timer nor the
        // request starts.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
        } else {
            // The countdown starts before the request, so repeated taps are blocked while the
            // request is in flight.
            timeCount.start();
            httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
                @Override
                public void onSuccess(int requestCode, JSONObject result) {
                    // Only status "1" counts as sent; the returned code is kept for the comparison
                    // at submit.
                    if (result.optString("status").equals("1")) {
                        ToastUtils.showShortSafe("发送成功");
                        phoneCode = result.optString("result");
                    } else {
                        // The server message is shown, and phoneCode keeps its old value.
                        ToastUtils.showShortSafe(result.optString("msg"));
                    }
                }

                @Override
                public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                    ToastUtils.showShortSafe("获取验证码失败");
                    // CountDownTimer.cancel does not call onFinish, so it is called directly to
                    // unlock the button at once.
                    timeCount.cancel();
                    timeCount.onFinish();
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
