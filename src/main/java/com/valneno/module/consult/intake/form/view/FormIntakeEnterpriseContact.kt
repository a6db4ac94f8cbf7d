/*
 * Shows a list of text lines stacked in the layoutDesc container, one text view per string. Each
 * call to setData replaces the previous lines, so passing an empty list clears the container.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.databinding.ViewIntakeEnterpriseContactBinding
import com.open.qskit.extension.dp2px

class FormIntakeEnterpriseContact @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ViewIntakeEnterpriseContactBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(crisisDescToUser: List<String>) {
        // Clearing first lets setData be called again without lines piling up.
        binding.layoutDesc.removeAllViews()
        crisisDescToUser.forEachIndexed { index, txt ->
            binding.layoutDesc.addView(
                AppCompatTextView(context).apply {
                    text = txt
                    setTextColor(Color.parseColor("#E583A0CB"))
                    textSize = 12f
                }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    // Only the first line sits flush at the top; each later line is spaced 10 dp
                    // below the previous one.
                    topMargin = if (index == 0) 0 else dp2px(10)
                })
        }
    }
}
