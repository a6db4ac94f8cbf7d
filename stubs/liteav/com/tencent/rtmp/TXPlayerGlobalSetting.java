// Stand-in for LiteAV TXPlayerGlobalSetting (not served): player-wide cache and DRM settings.
package com.tencent.rtmp;

public class TXPlayerGlobalSetting {
    private static String cacheFolderPath;
    private static int maxCacheSize;
    private static DrmProvisionEnv drmProvisionEnv;

    public enum DrmProvisionEnv {
        DRM_PROVISION_ENV_CN
    }

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    /** Where downloads go; null until set. */
    public static String getCacheFolderPath() {
        return cacheFolderPath;
    }

    /** Megabytes. */
    public static void setMaxCacheSize(int sizeMB) {
        maxCacheSize = sizeMB;
    }

    public static void setDrmProvisionEnv(DrmProvisionEnv env) {
        drmProvisionEnv = env;
    }
}
