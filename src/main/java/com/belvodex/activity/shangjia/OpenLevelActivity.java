/*
 * Lets the user pay to raise their store level with one of three payment methods. onCreate shows
 * the price and wires the buy button to buyVip, while the pay-way button opens a bottom sheet
 * whose choice sets payType. openMember asks the server to create the order and then branches on
 * payType: 金贝 completes at once, Alipay runs the returned order string through AliPayThread and
 * reports the outcome to the server, and WeChat sends a PayReq. The WeChat outcome is read from
 * the static ERRCODE in onResume, so that path finishes only when this screen resumes.
 */
package com.belvodex.activity.shangjia;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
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
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQShowView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenLevelActivity extends AppCompatActivity {

    //微信支付回调返回码
    public static int ERRCODE = 0;


    @BindView(R.id.tv_vip_money)
    TextView tvVipMoney;
    @BindView(R.id.btn_sel_pay_way)
    Button btnSelPayWay;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;


    private IWXAPI api = null;//微信API


    private ZQAlertBottomView selPayWay = null;
    /**
     * Holds 1 for Alipay, 2 for WeChat and 3 for 金贝, as set by selWay. The default of 3 means
     * buying without choosing a method goes through HttpUtils.verifyCondition first.
     */
    private int payType = 3;//支付方式
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_store_level);
        ButterKnife.bind(this);
        initData();
        //级别
        if (SPUtils.share().getString("user_type1").equals("2")) {
            tvVipMoney.setText("0");
        } else {
            tvVipMoney.setText(SPUtils.share().getString("openvipmane3"));
        }

        btnBuyNow.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                buyVip();
            }
        });
    }

    private void initData() {
        // -4 matches no branch in onResume, so resuming before any WeChat result shows nothing
        // instead of acting on a value left over from an earlier payment.
        ERRCODE = -4;
        // The API must be registered with the app id before payByWeChat can send a request through
        // it.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.WX_APP_ID);
        httpRequest = new HttpRequest(this);
    }


    @OnClick({R.id.btn_sel_pay_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_pay_way:
                selPayWay();
                break;
        }
    }

    /**
     * Only payType 3 needs verifyCondition, and the order is then created only from its success
     * callback.
     */
    private void buyVip() {
        if (payType == 3) {
            HttpUtils.verifyCondition(this, btnSelPayWay.getRootView(), new OnVerifyPayPwd() {
                @Override
                public void verifyPayPwdSuccess() {
                    openMember();
                }
            });
        } else {
            openMember();
        }
    }

    /**
     * The response depends on payType: for 1 "result" is the Alipay order string, for 2 it holds
     * the WeChat parameters, and for 3 the payment is already done. payType is read when the
     * response arrives, not when the request was sent.
     */
    private void openMember() {
        httpRequest.upStoreLevel(payType, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                if (payType == 1) {
                    alipay(result.optString("result"));
                }

                if (payType == 3) {
                    paySuccess();
                }

                if (payType == 2) {
                    payByWeChat(result);
                }
            }
        });
    }

    private void payByWeChat(JSONObject result) {
        try {
            // The response is reparsed from its string form. A missing or non-object "result"
            // throws a JSONException, which is printed, and then no request is sent.
            JSONObject resultObj = new JSONObject(result + "").getJSONObject("result");
            PayReq payReq = new PayReq();
            payReq.appId = resultObj.optString("appid");
            payReq.partnerId = resultObj.optString("partnerid");
            payReq.prepayId = resultObj.optString("prepayid");
            payReq.nonceStr = resultObj.optString("noncestr");
            payReq.timeStamp = resultObj.optString("timestamp");
            payReq.packageValue = resultObj.optString("package");
            payReq.sign = resultObj.optString("sign");
            api.sendReq(payReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The needrefresh flag is stored before the dialog appears, so it is set even if OK is never
     * pressed. OK refreshes through HttpUtils.refreshIndentify and closes the screen.
     */
    private void paySuccess() {
        SPUtils.share().put("needrefresh", true);
        new ZQShowView(this).setText("升级成功").setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                HttpUtils.refreshIndentify();
                finish();
            }
        }).show();
    }

    private void selPayWay() {
        // The sheet is built once and reused. Item positions 0, 1 and 2 become payType 1, 2 and 3
        // in selWay.
        if (selPayWay == null) {
            String[] items = new String[]{"支付宝", "微信", "金贝"};
            selPayWay = new ZQAlertBottomView<String>(this);
            selPayWay.setItemsText(items);
            selPayWay.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    selWay(position);
                }
            });
        }
        selPayWay.show();
    }

    /**
     * Positions outside 0 to 2 leave payType and the button text unchanged.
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

            case 2:
                payType = 3;
                btnSelPayWay.setText("金贝");
                break;
        }
    }

    private void alipay(String payinfo) {
        new AliPayThread(this, payinfo, new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
                // paySuccess runs only after upshopsSuccess succeeds. A completed Alipay payment
                // whose report fails shows no success dialog.
                String total_amount = payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount();
                String out_trade_no = payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no();
                httpRequest.upshopsSuccess(total_amount, out_trade_no, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        paySuccess();
                    }
                });
            }

            // A failure leaves the user on this screen with no message.
            @Override
            public void onFailed() {
            }
        })).start();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, including the first one after onCreate.
        if (ERRCODE == 0) {
            paySuccess();
        } else if (ERRCODE == -1) {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -2) {
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -3) {
            // The dialog is cancelable, and any dismissal, including back or an outside touch,
            // closes the activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("支付失败");
            builder.setCancelable(true);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    OpenLevelActivity.this.finish();
                }
            });
            builder.show();
        }
    }

}
