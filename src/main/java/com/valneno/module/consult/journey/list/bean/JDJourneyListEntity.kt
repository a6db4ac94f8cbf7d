package com.valneno.module.consult.journey.list.bean

/**
 * The repository sets isLastLearnJourney on the first entry holding the largest positive
 * lastLearnTimeLong.
 */
data class JDJourneyListEntity(
    val journeyId: String? = null, // 疗愈旅程ID
    val journeyName: String? = null, // 疗愈旅程名
    val journeyIcon: String? = null, // 疗愈旅程图标
    val lastLearnTimeLong: Long? = null, // 最后一次学习时间 时间戳 有可能没有时间，则从未浏览过
    val status: Int? = null, // 状态

    val userContentCount: Int?, //已浏览内容数
    val contentCount: Int?, //内容总数
    var isLastLearnJourney: Boolean = false, // 是否是最后一次浏览，本地标记，取 lastLearnTimeLong 最大值设为 true
)
