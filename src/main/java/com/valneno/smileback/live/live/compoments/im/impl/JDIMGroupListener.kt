/*
 * Routes Tencent IM group events to per-group listeners through one process-wide object. Callers
 * add listeners by group id; the first add installs this object as the SDK's group listener, and
 * once no listeners remain it is cleared again. Each SDK callback checks its arguments and
 * forwards them only to the listeners of that group.
 */
package com.valneno.smileback.live.live.compoments.im.impl

import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager

object JDIMGroupListener : V2TIMGroupListener() {

    /**
     * Maps a group id to its listeners; removal drops a group whose list becomes empty.
     */
    val groupDelegates: MutableMap<String, MutableList<IJDGroupListener>> by lazy {
        mutableMapOf()
    }

    /**
     * Tracks whether setGroupListener(this) is in force, so the SDK is called once until the next
     * deregistration.
     */
    var hasRegisterGroupListener = false

    private fun registerGroupListener() {
        V2TIMManager.getInstance().setGroupListener(this)
        hasRegisterGroupListener = true
    }

    private fun deregistrationGroupListener() {
        V2TIMManager.getInstance().setGroupListener(null)
        hasRegisterGroupListener = false
    }

    /**
     * Adding the same listener twice to a group keeps one copy, so it gets each event once.
     */
    fun addGroupDelegates(groupId: String, listener: IJDGroupListener) {
        if (!hasRegisterGroupListener) {
            registerGroupListener()
        }

        if (groupDelegates[groupId] == null) {
            groupDelegates[groupId] = mutableListOf()
        }
        if (groupDelegates[groupId]?.contains(listener) == false) {
            groupDelegates[groupId]?.add(listener)
        }
    }

    /**
     * Once the map is empty, for instance after removing the last listener of the last group, the
     * SDK group listener is set to null; a later add registers again.
     */
    fun removeGroupDelegates(groupID: String?, listener: IJDGroupListener) {
        groupDelegates[groupID]?.remove(listener)
        if (groupDelegates[groupID].isNullOrEmpty()) {
            groupDelegates.remove(groupID)
        }

        if (groupDelegates.isEmpty()) {
            deregistrationGroupListener()
        }
    }

    /**
     * Events with an empty group id or no data are dropped; a group with no listeners gets
     * nothing.
     */
    override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
        if (!groupID.isNullOrEmpty() && customData != null) {
            groupDelegates[groupID]?.forEach {
                it.onReceiveRESTCustomData(groupID, customData)
            }
        }
    }

    /**
     * An empty member list is dropped like a null one.
     */
    override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
        if (!groupID.isNullOrEmpty() && !memberList.isNullOrEmpty()) {
            groupDelegates[groupID]?.forEach {
                it.onMemberEnter(groupID, memberList)
            }
        }
    }

    override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
        if (!groupID.isNullOrEmpty() && member != null) {
            groupDelegates[groupID]?.forEach {
                it.onMemberLeave(groupID, member)
            }
        }
    }
}
