/*
 * Holds the data of one course detail item: three constructor fields, among them indexType, whose
 * string values are the companion constants, and nullable section payloads that start as null and
 * are assigned later.
 */
package com.valneno.module.course.detail.bean

import com.valneno.module.course.evaluate.model.JDCourseEvaluatePageData
import com.valneno.module.course.evaluate.model.JDCourseEvaluateTopData
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.smileback.course.detail.model.JDCatalogueDetail
import com.valneno.smileback.course.detail.model.JDCourseDetailEvaluation
import com.valneno.smileback.course.detail.model.JDIntroInfo
import com.valneno.smileback.main.evaluate.list.JDMainEvaluate

import java.io.Serializable

data class JDCourseDetailItem(
    var indexType:String? = null, //跳转的TabIndex
    var id:String? = null, //点击的ID
    var hasPurchase:Boolean? = false //是否己购买
) : Serializable {
    /**
     * Properties declared in the class body are left out of the generated equals, hashCode,
     * toString and copy, so two items that differ only here compare equal and copy() drops these
     * values.
     */
    var course_intro_list: List<JDIntroInfo>? = null // 课程介绍
    var catalogue_detail_vo: JDCatalogueDetail? = null // 课程目录
    var past_comment_list: List<JDMainEvaluate>? = null // 往期点评
    var promote_data: List<JDCourseRecommendPageData>? = null // 课程推荐
    var detail_evaluation: JDCourseDetailEvaluation? = null // 课程评价
    var evaluate_list: List<JDCourseEvaluatePageData>? = null // 己评论列表
    var evaluate_init: JDCourseEvaluateTopData? = null // 评论前置数据

    /**
     * Null means no count has been set, which is kept apart from a count of zero.
     */
    var evaluateNum:Int? = null //该课程的评论数

    companion object {
        const val INDEX_TYPE_DETAIL = "detail" //课程详情
        const val INDEX_TYPE_CATALOGUE = "catalogue" //课程目录
        const val INDEX_TYPE_EVALUATION = "evaluation" //课程评论
        const val INDEX_TYPE_RECOMMEND = "recommend" //课程推荐
    }
}
