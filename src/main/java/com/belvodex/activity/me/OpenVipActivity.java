/*
 * Opens a VIP or partner membership, either by paying or by redeeming an activation code. It first
 * reads intent extras that choose the membership kind and whether the code field is prefilled and
 * locked. It then loads both prices and stores the user's current membership type in preferences.
 * Paying sends the chosen membership kind and payment method to the server. The reply goes to
 * Alipay, whose callback reports the result back, or to WeChat, whose result is read from ERRCODE
 * in onResume. Every purchase and redemption first requires identity verification and otherwise
 * sends the user to the profile screen.
 */
package com.belvodex.activity.me;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.constant.Constant;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQAlertView;
import com.smile.zqdialog.ZQShowView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开通VIP
 */
public class OpenVipActivity extends AppCompatActivity {

    /**
     * Holds the WeChat payment result, which onResume reads. It is set to -4 in initData, and that
     * value matches no branch there. The first onResume after creation therefore does nothing.
     */
    public static int ERRCODE = 0;
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.et_jhm)
    EditText etJhm;
    @BindView(R.id.btn_sel_pay_way)
    Button btnSelPayWay;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    @BindView(R.id.btn_buy_hhr)
    Button btnBuyHhr;
    @BindView(R.id.tv_vip_money)
    TextView tvVipMoney;
    @BindView(R.id.tv_vip_type)
    TextView tvVipType;
    @BindView(R.id.tv_vip_money1)
    TextView tvVipType1;
    private ZQAlertBottomView selPayWay = null; //选择支付方式
    private ZQAlertBottomView selVipType = null; //选择类型
    /**
     * 1 means Alipay and 2 means WeChat, as set by selWay. openMember sends it and also uses it to
     * choose the payment path.
     */
    private int payType = 1; //默认支付宝支付
    private HttpRequest httpRequest = null;
    /**
     * 1 means VIP and 2 means partner. It is set from the "type" extra when the prices arrive, or
     * from the type picker as index + 1.
     */
    private int vipType = 1; //是VIP  还是合伙人
    private IWXAPI api = null;
    private String code = null;
    private String userid = null;
    private String type = null;
    private String type1 = null;
    /**
     * Price texts from the appIndex reply. They stay null until it arrives, so the picker shows an
     * empty price if it is used before then.
     */
    private String vip = null;
    private String hhr = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip);
        // "type" chooses VIP when it equals "vip" and partner otherwise. "type1" and "code"
        // control the activation-code field in initData.
        type = getIntent().getStringExtra("type");
        type1 = getIntent().getStringExtra("type1");
        code = getIntent().getStringExtra("code");
        ButterKnife.bind(this);
        grzxIndex();
        initData();
        // This local request only serves the price lookup. The field that purchases and
        // activations use is created in initData.
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.appIndex(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                LogUtils.e(result + "");
                vip = result.optString("result");
                hhr = result.optString("vip2");
                // Applies the membership kind from the intent only after the prices are known, so
                // the price view gets the matching value.
                if (type.equals("vip")) {
                    vipType = 1;
                    tvVipType.setText("VIP");
                    tvVipMoney.setText(vip);
                } else {
                    vipType = 2;
                    tvVipType.setText("合伙人");
                    tvVipMoney.setText(hhr);
                }

            }
        });

        // Checks verification here and again inside buyVip before any order is created.
        btnBuyNow.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (SPUtils.getIsIdentityVerify()) { // 如果实名认证了
                    buyVip();
                } else {
                    new ZQShowView(OpenVipActivity.this).setText("请先进行实名认证").setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            Intent intent = new Intent(OpenVipActivity.this, MeInfoActivity.class);
                            startActivity(intent);
                        }
                    }).show();
                }
            }
        });
    }

    private void initData() {
        // With "0", the passed code is shown and the field is made unfocusable so it cannot be
        // edited. With "1", the field is empty, editable and focused. Any other value leaves the
        // field in its layout state.
        if (type1.equals("0")) {
            etJhm.setText(code);
            etJhm.setFocusable(false);
            etJhm.setFocusableInTouchMode(false);
        } else if (type1.equals("1")) {
            etJhm.setFocusableInTouchMode(true);
            etJhm.setFocusable(true);
            etJhm.requestFocus();
        }
        ERRCODE = -4;
        // The WeChat API is registered under the app id before any PayReq is sent through it.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.WX_APP_ID);
        httpRequest = new HttpRequest(this);
    }

    /**
     * Refreshes the stored "user_type1" preference from the "viptype" field of the profile index
     * reply. It uses an HttpRequest built without a context.
     */
    private void grzxIndex() {
        HttpRequest httpRequest1 = new HttpRequest();
        httpRequest1.grzxIndex(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                String viptype = result.optString("viptype");
                SPUtils.share().put("user_type1",viptype);
            }
        });
    }

    @OnClick({R.id.btn_sel_pay_way, R.id.tv_vip_type, R.id.btn_buy_hhr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_pay_way:
                selPayWay();
                break;
            case R.id.tv_vip_type:
                selVipType();
                break;
            case R.id.btn_buy_hhr:
                if (!SPUtils.getIsIdentityVerify()) { // 如果未实名认证
                    new ZQShowView(OpenVipActivity.this).setText("请先进行实名认证").setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            Intent intent = new Intent(OpenVipActivity.this, MeInfoActivity.class);
                            startActivity(intent);

                        }
                    }).show();
                } else {
                    // Redeeming needs verification and a non-empty code. The typed code is what
                    // JiHuo sends.
                    if (TextUtils.isEmpty(etJhm.getText().toString())) {
                        ToastUtils.showShortSafe("请输入激活码");
                        return;
                    }
                    LogUtils.e(etJhm.getText().toString());
                    JiHuo(etJhm.getText().toString());
                }

                break;
        }
    }

    /**
     * Despite the parameter name, it receives the activation code text. It is sent with the stored
     * "user_id" and a fixed "1". On success, the confirmation dialog closes the screen.
     */
    private void JiHuo(String userid) {
        httpRequest.codeUp(SPUtils.share().getString("user_id"), "1", userid, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                new ZQAlertView(OpenVipActivity.this).setText("激活成功").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        finish();
                    }
                }).show();
            }
        });
    }

    private void selVipType() {
        // The picker is built once and reused. The selected index maps to the type: 0 gives
        // vipType 1 with the VIP price, and 1 gives vipType 2 with the partner price.
        if (selVipType == null) {
            String[] items = new String[]{"VIP", "合伙人"};
            selVipType = new ZQAlertBottomView<String>(this);
            selVipType.setItemsText(items);
            selVipType.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    vipType = i + 1;
                    if (i == 0) {
                        tvVipType.setText("VIP");
                        tvVipMoney.setText(vip);
                    } else if (i == 1) {
                        tvVipType.setText("合伙人");
                        tvVipMoney.setText(hhr);
                    }

                }
            });
        }
        selVipType.show();
    }

    private void buyVip() {
        if (!SPUtils.getIsIdentityVerify()) { // 如果未实名认证
            new ZQAlertView(this).setText("请先进行实名认证").setOkListener(new OnOkListener() {
                @Override
                public void onOk() {
                    Intent intent = new Intent(OpenVipActivity.this, MeInfoActivity.class);
                    startActivity(intent);

                }
            }).show();
        } else {
            openMember();
        }
    }

    /**
     * 购买VIP
     */
    private void openMember() {
        // Sends the membership kind, payment method and a fixed 1. A "status" of 1 passes the
        // reply to the chosen payment SDK. Any other status shows the server's "msg". Network
        // errors show a generic retry toast.
        httpRequest.buyVip(vipType, payType, 1, new HttpResult() {
            @Override
            public void onSuccess(int requestCode, JSONObject result) {
                if (result.optInt("status") == 1) {
                    if (payType == 1) {
                        alipay(result.optString("result"));
                    }
                    if (payType == 2) {
                        payByWeChat(result);
                    }
                } else {
                    Toast.makeText(OpenVipActivity.this, result.optString("msg"), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                Log.e("微信支付返回值onError", ex + "");
                ToastUtils.showShortSafe("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(int requestCode, org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished(int requestCode) {
            }
        });
    }

    /**
     * 微信支付
     */
    private void payByWeChat(JSONObject responseJson) {
        try {
            // Rebuilds the reply from its string form. A missing "result" object throws, and the
            // exception is only printed, so no request reaches WeChat.
            JSONObject jsonObject = new JSONObject(responseJson + "");
            JSONObject result = null;
            result = jsonObject.getJSONObject("result");
            PayReq req = new PayReq();
            // Each PayReq field is copied from the same-named key in the server's signed order.
            // optString turns a missing key into an empty string.
            req.appId = result.optString("appid");
            req.partnerId = result.optString("partnerid");
            req.prepayId = result.optString("prepayid");
            req.nonceStr = result.optString("noncestr");
            req.timeStamp = result.optString("timestamp");
            req.packageValue = result.optString("package");
            req.sign = result.optString("sign");
            // sendReq hands control to WeChat. The outcome returns later through ERRCODE when
            // onResume runs.
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks "needrefresh" in preferences for other screens. When the user confirms, it closes this
     * screen and refreshes identity data.
     */
    private void paySuccess() {
        SPUtils.share().put("needrefresh", true);
        new ZQShowView(this).setText("开通成功").setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                finish();
                HttpUtils.refreshIndentify();
            }
        }).show();
    }


    /**
     * 选择支付方式
     */
    private void selPayWay() {
        // Built once and reused. selWay turns the selected index into payType.
        if (selPayWay == null) {
            String[] items = new String[]{"支付宝", "微信"};
            selPayWay = new ZQAlertBottomView<String>(this);
            selPayWay.setItemsText(items);
            selPayWay.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    selWay(i);
                }
            });
        }
        selPayWay.show();
    }

    /**
     * Index 0 chooses Alipay (payType 1) and index 1 chooses WeChat (payType 2). Any other index
     * leaves the current choice unchanged.
     */
    private void selWay(int positon) {
        switch (positon) {
            case 0:
                payType = 1;
                btnSelPayWay.setText("支付宝");
                break;
            case 1:
                payType = 2;
                btnSelPayWay.setText("微信");
                break;
        }
    }


    /**
     * 支付宝支付
     */
    private void alipay(String result) {
        // Runs the Alipay order string on a separate thread, and the result is handled through
        // AlipayHander. Nothing happens on failure.
        new AliPayThread(this, result, new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {

                // The paid amount and the merchant order number come from Alipay's trade response
                // and are reported to the server. The success dialog appears only after the server
                // accepts them.
                String amount = payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount();
                String payOrder = payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no();
                httpRequest.upVipSuccess(amount, payOrder, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        paySuccess();
                    }
                });


            }

            @Override
            public void onFailed() {
            }
        })).start();
    }

    /**
     * onResume also runs after onCreate and after the WeChat app returns. A 0 result repeats the
     * steps of paySuccess. The -3 dialog closes the screen when it is dismissed, while the cancel
     * codes only show a toast.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        //ERRCODE为微信支付结果：0成功，-1、-2取消，-3失败
        if (ERRCODE == 0) {
            SPUtils.share().put("needrefresh", true);
            new ZQShowView(this).setText("开通成功").setOkListener(new OnOkListener() {
                @Override
                public void onOk() {
                    OpenVipActivity.this.finish();
                    HttpUtils.refreshIndentify();
                }
            }).show();
        } else if (ERRCODE == -1) {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -2) {
            android.util.Log.e("11111111111111111111", 111111111 + "");
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("支付失败");
            builder.setCancelable(true);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    OpenVipActivity.this.finish();
                }
            });
            builder.show();
        }
    }

}
