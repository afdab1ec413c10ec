/*
 * Started with AllenChecker's extras, it reads the "result" object of the check response. When
 * that object's version string differs from Constant.VERSION, it starts the named download
 * activity and passes it the url and content. Each start is handled once: the service stops itself
 * and asks not to be restarted.
 */
package com.belvodex.appupdata;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.belvodex.constant.Constant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本检查的结果：服务器版本与本地不同时打开更新对话框
 */
public class UpdataService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Response text that does not parse as a JSON object lands in the catch, and no dialog
            // opens.
            JSONObject result = new JSONObject(intent.getStringExtra(AllenChecker.EXTRA_RESPONSE)).optJSONObject("result");
            String downloadActivity = intent.getStringExtra(AllenChecker.EXTRA_DOWNLOAD_ACTIVITY);
            if (result != null && downloadActivity != null && !result.optString("version").equals(Constant.VERSION)) {
                // FLAG_ACTIVITY_NEW_TASK is needed because a Service has no activity task to start
                // into.
                Intent dialog = new Intent().setClassName(this, downloadActivity)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("url", result.optString("url"))
                        .putExtra("content", result.optString("content"));
                startActivity(dialog);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after both success and parse failure.
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
