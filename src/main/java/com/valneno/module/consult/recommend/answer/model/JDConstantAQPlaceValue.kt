/*
 * A recursive place node, where each node can hold further nodes under children or values.
 */
package com.valneno.module.consult.recommend.answer.model

class JDConstantAQPlaceValue(
    val children: List<JDConstantAQPlaceValue>? = null,
    val key: String? = null,
    val name: String? = null,
    val value: String? = null,
    val values: List<JDConstantAQPlaceValue>? = null
)
