/*
 * Lazily built single wrapper over one private preferences file. The static flag getters read
 * through that instance, and each put overload writes one key with apply. apply updates memory at
 * once and writes to disk in the background, so a get right after a put already sees the new
 * value.
 */
package com.belvodex.utils.mutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvodex.constant.Constant;

/**
 * One shared SharedPreferences file (Constant.SPName) for the whole app.
 */
public class SPUtils {

    private static SPUtils instance;
    private SharedPreferences sp;

    /**
     * Utils.init must have run before the first share() call, since the context comes from Utils.
     */
    private SPUtils() {
        sp = Utils.getContext().getSharedPreferences(Constant.SPName, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils share() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    /**
     * Written by HttpUtils.isSetPayPwd().
     */
    public static boolean getIsSetPwd() {
        // Reads false until the flag has been written.
        return share().getBoolean("isSetPayPwd", false);
    }

    /**
     * Written by HttpUtils.isIdentityVerify().
     */
    public static boolean getIsIdentityVerify() {
        return share().getBoolean("isIdentityVerify", false);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    // Missing keys read as "", so callers can call length()/equals() on the result.
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Removes every key in the file, including both flags above.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
