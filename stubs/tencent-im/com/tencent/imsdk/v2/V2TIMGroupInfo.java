// Stand-in for Tencent IM V2TIMGroupInfo (not served): a group's profile.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMGroupInfo {
    final String groupID;
    String groupName;
    String faceUrl;
    final Map<String, byte[]> customInfo = new HashMap<>();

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

    /** Group custom fields set by the app's server. */
    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
