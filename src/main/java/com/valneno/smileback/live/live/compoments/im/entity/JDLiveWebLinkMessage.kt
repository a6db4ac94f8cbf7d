/*
 * Immutable title, desc, cover and link strings of a web link message.
 */
package com.valneno.smileback.live.live.compoments.im.entity

data class JDLiveWebLinkMessage(
    val title: String,
    val desc: String,
    val cover: String,
    val link: String
)
