/*
 * Groups optional banners: a fixed background one, a list, and a non-background one.
 */
package com.valneno.smileback.consult.main.find.bean

data class JDConsultantFindBannerData(
    val bgFixed: JDConsultantFindBannerEntity? = null,
    val fixedList: List<JDConsultantFindBannerEntity>? = null,
    val notbgFixed: JDConsultantFindBannerEntity? = null
)
