/*
 * Binds each listen record to one row of the examiner record list. The row shows the avatar (with
 * a default placeholder), status name, record id, user id, a line built from the formatted start
 * time and listen count, and the formatted duration. A null item leaves every text field null, and
 * the numeric fields fall back to 0.
 */
package com.valneno.smileback.user.listen.examiner.record

import android.widget.ImageView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.TimeUtil
import com.valneno.smileback.user.listen.main.record.model.JDListenRecordEntity
import com.open.qskit.extension.loadImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JDListenExaminerRecordAdapter :
    BaseQuickAdapter<JDListenRecordEntity, BaseViewHolder>(R.layout.jd_listen_item_examiner_record_list) {
    /**
     * Called once per visible row; the item is nullable, so every field is read through a safe
     * call.
     */
    override fun convert(helper: BaseViewHolder, item: JDListenRecordEntity?) {
        val avatarView: ImageView = helper.getView(R.id.listen_record_avatar)
        avatarView.loadImage(item?.avatar, placeholder = R.drawable.default_avatar)
        helper.setText(R.id.listen_record_state, item?.statusName)
        helper.setText(R.id.listen_record_id, item?.recordId)
        helper.setText(R.id.listen_record_name, item?.userId)
        // startAt is in seconds and Date takes milliseconds, so it is multiplied by 1000 (90
        // becomes 90000 ms); a null start becomes 0. The formatted time and the listen number fill
        // the two arguments of the string resource.
        helper.setText(
            R.id.listen_record_count,
            mContext.getString(
                R.string.listen_record_count,
                SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(
                    Date(
                        (item?.startAt ?: 0) * 1000
                    )
                ), item?.listenNumber.toString()
            )
        )
        // Duration is in seconds and is turned into display text by TimeUtil; null becomes 0.
        helper.setText(R.id.listen_record_duration, TimeUtil.formatTimeBySecond(item?.duration ?: 0))
    }
}
