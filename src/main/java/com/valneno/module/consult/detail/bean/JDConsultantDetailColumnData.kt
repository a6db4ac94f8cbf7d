/*
 * Holds a consultant's column content, split into article, sound and video lists with their
 * counts. hasColumnContent decides emptiness from the three lists alone.
 */
package com.valneno.module.consult.detail.bean

/**
 * 咨询师专栏
 */
data class JDConsultantDetailColumnData(
    val articleCount: Int? = null,
    val articles: List<ConsultantDetailColumnItem>? = null,
    val sound: List<ConsultantDetailColumnItem>? = null,
    val soundCount: Int? = null,
    val totalCount: Int? = null,
    val totalList: Int? = null,
    val videoCount: Int? = null,
    val videos: List<ConsultantDetailColumnItem>? = null,
    val showColumn: List<ConsultantDetailColumnItem>? = null,
    val categoryId: String? = null
) {
    fun hasColumnContent(): Boolean {
        // The counts and showColumn are not consulted, so articleCount = 3 with a null articles
        // list still yields false.
        return !articles.isNullOrEmpty() || !sound.isNullOrEmpty() || !videos.isNullOrEmpty()
    }
}
