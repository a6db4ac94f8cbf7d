/*
 * One price-range option, bounded by gtPrice and ltPrice, offered in the price filter popup.
 */
package com.valneno.module.consult.center.consultants.filterPop.price

data class JDConsultantPriceFilterEntity(
        val id: Int,
        val show: String?,
        val need: Boolean,
        val gtPrice: Int = 0,
        val ltPrice: Int = 0
)
