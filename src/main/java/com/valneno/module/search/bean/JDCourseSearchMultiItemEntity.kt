/*
 * Describes one row of a multi-type search list: the type field picks the row kind through
 * getItemType, and the other fields carry that row's content, all nullable or defaulted so any
 * subset can be filled. The companion constants number the kinds from 1 to 17.
 */
package com.valneno.module.search.bean

import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.module.course.main.model.JDCourseTeacherData

data class JDCourseSearchMultiItemEntity(
    val type: Int = 0,
    val courseEntity: JDCourseSearchCourseEntity? = null,
    val recommendEntity: JDCourseSearchRmdEntity? = null,
    val popularData: List<JDCourseSearchShadingData>? = null,
    val history: List<String>? = null,
    val hotData: JDMainSearchSuggestAndHotData? = null,
    val associateCourseUrl: String? = "",
    val associateCourseEntity: JDAssociateData? = null,
    val associateLectureEntity: JDAssociateData? = null,
    val associateLectureUrl: String? = "",
    val recommendLecturerEntity: JDCourseTeacherData.User? = null,
    val lecturerEntity: JDMainSearchGoldLecturerEntity? = null,
    val index: Int? = 0
) : MultiItemEntity {

    /**
     * Returns the constructor's type unchanged, so the default of 0 matches none of the companion
     * constants.
     */
    override fun getItemType(): Int {
        return type
    }

    /**
     * Row kinds must stay distinct numbers, since a switch on getItemType cannot tell two kinds
     * sharing a value apart.
     */
    companion object {
        // multi item
        const val TYPE_HISTORY_HEADER = 1
        const val TYPE_HISTORY_ITEM = 2
        const val TYPE_COURSES_SECTION = 3
        const val TYPE_COURSES_ITEM = 4
        const val TYPE_PAGE_FOOTER = 5
        const val TYPE_NO_RESULT_HEADER = 6
        const val TYPE_RECOMMEND_ITEM = 7
        const val TYPE_HOT_HEADER = 8
        const val TYPE_HOT_ITEM = 9
        const val TYPE_HOT_RANK = 10
        const val TYPE_ASSOCIATE_COURSE = 11
        const val TYPE_ASSOCIATE_COURSE_MORE = 12
        const val TYPE_ASSOCIATE_LECTURER = 13
        const val TYPE_ASSOCIATE_LECTURER_MORE = 14
        const val TYPE_ASSOCIATE_EMPTY = 15
        const val TYPE_COURSES_LECTURER_ITEM = 16
        const val TYPE_RECOMMEND_LECTURE_ITEM = 17
    }

}
