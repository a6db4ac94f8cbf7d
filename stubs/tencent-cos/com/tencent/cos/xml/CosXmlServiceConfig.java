// Stand-in for Tencent COS CosXmlServiceConfig (not served): holds the app id, region and debug flag.
package com.tencent.cos.xml;

/**
 * This stub's CosXmlSimpleService ignores the config, so region and app id pick no endpoint.
 */
public class CosXmlServiceConfig {
    final String appid;
    final String region;
    final boolean debuggable;

    CosXmlServiceConfig(Builder builder) {
        this.appid = builder.appid;
        this.region = builder.region;
        this.debuggable = builder.debuggable;
    }

    public static class Builder {
        private String appid;
        private String region;
        private boolean debuggable;

        public Builder setAppidAndRegion(String appid, String region) {
            this.appid = appid;
            this.region = region;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
