/*
 * Shows a score question as a row of numbers 1 to 10 and stores the picked score as text in the
 * entry's filed.inputText. onBindViewHolder turns the stored text into a selected index and gives
 * it to a fresh NumberAdapter. NumberAdapter handles taps, redraws the number colours and calls
 * back into this delegate. The callback writes the value to the entry and resizes the vScoreBg
 * highlight to cover every number up to the chosen one.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import androidx.core.view.isVisible

import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormScoreFeedbackBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormScoreFeedbackChildBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class ScoreFeedbackDelegate(
    private val adapter: JDPlatformCounselingNewFormAdapter,
) : BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormScoreFeedbackBinding>() {

    val scoreStr = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
    override fun getItemType(): String {
        return "scoreFeedback"
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormScoreFeedbackBinding
    ) {

    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormScoreFeedbackBinding,
        data: JDCounselingNewFormData.ListEntity,
        position: Int
    ) {
        binding.questionView.setData(data)

        // Null or empty text means no selection, shown as -1; stored text that is not one of
        // "1".."10" also gives -1 through indexOf.
        val selectIndex = if (data.filed?.inputText.isNullOrEmpty()) {
            -1
        } else {
            scoreStr.indexOf(data.filed?.inputText)
        }
        // A new adapter is built on every bind, so the selection persists only through data.filed,
        // not in the adapter.
        binding.rvNumber.setAdapter(NumberAdapter(scoreStr, selectIndex) { value, index ->
            data.filed?.inputText = value
            setProgressMark(index, binding)
        })
        // Posting waits until the row has been laid out, so its height is measured and not still
        // zero; with index -1 the highlight width becomes 0.
        binding.rvNumber.post {
            setProgressMark(selectIndex, binding)
        }

    }

    private fun setProgressMark(
        index: Int,
        binding: ItemPlatformCounselingNewFormScoreFeedbackBinding
    ) {
        val h = binding.rvNumber.height
        val marginLayoutParams = binding.vScoreBg.layoutParams
        // Each number cell is treated as a square as wide as the row is high; with height 40 and
        // index 2 (score "3") the width is 120.
        marginLayoutParams.width = (index + 1) * h
        marginLayoutParams.height = h
        binding.vScoreBg.layoutParams = marginLayoutParams
    }


    private class NumberAdapter(
        val list: List<String>,
        var currentIndex: Int,
        val onSelectChange: (value: String, index: Int) -> Unit,
    ) : BaseSingleTypeAdapter<String, ItemPlatformCounselingNewFormScoreFeedbackChildBinding>(list) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormScoreFeedbackChildBinding
        ) {
            // Tapping the number that is already selected does nothing; otherwise the index is
            // updated before the redraw, so colours use the new index, and then the caller is
            // told.
            holder.bindClick { _, d, index ->
                if (currentIndex != index) {
                    currentIndex = index
                    notifyDataSetChanged()
                    onSelectChange.invoke(d, index)
                }
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormScoreFeedbackChildBinding,
            data: String,
            position: Int
        ) {
            binding.tvNumber.text = data
            // Every number up to and including the selected one gets the first colour pair; with
            // index -1 every number gets the second pair.
            if (position <= currentIndex) {
                binding.tvNumber.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            } else {
                binding.tvNumber.setSkinTextColor(0xFF808080, 0xFF999999)
            }
            // The divider is hidden only before the first number.
            binding.ivDivider.isVisible = position > 0
        }
    }
}
