/*
 * One entry of a favourited course's priceInfo list, with its prices kept as text.
 */
package com.valneno.module.mine.collect.model

data class JDMineCoursePriceInfo(
    val price: String?,
    val defaultText: String?,
    val type: Int,
    val defaultSuffix: String?,
)
