// Stand-in for Tencent IM V2TIMValueCallback (not served): result of an IM call with a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
