// Stand-in for Tencent IM v1 TIMCustomElem (not served): custom payload of a v1 message.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    byte[] data;

    public byte[] getData() {
        return data;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
