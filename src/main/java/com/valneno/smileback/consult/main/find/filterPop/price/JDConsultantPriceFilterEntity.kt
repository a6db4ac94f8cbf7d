/*
 * Holds one price range choice: its id, label, flag and price bounds.
 */
package com.valneno.smileback.consult.main.find.filterPop.price

data class JDConsultantPriceFilterEntity(
    val id: Int,
    val show: String?,
    val need: Boolean,
    val gtPrice: Int = 0,
    val ltPrice: Int = 0
)
