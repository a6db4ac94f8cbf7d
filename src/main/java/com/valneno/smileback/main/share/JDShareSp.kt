/*
 * Keeps a per-user "show rating prompt" flag in the SharedPreferences file named JDShareSp, keyed
 * by user id.
 */
package com.valneno.smileback.main.share

import com.blankj.utilcode.util.SPUtils
import com.valneno.smileback.user.token.JDUserHelper

object JDShareSp {

    private val sp = SPUtils.getInstance("JDShareSp")

    /**
     * 是否给个鼓励
     */
    fun isShowComment(): Boolean {
        // The flag defaults to true; the first read writes false, so each user id gets true at
        // most once.
        val isShow = sp.getBoolean(JDUserHelper.get.userId(), true)
        if (isShow) {
            // 后面的都不在显示
            sp.put(JDUserHelper.get.userId(), false)
        }
        return isShow
    }

}
