package com.open.qskit.im.chat.ui

import android.text.style.ForegroundColorSpan

/**
 * Colours an "@name" in the input and keeps the id of the user it mentions.
 */
class IMAtSpan(color: Long, val userId: String?) : ForegroundColorSpan(color.toInt())
