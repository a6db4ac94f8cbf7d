/*
 * Binds one live-session record to each row of the "my live" list. It styles the status label and
 * dot by the numeric status, then loads the cover image and fills the title, room id, time range
 * and people lines. The adapter starts with an empty mutable list. The hosting activity fills or
 * clears that list and calls notifyDataSetChanged. The base adapter then calls convert for each
 * row it binds.
 */
package com.valneno.smileback.live.myLive

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.live.live.model.LiveCommonBean
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.utils.DateUtils

/**
 * 我的直播列表
 */
class JDLiveListRvAdapter : BaseQuickAdapter<LiveCommonBean, BaseViewHolder>(
    R.layout.jd_live_item_my_live_list, mutableListOf()){

    /**
     * Row views are recycled, so every branch below must set the label text, background, text
     * color and dot together. Otherwise a row could mix styles from an earlier item.
     */
    override fun convert(helper: BaseViewHolder, item: LiveCommonBean?) {
        // A null item returns at once, so the row's views are left exactly as they were.
        item?:return
        // Statuses 1 and 2 share the not-started style. Any status other than 1 to 5 matches no
        // branch and leaves the status label and dot untouched.
        when (item.status) {
            1, 2-> {
                //未开始
                helper.setText(R.id.uiLiveStatus, R.string.live_status_not_start)
                    .setBackgroundRes(R.id.uiLiveStatus, R.drawable.jd_live_list_status_not_start)
                    .setTextColor(R.id.uiLiveStatus, ContextCompat.getColor(mContext ,R.color.live_status_not_start_text))
                    .setVisible(R.id.ivStatusPoint, true)
                    .setImageResource(R.id.ivStatusPoint, R.color.live_status_not_start_bg)
            }
            3->{
                //直播中
                helper.setText(R.id.uiLiveStatus, R.string.live_status_living)
                    .setBackgroundRes(R.id.uiLiveStatus, R.drawable.jd_live_list_status_living)
                    .setTextColor(R.id.uiLiveStatus, ContextCompat.getColor(mContext ,R.color.live_status_living_text))
                    .setVisible(R.id.ivStatusPoint, true)
                    .setImageResource(R.id.ivStatusPoint, R.color.live_status_living_bg)
            }
            4->{
                //已结束
                helper.setText(R.id.uiLiveStatus, R.string.live_status_finished)
                    .setBackgroundRes(R.id.uiLiveStatus, R.drawable.jd_live_list_status_finished)
                    .setTextColor(R.id.uiLiveStatus, ContextCompat.getColor(mContext ,R.color.live_status_finished_text))
                    .setVisible(R.id.ivStatusPoint, true)
                    .setImageResource(R.id.ivStatusPoint, R.color.live_status_finished_bg)
            }
            5->{
                //已超时
                helper.setText(R.id.uiLiveStatus, R.string.live_status_over_time)
                    .setBackgroundRes(R.id.uiLiveStatus, R.drawable.jd_live_list_status_over_time)
                    .setTextColor(R.id.uiLiveStatus, ContextCompat.getColor(mContext ,R.color.live_status_over_time_text))
                    .setVisible(R.id.ivStatusPoint, true)
                    .setImageResource(R.id.ivStatusPoint, R.color.live_status_over_time_bg)
            }
        }
        // The cover path is turned into a full URL by JDNetwork.getImageURL before the image is
        // loaded.
        val iconView = helper.getView<ImageView>(R.id.ivLiveImage)
        iconView.loadImage(JDNetwork.getImageURL(item.liveImgShow))
        // Null text fields are formatted as an empty string, and null times become 0L before
        // DateUtils.mill2StartAndEnd builds the range. The last line always holds the host text
        // and two spaces. It adds the translator text only when translatorNames is non-empty, so
        // with no translators it ends in those two spaces.
        helper.setText(R.id.tvLiveTitle, item.liveName)
            .setText(
                R.id.tvLiveId,
                String.format(mContext.getString(R.string.live_id_format), item.liveRoomId?:"")
            )
            .setText(
                R.id.tvLiveTime,
                String.format(mContext.getString(R.string.live_time_format), DateUtils.mill2StartAndEnd(item.startTime?:0L,item.endTime?:0L))
            )
            .setText(
                R.id.tvLiveTeacher,
                String.format(mContext.getString(R.string.live_teacher_format), item.anchorNames?:"")
            )
            .setText(
                R.id.tvLiveOtherPersonInfo, StringBuilder()
                    .append(String.format(mContext.getString(R.string.live_host_format), item.hostNames?:""))
                    .append("  ")
                    .append(
                        if(item.translatorNames.isNullOrEmpty()) ""
                        else String.format(mContext.getString(R.string.live_translator_format), item.translatorNames?:"")
                    )
                    .toString()
            )
    }
}
