/*
 * Collects driving-licence details for an order and submits them, then opens the next step based
 * on the server reply. loadData reads the car number, id, a pass-through array string and an
 * optional note from the launching intent. The submit button requires the licence archive number
 * and licence number before calling submitOrder. On success, a reply without a files value goes
 * straight to payment; otherwise the whole result object is passed as "orders" to
 * IllegalDocumentsActivity.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.belvodex.R;
import com.belvodex.databinding.ActivityIllegalOrdersBinding;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IllegalOrdersActivity extends AppCompatActivity {
    private HttpRequest httpRequests;
    /**
     * String extra forwarded unchanged to submitOrder.
     */
    private String array;
    private String carNo;
    private String id;
    private String note;

    ActivityIllegalOrdersBinding bindingView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(IllegalOrdersActivity.this, R.layout.activity_illegal_orders);

        initData();
        initEvent();
        loadData();
    }

    private void initData() {
        httpRequests = new HttpRequest();
    }

    private void initEvent() {
        bindingView.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断输入框是否为空
                if (TextUtils.isEmpty(bindingView.etNumbering.getText().toString())) {
                    ToastUtils.showShortSafe("请输入驾驶证档案编号");
                } else if (TextUtils.isEmpty(bindingView.etNumber.getText().toString())) {
                    ToastUtils.showShortSafe("请输入驾驶证号");
                } else {
                    submit();
                }
            }
        });
    }

    private void submit() {
        // The car number is read back from tvCarNo, which loadData filled from the intent.
        httpRequests.submitOrder(1, id, bindingView.tvCarNo.getText().toString(), bindingView.etName.getText().toString(),
                bindingView.etPhone.getText().toString(), bindingView.etNumbering.getText().toString(),
                bindingView.etNumber.getText().toString(), array, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        //获取result里面的userOrderId
                        LogUtils.e(result);
                        try {
                            // When result is missing, its text is "null", which does not parse as
                            // an object; the exception is caught and no screen opens.
                            JSONObject jsonObject = new JSONObject(result.optJSONObject("result") + "");
                            String files = jsonObject.optString("files");
                            LogUtils.e(jsonObject.optString("userOrderId"));
                            if (TextUtils.isEmpty(files)) {
                                Intent intent = new Intent(IllegalOrdersActivity.this, ViolationPayActivity.class);
                                intent.putExtra("userorderid", jsonObject.optString("userOrderId"));
                                intent.putExtra("total", jsonObject.optString("total"));
                                startActivity(intent);
                            } else {
                                // Document types are required, so the documents screen parses
                                // userOrderId, total and files from the "orders" JSON.
                                Intent intent = new Intent(IllegalOrdersActivity.this, IllegalDocumentsActivity.class);
                                intent.putExtra("orders", result.optJSONObject("result") + "");
                                intent.putExtra("userorderid", jsonObject.optString("userOrderId"));
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        //接收传递来的参数
        array = getIntent().getStringExtra("array");
        carNo = getIntent().getStringExtra("carNo");
        id = getIntent().getStringExtra("id");
        bindingView.tvCarNo.setText(carNo);
        note = getIntent().getStringExtra("note");
        // The note view is made visible and filled only when a non-empty note was passed in.
        if (!TextUtils.isEmpty(note)) {
            bindingView.tvNote.setVisibility(View.VISIBLE);
            bindingView.tvNote.setText(note);
        }
    }
}
