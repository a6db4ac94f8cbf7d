// Stand-in for Tencent IM V2TIMGroupChangeInfo (not served): one changed group profile field.
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    final int type;
    final String value;

    V2TIMGroupChangeInfo(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
