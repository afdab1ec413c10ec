// Stand-in for the share SDK's share panel (a share service): shares to the first listed platform and reports the outcome.
// Reads system property stub.umeng.share: "cancel" reports a cancel, "error" an error, anything else success.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private final List<Object> content = new ArrayList<>();
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    /**
     * The activity is ignored in this stub, while the share SDK's ShareAction uses it to show its
     * share panel.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        content.add(text);
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        content.add(image);
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        content.add(web);
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        final SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("ShareAction", "share to " + platform + " of " + content + " (panel offers "
                        + Arrays.toString(displayList) + ")");
                if (callback == null) {
                    return;
                }
                callback.onStart(platform);
                String outcome = System.getProperty("stub.umeng.share", "");
                if ("cancel".equals(outcome)) {
                    callback.onCancel(platform);
                } else if ("error".equals(outcome)) {
                    callback.onError(platform, new Exception("Share failed"));
                } else {
                    callback.onResult(platform);
                }
            }
        });
    }
}
