/*
 * Holds one feedback record as a data class. Every field is nullable and defaults to null, so an
 * instance can be built with any of them missing.
 */
package com.valneno.module.consult.journey.main.bean

data class JDJourneyFeedBack(
    val createTime: Long? = null,
    val feedType: Int? = null,
    val id: String? = null,
    val journeyId: Int? = null,
    val operateUserId: Any? = null,
    val parentId: Int? = null,
    val status: Int? = null,
    val title: String? = null,
    val updateTime: Long? = null,
)
