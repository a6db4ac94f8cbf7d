/*
 * Pairs a payment channel id with drawable resources for its normal and disabled icons and a
 * string resource for its label.
 */
package com.valneno.smileback.course.pay.pay.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class JDPayChannel(
    val channel: String,
    @DrawableRes
    val iconNormal: Int,
    @DrawableRes
    val iconDisabled: Int,
    @StringRes
    val textId: Int
)
