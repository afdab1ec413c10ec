/*
 * Lets the user pay for an order passed in the launching intent, by Alipay, by WeChat, or by one
 * of four codes that go through a verification step first. The user picks a payment code and may
 * pick a coupon from DJQActivity. The user must also request an SMS code, and the text they type
 * must match the code the server returned. Submit then sends the order id, the coupon id and
 * payCode to businessPay. Alipay results come back through AlipayHander callbacks, and WeChat
 * results come back through the static ERRCODE, which onResume reads. Fields shared across these
 * steps are orderData, wddjqData, payCode, phoneCode and timeCount.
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
import com.belvodex.activity.me.djq.DJQActivity;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.constant.Constant;
import com.belvodex.databinding.ActivityPayXsBinding;
import com.belvodex.entity.OrderData;
import com.belvodex.entity.WDDJQData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.ZQShowView;
import com.smile.zqdialog.OnOkListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.Log;

import org.json.JSONObject;

public class PayXsActivity extends AppCompatActivity
{
    /**
     * Holds the last WeChat payment result for onResume: 0 is success, -1 and -2 are cancel, -3 is
     * failure. -4 means nothing is pending, and any other value is ignored. It is public static,
     * so code outside this instance can set it before the activity resumes.
     */
    public static int ERRCODE = 0;
    /**
     * Intent key for the OrderData extra; initData reads the same literal "order_data".
     */
    public static final String ORDER_DATAS = "order_data";
    // 倒计时计时器
    private TimeCount       timeCount;
    /**
     * WeChat API handle, created and registered with Constant.WX_APP_ID in initData before any
     * PayReq is sent.
     */
    private IWXAPI          api         = null;
    // view绑定ViewDataBinding
    private ActivityPayXsBinding bindingView = null;
    // 订单支付类型:1、支付宝 2、微信
    private int      payCode   = 1;
    /**
     * Order being paid, taken from the intent in initData; initData and initViews dereference it
     * straight away, so the extra must be present.
     */
    private OrderData  orderData = null;
    private HttpRequest httpRequest = null;
    /**
     * Chosen coupon, or null when none is chosen; businessPay then receives "0" as the coupon id.
     */
    private WDDJQData wddjqData = null;
    /**
     * SMS code returned by the server in getAuthCode; stays empty until a send succeeds, so submit
     * fails unless the typed code matches a received one.
     */
    private String phoneCode = "";

    /**
     * Binds the layout first, because initData, initViews and initEvent all reach views through
     * bindingView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_pay_xs);
        initData();
        initViews();
        initEvent();
    }

    /**
     * Receives the coupon picked in DJQActivity; a null data Intent, as when the picker is left
     * without a result, keeps the previous coupon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
        {
            if (requestCode == 257)
            {
                // Replaces any earlier coupon. The label shows the coupon's condition value; for
                // example, a condition of 20 shows 已选择20元优惠券.
                wddjqData = (WDDJQData) data.getSerializableExtra("yhq");
                bindingView.tvSelYhq.setText(new StringBuffer("已选择").append(wddjqData.getCondition()).append("元优惠券"));
            }
        }
    }

    /**
     * Sets up state the other methods depend on: the 60-second timer, the WeChat handle, the
     * request helper, the order and an optional preselected coupon.
     */
    private void initData()
    {
        timeCount = new TimeCount(60000, 1000);
        // Clears any stale result so the first onResume triggers no payment message.
        ERRCODE = -4;
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.WX_APP_ID);
        httpRequest = new HttpRequest();
        orderData = (OrderData) getIntent().getSerializableExtra("order_data");
        // A coupon can already arrive with the intent; if it is absent this stays null until the
        // picker returns one.
        wddjqData = (WDDJQData) getIntent().getSerializableExtra("yhq");
        LogUtils.e(orderData.getOrder_id());
        LogUtils.e(orderData.getGoods_price());
    }

    private void initViews()
    {
        bindingView.titleView.setTitleText("支付");
        // Shows the order's total amount as the amount to pay.
        bindingView.tvNonPayment.setText(orderData.getTotal_amount());
    }

    /**
     * Wires the payment-mode buttons, the coupon picker, the SMS button and submit. Each mode
     * button only sets payCode; nothing is sent until submit.
     */
    private void initEvent()
    {
        // 支付宝支付
        bindingView.btnPayWay1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                payCode = 1;
            }
        });
        // 微信支付
        bindingView.btnPayWay2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                payCode = 2;
            }
        });
        // The four codes 21, 22, 25 and 26 share the verification branch on submit. payByAppMoney
        // then treats 21 as Alipay and 22 as WeChat.
        bindingView.btnPayWay10.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                payCode = 21;
            }
        });
        bindingView.btnPayWay11.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                payCode = 22;
            }
        });

        bindingView.btnPayWay9.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                payCode = 25;
            }
        });
        bindingView.btnPayWay12.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                payCode = 26;
            }
        });
        // 点击确认事件
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Submit checks run in order: code entered, code matches phoneCode, then dispatch
                // by payCode.
                if (TextUtils.isEmpty(bindingView.etAuthCode.getText().toString())) {
                    ToastUtils.showShortSafe("请输入验证码");
                    return;
                }
                if(!bindingView.etAuthCode.getText().toString().equals(phoneCode)){
                    ToastUtils.showShortSafe("验证码错误");
                    return;
                }
                if (payCode == 1)
                {
                    alipay();
                }else if(payCode == 21 || payCode == 22 || payCode ==25||payCode ==26){
                    // These codes pay only after verifyCondition calls verifyPayPwdSuccess; if
                    // that callback never fires, no payment request is made.
                    HttpUtils.verifyCondition(PayXsActivity.this,bindingView.btnPayWay1.getRootView(), new OnVerifyPayPwd() {
                        @Override
                        public void verifyPayPwdSuccess()
                        {
                            payByAppMoney();
                        }
                    });
                } else
                {
                    // Only code 2 reaches WeChat here; any other code leaves submit with no
                    // action.
                    if (payCode == 2) payByWeChat();
                }
            }
        });
        bindingView.tvSelYhq.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Opens the coupon list in selection mode, filtered by the goodsId from this
                // activity's own intent; request code 257 ties the reply to onActivityResult.
                Intent intent = new Intent(PayXsActivity.this, DJQActivity.class);
                intent.putExtra("beChooser",true);
                intent.putExtra("goodsId",getIntent().getStringExtra("goodsId"));
                startActivityForResult(intent,257);
            }
        });
        // 获取验证码
        bindingView.btnGetAuthCode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getAuthCode();
            }
        });
    }

    // 微信支付
    private void payByWeChat()
    {
        // Asks the server to prepare a WeChat payment for this order. A missing coupon is sent as
        // "0".
        httpRequest.businessPay(orderData.getOrder_id(), wddjqData == null ? "0" : wddjqData.getId(), payCode, new HttpResultImpl()
        {
            @Override
            public void handleSuccess(JSONObject result)
            {
                Log.e("微信支付返回值", "" + result);
                // Copies the server's signed fields from the result object one-to-one into a
                // PayReq. The outcome returns later through ERRCODE and onResume, not through this
                // callback.
                JSONObject bm = result.optJSONObject("result");
                PayReq payReq = new PayReq(); //向微信支付发送请求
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

    /**
     * Pays with one of codes 21, 22, 25 or 26 after verification. It uses a local HttpRequest
     * built with this activity, and the nested storePaySuccess call uses that same instance.
     */
    private void payByAppMoney()
    {
        // 余额支付
        final HttpRequest httpRequest = new HttpRequest(PayXsActivity.this);
        httpRequest.businessPay(orderData.getOrder_id(),wddjqData==null?"0":wddjqData.getId(), payCode, new HttpResultImpl()
        {
            @Override
            public void handleSuccess(JSONObject result)
            {
                // Any zhzf value other than "1" falls through to the payCode checks; for codes 25
                // and 26 that means nothing more happens in this callback.
                if(result.optString("zhzf").equals("1")){//全额抵扣完成
                    new ZQShowView(PayXsActivity.this).setText(result.optString("msg")).setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            IntentUtils.toActivity(PayXsActivity.this, OrderActivity.class);
                            finish();
                        }
                    }).show();
                }else if (payCode == 21)
                {
                    // Code 21 runs the same Alipay flow as alipay(), using the order string in
                    // result. It reports to the server through storePaySuccess before showing a
                    // fixed success text.
                    new AliPayThread(PayXsActivity.this, result.optString("result"), new AlipayHander(new OnAlipayListener()
                    {
                        @Override
                        public void onSuccess(PayResult data)
                        {
                            // Passes the amount and trade number from Alipay's response to the
                            // server, so the server records this payment.
                            httpRequest.storePaySuccess(data.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), data.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                                @Override
                                public void handleSuccess(JSONObject result) {
                                    new ZQShowView(PayXsActivity.this).setText("支付成功！").setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            IntentUtils.toActivity(PayXsActivity.this, OrderActivity.class);
                                            finish();
                                        }
                                    }).show();
                                }
                            });
                        }

                        @Override
                        public void onFailed()
                        {
                        }
                    })).start();
                } else if (payCode == 22){

                    // Code 22 builds the same PayReq as payByWeChat; its result likewise arrives
                    // through ERRCODE in onResume.
                    Log.e("微信支付返回值", "" + result);
                    JSONObject bm = result.optJSONObject("result");
                    PayReq payReq = new PayReq(); //向微信支付发送请求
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
        });
    }

    // 支付宝支付
    private void alipay()
    {
        // Gets a signed Alipay order string from the server in result, then runs the payment on an
        // AliPayThread. AlipayHander delivers the outcome to the listener.
        httpRequest.businessPay(orderData.getOrder_id(), wddjqData == null ? "0" : wddjqData.getId(), payCode, new HttpResultImpl()
        {
            @Override
            public void handleSuccess(JSONObject result)
            {
                new AliPayThread(PayXsActivity.this, result.optString("result"), new AlipayHander(new OnAlipayListener()
                {
                    @Override
                    public void onSuccess(PayResult data)
                    {
                        // 支付宝支付成功之后，回调接口，通知服务器支付成功
                        httpRequest.storePaySuccess(data.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), data.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl()
                        {
                            @Override
                            public void handleSuccess(JSONObject result)
                            {
                                new ZQShowView(PayXsActivity.this).setText(result.optString("msg")).setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        IntentUtils.toActivity(PayXsActivity.this, OrderActivity.class);
                                        finish();
                                    }
                                }).show();
                            }
                        });
                    }

                    @Override
                    public void onFailed()
                    {
                    }
                })).start();
            }
        });
    }


    @SuppressLint("NewApi")
    @Override
    protected void onResume()
    {
        super.onResume();
        // Checks the result left by a WeChat payment. The -4 reset at the end makes each result
        // act once; for example, a 0 shows 付款成功, then later resumes do nothing.
        if (ERRCODE == 0)
        {
            paySuccess();
        } else if (ERRCODE == -1)
        {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -2)
        {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -3)
        {
            // A failed payment shows a dialog, and closing it in any way finishes the activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("支付失败");
            builder.setCancelable(true);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialogInterface)
                {
                    finish();
                }
            });
            builder.show();
        }
        ERRCODE = -4;
    }

    @Override
    protected void onDestroy()
    {
        // Stops the countdown so its ticks cannot touch views after the activity is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    // 支付成功回调
    private void paySuccess()
    {
        // Confirming the success dialog opens the order list and closes this page.
        new ZQShowView(this).setText("付款成功").setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                IntentUtils.toActivity(PayXsActivity.this, OrderActivity.class);
                finish();
            }
        }).show();

    }

    // 获取验证码
    private void getAuthCode()
    {
        // Requires a stored phone number of exactly 11 characters before sending; shorter or
        // longer values stop here without starting the timer.
        if(SPUtils.share().getString("phone").length()!=11){
            ToastUtils.showShortSafe("请获取手机号");
            return;
        }
        // The countdown starts before the request returns, which disables the button during the
        // wait.
        timeCount.start();
        httpRequest.getPhoneCode(SPUtils.share().getString("phone"),1, new HttpResult()
        {
            @Override
            public void onSuccess(int code, JSONObject result)
            {
                // Only status "1" stores the code; otherwise the server's msg is shown and
                // phoneCode keeps its earlier value.
                if(result.optString("status").equals("1")) {
                    ToastUtils.showShortSafe("发送成功");
                    phoneCode = result.optString("result");
                }else{
                    ToastUtils.showShortSafe(result.optString("msg"));
                }
            }

            @Override
            public void onError(int code, Throwable ex, boolean isOnCallback)
            {
                // cancel() alone does not call onFinish, so the explicit call re-enables the
                // button at once after a network error.
                timeCount.cancel();
                timeCount.onFinish();
                ToastUtils.showShortSafe("验证码获取失败");
            }

            @Override
            public void onCancelled(int code, org.xutils.common.Callback.CancelledException cex)
            {

            }

            @Override
            public void onFinished(int code)
            {

            }
        });

    }

    /**
     * Inner class driving the SMS button's 60-second lockout. It updates bindingView, so it relies
     * on the activity's bound views.
     */
    class TimeCount extends CountDownTimer
    {
        public TimeCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish()
        {// 计时完毕时触发
            // Restores the button after the countdown: theme colour, clickable, and retry text.
            bindingView.btnGetAuthCode.setText("重新获取");
            bindingView.btnGetAuthCode.setBackgroundColor(getColor(R.color.ThemeColor));
            bindingView.btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {// 计时过程显示
            bindingView.btnGetAuthCode.setClickable(false);
            // Integer division drops the fraction; for example, 42500 ms remaining shows 42秒.
            bindingView.btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            bindingView.btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }

    }
}
