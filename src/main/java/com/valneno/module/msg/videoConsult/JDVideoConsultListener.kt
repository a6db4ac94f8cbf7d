package com.valneno.module.msg.videoConsult

import android.os.Bundle

import com.valneno.module.msg.videoConsult.model.JDVideoConsultInfo
import com.tencent.trtc.TRTCCloudDef

import java.util.ArrayList

/**
 * Video consult session callbacks. Default arguments let callers omit trailing values, and
 * overrides cannot redeclare those defaults.
 */
interface JDVideoConsultListener {
    /**
     * 远端用户是否存在可播放的主路画面（一般指摄像头）
     *
     * @param userId    对方的用户标识
     * @param available 画面是否开启
     */
    fun onUserVideoAvailable(userId: String?, available: Boolean)

    /**
     * 远端用户是否存在可播放的音频
     *
     * @param userId    对方的用户标识
     * @param available 声音是否开启
     */
    fun onUserAudioAvailable(userId: String?, available: Boolean)

    /**
     * 错误信息
     *
     * @param code  错误码
     * @param errMsg   错误信息
     * @param extraInfo 扩展信息字段，个别错误码可能会带额外的信息帮助定位问题
     */
    fun onError(code: Int, errMsg: String?, extraInfo: Bundle?)

    /**
     * 服务绑定成功
     */
    fun onServiceBind()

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
     * SDK 正在重新连接到腾讯云
     */
    fun onTryToReconnect()

    /**
     * 网络质量
     */
    fun onNetworkQuality(quality: TRTCCloudDef.TRTCQuality?, qualityList: ArrayList<TRTCCloudDef.TRTCQuality>?)
}
