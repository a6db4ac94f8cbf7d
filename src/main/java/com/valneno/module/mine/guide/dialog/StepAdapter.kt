/*
 * Supplies the four fixed step pages for the widget guide dialog, mapping each step number to a
 * light and dark drawable pair that the image view switches by skin.
 */
package com.valneno.module.mine.guide.dialog

import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMineGuideItemWidgetStepBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

/**
 *
 * @description 步骤适配器
 */
class StepAdapter : BaseSingleTypeAdapter<Int, JdMineGuideItemWidgetStepBinding>() {

    init {
        // The list is fixed at construction, so itemCount is always 4, which the dialog's
        // last-page check depends on.
        submitList(listOf(1, 2, 3, 4))
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdMineGuideItemWidgetStepBinding,
        data: Int,
        position: Int
    ) {
        val lightRes: Int
        val darkRes: Int
        // Example: data 3 selects the step_3 light and dark drawables, and 4 selects step_4.
        when (data) {
            1 -> {
                lightRes = R.drawable.jd_mine_guide_widget_step_1_light
                darkRes = R.drawable.jd_mine_guide_widget_step_1_dark
            }
            2 -> {
                lightRes = R.drawable.jd_mine_guide_widget_step_2_light
                darkRes = R.drawable.jd_mine_guide_widget_step_2_dark
            }
            3 -> {
                lightRes = R.drawable.jd_mine_guide_widget_step_3_light
                darkRes = R.drawable.jd_mine_guide_widget_step_3_dark
            }
            4 -> {
                lightRes = R.drawable.jd_mine_guide_widget_step_4_light
                darkRes = R.drawable.jd_mine_guide_widget_step_4_dark
            }
            else -> {
                lightRes = 0
                darkRes = 0
            }
        }
        // Any value outside 1 to 4 leaves both ids at 0, so setSkinSrc is skipped and the image
        // view is left untouched.
        if (lightRes > 0) {
            binding.imageView.setSkinSrc(lightRes, darkRes)
        }
    }

    /**
     * Empty because each holder needs no setup beyond what binding does.
     */
    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdMineGuideItemWidgetStepBinding
    ) {

    }
}
