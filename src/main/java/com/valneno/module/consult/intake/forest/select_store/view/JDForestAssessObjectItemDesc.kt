/*
 * Shows a description text with an optional leading point and colours both according to an enabled
 * flag. setText sets the point's visibility and the text, then picks a colour pair: text9 for the
 * text and text1 for the point when enabled, text13 for both when disabled. Each colour is applied
 * twice: once directly from the light colour resource, and once as a skin attribute.
 */
package com.valneno.module.consult.intake.forest.select_store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewForestAssessObjectItemDescBinding
import com.qmuiteam.qmui.kotlin.skin

class JDForestAssessObjectItemDesc(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflating with this layout as parent attaches the desc and point views directly to it.
     */
    private val binding = ViewForestAssessObjectItemDescBinding.inflate(LayoutInflater.from(context), this)

    fun setText(text: String?, showPoint: Boolean, enable: Boolean) {
        binding.point.visibility = if (showPoint) View.VISIBLE else View.GONE
        binding.desc.text = text
        if (enable) {
            // The direct colour takes effect at once; the skin block then binds the attribute, so
            // the colour follows later skin changes.
            binding.desc.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_text9_light))
            binding.desc.skin {
                textColor(R.attr.jd_skin_consult_center_text9)
            }
            binding.point.setBackgroundResource(R.color.jd_skin_consult_center_text1_light)
            binding.point.skin {
                background(R.attr.jd_skin_consult_center_text1)
            }
        } else {
            // The disabled state uses the same text13 value for both text and point, so they share
            // one colour.
            binding.desc.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_text13_light))
            binding.desc.skin {
                textColor(R.attr.jd_skin_consult_center_text13)
            }
            binding.point.setBackgroundResource(R.color.jd_skin_consult_center_text13_light)
            binding.point.skin {
                background(R.attr.jd_skin_consult_center_text13)
            }
        }
    }

}
