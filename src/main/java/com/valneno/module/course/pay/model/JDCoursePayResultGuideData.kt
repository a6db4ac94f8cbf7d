/*
 * Holds the text fields and the QR code value of a payment-result guide. Each is a nullable string
 * that Gson reads from a JSON key with the same name as the property.
 */
package com.valneno.module.course.pay.model

import com.google.gson.annotations.SerializedName

data class JDCoursePayResultGuideData(
        @SerializedName("title") val title: String?,
        @SerializedName("qrcode") val qrcode: String?,
        @SerializedName("subtitle_dark") val subtitle_dark: String?,
        @SerializedName("press_text") val press_text: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("button_text") val button_text: String?,
        @SerializedName("bottom_text") val bottom_text: String?
)
