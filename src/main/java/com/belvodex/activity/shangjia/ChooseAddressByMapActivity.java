/*
 * Collects an address typed by the user and returns it to the caller as an activity result,
 * together with a LatLng built from Constant.LATITUDE and Constant.LONGGITUDE. The text field
 * starts out holding the "city" extra. Confirming with an empty field only shows a toast and keeps
 * the screen open.
 */
package com.belvodex.activity.shangjia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.model.LatLng;
import com.belvodex.R;
import com.belvodex.constant.Constant;
import com.belvodex.utils.mutils.ToastUtils;

/**
 * Picks the shop's address; the position returned is the device's current one.
 */
public class ChooseAddressByMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address_by_map);
        final EditText etAddress = (EditText) findViewById(R.id.et_address);
        // A missing "city" extra gives null, which leaves the field empty.
        etAddress.setText(getIntent().getStringExtra("city"));
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etAddress.getText())) {
                    ToastUtils.showShortSafe("请输入地址");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("address", etAddress.getText().toString());
                // The coordinates do not depend on the text entered, so every confirmed address
                // gets the same Constant pair.
                data.putExtra("latLng", new LatLng(Constant.LATITUDE, Constant.LONGGITUDE));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
