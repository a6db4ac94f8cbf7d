/*
 * Ignores its string argument, shows a fixed toast and sets the live button's text to a fixed
 * label.
 */
package com.valneno.module.course.main.view

import com.open.qskit.utils.QSToastUtil

internal class JDCourseUniTopViewLiveToastListener(val view: JDCourseUniTopView) : Function1<String?, Unit> {

    override fun invoke(it: String?) {

        QSToastUtil.show("预约成功，请关注开播提醒")

        view.binding.uniLive.btUniLive.text = "已预约"
    }
}
