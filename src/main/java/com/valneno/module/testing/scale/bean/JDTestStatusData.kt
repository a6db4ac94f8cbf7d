package com.valneno.module.testing.scale.bean

/**
 * 测试状态数据类
 */
data class JDTestStatusData(
    val product_id: String? = "",
    val pay_status: Int? = 0,
    val test_status: Int? = 0,
    val order_id: String? = ""
)
