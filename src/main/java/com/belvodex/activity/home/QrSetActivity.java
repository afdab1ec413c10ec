/*
 * Collects a goods serial number and a quantity and hands them back to the calling activity as a
 * JSON string. The submit button validates both fields, then builds {shop_id, goods_sn,
 * goods_num}, taking shop_id from the stored "user_id" preference. It puts the JSON under the
 * "str" extra with result code 258 and closes; the caller receives it only if it started this
 * screen for a result.
 */
package com.belvodex.activity.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.R;
import com.belvodex.databinding.ActivityQrSetBinding;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;

public class QrSetActivity extends AppCompatActivity {
    private ActivityQrSetBinding bindingView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_qr_set);
        initEvent();
    }

    private void initEvent() {
        bindingView.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creaseStr();
            }
        });
    }

    private void creaseStr() {
        // Checks run in order, so with both fields empty only the serial-number prompt appears.
        // The screen stays open until both fields are filled.
        if (TextUtils.isEmpty(bindingView.etGoodsSn.getText())) {
            ToastUtils.showShortSafe("请输入商品货号");
        } else if  (TextUtils.isEmpty(bindingView.etGoodsNum.getText())) {
            ToastUtils.showShortSafe("请输入商品数量");
        } else {
            Intent intent = new Intent();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("shop_id", SPUtils.share().getString("user_id"));
            jsonObject.put("goods_sn", bindingView.etGoodsSn.getText().toString());
            jsonObject.put("goods_num", bindingView.etGoodsNum.getText().toString());
            intent.putExtra("str", jsonObject.toString());
            setResult(258, intent);
            finish();
        }
    }

}
