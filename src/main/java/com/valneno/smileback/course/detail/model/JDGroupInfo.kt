/*
 * Holds a group-buy price as an Int, a required preheat flag and an optional countdown.
 */
package com.valneno.smileback.course.detail.model

data class JDGroupInfo(
        val countdown: Long?,
        val is_preheat: Boolean,
        val price: Int
)
