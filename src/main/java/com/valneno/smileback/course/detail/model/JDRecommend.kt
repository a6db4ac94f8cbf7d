/*
 * Data class holding one recommended course entry.
 */
package com.valneno.smileback.course.detail.model

/**
 * Only subtitle is var; unlike JDPriceInfo, price and origin_price are non-null Int and max_price
 * is Long?.
 */
data class JDRecommend(val course_id: String?,
                       val chapter_num: Int,
                       val image_url: String?,
                       val title: String?,
                       var subtitle: String?,
                       val price: Int,
                       val origin_price: Int,
                       val has_purchase: Boolean,
                       val in_groupon: Int?,
                       val time_or_chapters: String?,
                       val max_price: Long?)
