/*
 * Runs the payment step for a cart order. It reads the order id and amount from the launching
 * intent and lets the user pick a payment method, which sets payCode. Before posting cartSjPay
 * with the order, the chosen coupon and payCode, it requires a typed SMS code equal to the one the
 * server returned. Alipay results come back through AliPayThread callbacks and are then reported
 * to the server. WeChat requests go out through IWXAPI, and their outcome is read later in
 * onResume from the static ERRCODE. The fields payCode, selYhq, phoneCode and timeCount are shared
 * by the click handlers and the network callbacks.
 */
package com.belvodex.activity.me;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.belvodex.R;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.constant.Constant;
import com.belvodex.databinding.ActivityPayXsBinding;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.Log;

import org.json.JSONObject;

public class PayShopCart2Activity extends AppCompatActivity {

    public static final String ORDER_DATA = "order_data";
    /**
     * Static, so it outlives any one instance and can be written from outside the activity.
     * onResume maps it as follows: 0 shows success, -1 and -2 show a cancel toast, and -3 shows a
     * failure dialog. Any other value, such as the -4 that initData and onResume store, shows
     * nothing.
     */
    public static int ERRCODE = 0;
    private TimeCount timeCount;
    private ActivityPayXsBinding bindingView = null;
    /**
     * Starts at 1, so a submit without tapping any method takes the alipay() branch. Values 21, 22
     * and 25 go through the pay-password check to payByAppMoney, and 2 goes to payByWeChat. The
     * value is sent to the server unchanged.
     */
    private int payCode = 1;
    private String orderId = null;
    private String orderAmount = null;
    private HttpRequest httpRequest = null;
    /**
     * Stays null until the coupon picker returns a value. Each cartSjPay call sends "0" in its
     * place while it is null.
     */
    private String selYhq = null;
    private IWXAPI api = null;
    /**
     * Filled only when the server reports a successful send. Empty input is rejected before the
     * comparison, so no typed code can pass before that point.
     */
    private String phoneCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_pay_xs);
        initData();
        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 257 is the same request code used when the coupon picker is started. A null data intent
        // leaves any earlier selection in place.
        if (requestCode == 257 && data != null) {
            selYhq = data.getStringExtra("selStr");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks, which would otherwise keep writing to the views of a destroyed
        // activity.
        timeCount.cancel();
        super.onDestroy();
    }

    private void initData() {
        // 60000 ms in 1000 ms steps drives the label and clickability of the get-code button.
        timeCount = new TimeCount(60000, 1000);
        // If ERRCODE still held 0 from its initializer or from an earlier payment, the onResume
        // that follows onCreate would show the success dialog. Storing -4 keeps that first resume
        // silent.
        ERRCODE = -4;
        // The API has to be registered with the app id before any sendReq in payByWeChat or
        // payByAppMoney.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.WX_APP_ID);
        httpRequest = new HttpRequest(this);
        orderId = getIntent().getStringExtra("order_id");
        orderAmount = getIntent().getStringExtra("order_amount");
        // Concatenating with an empty string shows the text "null" when the intent has no
        // order_amount.
        bindingView.tvNonPayment.setText("" + orderAmount);
        bindingView.titleView.setTitleText("支付");
    }

    private void initEvent() {
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The checks run in order: empty input first, then a mismatch with phoneCode.
                // Either one returns before any payment request is sent.
                if (TextUtils.isEmpty(bindingView.etAuthCode.getText().toString())) {
                    ToastUtils.showShortSafe("请输入验证码");
                    return;
                }
                if (!bindingView.etAuthCode.getText().toString().equals(phoneCode)) {
                    ToastUtils.showShortSafe("验证码错误");
                    return;
                }
                // 支付宝支付
                if (payCode == 1) {
                    alipay();
                }
                // 余额支付
                else if (payCode == 21 || payCode == 22 || payCode == 25) {
                    // The payment request is sent only from verifyPayPwdSuccess, so nothing is
                    // posted until that callback fires.
                    HttpUtils.verifyCondition(PayShopCart2Activity.this, bindingView.btnSubmit.getRootView(), new OnVerifyPayPwd() {
                        @Override
                        public void verifyPayPwdSuccess() {
                            payByAppMoney();
                        }
                    });
                }
                // 微信支付
                else if (payCode == 2) {
                    payByWeChat();
                }
            }
        });

        // Each pay-way button only stores a code. The last one tapped is used at the next submit.
        bindingView.btnPayWay1.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                payCode = 1;
            }
        });
        bindingView.btnPayWay2.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                payCode = 2;
            }
        });
        bindingView.btnPayWay9.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                payCode = 25;
            }
        });
        bindingView.btnPayWay10.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                payCode = 21;
            }
        });
        bindingView.btnPayWay11.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                payCode = 22;
            }
        });
        bindingView.tvSelYhq.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(PayShopCart2Activity.this, ShopCarYhqSelActivity.class);
                // Forwards the cart data this activity received to the coupon picker. The picker's
                // choice comes back in onActivityResult.
                intent.putExtra("shopCarDatas", getIntent().getStringExtra("shopCarDatas"));
                startActivityForResult(intent, 257);
            }
        });
        // Repeat taps are held off by TimeCount, which makes this button unclickable on every
        // tick.
        bindingView.btnGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthCode();
            }
        });
    }

    // 微信支付
    private void payByWeChat() {
        // The response's "result" object carries the signed fields, which are copied one-to-one
        // into PayReq. The payment outcome is not handled here; it arrives through ERRCODE when
        // onResume runs.
        httpRequest.cartSjPay(orderId, selYhq == null ? "0" : selYhq, payCode, new HttpResultImpl() {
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

    //余额支付
    private void payByAppMoney() {
        // This local instance hides the field, so the storePaySuccess call below also goes through
        // it.
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.cartSjPay(orderId, selYhq == null ? "0" : selYhq, payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // When "zhzf" equals "1", the server message is shown and the user goes to
                // OrderActivity without any third-party step. Otherwise payCode decides the next
                // step.
                if (result.optString("zhzf").equals("1")) {
                    new ZQShowView(PayShopCart2Activity.this).setText(result.optString("msg"))
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    IntentUtils.toActivity(PayShopCart2Activity.this, OrderActivity.class);
                                    finish();
                                }
                            }).show();

                } else {
                    if (payCode == 21) {
                        // For code 21, the server's "result" string is handed to AliPayThread. On
                        // success, the Alipay response's total amount and out_trade_no are
                        // reported through storePaySuccess before the success dialog appears.
                        new AliPayThread(PayShopCart2Activity.this, result.optString("result"), new AlipayHander(new OnAlipayListener() {
                            @Override
                            public void onSuccess(PayResult payResult) {
                                httpRequest.storePaySuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                                    @Override
                                    public void handleSuccess(JSONObject result) {
                                        new ZQShowView(PayShopCart2Activity.this).setText("支付成功！")
                                                .setOkListener(new OnOkListener() {
                                                    @Override
                                                    public void onOk() {
                                                        IntentUtils.toActivity(PayShopCart2Activity.this, OrderActivity.class);
                                                        finish();
                                                    }
                                                }).show();
                                    }
                                });
                            }

                            @Override
                            public void onFailed() {

                            }
                        })).start();
                    } else if (payCode == 22) {
                        // For code 22, the same PayReq is built from the "result" object as in
                        // payByWeChat, and the outcome likewise arrives through ERRCODE.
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
                }
            }

            @Override
            public void handleFail(JSONObject result) {
                // The failure dialog has no listener, so the user stays on this screen and can
                // submit again.
                new ZQShowView(PayShopCart2Activity.this).setText("支付失败！").show();
            }
        });
    }

    // 支付宝支付
    private void alipay() {
        httpRequest.cartSjPay(orderId, selYhq == null ? "0" : selYhq, payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The server's "result" string drives AliPayThread. On success, the amount and
                // trade number are reported with cartSjPaySuccess, unlike storePaySuccess on the
                // balance path.
                new AliPayThread(PayShopCart2Activity.this, result.optString("result"), new AlipayHander(new OnAlipayListener() {
                    @Override
                    public void onSuccess(PayResult payResult) {
                        httpRequest.cartSjPaySuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                            @Override
                            public void handleSuccess(JSONObject result) {
                                new ZQShowView(PayShopCart2Activity.this).setText("支付成功！")
                                        .setOkListener(new OnOkListener() {
                                            @Override
                                            public void onOk() {
                                                IntentUtils.toActivity(PayShopCart2Activity.this, OrderActivity.class);
                                                finish();
                                            }
                                        }).show();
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


    /**
     * 微信支付的回调
     */
    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the WeChat app, so the value last stored
        // in ERRCODE decides what is shown.
        if (ERRCODE == 0) {
            new ZQShowView(this).setText("支付成功！")
                    .setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            IntentUtils.toActivity(PayShopCart2Activity.this, OrderActivity.class);
                            finish();
                        }
                    }).show();
        } else if (ERRCODE == -1) {
            // -1 and -2 produce the same cancel toast.
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -2) {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -3) {
            // The dialog is cancelable, so dismissing it by any means, back key included, finishes
            // the activity through the dismiss listener.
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
        // Resetting here stops the same outcome from being shown again on the next resume.
        ERRCODE = -4;
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // The stored phone must be exactly 11 characters. Otherwise a prompt is shown and neither
        // the countdown nor the request starts.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
        } else {
            // The countdown starts before the request, so the button locks right away rather than
            // after the reply.
            timeCount.start();
            httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
                @Override
                public void onSuccess(int requestCode, JSONObject result) {
                    if (result.optString("status").equals("1")) {
                        ToastUtils.showShortSafe("发送成功");
                        // The code from "result" becomes the value submit compares against. When
                        // status is not "1", phoneCode keeps its previous value.
                        phoneCode = result.optString("result");
                    } else {
                        ToastUtils.showShortSafe(result.optString("msg"));
                    }
                }

                @Override
                public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                    // CountDownTimer.cancel does not call onFinish, so it is called directly to
                    // restore the button at once.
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

    /**
     * Inner class, so its callbacks can reach bindingView and getColor of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            bindingView.btnGetAuthCode.setText("重新获取");
            bindingView.btnGetAuthCode.setBackgroundColor(getColor(R.color.ThemeColor));
            bindingView.btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bindingView.btnGetAuthCode.setClickable(false);
            // Integer division truncates the remaining time; for example, 42800 ms left shows
            // "42秒".
            bindingView.btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            bindingView.btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }

}
