/*
 * Buys or exchanges through a chosen payment method: the user enters an amount and an SMS code,
 * and the converted value appears beside the amount using a rate loaded from the server. onCreate
 * runs initData (timer, WeChat API, request objects, Alipay preselected), then initEvent, then
 * loadData, which fills in the rate, the fee note and the chain address. Submit checks the typed
 * code against phoneCode, which the send-code response filled in, and then calls goumai; types 3
 * and 5 first pass a pay-password check. The buy response opens Alipay for type 1, sends a WeChat
 * request for type 2, or closes the screen for 3 and 5. The WeChat result comes back through the
 * static ERRCODE, which onResume reads and then resets to -4.
 */
package com.belvodex.activity.me;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.belvodex.R;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.constant.Constant;
import com.belvodex.databinding.AntivityShellChainRechargeBinding;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.Log;

import java.math.BigDecimal;

import org.json.JSONObject;
import org.xutils.common.Callback;

//币链兑换
public class ShellChainRechargeActivity extends AppCompatActivity {
    AntivityShellChainRechargeBinding bindingView = null;
    private HttpRequest httpRequest = null;//请求网络
    private HttpRequest httpRequests = null;
    /**
     * Payment code: "1" Alipay, "2" WeChat, "3" for lyJinbei and "5" for lyHuokuan; the submit and
     * goumai branches match on these same strings.
     */
    private String type = "1";    //区分是微信支付还是支付宝
    private IWXAPI api = null;//微信
    private TimeCount timeCount;
    /**
     * Holds the code returned by the server. While it is empty, submit can never pass, because an
     * empty typed code is rejected first.
     */
    private String phoneCode="";
    /**
     * onResume reads this as 0 = done, -1 or -2 = cancelled, -3 = failed, and -4 = no result yet.
     * initData sets -4 before the first onResume, so opening the screen triggers nothing.
     */
    public static int ERRCODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.antivity_shell_chain_recharge);
        initData();
        initEvent();
        loadData();
    }

    private void initData() {
        // 120 seconds with one tick per second; each tick shows the seconds left on the code
        // button.
        timeCount =new TimeCount(120000,1000);
        ERRCODE=-4;
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.WX_APP_ID);
        // httpRequests is built with the activity and is used only by goumai; httpRequest is used
        // for the info and code requests.
        httpRequests = new HttpRequest(this);
        httpRequest = new HttpRequest();
        // Matches the default type "1" so the UI and the request agree from the start.
        bindingView.lyZhifubao.setSelected(true);

    }

    private void initEvent() {
        //获取验证码
        bindingView.btnGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthCode();
            }
        });
        //选择支付宝
        bindingView.lyZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selector sets type and marks only its own row as selected, so exactly one
                // method looks chosen.
                type = "1";
                bindingView.lyZhifubao.setSelected(true);
                bindingView.lyWeixin.setSelected(false);
                bindingView.lyHuokuan.setSelected(false);
                bindingView.lyJinbei.setSelected(false);
            }
        });
        //选择微信
        bindingView.lyWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                bindingView.lyZhifubao.setSelected(false);
                bindingView.lyWeixin.setSelected(true);
                bindingView.lyHuokuan.setSelected(false);
                bindingView.lyJinbei.setSelected(false);
            }
        });
        //选择货款
        bindingView.lyHuokuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "5";
                bindingView.lyZhifubao.setSelected(false);
                bindingView.lyWeixin.setSelected(false);
                bindingView.lyHuokuan.setSelected(true);
                bindingView.lyJinbei.setSelected(false);
            }
        });
        //选择金贝
        bindingView.lyJinbei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "3";
                bindingView.lyZhifubao.setSelected(false);
                bindingView.lyWeixin.setSelected(false);
                bindingView.lyHuokuan.setSelected(false);
                bindingView.lyJinbei.setSelected(true);
            }
        });
        bindingView.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of checks: a code must be present, then it must equal phoneCode, and only
                // then does type pick the payment path.
                if (TextUtils.isEmpty(bindingView.etAuthCode.getText())) {
                    ToastUtils.showShortSafe("请输入验证码");

                } else {
                    if (!bindingView.etAuthCode.getText().toString().equals(phoneCode)) {
                        ToastUtils.showShortSafe("验证码错误");
                        return;
                    }else {
                        if (type.equals("1")) {//支付宝
                            goumai();
                        }else if (type.equals("3")||type.equals("5")){
                            // For 3 and 5 the purchase runs only from the success callback of the
                            // pay-password check; if the check fails, nothing is sent.
                            HttpUtils.verifyCondition(ShellChainRechargeActivity.this, bindingView.lyZhifubao.getRootView(),new OnVerifyPayPwd() {
                                @Override
                                public void verifyPayPwdSuccess() {
                                    goumai();
                                }
                            });

                        }else if (type.equals("2")) {   //微信支付
                            goumai();
                        }

                    }
                }
            }
        });
        bindingView.etGoumaiJine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start,  int before,  int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Converts amount / rate, rounded half-up to 4 places; e.g. rate 3 and amount 10
                // give 3.3333. An empty rate copies the amount unchanged, and an empty amount
                // leaves the field as it was.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (bindingView.tvZhishu.getText().toString().equals("")){
                        bindingView.etShopName.setText(s.toString());
                    }else {
                        try {
                        double zhihsu = Double.parseDouble(bindingView.tvZhishu.getText().toString());
                        double goumai = Double.parseDouble(bindingView.etGoumaiJine.getText().toString());
                        double shiji = goumai / zhihsu;
                        // A rate of 0 makes shiji infinite, and new BigDecimal then throws
                        // NumberFormatException, so the catch below clears the field; text that is
                        // not a number ends the same way.
                        BigDecimal b = new BigDecimal(shiji);
                        double f1 =b.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
                        bindingView.etShopName.setText(f1 + "");
                        } catch (NumberFormatException e) {
                            bindingView.etShopName.setText("");
                        }
                    }
                }
            }
        });
    }

    //购买
    private void goumai() {
        // Sends the raw amount text and the current type; the success branch reads type again when
        // the reply arrives.
        httpRequests.beibuy(1, bindingView.etGoumaiJine.getText().toString(), type, "", new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                if (type.equals("1")) {
                    // The "result" string is the order info handed to the Alipay thread.
                    alipay(result.optString("result"));
                }else if (type.equals("3")||type.equals("5")){
                    finish();
                    ToastUtils.showShortSafe(result.optString("msg"));
                }else if (type.equals("2")) {
                    payByWeChat(result);
                }
            }
        });
    }

    private void loadData() {
        httpRequest.beiInfo(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // beirate feeds tvZhishu, which the amount watcher uses as the divisor, so
                // conversion shows the amount unchanged until this reply arrives.
                bindingView.tvZhishu.setText(result.optJSONObject("result").optString("beirate"));
                bindingView.tvBeuzhu.setText("备注：兑换手续费每笔扣除"+result.optJSONObject("result").optString("beicharge")+"银贝");
               bindingView.etBeilianDizhi.setText( result.optJSONObject("result").optString("beiadd"));
                LogUtils.e(result.optJSONObject("result").optString("beiadd"));
                String beiadd = result.optJSONObject("result").optString("beiadd");
                // With no saved address the field is made editable and focused; once the server
                // holds one, it is locked.
                if (TextUtils.isEmpty(beiadd)){
                    LogUtils.e(result.optJSONObject("result").optString("beiadd")+"可以输入");
                    bindingView.etBeilianDizhi.setFocusableInTouchMode(true);
                    bindingView.etBeilianDizhi.setFocusable(true);
                    bindingView.etBeilianDizhi.requestFocus();
                }else {
                    LogUtils.e(result.optJSONObject("result").optString("beiadd")+"不可以输入");
                    bindingView.etBeilianDizhi.setFocusable(false);
                    bindingView.etBeilianDizhi.setFocusableInTouchMode(false);
                }
            }
        });
    }

    //微信支付
    private void payByWeChat(JSONObject result) {
        Log.e("微信支付返回值", result + "");
        // Copies the server's signed fields one by one into the WeChat SDK's PayReq.
        JSONObject bm = result.optJSONObject("result");
        PayReq payReq = new PayReq();
        payReq.appId = bm.optString("appid");
        payReq.partnerId = bm.optString("partnerid");
        payReq.prepayId = bm.optString("prepayid");
        payReq.nonceStr = bm.optString("noncestr");
        payReq.timeStamp = bm.optString("timestamp");
        payReq.packageValue = bm.optString("package");
        payReq.sign = bm.optString("sign");

        // The payment outcome is not returned here; it shows up through ERRCODE when this activity
        // resumes.
        api.sendReq(payReq);
    }

    //支付宝
    private void alipay(String s) {
        // Success closes the screen with a toast; onFailed does nothing, so the user stays on the
        // form.
        new AliPayThread(this, s, new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
                finish();
                ToastUtils.showShortSafe("支付完成");

            }

            @Override
            public void onFailed() {

            }
        })).start();
    }
    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        // Fires on every resume, so the reset at the end keeps a result from acting twice.
        if(ERRCODE==0)
        {
            finish();
        }
        else if(ERRCODE==-1)
        {
            ToastUtils.showShortSafe("支付取消");
        }
        else if(ERRCODE==-2)
        {
            ToastUtils.showShortSafe("支付取消");
        }
        else if(ERRCODE==-3)
        {
            AlertDialog.Builder builder=new AlertDialog.Builder(ShellChainRechargeActivity.this);
            builder.setTitle("提示");
            builder.setMessage("支付失败");
            builder.setCancelable(true);
            // Dismissing the failure dialog also closes the screen.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
            builder.show();
        }
        // Back to the no-result value until the next payment sets it.
        ERRCODE = -4;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no more ticks reach the views of a destroyed activity.
        timeCount.cancel();
        super.onDestroy();
    }


    //获取验证码
    private void getAuthCode() {
        // Requires the stored "phone" value to be exactly 11 characters; otherwise no request is
        // sent and the timer stays off.
        if (SPUtils.share().getString("phone").length()!=11) {
            ToastUtils.showShortSafe("请获取手机号");
        }else{
            // Starts before the request, so the button is disabled at once and a second tap cannot
            // send another code.
            timeCount.start();//开始计时
            httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
                @Override
                public void onSuccess(int requestCode, JSONObject result) {
                    //发送成功
                    if (result.optString("status").equals("1")) {
                        ToastUtils.showShortSafe("发送成功");
                        // Only a status of "1" stores the code; any other status shows the server
                        // message and leaves phoneCode as it was.
                        phoneCode = result.optString("result");
                    }else{
                        ToastUtils.showShortSafe(result.optString("msg"));
                    }

                }

                @Override
                public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                    // Cancelling alone would leave the button disabled, so onFinish is called by
                    // hand to make it tappable again.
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

    /**
     * 定时器
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            //倒计时完成要做的事情
            bindingView.btnGetAuthCode.setText("重新获取");
            bindingView.btnGetAuthCode.setBackgroundColor(getColor(R.color.ThemeColor));
            bindingView.btnGetAuthCode.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // e.g. 119000 ms left shows "119秒"; each tick disables the button again and keeps it
            // grey.
            bindingView.btnGetAuthCode.setClickable(false);
            bindingView.btnGetAuthCode.setText(millisUntilFinished / 1000+"秒");
            bindingView.btnGetAuthCode.setBackgroundColor(Color.GRAY);

        }



    }

}
