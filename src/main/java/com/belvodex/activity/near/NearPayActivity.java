/*
 * Collects a payment to a merchant: the user enters an amount and optional goods name and count,
 * picks a rate and a payment method, confirms with an SMS code, and the order is created through
 * HttpRequest.wymd. The rate first comes from loadBDBL's default and can be replaced by the pick
 * returned from BDBLListActivity; calculateFU multiplies it by the amount on every edit.
 * Submission runs the identity check, the code match, then toPay's field checks, and dispatches by
 * pay code to the pay-password path, WeChat or Alipay. Pay-password and Alipay payments reach
 * paySuccess from their own callbacks, while WeChat's outcome is read from the static ERRCODE in
 * onResume.
 */
package com.belvodex.activity.near;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.me.MeInfoActivity;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.constant.Constant;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.entity.BDBL2Data;
import com.belvodex.entity.BDBLData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.ItemClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;
import com.smile.zqdialog.ZqBottomView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Effect   附近的订单支付
 */
public class NearPayActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the caller passes the merchant id; read once in init, sent with
     * every order request and passed on to PaySuccessActivity.
     */
    public static final String BUSINESS_ID = "businessId";
    /**
     * Shared payment outcome read by onResume: 0 success, -1 and -2 cancelled, -3 failed. init and
     * onResume both set it to -4, which matches no branch, so only a value assigned between those
     * two points produces a result; being public and static, it can be assigned without a
     * reference to this activity.
     */
    public static int ERRCODE = 0;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;

    @BindView(R.id.et_goods_num)
    EditText etGoodsNum;

    @BindView(R.id.pay_num)
    EditText payNumEt;

    @BindView(R.id.btn_sel_bdbl)
    Button btnSelBdbl;

    @BindView(R.id.btn_sel_pay_way)
    Button btnSelPayWay;

    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.tv_bd_fu)
    TextView tvBdFu;

    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;

    @BindView(R.id.titleView)
    ZQTitleView titleView;

    private String businessId;
    /**
     * Created and registered in init and used only to send the WeChat payment request.
     */
    private IWXAPI api = null;
    /**
     * Payment method chosen in the bottom sheet; null until the user picks one, which toPay checks
     * before dispatching.
     */
    private WymdDao selWymdDao = null;
    /**
     * Current rate: filled with the server's first entry by loadBDBL and replaced by
     * onActivityResult. While it is null, calculateFU returns early and toPay refuses to continue.
     */
    private BDBL2Data bdid = null;
    /**
     * Built on the first showSelPayWay and reused afterwards, so the item list is created once.
     */
    private ZqBottomView<WymdDao> zqAlertBottomView = null;
    private HttpRequest httpRequest = null;
    private TimeCount timeCount;
    /**
     * Code returned by the SMS request; the submit button compares the typed code against it.
     * Empty until a send succeeds.
     */
    private String phoneCode="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding must come before init, which sets a filter and a listener on payNumEt.
        ButterKnife.bind(this);
        init();
        loadBDBL();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish no longer touch the button after the activity
        // is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the rate picked in BDBLListActivity, started with 0x10. Only results carrying
        // both extras are used, and requestCode is not checked. The label shows bdbl and flbl as
        // percentages, e.g. 20 and 5 give "20% （…5%）".
        if (data != null && data.hasExtra("BDBLData") && data.hasExtra("id")) {
            BDBLData bdblData = (BDBLData) data.getSerializableExtra("BDBLData");
            bdid = bdblData;
            btnSelBdbl.setText(bdblData.getBdbl() + "% （可得返利积分" + bdblData.getFlbl() + "%）");
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        // Dispatches on the outcome left in ERRCODE. -1 and -2 show the same cancel toast, and -3
        // shows a dialog whose dismissal closes this screen.
        if (ERRCODE == 0) {// 支付成功
            paySuccess();
        } else if (ERRCODE == -1) {// 取消支付
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -2) {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -3) {// 支付失败
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("支付失败");
            builder.setCancelable(true);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();

                }
            });
            builder.show();
        }
        // Reset so the same outcome is not handled again on a later resume, for example after a
        // dialog or another app was in front.
        ERRCODE = -4;
    }

    private void init() {
        // 120000 ms in total with a 1000 ms tick gives a two-minute lockout on the code button.
        timeCount = new TimeCount(120000, 1000);// 构造CountDownTimer对象
        // Clears any outcome left by an earlier instance. ERRCODE is static and starts at 0, which
        // would otherwise show the success dialog on the first onResume.
        ERRCODE = -4;
        api = WXAPIFactory.createWXAPI(this, null);
        // Registration with the app id happens here, ahead of the sendReq call in payByWeChat.
        api.registerApp(Constant.WX_APP_ID);
        httpRequest = new HttpRequest(this);
        businessId = getIntent().getStringExtra(BUSINESS_ID);
        payNumEt.setFilters(Tools.filterOfInputMoney());// 限制金额输入格式
        // Recomputes the rebate after each edit of the amount.
        payNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateFU();
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.btn_get_auth_code, R.id.btn_sel_pay_way, R.id.btn_sel_bdbl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checks run in order and each stops at the first failure: identity verification,
                // then a non-empty code, then a code equal to phoneCode. Only after all three pass
                // does toPay run its own checks.
                if (!SPUtils.getIsIdentityVerify()) {// 如果没有实名认证则跳转
                    new ZQShowView(this)
                            .setText("请先进行实名认证")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    Intent intent = new Intent(NearPayActivity.this, MeInfoActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .show();
                    return;
                }
                if(TextUtils.isEmpty(etAuthCode.getText().toString())){
                    ToastUtils.showShortSafe("请输入验证码");
                    return;
                }else {
                    if(!etAuthCode.getText().toString().equals(phoneCode)){
                        ToastUtils.showShortSafe("验证码错误");
                        return;
                    }
                }
                toPay();
                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_sel_pay_way:
                showSelPayWay();
                break;
            case R.id.btn_sel_bdbl:
                Intent intent = new Intent(this, BDBLListActivity.class);
                // The chosen rate comes back in onActivityResult.
                startActivityForResult(intent, 0x10);
                break;
        }
    }

    /**
     * 显示选择支付方式
     */
    private void showSelPayWay() {
        // The pay codes are what toPay dispatches on: 1 goes to Alipay, 2 to WeChat, and 3 and 25
        // both go through the pay-password path.
        if (zqAlertBottomView == null) {
            List<WymdDao> items = new ArrayList<WymdDao>();
            items.add(new WymdDao(1, "支付宝"));
            items.add(new WymdDao(2, "微信"));
            items.add(new WymdDao(3, "余额"));
            items.add(new WymdDao(25, "中和链"));
            zqAlertBottomView = new ZqBottomView<>(this);
            zqAlertBottomView.setItemsText(items);
            zqAlertBottomView.setItemClickListener(new ItemClickListener<WymdDao>() {
                @Override
                public void onItemClick(WymdDao wymdDao, int i) {
                    btnSelPayWay.setText(wymdDao.getPayName());
                    // Keeps the whole chosen item; the button text only shows its name.
                    NearPayActivity.this.selWymdDao = wymdDao;
                }
            });
        }
        zqAlertBottomView.show();
    }

    /**
     * 计算返积分
     */
    private void calculateFU() {
        // Returns early while the amount is empty or no rate is loaded. Example: an amount of 100
        // and a bd_bl of "0.5" give 50.0, shown as "50.00".
        if (TextUtils.isEmpty(payNumEt.getText()) || bdid == null) {
            return;
        }
        double numBefore = Double.parseDouble(payNumEt.getText().toString());
        double numAfter = numBefore * Double.parseDouble(bdid.getBd_bl());
        tvBdFu.setText("" + String.format("%.2f", numAfter));
    }

    /**
     * 检查支付条件
     */
    private void toPay() {
        // parseDouble makes "0", "0.0" and "0.00" all count as no amount. The empty check must
        // come first so parseDouble never receives "".
        if (TextUtils.isEmpty(payNumEt.getText().toString()) ||
                0 == Double.parseDouble(payNumEt.getText().toString())) {// 如果支付金额为空
            ToastUtils.showShort("请输入买单金额");
            return;
        }
        if (bdid == null) {
            ToastUtils.showShortSafe("请选择倍定比率");
            return;
        }
        if (selWymdDao == null) {
            ToastUtils.showShortSafe("请选择支付方式");
        } else {
            // Codes 3 and 25 need the pay password confirmed through HttpUtils.verifyCondition
            // before payByAppMoney runs. Codes 1 and 2 go straight to their own flows, and any
            // other code does nothing.
            if (selWymdDao.getPayCode() == 3 ||
                    selWymdDao.getPayCode() == 25) {// 用余额或中和链支付
                HttpUtils.verifyCondition(this, btnSubmit.getRootView(), new OnVerifyPayPwd() {
                    @Override
                    public void verifyPayPwdSuccess() {
                        payByAppMoney();
                    }
                });
            } else if (selWymdDao.getPayCode() == 2) {// 用微信支付
                payByWeChat();
            } else if(selWymdDao.getPayCode() == 1){//用支付宝支付
                payByAliPay();
            }
        }
    }

    /**
     * 使用微信支付
     */
    private void payByWeChat() {
        // Creates the order with the chosen pay code, then fills a WeChat PayReq from the
        // response's "result" object and sends it to WeChat. No outcome is handled here; onResume
        // reads ERRCODE when this screen returns to the foreground.
        httpRequest.wymd(businessId, payNumEt.getText().toString(),
                String.valueOf(selWymdDao.getPayCode()), bdid.getBd_id(), etGoodsName.getText().toString(), etGoodsNum.getText().toString(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        Log.e("微信支付返回值", "" + result);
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
                });
    }

    /**
     * 支付成功的回调
     */
    private void paySuccess() {
        // Shared end of the successful payment paths. OK opens PaySuccessActivity with the
        // merchant id and finishes this screen, so back does not return to the paid form.
        new ZQShowView(this)
                .setText("付款成功")
                .setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        Intent intent = new Intent(NearPayActivity.this, PaySuccessActivity.class);
                        intent.putExtra(PaySuccessActivity.SHOP_ID, businessId);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }

    /**
     * 使用余额支付
     */
    private void payByAppMoney() {
        // For codes 3 and 25 the order request itself settles the payment, so a successful
        // response goes straight to paySuccess.
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.wymd(businessId, payNumEt.getText().toString(), String.valueOf(selWymdDao.getPayCode()),
                bdid.getBd_id(), etGoodsName.getText().toString(), etGoodsNum.getText().toString(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        paySuccess();
                    }
                });
    }
    // 使用支付宝支付
    private void payByAliPay() {
        // Disabled for the whole Alipay round trip to block repeat submits. It is re-enabled on
        // request failure, request error or Alipay failure, or after the server confirms.
        btnSubmit.setEnabled(false);
        httpRequest.wymd(businessId, payNumEt.getText().toString(),
                String.valueOf(selWymdDao.getPayCode()), bdid.getBd_id(), etGoodsName.getText().toString(), etGoodsNum.getText().toString(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        // The order response's "result" string is passed to AliPayThread, and the
                        // outcome comes back through AlipayHander to the listener below.
                        new AliPayThread(NearPayActivity.this, result.optString("result"), new AlipayHander(new OnAlipayListener() {
                            // On success, wymdSuccess reports the total amount and trade number
                            // from Alipay's response to the server; paySuccess shows only after
                            // that call succeeds.
                            @Override
                            public void onSuccess(PayResult payResult) {
                                // 支付宝支付成功后通知服务器
                                httpRequest.wymdSuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                                        payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                                            @Override
                                            public void handleSuccess(JSONObject result) {
                                                btnSubmit.setEnabled(true);
                                                paySuccess();
                                            }
                                        });
                            }

                            @Override
                            public void onFailed() {
                                btnSubmit.setEnabled(true);
                            }
                        })).start();

                    }

                    @Override
                    public void handleFail(JSONObject result) {
                        super.handleFail(result);
                        btnSubmit.setEnabled(true);
                    }

                    @Override
                    public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                        super.onError(requestCode, ex, isOnCallback);
                        btnSubmit.setEnabled(true);
                    }
                });
    }

    /**
     * 加载倍定比率
     */
    private void loadBDBL() {
        // Takes the first entry of the "result" array as the default rate, so the rebate can be
        // shown before the user picks one.
        httpRequest.bdbl(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                bdid = GsonUtil.parseJsonWithGson(
                        result.optJSONArray("result").optJSONObject(0).toString(), BDBL2Data.class);
            }
        });
    }
    private void getAuthCode() {
        // Requires a stored phone number of 11 characters. The countdown starts before the
        // request, so the button locks at once.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
        } else {
            timeCount.start();
            httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1,new HttpResult(){
                @Override
                public void onSuccess(int requestCode, JSONObject result) {
                    // A status of "1" means the code was sent, and the code from "result" is kept
                    // for comparison on submit; otherwise the server's msg is shown.
                    if(result.optString("status").equals("1")){
                        ToastUtils.showShortSafe("发送成功");
                        phoneCode=result.optString("result");
                    }else {
                        ToastUtils.showShortSafe(result.optString("msg"));
                    }
                }

                @Override
                public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                    // cancel stops the ticks, and calling onFinish directly restores the button so
                    // the user can retry without waiting.
                    timeCount.cancel();
                    timeCount.onFinish();
                    ToastUtils.showShortSafe("验证码发送失败");

                }

                @Override
                public void onCancelled(int requestCode, Callback.CancelledException cancelledEx) {

                }

                @Override
                public void onFinished(int requestCode) {

                }
            });
        }
    }
    // 计时器类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * Restores the button's text, theme colour and clickability; also called directly when a
         * send fails.
         */
        @Override
        public void onFinish() {// 计时完毕时触发
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(ContextCompat.getColor(NearPayActivity.this, R.color.ThemeColor));
            btnGetAuthCode.setClickable(true);
        }

        /**
         * Shows whole seconds left by integer division, e.g. 45500 ms shows 45秒, and keeps the
         * button grey and unclickable until onFinish.
         */
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btnGetAuthCode.setClickable(false);
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }
}
