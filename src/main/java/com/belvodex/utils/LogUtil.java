/*
 * Forwards a message to Android's error-level log under the caller's tag.
 */
package com.belvodex.utils;

import android.util.Log;

/**
 * Debug log.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
