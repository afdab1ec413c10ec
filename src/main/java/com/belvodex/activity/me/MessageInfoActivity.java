/*
 * Shows one message by its arrtical_id, taken from the launching intent. The title comes from the
 * "title" extra or a fixed fallback. initData configures the WebView before loadMessageData
 * requests the details, so the settings already apply when the reply's acturl is loaded.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

public class MessageInfoActivity extends AppCompatActivity{

    /**
     * Overwritten in initData by getStringExtra, which yields null when the extra is absent.
     */
    private String arrtical_id = "";
    private HttpRequest httpRequest = null;
    ZQTitleView titleView;
    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);
        titleView = (ZQTitleView) findViewById(R.id.titleView);
        webView = (WebView) findViewById(R.id.webview);
        initData();
    }

    private void initData() {
        String str = getIntent().getStringExtra("title");
        // Falls back to the default title when the launching intent has no "title" extra.
        if (str==null){
            str="消息详情";
        }
        titleView.setTitleText(str);
        arrtical_id = getIntent().getStringExtra("arrtical_id");
        httpRequest = new HttpRequest(this);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport together with overview mode fits the page to the screen width. Pinch
        // zoom stays enabled, but the on-screen zoom buttons are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);

        loadMessageData();

    }

    private void loadMessageData() {
        httpRequest.xiaoXiInfo(arrtical_id, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject res) {
                JSONObject result = res.optJSONObject("result");
                String title = result.optString("title");
                String time = result.optString("add_time");
                String context = result.optString("content");
                // The page comes entirely from the reply's acturl; the other fields read above are
                // not placed in any view.
                webView.loadUrl(result.optString("acturl"));
            }
        });
    }
}
