package com.belvodex.utils.mutils;

import android.content.Context;

/**
 * Holds the application context; App calls init() at start.
 */
public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
