/*
 * Share payload holding channel, content, image, link, ids, title and type; every field is
 * nullable and defaults to null, so a no-argument instance is valid.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

data class JDListenHotLineShareEntity(
    val channel: String? = null,
    val content: String? = null,
    val createAt: Int? = null,
    val image: String? = null,
    val link: String? = null,
    val module: String? = null,
    val shareId: String? = null,
    val title: String? = null,
    val type: String? = null,
)
