/*
 * Pairs nullable image and name strings, both defaulting to null.
 */
package com.valneno.module.consult.center.health_center.bean

data class JDHealthInfoVosData(
    val image: String? = null,
    val name: String? = null
)
