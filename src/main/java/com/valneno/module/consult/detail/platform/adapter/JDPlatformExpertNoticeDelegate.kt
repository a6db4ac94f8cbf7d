/*
 * Fills the consultation notice section. The identity chooses one of two fixed text sets, each
 * with a title, two booking notice lines and a statement of commitment, which differ in whether
 * the provider is called a student or a consultant. The entity's own notice, when present, is
 * shown in a separate block.
 */
package com.valneno.module.consult.detail.platform.adapter

import android.view.View
import com.valneno.module.consult.detail.JDConsultantIdentityUtil
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailNoticeItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDPlatformExpertNoticeDelegate(private val adapter: JDConsultPlatformExpertDetailAdapter) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultPlatformExpertDetailNoticeItemBinding>() {
    override fun getItemType() = "notice"

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailNoticeItemBinding
    ) {

    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailNoticeItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        // The student branch and the other branch set the same four views, so a recycled view
        // never keeps text from the other identity.
        if (JDConsultantIdentityUtil.isStudent(data.data.identity)) {
            binding.tvNoticeTitle.text = "低价心理服务须知"
            // trimIndent strips the shared leading indentation of the raw string, so each line
            // starts with its dash.
            binding.tvConsultNotice2.text = """
                - 提交预约信息后，学员会在24小时内确认预约情况；
                - 具体工作地址/视频账号信息，会在学员接受预约后发送信息到你手机；
                """.trimIndent()
            binding.tvConsultNotice3.text =
                "「学员本人承诺以上资料真实准确，接受公众监督，并为此承担相应法律责任，如你发现有虚假信息，请发邮件给service@company.example进行投诉。」"
        } else {
            binding.tvNoticeTitle.text = "咨询须知"
            binding.tvConsultNotice2.text = """
                - 提交预约信息后，咨询师会在24小时内确认预约情况；
                - 具体咨询地址/视频账号信息，会在咨询师接受预约后发送信息到你手机；
                """.trimIndent()
            binding.tvConsultNotice3.text =
                "「咨询师本人承诺以上资料真实准确，接受公众监督，并为此承担相应法律责任，如你发现有虚假信息，请发邮件给service@company.example进行投诉。」"
        }
        // A null notice and an empty notice both hide the extra block. Otherwise the block is made
        // visible again, which matters for views recycled from a hidden state.
        if (data.data.notice.isNullOrEmpty()) {
            binding.layoutOtherConsultNotice.visibility = View.GONE
        } else {
            binding.layoutOtherConsultNotice.visibility = View.VISIBLE
            binding.tvOtherConsultNotice.text = data.data.notice
        }
    }

}
