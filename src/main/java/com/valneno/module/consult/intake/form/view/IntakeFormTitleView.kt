/*
 * Inflates the section title layout, attached to this FrameLayout. The setter writes text into its
 * title view, and a null title leaves it blank.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.smileback.databinding.ConsultIntakeItemFormTitleBinding

/**
 * 表单分节标题
 */
class IntakeFormTitleView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding: ConsultIntakeItemFormTitleBinding =
        ConsultIntakeItemFormTitleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String?) {
        binding.titleView.text = title
    }
}
