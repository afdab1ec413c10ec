/*
 * Screen that takes a top-up amount, gets a payment order string from the server and hands it to
 * Alipay. onCreate binds the views and initData sets up the amount filter and the HttpRequest. A
 * submit tap checks the amount, payByAliPay calls xfcz, and alipay2 starts AliPayThread with the
 * returned order string. On an Alipay success the returned total amount and out_trade_no go back
 * to the server through xfczSuccess, and confirming the following dialog closes the screen.
 * payType is set through the bottom-sheet chooser, and btnSubmit stays disabled from the start of
 * a payment until it fails or the server confirms it.
 */
package com.belvodex.activity.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class XFCZActivity extends AppCompatActivity {
    /**
     * Built on the first chooser open and reused on later opens, so its item listener is attached
     * once.
     */
    private ZQAlertBottomView zqAlertBottomView = null;
    /**
     * Holds 1 or 3 as set by selWay, and only 1 makes a submit tap start a payment; it starts at
     * 1, so submit works without opening the chooser.
     */
    private int payType = 1;
    private HttpRequest httpRequest = null;

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_sel_pay_way)
    Button btnSelPayWay;
    private Button btnPay1, btnPay2, btnPay3, btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xfcz);
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        // The filters from Tools.filterOfInputMoney limit what the amount field accepts.
        etMoney.setFilters(Tools.filterOfInputMoney());
        httpRequest = new HttpRequest(this);
    }

    @OnClick({R.id.btn_submit, R.id.btn_sel_pay_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Both checks are needed: an empty string would make parseDouble throw, and an
                // entry such as "0.00" parses to 0.0 and gets the same prompt as an empty field.
                if (!TextUtils.isEmpty(etMoney.getText().toString()) &&
                        0.0 != Double.parseDouble(etMoney.getText().toString())) {
                    if (payType == 1)
                        payByAliPay();
                } else {
                    new ZQShowView(this).setText("清输入充值金额").show();
                }
                break;
            case R.id.btn_sel_pay_way:
                selPayWay();
                break;
        }
    }

    ///////////////////////////////////////选则支付方式///////////////////////////////////////////////
    private void selPayWay() {
        if (zqAlertBottomView == null) {
            // Array index is the position passed to selWay, so index 0 sets payType 1.
            String[] items = {"支付宝"};
            zqAlertBottomView = new ZQAlertBottomView<>(this);
            zqAlertBottomView.setItemsText(items);
            zqAlertBottomView.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    selWay(position);
                }
            });
        }
        zqAlertBottomView.show();
    }

    /**
     * Maps a chooser position to payType and the button label; a position with no case leaves both
     * unchanged.
     */
    private void selWay(int positon) {
        switch (positon) {
            case 0:
                payType = 1;
                btnSelPayWay.setText("支付宝");
                break;
            case 1:
                payType = 3;
                btnSelPayWay.setText("余额");
                break;
        }
    }

    //支付宝支付
    private void payByAliPay() {
        // Returns before any request when the field is empty, even though the click handler has
        // already checked it.
        if (TextUtils.isEmpty(etMoney.getText())) {
            ToastUtils.showShortSafe("请输入金额");
            return;
        }
        // Sends the amount exactly as typed plus the fixed argument "1"; the order string read
        // from the result key goes straight to alipay2.
        httpRequest.xfcz(etMoney.getText().toString(), "1", new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                String payInfo = result.optString("result");
                alipay2(payInfo);
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;

    private void alipay2(String payInfo) {
        // Disabled before the thread starts so a second tap cannot launch another payment; only
        // the failure callback or the server's confirmation enables it again.
        btnSubmit.setEnabled(false);
        // AliPayThread is started with this activity and the order string, and the outcome reaches
        // the listener through AlipayHander.
        new AliPayThread(this, payInfo, new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
                // Reports the total amount and out_trade_no from Alipay's app-pay response, so the
                // server receives the amount Alipay returned, not the typed text.
                httpRequest.xfczSuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                        payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                            @Override
                            public void handleSuccess(JSONObject result) {
                                btnSubmit.setEnabled(true);
                                new ZQShowView(XFCZActivity.this)
                                        .setText("支付成功")
                                        .setOkListener(new OnOkListener() {
                                            @Override
                                            public void onOk() {
                                                // The screen closes only when the user confirms the
                                                // dialog.
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        });
            }

            @Override
            public void onFailed() {
                // On a failed payment the button is enabled for another try, and the server is not
                // told.
                btnSubmit.setEnabled(true);
            }
        })).start();
    }

}
