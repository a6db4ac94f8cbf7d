/*
 * The page index is always 0, and hasMoreList becomes the third SimpleApiPage argument as a
 * number: true gives 1 and false gives 0.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.course.main.model.JDCourseMainData
import com.open.qskit.mvvm.core.SimpleApiPage

/**
 * 将首页数据转换为分页数据
 */
internal object MainDataToPageMapper : (JDCourseMainData) -> SimpleApiPage<CourseUniContentVo> {

    override fun invoke(it: JDCourseMainData): SimpleApiPage<CourseUniContentVo> {
        return SimpleApiPage<CourseUniContentVo>(
            it.contents,
            0,
            if (it.hasMoreList) 1 else 0,
        )
    }

}
