// Stand-in for Tencent IM V2TIMGroupManager (not served): group profiles, members and search in the
// in-process store (IMStore).
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.List;

public class V2TIMGroupManager {
    private final IMStore store = IMStore.INSTANCE;

    V2TIMGroupManager() {
    }

    /** The groups the logged-in user is a member of. */
    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        store.joinedGroups(callback);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        store.groupsInfo(groupIDList, callback);
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        store.memberList(groupID, nextSeq, callback);
    }

    /** Sets the member's name card. */
    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        store.setMemberInfo(groupID, info, callback);
    }

    public void searchGroups(V2TIMGroupSearchParam searchParam, V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        store.searchGroups(searchParam, callback);
    }

    /** Answers the matches keyed by group id; groups without a match are left out. */
    public void searchGroupMembers(V2TIMGroupMemberSearchParam param,
                                   V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> callback) {
        store.searchMembers(param, callback);
    }
}
