/*
 * Keeps the show_renew flag in the JDMineSP preference store; it reads true until first written.
 */
package com.valneno.module.mine

import com.blankj.utilcode.util.SPUtils

object JDMineSP {
    private val sp = SPUtils.getInstance("JDMineSP")

    var showRenew: Boolean
        get() {
            return sp.getBoolean("show_renew", true)
        }
        set(value) {
            sp.put("show_renew", value)
        }
}
