/*
 * Wraps a single non-null integer amount.
 */
package com.valneno.module.integral.common.model

class JDIntegralTaskData(
    val amount: Int,
)
