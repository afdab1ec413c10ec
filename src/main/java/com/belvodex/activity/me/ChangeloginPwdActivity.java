/*
 * Takes the old password, a new password and its confirmation, checks each in turn for emptiness,
 * and sends all three to the server. Success shows a dialog that finishes the screen on OK, and
 * failure shows the server's message. The fields are bound by ButterKnife in onCreate.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

/**
 * 修改密码
 */

public class ChangeloginPwdActivity extends AppCompatActivity {


    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.et_pwd_old)
    EditText etPwdOld;
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_pwd_new_again)
    EditText etPwdNewAgain;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changelogin_pwd);
        // Must run after setContentView so the views exist; until then the bound fields are null.
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
    }
    private void initEvent() {

    }

    /**
     * Checking stops at the first empty field with a prompt; new and confirmed passwords are not
     * compared here, so both go to the server.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etPwdOld.getText())) {
            ToastUtils.showShortSafe("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(etPwdNew.getText())) {
            ToastUtils.showShortSafe("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(etPwdNewAgain.getText())) {
            ToastUtils.showShortSafe("请确认新密码");
            return;
        }
        // Sends the three texts as entered, with no trimming.
        httpRequest.changeLoginPwd(etPwdOld.getText()
                        .toString(), etPwdNew.getText().toString(),
                etPwdNewAgain.getText().toString(), 1, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        new ZQShowView(ChangeloginPwdActivity.this)
                                .setText("修改成功")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                })
                                .show();
                    }
                    @Override
                    public void handleFail(JSONObject result) {
                        // The failure dialog has no OK listener, so the screen stays open for
                        // another try; a missing "msg" shows empty text.
                        ZQShowView show = new ZQShowView(ChangeloginPwdActivity.this);
                        show.setText(result.optString("msg",""))
                        .show();
                    }
                });
    }
}
