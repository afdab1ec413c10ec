/*
 * Lets the user enter a phone number and choose one of three fixed amounts, then tops up in two
 * server steps: a quote request whose reply supplies an inprice, followed by the payment request
 * that sends that inprice with the amount and number. The payment step runs only after the
 * pay-password check in HttpUtils.verifyCondition succeeds. A success dialog leads to the recharge
 * records list, which the title bar's right button also opens.
 */
package com.belvodex.activity.me.phonecost;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvodex.R;
import com.belvodex.activity.me.RechargeListActivity;
import com.belvodex.activity.me.adapter.CallCostAdapter;
import com.belvodex.entity.CallCostData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

/**
 * Phone top-up: checks the number and amount (telquery), then pays from the balance (juheapi type 1).
 */
public class PrepaidRefillActivity extends AppCompatActivity {

    /**
     * Holds the amount options; its selected index decides the amount sent in query().
     */
    private final CallCostAdapter adapter = new CallCostAdapter();
    private HttpRequest httpRequest;
    private EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_prepaid_refill);
        httpRequest = new HttpRequest(this);
        etPhone = (EditText) findViewById(R.id.et_phone);
        RecyclerView recyList = (RecyclerView) findViewById(R.id.recy_list);
        recyList.setLayoutManager(new GridLayoutManager(this, 3));
        recyList.setAdapter(adapter);
        // Three fixed choices shown in a three-column grid, so they fill a single row.
        adapter.datas.add(new CallCostData("1", "50"));
        adapter.datas.add(new CallCostData("2", "100"));
        adapter.datas.add(new CallCostData("3", "200"));
        adapter.notifyDataSetChanged();
        ((ZQTitleView) findViewById(R.id.titleView)).setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                toRecords();
            }
        });
        findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness of the number is checked before the quote request.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                } else {
                    query();
                }
            }
        });
    }

    private void query() {
        final String phone = etPhone.getText().toString();
        // The chosen option's mark price; it is parsed with Integer.parseInt for the quote and
        // passed on as the same string to pay().
        final String price = adapter.datas.get(adapter.getSelectedIndex()).getMark_price();
        httpRequest.getRecharge(Integer.parseInt(price), phone, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // inprice comes from the quote's nested "result" object and is carried into pay()
                // together with the price and phone captured before the request.
                final String inprice = result.optJSONObject("result").optString("inprice");
                HttpUtils.verifyCondition(PrepaidRefillActivity.this, etPhone.getRootView(), new OnVerifyPayPwd() {
                    @Override
                    public void verifyPayPwdSuccess() {
                        pay(price, inprice, phone);
                    }
                });
            }
        });
    }

    private void pay(String price, String inprice, String phone) {
        // The fixed arguments 1 and "3" go with every payment made from this screen.
        httpRequest.getRecharge2(1, price, inprice, phone, "3", new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                new ZQShowView(PrepaidRefillActivity.this).setText(result.optString("msg")).setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        // Opens the records before finishing, so the user lands on the records
                        // list instead of returning here.
                        toRecords();
                        finish();
                    }
                }).show();
            }
        });
    }

    private void toRecords() {
        Intent intent = new Intent(this, RechargeListActivity.class);
        // tag "1" is sent both by the title button and by the post-payment path.
        intent.putExtra("tag", "1");
        startActivity(intent);
    }
}
