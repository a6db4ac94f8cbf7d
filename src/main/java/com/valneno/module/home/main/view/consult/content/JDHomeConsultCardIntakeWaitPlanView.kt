/*
 * Displays a card's title in an inflated layout inside a FrameLayout that is at least 68 dp tall.
 * setData binds only that text, and a null card sets null text.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultIntakeWaitPlanViewBinding
import com.open.qskit.extension.dp2px

class JDHomeConsultCardIntakeWaitPlanView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    private val binding = JdHomeConsultIntakeWaitPlanViewBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )

    init {

        minimumHeight = 68.dp2px()
    }

    fun setData(card: JDHomeConsultData.Card?) {

        binding.tvWaitText.text = card?.title
    }

}
