/*
 * Displays a recommendation card with banner text on top and, below it, one ConsultGuideDesc block
 * per description group. It also has a clickable area whose clicks go to the callback passed to
 * setOnSeeIntakeClick.
 */
package com.valneno.module.consult.center.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.databinding.ViewConsultIntakeGuideBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class IntakeGuideCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    private val binding: ViewConsultIntakeGuideBinding

    init {
        binding = ViewConsultIntakeGuideBinding.inflate(LayoutInflater.from(context), this)
    }


    /**
     * Null data blanks the banner and leaves the lower list empty, because the list is cleared
     * before any rebuild.
     */
    fun setRecommendData(data: JDConsultRoomData.CenterTalkGuideVo?) {
        binding.recommendTextTop.text = data?.talkGuideBanner
        binding.recommendTextBottom.removeAllViews()
        data?.talkGuideDesc?.forEach {
            val desc = ConsultGuideDesc(context)
            desc.setData(it)
            // Each block gets its own params with a 20dp top gap, twice the 10dp gap between lines
            // inside a block.
            val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.topMargin = 20.dp2px()
            binding.recommendTextBottom.addView(desc, params)
        }
    }


    fun setOnSeeIntakeClick(onSeeIntake: (View) -> Unit) {
        binding.layoutToSee.onClick {
            onSeeIntake.invoke(it)
        }
    }


}
