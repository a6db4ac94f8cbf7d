/*
 * Binds listening-record entities into list rows and sends row button taps to one optional
 * listener. convert fills in the avatar, status, ids, the start time with the listen count, and
 * the duration. It then picks one of three action states: recall for interrupted records, flag and
 * filing buttons for finished non-exam records, or nothing. The feedback button is decided
 * separately and shows only for finished records that have feedback. update swaps one record's
 * flag list by record id and redraws only that row.
 */
package com.valneno.smileback.user.listen.listener.record

import android.view.View
import android.widget.ImageView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.TimeUtil
import com.valneno.smileback.databinding.ListenerRecordItemBinding
import com.valneno.smileback.user.listen.feedback.model.JDFeedback
import com.valneno.smileback.user.listen.main.record.model.JDListenRecordEntity
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JDListenerRecordAdapter : BaseQuickAdapter<JDListenRecordEntity, BaseViewHolder>(R.layout.listener_record_item) {
    interface OnClickButtonListener {
        fun onClickRecall(item: JDListenRecordEntity)

        fun onClickFeedback(view: View, item: JDListenRecordEntity)

        fun onClickFlag(view: View, item: JDListenRecordEntity)

        fun onClickFiling(view: View, item: JDListenRecordEntity)
    }

    /**
     * Set by the host screen. While it is null, every row button tap is ignored, because each
     * click handler calls it with a safe call.
     */
    var btnClickListener: OnClickButtonListener? = null

    override fun convert(helper: BaseViewHolder, item: JDListenRecordEntity?) {
        if (item == null) return
        val binding = helper.itemView.findBinding<ListenerRecordItemBinding>()
        val mAvatarView = helper.getView<ImageView>(R.id.listener_record_avatar)
        mAvatarView.loadImage(item.avatar, placeholder = R.drawable.default_avatar)
        helper.setText(R.id.listener_record_state, item.statusName)
        helper.setText(R.id.listener_record_id, item.recordId)
        if (item.isExam()) {
            // 评估记录无“用户ID”，显示“评估助教”字样
            helper.setText(R.id.listener_record_user_name, "评估助教")
        } else {
            helper.setText(R.id.listener_record_user_name, item.userId)
        }
        val formatter = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
        // startAt is in seconds, so it is multiplied by 1000 for Date. For example, 1700000000
        // becomes 1700000000000 ms. A null start is formatted as instant 0.
        val date = Date((item.startAt ?: 0L) * 1000)
        helper.setText(R.id.listener_record_count,
                mContext.getString(R.string.listen_record_count, formatter.format(date), item.listenNumber.toString()))
        // A null duration is formatted as 0.
        helper.setText(R.id.listener_record_duration, TimeUtil.formatTimeBySecond(item.duration ?: 0L))
        // Each branch sets lineView, callbackView and flagLayout explicitly because rows are
        // recycled. A view left visible by an earlier item would otherwise stay on screen.
        if (item.isInterrupt()) {
            binding.lineView.visibility = View.VISIBLE
            // 若某条记录为异常终止，且未被召回：则最右侧显示按钮“召回”
            // 若已被召回或者该记录为正常结束，则不显示任何内容
            binding.callbackView.visibility = View.VISIBLE
            binding.flagLayout.visibility = View.GONE
            binding.callbackView.onClick {
                btnClickListener?.onClickRecall(item)
            }
        } else if (item.isOver() && !item.isExam()) {// 正常结束的其他记录，可进行标记（评估记录无“标记”功能）
            binding.lineView.visibility = View.VISIBLE
            binding.callbackView.visibility = View.GONE
            binding.flagLayout.visibility = View.VISIBLE

            binding.flagView.setText(if (item.hasFlag()) R.string.listen_record_view_flag else R.string.listen_record_flag)
            binding.flagView.onClick {
                btnClickListener?.onClickFlag(it, item)
            }
            // The label follows hasFiling, in the same way the flag label above follows hasFlag.
            binding.filingView.text = if (item.hasFiling()) "查看危机报备" else "危机报备"
            binding.filingView.onClick {
                btnClickListener?.onClickFiling(it, item)
            }
        } else {
            // 初始化
            binding.lineView.visibility = View.INVISIBLE
            binding.callbackView.visibility = View.GONE
            binding.flagLayout.visibility = View.GONE
        }
        // This check runs separately from the branch above, so the feedback button can appear
        // alongside any action state whenever both checks hold.
        if (item.isOver() && item.hasFeedback()) {
            binding.feedbackView.visibility = View.VISIBLE
            binding.feedbackView.onClick {
                btnClickListener?.onClickFeedback(it, item)
            }
        } else {
            binding.feedbackView.visibility = View.GONE
        }
    }

    fun update(recordId: String?, feedbacks: List<JDFeedback>?) {
        // Only the first match is taken, so duplicate ids update one row. A null recordId matches
        // an item whose recordId is null. If nothing matches, no change is made.
        val item = data.find { it?.recordId == recordId }
        item?.apply {
            flag = feedbacks
            val index = data.indexOf(this)
            // Adapter positions count header views first, so the data index is shifted. For
            // example, with one header, data index 3 redraws position 4.
            notifyItemChanged(index + headerLayoutCount)
        }
    }
}
