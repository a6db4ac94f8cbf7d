/*
 * Fills a notice panel whose title and two fixed notice lines depend on the identity string. It
 * shows an extra free-text notice only when one is given.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.detail.JDConsultantIdentityUtil
import com.valneno.smileback.databinding.ConsultViewConsultantNoticeBinding
import com.qmuiteam.qmui.layout.QMUILinearLayout

class ConsultantNoticeView(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    QMUILinearLayout(context, attributeSet) {

    private val binding =
        ConsultViewConsultantNoticeBinding.inflate(LayoutInflater.from(context), this)

    fun setOtherNotice(identity: String?, notice: String?) {
        // When JDConsultantIdentityUtil.isStudent returns true for identity, the three fixed texts
        // use the student wording; otherwise they use the default consultation wording.
        if (JDConsultantIdentityUtil.isStudent(identity)) {
            binding.tvNoticeTitle.text = "低价心理服务须知"
            binding.tvConsultNotice2.text =
                "- 提交预约信息后，学员会在24小时内确认预约情况；\n- 具体工作地址/视频账号信息，会在学员接受预约后发送信息到你手机；"
            binding.tvConsultNotice3.text =
                "「学员本人承诺以上资料真实准确，接受公众监督，并为此承担相应法律责任，如你发现有虚假信息，请发邮件给service@support.example进行投诉。」"
        } else {
            binding.tvNoticeTitle.text = "咨询须知"
            binding.tvConsultNotice2.text = "- 提交预约信息后，咨询师会在24小时内确认预约情况；\n- 具体咨询地址/视频账号信息，会在咨询师接受预约后发送信息到你手机；"
            binding.tvConsultNotice3.text =
                "「咨询师本人承诺以上资料真实准确，接受公众监督，并为此承担相应法律责任，如你发现有虚假信息，请发邮件给service@support.example进行投诉。」"
        }

        // Unlike the fixed texts, an empty notice only hides its layout and leaves
        // tvOtherConsultNotice untouched, so an earlier notice stays in the hidden text view.
        if (notice.isNullOrEmpty()) {
            binding.layoutOtherConsultNotice.visibility = View.GONE
        } else {
            binding.layoutOtherConsultNotice.visibility = View.VISIBLE
            binding.tvOtherConsultNotice.text = notice
        }
    }

}
