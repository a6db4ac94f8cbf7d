/*
 * Describes one payment channel: its key, normal and disabled icons, and label string.
 */
package com.valneno.smileback.module.pay.pay.model

data class JDPayChannel(val channel: String, val iconNormal: Int, val iconDisabled: Int, val textId: Int)
