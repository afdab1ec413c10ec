/*
 * Changes the account's bound phone number. A verification code is requested for the stored
 * current phone, a 60-second countdown locks the code button, and then the typed code and new
 * number are sent to the server. On success, any WeChat authorization held through the Umeng share
 * SDK is removed, local preferences are cleared and MainActivity is opened with the user logged
 * out. The countdown timer is shared by the code request, its error path and onDestroy, which
 * cancels it so it stops updating the button once the screen is gone.
 */
package com.belvodex.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.belvodex.R;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.databinding.ActivityReplacePhoneBinding;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 更换／绑定手机
 */
public class ReplacePhoneActivity extends AppCompatActivity {

    private ActivityReplacePhoneBinding bindingView = null;
    private String phoneCode = "";
    /**
     * A single timer for the whole screen, started on each code request.
     */
    private TimeCount timeCount;
    private HttpRequest httpRequest;
    /**
     * Umeng handle and the platform, WeChat, whose authorization is removed after a successful
     * change.
     */
    private UMShareAPI mShareAPI = null;
    private SHARE_MEDIA platform = null;


    /**
     * 授权回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_replace_phone);
        initData();
        initViews();
    }


    private void initData() {
        mShareAPI = UMShareAPI.get(this);
        platform = SHARE_MEDIA.WEIXIN;
        // 60000 ms in total with 1000 ms ticks, so the button counts down about sixty seconds, one
        // label per second.
        timeCount = new TimeCount(60000, 1000);
        httpRequest = new HttpRequest(this);
        // The current number comes from the "phone" preference, the same value getAuthCode sends
        // the code to.
        bindingView.tvYuanPhone.setText("原绑定手机号：" + SPUtils.share().getString("phone"));
    }

    private void initViews() {

        bindingView.btnGetAuthCode.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getAuthCode();
            }
        });

        bindingView.btnGenghuan.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The code and new number are sent exactly as typed. This screen does no input
                // check before the request.
                httpRequest.ReplacePhone(1, bindingView.etAuthCode.getText().toString(), bindingView.etXinPhonea.getText().toString(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        ToastUtils.showLongSafe("更换手机号成功");
                        //登出登录
                        //删除授权信息
                        boolean isauth = mShareAPI.get(ReplacePhoneActivity.this).isAuthorize(ReplacePhoneActivity.this,platform);
                        if (isauth){
                            //删除
                            mShareAPI.get(ReplacePhoneActivity.this).deleteOauth(ReplacePhoneActivity.this, platform, umAuthListener);
                        }
                        logout();
                    }
                });
            }
        });

    }

    /**
     * 退出登录
     */
    private void logout() {
        // clear() removes every saved preference, including the phone. firstin is then written
        // back as true, so it survives the clear.
        SPUtils.share().clear();
        SPUtils.share().put("firstin", true);
        Intent intent = new Intent(ReplacePhoneActivity.this, MainActivity.class);
        // CLEAR_TOP brings back an existing MainActivity and finishes the activities above it,
        // which includes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {


        // The code goes to the stored number. A missing value or one whose length is not 11 stops
        // here, before the timer starts.
        if (SPUtils.share().getString("phone").length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
            return;
        }

        // The timer starts before the request returns, so the button locks at once. onError undoes
        // this.
        timeCount.start();
        httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
            @Override
            public void onSuccess(int requestCode, JSONObject result) {
                // Only status "1" counts as sent. Any other status shows the server's msg, and the
                // countdown keeps running.
                if (result.optString("status").equals("1")){
                    ToastUtils.showShortSafe("发送成功");
                    phoneCode = result.optString("result");
                }else {
                    ToastUtils.showShortSafe(result.optString("msg"));
                }
            }

            @Override
            public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                // cancel() does not call onFinish, so onFinish is called by hand to restore the
                // button's label, color and clickability.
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


    @Override
    protected void onDestroy() {
        // Cancelling here stops later ticks from writing to the views of a destroyed screen.
        timeCount.cancel();
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        @SuppressLint("NewApi")
        public void onFinish() {//计时完毕时触发
            bindingView.btnGetAuthCode.setText("重新获取");
            bindingView.btnGetAuthCode.setBackgroundColor(getColor(R.color.ThemeColor));
            bindingView.btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick sets the button unclickable again, so it stays locked for the whole
            // countdown.
            bindingView.btnGetAuthCode.setClickable(false);
            bindingView.btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            bindingView.btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }
}
