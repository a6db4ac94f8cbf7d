/*
 * Carries data on whether an intake assessment may be modified, with price, store, titles, list
 * entries and popup texts.
 */
package com.valneno.module.consult.center.room.bean

/**
 * All properties are nullable with null defaults, so callers must null-check each one.
 */
data class RoomIntakeAssessModifyInfo(
        val canModify: Boolean? = null,
        val goodsType: String? = null,
        val goodsTypeId: String? = null,
        val list: List<String>? = null,
        val notification: String? = null,
        val popWinUserNoModifyDesc: String? = null,
        val popWinContactConsultant: String? = null,
        val price: Long? = null,
        val storeId: String? = null,
        val title1: String? = null,
        val title2: String? = null,
        val type: Int? = null,
        val popWinType: Int? = null
)
