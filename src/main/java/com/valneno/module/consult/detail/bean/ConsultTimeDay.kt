package com.valneno.module.consult.detail.bean

//咨询师空闲时间段
data class ConsultTimeDay(val date: String? = null, var times: List<ConsultTimeInterval>? = null)
