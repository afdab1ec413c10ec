package com.belvodex.http;

import com.belvodex.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Splits a response on its "status" field: 1 goes to handleSuccess, anything else to handleFail.
 * A refresh layout passed in is finished when the request ends, whatever the outcome.
 */
public abstract class HttpResultImpl implements HttpResult {

    private SmartRefreshLayout refresh = null;

    public HttpResultImpl() {
    }

    public HttpResultImpl(SmartRefreshLayout refresh) {
        this.refresh = refresh;
    }

    public abstract void handleSuccess(JSONObject result);

    public void handleFail(JSONObject result) {
        ToastUtils.showShortSafe(result.optString("msg"));
    }

    @Override
    public void onSuccess(int requestCode, JSONObject result) {
        // status may come as the number 1 or the string "1"
        if ("1".equals(result.optString("status"))) {
            handleSuccess(result);
        } else {
            handleFail(result);
        }
    }

    @Override
    public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
        ToastUtils.showShortSafe("网络错误");
    }

    @Override
    public void onCancelled(int requestCode, Callback.CancelledException cex) {
    }

    @Override
    public void onFinished(int requestCode) {
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadmore();
        }
    }
}
