package com.belvodex.http;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Callbacks of one HttpRequest call; requestCode is the code the caller passed in.
 */
public interface HttpResult {
    void onSuccess(int requestCode, JSONObject result);

    void onError(int requestCode, Throwable ex, boolean isOnCallback);

    void onCancelled(int requestCode, Callback.CancelledException cex);

    void onFinished(int requestCode);
}
