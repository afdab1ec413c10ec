/*
 * Settings hub. It shows the installed app's version name and sends taps on its rows to the
 * address, login password, payment password, bank card, phone change and region screens. Logout
 * removes any WeChat authorization held through the Umeng share SDK, clears preferences while
 * keeping firstin set to true, and returns to MainActivity.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.address.AddressActivity;
import com.belvodex.customeviews.BasePopupWindow;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SettingActivity extends AppCompatActivity {

    private String uid = null;
    private BasePopupWindow popupWindow = null;
    private String phone = null;
    @BindView(R.id.banben)
    TextView banben;

    /**
     * Umeng handle and the WeChat platform whose authorization is removed on logout.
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
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        mShareAPI = UMShareAPI.get(this);
        platform = SHARE_MEDIA.WEIXIN;
        // getVersion returns "" when the lookup fails, and the label then shows only the prefix.
        banben.setText("版本号：" + getVersion());

    }

    /**
     * 获取当前版本号
     * 调用getPackageManager()的getPackageInfo()方法可以获取到
     * 一个包含应用Apk相关信息的PackgeInfo对象。
     */
    public String getVersion() {
        // Looks up this app's own package. Flags 0 asks for no extra details; only versionName is
        // read.
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Without package info there is no version to show, so an empty string is returned
            // instead of reaching info.versionName.
            return "";
        }
        String version = info.versionName;
        return version;
    }


    /**
     * One handler serves every view id listed in the annotation. The switch has a case for each of
     * them.
     */
    @OnClick({R.id.tv_address, R.id.btn_logout, R.id.btn_set_pay_pwd, R.id.btn_bank_card, R.id.btn_change_bind_phone, R.id.btn_change_login_pwd, R.id.tv_dugl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                IntentUtils.toActivity(this, AddressActivity.class);
                break;
            case R.id.btn_logout:
                //删除授权信息
                boolean isauth = mShareAPI.get(this).isAuthorize(this,platform);
               if (isauth){
                   //删除
                   mShareAPI.get(this).deleteOauth(this, platform, umAuthListener);
               }
                logout();

                break;
            case R.id.btn_change_login_pwd:
                //修改登录密码
                IntentUtils.toActivity(this, ChangeloginPwdActivity.class);
                break;
            case R.id.btn_set_pay_pwd:
                // Opens the payment password screen, which reads the phone from preferences, not
                // from this screen's intent.
                IntentUtils.toActivity(this, SetPayPwdActivity.class);
                break;
            case R.id.btn_bank_card:
                IntentUtils.toActivity(this, BankcardsActivity.class);
                break;
            case R.id.btn_change_bind_phone:
                IntentUtils.toActivity(this, ReplacePhoneActivity.class);
                break;
            case R.id.tv_dugl:
                // Opens the region picker, which saves province, city and county through its own
                // request.
                IntentUtils.toActivity(this, RegionActivity.class);
                break;
        }
    }

    private void showChangeBindPhoneView() {

        if (popupWindow == null) {
            popupWindow = new BasePopupWindow(this);
            View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_about_us, null);
            Button btnOk = (Button) view.findViewById(R.id.btn_ok);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvContent.setText("更换绑定手机请联系客服\n客服电话\n" + phone);
            popupWindow.setContentView(view);
        }
        popupWindow.showAtLocation((View) findViewById(R.id.btn_change_bind_phone), Gravity.CENTER, 0, 0);

    }


    /**
     * 退出登录
     */
    private void logout() {
        // clear() removes every saved value. firstin is written back as true so it survives the
        // logout.
        SPUtils.share().clear();
        SPUtils.share().put("firstin", true);
        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
        // CLEAR_TOP brings back an existing MainActivity and finishes the activities above it,
        // which includes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


}
