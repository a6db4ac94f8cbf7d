/*
 * Returns true until the first call and clears the stored flag at that call, so the caller gets
 * true once per install.
 */
package com.valneno.module.course.detail.utils

import com.blankj.utilcode.util.SPUtils

class JDCourseDetailCollectSp {
    private val sp = SPUtils.getInstance("jd_course_detail_collect_sp")

    fun isShowCollectLight(): Boolean {
        var showCollectLight = sp.getBoolean("need_show",true)
        if (showCollectLight) {
            sp.put("need_show", false)
        }

        return showCollectLight
    }
}
