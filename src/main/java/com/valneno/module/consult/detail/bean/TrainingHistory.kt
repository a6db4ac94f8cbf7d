package com.valneno.module.consult.detail.bean

/**
 * 训练历程
 */
data class TrainingHistory(
    val date: String? = null,
    val description: String? = null
)
