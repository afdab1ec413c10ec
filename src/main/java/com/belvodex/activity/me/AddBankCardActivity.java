/*
 * Collects a cardholder name, card number, card type and phone number, and submits them as a new
 * bank card. onCreate binds the views with ButterKnife and then runs initData, which sets the
 * title and creates the HTTP helper that submit needs. The submit button checks its inputs first.
 * Valid input is sent to the server, and the reply is shown in a dialog.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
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

public class AddBankCardActivity extends AppCompatActivity {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_bank_type)
    EditText etBankType;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created in initData, so submit depends on onCreate having run first.
     */
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        titleView.setTitleText("添加银行卡");

        httpRequest = new HttpRequest(this);
    }

    private void initEvent() {

    }

    /**
     * The checks run in order and stop at the first failure. A name must be present and the card
     * number must be non-empty and at least 12 characters long. An 11-digit number shows the
     * "incorrect card number" toast, while a 12-digit one passes. The card type and phone fields
     * are not checked.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtils.showShortSafe("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(etBankNum.getText())) {
            ToastUtils.showShortSafe("请输入银行卡号");
        } else if (etBankNum.getText().toString().length() < 12) {
            ToastUtils.showShortSafe("请输入正确的银行卡号");
        } else {
            // An empty string is sent as the second argument and 1 as the fifth. The card type is
            // sent exactly as typed, even when it is empty.
            httpRequest.addBankCard(etName.getText().toString(), "", etBankNum.getText().toString(), etBankType.getText().toString(), 1, new HttpResultImpl() {
                @Override
                public void handleSuccess(JSONObject result) {
                    // The activity closes only after the user confirms the success dialog.
                    new ZQShowView(AddBankCardActivity.this).setText("添加成功！").setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            finish();
                        }
                    }).show();
                }

                @Override
                public void handleFail(JSONObject result) {
                    // Shows the server's "msg" field, or empty text if the reply has none.
                    new ZQShowView(AddBankCardActivity.this).setText(result.optString("msg", "")).show();
                }
            });
        }
    }
}
