// Stand-in for Tencent IM V2TIMFriendInfo (not served): a friend entry (the stand-in keeps no friend list).
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    String friendRemark;
    V2TIMUserFullInfo userProfile;

    public String getFriendRemark() {
        return friendRemark;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }
}
