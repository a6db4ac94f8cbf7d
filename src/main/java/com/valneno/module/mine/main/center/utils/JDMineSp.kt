/*
 * Keeps a one-shot flag in preferences: isShowMineGuide returns true only while the key is absent,
 * then stores false.
 */
package com.valneno.module.mine.main.center.utils

import com.blankj.utilcode.util.SPUtils

class JDMineSp {
    private val sp = SPUtils.getInstance("mine_guide")
    private val VALUE_KEY = "mine_guide_show"


    fun isShowMineGuide(): Boolean {
        val show = sp.getBoolean(VALUE_KEY, true)
        if (show) {
            sp.put(VALUE_KEY, false)
        }
        return show
    }
}
