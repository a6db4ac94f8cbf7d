/*
 * Models one row of a multi-type search list. The integer type is handed to the adapter through
 * getItemType, and the rest of the constructor fields are optional payloads. All of them default
 * to null, empty strings, zero or false, so a row can be built by naming just its type and the
 * payload it uses.
 */
package com.valneno.module.search.bean

import com.chad.old_library.adapter.base.entity.MultiItemEntity

/**
 * As a data class, two rows with the same type and equal payloads compare equal, and copy() can
 * change one payload while keeping the rest.
 */
data class JDMainSearchMultiItemEntity(
    val type: Int = 0,
    val keyword: JDMainSearchWordData? = null,
    val suggest: JDMainSearchSuggest? = null,
    val history: List<String>? = null,
    val sectionHeader: JDMainSearchSectionHeader? = null,
    val eventsEntity: JDMainSearchEventsEntity? = null,
    val testingsEntity: JDMainSearchTestingsEntity? = null,
    val articleEntity: JDMainSearchArticleEntity? = null,
    val expertsEntity: JDMainSearchExpertsEntity? = null,
    val courseEntity: JDCourseSearchCourseEntity? = null,
    val servicesEntity: JDMainSearchServicesEntity? = null,
    val selfExperts: JDMainSearchSection<JDMainSearchSelfConsultantEntity>? = null,
    val goldEntity: JDMainSearchGoldLecturerEntity? = null,
    val suggestData: List<JDMainSearchAttentionData>? = null,
    val hotData: JDMainSearchSuggestAndHotData? = null,
    val science: JDSearchMainScienceData? = null,
    val associateScience: JDAssociateData? = null,
    val associateSupervision: JDMainSearchAssociateData.KeyWordInfo? = null,
    val associateSelfConsultEntity: JDAssociateData? = null,
    val associateSelfConsultUrl: String? = "",
    val associateCourseEntity: JDAssociateData? = null,
    val associateCourseUrl: String? = "",
    val associateConsultEntity: JDAssociateData? = null,
    val associateConsultUrl: String? = "",
    val associateLectureEntity: JDAssociateData? = null,
    val associateLectureUrl: String? = "",
    val index: Int? = 0,
    val result: Boolean = false,
    val typeTitle: String? = ""
) : MultiItemEntity {

    // Returns type unchanged, so a row built without an explicit type reports 0, which is
    // TYPE_BANNER.
    override fun getItemType(): Int = type


    // The values are spaced irregularly: 9, 10 and 25 to 29 are unused, and groups restart at 30,
    // 100 and 1001. Each value must stay distinct, since getItemType is what tells rows apart.
    companion object {
        const val TYPE_BANNER = 0
        const val TYPE_SUGGEST_HEADER = 1
        const val TYPE_SUGGEST_ITEM = 2
        const val TYPE_HISTORY_HEADER = 3
        const val TYPE_HISTORY_ITEM = 4
        const val TYPE_SECTION_HEADER = 5
        const val TYPE_SERVICES_ITEM = 6
        const val TYPE_EXPERTS_ITEM = 7
        const val TYPE_TESTINGS_ITEM = 8
        const val TYPE_COURSES_ITEM = 11
        const val TYPE_PAGE_FOOTER = 12
        const val TYPE_SELF_CONSULTANT = 13
        const val TYPE_TEACHER_ITEM = 14
        const val TYPE_HOT_ITEM = 15
        /**
         * Each associate kind pairs an item constant with a MORE constant one higher, for example
         * 16 and 17. These line up with the matching associate Entity and Url fields.
         */
        const val TYPE_ASSOCIATE_SELF_CONSULT = 16
        const val TYPE_ASSOCIATE_SELF_CONSULT_MORE = 17
        const val TYPE_ASSOCIATE_COURSE = 18
        const val TYPE_ASSOCIATE_COURSE_MORE = 19
        const val TYPE_ASSOCIATE_CONSULT = 20
        const val TYPE_ASSOCIATE_CONSULT_MORE = 21
        const val TYPE_ASSOCIATE_LECTURER = 22
        const val TYPE_ASSOCIATE_LECTURER_MORE = 23
        const val TYPE_ASSOCIATE_EMPTY = 24

        const val TYPE_ITEM_ARTICLE = 30

        const val TYPE_ASSOCIATE_SEARCH = 100
        const val TYPE_ASSOCIATE_SCIENCE = 101
        const val TYPE_ASSOCIATE_SUPERVISION = 102

        const val TYPE_RESULT_SCIENCE = 1001
    }
}
