/*
 * Logs any object at error level under one fixed tag, with null printed as "null".
 */
package com.belvodex.utils.mutils;

import android.util.Log;

public class LogUtils {

    public static void e(Object msg) {
        Log.e("jftx", String.valueOf(msg));
    }
}
