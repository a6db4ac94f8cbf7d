package com.valneno.module.consult.center.consultants.filter.price

/**
 * 筛选 列表 bean
 */
data class JDConsultantPriceFilterEntity(
        val id: Int,
        val show: String?,
        val gtPrice: Int = 0,
        val ltPrice: Int = 0
)
