package com.valneno.smileback.live.live.compoments.im.impl

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo

interface IJDGroupListener{
    /**
     * This is the only callback with no default body, so every implementer must handle it.
     */
    fun onReceiveRESTCustomData(groupID: String, customData: ByteArray)

    /**
     * 有用户加入群
     *
     * @param groupID    群ID
     * @param memberList 加入群的成员
     */
    fun onMemberEnter(groupID: String?, memberList: List<V2TIMGroupMemberInfo>) {}

    /**
     * 有用户离开群
     *
     * @param groupID    群ID
     * @param member     离开群的成员
     */
    fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo) {}
}
