/*
 * Binds one fixed item, an add or edit button for the tool list, whose look depends on the flag
 * and tool count passed to `setNewData`. That method stores both values and rebinds. Taps on the
 * item go straight to the `onClick` callback given in the constructor. `trackHelper` is not read
 * anywhere in the code shown.
 */
package com.valneno.module.consult.center.ai.view.card

import android.view.View
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultMainAiItemEditBinding
import com.open.qskit.adapter.BaseSingleItemAdapter
import com.open.qskit.adapter.BindingViewHolder

class JDConsultAiToolsEditAdapter(val onClick: (View) -> Unit) : BaseSingleItemAdapter<Unit, JdConsultMainAiItemEditBinding>(Unit) {

    private var highScheduleCard = false
    /**
     * Used in bind both for its parity, which picks the layout, and for zero, which picks the icon
     * and text.
     */
    private var toolCount = 0
    var trackHelper: JDConsultTrackHelper? = null

    fun setNewData(highScheduleCard: Boolean, toolCount: Int) {
        this.highScheduleCard = highScheduleCard
        this.toolCount = toolCount
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultMainAiItemEditBinding) {
        // The click forwards only the view. The item's data is `Unit`, so there is nothing else to
        // pass.
        bindClick(holder) { v, _, _ ->
            onClick(v)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultMainAiItemEditBinding, data: Unit, position: Int) {
        // The big layout is used only when the flag is set and the count is even. For example,
        // flag true with count 4 gives big, and count 3 gives small. Count 0 with the flag set
        // also gives big, since 0 % 2 == 0. With the flag false, the small layout is always used.
        // A negative odd count gives a remainder of -1 in Kotlin, so it falls to small.
        val bigCard = highScheduleCard && toolCount % 2 == 0
        binding.smallEditLayout.visibility = if (bigCard) View.GONE else View.VISIBLE
        binding.bigEditLayout.visibility = if (bigCard) View.VISIBLE else View.GONE
        if (bigCard) {
            // A count of zero picks the `_add` drawable and its text. Any other count picks the
            // `_edit` pair. The small branch below makes the same choice.
            if (toolCount == 0) {
                binding.bigEditImageView.setImageResource(R.drawable.jd_consult_main_ai_tool_add)
                binding.bigEditTextView.text = "添加自助工具"
            } else {
                binding.bigEditImageView.setImageResource(R.drawable.jd_consult_main_ai_tool_edit)
                binding.bigEditTextView.text = "编辑工具"
            }
        } else {
            if (toolCount == 0) {
                binding.ivSmallIcon.setImageResource(R.drawable.jd_consult_main_ai_tool_add)
                binding.tvSmallText.text = "添加自助工具"
            } else {
                binding.ivSmallIcon.setImageResource(R.drawable.jd_consult_main_ai_tool_edit)
                binding.tvSmallText.text = "编辑工具"
            }
        }
    }

}
