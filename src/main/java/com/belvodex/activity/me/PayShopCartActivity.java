/*
 * Runs a payment step for an order with ButterKnife-bound views. It shows the amount from the
 * intent and requires a typed SMS code equal to the one the server returned. For payCode 24, it
 * checks the pay password through HttpUtils.verifyCondition and then posts cartSjPay with the
 * coupon fixed at "0". The radio group maps its one handled button to 24, which is also the
 * default, and TimeCount locks the get-code button for 60 seconds after each request.
 */
package com.belvodex.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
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
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.utils.Log;

import org.json.JSONObject;

/**
 * The radio group reports selection changes through onCheckedChanged, which keeps payCode in step
 * with the checked button.
 */
public class PayShopCartActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * The bound views are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.tv_non_payment)
    TextView tvNonPayment;
    @BindView(R.id.btn_pay_way_1)
    RadioButton btnPayWay1;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private IWXAPI api = null;
    public static final String ORDER_DATA = "order_data";
    public static int ERRCODE = 0;
    /**
     * 24 is both the default and the only code that leads to a request when submit is pressed.
     */
    private int payCode = 24;
    private String orderId = null;
    private String orderAmount = null;
    private HttpRequest httpRequest = null;
    private TimeCount timeCount;
    /**
     * Set only after the server confirms the send. Empty input is refused before the comparison,
     * so submit cannot pass until then.
     */
    private String phoneCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_pay);
        // Binding has to come before initData, which writes to tvNonPayment, titleView and
        // radioGroup.
        ButterKnife.bind(this);
        // 60000 ms in 1000 ms steps. The timer must exist before getAuthCode and onDestroy use it.
        timeCount=new TimeCount(60000,1000);
        initData();
    }

    @Override
    protected void onDestroy() {
        timeCount.cancel();
        super.onDestroy();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        orderId = getIntent().getStringExtra("order_id");
        orderAmount = getIntent().getStringExtra("order_amount");
        tvNonPayment.setText("" + orderAmount);
        titleView.setTitleText("支付");
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * One handler serves both buttons and branches on the view id.
     */
    @OnClick({R.id.btn_submit, R.id.btn_get_auth_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // An empty code and a mismatch with phoneCode each return before any request is
                // sent.
                if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
                    ToastUtils.showShortSafe("请输入验证码");
                    return;
                }
                if (!etAuthCode.getText().toString().equals(phoneCode)) {
                    ToastUtils.showShortSafe("验证码错误");
                    return;
                }
                if (payCode == 24) {
                    // payByAppMoney runs only when verifyCondition calls back verifyPayPwdSuccess.
                    HttpUtils.verifyCondition(this, btnSubmit.getRootView(), new OnVerifyPayPwd() {
                        @Override
                        public void verifyPayPwdSuccess() {
                            payByAppMoney();
                        }
                    });
                }
                break;
            case R.id.btn_get_auth_code:
                // Sends a new code request, subject to the phone-length check in getAuthCode.
                getAuthCode();
                break;
        }
    }

    //微信支付
    private void payByWeChat() {
        httpRequest.cartSjPay(orderId, "0", payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                Log.e("微信支付返回值", "" + result);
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
        // Only btn_pay_way_1 is mapped. Any other checked id leaves payCode unchanged.
        switch (checkedId) {
            case R.id.btn_pay_way_1:
                payCode = 24;
                break;
        }
    }

    private void payByAppMoney() {
        // A local instance that hides the field for this request.
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.cartSjPay(orderId, "0", payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Any success response shows the success dialog. Confirming it opens OrderActivity
                // and closes this screen.
                new ZQShowView(PayShopCartActivity.this).setText("支付成功！")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                IntentUtils.toActivity(PayShopCartActivity.this, OrderActivity.class);
                                finish();
                            }
                        }).show();
            }

            @Override
            public void handleFail(JSONObject result) {
                // No listener is attached, so the user stays here and can submit again.
                new ZQShowView(PayShopCartActivity.this).setText("支付失败！").show();

            }
        });
    }

    // 支付宝支付
    private void alipay() {
        httpRequest.cartSjPay(orderId, "0", payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Submit stays disabled while Alipay runs. It is re-enabled on failure or when the
                // success dialog is confirmed.
                btnSubmit.setEnabled(false);
                new AliPayThread(PayShopCartActivity.this, result.optString("result"), new AlipayHander(new OnAlipayListener() {
                    @Override
                    public void onSuccess(PayResult payResult) {
                        httpRequest.cartSjPaySuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                            @Override
                            public void handleSuccess(JSONObject result) {
                                new ZQShowView(PayShopCartActivity.this).setText("支付成功！")
                                        .setOkListener(new OnOkListener() {
                                            @Override
                                            public void onOk() {
                                                btnSubmit.setEnabled(true);
                                                IntentUtils.toActivity(PayShopCartActivity.this, OrderActivity.class);
                                                finish();
                                            }
                                        }).show();
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        btnSubmit.setEnabled(true);
                    }
                })).start();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // The stored phone must be exactly 11 characters. Otherwise only a prompt is shown and no
        // countdown starts.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
        } else {
            // Starting the countdown first locks the button before the network reply arrives.
            timeCount.start();
            httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
                @Override
                public void onSuccess(int requestCode, JSONObject result) {
                    if (result.optString("status").equals("1")) {
                        ToastUtils.showShortSafe("发送成功");
                        // The server's "result" becomes the code that submit compares against. A
                        // non-"1" status leaves phoneCode unchanged.
                        phoneCode = result.optString("result");
                    } else {
                        ToastUtils.showShortSafe(result.optString("msg"));
                    }
                }

                @Override
                public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                    // cancel alone does not run onFinish, so it is called directly to make the
                    // button clickable again at once.
                    timeCount.cancel();
                    timeCount.onFinish();
                    ToastUtils.showShortSafe("获取验证码失败");
                }

                @Override
                public void onCancelled(int requestCode, org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished(int requestCode) {

                }
            });
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(getColor(R.color.ThemeColor));
            btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetAuthCode.setClickable(false);
            // Integer division of the remaining milliseconds; for example, 42800 shows "42秒".
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }
}
