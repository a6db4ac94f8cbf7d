/*
 * Carries one evaluation entry, with every field a nullable string that the list adapter binds
 * into a row.
 */
package com.valneno.smileback.main.evaluate.list

data class JDMainEvaluate(
        val old_id: String?,
        val nickname: String?,
        val avatar: String?,
        val content: String?,
        val period_num: String?,
        val recommend_level: String?)
