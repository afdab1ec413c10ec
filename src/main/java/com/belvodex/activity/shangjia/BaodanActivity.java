/*
 * Runs a form for a phone number, amount, goods name and count, and payment way, and pays the
 * resulting fee through Alipay, WeChat or in-app balances. On start it fetches the bdbl data,
 * whose rate times the typed amount gives feeText. Submit first needs the typed SMS code to equal
 * phoneCode from the last getPhoneCode reply, then checks the fields and branches on the chosen
 * pay code. Every branch calls subformPay with the same form values, feeText and the bdbl id. The
 * WeChat outcome comes back through the static ERRCODE, which onResume reads once and resets.
 */
package com.belvodex.activity.shangjia;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.belvodex.customeviews.LoadingDialog;
import com.belvodex.db.dao.SjbdDao;
import com.belvodex.entity.BDBL2Data;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.Tools;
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

import org.json.JSONObject;

public class BaodanActivity extends AppCompatActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_sel_pay_way)
    Button btnSelPayWay;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_bdfeiyong)
    TextView tvBdfeiyong;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_goods_num)
    EditText etGoodsNum;
    @BindView(R.id.et_phone1)
    TextView etPhone1;
    /**
     * Two-decimal fee written only by showFee and sent as the fee in every subformPay call; it
     * stays null until a non-empty amount has been seen.
     */
    private String feeText;
    private TimeCount timeCount;
    private ZqBottomView<SjbdDao> zqAlertBottomView = null;
    /**
     * Multiplier parsed from the bdbl reply; while it is still 0.0 any fee shown is 0.00.
     */
    private double rate = 0.0;
    /**
     * Stays null until the bottom sheet is used; submit refuses to pay while it is null, and its
     * pay code picks the payment path.
     */
    private SjbdDao selSjbdDao = null;
    private HttpRequest httpRequest = null;
    /**
     * Set by loadSubform; its id goes into every subformPay call, and submit retries the load
     * while it is still null.
     */
    private BDBL2Data bdbl2Data = null;
    private LoadingDialog loadingDialog = null;
    private List<SjbdDao> sjbdDaos = null;

    private IWXAPI api = null;

    /**
     * 微信支付结果码
     */
    public static int ERRCODE = 0;

    /**
     * An empty phoneCode can never let submit through, because an empty typed code is rejected
     * before the comparison.
     */
    private String phoneCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baodan);
        ButterKnife.bind(this);
        loadData();
        initEvent();
    }

    private void loadData() {
        // Two-minute countdown that ticks once per second to drive the SMS button label.
        timeCount = new TimeCount(120000, 1000);
        // Because ERRCODE is public and static, it outlives this activity; -4 matches no branch in
        // onResume, so a leftover value is cleared before the first resume.
        ERRCODE = -4;
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.WX_APP_ID);
        httpRequest = new HttpRequest(this);
        loadSubform();
    }

    private void initEvent() {
        etMoney.setFilters(Tools.filterOfInputMoney());
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("手机号输入监听", s + "");
                // Fires each time the text becomes exactly 11 characters, so editing a digit out
                // and back in looks the name up again.
                if (s.toString().length() == 11) {
                    // 请求用户名
                    getName(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();

                // 保证小数点后只有两位数字
                int posDot = temp.indexOf(".");
                // posDot > 0 skips a leading dot. Example: "12.345" has posDot 2 and 6 - 2 - 1 = 3
                // decimals, so the character at index 5 is deleted, leaving "12.34".
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        // Deleting from the Editable calls this watcher again; that second pass
                        // finds two decimals and only recomputes the fee.
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }

                // Runs on every change, so the fee label follows the amount; before the rate
                // arrives it shows 0.00.
                showFee();
            }
        });


    }

    /**
     * Shows 报单费用 = 金额 × 比率 and keeps it in feeText; an empty amount leaves both as they are.
     */
    private void showFee() {
        if (!TextUtils.isEmpty(etMoney.getText().toString())) {
            double numBefore = Double.parseDouble(etMoney.getText().toString());
            double numAfter = numBefore * rate;
            feeText = String.format("%.2f", numAfter);
            tvBdfeiyong.setText("" + String.format("%.2f", numAfter));
        }
    }

    private void getName(String s) {
        // Uses its own HttpRequest built with no context, unlike the shared httpRequest used for
        // payments.
        HttpRequest httpRequest1 = new HttpRequest();
        httpRequest1.getName(s,new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The name is only displayed next to the phone; submit never reads it.
                etPhone1.setText(result.optString("result"));
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.btn_get_auth_code, R.id.btn_sel_pay_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The code check runs before submit, so none of submit's field checks or payment
                // calls happen with a missing or mismatched code.
                if (TextUtils.isEmpty(etAuthCode.getText().toString())){
                    ToastUtils.showShortSafe("请输入验证码");
                }else if (!etAuthCode.getText().toString().equals(phoneCode)){
                    ToastUtils.showShortSafe("验证码错误");
                }else {
                    submit();
                }
                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_sel_pay_way:
                selPayWay();
                break;
        }
    }

    private void selPayWay() {
        // The option list and sheet are built on first use and reused after that, so a later
        // selection replaces selSjbdDao.
        if (zqAlertBottomView == null) {
            sjbdDaos = new ArrayList<>();
            sjbdDaos.add(new SjbdDao(1, "支付宝"));
            sjbdDaos.add(new SjbdDao(2, "微信"));
            sjbdDaos.add(new SjbdDao(3, "金贝"));
            // Codes 1 and 2 get their own payment flows in submit; 3, 5 and 25 all go through
            // pay-password verification and payByAppMoney.
            sjbdDaos.add(new SjbdDao(5, "商家货款"));
            sjbdDaos.add(new SjbdDao(25, "中和链"));
            zqAlertBottomView = new ZqBottomView<>(this);
            zqAlertBottomView.setItemsText(sjbdDaos);
            zqAlertBottomView.setItemClickListener(new ItemClickListener<SjbdDao>() {
                @Override
                public void onItemClick(SjbdDao sjbdDao, int i) {
                    btnSelPayWay.setText(sjbdDao.getPayName());
                    selSjbdDao = sjbdDao;
                }
            });
        }

        zqAlertBottomView.show();
    }

    private void loadSubform() {
        httpRequest.bdbl(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Only the first element of the "result" array is read.
                bdbl2Data = GsonUtil.parseJsonWithGson(result.optJSONArray("result").optJSONObject(0).toString(), BDBL2Data.class);
                rate = Double.parseDouble(bdbl2Data.getBd_bl());
                // Recomputes the fee in case an amount was typed before the rate arrived.
                showFee();
            }
        });
    }

    private void submit() {
        // Checks run in order and stop at the first failure, so only one message is shown per tap.
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShortSafe("请输入手机号");
        } else if (TextUtils.isEmpty(etMoney.getText())) {
            ToastUtils.showShortSafe("请输入金额");
        } else if (selSjbdDao == null) {
            ToastUtils.showShortSafe("请选择支付方式");
        } else if (bdbl2Data == null) {
            ToastUtils.showShortSafe("数据加载中，请稍后重试");
            // Starts another fetch so a later tap can succeed once bdbl2Data arrives.
            loadSubform();
        } else {
            if (selSjbdDao.getPayCode()==1){
                alipay1();
            }else if (selSjbdDao.getPayCode()==2){
                payByWeChat();
            }else {
                // Balance-based ways only pay after verifyCondition reports a verified pay
                // password.
                HttpUtils.verifyCondition(this, btnSelPayWay.getRootView(), new OnVerifyPayPwd() {
                    @Override
                    public void verifyPayPwdSuccess() {
                        payByAppMoney();
                    }
                });
            }
        }
    }



    private void payByWeChat() {
        // The reply's "result" object carries the prepay fields, which are copied one by one into
        // the SDK's PayReq.
        httpRequest.subformPay(etPhone.getText().toString(), etMoney.getText().toString(), selSjbdDao.getPayCode(), feeText, bdbl2Data.getBd_id(), etGoodsName.getText().toString(), etGoodsNum.getText().toString(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                com.umeng.socialize.utils.Log.e("微信支付返回值", result + "");
                JSONObject bm = result.optJSONObject("result");
                PayReq payReq = new PayReq();
                payReq.appId = bm.optString("appid");
                payReq.partnerId = bm.optString("partnerid");
                payReq.prepayId = bm.optString("prepayid");
                payReq.nonceStr = bm.optString("noncestr");
                payReq.timeStamp = bm.optString("timestamp");
                payReq.packageValue = bm.optString("package");
                payReq.sign = bm.optString("sign");

                // The payment result is not delivered here; onResume handles it through ERRCODE
                // after the user returns.
                api.sendReq(payReq);
            }
        });
    }


    /**
     * 金贝、货款支付
     */
    private void payByAppMoney() {
        httpRequest.subformPay(etPhone.getText().toString(), etMoney.getText().toString(), selSjbdDao.getPayCode(), feeText, bdbl2Data.getBd_id(), etGoodsName.getText().toString(), etGoodsNum.getText().toString(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Uses the server's msg, falling back to "成功！", and closes the screen when OK is
                // pressed.
                new ZQShowView(BaodanActivity.this)
                        .setText(result.optString("msg", "成功！"))
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
            }
        });
    }


    private void alipay1() {
        // payWay  1=支付宝
        httpRequest
                .subformPay(etPhone.getText().toString(), etMoney.getText().toString(), selSjbdDao.getPayCode(), feeText, bdbl2Data.getBd_id(),
                        etGoodsName.getText().toString(), etGoodsNum.getText().toString(),
                        new HttpResultImpl() {
                            @Override
                            public void handleSuccess(JSONObject result) {
                                // The "result" string of the subformPay reply is handed to the
                                // Alipay thread as its order info.
                                alipay2(result.optString("result"));
                            }
                        });
    }

    private void alipay2(String payInfo) {
        // Disabled while the Alipay thread runs so a second tap cannot start another payment; it
        // is re-enabled on failure or when the success dialog is confirmed.
        btnSubmit.setEnabled(false);

        AliPayThread aliPayThread = new AliPayThread(this, payInfo, new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
                // Amount and trade number are read from the Alipay result and reported to the
                // server through sjbdSuccess before success is shown.
                String price = payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount();
                String orderNumber = payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no();
                httpRequest
                        .sjbdSuccess(price, orderNumber, new HttpResultImpl() {
                            @Override
                            public void handleSuccess(JSONObject result) {
                                new ZQShowView(BaodanActivity.this)
                                        .setText("支付成功")
                                        .setOkListener(new OnOkListener() {
                                            @Override
                                            public void onOk() {
                                                btnSubmit.setEnabled(true);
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
        }));
        aliPayThread.start();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        // 0 shows success and closes on OK; -1 and -2 show the same cancel toast; -3 shows a
        // failure dialog that closes the screen when dismissed.
        if (ERRCODE == 0) {
            new ZQShowView(BaodanActivity.this)
                    .setText("支付成功")
                    .setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            btnSubmit.setEnabled(true);
                            finish();
                        }
                    }).show();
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
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
            builder.show();
        }
        // Resetting makes each result show only once, so a later resume without a new payment
        // shows nothing.
        ERRCODE = -4;
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from touching the button after the activity is gone.
        timeCount.cancel();
        super.onDestroy();
    }


    /**
     * 获取验证码，倒计时2分钟
     */
    private void getAuthCode() {
        // The code goes to the phone stored in SPUtils, not the number typed in etPhone.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
            return;
        }
        // The countdown starts before the request, so the button is locked even while the send is
        // in progress.
        timeCount.start();
        httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
            @Override
            public void onSuccess(int requestCode, JSONObject result) {
                // Only status "1" stores a code; any other status leaves the previous phoneCode
                // and keeps the countdown running.
                if (result.optString("status").equals("1")) {
                    ToastUtils.showShortSafe("发送成功");
                    phoneCode = result.optString("result");
                } else {
                    ToastUtils.showShortSafe(result.optString("msg"));
                }
            }

            @Override
            public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                // cancel() alone does not call onFinish, so it is called directly to restore the
                // button at once.
                timeCount.cancel();
                timeCount.onFinish();
                ToastUtils.showShortSafe("获取验证码失败，请重试");
            }

            @Override
            public void onCancelled(int requestCode, org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished(int requestCode) {

            }
        });
    }

    //定义一个倒计时的内部类
    class TimeCount extends CountDownTimer {
        /**
         * With 120000 ms and 1000 ms the label counts down by seconds, e.g. 119500 ms left shows
         * "119秒".
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the button's text, theme colour and clickability after the countdown ends
            // or fails.
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(getColor(R.color.ThemeColor));
            btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick keeps the button unclickable and grey, so it cannot request a new code
            // until onFinish.
            btnGetAuthCode.setClickable(false);
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }
}
