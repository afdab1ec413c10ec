/*
 * Turns share outcomes into toasts. When built with state "1", a successful share also sends
 * shareOk to the server and shows the msg field of its reply; any other state just shows a success
 * toast.
 */
package com.belvodex.utils.umutils;

import android.app.Activity;

import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

public class ZQUMShareListener implements UMShareListener {
    /**
     * The no-argument constructor leaves state null, so onResult takes the plain-success branch.
     */
    String state = null;
    Activity mContemt = null;
    public ZQUMShareListener() {
    }

    public ZQUMShareListener(String state, Activity mContemt) {
        this.state = state;
        this.mContemt = mContemt;
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Only the exact string "1" triggers the server call.
        if ("1".equals(state)) {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.shareOk(new HttpResultImpl() {
                @Override
                public void handleSuccess(JSONObject result) {
                    // optString gives an empty string when the reply has no "msg" key.
                    ToastUtils.showShortSafe(result.optString("msg"));
                }
            });
        } else {
            ToastUtils.showLongSafe( "分享成功");
        }

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Errors and cancels show a short toast and make no server call.
        ToastUtils.showShortSafe( "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showShortSafe( "取消分享");
    }
}
