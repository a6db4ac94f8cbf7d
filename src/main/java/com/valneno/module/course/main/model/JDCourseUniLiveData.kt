package com.valneno.module.course.main.model

import com.valneno.module.course.main.utils.CourseFormatUtils
import java.text.SimpleDateFormat

data class JDCourseUniLiveData(
        val introduce: String?,
        val listImg: String?,
        val liveCover: String?,
        val liveName: String?,
        val liveRoomId: String?,
        val popularityCount: Long?,
        val startTime: Long?,
        val status: Int?,
        var subscribed: Boolean?,
        val subscribedCount: Long?,
        val tomorrow: Boolean?,
        var showGradual: Boolean? = false,
        val courseAggImg: String?,
        /** Stream direction: 1 landscape (the player's default when absent), any other value vertical. */
        val orientation: Int? = null,
        /** Pull address of the running stream; dropped when the player reports it failed. */
        var pullUrl: String? = null
){
     /**
      * Live and with a stream to pull, so the card plays it instead of showing the cover.
      */
     fun livingReal() = isLiving() && !pullUrl.isNullOrEmpty()

     fun verticalLiving() = livingReal() && orientation != null && orientation != 1

     fun landscapeLiving() = livingReal() && !verticalLiving()

     /**
      * Status 2 shows the reservation count and 3 the viewer count; a null count shows as 0, and
      * any other status gives an empty string.
      */
     fun livePeopleStr():String{
          return when(status){
               2->{
                    "${CourseFormatUtils.people(subscribedCount ?: 0L)}人已预约"
               }
               3->{
                    "${CourseFormatUtils.people(popularityCount ?: 0L)}人正在观看"
               }
               else->{
                    ""
               }
          }
     }
     fun liveButtonStr():String{
          return when(status){
               2->{
                    if(subscribed == true){"已预约"}else{"预约"}
               }
               3->{
                    "去观看"
               }
               else->{
                    ""
               }
          }
     }

     /**
      * The live room's page.
      */
     val liveRoomUri get() = "/native_live_details?liveRoomId=$liveRoomId"

     fun isLiving() = status == 3

     fun isLiveNoStart() = status == 2

     /**
      * startTime is read as epoch milliseconds in the device time zone, e.g. a start at 20:05
      * local gives "直播中 / 今天20:05".
      */
     fun liveTitleDate():String{
          return if(isLiving()){
               "直播中 / 今天" + (startTime?.let { SimpleDateFormat("HH:mm").format(it) } ?: "")
          }else if(isLiveNoStart()){
               "今日直播 / 今天" + (startTime?.let { SimpleDateFormat("HH:mm").format(it) } ?: "")
          }else{
               ""
          }
     }
}
