/*
 * Collects payment for the order whose id, amount and type arrive in the launching intent. The
 * user picks one of four options, requests an SMS code, and taps pay. The pay handler checks
 * identity status and the typed code, then calls goumai. goumai sends the order id and option to
 * nowpay and routes the reply: option 1 goes to the Alipay thread, option 2 to the WeChat SDK, and
 * options 3 and 4, which first pass HttpUtils.verifyCondition, count as done. The static ERRCODE
 * is read and reset to -4 in onResume to choose between chenggong, a cancel toast or a failure
 * dialog, and TimeCount drives the resend countdown.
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
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.constant.Constant;
import com.belvodex.databinding.ActivityIllegalPaymentBinding;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.Log;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class ViolationPayActivity extends AppCompatActivity {
    ActivityIllegalPaymentBinding bindingView = null;
    private HttpRequest httpRequests = null;
    /**
     * type holds the chosen option as "1" to "4", one per selector view; it starts at "1" because
     * lyZhifubao is preselected in initData.
     */
    private String type = "1", userorderid = "", total = "";
    private IWXAPI api = null;
    /**
     * Public and static, so one value is shared by every instance; -4 is the idle value, because
     * onResume acts only on 0, -1, -2 and -3.
     */
    public static int ERRCODE = 0;
    /**
     * types is a separate intent extra from type and is read only by chenggong, to pick where to
     * go after success.
     */
    private String types=null;
    private TimeCount timeCount;
    private HttpRequest httpRequest = null;
    /**
     * Filled from the getPhoneCode reply; the pay button compares the typed code against it, so
     * while it is still empty no non-empty input can match.
     */
    private String  phoneCode ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_illegal_payment);
        initData();
        initEvent();
        loadData();
    }

    private void initData() {
        httpRequest =new HttpRequest();
        // 60 000 ms in total with 1 000 ms ticks, so the button counts down in whole seconds from
        // about 60 before onFinish unlocks it.
        timeCount =new TimeCount(60*1000,1000);
        userorderid = getIntent().getStringExtra("userorderid");
        types = getIntent().getStringExtra("type");
        total = getIntent().getStringExtra("total");
        // Resetting here keeps a value left by an earlier payment from firing the onResume
        // branches when the screen first shows.
        ERRCODE = -4;
        // The WeChat API is registered with the app id here, before any payByWeChat call sends a
        // request through it.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.WX_APP_ID);
        // There are two HttpRequest objects: this one, built with the activity, serves nowpay, and
        // httpRequest from the no-argument constructor serves getPhoneCode.
        httpRequests = new HttpRequest(this);
        // Matches the starting type of "1", so the visible selection and the stored option agree.
        bindingView.lyZhifubao.setSelected(true);
    }

    private void initEvent() {
        // Each of the four selector handlers sets type and marks only its own view selected, so
        // exactly one option shows as selected.
        bindingView.lyZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "1";
                bindingView.lyZhifubao.setSelected(true);
                bindingView.lyWeixin.setSelected(false);
                bindingView.lyJinbei.setSelected(false);
                bindingView.lyZhl.setSelected(false);
            }
        });

        bindingView.lyWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "2";
                bindingView.lyZhifubao.setSelected(false);
                bindingView.lyWeixin.setSelected(true);
                bindingView.lyJinbei.setSelected(false);
                bindingView.lyZhl.setSelected(false);
            }
        });

        bindingView.lyJinbei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "3";
                bindingView.lyZhifubao.setSelected(false);
                bindingView.lyWeixin.setSelected(false);
                bindingView.lyJinbei.setSelected(true);
                bindingView.lyZhl.setSelected(false);
            }
        });

        bindingView.lyZhl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "4";
                bindingView.lyZhifubao.setSelected(false);
                bindingView.lyWeixin.setSelected(false);
                bindingView.lyJinbei.setSelected(false);
                bindingView.lyZhl.setSelected(true);
            }
        });

        bindingView.btnGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthCode();
            }
        });
        bindingView.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users who are not identity-verified get a dialog that opens MeInfoActivity on
                // OK, and no payment starts on that path.
                if (!SPUtils.getIsIdentityVerify()){
                    new ZQShowView(ViolationPayActivity.this)
                            .setText("请先进行实名认证")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    Intent intent =new Intent(ViolationPayActivity.this,MeInfoActivity.class);
                                    startActivity(intent);
                                }
                            }).show();
                }else {
                    // The checks run in order: empty code, then a mismatch with phoneCode, then an
                    // empty type; only when all pass does the option decide the route.
                    if (TextUtils.isEmpty(bindingView.etAuthCode.getText().toString())){
                        ToastUtils.showShortSafe("请输入验证码");
                    }else if (!bindingView.etAuthCode.getText().toString().equals(phoneCode)){
                        ToastUtils.showShortSafe("验证码错误");
                    }else {
                        if (TextUtils.isEmpty(type)) {
                            ToastUtils.showShortSafe("请选择支付");
                        } else {
                            // Options 1 and 2 call goumai at once; options 3 and 4 call it only
                            // from verifyPayPwdSuccess, so the server order starts only after that
                            // check reports success.
                            if (type.equals("1")) {
                                goumai();
                            } else if (type.equals("3") || type.equals("4")){
                                HttpUtils.verifyCondition(ViolationPayActivity.this, bindingView.lyZhifubao.getRootView(), new OnVerifyPayPwd() {
                                    @Override
                                    public void verifyPayPwdSuccess() {
                                        goumai();
                                    }
                                });
                            } else if (type.equals("2")) {
                                goumai();
                            }
                        }
                    }



                }

            }
        });
    }

    private void loadData() {
        // total is shown just as received; a missing extra would show as the text null, because
        // concatenating a null String gives that.
        bindingView.tvAmount.setText("实付款："+total+"元");
    }

    /**
     * Copies seven fields of the reply's "result" object into a PayReq and hands it to the WeChat
     * SDK; optString gives empty strings for absent keys, and in this class the only outcome
     * handling for this option is the ERRCODE check in onResume.
     */
    private void payByWeChat(JSONObject result) {
        Log.e("微信支付返回值", result + "");
        JSONObject payInfo = result.optJSONObject("result");
        PayReq payReq = new PayReq();
        payReq.appId = payInfo.optString("appid");
        payReq.partnerId = payInfo.optString("partnerid");
        payReq.prepayId = payInfo.optString("prepayid");
        payReq.nonceStr = payInfo.optString("noncestr");
        payReq.timeStamp = payInfo.optString("timestamp");
        payReq.packageValue = payInfo.optString("package");
        payReq.sign = payInfo.optString("sign");
        api.sendReq(payReq);
    }

    /**
     * The reply handler tests type again, so it uses whatever option type holds when the reply
     * arrives, not necessarily the one sent.
     */
    private void goumai() {
        httpRequests.nowpay(1, userorderid, type, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                if (type.equals("1")) {
                    // For option 1 the reply's "result" string is passed as the order info to
                    // AliPayThread.
                    alipay(result.optString("result"));
                } else if (type.equals("3") || type.equals("4")) {
                    // Options 3 and 4 finish on the server reply alone, so success navigation runs
                    // here and the server's msg is shown.
                    chenggong();
                    ToastUtils.showShortSafe(result.optString("msg"));
                } else if (type.equals("2")) {
                    payByWeChat(result);
                }
            }
        });
    }

    /**
     * Runs the Alipay call on AliPayThread and receives the outcome through AlipayHander. On
     * success it finishes, shows a toast and calls chenggong, which may still start
     * ViolationRecordinAactivity. onFailed does nothing, so the user stays on this screen.
     */
    private void alipay(String ss) {
        new AliPayThread(this, ss, new AlipayHander(
                new OnAlipayListener() {
                    @Override
                    public void onSuccess(PayResult payResult) {
                        finish();
                        ToastUtils.showShortSafe("支付完成");
                        chenggong();
                    }

                    @Override
                    public void onFailed() {

                    }
                }
        )).start();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        if (ERRCODE == 0) {
            chenggong();
        } else if (ERRCODE == -1) {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -2) {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示")
                    .setMessage("支付失败")
                    .setCancelable(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                           finish();
                        }
                    })
                    .show();
        }
        // Reset after each check so the same outcome is handled once and not again on a later
        // resume.
        ERRCODE = -4;
    }

    /**
     * When the intent's type extra was "1" the user is sent to ViolationRecordinAactivity; either
     * way this activity finishes.
     */
    private void chenggong() {
        if("1".equals(types)){
            IntentUtils.toActivity(this, ViolationRecordinAactivity.class);
            finish();
        }else{
            finish();
        }

    }

    private void getAuthCode() {
        // The stored phone must be exactly 11 characters; otherwise no request is sent and the
        // countdown does not start.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
        } else {


            // The countdown starts before the request, so the button stays locked while the
            // request is in flight.
            timeCount.start();
            httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
                @Override
                public void onSuccess(int requestCode, JSONObject result) {
                    // Status "1" means the code was sent; any other status shows the server's msg
                    // and leaves phoneCode unchanged.
                    if (result.optString("status").equals("1")) {
                        ToastUtils.showShortSafe("发送成功");
                        // The code comes back in the reply and is kept for the local comparison in
                        // the pay handler; a newer request overwrites it.
                        phoneCode = result.optString("result");
                    } else {
                        ToastUtils.showShortSafe(result.optString("msg"));
                    }


                }

                @Override
                public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                    // Cancel stops further ticks, and calling onFinish directly unlocks the button
                    // at once instead of waiting out the 60 seconds.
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

    @Override
    protected void onDestroy() {
        // Cancelling keeps pending ticks from touching the binding after the activity is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so it reaches the activity's bindingView and getColor directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            bindingView.btnGetAuthCode.setText("重新获取");
            bindingView.btnGetAuthCode.setBackgroundColor(getColor(R.color.ThemeColor));
            bindingView.btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick locks the button again and shows the whole seconds left; for example, 42
            // 500 ms left shows 42.
            bindingView.btnGetAuthCode.setClickable(false);
            bindingView.btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            bindingView.btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }


}
