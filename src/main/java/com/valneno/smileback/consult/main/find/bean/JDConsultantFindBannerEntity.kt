/*
 * Holds one banner's id, content reference, image, link, subscript and title, each nullable.
 */
package com.valneno.smileback.consult.main.find.bean

data class JDConsultantFindBannerEntity(
    val bannerId: Int? = null,
    val contentId: String? = null,
    val contentType: String? = null,
    val img: String? = null,
    val linkUrl: String? = null,
    val subScript: String? = null,
    val title: String? = null
)
