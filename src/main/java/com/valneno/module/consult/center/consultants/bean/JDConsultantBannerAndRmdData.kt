/*
 * Holds banner and recommendation data in nullable properties that default to null, so any subset
 * can be supplied, and the nested Banner type serves both the list fields and the three single
 * banners.
 */
package com.valneno.module.consult.center.consultants.bean

import com.valneno.module.consult.recommend.main.model.RecommendVos

/**
 * Only showBanner is a var, so it alone can be reassigned after construction, though both
 * MutableLists can be changed in place.
 */
data class JDConsultantBannerAndRmdData(
    val banner: MutableList<Banner>? = null,
    var showBanner: MutableList<Banner>? = null,
    val consultantRecommendList: List<RecommendVos>? = null,
    val recommendText: String? = null,
    val recommendAlert: Int? = null,
    val spiritGuide: String? = null,
    val consultingGuide: ConsultingGuide? = null,
    val robotBanner: Banner? = null,
    val forestBanner: Banner? = null,
    val psychiatristsBanner: Banner? = null


) {
    /**
     * Being a data class, two banners with equal fields compare equal.
     */
    data class Banner(
        val img: String? = null,
        val label: String? = null,
        val link: String? = null,
        val type: String? = null,
        val title: String? = null,
        val tracking: String? = null

    )

    //咨询师小贴士延迟设置信息
    data class ConsultingGuide(
        val interval: Long? = null,
        val tips: List<String>? = null,
        val link: String? = null
    )
}
