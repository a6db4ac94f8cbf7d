/*
 * A mutable growth-path section whose isClickMore defaults to false; the subtitle and the item
 * list may be null.
 */
package com.valneno.module.course.main.model

/**
 * 成长之路
 */

class JDCourseGrowPathData(var isClickMore:Boolean = false,var subtitle:String?,var list:List<JDCourseGrowPathItemData>?){
    class JDCourseGrowPathItemData(var copywriting:String?,var mainTitle:String?,var imageUrl:String?,var courseUrl:String?)
}
