/*
 * Holds the course detail payload as a data class whose nullable sections each carry one part of
 * the page, plus helpers that read those sections without callers needing null checks. Purchase
 * state, trial availability and the last-learned and trial chapter ids come from the base info and
 * catalogue sections, falling back to false or an empty string when a section is missing. Several
 * fields are var, so they can be reassigned after the object is built.
 */
package com.valneno.smileback.course.detail.model

import com.valneno.module.course.detail.bean.JDCourseBuyAfterTask
import com.valneno.module.course.detail.bean.JDCourseExtensionWay
import com.valneno.module.course.detail.bean.JDCourseShopCartNum
import com.valneno.module.course.evaluate.model.JDCourseEvaluatePageData
import com.valneno.module.course.evaluate.model.JDCourseEvaluateTopData
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.main.evaluate.list.JDMainEvaluate

data class JDCourseDetail(
    val course_base_info: JDCourseBaseInfo?,
    val course_intro_list: List<JDIntroInfo>?,
    val catalogue_detail_vo: JDCatalogueDetail?,
    val past_comment_list: List<JDMainEvaluate>?,
    val promote_course_list: List<JDRecommend>?,
    val promote_list: List<JDCourseRecommendPageData>?,
    val detail_evaluation: JDCourseDetailEvaluation?,
    var course_homework: List<JDCourseHomework>?,
    var statusData: JDMemberCenterStatusData?,
    var evaluate_list: List<JDCourseEvaluatePageData>? = null,
    var evaluate_init: JDCourseEvaluateTopData? = null,
    var shopCartNum: JDCourseShopCartNum? = null,
    val extension_way: JDCourseExtensionWay? = null,
    val detail_tasks: JDCourseBuyAfterTask? = null,
    val trail_chapters: List<JDCatalogue>? = null,
    val bulletin: JDCourseBulletin? = null,
    val dashboard: JDCourseDashBoard? = null,
    val nice_page: JDCourseNicePage? = null,
) {
    fun hasPurchase(): Boolean {
        // A missing base info section, or a null flag, counts as not purchased.
        return course_base_info?.has_purchase ?: false
    }

    fun hasAudition(): Boolean {
        // Only the catalogue_list tree is searched; the separate trail_chapters field is not
        // consulted here.
        return hasAudition(catalogue_detail_vo?.catalogue_list)
    }

    // Searches the catalogue tree recursively for any trial chapter
    private fun hasAudition(list: List<JDCatalogue>?): Boolean {
        list?.forEach {
            if (it.trial_chapter) {
                return true
            }
            // Depth-first, so a chapter's children are checked before its later siblings, and the
            // first trial chapter found ends the search; null children simply return false.
            if (hasAudition(it.children)) {
                return true
            }
        }
        return false
    }

    fun getLastId(): String {
        // Returns an empty string rather than null when the catalogue section or the id is absent.
        return catalogue_detail_vo?.last_learn_chapter_id.orEmpty()
    }

    fun getTrailChapterId(): String {
        return catalogue_detail_vo?.trail_chapter_id.orEmpty()
    }
}
