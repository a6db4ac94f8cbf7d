/*
 * One sort option: an id compared for highlighting, its label, and a params string.
 */
package com.valneno.smileback.consult.main.find.filterPop.sort

data class JDConsultantSortTypeFilterEntity(
    val id: Int,
    val show: String,
    val params: String
)
