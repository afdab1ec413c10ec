/*
 * Login screen offering phone-and-password login and WeChat login through Umeng. Password login
 * calls HttpRequest.login with request code 1 and this activity as the HttpResult callback, so the
 * reply lands in onSuccess. WeChat login fetches the platform profile, then userbyopenid decides
 * between logging in and opening WxRegisterActivity. Both login paths store the same user fields
 * in SPUtils, start MainActivity in a cleared task, finish this screen and fire the HttpUtils
 * refresh calls. onCreate creates and registers the WeChat API and sets the Umeng instance, and
 * init builds the HttpRequest that both paths use.
 */
package com.belvodex.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.register.RegisterActivity;
import com.belvodex.activity.register.WxRegisterActivity;
import com.belvodex.constant.Constant;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.customeviews.LoadingDialog;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements HttpResult {
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_forget_pwd)
    Button btnForgetPwd;
    private LoadingDialog loadingDialog = null;
    private HttpRequest httpRequest = null;

    private UMShareAPI mShareAPI = null;
    private SHARE_MEDIA platform = null;
    /**
     * Created and registered with Constant.WX_APP_ID in onCreate.
     */
    private IWXAPI api;
    private String uid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);   // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api.registerApp(Constant.WX_APP_ID);
        ButterKnife.bind(this);
        mShareAPI = UMShareAPI.get(this);
        platform = SHARE_MEDIA.WEIXIN;
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 0 with an Intent is handled, and its headUrl extra is only logged.
        if (resultCode == 0 && data != null) {
            String headUrl = data.getStringExtra("headUrl");
            LogUtils.e("url:" + headUrl);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void init() {
        loadingDialog = new LoadingDialog(this, "正在登录");
        httpRequest = new HttpRequest(this);
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.btn_forget_pwd, R.id.wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_register://注册
                Tools.toActivity(this, RegisterActivity.class);
                break;
            case R.id.btn_forget_pwd:
                toFogetPWDActivity();
                break;
            case R.id.wx_login:
               // WeChat login goes through Umeng's platform info request, not through the IWXAPI
               // instance.
               authorization(SHARE_MEDIA.WEIXIN);

                break;
        }
    }


    private void login() {
        // Checks only the length, so the content is not checked for digits.
        if (etPhone.getText().toString().length() != 11) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showShortSafe("请输入密码");
            return;
        }
        // Request code 1 is the one onSuccess checks, and passing this routes the reply to this
        // activity's HttpResult methods.
        httpRequest.login(etPhone.getText().toString(), etPassword.getText().toString(), 1, this);
    }

    private void toFogetPWDActivity() {
        Tools.toActivity(this, ForgotPWdActivity.class);
    }

    private void setShowPwd() {

    }

    @Override
    public void onSuccess(int requestCode, JSONObject result) {
       Log.e("登录返回值",result+"");
        if (requestCode == 1) {
            try {
                // Any other status skips storage and navigation and only reaches the msg toast.
                if (result.getInt("status") == 1) {

                    JSONObject bm = result.getJSONObject("result");
                    // Every field is read before the first write, and getString throws
                    // JSONException on a missing key, so one missing field leaves stored data
                    // unchanged and skips the toast; only user_type4 uses optString and may be
                    // absent.
                    String user_id = bm.getString("user_id");
                    String nickname = bm.getString("nickname");
                    String head_pic = bm.getString("head_pic");
                    String user_type1 = bm.getString("user_type1");
                    String user_type2 = bm.getString("user_type2");
                    String user_type3 = bm.getString("user_type3");
                    String user_type4 = bm.optString("user_type4");
                    String type = bm.getString("type");
                    String headPic = bm.getString("head_pic");
                    SPUtils.share().put("isLogin", true);
                    SPUtils.share().put("user_id", user_id);
                    SPUtils.share().put("nickname", nickname);
                    SPUtils.share().put("head_pic", head_pic);
                    SPUtils.share().put("user_type1", user_type1);
                    SPUtils.share().put("user_type2", user_type2);
                    SPUtils.share().put("user_type3", user_type3);
                    SPUtils.share().put("user_type4", user_type4);
                    SPUtils.share().put("type", type);
                    SPUtils.share().put("head_pic", headPic);
                    // The phone comes from the input field, not from the server reply.
                    SPUtils.share().put("phone", etPhone.getText().toString());

                    // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                    // Back from MainActivity does not return to this screen.
                    Intent intent1 = new Intent(LoginActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    finish();
                    // These start only after the user data is stored and MainActivity is launched.
                    HttpUtils.refreshIndentify();
                    HttpUtils.isSetPayPwd();
                    HttpUtils.isIdentityVerify();
                    HttpUtils.appIndex();
                }
                // Outside the status check, so msg is shown for every status, including 1.
                ToastUtils.showShortSafe(result.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(int requestCode, Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(int requestCode, org.xutils.common.Callback.CancelledException cex) {

    }

    @Override
    public void onFinished(int requestCode) {
    }
    /**
     * Asks Umeng for the user's profile on the given platform; completion passes the returned map
     * to logins, and error or cancel only show a toast.
     */
    private void authorization(SHARE_MEDIA share_media) {
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
            @Override
            public void onComplete(SHARE_MEDIA share_media, int status, Map<String, String> map) {
                logins(map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int status, Throwable throwable) {
                ToastUtils.showShortSafe("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int status) {
                ToastUtils.showShortSafe("授权取消");

            }
        });
    }

    private void logins(final Map<String, String> map) {
        // Looks up the account by the openid from the profile map, using request code 0.
        httpRequest.userbyopenid(0, map.get("openid"), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                try {
                    // Rebuilds result from its string form before reading the nested result
                    // object.
                    JSONObject bm = new JSONObject(result + "").getJSONObject("result");
                    // wxtype "1" runs the same store-and-launch steps as password login, "2" opens
                    // WxRegisterActivity with openid and iconurl, and any other or missing value
                    // does nothing.
                    if (bm.optString("wxtype").equals("1")) {
                        String user_id = bm.getString("user_id");
                        String nickname = bm.getString("nickname");
                        String head_pic = bm.getString("head_pic");
                        String user_type1 = bm.getString("user_type1");
                        String user_type2 = bm.getString("user_type2");
                        String user_type3 = bm.getString("user_type3");
                        String user_type4 = bm.optString("user_type4");
                        String type = bm.getString("type");
                        String headPic = bm.getString("head_pic");
                        SPUtils.share().put("isLogin", true);
                        SPUtils.share().put("user_id", user_id);
                        SPUtils.share().put("nickname", nickname);
                        SPUtils.share().put("head_pic", head_pic);
                        SPUtils.share().put("user_type1", user_type1);
                        SPUtils.share().put("user_type2", user_type2);
                        SPUtils.share().put("user_type3", user_type3);
                        SPUtils.share().put("user_type4", user_type4);
                        SPUtils.share().put("type", type);
                        SPUtils.share().put("head_pic", headPic);
                        // Stores the phone field's current text, which this path never validates.
                        SPUtils.share().put("phone", etPhone.getText().toString());
                        Intent intent1 = new Intent(LoginActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                        finish();
                        HttpUtils.refreshIndentify();
                        HttpUtils.isSetPayPwd();
                        HttpUtils.isIdentityVerify();
                        HttpUtils.appIndex();
                        // Unlike password login, msg is shown only on this branch.
                        ToastUtils.showShortSafe(result.getString("msg"));
                    } else if (bm.optString("wxtype").equals("2")) {
                        // This screen stays open here, unlike the branch above, which finishes it.
                        Intent intent = new Intent(LoginActivity.this, WxRegisterActivity.class);
                        intent.putExtra("openid",map.get("openid"));
                        intent.putExtra("iconurl",map.get("iconurl"));
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
