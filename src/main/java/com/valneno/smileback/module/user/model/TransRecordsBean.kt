/*
 * Holds one transaction record. Every field is nullable and defaults to null, or false for
 * colorDescribe.
 */
package com.valneno.smileback.module.user.model

data class TransRecordsBean(
    val colorDescribe: Boolean? = false,
    val temStatusStr: String? = null,
    val transAmountStr: String? = null,
    val transDescribe: String? = null,
    val transTime: String? = null
)
