// Stand-in for Tencent IM V2TIMGroupInfo (not served): a group's profile.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    final String groupID;
    String groupName;
    String faceUrl;

    V2TIMGroupInfo(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
