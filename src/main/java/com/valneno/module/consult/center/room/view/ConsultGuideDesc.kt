/*
 * Renders one guide description block: a title above a vertical list of text lines, each line
 * built as a nested child view. The outer view inflates its layout into itself and stacks its
 * content vertically. setData fills the title and rebuilds the list from the data, and the child
 * view only sets its own text.
 */
package com.valneno.module.consult.center.room.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.databinding.ItemConsultantGuideDescBinding
import com.valneno.smileback.databinding.ItemConsultantGuideDescChildBinding
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

class ConsultGuideDesc @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    QMUILinearLayout(context, attributeSet) {
    private val binding: ItemConsultantGuideDescBinding

    init {
        binding = ItemConsultantGuideDescBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }


    @SuppressLint("SetTextI18n")
    fun setData(data: JDConsultRoomData.CenterTalkGuideVo.CenterTalkGuideDescVo) {
        binding.title.text = data.talkGuideDescTitle
        // Clearing first keeps repeated setData calls from stacking old lines under the new ones.
        binding.descs.removeAllViews()
        val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = 10.dp2px()
        // A null talkDesc leaves the list empty under the title; every line that is added gets a
        // 10dp gap above it.
        data.talkDesc?.forEach {
            val child = ConsultGuideDescChild(context)
            child.setData(it)
            binding.descs.addView(child, params)
        }
    }

    /**
     * One line of description text, inflated into itself so it can be added straight to the list.
     */
    class ConsultGuideDescChild @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null
    ) : QMUIConstraintLayout(context, attributeSet) {

        private val binding =
            ItemConsultantGuideDescChildBinding.inflate(LayoutInflater.from(context), this)


        @SuppressLint("SetTextI18n")
        fun setData(desc: String) {
            binding.text.text = desc
        }
    }
}
