/*
 * Payment screen for a scanned code: the intent extra "info" carries JSON with goods, shop and
 * amount, and a non-zero amount locks the amount field. Submitting needs a verified identity, a
 * chosen payment method and an SMS code that matches the one the server returned to getAuthCode.
 * payByAppMoney then posts the order with serviceShop; a zhzf of "1" means paid, otherwise the
 * response goes to Alipay for pay code 1 or to WeChat as a PayReq for code 2. The outcome of a
 * WeChat payment is read from the static ERRCODE in onResume. TimeCount blocks the code button for
 * 60 seconds after each request.
 */
package com.belvodex.activity.home;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belvodex.R;
import com.belvodex.activity.me.MeInfoActivity;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.constant.Constant;
import com.belvodex.databinding.ActivityFuKuanBinding;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.ItemClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;
import com.smile.zqdialog.ZqBottomView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class FuKuanActivity extends AppCompatActivity {
    /**
     * Static, so it is shared across instances and read in onResume: 0 shows success, -1 and -2 a
     * cancel toast, -3 a failure dialog that closes the screen, and -4 nothing.
     */
    static public int ERRCODE = 0;

    private IWXAPI api = null;

    private ActivityFuKuanBinding bindingView = null;

    private ZqBottomView<WymdDao> zqAlertBottomView = null;

    private HttpRequest httpRequest = null;

    private WymdDao selWymdDao = null;

    private String goodsSn;
    private String goodsNum;
    private String shopId;
    private String money;

    private String phoneCode = "";

    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_fu_kuan);

        initData();
        initView();
        initEvent();
    }

    private void initView() {

    }

    private void initData() {
        // 60 seconds, ticking once a second, for the SMS code button.
        timeCount = new TimeCount(60000, 1000);

        // Reset on each creation so a value left by an earlier payment is not reported when this
        // screen first resumes.
        ERRCODE = -4;
        api = WXAPIFactory.createWXAPI(this, null);
        // The app must be registered with the WeChat SDK before sendReq can hand it a payment.
        api.registerApp(Constant.WX_APP_ID);

        httpRequest = new HttpRequest(this);

        String info = getIntent().getStringExtra("info");
        LogUtils.e(info);
        try {
            JSONObject jsonObject = new JSONObject(info);
            Log.e("扫码返回的json", jsonObject + "");

            // Missing keys read as "0", so an absent money is treated like a zero amount.
            goodsSn = jsonObject.optString("goods_sn", "0");
            goodsNum = jsonObject.optString("goods_num", "0");
            shopId = jsonObject.optString("shop_id", "0");
            money = jsonObject.optString("money", "0");
            // money "0" means the amount is not fixed, so the field is emptied and made editable
            // and focused. For example, {"money":"25"} shows 25 and the field cannot take focus.
            if (money.equals("0")) {
                bindingView.etGoodsMoney.setText("");
            } else {
                bindingView.etGoodsMoney.setText(jsonObject.optString("money"));
            }
            if (money.equals("0")) {
                LogUtils.e(money);
                bindingView.etGoodsMoney.setFocusableInTouchMode(true);
                bindingView.etGoodsMoney.setFocusable(true);
                bindingView.etGoodsMoney.requestFocus();
            } else {
                bindingView.etGoodsMoney.setFocusable(false);
                bindingView.etGoodsMoney.setFocusableInTouchMode(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortSafe("二维码信息有误");
            finish();
        }
    }

    private void initEvent() {
        bindingView.btnSelPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selPayWay();
            }
        });

        bindingView.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure.
                if (!SPUtils.getIsIdentityVerify()) {
                    new ZQShowView(FuKuanActivity.this).setText("请先进行实名认证").setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            Intent intent = new Intent(FuKuanActivity.this, MeInfoActivity.class);
                            startActivity(intent);
                        }
                    }).show();
                } else if (bindingView.btnSelPayWay.getText().toString().equals("请选择支付方式")) {
                    // The button still showing its placeholder text means no method was picked.
                    // Picking one also sets selWymdDao, so payByAppMoney can read it safely.
                    Toast.makeText(FuKuanActivity.this, "请选择支付方式", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(bindingView.etAuthCode.getText().toString())) {
                    ToastUtils.showShortSafe("请输入验证码");
                } else if (!bindingView.etAuthCode.getText().toString().equals(phoneCode)) {
                    ToastUtils.showShortSafe("验证码错误");
                } else {
                    toPay();
                }
            }
        });

        bindingView.btnGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthCode();
            }
        });
    }

    private void selPayWay() {
        // The sheet is built once and reused; each pick sets both the button text and selWymdDao.
        if (zqAlertBottomView == null) {
            List<WymdDao> scmdDaos = new ArrayList<>();
            // The first argument is the pay code sent to the server; only codes 1 and 2 lead to a
            // third-party payment in payByAppMoney.
            scmdDaos.add(new WymdDao(3, "余额"));
            scmdDaos.add(new WymdDao(1, "余额+支付宝"));
            scmdDaos.add(new WymdDao(2, "余额+微信"));
            scmdDaos.add(new WymdDao(25, "中和链"));
            scmdDaos.add(new WymdDao(26, "消费券"));
            zqAlertBottomView = new ZqBottomView<>(FuKuanActivity.this);
            zqAlertBottomView.setItemsText(scmdDaos);
            zqAlertBottomView.setItemClickListener(new ItemClickListener<WymdDao>() {
                @Override
                public void onItemClick(WymdDao wymdDao, int position) {
                    bindingView.btnSelPayWay.setText(wymdDao.getPayName());
                    selWymdDao = wymdDao;
                }
            });
        }
        zqAlertBottomView.show();
    }

    /**
     * 支付
     */
    private void toPay() {
        // Every method goes through payByAppMoney, which decides from the response whether Alipay
        // or WeChat must follow.
        payByAppMoney();
    }

    private void payByWeChat() {
        String goodsMoney = bindingView.etGoodsMoney.getText().toString();
        String xfqId = "1";
        httpRequest.serviceShop(xfqId, shopId, selWymdDao.getPayCode(), goodsMoney, "0", (bindingView.checkboxCash.isChecked() ? 1 : 0), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                com.umeng.socialize.utils.Log.e("微信支付返回值", result + "");
                JSONObject jsonObject = result.optJSONObject("result");
                PayReq req = new PayReq();
                req.appId = jsonObject.optString("appid");
                req.partnerId = jsonObject.optString("partnerid");
                req.prepayId = jsonObject.optString("prepayid");
                req.nonceStr = jsonObject.optString("noncestr");
                req.timeStamp = jsonObject.optString("timestamp");
                req.packageValue = jsonObject.optString("package");
                req.sign = jsonObject.optString("sign");
                api.sendReq(req);
            }
        });
    }

    private void paySuccess() {
        new ZQShowView(this).setText("付款成功").setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                finish();
            }
        }).show();
    }

    /**
     * 提交付款，必要时转支付宝或微信支付
     */
    private void payByAppMoney() {
        String goodsMoney = bindingView.etGoodsMoney.getText().toString();
        String payBill = "0";
        String xfqId = "1";

        // The cash checkbox is sent as 1 or 0, and the amount is whatever the field holds, fixed
        // or typed.
        httpRequest.serviceShop(xfqId, shopId, selWymdDao.getPayCode(), goodsMoney, payBill, (bindingView.checkboxCash.isChecked() ? 1 : 0), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // An empty zhzf does nothing. "1" means the order is already settled, and any
                // other value means the response carries a third-party payment request.
                String zhzf = result.optString("zhzf");
                if (!TextUtils.isEmpty(zhzf)) {
                    if (!zhzf.equals("1")) {
                        if (selWymdDao.getPayCode() == 1) {
                            // For Alipay, the result field is an order string handed to the SDK
                            // thread.
                            payByAliPay(result.optString("result"));
                        } else if (selWymdDao.getPayCode() == 2) {
                            com.umeng.socialize.utils.Log.e("微信支付返回值", result + "");
                            // For WeChat, the result field is an object whose keys are copied into
                            // a PayReq; the outcome returns later through ERRCODE and onResume.
                            JSONObject jsonObject = result.optJSONObject("result");
                            PayReq req = new PayReq();
                            req.appId = jsonObject.optString("appid");
                            req.partnerId = jsonObject.optString("partnerid");
                            req.prepayId = jsonObject.optString("prepayid");
                            req.nonceStr = jsonObject.optString("noncestr");
                            req.timeStamp = jsonObject.optString("timestamp");
                            req.packageValue = jsonObject.optString("package");
                            req.sign = jsonObject.optString("sign");
                            api.sendReq(req);
                        }
                    } else {
                        paySuccess();
                    }
                }
            }
        });
    }


    private void payByAliPay(String pay) {
        // On Alipay success, the total amount and out_trade_no from the SDK response are reported
        // to the server. The success dialog then closes the screen once it is acknowledged.
        AlipayHander alipayHander = new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
                httpRequest.wymdSuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        new ZQShowView(FuKuanActivity.this).setText("支付成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                });
            }

            @Override
            public void onFailed() {

            }
        });
        AliPayThread aliPayThread = new AliPayThread(this, pay, alipayHander);
        // The Alipay call runs on its own thread and reports back through the handler.
        aliPayThread.start();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so each result code is acted on at most once
        // before the reset below.
        if (ERRCODE == 0) {
            paySuccess();
        } else if (ERRCODE == -1) {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -2) {
            Log.e("11111111111111111111", "111111111");
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("支付失败");
            builder.setCancelable(true);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // A failed payment closes the screen however the dialog is dismissed.
                    finish();
                }
            });
            builder.show();
        }
        // Back to -4 so the same result is not shown again on the next resume.
        ERRCODE = -4;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick or finish touches the views after destroy.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // Requires an 11-character stored phone number; otherwise no request is sent and the
        // countdown does not start.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
        } else {
            // The countdown starts before the reply, so the button is blocked while the request is
            // still pending.
            timeCount.start();
            httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
                @Override
                public void onSuccess(int requestCode, JSONObject result) {
                    LogUtils.e(result);
                    if (result.optString("status").equals("1")) {
                        ToastUtils.showShortSafe("发送成功");
                        // Kept in memory and compared with the typed code on submit.
                        phoneCode = result.optString("result");
                        LogUtils.e(result.optString("result"));
                        LogUtils.e(phoneCode);
                    } else {
                        ToastUtils.showShortSafe(result.optString("msg"));
                    }
                }

                @Override
                public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                    // On a request error the countdown is stopped and onFinish is called directly,
                    // so the button is re-enabled at once.
                    timeCount.cancel();
                    timeCount.onFinish();
                    ToastUtils.showShortSafe("验证码发送失败");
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
     * Countdown for the SMS code button: locked and grey with the remaining seconds while running,
     * then themed and clickable again when done.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long l, long i) {
            super(l, i);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onFinish() {
            bindingView.btnGetAuthCode.setText("重新获取");
            bindingView.btnGetAuthCode.setBackgroundColor(ContextCompat.getColor(FuKuanActivity.this, R.color.ThemeColor));
            bindingView.btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bindingView.btnGetAuthCode.setClickable(false);
            // Integer division drops the fraction, so 59999 ms remaining shows 59.
            bindingView.btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            bindingView.btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }
}
