package com.belvodex.activity.me.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;

/**
 * 查看物流: a courier-tracking web page; the order list has put the waybill number on the clipboard
 * for the user to paste there.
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
        webContent.loadUrl(getString(R.string.wuliu_url));
    }
}
