package com.valneno.module.consult.appointment.platform.form

import com.blankj.utilcode.util.SPUtils
import com.valneno.smileback.user.token.JDUserHelper

// Form update cache, kept separately for each user
private val Sp by lazy {
    // Read once on first use, so the file stays bound to that user id.
    val uuid = JDUserHelper.get.userId()
    SPUtils.getInstance("counseling_form_update_cache_$uuid")
}
