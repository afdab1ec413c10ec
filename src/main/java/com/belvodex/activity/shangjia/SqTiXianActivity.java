/*
 * Runs a withdrawal form for the account type passed as the "uType" extra. On start, txpre loads
 * the withdrawable amount and a notice through drawindex. The user picks a bank card from
 * BankcardsActivity, requests an SMS code, and submits. The code request starts a 120-second
 * countdown that locks its button, and the code returned by the server is kept in phoneCode.
 * submit checks, in order, that a code was entered, that it matches phoneCode, that a card was
 * chosen and that an amount was entered. It then calls withdraw and closes the screen once the
 * result dialog is confirmed. The title's right button opens TxMxActivity for the same uType.
 */
package com.belvodex.activity.shangjia;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.belvodex.R;
import com.belvodex.activity.me.BankcardsActivity;
import com.belvodex.databinding.ActivitySqTiXianBinding;
import com.belvodex.entity.BankCard;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class SqTiXianActivity extends AppCompatActivity {
    private ActivitySqTiXianBinding bindingView = null;
    private int uType;
    private BankCard cBandCard = null;
    private HttpRequest httpRequest = null;
    private TimeCount timeCount;
    /**
     * Because submit rejects an empty entry before comparing, this starting empty value never
     * matches. No withdrawal can be sent until a code request has succeeded.
     */
    private String phoneCode = "";//服务器返回的验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_sq_ti_xian);
        uType = getIntent().getIntExtra("uType", 0);
        // The amount field gets the money-input filters from Tools before any text can be typed.
        bindingView.etTxJinE.setFilters(Tools.filterOfInputMoney());
        initEvent();
        txpre();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 291 (the one selBankCard uses) that comes back with
        // RET_BANK_ITEM is accepted. The chosen card is stored for submit, and its number is shown
        // on the button.
        if (requestCode == 291 && resultCode == BankcardsActivity.RET_BANK_ITEM) {
            cBandCard = (BankCard) data.getSerializableExtra("bankcard");
            bindingView.btnSelBankCard.setText(cBandCard.getCart_no());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from writing to bindingView after the screen is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    private void initEvent() {
        // The timer runs for 120000 ms in 1000 ms steps, so the button counts down in whole
        // seconds for two minutes.
        timeCount = new TimeCount(120000, 1000);//构造CountDownTimer对象
        httpRequest = new HttpRequest(this);
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
        bindingView.btnSelBankCard.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selBankCard();
            }
        });
        bindingView.titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SqTiXianActivity.this, TxMxActivity.class);
                intent.putExtra("uType", uType);
                startActivity(intent);
            }
        });
        bindingView.btnTxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This copies the displayed withdrawable amount into the amount field, including
                // the "0.00" that txpre shows when none is returned.
                bindingView.etTxJinE.setText(bindingView.tvKtxed.getText());
            }
        });
        bindingView.btnGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthCode();
            }
        });
    }

    private void selBankCard() {
        Intent intent = new Intent(this, BankcardsActivity.class);
        intent.putExtra("BeChooser", true);
        startActivityForResult(intent, 291);
    }

    private void txpre() {
        // This uses a new local HttpRequest, not the field, because txpre runs after initEvent and
        // only needs a one-off request.
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.drawindex(uType, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                String ed = result.optString("result");
                // A "result" holding the literal text "null" is shown as 0.00, so the label never
                // displays that word.
                if (ed.equals("null")) {
                    ed = "0.00";
                }
                bindingView.tvKtxed.setText(ed);
                bindingView.tvTxsm.setText(result.optString("notice"));
            }
        });
    }

    private void submit() {
        if (TextUtils.isEmpty(bindingView.etAuthCode.getText().toString())) {
            ToastUtils.showShortSafe("请输入验证码");
        } else if (!bindingView.etAuthCode.getText().toString().equals(phoneCode)) {
            ToastUtils.showShortSafe("验证码不正确");
        } else if (cBandCard == null) {
            ToastUtils.showShortSafe("请选择银行卡");
        } else if (TextUtils.isEmpty(bindingView.etTxJinE.getText())) {
            ToastUtils.showShortSafe("请输入结算金额");
        } else {
            HttpRequest httpRequest = new HttpRequest(this);
            // The amount is sent exactly as typed, as a string, together with the chosen card's
            // id.
            httpRequest.withdraw(uType, bindingView.etTxJinE.getText().toString(), cBandCard.getId(), new HttpResultImpl() {
                @Override
                public void handleSuccess(JSONObject result) {
                    new ZQShowView(SqTiXianActivity.this).setText(result.optString("msg")).setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            finish();
                        }
                    }).show();
                }
            });
        }

    }

    private void getAuthCode() {
        // The stored phone number must be exactly 11 characters long. Any other length, including
        // an empty value, shows a toast and starts neither the timer nor the request.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
        } else {
            // The countdown starts before the request is sent, so the button is locked at once and
            // cannot fire a second request while the first is pending.
            timeCount.start();//开始计时
            httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
                @Override
                public void onSuccess(int requestCode, JSONObject result) {
                    // Only a "status" of "1" stores the code. For any other status, the server's
                    // message is shown and the countdown keeps running.
                    if (result.optString("status").equals("1")) {
                        phoneCode = result.optString("result");
                    } else {
                        ToastUtils.showShortSafe(result.optString("msg"));
                    }
                }

                @Override
                public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                    // CountDownTimer.cancel does not call onFinish, so it is called here by hand
                    // to re-enable the button right away.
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
     * This is an inner (non-static) class so that its callbacks can reach the activity's
     * bindingView.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            bindingView.btnGetAuthCode.setText("重新获取");
            bindingView.btnGetAuthCode.setBackgroundColor(Color.WHITE);
            bindingView.btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            bindingView.btnGetAuthCode.setClickable(false);
            // The remaining milliseconds are divided as integers. For example, 45500 ms left
            // displays as 45.
            bindingView.btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            bindingView.btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }


}
