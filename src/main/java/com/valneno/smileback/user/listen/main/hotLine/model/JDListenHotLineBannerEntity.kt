/*
 * One banner entry whose fields are all nullable and default to null; des is typed Any?, so
 * callers must check its type before use.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

data class JDListenHotLineBannerEntity(
    val bannerId: String? = null,
    val createAt: Int? = null,
    val des: Any? = null,
    val image: String? = null,
    val link: String? = null,
    val module: String? = null,
    val sort: Int? = null,
    val title: String? = null,
)
