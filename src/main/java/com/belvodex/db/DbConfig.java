package com.belvodex.db;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * The app's one xUtils database (needs x.Ext.init, done in App).
 */
public class DbConfig {

    private static DbManager dbManager;

    // Called from several threads at once (HttpUtils.loadWords).
    public static synchronized DbManager shareDbManager() {
        if (dbManager == null) {
            DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                    .setDbName("words.db")
                    .setDbVersion(1);
            dbManager = x.getDb(daoConfig);
        }
        return dbManager;
    }
}
