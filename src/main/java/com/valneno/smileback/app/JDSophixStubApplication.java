/*
 * Supplies the hotfix stub application with its app ID, app secret and RSA secret. Each time one
 * is asked for, it picks the debug or release set from the inherited isAppDebug flag.
 */
package com.valneno.smileback.app;

import com.open.qskit.hotfix.QSSophixStubApplication;
import com.taobao.sophix.SophixEntry;

public class JDSophixStubApplication extends QSSophixStubApplication {

    //  debug
    private final static String APP_ID_DEBUG = "YOUR_DEBUG_APP_ID";
    private final static String APP_SECRET_DEBUG = "YOUR_DEBUG_APP_SECRET";
    private final static String RSA_SECRET_DEBUG = "YOUR_DEBUG_RSA_SECRET";
    //  release
    private final static String APP_ID_RELEASE = "YOUR_RELEASE_APP_ID";
    private final static String APP_SECRET_RELEASE = "YOUR_RELEASE_APP_SECRET";
    private final static String RSA_SECRET_RELEASE = "YOUR_RELEASE_RSA_SECRET";

    @Override
    protected String appId() {
        return isAppDebug ? APP_ID_DEBUG : APP_ID_RELEASE;
    }

    @Override
    protected String appSecret() {
        return isAppDebug ? APP_SECRET_DEBUG : APP_SECRET_RELEASE;
    }

    @Override
    protected String rsaSecret() {
        return isAppDebug ? RSA_SECRET_DEBUG : RSA_SECRET_RELEASE;
    }

    /**
     * Points the Sophix entry annotation at JDApp; the nested class has no body because only its
     * annotation carries information.
     */
    @SophixEntry(JDApp.class)
    static class RealApplicationStub {
    }
}
