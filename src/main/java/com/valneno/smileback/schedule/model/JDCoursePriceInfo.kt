/*
 * Immutable holder for a nullable price, default text and suffix, plus an integer type.
 */
package com.valneno.smileback.schedule.model

data class JDCoursePriceInfo(val price: String?,
                             val default_text: String?,
                             val type: Int,
                             val default_suffix: String?)
