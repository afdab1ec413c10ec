/*
 * Shop income detail: the shop whose user_id came in the intent is fetched once. Its rows go to
 * the list and its name and total go to the header. The HttpResultArrayImpl subclass lets the base
 * class handle the response before the override reads the header fields from it.
 */
package com.belvodex.activity.dailishang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.XFMXAdapter2;
import com.belvodex.entity.XFMX2Data;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;

import org.json.JSONObject;

/**
 * 店铺收益详情: one shop's name, total income and income rows, for the shop's user_id extra.
 */
public class DPSYXQActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpsyxq);
        final TextView tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        final TextView tvTotal = (TextView) findViewById(R.id.tv_total);
        XFMXAdapter2 adapter = new XFMXAdapter2();
        ((ListView) findViewById(R.id.list_content)).setAdapter(adapter);
        // If the "user_id" extra is missing, getStringExtra returns null, and that null is passed
        // on as it is.
        new HttpRequest(this).getAgentShopDetail(getIntent().getStringExtra("user_id"),
                new HttpResultArrayImpl<XFMX2Data>(adapter, XFMX2Data.class) {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        // The super call keeps the base class's handling of the response, to which
                        // the adapter and the XFMX2Data class were given.
                        super.handleSuccess(result);
                        // Header fields are read from the top level of the response; optString
                        // gives an empty string for a missing key.
                        tvShopName.setText(result.optString("shop_name"));
                        tvTotal.setText(result.optString("total"));
                    }
                });
    }
}
