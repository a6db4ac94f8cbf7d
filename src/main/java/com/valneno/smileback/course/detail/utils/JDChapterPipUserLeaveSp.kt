/*
 * Persists one user-leave status string under a single key in a dedicated SPUtils store, reading
 * back empty when unset.
 */
package com.valneno.smileback.course.detail.utils

import com.blankj.utilcode.util.SPUtils

/**
小窗下用户离开的状态，使用 sp 记录
 */
object JDChapterPipUserLeaveSp {

    private val sp = SPUtils.getInstance("JDChapterPipUserLeaveSp")
    var userLeaveStatus: String
        get() = sp.getString("user_leave_status", "")
        set(value) {
            // Passing true makes SPUtils commit synchronously instead of applying, so the write
            // finishes before the setter returns.
            sp.put("user_leave_status", value, true)
        }
}
