/*
 * Renders one assess step card from a work. The layout is inflated into this view once. setData
 * then loads the background image, dims it for locked works, and fills in the title, tips and
 * description text.
 */
package com.valneno.module.consult.intake.center.page.assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.consult.intake.center.bean.JDIntakeAssessWork
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlinx.android.synthetic.main.consult_view_intake_assess_step.view.*

class JDIntakeAssessStepView(context: Context, attrs: AttributeSet? = null) : QMUIConstraintLayout(context, attrs) {

    // Inflating with this as root attaches the layout's children here, so the synthetic view
    // references resolve against this view.
    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_assess_step, this)
    }

    fun setData(work: JDIntakeAssessWork) {
        // 是否解锁
        if (work.unlock == true) {
            // unlock is compared with true, so a null unlock counts as locked and is shown at half
            // opacity.
            ivStepImage.alpha = 1f
        } else {
            ivStepImage.alpha = 0.5f
        }

        // 计划背景
        GlideUtils.loadImage(
            ivStepImage,
            JDNetwork.getImageURL(work.backImage),
            placeholder = R.drawable.intake_assess_card_bg_placeholder,
            error = R.drawable.intake_assess_card_bg_placeholder
        )

        // 计划标题
        tvStepName.text = work.workName

        // 计划状态提示等
        tvStepState.text = work.tips

        // 计划描述
        tvWorkDesc.text = work.des
    }
}
