/*
 * Confirms a completed payment and offers two exits: closing this screen, or opening
 * PingJiaShopActivity with the shop id received from NearPayActivity.
 */
package com.belvodex.activity.near;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;

/**
 * Effect   订单付款成功的跳转界面
 */
public class PaySuccessActivity extends AppCompatActivity {

    /**
     * Extra key read in initView; the id is passed unchanged to the review screen.
     */
    public static final String SHOP_ID = "shop_id";

    private String shopid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        shopid = getIntent().getStringExtra(SHOP_ID);
    }

    @OnClick({R.id.btn_finished, R.id.btn_pingjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pingjia:
                Intent intent = new Intent(this, PingJiaShopActivity.class);
                intent.putExtra(PingJiaShopActivity.SHOP_ID, shopid);
                startActivity(intent);
                // Finishing here means that going back from the review screen skips this page.
                finish();
                break;
            case R.id.btn_finished:
                finish();
                break;
        }
    }
}
