/*
 * One feedback entry: optional listener and content text, with a non-null Long createAt defaulting
 * to 0.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

data class JDListenHotLineShowFeedback(
    val listener: String? = null,
    val content: String? = null,
    val createAt: Long = 0L,
)
