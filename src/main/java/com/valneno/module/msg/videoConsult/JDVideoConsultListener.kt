/*
 * Callback contract through which the video consultation layer reports events to its UI. These
 * events cover remote users' video, audio and presence, room errors and service binding, and
 * entering and leaving the room. They also cover room-info queries, new-room creation, the other
 * party leaving or switching SDK, and the consultation ending. The rest report custom remote
 * messages, line-switch permission, reconnection and poor network quality. Several methods declare
 * default arguments, so callers may omit info, error or msg.
 */
package com.valneno.module.msg.videoConsult

import com.valneno.module.msg.videoConsult.model.JDVideoConsultInfo

interface JDVideoConsultListener {
    /**
     * 远端用户是否存在可播放的主路画面（一般指摄像头）
     *
     * @param userId    对方的用户标识
     * @param available 画面是否开启
     */
    fun onUserVideoAvailable(userId: String, available: Boolean)

    /**
     * 远端用户是否存在可播放的音频
     *
     * @param userId    对方的用户标识
     * @param available 声音是否开启
     */
    fun onUserAudioAvailable(userId: String, available: Boolean)

    /**
     * 远端用户进入/离开房间
     */
    fun onRemoteUserAvailable(userId: String, available: Boolean)

    /**
     * 错误信息
     *
     * @param errorType QSRoomManager.ERROR_TYPE_*
     */
    fun onRoomError(errorType: Int)

    /**
     * 服务绑定成功
     */
    fun onServiceBind()

    /**
     * Entering a room reports only success or failure, with no error detail on failure.
     */
    fun onEnterRoomSuccess()
    fun onEnterRoomFail()
    fun onExitRoom(code: Int)

    /**
     * 查询房间信息开始
     */
    fun onQueryRoomInfoStart();

    /**
     * 查询房间信息结束
     */
    fun onQueryRoomInfoFinish(success: Boolean, info: JDVideoConsultInfo? = null, error: Throwable? = null);

    /**
     * 开启新房间成功
     */
    fun onStartNewRoomSuccess();

    /**
     * 开启新房间失败
     */
    fun onStartNewRoomError(code: Int, msg: String? = null)

    /**
     * 房间里面其他用户离开
     */
    fun onRoomUserLeave(info: JDVideoConsultInfo? = null)

    /**
     * 房间里面其他用户离开后切换了 SDK
     */
    fun onRoomUserChangeSDK(info: JDVideoConsultInfo?)

    /**
     * 咨询已结束或已取消
     */
    fun onRoomFinished(cancel: Boolean, info: JDVideoConsultInfo)

    /**
     * 对方发来的自定义消息
     */
    fun onRemoteCMDMessage(message: String)

    /**
     * 是否允许切换线路
     */
    fun onOpenSwitchSdkChanged(openSwitch: Boolean)

    /**
     * SDK 正在重新连接到腾讯云
     */
    fun onTryToReconnect()

    /**
     * 网络质量差
     */
    fun onRoomNetworkQualityBad(isLocalUser: Boolean, userId: String?)
}
