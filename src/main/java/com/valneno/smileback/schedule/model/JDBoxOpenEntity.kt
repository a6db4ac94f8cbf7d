/*
 * Result of opening a box: a success flag plus a replaceable, nullable list of opened gift
 * schedules.
 */
package com.valneno.smileback.schedule.model

data class JDBoxOpenEntity(
    val isSuccess: Boolean,
    var openedList: List<JDGiftSchedulesEntity>?
)
