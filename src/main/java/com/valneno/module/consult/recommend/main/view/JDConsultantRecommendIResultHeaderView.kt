/*
 * Shows the current user's nickname and joins a list of tip strings into one description line.
 * Adjacent tips are separated by a space rendered as a 10dp block.
 */
package com.valneno.module.consult.recommend.main.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.smileback.databinding.ConsultViewRecommendResultHeaderBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.span.QMUIBlockSpaceSpan
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDConsultantRecommendIResultHeaderView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    private val binding = ConsultViewRecommendResultHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var mTips: List<String>? = null

    fun setShowInfo(tips: List<String>?) {
        mTips = tips
        // If there is no current user, the nickname text is set to null.
        binding.tvUserNickName.text = JDUserHelper.get.user()?.name
        if (!tips.isNullOrEmpty()) {
            val sb = SpannableStringBuilder()
            tips.forEachIndexed { index, info ->
                if (index == 0) {
                    sb.append(info)
                } else {
                    sb.append(" ")
                    // start and end both equal the length just after the space, so the span covers
                    // only that space. For example, with tips "A" and "BC", the span covers index
                    // 1 to 2 and the result is "A BC" with a 10dp gap.
                    val start = sb.length
                    val end = sb.length
                    sb.setSpan(
                        QMUIBlockSpaceSpan(QMUIDisplayHelper.dp2px(context, 10)),
                        start - 1,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    sb.append(info)
                }
            }
            binding.tvRecommendDesc.text = sb
        } else {
            // A null or empty list clears any description left from an earlier call.
            binding.tvRecommendDesc.text = null
        }
        // Replaced on every call; clicks only report the view to the Sensors Data autotrack
        // helper.
        binding.tvRecommendDesc.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
    }

}
