/*
 * Course detail page data with checks that tolerate null. Purchase status falls back to false when
 * base info is missing, and the audition check walks the whole catalogue tree.
 */
package com.valneno.smileback.module.course.model

data class JDCourseDetail(
        val course_base_info: JDCourseBaseInfo?,     // 基本信息
        val course_intro_list: MutableList<JDIntroInfo>?, // 课程介绍
        val catalogue_detail_vo: JDCatalogueDetail?,      // 目录
        val past_comment_list: MutableList<JDEvaluate>?,  // 评价
        val promote_course_list: MutableList<JDRecommend>?// 推荐
) {
    fun hasPurchase(): Boolean = course_base_info?.has_purchase ?: false

    fun hasAudition(): Boolean = hasAudition(catalogue_detail_vo?.catalogue_list)

    /**
     * Searches depth first and returns true at the first entry or descendant flagged
     * trial_chapter. A null or empty list, or no match anywhere in the tree, gives false.
     */
    private fun hasAudition(list: List<JDCatalogue>?): Boolean {
        list?.apply {
            for (item in list) {
                if (item.trial_chapter) {
                    return true
                }
                if (hasAudition(item.children)) {
                    return true
                }
            }
        }
        return false
    }
}
