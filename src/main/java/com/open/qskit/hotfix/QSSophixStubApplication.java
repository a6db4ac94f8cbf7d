/*
 * Sets up the Sophix hot-patch manager while the application attaches its base context, before
 * onCreate. attachBaseContext installs MultiDex first, then reads the debuggable flag and calls
 * initSophix. initSophix configures the shared SophixManager with the app's version name, the
 * credentials from the three abstract hooks and a listener that only logs load results. Subclasses
 * supply appId, appSecret and rsaSecret. These hooks run during attachBaseContext, so they cannot
 * rely on state set up later in startup.
 */
package com.open.qskit.hotfix;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.taobao.sophix.PatchStatus;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public abstract class QSSophixStubApplication extends SophixApplication {
    private final String TAG = "QSSophixStubApplication";

    /**
     * False until attachBaseContext overwrites it with the installed package's debuggable flag. It
     * is also passed to Sophix to switch its debug mode.
     */
    protected boolean isAppDebug;

    public QSSophixStubApplication() {
        isAppDebug = false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //分包
        MultiDex.install(this);

        // Must be set before initSophix reads it for setEnableDebug.
        isAppDebug = isAppDebug();
        initSophix();
    }

    /**
     * App是否DEBUG
     */
    private boolean isAppDebug() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), 0);
            // Tests FLAG_DEBUGGABLE in the installed package's flags. A lookup failure counts as
            // not debuggable.
            return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void initSophix() {

        // This fallback stays in place when the package info lookup throws.
        String versionName = "0.0.0";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {

        }

        SophixManager.getInstance().setContext(this)
                .setAppVersion(versionName)
                .setSecretMetaData(appId(), appSecret(), rsaSecret())
                .setEnableDebug(isAppDebug)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // Load success, preload-needing-restart and no-update each log a fixed
                        // message. Any other code logs mode, code, info and patch version as raw
                        // values.
                        if (code == PatchStatus.CODE_LOAD_SUCCESS) {
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == PatchStatus.CODE_LOAD_RELAUNCH) {
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        } else if (code == PatchStatus.CODE_REQ_NOUPDATE) {
                            Log.i(TAG, "sophix no update!");
                        }
                        else {
                            Log.i(TAG, "sophix load " + mode + " " + code + " " + info + " " + handlePatchVersion);
                        }
                    }
                }).initialize();
    }

    protected abstract String appId();

    protected abstract String appSecret();

    protected abstract String rsaSecret();

}
