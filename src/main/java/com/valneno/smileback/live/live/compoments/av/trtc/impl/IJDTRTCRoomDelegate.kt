package com.valneno.smileback.live.live.compoments.av.trtc.impl

/**
 * 直播TRTCLiveRoom扩展的回调
 */
 interface IJDTRTCRoomDelegate {
    /**
     * 远端主播进入房间回调
     * @param userId 远端用户ID
     */
    fun onTRTCAnchorEnter(userId: String?)

    /**
     * 远端主播退出房间回调
     * @param userId 远端用户ID
     */
    fun onTRTCAnchorExit(userId: String?)

    /**
     * 观看端远端主播视频流可用回调
     * @param userId 远端用户ID
     */
    fun onTRTCStreamAvailable(userId: String?)

    /**
     * 观看端远端主播结束视频流回调
     * @param userId 远端用户ID
     */
    fun onTRTCStreamUnavailable(userId: String?)

    /**
     * 收到可开播房间消息
     */
    fun onRecvCanLiveMsg()

    /**
     * 收到关播房间消息
     */
    fun onRecvCloseLiveMsg()
}
