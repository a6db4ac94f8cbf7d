package com.valneno.module.consult.detail.bean

/**
 * 训练历程
 */
data class TrainingHistory(
    val date: String? = null,
    val description: String? = null,
    // 1 marks a training that counts as a completed section; its item shows the hat icon.
    val section: Int? = null
)
