/*
 * Loads the category list for a page refresh through the view model's repository.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseMainListUniCateGoryData

/** 首页 - 页面刷新 - 获取分类列表 */
internal class RefreshPageListUniCategory(private val viewModel: JDCourseMainViewModel) {

    /** 获取分类列表 */
    suspend fun invoke(): List<JDCourseMainListUniCateGoryData>? {
        // Whatever the repository yields, null included, goes straight back to the caller.
        return viewModel.repository.listUniCategory()
    }
}
