/*
 * Wraps two image strings, a list link and a course list, and derives visibility and an indicator
 * count from that list, treating a null list as empty.
 */
package com.valneno.module.course.main.model

data class JDCoursePromotionData(
   val name_img:String? = null,
    val back_img:String? = null,
    val list_url:String? = null,
    val courses:List<JDCoursePromotionCourseData>? = null
) {
    fun shouldShow():Boolean{
        return courses?.isNotEmpty()?:false
    }
    fun getIndicatorCount():Int{
        val count = courses?.size?:0
        // One or zero courses give no indicators, since a single item has nothing to page between;
        // three courses give three.
        return if(count == 1 || count == 0)0 else count
    }
    fun getItems() : List<JDCoursePromotionCourseData>{
        return courses?: emptyList()
    }
    val isVisible: Boolean
        get() {
            return shouldShow()
        }
}
