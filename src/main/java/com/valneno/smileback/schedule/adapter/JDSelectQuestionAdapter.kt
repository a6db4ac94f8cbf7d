/*
 * Binds answer options as a single-choice list: each row shows the title of the option's first
 * entry, and the row whose position equals selectChannelPosition is highlighted. Setting
 * selectChannelPosition rebinds every row, so the previous highlight is removed in the same pass.
 */
package com.valneno.smileback.schedule.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.R
import com.valneno.smileback.schedule.model.AnswerOption
import com.qmuiteam.qmui.kotlin.skin

/**
 *  问题选择列表Adapter
 */
class JDSelectQuestionAdapter :
    BaseQuickAdapter<AnswerOption, BaseViewHolder>(
        R.layout.jd_schedule_item_list_select_question
    ) {


    override fun convert(helper: BaseViewHolder, item: AnswerOption?) {
        val mView = helper.itemView
        item?.let {
            val options = it.options
            if (!options.isNullOrEmpty()) {
                mView.findViewById<AppCompatTextView>(R.id.textQuestionItem)
                    .setText(options[0].title)
            }
        }

        var selectTag = helper.getView<View>(R.id.selectTag)
        val textItem = helper.getView<TextView>(R.id.textQuestionItem)
        // The adapterPosition is compared directly, so the highlight follows list position rather
        // than option identity.
        if (selectChannelPosition == helper.adapterPosition) {
            textItem.skin {
                textColor(R.attr.jd_schedule_skin_main_text)
            }
            selectTag.skin {
                // Clearing the tag's skin stops the skin manager from reapplying the default
                // background over the color set below.
                clear()
            }

            // Colors repeat by position: 0 and 5 are pink, 1 and 4 blue, 2 green and 3 grey; a
            // selected row past 5 gets no background here.
            when (helper.adapterPosition) {
                0 -> {
                    selectTag.setBackgroundResource(R.drawable.jd_schedule_selection_button_pink)
                }
                1 -> {
                    selectTag.setBackgroundResource(R.drawable.jd_schedule_selection_button_blue)
                }
                2 -> {
                    selectTag.setBackgroundResource(R.drawable.jd_schedule_selection_button_green)
                }
                3 -> {
                    selectTag.setBackgroundResource(R.drawable.jd_schedule_selection_button_grey)
                }
                5 -> {
                    selectTag.setBackgroundResource(R.drawable.jd_schedule_selection_button_pink)
                }
                4 -> {
                    selectTag.setBackgroundResource(R.drawable.jd_schedule_selection_button_blue)
                }
            }

        } else {
            selectTag.skin {
                background(R.attr.jd_schedule_skin_question_default_bg)
            }
            textItem.skin {
                // The text skin is cleared before the fixed gray color is set, so a later skin
                // refresh does not switch it back.
                clear()
            }
            textItem.setTextColor(mContext.resources.getColor(R.color.jd_schedule_main_gray))
        }
    }

    /**
     * A value of -1 means no row is selected; each assignment calls notifyDataSetChanged, even
     * when the value is unchanged.
     */
    var selectChannelPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
