// Stand-in for Weibo SDK 4.x WbShareCallback (not served).
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
