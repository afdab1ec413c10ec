// Stand-in for the version-check library: fetches the request URL and starts the app's service with the answer.
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AllenChecker {
    /** Intent extra: the response body of the request URL. */
    public static final String EXTRA_RESPONSE = "response";
    /** Intent extra: class name of the download screen, when one was set. */
    public static final String EXTRA_DOWNLOAD_ACTIVITY = "downloadActivity";

    public static void startVersionCheck(Context context, final VersionParams params) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String response;
                try {
                    response = fetch(params.requestUrl);
                } catch (IOException e) {
                    Log.w("AllenChecker", "Version check failed", e);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(appContext, params.service);
                        intent.putExtra(EXTRA_RESPONSE, response);
                        if (params.downloadActivityClass != null) {
                            intent.putExtra(EXTRA_DOWNLOAD_ACTIVITY, params.downloadActivityClass.getName());
                        }
                        appContext.startService(intent);
                    }
                });
            }
        }).start();
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
