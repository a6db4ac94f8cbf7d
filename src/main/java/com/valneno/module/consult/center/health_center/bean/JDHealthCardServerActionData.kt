/*
 * Holds snake_case expert fields; the number is nullable yet defaults to 0.
 */
package com.valneno.module.consult.center.health_center.bean

data class JDHealthCardServerActionData(
    val expert_name: String? = null,
    val expert_number: Int? = 0
)
