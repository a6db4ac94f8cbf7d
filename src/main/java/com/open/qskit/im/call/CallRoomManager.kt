/*
 * Wraps the shared TRTC cloud instance to run a voice call in one numeric room. Construction
 * obtains the instance and routes audio to the earpiece. enterRoom then sets the VOIP volume type,
 * starts the microphone and joins the room with credentials captured at construction. The enable
 * methods send JSON commands to the experimental API. destroy releases the shared instance, so it
 * belongs at the end of a call.
 */
package com.open.qskit.im.call

import android.content.Context
import com.open.qskit.im.QSIM
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import org.json.JSONException
import org.json.JSONObject

class CallRoomManager constructor(context: Context?, userId: String?, userSig: String?, val roomId: Int) {

    /**
     * Declared lazy, but the init block reads it, so the shared instance is obtained during
     * construction.
     */
    private val cloud: TRTCCloud by lazy {
        TRTCCloud.sharedInstance(context)
    }
    /**
     * Built on the first enterRoom from the app ID held by QSIM and the userId and userSig passed
     * to the constructor.
     */
    private val mTRTCParams: TRTCCloudDef.TRTCParams by lazy {
        TRTCCloudDef.TRTCParams(QSIM.get.sdkAppID, userId, userSig, this.roomId, "", "")
    }

    init {
        // Remote audio is received automatically but remote video is not, which suits a voice-only
        // call.
        cloud.setDefaultStreamRecvMode(true, false)
        enableAudioHandFree(false)
    }

    fun destroy() {
        // The listener is detached before the instance is destroyed, so no callbacks reach the
        // wrapper afterwards.
        cloud.setListener(null)
        TRTCCloud.destroySharedInstance()
    }

    fun exitRoom() {
        cloud.exitRoom()
    }

    fun enterRoom() {
        // The volume type and microphone are set up before entering, so the call carries audio
        // from the moment it joins.
        cloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeVOIP)
        startLocalAudio()
        cloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL)
    }

    fun setTRTCListener(callRoomListener: CallRoomListener?) {
        // A null argument is ignored and leaves any earlier listener attached; each non-null call
        // wraps the listener in a new CallRoomListenerImpl.
        callRoomListener?.let {
            cloud.setListener(CallRoomListenerImpl(it))
        }
    }

    fun enableEarMonitoring(enable: Boolean) {
        cloud.enableAudioEarMonitoring(enable)
    }

    fun enableAudioHandFree(bEnable: Boolean) {
        if (bEnable) {
            cloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        } else {
            cloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
        }
    }

    fun setSystemVolumeType(type: Int) {
        cloud.setSystemVolumeType(type)
    }

    fun enable16KSampleRate(enable: Boolean) {
        try {
            // For example, true sends {"api":"setAudioSampleRate","params":{"sampleRate":16000}}
            // and false selects 48000; a JSON error is printed and swallowed.
            val jsonObject = JSONObject()
            jsonObject.put("api", "setAudioSampleRate")

            val jsonParams = JSONObject()
            jsonParams.put("sampleRate", if (enable) 16000 else 48000)
            jsonObject.put("params", jsonParams)
            val jsonString = jsonObject.toString()
            cloud.callExperimentalAPI(jsonString)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun enableAGC(enable: Boolean) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("api", "enableAudioAGC")

            val jsonParams = JSONObject()
            // The flag goes to the experimental API as 1 or 0 rather than a boolean; enableAEC and
            // enableANS build the same shape.
            jsonParams.put("enable", if (enable) 1 else 0)
            jsonObject.put("params", jsonParams)
            val jsonString = jsonObject.toString()
            cloud.callExperimentalAPI(jsonString)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun enableAEC(enable: Boolean) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("api", "enableAudioAEC")

            val jsonParams = JSONObject()
            jsonParams.put("enable", if (enable) 1 else 0)
            jsonObject.put("params", jsonParams)
            val jsonString = jsonObject.toString()
            cloud.callExperimentalAPI(jsonString)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun enableANS(enable: Boolean) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("api", "enableAudioANS")

            val jsonParams = JSONObject()
            jsonParams.put("enable", if (enable) 1 else 0)
            jsonObject.put("params", jsonParams)
            val jsonString = jsonObject.toString()
            cloud.callExperimentalAPI(jsonString)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun startLocalAudio() {
        cloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC)
    }

    fun stopLocalAudio() {
        cloud.stopLocalAudio()
    }

    fun muteLocalAudio(mute: Boolean) {
        cloud.muteLocalAudio(mute)
    }

    fun playBGM(path: String?) {
        // roomId also serves as the music ID; publish sends the track to remote users, not only to
        // the local speaker.
        val param = TXAudioEffectManager.AudioMusicParam(roomId, path)
        param.publish = true
        cloud.audioEffectManager.startPlayMusic(param)
    }

}
