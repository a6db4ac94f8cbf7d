// Stand-in for Tencent IM V2TIMGroupAtInfo (not served): an unread @ of the user in a group conversation.
package com.tencent.imsdk.v2;

public class V2TIMGroupAtInfo {
    /** The id a message uses to @ everyone. */
    static final String AT_ALL_TAG = "__kImSDK_MesssageAtALL__";
    static final int TYPE_AT_ME = 1;
    static final int TYPE_AT_ALL = 2;
    static final int TYPE_AT_ALL_AT_ME = 3;

    private final int atType;

    V2TIMGroupAtInfo(int atType) {
        this.atType = atType;
    }

    public int getAtType() {
        return atType;
    }
}
