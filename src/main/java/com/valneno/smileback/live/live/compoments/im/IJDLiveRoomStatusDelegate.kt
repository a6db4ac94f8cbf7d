/*
 * Receiver contract for per-group live room status: start, finish, playback ready and popularity
 * count.
 */
package com.valneno.smileback.live.live.compoments.im

interface IJDLiveRoomStatusDelegate {

    fun onGroupRecvLiveStartMsg(groupId: String?)

    fun onGroupRecvLiveFinishedMsg(groupId: String?)

    fun onGroupRecvLivePlayBackReadyMsg(groupId: String?)

    fun onGroupRecvPopularityChange(groupId: String?, popularityNum: Long?)

}
