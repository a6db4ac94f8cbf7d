/*
 * Binds one consultant's details onto an inflated card layout, shown as a numbered card out of a
 * total. Callers call setItemView to fill the name, avatar, first education entry, address, intro,
 * certificates and expertise, and call setPosition and setCount separately to fill the index and
 * total. Each optional section hides its text and tag when its data is empty.
 */
package com.valneno.module.consult.center.health_center.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.center.health_center.bean.JDHealthSelfSupportConsultantsData
import com.valneno.smileback.databinding.ItemConsultHealthCenterCardBinding
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDConsultHealthCenterCardItemView :
    QMUIConstraintLayout {

    private val binding: ItemConsultHealthCenterCardBinding

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        // Inflating with attachToParent set to true adds the layout's views as children of this
        // view, so the binding's views are already on screen.
        binding = ItemConsultHealthCenterCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setCount(count:Int) {
        binding.count.text = count.toString()
    }

    fun setPosition(position:Int) {
        // The position is zero-based, so position 1 shows as "2/", to be read before the total
        // from setCount.
        binding.index.text = "${position + 1}/"
    }
    fun setItemView(item: JDHealthSelfSupportConsultantsData?) {
        // A null item returns without touching the views, so any values bound earlier stay on
        // screen.
        if (item == null) return
        binding.name.text = item.realName.orEmpty()
        binding.avatar.loadImage(item.thumbUrl.orEmpty())
        // Only the first education entry is shown.
        binding.textEdu.text =
            if (item.educationHistory.isNullOrEmpty()) "" else item.educationHistory[0]
        binding.textEdu.visibility = if (item.educationHistory.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The tag becomes INVISIBLE rather than GONE, so it keeps its space in the layout while
        // the text collapses.
        binding.tagEdu.visibility = if (item.educationHistory.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.address.text = item.addressInfo
        binding.textRmdIntro.text = item.consultantText.orEmpty()
        setCertificate(item.certificate)
        setExpertField(item.goodAt)
    }

    private fun setExpertField(goodAt: String?) {
        val builder = StringBuilder()
        if (!goodAt.isNullOrEmpty()) {
            builder.append("Ta擅长处理：")
            builder.append(goodAt)
            val string = SpannableString(builder)
            //设置字体样式正粗体
            string.setSpan(StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.groupIntroduce.text = string
            binding.groupIntroduce.visibility = View.VISIBLE
        } else {
            binding.groupIntroduce.visibility = View.GONE
        }
    }

    private fun setCertificate(certificate: List<String>?) {
        val builder = StringBuilder()
        if (!certificate.isNullOrEmpty()) {
            // Several certificates are joined with " | ", so ["A", "B", "C"] gives "A | B | C".
            if (certificate.size > 1) {
                for ((index, str) in certificate.withIndex()) {
                    builder.append(str)
                    // The separator is skipped after the last item, so there is no trailing " | ".
                    if (index != certificate.size - 1) {
                        builder.append(" | ")
                    }
                }
            } else {
                builder.append(certificate[0])
            }
            binding.textQualifications.text = builder
            binding.textQualifications.visibility = View.VISIBLE
            binding.tagQualifications.visibility = View.VISIBLE
        } else {
            binding.textQualifications.visibility = View.GONE
            // As with education, the text collapses but the tag keeps its space.
            binding.tagQualifications.visibility = View.INVISIBLE
        }
    }

}
