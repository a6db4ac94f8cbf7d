/*
 * Models one section of a course home feed built from JSON. indexType tells which kind of section
 * it is, and list keeps the section's entries as raw JSON elements, whose shape depends on that
 * kind. getConvertList parses those elements into a class the caller picks, such as Course or
 * CommonLink. Mutable properties let a section also carry search, banner, carousel, consultant,
 * flash-sale or training-plan data set from outside, plus a selected position. The nested data
 * classes give the entry shapes.
 */
package com.valneno.smileback.course.college.model

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonElement
import com.valneno.module.course.flash.model.JDCourseFlashData
import com.valneno.module.course.plan.model.JDCourseConsultPlanData
import com.valneno.module.course.recommend.model.JDCourseCarouselData
import com.valneno.module.search.bean.JDCourseSearchShadingWordData
import com.valneno.smileback.home.main.host.model.JDHomeBannerData

/**
 * Only constructor fields take part in equals, hashCode, copy and toString. The body properties
 * below do not, so two items with different attached data or selectIndex still compare equal, and
 * copy drops that data.
 */
data class JDCourseCollegeItem(
        val indexType: String?,
        val icon: String?,
        val infUrl: String?,
        val linkText: String?,
        val linkUrl: String?,
        val subTitle: String?,
        val title: String?,
        val list: List<JsonElement>?
) {
    //为了支持搜索栏
    var searchShadingData: JDCourseSearchShadingWordData? = null
    //为了支持首页banner
    var bannerData: JDHomeBannerData? = null
    //为了支持首页轮播
    var carouselData: JDCourseCarouselData? = null
    //为了支持顾问服务活动
    var becomeConsultData:JDCourseBecomeConsultData?=null
    //为了支持限时抢购
    var flashSaleData: JDCourseFlashData? = null
    //为了支持课程训练计划
    var courseTrainPlan: JDCourseConsultPlanData? = null
    //选中的位置
    var selectIndex: Int = 0

    private var convertList: List<*>? = null

    // 每次调用都会把 list 重新解析成 cls 类型的新列表
    fun <T> getConvertList(cls: Class<T>): List<T> {
        var convertList = this.convertList
        if (convertList == null) {
            val newList = mutableListOf<T>()
            // A null list yields an empty list, not null, so callers can iterate the result
            // without a null check.
            if (list != null) {
                for (jsonElement in list) {
                    // Each element is parsed on its own with the shared Gson instance. An element
                    // that cannot be read as cls throws and aborts the whole call.
                    newList.add(GsonUtils.getGson().fromJson(jsonElement, cls))
                }
            }
            convertList = newList
        }
        // Because the local is typed List<*>, the cast to List<T> is unchecked. It holds when the
        // list was just filled from cls.
        @Suppress("UNCHECKED_CAST")
        return convertList as List<T>
    }

    /**
     * Mirrors the outer header fields, but its list is parsed straight into Course objects and can
     * be changed in place.
     */
    data class Commend(
            val indexType: String?,
            val icon: String?,
            val infUrl: String?,
            val linkText: String?,
            val linkUrl: String?,
            val subTitle: String?,
            val title: String?,
            val list: MutableList<Course>?
    )

    /**
     * needLogin is a non-null Boolean, so a CommonLink always reports true or false.
     */
    data class CommonLink(
            val bannerId: String?,
            val contentId: String?,
            val contentType: String?,
            val img: String?,
            val linkUrl: String?,
            val needLogin: Boolean,
            val title: String?
    )

    data class CourseGroup(
            val title: String?,
            val list: List<Course>?
    )

    data class Course(
            val authorIntro: String?,
            val authorName: String?,
            val chapterCount: Int,
            val contentId: String?,
            val contentType: String?,
            val courseFlag: String?,
            val courseId: String?,
            val chapterId: String?,
            val courseMedia: String?,
            val courseUrl: String?,
            val freeText: String?,
            val img: String?,
            val price: String?,
            val subtitle: String?,
            val title: String?,
            val chapter: String?,
            val chapterUrl: String?,
            val list: List<Chapter>?
    ) {
        /**
         * Falls back to courseUrl when courseId is null, empty or only spaces. For example,
         * courseId "  " with courseUrl "u" gives "u". courseId "c1" gives "c1" whatever courseUrl
         * is. If both are null, the result is null.
         */
        fun trackerItemId(): String? {
            if (courseId.isNullOrBlank()) return courseUrl
            return courseId
        }
    }

    data class Chapter(
            val chapterId: String?,
            val chapter: String?,
            val chapterImag: String?,
            val chapterMemo: String?,
            val chapterUrl: String?
    )

    /**
     * Known indexType values. Matching is by exact string, so a value that differs in case or
     * spelling matches none of them.
     */
    companion object {
        /**
         * banner
         */
        const val INDEX_TYPE_BANNER = "banner"

        /**
         * 搜索
         */
        const val INDEX_TYPE_SEARCH = "search"

        /**
         * 学习卡片
         */
        const val INDEX_TYPE_LEARNING = "learnCourseObject"

        /**
         * 新课上架
         */
        const val INDEX_TYPE_NEW_COURSE = "newCourse"

        /**
         * 主题课程
         */
        const val INDEX_TYPE_SUBJECT_COURSE = "subjectCourse"

        /**
         * 猜你喜欢
         */
        const val INDEX_TYPE_LIKE_COURSE = "likeCourse"

        /**
         * 热门课程
         */
        const val INDEX_TYPE_HOT_COURSE = "hotCourse"

        /**
         * 黄金课程
         */
        const val INDEX_TYPE_GOLD_COURSE = "goldCourse"

        /**
         * 服务推荐
         */
        const val INDEX_TYPE_SERVICE = "service"

        /**
         * 精品推荐
         */
        const val INDEX_TYPE_COMMEND = "commend"

        /**
         * 首页轮播
         */
        const val INDEX_TYPE_COURSE_RECOMMEND = "courseRecommend"

        /**
         * 成为顾问服务
         */
        const val INDEX_TYPE_COURSE_BECOME_CONSULT = "becomeConsultant"

        /**
         * 限时抢购
         */
        const val INDEX_TYPE_COURSE_FLASH_SALE = "flashSale"

        /**
         * 课程训练计划
         */
        const val INDEX_TYPE_COURSE_CONSULT_PLAN = "courseTrainPlan"
    }
}
