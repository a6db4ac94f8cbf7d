/*
 * Binds listen record entities to rows showing the record id, start time with listen number,
 * duration, and a feedback status whose colour and button label come from the feedback flags. The
 * feedback button listener is attached once per view holder and forwards the view, the row's data
 * and its position to the constructor's callback.
 */
package com.valneno.module.listen.listener.exam.adapter

import android.view.View

import com.valneno.smileback.R
import com.valneno.smileback.common.utils.TimeUtil
import com.valneno.smileback.databinding.JdListenExaminerRecordItemViewBinding
import com.valneno.smileback.user.listen.main.record.model.JDListenRecordEntity
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JDListenExaminerRecordItemAdapter(private val btClick: (View, JDListenRecordEntity, Int) -> Unit) :
    BaseSingleTypeAdapter<JDListenRecordEntity, JdListenExaminerRecordItemViewBinding>() {

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdListenExaminerRecordItemViewBinding
    ) {
        // Set at holder creation, so rebinding a row does not add another listener.
        bindClick(holder, binding.btItemFeedback) { view, data, position ->
            btClick(view, data, position)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdListenExaminerRecordItemViewBinding,
        data: JDListenRecordEntity,
        position: Int
    ) {
        binding.imgItemAvatar.setImageResource(R.drawable.default_avatar)
        // A null recordId shows as empty text.
        binding.textItemNum.text = data.recordId ?: ""
        // startAt is in seconds; multiplying by 1000 gives Date its milliseconds, so startAt 1
        // becomes 1000 ms. A null startAt formats epoch 0 in the device time zone.
        binding.textItemDate.text = context.getString(
            R.string.listen_record_count,
            SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(Date((data.startAt ?: 0L).toLong() * 1000)),
            data.listenNumber.toString(),
        )
        binding.textItemTime.text =
            TimeUtil.formatTimeBySecond(data.duration ?: 0)
        // Without feedback the button is always shown to fill it in; with feedback it is shown
        // only when editing is allowed.
        if (data.isFeedback) {
            binding.textFeedbackStatus.text = "已反馈"
            binding.textFeedbackStatus.setSkinTextColor(0xFF73CAAD, 0xFF73CAAD)
            if (data.canEditFeedback) {
                binding.btItemFeedback.visibility = View.VISIBLE
                binding.btItemFeedback.text = "修改反馈"
            } else {
                binding.btItemFeedback.visibility = View.GONE
            }
        } else {
            binding.textFeedbackStatus.text = "未反馈"
            binding.textFeedbackStatus.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
            binding.btItemFeedback.visibility = View.VISIBLE
            binding.btItemFeedback.text = "填写反馈"
        }
    }
}
