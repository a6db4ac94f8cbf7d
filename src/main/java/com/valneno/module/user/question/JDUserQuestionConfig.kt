/*
 * Stores flags for the new-user question flow in one SPUtils store. Gift-tip dialogs are tracked
 * per user id in two string sets. The question tip depends on the user, choice and time saved by
 * saveQuestionSelectTime.
 */
package com.valneno.module.user.question

import com.blankj.utilcode.util.SPUtils
import com.valneno.smileback.user.token.JDUserHelper

object JDUserQuestionConfig {

    private val sp = SPUtils.getInstance("jdxl_user_question_config")

    fun isNeedRequestNewUser(): Boolean {
        return sp.getBoolean("isNeedRequestNewUser", true)
    }

    fun setNeedRequestNewUser(value: Boolean) {
        sp.put("isNeedRequestNewUser", value)
    }

    fun canShowGiftTipDialog(isCourse: Boolean): Boolean {
        val key = if (isCourse) "courseTipDialog" else "consultTipDialog"
        val set = sp.getStringSet(key)
        return !set.contains(JDUserHelper.get.userId())
    }

    fun hideGiftTipDialog(isCourse: Boolean) {
        val key = if (isCourse) "courseTipDialog" else "consultTipDialog"
        // The set from getStringSet is copied into a new one because Android forbids modifying the
        // instance that SharedPreferences returns.
        val set = mutableSetOf<String>()
        set.addAll(sp.getStringSet(key))
        set.add(JDUserHelper.get.userId())
        sp.put(key, set)
    }

    fun isShowQuestionActivity(): Boolean {
        return sp.getBoolean("show_question", false)
    }

    fun setShowQuestionActivity(value: Boolean) {
        sp.put("show_question", value)
    }

    fun saveQuestionSelectTime(isCourse: Boolean) {
        sp.put("select_user", JDUserHelper.get.userIdOrNull())
        sp.put("select_course", isCourse)
        sp.put("select_time", System.currentTimeMillis())
    }

    private fun isShowQuestionTip(): Boolean {
        // The tip shows only for the logged-in user who made the saved choice, and only for
        // 259,200,000 ms (three days) after it. A zero time, as set by clearShowQuestionTip, turns
        // it off.
        if (!JDUserHelper.get.isLogin()) return false
        val userId = JDUserHelper.get.userIdOrNull()
        if (userId != sp.getString("select_user")) return false
        val time = sp.getLong("select_time", 0L)
        if (time == 0L) return false
        return System.currentTimeMillis() < time + 3 * 24 * 60 * 60 * 1000
    }

    fun clearShowQuestionTip() {
        sp.put("select_time", 0L)
    }

    /**
     * Course and consult tips are exclusive, picked by the saved choice.
     */
    fun isShowCourseTip(): Boolean {
        if (!isShowQuestionTip()) return false
        return sp.getBoolean("select_course")
    }

    fun isShowConsultTip(): Boolean {
        if (!isShowQuestionTip()) return false
        return !sp.getBoolean("select_course")
    }
}
