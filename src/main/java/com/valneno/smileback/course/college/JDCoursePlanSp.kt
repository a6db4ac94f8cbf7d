/*
 * Keeps a per-user boolean in a named SPUtils store, keyed by the current user id. A user with no
 * stored value reads as true.
 */
package com.valneno.smileback.course.college

import com.blankj.utilcode.util.SPUtils
import com.valneno.smileback.user.token.JDUserHelper

object JDCoursePlanSp {

    private val sp: SPUtils = SPUtils.getInstance("JDCoursePlanSp")

    /** 当前用户是否显示浮窗，默认显示 */
    fun isShowFloat(): Boolean {
        return sp.getBoolean(JDUserHelper.get.userId(), true)
    }

    fun setFloatVisible() {
        sp.put(JDUserHelper.get.userId(), true)
    }

    fun setFloatGone() {
        sp.put(JDUserHelper.get.userId(), false)
    }

}
