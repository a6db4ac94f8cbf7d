/*
 * After a successful subscription, shows a confirmation toast and changes the live button text to
 * the subscribed label. The result string is ignored.
 */
package com.valneno.module.course.main.adapter

import com.valneno.smileback.databinding.JdCourseUniTopViewBinding
import com.open.qskit.utils.QSToastUtil

class LiveSubscribeSuccess(private val binding: JdCourseUniTopViewBinding) : (String?) -> Unit {
    override fun invoke(it: String?) {
        QSToastUtil.show("预约成功，请关注开播提醒")
        binding.uniLive.btUniLive.text = "已预约"
    }
}
