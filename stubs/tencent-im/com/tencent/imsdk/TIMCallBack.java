// Stand-in for Tencent IM v1 TIMCallBack (not served): result of a v1 IM call.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
