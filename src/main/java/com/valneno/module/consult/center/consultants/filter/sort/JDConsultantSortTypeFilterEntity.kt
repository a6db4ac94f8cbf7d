package com.valneno.module.consult.center.consultants.filter.sort

// 排序
data class JDConsultantSortTypeFilterEntity(val id:Int, val show: String, val params: String)
