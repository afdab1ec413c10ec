package com.belvodex.app;

import android.app.Application;
import android.content.pm.PackageManager;

import com.belvodex.constant.Constant;
import com.belvodex.utils.mutils.Utils;

import org.xutils.x;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        Utils.init(this);
        // HttpRequest sends and signs Constant.VERSION with every request; it stays "" when the
        // manifest gives no versionName.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (versionName != null) {
                Constant.VERSION = versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
