/*
 * Holds two optional lists of schedule entries; each ScheduleItem carries one live room's display,
 * timing and subscription fields.
 */
package com.valneno.module.home.main.model

class JDHomeScheduleData(val first: List<ScheduleItem>? = null, val second: List<ScheduleItem>? = null) {


    class ScheduleItem(val name: String?, val week: String?, val hourMinute: String?, val cover: String?, val thumbnail: String?, var subscribedMembers: Long, val skipUrl: String?, val liveRoomId: Long, var isSubscribed: Boolean, val timeStr: Long)

}
