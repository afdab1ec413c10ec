/*
 * Shows the update text from the "content" extra in a ZQShowView. Confirming opens the "url" extra
 * with ACTION_VIEW and closes this activity.
 */
package com.belvodex.appupdata;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

/**
 * 发现新版本：确定后用浏览器下载
 */
public class UpdataDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ZQShowView(this).setText(getIntent().getStringExtra("content")).setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                // A null or empty url still reaches Uri.parse. finish runs only after the view
                // intent has been started.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("url"))));
                finish();
            }
        }).show();
    }
}
