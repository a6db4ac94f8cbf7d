/*
 * Pairs an hours string with a label; either may be null.
 */
package com.valneno.module.consult.detail.bean

data class ExpEntity(val hours: String? = null, val label: String? = null)
