/*
 * Holds a title, description and list of image-name entries, all nullable.
 */
package com.valneno.module.consult.center.health_center.bean

data class JDHealthPhotoData(
    val title: String? = null,
    val desc: String? = null,
    val infoVos: List<JDHealthInfoVosData>? = null
)
