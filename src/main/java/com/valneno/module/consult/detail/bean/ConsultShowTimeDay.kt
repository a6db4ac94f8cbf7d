package com.valneno.module.consult.detail.bean

//咨询师空闲时间段
data class ConsultShowTimeDay(
    val date: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    val day: Int? = null, //日
    val week: String? = null,
    var totalCount: Int = 0,
    val amTimeInterval: List<ConsultTimeInterval>? = null,      //上午
    val pmTimeInterval: List<ConsultTimeInterval>? = null,      //下午
    val nightTimeInterval: List<ConsultTimeInterval>? = null,   //晚上
    var hasVideoInterval: Boolean = false,//是否有视频类型的时间段
    var hasOfflineInterval: Boolean = false,//是否有面询类型的时间段
)
