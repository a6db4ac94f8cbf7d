/*
 * Shows a title and an intro taken from talkGuide. The whole view hides itself unless talkGuide
 * holds exactly two strings.
 */
package com.valneno.module.consult.center.health_center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.valneno.module.consult.center.health_center.bean.JDConsultHealthCenterData
import com.valneno.smileback.databinding.ViewConsultHealthCenterTopBinding
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

/**
 * 选择心理咨询服务的步骤
 */
class JDConsultHealthCenterTopView constructor(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    private val binding = ViewConsultHealthCenterTopBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: JDConsultHealthCenterData?) {
        if (data == null) {
            // Null data changes nothing, so the visibility and texts from the previous call
            // remain.
            return
        }
        // talkGuide 须恰好两项：标题和简介，否则隐藏
        if (data.talkGuide.isNullOrEmpty() || data.talkGuide.count() != 2) {
            this.visibility = View.GONE
        } else {
            // Reaching this branch means talkGuide is non-null with exactly two entries, so both
            // indexes are in range. Entry 0 goes to the title and entry 1 goes to the intro.
            this.visibility = View.VISIBLE
            binding.textTitle.text = data.talkGuide[0]
            binding.textIntro.text = data.talkGuide[1]
        }
    }
}
