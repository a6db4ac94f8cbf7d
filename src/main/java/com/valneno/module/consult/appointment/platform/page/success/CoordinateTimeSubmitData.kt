/*
 * Every field is nullable and defaults to null, so any subset may be supplied; only wechat can be
 * reassigned after construction.
 */
package com.valneno.module.consult.appointment.platform.page.success

import com.valneno.module.consult.appointment.platform.model.JDCounselingBindingsData

/**
 * 约课页【按协调师时间均提交成功】的响应数据
 */
data class CoordinateTimeSubmitData(
    val desc: String? = null,
    val notice: Notice? = null,
    val title: String? = null,
    var wechat: JDCounselingBindingsData.JDCounselingBindingsChannel? = null
) {

    /**
     * Pairs a title with description lines; either may be null.
     */
    data class Notice(
        val desc: List<String>? = null,
        val title: String? = null
    )

}
