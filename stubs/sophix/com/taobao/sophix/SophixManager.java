// Stand-in for Alibaba Sophix SophixManager (not served): keeps the settings; there is no patch server, so
// initialize and queryAndLoadNewPatch tell the listener that there is no patch.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    /** Patch mode reported with the codes; no patch means no mode. */
    private static final int MODE_NONE = 0;
    private static final int NO_PATCH_VERSION = 0;
    private static final SophixManager INSTANCE = new SophixManager();

    private Application context;
    private String appVersion;
    private String idSecret;
    private String appSecret;
    private String rsaSecret;
    private boolean enableDebug;
    private PatchLoadStatusListener listener;
    private boolean initialized;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        this.idSecret = idSecret;
        this.appSecret = appSecret;
        this.rsaSecret = rsaSecret;
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /** Loads the local patch, of which there is none. */
    public void initialize() {
        initialized = true;
        report("no local patch");
    }

    /** Asks the patch server for a new patch; there is no server, so there is none. */
    public void queryAndLoadNewPatch() {
        if (initialized) {
            report("no new patch");
        }
    }

    private void report(String info) {
        PatchLoadStatusListener l = listener;
        if (l != null) {
            l.onLoad(MODE_NONE, PatchStatus.CODE_REQ_NOUPDATE, info, NO_PATCH_VERSION);
        }
    }
}
