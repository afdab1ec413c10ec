/*
 * Pays for an order passed in through the intent, once the user types an SMS code that matches the
 * one the server sent back. The pay-way buttons only set payCode. Submit then routes by that
 * value: 1 goes to alipay(), 2 goes to payByWeChat(), and 21, 22, 25 or 26 pass pay-password
 * verification and then go to payByAppMoney(). Each route first calls businessPay with the order
 * id, the chosen coupon id (or "0") and payCode, then uses the reply to start AliPayThread or send
 * a WeChat PayReq. WeChat outcomes arrive through the static ERRCODE, which onResume reads and
 * resets, and a 60-second TimeCount locks the code button between requests.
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

/**
 * 支付页
 */

public class PayZzqActivity extends AppCompatActivity {

    /**
     * 订单信息
     */
    public static final String ORDER_DATAS = "order_data";
    //微信返回码
    public static int ERRCODE = 0;
    /**
     * Runs for 60 seconds after each code request. It is cancelled in onDestroy and ended early
     * when the request fails.
     */
    private TimeCount timeCount;
    private IWXAPI api = null;
    private ActivityPayXsBinding bindingView = null;
    /**
     * The selected payment route. It starts at 1, so submitting without touching a pay-way button
     * takes the alipay() path. It is also sent to businessPay, so the server learns which code was
     * picked.
     */
    private int payCode = 1;
    private OrderData orderData = null;
    private HttpRequest httpRequest = null;
    /**
     * The chosen coupon, taken from the launch intent or from DJQActivity. Null means no coupon,
     * and "0" is sent as its id.
     */
    private WDDJQData wddjqData = null;
    /**
     * Filled only by a successful getPhoneCode reply. Empty input is rejected before the
     * comparison, so submit cannot pass the code check until a code has been fetched.
     */
    private String phoneCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_pay_xs);
        // The binding has to exist before initData, which already hides a button through it.
        // initData has to run before initViews, because initViews reads orderData.
        initData();
        initViews();
        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 0x101 is the request code tvSelYhq uses when it opens DJQActivity, so the returned
            // "yhq" extra replaces the current coupon and its label.
            if (requestCode == 0x101) {
                wddjqData = (WDDJQData) data.getSerializableExtra("yhq");
                // For example, a coupon whose condition is "10" produces the label 已选择10元优惠券.
                bindingView.tvSelYhq.setText(new StringBuffer("已选择").append(wddjqData.getCondition()).append("元优惠券"));
            }
        }
    }

    private void initData() {
        // Only btnPayWay9's handler sets payCode 25, so hiding the button means 25 cannot be
        // chosen on this screen.
        bindingView.btnPayWay9.setVisibility(View.GONE);
        // Counts 60000 ms in 1000 ms steps. onTick shows the remaining whole seconds, so 59400 ms
        // left gives "59秒".
        timeCount = new TimeCount(60000, 1000);
        // -4 matches none of onResume's branches, so a resume without a new result code does
        // nothing.
        ERRCODE = -4;
        api = WXAPIFactory.createWXAPI(this, null);
        // Registering with the app id is what lets api.sendReq later hand PayReq objects to
        // WeChat.
        api.registerApp(Constant.WX_APP_ID);
        httpRequest = new HttpRequest();
        // Callers must supply ORDER_DATAS, because the logging below and initViews dereference
        // orderData directly.
        orderData = (OrderData) getIntent().getSerializableExtra(ORDER_DATAS);
        // An optional preselected coupon. When it is null, every businessPay call sends "0" as the
        // coupon id.
        wddjqData = (WDDJQData) getIntent().getSerializableExtra("yhq");
        LogUtils.e(orderData.getOrder_id());
        LogUtils.e(orderData.getGoods_price());
    }

    private void initViews() {
        bindingView.titleView.setTitleText("支付");
        bindingView.tvNonPayment.setText(orderData.getTotal_amount());
    }

    private void initEvent() {
        // These buttons only record the choice. Nothing is charged until btnSubmit is pressed.
        bindingView.btnPayWay1.setOnClickListener(new View.OnClickListener() {//支付宝
            @Override
            public void onClick(View v) {
                payCode = 1;
            }
        });
        bindingView.btnPayWay2.setOnClickListener(new View.OnClickListener() {//微信支付
            @Override
            public void onClick(View v) {
                payCode = 2;
            }
        });
        // Codes 21 and 22 reach payByAppMoney after password verification. There the reply decides
        // whether the order is already done (zhzf "1") or must still go through Alipay (21) or
        // WeChat (22).
        bindingView.btnPayWay10.setOnClickListener(new View.OnClickListener() {//支付宝支付
            @Override
            public void onClick(View v) {
                payCode = 21;
            }
        });
        bindingView.btnPayWay11.setOnClickListener(new View.OnClickListener() {//微信支付
            @Override
            public void onClick(View v) {
                payCode = 22;
            }
        });
        bindingView.btnPayWay12.setOnClickListener(new View.OnClickListener() {//校验支付密码之后支付
            @Override
            public void onClick(View v) {
                payCode = 26;
            }
        });
        bindingView.btnPayWay9.setOnClickListener(new View.OnClickListener() {//校验支付密码之后支付
            @Override
            public void onClick(View v) {
                payCode = 25;
            }
        });
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The typed code must be non-empty and equal phoneCode. For example, with
                // phoneCode "123456", typing "12345" shows 验证码错误.
                if (TextUtils.isEmpty(bindingView.etAuthCode.getText().toString())) {
                    ToastUtils.showShortSafe("请输入验证码");
                } else if (!bindingView.etAuthCode.getText().toString().equals(phoneCode)) {
                    ToastUtils.showShortSafe("验证码错误");
                } else {
                    if (payCode == 1) {
                        alipay();
                    } else if (payCode == 21 || payCode == 22 || payCode == 25 || payCode == 26) {
                        // payByAppMoney runs only from verifyPayPwdSuccess, so the 21/22/25/26
                        // routes never start without that callback.
                        HttpUtils.verifyCondition(PayZzqActivity.this, bindingView.btnPayWay1.getRootView(), new OnVerifyPayPwd() {
                            @Override
                            public void verifyPayPwdSuccess() {
                                payByAppMoney();
                            }
                        });
                    } else if (payCode == 2) {
                        payByWeChat();
                    }
                }
            }
        });
        bindingView.tvSelYhq.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(PayZzqActivity.this, DJQActivity.class);
                // Passes beChooser and the goodsId from this activity's own launch intent. The
                // chosen coupon comes back in onActivityResult under 0x101.
                intent.putExtra("beChooser", true);
                intent.putExtra("goodsId", getIntent().getStringExtra("goodsId"));
                startActivityForResult(intent, 0x101);
            }
        });

        bindingView.btnGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthCode();
            }
        });
    }

    /**
     * 微信支付
     */
    private void payByWeChat() {
        // The reply's "result" object carries the WeChat order fields, which are copied one by one
        // into PayReq. The payment outcome is not returned here; onResume reads it from ERRCODE.
        httpRequest.businessPay(orderData.getOrder_id(), wddjqData == null ? "0" : wddjqData.getId(), payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                Log.e("微信支付返回值", "" + result);
                JSONObject bm = result.optJSONObject("result");
                PayReq payReq = new PayReq();
                payReq.appId = bm.optString("appid"); // 微信开放平台审核通过的
                payReq.partnerId = bm.optString("partnerid"); // 商户号
                payReq.prepayId = bm.optString("prepayid"); // 预支付交易会话
                payReq.nonceStr = bm.optString("noncestr");
                payReq.timeStamp = bm.optString("timestamp");
                payReq.packageValue = bm.optString("package");
                payReq.sign = bm.optString("sign");
                api.sendReq(payReq);
            }
        });
    }

    /**
     * 用钱包支付
     */
    private void payByAppMoney() {
        // This local instance is built with the activity and shadows the field, so the
        // storePaySuccess call below also uses it.
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.businessPay(orderData.getOrder_id(), wddjqData == null ? "0" : wddjqData.getId(), payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // zhzf "1" ends the flow here with the server's msg. Otherwise payCode picks
                // Alipay (21) or WeChat (22). For 25 or 26 nothing further happens.
                if (result.optString("zhzf").equals("1")) {
                    new ZQShowView(PayZzqActivity.this).setText(result.optString("msg"))
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    IntentUtils.toActivity(PayZzqActivity.this, OrderActivity.class);
                                    finish();
                                }
                            }).show();
                } else if (payCode == 21) {//支付宝支付
                    // The "result" string is handed to AliPayThread as the order info. On success,
                    // the total amount and out_trade_no from the Alipay response are reported back
                    // through storePaySuccess.
                    new AliPayThread(PayZzqActivity.this, result.optString("result"), new AlipayHander(new OnAlipayListener() {
                        @Override
                        public void onSuccess(PayResult payResult) {
                            httpRequest.storePaySuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),
                                    new HttpResultImpl() {
                                        @Override
                                        public void handleSuccess(JSONObject result) {
                                            // Fixed success text. alipay() shows the
                                            // storePaySuccess msg instead.
                                            new ZQShowView(PayZzqActivity.this).setText("支付成功！")
                                                    .setOkListener(new OnOkListener() {
                                                        @Override
                                                        public void onOk() {
                                                            IntentUtils.toActivity(PayZzqActivity.this, OrderActivity.class);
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
                    // Same PayReq construction as payByWeChat, and its outcome is likewise read
                    // from ERRCODE in onResume.
                    Log.e("微信支付返回值", "" + result);
                    JSONObject bm = result.optJSONObject("result");
                    PayReq payReq = new PayReq();
                    payReq.appId = bm.optString("appid"); // 微信开放平台审核通过的
                    payReq.partnerId = bm.optString("partnerid"); // 商户号
                    payReq.prepayId = bm.optString("prepayid"); // 预支付交易会话
                    payReq.nonceStr = bm.optString("noncestr");
                    payReq.timeStamp = bm.optString("timestamp");
                    payReq.packageValue = bm.optString("package");
                    payReq.sign = bm.optString("sign");
                    api.sendReq(payReq);
                }

            }
        });
    }

    /**
     * 支付宝支付
     */
    private void alipay() {
        // Used for payCode 1, without password verification. After storePaySuccess it shows the
        // server's msg rather than fixed text.
        httpRequest.businessPay(orderData.getOrder_id(), wddjqData == null ? "0" : wddjqData.getId(), payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                new AliPayThread(PayZzqActivity.this, result.optString("result"), new AlipayHander(new OnAlipayListener() {
                    @Override
                    public void onSuccess(PayResult payResult) {
                        httpRequest.storePaySuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),
                                new HttpResultImpl() {
                                    @Override
                                    public void handleSuccess(JSONObject result) {
                                        new ZQShowView(PayZzqActivity.this).setText(result.optString("msg"))
                                                .setOkListener(new OnOkListener() {
                                                    @Override
                                                    public void onOk() {
                                                        IntentUtils.toActivity(PayZzqActivity.this, OrderActivity.class);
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


    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        // 0 counts as paid, -1 and -2 as cancelled, and -3 as failed. Any other value, including
        // the -4 set in initData, does nothing.
        if (ERRCODE == 0) {
            paySuccess();
        } else if (ERRCODE == -1) {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -2) {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("支付失败");
            builder.setCancelable(true);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Dismissing the failure dialog in any way closes the payment screen.
                    finish();
                }
            });
            builder.show();
        }
        // Resetting after every check means one result is handled once and not again on the next
        // resume.
        ERRCODE = -4;
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from touching the binding after the activity is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * 支付成功，跳转等操作
     */
    private void paySuccess() {
        // Confirming opens OrderActivity and closes this screen, the same exit the other success
        // dialogs use.
        new ZQShowView(this).setText("付款成功").setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                IntentUtils.toActivity(PayZzqActivity.this, OrderActivity.class);
                finish();
            }
        }).show();

    }

    /**
     * 获取手机验证码
     */
    private void getAuthCode() {
        // The stored phone must be exactly 11 characters. Any other length asks the user to obtain
        // a phone number first, and no request is sent.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
        } else {
            // The countdown starts before the request, so the button stays locked while waiting.
            // onError undoes this.
            timeCount.start();
            httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
                @Override
                public void onSuccess(int requestCode, JSONObject result) {
                    // status "1" means the code was sent. The code itself comes back in result and
                    // becomes the value submit compares against.
                    if (result.optString("status").equals("1")) {
                        ToastUtils.showShortSafe("发送成功");
                        phoneCode = result.optString("result");
                    } else {
                        ToastUtils.showShortSafe(result.optString("msg"));
                    }
                }

                @Override
                public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                    // cancel stops the ticks, and the direct onFinish call restores the button's
                    // text, color and clickability at once.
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
     * An inner class so it can reach bindingView. onTick greys out and locks the button; onFinish
     * re-enables it with the theme color.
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
            bindingView.btnGetAuthCode.setClickable(false);
            bindingView.btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            bindingView.btnGetAuthCode.setBackgroundColor(Color.GRAY);

        }
    }
}
