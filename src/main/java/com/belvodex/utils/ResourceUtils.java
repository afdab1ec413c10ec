/*
 * Static shortcuts to string, colour and drawable resources, all read through one shared Resources
 * object.
 */
package com.belvodex.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.belvodex.utils.mutils.Utils;

public class ResourceUtils {

    public static Resources shareRes;
    static {
        // Runs once, when the class first loads, so Utils.getContext() must already return a
        // context by the first use of this class.
        shareRes = Utils.getContext().getResources();
    }

    public static String getString(@StringRes int id) {
        return shareRes.getString(id);
    }

    public static int getColor(@ColorRes int id) {
        return shareRes.getColor(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return shareRes.getDrawable(id);
    }
}
