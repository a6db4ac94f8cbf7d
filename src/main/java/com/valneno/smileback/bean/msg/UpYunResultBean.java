package com.valneno.smileback.bean.msg;

/**
 * The answer of an UpYun upload; url is the saved file's path on the bucket.
 */
public class UpYunResultBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
