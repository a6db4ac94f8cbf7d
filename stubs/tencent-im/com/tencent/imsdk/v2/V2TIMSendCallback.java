// Stand-in for Tencent IM V2TIMSendCallback (not served): send result plus upload progress.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
