/*
 * Shows the amount passed in the "jine" extra, takes a conversion amount from the user and submits
 * it, with the "type" extra choosing between two conversion requests; a successful reply shows the
 * server message and closes the screen.
 */
package com.belvodex.activity.me.phonecost;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONObject;

/**
 * Converts shop income ("jine", type "2") or consumer-voucher funds into balance.
 */
public class ConversionActivity extends AppCompatActivity {

    private HttpRequest httpRequest;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_conversion);
        httpRequest = new HttpRequest(this);
        // Read once here; the click handler compares it on each press to pick the request.
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tv_jine)).setText(getIntent().getStringExtra("jine"));
        final EditText etMoney = (EditText) findViewById(R.id.et_money);
        findViewById(R.id.btn_conversion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = etMoney.getText().toString();
                // Only emptiness is checked here; the entered text is passed on as a string
                // without parsing.
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入转换金额");
                    return;
                }
                HttpResultImpl done = new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        ToastUtils.showShort(result.optString("msg"));
                        finish();
                    }
                };
                // Any value other than "2", a missing extra included, falls to zhuanHuan; both
                // calls share the same success handler.
                if ("2".equals(type)) {
                    httpRequest.zhuanHuan1(1, money, done);
                } else {
                    httpRequest.zhuanHuan(1, money, done);
                }
            }
        });
    }
}
