package com.valneno.smileback.live.live.compoments.av.trtc

import com.valneno.smileback.live.live.compoments.av.config.EnterRoomConfig
import com.valneno.smileback.live.live.compoments.callback.IJDSampleCallback
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 直播TRTCLiveRoom的SDK功能扩展
 */
interface IJDTRTCLiveRoom {
    /**
     * 进入房间接口
     * @param config EnterRoomConfig
     * @param callback IJDSampleCallback
     */
    fun enterRoom(config: EnterRoomConfig, callback: IJDSampleCallback?)

    /**
     * 离开房间接口
     * @param callback IJDSampleCallback
     */
    fun exitRoom(callback: IJDSampleCallback?)

    /**
     * 开始本地视频采集预览
     * @param isFront Boolean
     * @param view TXCloudVideoView
     * @param callback IJDSampleCallback
     */
    fun startCameraPreview(isFront: Boolean, view: TXCloudVideoView?, callback: IJDSampleCallback?)

    /**
     * 发布本地音视频
     * @param callback IJDSampleCallback
     */
    fun startPublish(callback: IJDSampleCallback?)

    /**
     * 停止本地视频采集预览
     */
    fun stopCameraPreview()

    /**
     * 停止本地视频发布
     * @param callback IJDSampleCallback
     */
    fun stopPublish(callback: IJDSampleCallback?)

    /**
     * 发送可开播消息
     */
    fun sendRoomCanLiveMsg()

    /**
     * 发送关播消息
     */
    fun sendCloseLiveMsg()

    /**
     * 进入房间为true，离开房间为false
     */
    fun isEnterRoom(): Boolean

    /**
     * 开启/关闭本地音频的采集和上行
     * @param on
     */
    fun switchLocalAudio(on: Boolean)

    /**
     * 调用该函数后，SDK会播放该 userId的音频和视频流
     * @param userId
     * @param view TXCloudVideoView
     * @param callback IJDSampleCallback
     */
    fun startPlay(userId: String, view: TXCloudVideoView, callback: IJDSampleCallback?)

    /**
     * 调用该函数后，SDK会停止播放该 userId的音频和视频流
     * @param userId
     * @param callback IJDSampleCallback
     */
    fun stopPlay(userId: String, callback: IJDSampleCallback?)

    /**
     * 停止播放所有流
     */
    fun stopAllPlay()

    /**
     * 切换前置或后置摄像头
     */
    fun switchCamera()

}
