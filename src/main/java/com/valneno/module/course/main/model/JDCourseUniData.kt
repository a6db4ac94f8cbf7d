/*
 * Holds a category, its school tabs with their info entries, and a per-tab cache pairing a status
 * code with a course list, keyed by tab key.
 */
package com.valneno.module.course.main.model

class JDCourseUniData (
    val category: Category?,
    val schools: List<Tab>?
){

    class Category(
        val categoryKey: String?,
        val description: String?
    )

    class Tab(
        val key: String?,
        val name: String?,
        val pedia_info: Info?
    ){
        class Info(
            val id: String?,
            val title: String?,
            val existVideo: String?,
            val contentList: List<Content>?
        ) {
            fun hasVideo(): Boolean {
                // Only the exact string "1" means video; null or anything else is false.
                return existVideo == "1"
            }

            fun getText(): String? {

                // Null if the list is null or no entry has type "1".
                return contentList?.firstOrNull { it.type == "1" }?.content
            }
        }

        class Content(
            val type: String?,
            val content: String?
        )
    }

    var selected: Tab? = null

    var currentAdapterPosition: Int = 0

    private var caches: MutableMap<String?, Pair<Int, List<JDCourseMainCourseData.Course>?>>? = null

    /**
     * Creates the map on first use, so reads and writes share one map.
     */
    private fun getCaches() =
        caches ?: mutableMapOf<String?, Pair<Int, List<JDCourseMainCourseData.Course>?>>().also {
            caches = it
        }

    // 以tab的key为key
    fun getCacheCourse(tab: Tab?) = getCaches()[tab?.key]

    fun setCacheCourse(tab: Tab?, status: Int, courses: List<JDCourseMainCourseData.Course>?) {
        getCaches()[tab?.key] = Pair(status, courses)
    }


    var source: String? = null
}
