package com.open.qskit.im.message

/**
 * A card message (custom message of type "card"): image, title and content, opening link.
 */
class QSIMCardInfo(
    val title: String?,
    val content: String?,
    val image: String?,
    val link: String?
)
