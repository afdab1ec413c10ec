/*
 * Lets the user pick coupons for the cart passed in the "shopCarDatas" extra. loadData sends that
 * extra, fills the adapter with the coupons that come back, and redraws once. Submit joins the IDs
 * of the selected coupons with commas and returns them under "selStr" with result code 258.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.DJQ2Adapter;
import com.belvodex.databinding.ActivityShopCarYhqSelBinding;
import com.belvodex.entity.WDDJQData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopCarYhqSelActivity extends AppCompatActivity {
    private ActivityShopCarYhqSelBinding bindingView = null;
    private DJQ2Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_shop_car_yhq_sel);
        initData();
        loadData();
        initEvent();

    }

    private void initData() {
        adapter = new DJQ2Adapter();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
        bindingView.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: selected IDs 3 and 7 build "3,7," and the trailing comma is removed,
                // giving "3,7"; with no selection the result is an empty string.
                StringBuilder selStr = new StringBuilder();
                for (WDDJQData w : adapter.getSelMap().values()) {
                    selStr.append(w.getId()).append(",");
                }
                if (!TextUtils.isEmpty(selStr)) {
                    selStr.deleteCharAt(selStr.length() - 1);
                }

                Intent intent=new Intent();
                intent.putExtra("selStr",selStr.toString());
                // The caller tells this reply apart by result code 258, not by RESULT_OK.
                setResult(258,intent);
                finish();
            }
        });
    }

    private void loadData() {
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.cartCoupon(getIntent().getStringExtra("shopCarDatas"), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Each element of "result" is itself parsed as a coupon array, and all of them are
                // merged into one list; a missing array leaves the list empty.
                JSONArray arr1 = result.optJSONArray("result");
                for (int i = 0; arr1 != null && i < arr1.length(); i++) {
                    adapter.datas.addAll(GsonUtil.
                            parseJsonArrayWithGson(arr1.optString(i), WDDJQData.class));
                }
                // Data goes into datas directly, so this single notify is what shows the merged
                // coupons.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
