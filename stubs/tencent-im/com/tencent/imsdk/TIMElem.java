// Stand-in for Tencent IM v1 TIMElem (not served): one element of a v1 message.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
