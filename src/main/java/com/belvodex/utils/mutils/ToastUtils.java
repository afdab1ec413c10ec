/*
 * Shows toasts with the application context from Utils. showShort must run on the main thread. The
 * Safe variants post to the main looper through one shared Handler, so their toast appears after
 * they return.
 */
package com.belvodex.utils.mutils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The *Safe variants may be called from any thread; they post to the main thread.
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortSafe(final CharSequence text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showShort(text);
            }
        });
    }

    public static void showLongSafe(final CharSequence text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
