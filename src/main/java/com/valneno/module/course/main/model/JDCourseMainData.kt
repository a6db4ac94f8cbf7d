/*
 * Holds the course list response: a recommendation flag, shading words, an optional adviser popup
 * and a mutable content list, plus a hasMoreList flag that defaults to false.
 */
package com.valneno.module.course.main.model

/**
 * 列表接口data数据Bean
 *
 */
class JDCourseMainData(
    val recommend: Recommend?,
    val shading_words: List<Word>?,
    val adviser_pop: AdviserDialog?,
    var contents: MutableList<CourseUniContentVo>?
) {

    var hasMoreList = false

    class Word(
        val title: String?
    )

    class Recommend(
        val has_custom: Boolean
    )

    /**
     * Only floatImg and bottomText have defaults, so only they may be left out when constructing.
     */
    class AdviserDialog(
        val name: String?,
        val title: String?,
        val subTitle: String?,
        val remind: String?,
        val image: String?,
        val link: String?,
        val appWxMiniProgramUrl: String?,
        val animationText: String?,
        val floatImg: String? = null,
        val bottomText: String? = null
    )


}
