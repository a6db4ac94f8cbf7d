/*
 * Wraps one section of a course page. The type string decides which model the raw JSON in data is
 * parsed into, and hasData decides whether the section has anything to show. Some models are
 * parsed lazily by getters and cached in private fields. Others, such as banner, live, teacher and
 * thematic course data, are public fields assigned from outside. hasData reads both kinds, so
 * those public fields must be set before it is called, or their sections count as empty.
 */
package com.valneno.module.course.main.model

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonElement
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity

/**
 * data is the unparsed payload shared by every lazy getter, so each getter reads the same JSON as
 * a different model.
 */
class CourseUniContentVo(
    val type: String?,
    val title: String? = null,
    val needInitData: Boolean = false,
    val data: JsonElement? = null,
) {
    /**
     * Section keys compared against type. search, contentColumnContent and contentColumnTask have
     * no branch in hasData, so those sections always report data.
     */
    companion object {
        const val INDEX_TYPE_BANNER = "banner"
        const val INDEX_TYPE_TODAY_LIVE = "todayLive"
        const val INDEX_TYPE_THEMATIC_PRAGMATIC = "thematicPragmatic" // 专题实操化
        const val INDEX_TYPE_SEARCH = "search" //  搜索 module
        const val INDEX_TYPE_SERVICE = "service"
        const val INDEX_TYPE_RECOMMEND = "contentColumn"
        const val INDEX_TYPE_RECOMMEND_CONTENT = "contentColumnContent"
        const val INDEX_TYPE_RECOMMEND_TASK = "contentColumnTask"
        const val INDEX_TYPE_GROWTH_PATH = "growthPath"
        const val INDEX_TYPE_MIDDLE_COURSE2 = "middleCourse2"
        const val INDEX_TYPE_COURSE_MIDDLE = "middleCourse" // 广告module
        const val INDEX_TYPE_COURSE_READING = "readingCourse"
        const val INDEX_TYPE_BECOME_CONSULT = "becomeConsultant"
        const val INDEX_TYPE_COURSE_FLASH_SALE = "flashSale" // 限时抢购module
        const val INDEX_TYPE_GOLD_LECTURER = "goldLecturer"
        const val INDEX_TYPE_EXPLORE_PROFESSIONAL_CONTENT = "exploreProfessionalContent"
    }

    /**
     * Caches for the lazy getters. Null means either not parsed yet or the parse failed, so a
     * failed parse is retried on every call.
     */
    private var uniData: JDCourseUniData? = null
    private var middleCourse2: JDCourseMiddle2CourseData? = null
    private var becomeConsultData: JDCourseBecomeConsultData? = null
    private var flashSaleData: JDCourseFlashData? = null
    var teacherData: JDCourseTeacherData? = null
    var todayLiveData: JDCourseTodayLiveData? = null
    var bannerData: JDHomeBannerData? = null
    var thematicPragmaticData: List<JDCourseMainCourseData.Course>? = null
    private var thematicPragmaticTitle: String? = null
    var shadingWords: List<JDCourseMainData.Word>? = null
    var columnData: JDHomeMediaEntity? = null
    var taskData: JDCourseMainTaskData? = null
    private var growPathData: JDCourseGrowPathData? = null
    var exploreProfessionalContent: List<JDCourseMainListUniCateGoryData>? = null

    /**
     * UI state for whether the thematic section was expanded.
     */
    var clickThematicPragmaticMore = false // 是否点击 取消折叠


    private inline fun <reified T> fromJson(): T? {
        return try {
            GsonUtils.getGson().fromJson(data, T::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Each branch computes whether its section is empty, and the result is negated. Example: a
     * banner section whose bannerData is null, or whose banner list is empty, gives true inside
     * the when, so hasData returns false.
     */
    fun hasData(): Boolean {
        // banner 为空不添加
        return !when (type) {
            INDEX_TYPE_BANNER -> {
                bannerData?.banner.isNullOrEmpty()
            }

            INDEX_TYPE_TODAY_LIVE -> {
                todayLiveData == null
            }

            INDEX_TYPE_EXPLORE_PROFESSIONAL_CONTENT-> {
                exploreProfessionalContent.isNullOrEmpty()
            }

            INDEX_TYPE_THEMATIC_PRAGMATIC -> {
                thematicPragmaticData.isNullOrEmpty()
            }

            INDEX_TYPE_SERVICE -> {
                // The service section reads the kingKong list from the same bannerData that the
                // banner section uses.
                bannerData?.kingKong.isNullOrEmpty()
            }

            INDEX_TYPE_RECOMMEND -> {
                false
            }

            // 限时抢购
            INDEX_TYPE_COURSE_FLASH_SALE -> {
                getCourseFlashData()?.courses.isNullOrEmpty()
            }
            // 广告位
            INDEX_TYPE_COURSE_MIDDLE -> {
                // This section and the reading section both parse data into the same uni model
                // through getUniData.
                getUniData()?.schools.isNullOrEmpty()
            }

            INDEX_TYPE_GROWTH_PATH -> {
                getGrowPathData()?.list.isNullOrEmpty()
            }

            // 成为咨询师
            INDEX_TYPE_BECOME_CONSULT -> {
                getBecomeConsultData()?.list.isNullOrEmpty()
            }

            // 功能课
            INDEX_TYPE_MIDDLE_COURSE2 -> {
                getMiddleCourse2()?.schools.isNullOrEmpty()
            }

            // 金牌讲师
            INDEX_TYPE_GOLD_LECTURER -> {
                teacherData?.list.isNullOrEmpty()
            }

            INDEX_TYPE_COURSE_READING -> {
                getUniData()?.schools.isNullOrEmpty()
            }

            else -> false
        }
    }


    /**
     * Parses data once and caches the result. A Gson exception becomes null, which leaves the
     * cache empty, so the next call parses again.
     */
    fun getBecomeConsultData(): JDCourseBecomeConsultData? {
        if (becomeConsultData == null) {
            becomeConsultData = try {
                GsonUtils.getGson().fromJson(data, JDCourseBecomeConsultData::class.java)
            } catch (e: Throwable) {
                null
            }
        }
        return becomeConsultData
    }

    fun getCourseFlashData(): JDCourseFlashData? {
        if (flashSaleData == null) {
            flashSaleData = try {
                GsonUtils.getGson().fromJson(data, JDCourseFlashData::class.java)
            } catch (e: Throwable) {
                null
            }
        }
        return flashSaleData
    }

    fun getUniData(): JDCourseUniData? {
        if (uniData == null) {
            uniData = try {
                GsonUtils.getGson().fromJson(data, JDCourseUniData::class.java)
            } catch (e: Throwable) {
                null
            }
            // Preselects the first school. With a null or empty list, selected becomes null.
            uniData?.apply {
                this.selected = this.schools?.getOrNull(0)
            }
        }
        return uniData
    }

    fun getGrowPathData(): JDCourseGrowPathData? {
        if (growPathData == null) {
            growPathData = try {
                GsonUtils.getGson().fromJson(data, JDCourseGrowPathData::class.java)
            } catch (e: Throwable) {
                null
            }
        }
        return growPathData
    }

    fun getMiddleCourse2(): JDCourseMiddle2CourseData? {
        if (middleCourse2 == null) {
            middleCourse2 = try {
                GsonUtils.getGson().fromJson(data, JDCourseMiddle2CourseData::class.java)
            } catch (e: Throwable) {
                null
            }
            // Same preselection as getUniData, stored in selectSchool.
            middleCourse2?.apply {
                this.selectSchool = this.schools?.getOrNull(0)
            }
        }

        return middleCourse2
    }

    fun getThematicPragmaticTitle(): String? {
        // An empty subtitle is treated like a missing one, so an empty result is parsed again on
        // the next call.
        if (thematicPragmaticTitle.isNullOrEmpty()) {
            thematicPragmaticTitle =
                try {
                    // Only the subtitle is kept; the rest of the parsed model is discarded.
                    GsonUtils.getGson().fromJson(data, JDCourseThematicPragmaticData::class.java)
                } catch (e: Throwable) {
                    null
                }?.subtitle
        }
        return thematicPragmaticTitle
    }


}
