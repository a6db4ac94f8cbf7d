/*
 * Holds a popup's title, subtitle, bottom description and QR code URL, each nullable.
 */
package com.valneno.module.course.room.model

data class JDClassPopupInfo(val bottom_description: String? = null, val qrcode_url: String? = null,
                            val subtitle: String? = null, val title: String? = null)
