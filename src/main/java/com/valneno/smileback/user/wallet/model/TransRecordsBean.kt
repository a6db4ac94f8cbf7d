/*
 * Holds the display strings of one transaction record and a color flag, all nullable, with
 * defaults.
 */
package com.valneno.smileback.user.wallet.model

data class TransRecordsBean(
    val colorDescribe: Boolean? = false,
    val temStatusStr: String? = null,
    val transAmountStr: String? = null,
    val transDescribe: String? = null,
    val transTime: String? = null
)
