package com.belvodex.activity.me.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.http.URLConstant;

/**
 * 查看物流: the order's logistics page (URLConstant.WU_LIU + order id); the order list has also put
 * the waybill number on the clipboard.
 */
public class WuLiuActivity extends AppCompatActivity {

    @BindView(R.id.web_content)
    WebView webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wu_liu);
        ButterKnife.bind(this);
        webContent.getSettings().setJavaScriptEnabled(true);
        webContent.setWebViewClient(new WebViewClient());
        webContent.loadUrl(URLConstant.WU_LIU + getIntent().getStringExtra("order_id"));
    }
}
