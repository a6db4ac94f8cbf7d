/*
 * Binds each listen record to a list row: avatar, status, id, listener name, start time, and
 * duration formatted from seconds. The time text depends on whether the current user is a ToB
 * common-equity user. A feedback button is shown and made clickable only for records that are over
 * and have no feedback yet. update lets outside code attach feedback to one record and redraw just
 * that row.
 */
package com.valneno.smileback.user.listen.main.record

import android.widget.ImageView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.TimeUtil
import com.valneno.smileback.user.listen.feedback.model.JDFeedback
import com.valneno.smileback.user.listen.main.record.model.JDListenRecordEntity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.loadImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JDListenRecordRvAdapter : BaseQuickAdapter<JDListenRecordEntity, BaseViewHolder>(R.layout.jd_listen_item_record_list) {
    override fun convert(helper: BaseViewHolder, item: JDListenRecordEntity?) {
        helper.getView<ImageView>(R.id.listen_record_avatar).loadImage(item?.avatar, placeholder = R.drawable.default_avatar)
        helper.setText(R.id.listen_record_state, item?.statusName)
        helper.setText(R.id.listen_record_id, item?.recordId)
        helper.setText(R.id.listen_record_name, item?.listenerName)

        // Checked again on every bind, so a change in user type shows up on rows bound later.
        val isToBUser = JDUserHelper.get.isToBCommonEquityUser()
        // startAt is in seconds and is multiplied by 1000 for Date, which takes milliseconds; a
        // null startAt becomes 0.
        SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).apply {
            if (isToBUser) {
               helper.setText(R.id.listen_record_count, format(Date((item?.startAt ?: 0L) * 1000)))
            }else{
                helper.setText(R.id.listen_record_count, mContext.getString(R.string.listen_record_count, format(Date((item?.startAt ?: 0L) * 1000)), "${item?.listenNumber}"))
            }
        }
        // A null duration is formatted as 0 seconds.
        helper.setText(R.id.listen_record_duration, TimeUtil.formatTimeBySecond(item?.duration ?: 0))

        // Only in this branch is the feedback button registered for child clicks, so the fragment
        // never gets clicks for other rows.
        if (item != null && item.isOver() && !item.hasFeedback()) {
            helper.setGone(R.id.divider, true)
            helper.setGone(R.id.listen_record_feedback, true)
            helper.addOnClickListener(R.id.listen_record_feedback)
        } else {
            helper.setGone(R.id.divider, false)
            helper.setGone(R.id.listen_record_feedback, false)
        }
    }


    /**
     * Finds the first record whose recordId equals the given id, so a null id matches a record
     * with a null id, and no match leaves everything unchanged. The redraw position adds
     * headerLayoutCount because adapter positions count headers; with one header, data index 2
     * becomes position 3.
     */
    fun update(recordId: String?, feedbacks: List<JDFeedback>?) {
        data.find { it?.recordId == recordId }?.let {
            it.feedback = feedbacks
            notifyItemChanged(data.indexOf(it) + headerLayoutCount)
        }
    }
}
