/*
 * Withdrawal screen: shows the amount passed in the "amount" extra, loads a saved address,
 * requests an SMS code and then submits. getAuthCode starts a 120 s countdown that locks the code
 * button and asks the server for a code, which it keeps in phoneCode. loadMoneyInfo compares the
 * typed code with phoneCode before calling briout with the name and address fields. onDestroy
 * cancels the timer.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.belvodex.R;
import com.belvodex.databinding.FragmentShellChainBinding;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class ChongZhiActivity extends TakePhotoActivity {
    private HttpRequest httpRequest = null;
    private FragmentShellChainBinding bindingView = null;
    /**
     * Starts empty and is set only when the code request returns status "1"; until then any typed
     * code fails the comparison.
     */
    private String phoneCode = "";

    /**
     * One timer, created in initEvent and restarted for each code request.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(
                this, R.layout.fragment_shell_chain);
        httpRequest = new HttpRequest(this);
        // The extra is shown as-is; if it is absent the text is blank.
        bindingView.tvJine.setText(getIntent().getStringExtra("amount"));
        initEvent();
        loadData();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the views of a destroyed screen.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    private void initEvent() {
        // 120000 ms in total, ticking every 1000 ms, so the button counts down from about 119
        // seconds.
        timeCount = new TimeCount(120000, 1000);
        bindingView.tvTibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMoneyInfo();
            }
        });
        // Opens the recharge screen.
        bindingView.tvUbaChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(ChongZhiActivity.this,
                        ShellChainRechargeActivity.class);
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
     * 提现接口
     */
    private void loadMoneyInfo() {
        // Three cases: empty input prompts for a code, a mismatch with phoneCode reports a wrong
        // code, and only a match submits.
        if (TextUtils.isEmpty(bindingView.etAuthCode.getText())) {
            ToastUtils.showShortSafe("请输入验证码");
        } else if (!bindingView.etAuthCode.getText().toString().equals(phoneCode)) {
            ToastUtils.showShortSafe("验证码错误");
        } else {
            // Sends the name field and the address field; on success a dialog shows the server
            // message and OK finishes the screen.
            httpRequest.briout(1, bindingView.etShopName.getText().toString()
                    , bindingView.etBeilianDizhi.getText().toString(), new HttpResultImpl() {
                        @Override
                        public void handleSuccess(JSONObject result) {
                            new ZQShowView(ChongZhiActivity.this)
                                    .setText(result.optString("msg"))
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                    });

        }
    }

    private void loadData() {
        httpRequest.beiInfo(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(
                    JSONObject result) {
                // tokenadd decides editing: if it is empty, the field is made editable and focused
                // for entry; otherwise it is filled and locked.
                String dizhi = result.optJSONObject("result").optString("tokenadd");
                if (TextUtils.isEmpty(dizhi)) {
                    bindingView.etBeilianDizhi.setFocusableInTouchMode(true);
                    bindingView.etBeilianDizhi.setFocusable(true);
                    bindingView.etBeilianDizhi.requestFocus();
                } else {
                    bindingView.etBeilianDizhi.setText(dizhi);
                    LogUtils.e(result.optJSONObject("result").optString("tokenadd") + "不可以输入");
                    bindingView.etBeilianDizhi.setFocusable(false);
                    bindingView.etBeilianDizhi.setFocusableInTouchMode(false);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // The phone stored in preferences under "phone" must be exactly 11 characters before a
        // code is requested.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
        } else {
            // Started before the request so the button locks at once; onError undoes it.
            timeCount.start();
            httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
                @Override
                public void onSuccess(int requestCode, JSONObject result) {
                    // Compared as text: a numeric status 1 also reads as "1" through optString.
                    if (result.optString("status").equals("1")) {
                        phoneCode = result.optString("result");
                    } else {
                        ToastUtils.showShortSafe(result.optString("msg"));
                    }

                }

                @Override
                public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                    // cancel stops the ticks, then onFinish is called directly to restore the
                    // button's text, color and clickability at once.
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
     * An inner class so it can reach bindingView.
     */
    class TimeCount extends CountDownTimer {//计时器
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//总时长120sec,
        }


        @Override
        public void onTick(long millisUntilFinished) {//计数过程
            // Each tick keeps the button locked and shows whole seconds left, e.g. 45300 ms gives
            // "45秒".
            bindingView.btnGetAuthCode.setClickable(false);
            bindingView.btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            bindingView.btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }

        @Override
        public void onFinish() {//计时完成触发
            // Restores the button so a new code can be requested.
            bindingView.btnGetAuthCode.setText("重新获取");
            bindingView.btnGetAuthCode.setBackgroundColor(Color.WHITE);
            bindingView.btnGetAuthCode.setClickable(true);
        }

    }

}
