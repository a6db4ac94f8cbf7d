/*
 * Builds the JSON payloads for the two custom room messages. Each payload is a single object with
 * one "action" field. Command ids 1 and 2 sit beside the action codes, but the builders write only
 * the action code.
 */
package com.valneno.smileback.live.live.compoments.av.trtc

import org.json.JSONException
import org.json.JSONObject

/**
 * TRTC的扩展协议
 */
 object TRTCProtocol {
     /**
      * Json协议 Key
      */
     object Define {
         const val KEY_ACTION = "action"

         // 定义房间消息 cmdId
         const val CMD_ID_CAN_LIVE = 1
         const val CMD_ID_CLOSE_LIVE = 2
         const val ACTION_CAN_LIVE = 101
         const val ACTION_CLOSE_LIVE = 201
     }

     /**
      * 房间消息:获取CanLive Json 数据
      * @return String
      */
     fun getCanLiveJsonStr(): String {
         val jsonObject = JSONObject()
         try {
             // On a JSONException the trace is printed and the object is still returned, so
             // callers always get a string. Normally the result is {"action":101}.
             jsonObject.put(Define.KEY_ACTION, Define.ACTION_CAN_LIVE)
         } catch (e: JSONException) {
             e.printStackTrace()
         }
         return jsonObject.toString()
     }

     /**
      * 房间消息:获取CloseLive Json 数据
      * @return String
      */
     fun getCloseLiveJsonStr(): String {
         val jsonObject = JSONObject()
         try {
             // Same pattern, normally yielding {"action":201}.
             jsonObject.put(Define.KEY_ACTION, Define.ACTION_CLOSE_LIVE)
         } catch (e: JSONException) {
             e.printStackTrace()
         }
         return jsonObject.toString()
     }
 }
