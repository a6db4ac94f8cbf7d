package com.valneno.smileback;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The application as the oldest screens reach it: the running app's context, plus the id of the
 * app update DownloadManager is fetching. The id is kept in preferences, because the download can
 * finish after the process has gone; -1 means none.
 */
public class JDXLApplication extends ContextWrapper {
    private static final String PREFS_NAME = "jdxl_application";
    private static final String KEY_DOWNLOAD_ID = "download_id";

    private static JDXLApplication instance;

    public static JDXLApplication getInstance() {
        if (instance == null) {
            synchronized (JDXLApplication.class) {
                if (instance == null) {
                    instance = new JDXLApplication(Utils.getApp());
                }
            }
        }
        return instance;
    }

    private JDXLApplication(Context app) {
        super(app);
    }

    public long getDownLoadID() {
        return prefs().getLong(KEY_DOWNLOAD_ID, -1);
    }

    public void setDownLoadID(long downLoadID) {
        prefs().edit().putLong(KEY_DOWNLOAD_ID, downLoadID).apply();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    }
}
