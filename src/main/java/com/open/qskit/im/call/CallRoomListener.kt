package com.open.qskit.im.call

/**
 * The events of a CallRoomManager call; each does nothing unless overridden.
 */
interface CallRoomListener {

    /**
     * result > 0: milliseconds the entry took; otherwise an error code.
     */
    fun onEnterRoom(result: Long) {}

    fun onExitRoom(reason: Int) {}

    fun onError(errCode: Int, errMsg: String?) {}

    fun onRemoteUserEnterRoom(userId: String?) {}

    fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {}
}
