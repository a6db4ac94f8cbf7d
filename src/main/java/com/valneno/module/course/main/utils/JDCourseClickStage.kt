/*
 * Remembers, per stage key in its own SPUtils store, whether the more option was clicked; a stage
 * that was never set reads false.
 */
package com.valneno.module.course.main.utils

import com.blankj.utilcode.util.SPUtils

/**
 *
 * 记录每个阶段是否点击了更多选项
 *
 */
object JDCourseClickStage {

    private val SP_KEY = "jd_course_click_stage"
    val sp by lazy {
        SPUtils.getInstance(SP_KEY)
    }

    fun getStageClickMore(stage: String) = sp.getBoolean(stage)
    /**
     * The third argument makes the write commit synchronously, so the flag is stored before the
     * call returns.
     */
    fun setStageClickMore(stage: String) = sp.put(stage, true, true)
}
