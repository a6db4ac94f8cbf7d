// Stand-in for Tencent IM V2TIMOfflinePushManager (not served): there is no push server, so the config is
// only kept (one for the logged-in user).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private final IMStore store = IMStore.INSTANCE;
    private volatile V2TIMOfflinePushConfig config;

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (store.loginUser() == null) {
            store.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (config == null || config.getToken() == null || config.getToken().isEmpty()) {
            store.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "no token");
            return;
        }
        this.config = config;
        store.ok(callback);
    }
}
