// Stand-in for the share SDK's sign-in service: answers with an identity taken from system properties.
// Reads system properties stub.umeng.openid (unset: sign-in is cancelled), stub.umeng.name, stub.umeng.iconurl.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    private static final int ACTION_GET_INFO = 0;
    private static final int ACTION_DELETE = 1;
    private static UMShareAPI instance;

    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * This stub never calls onError; an unset openid reports a cancel instead, while the share SDK
     * can report a failed sign-in through onError.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                String openid = System.getProperty("stub.umeng.openid");
                if (openid == null) {
                    listener.onCancel(platform, ACTION_GET_INFO);
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", openid);
                data.put("name", System.getProperty("stub.umeng.name", ""));
                data.put("iconurl", System.getProperty("stub.umeng.iconurl", ""));
                authorized.add(platform);
                listener.onComplete(platform, ACTION_GET_INFO, data);
            }
        });
    }

    /**
     * Sign-in state lives only in this in-memory set, filled by a completed getPlatformInfo and
     * emptied by deleteOauth, so it is lost when the process ends, while the share SDK checks the
     * platform's stored login.
     */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                authorized.remove(platform);
                listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
            }
        });
    }

    // No platform app returns results here.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
