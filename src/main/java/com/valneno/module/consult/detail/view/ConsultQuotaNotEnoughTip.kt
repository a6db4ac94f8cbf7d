/*
 * Renders a tip banner about used-up quota and opens an explanation dialog when it is tapped.
 * setData stores the tip data, sets the title and shows the banner only when the quota is spent
 * and the hint flag is on. The click handler reads the stored data when tapped, so it always uses
 * the latest setData call.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.valneno.smileback.databinding.ViewConsultQuotaNotEnoughTipBinding
import com.open.qskit.extension.onClick

/**
 * 咨询额度不足的提示
 */
class ConsultQuotaNotEnoughTip(context: Context, attributeSet: AttributeSet?=null):FrameLayout(context,attributeSet) {
    private val binding = ViewConsultQuotaNotEnoughTipBinding.inflate(LayoutInflater.from(context),this,true)

    private var tipVo:JDCounselingNewData.PayInfo.QuotaNotEnoughTipVo? = null


    init {
        val spannableString = SpannableStringBuilder()
        binding.root.onClick {
            val stringBuilder = StringBuilder()
            // Non-empty description lines are joined with newlines. Empty entries are skipped so
            // they leave no blank lines.
            tipVo?.desc?.forEach{ value->
                if(value.isNotEmpty()){
                    if(stringBuilder.isNotEmpty()){
                        stringBuilder.append("\n")
                    }
                    stringBuilder.append(value)
                }
            }
            // If there is no data or every line is empty, a default explanation is shown instead.
            if(stringBuilder.toString().isEmpty()){
                stringBuilder.append("企业免费额度已用完，即将进入自付费预约。")
            }

            JDCenterDialogBuilder(context)
                .setTitle("详细说明")
                .setText(stringBuilder)
                .setConfirmBtn("确定") {
                    it.dismiss()
                }
                .setShowClose(false)
                .build()
                .show()

        }
    }


    fun setData(info:JDCounselingNewData.PayInfo?){
        this.tipVo = info?.quotaNotEnoughTips
        binding.tvTipTitle.text = info?.quotaNotEnoughTips?.tips?:"企业免费额度已用完，点击查看详情"
        // The banner is visible only when info is non-null, quota is null (treated as 0) or at
        // most 0, and quotaNotEnoughHint is exactly true. For example, quota 0 with the hint true
        // shows it; quota 3, or a null hint, hides it.
        this.visibility = if(info!=null && (info.quota?:0)<=0 && (info.quotaNotEnoughHint == true)) VISIBLE else GONE
    }
}
