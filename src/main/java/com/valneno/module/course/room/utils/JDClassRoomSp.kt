/*
 * Persists classroom-page display state in the "JDCourseClassRoom" SharedPreferences file: the
 * last show date, a show counter and a click-back flag. Only the date is keyed by user id, so the
 * counter and the flag are shared by every account on the device.
 */
package com.valneno.module.course.room.utils

import com.blankj.utilcode.util.SPUtils
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.utils.DateUtils

object JDClassRoomSp {
    private const val SP_SHOW_NUM = "showNum"
    private const val SP_CLICK_BACK = "clickBack"
    /**
     * The user id is read on each access, so this key follows the currently signed-in user.
     */
    private val SP_KEY get() = JDUserHelper.get.userId()

    private val sp = SPUtils.getInstance("JDCourseClassRoom")

    val showDate: String
        get() = sp.getString(SP_KEY)

    fun setShowDate() {
        sp.put(SP_KEY, DateUtils.mill2YMDInBJ(System.currentTimeMillis()))
    }

    val showNum: Int
        get() = sp.getInt(SP_SHOW_NUM, 0)

    fun setShowNum() {
        // This is a read-then-write increment, so on empty storage the first call stores 1 because
        // the default is 0.
        sp.put(SP_SHOW_NUM, showNum + 1)
    }

    var isClickBack: Boolean
        get() = sp.getBoolean(SP_CLICK_BACK, false)
        set(clickBack) {
            sp.put(SP_CLICK_BACK, clickBack)
        }

}
