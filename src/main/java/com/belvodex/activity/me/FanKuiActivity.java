/*
 * Collects a contact phone and feedback text and submits them with httpRequest.feedback. After a
 * successful reply, a dialog is shown, and confirming it closes the screen.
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
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class FanKuiActivity extends AppCompatActivity {

    @BindView( R.id.et_phone )
    EditText etPhone;

    @BindView( R.id.et_content )
    EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_fan_kui );
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife binds this to the submit button. Each tap runs the checks in feedback.
     */
    @OnClick( R.id.btn_submit_fankui )
    public void onViewClicked() {
        feedback();
    }

    /**
     * 提交反馈信息
     */
    private void feedback() {
        // The checks run in order: an empty phone is reported first, then empty content. A request
        // is sent only when both fields are non-empty. TextUtils.isEmpty treats null and zero
        // length as empty, so text made only of spaces passes.
        if(TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShortSafe("请输入联系电话");
        } else if(TextUtils.isEmpty(etContent.getText())) {
            ToastUtils.showShortSafe("请输入反馈内容");
        } else {
            // Each tap that passes the checks creates its own request object and sends the
            // trimmed-free field text as entered.
            HttpRequest httpRequest = new HttpRequest(this);
            httpRequest.feedback(etPhone.getText().toString(), etContent.getText().toString(),
                      new HttpResultImpl() {
                          @Override
                          public void handleSuccess(JSONObject result) {
                              new ZQShowView(FanKuiActivity.this).setText("提交成功").setOkListener(new OnOkListener() {
                                  @Override
                                  public void onOk() {
                                      // The screen closes only when the user confirms the dialog,
                                      // not as soon as the reply arrives.
                                      finish();
                                  }
                              }).show();
                          }
                      });
        }
    }

}
