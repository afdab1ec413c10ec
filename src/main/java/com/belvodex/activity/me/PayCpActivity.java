/*
 * Runs the payment screen for a merchant order. It reads the order id and amount from the
 * launching intent, lets the user choose a payment channel with radio buttons that set payCode,
 * and only pays once the entered SMS code matches the one the server returned. Each channel first
 * submits the order to the server through businessPays. From there, Alipay runs a background
 * payment thread and reports success back to the server, WeChat hands a signed request to the
 * WeChat app, and balance payment first asks for the pay password. A successful payment on any
 * channel ends in zhifu, which issues the ticket. The static ERRCODE carries the WeChat outcome
 * and is read and reset in onResume.
 */
package com.belvodex.activity.me;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.constant.Constant;
import com.belvodex.customeviews.ClearEditText;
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
 * 商家-支付
 */
public class PayCpActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.btn_pay_way_1)
    RadioButton btnPayWay1;
    @BindView(R.id.btn_pay_way_2)
    RadioButton btnPayWay2;
    @BindView(R.id.btn_pay_way_3)
    RadioButton btnPayWay3;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_non_payment)
    TextView tvNonPayment;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    //默认的支付方式
    private int payCode = 1;
    /**
     * Order id from the "orderid" intent extra; every server call on this screen is keyed by it.
     */
    private String orderid = "";
    /**
     * Amount text from the "zhongjia" intent extra, shown as-is in tvNonPayment.
     */
    private String zhongjia = "";
    private HttpRequest httpRequest = null;
    private IWXAPI api = null;
    //错误码
    public static int ERRCODE = 0;
    /**
     * The verification code the server sent back. Submission is compared against it, so until a
     * code is fetched, any non-empty input is rejected as wrong.
     */
    private String phoneCode = "";
    private TimeCount timeCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_pay_cp);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        // timeCount is created in initData during onCreate, so it exists by the time the activity
        // is destroyed. Cancelling stops pending ticks from touching the button after the screen
        // is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * Sets up the timer, result code, WeChat API, default channel and order data. It runs from
     * onCreate, before the first onResume.
     */
    private void initData() {
        // A 60-second countdown that ticks once per second, used to lock the get-code button.
        timeCount = new TimeCount(60000, 1000);
        //初始化为-4，表示还没有支付结果
        ERRCODE = -4;
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.WX_APP_ID);
        // The change listener is attached only later, so this initial check does not call
        // onCheckedChanged; payCode keeps its initial value of 1, which matches this button.
        btnPayWay1.setChecked(true);
        btnPayWay1.performClick();
        httpRequest = new HttpRequest(this);
        orderid = getIntent().getStringExtra("orderid");
        zhongjia = getIntent().getStringExtra("zhongjia");
        titleView.setTitleText("支付");
        radioGroup.setOnCheckedChangeListener(this);
        tvNonPayment.setText(zhongjia);
    }

    @OnClick({R.id.btn_submit, R.id.btn_get_auth_code, R.id.btn_submit_quxiao})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_submit:
                // Identity verification comes first. The break skips all payment checks, and
                // confirming the dialog opens MeInfoActivity.
                if (!SPUtils.getIsIdentityVerify()) {
                    new ZQShowView(PayCpActivity.this).setText("请先进行实名认证").setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            Intent intent = new Intent(PayCpActivity.this, MeInfoActivity.class);
                            startActivity(intent);
                        }
                    }).show();
                    break;
                }

                if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
                    ToastUtils.showShortSafe("请输入验证码");
                } else if (!etAuthCode.getText().toString().equals(phoneCode)) {
                    ToastUtils.showShortSafe("验证码错误");
                } else {

                    // Channel codes from onCheckedChanged: 1 is Alipay, 2 is WeChat, and 3 or 4
                    // pay from the app balance after the pay-password check succeeds.
                    if (payCode == 1) {
                        alipay();
                    } else if (payCode == 3 || payCode == 4) {
                        HttpUtils.verifyCondition(PayCpActivity.this, btnPayWay1.getRootView(), new OnVerifyPayPwd() {
                            @Override
                            public void verifyPayPwdSuccess() {
                                payByAppMoney();
                            }
                        });


                    } else if (payCode == 2) {
                        payByWeChat();
                    }
                }
                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_submit_quxiao:
                // Cancels the order on the server. Confirming the success dialog opens the order
                // list and closes this screen.
                httpRequest.CpcancelOrder(orderid, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        new ZQShowView(PayCpActivity.this).setText("取消成功！").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                IntentUtils.toActivity(PayCpActivity.this, CpOrderActivity.class);
                                finish();
                            }
                        }).show();
                    }
                });
                break;
        }
    }

    /**
     * Submits the order with payCode 2. The server reply's "result" object supplies every PayReq
     * field by its lowercase key, and a missing key becomes an empty string through optString. The
     * payment outcome is not handled here; onResume reads it from ERRCODE.
     */
    private void payByWeChat() {
        httpRequest.businessPays(orderid, payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {

                Log.e("微信支付返回值", result + "");
                JSONObject bm = result.optJSONObject("result");
                PayReq payReq = new PayReq();

                payReq.appId = bm.optString("appid");

                payReq.partnerId = bm.optString("partnerid");

                payReq.prepayId = bm.optString("prepayid");

                payReq.nonceStr = bm.optString("noncestr");

                payReq.timeStamp = bm.optString("timestamp");

                payReq.packageValue = bm.optString("package");

                payReq.sign = bm.optString("sign");

                api.sendReq(payReq);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.btn_pay_way_1:
                payCode = 1;
                break;
            case R.id.btn_pay_way_2:
                payCode = 2;
                break;
            case R.id.btn_pay_way_3:
                payCode = 3;
                break;
            case R.id.btn_pay_way_4://App零钱支付
                payCode = 4;
                break;
            default:
                break;
        }
    }

    /**
     * Balance payment has no third-party step: once the server accepts the order, zhifu issues the
     * ticket directly.
     */
    private void payByAppMoney() {
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.businessPays(orderid, payCode, new HttpResultImpl() { //首先调用地接口我们自己服务器提交订单信息
            @Override
            public void handleSuccess(JSONObject result) {
                zhifu();
            }
        });
    }

    private void alipay() {
        //调用支付宝之前，先同自己的服务器提交订单信息，拿到自己服务器返回的支付信息，
        //然后再去支付宝付款
        httpRequest.businessPays(orderid, payCode, new HttpResultImpl() { //首先调用地接口我们自己服务器提交订单信息
            @Override
            public void handleSuccess(JSONObject result) {
                //将自己的服务器返回的信息传给支付宝线程，支付结果通过回调返回
                AliPayThread aliPayThread = new AliPayThread(PayCpActivity.this, result.optString("result"), new AlipayHander(new OnAlipayListener() {
                    @Override
                    public void onSuccess(PayResult result) {
                        //支付成功之后通知自己的服务器支付成功
                        httpRequest.storePaySuccesss(result.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), result.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                            @Override
                            public void handleSuccess(JSONObject result) {
                                android.util.Log.e("确认支付的返回值", result + "");
                                zhifu();
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        //支付失败
                    }
                }));
                aliPayThread.start();
            }
        });


    }

    /**
     * The last step of every payment path: asks the server to issue the ticket for the order, then
     * closes the screen once the user confirms the success dialog.
     */
    private void zhifu() {
        httpRequest.Ticketing(orderid, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                new ZQShowView(PayCpActivity.this).setText("支付成功").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        PayCpActivity.this.finish();
                    }
                }).show();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        // 0 means success and goes on to ticketing. -1 and -2 only show a cancelled toast. -3
        // shows a failure dialog that closes the screen when dismissed. Any other value, including
        // -4, does nothing.
        if (ERRCODE == 0) {//微信支付成功
            zhifu();
        } else if (ERRCODE == -1) {
            // App显示错误原因
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -2) {
            android.util.Log.e("11111111111111111111", "111111111");
            // App显示错误原因
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -3) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("支付失败");
            builder.setCancelable(true);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            builder.show();
        }
        ERRCODE = -4;
    }

    private void getAuthCode() {
        // The stored phone number must be exactly 11 characters long before a code can be
        // requested.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
        } else {
            // The countdown starts before the request is sent, so the button is locked at once and
            // cannot fire a second request while the first is in flight.
            timeCount.start();

            httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
                @Override
                public void onSuccess(int requestCode, JSONObject result) {
                    LogUtils.e(result.optString("status"));
                    // status is compared as the string "1"; any other status shows the server's
                    // msg and keeps the previous phoneCode.
                    if (result.optString("status").equals("1")) {
                        ToastUtils.showShortSafe("发送成功");
                        phoneCode = result.optString("result");
                    } else {
                        ToastUtils.showShortSafe(result.optString("msg"));
                    }

                }

                @Override
                public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                    ToastUtils.showShortSafe("获取验证码失败");
                    // CountDownTimer.cancel does not call onFinish, so it is called directly to
                    // unlock the button and restore its text.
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

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btnGetAuthCode.setText("重新获取");
            // Restores the theme color and makes the button clickable again after the 60 seconds
            // run out or a request fails.
            btnGetAuthCode.setBackgroundColor(getColor(R.color.ThemeColor));
            btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnGetAuthCode.setClickable(false);
            // Whole seconds left, rounded down: 59500 ms gives 59500 / 1000 = 59, shown as "59秒".
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }
}
