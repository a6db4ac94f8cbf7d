/*
 * Binds the rows of a live-room detail list and picks one of four layouts by the entity's type.
 * Type 0 shows the room's title, anchor names and time span, 1 is a static header, 2 shows a
 * related live channel and 3 shows a clickable image. JDLiveDetailVM.liveDetail builds its list to
 * match this scheme: the info row first, then images, then a header and the related channels. For
 * type 2 rows, the channel's status decides which tag, time, audience-count and price views are
 * shown, and setPrice fills in the price views for statuses 3, 2 and 1. Views are reused between
 * rows, so each status branch sets the title typeface and the visibility flags again instead of
 * relying on what was bound before.
 */
package com.valneno.smileback.live.live.detail

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.live.detail.model.JDLiveDetailEntity
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDLiveDetailRvAdapter: BaseMultiItemQuickAdapter<JDLiveDetailEntity, BaseViewHolder>(null) {

    /**
     * These type codes must match the values JDLiveDetailVM puts into JDLiveDetailEntity: 0 info,
     * 1 header, 2 related channel, 3 image.
     */
    init {
        addItemType(0, R.layout.jd_live_item_live_details_current_live_info)
        addItemType(1, R.layout.jd_live_item_live_details_list_header)
        addItemType(2, R.layout.jd_live_item_live_details_related_live)
        addItemType(3, R.layout.jd_live_item_live_details_image)
    }

    /**
     * A null item gives a null type and falls through to the empty else branch, so nothing is
     * bound.
     */
    override fun convert(helper: BaseViewHolder, item: JDLiveDetailEntity?) {
        when (item?.type) {
            0 -> {
                val detailInfo = item?.liveInfo
                // Missing start or end times fall back to 0L before DateUtils.mill2StartAndEnd
                // formats the span, and each value is inserted into its resource format string
                // with String.format.
                helper?.setText(R.id.tvDetailsTitle,detailInfo?.liveName)
                    ?.setText(R.id.tvDetailsTeacherInfo,String.format(mContext.getString(R.string.live_teacher_format),detailInfo?.anchorsName))
                    ?.setText(R.id.tvDetailsTimeInfo,String.format(mContext.getString(R.string.live_time_format)?:"",
                        DateUtils.mill2StartAndEnd(detailInfo?.startTime?:0L,detailInfo?.endTime?:0L)))
            }
            // The header layout is static, so nothing is bound.
            1 -> {}
            2 -> {
                val channel = item?.liveEntity
                val ivImage = helper?.getView<ImageView>(R.id.ivLiveImage)
                // The image URL is built from liveImgShow through JDNetwork.getImageURL, and the
                // cover placeholder shows until the image loads.
                ivImage?.loadImage(JDNetwork.getImageURL(channel?.liveImgShow), placeholder = R.drawable.jd_home_video_cover_placeholder)
                helper?.setText(R.id.tvLiveTitle, channel?.liveName)
                (helper?.itemView as? QMUIConstraintLayout)?.let {
                    it.background = null
                    it.setRadius(0)
                }
                val status = channel?.status
                // Status 3 shows the living tag, a start-to-end time range and a count from
                // popularityCount, with a bold title.
                if (channel != null && status == 3) {
                    helper?.setGone(R.id.layoutStatusTag, true)?.setGone(R.id.viewPlayIcon, false)
                        ?.setText(R.id.tvStatusTag, mContext.getString(R.string.live_status_living))
                        ?.setGone(R.id.tvLiveTime, true)?.setText(
                            R.id.tvLiveTime, DateUtils.liveStartTimeFormat(channel.startTime)
                                    + "-" + DateUtils.liveStartTimeFormat(channel.endTime)
                        )
                        ?.setBackgroundRes(R.id.layoutStatusTag, R.color.jd_live_channel_list_item_status)
                        ?.setGone(R.id.ivLivingImage,true)
                        ?.setGone(R.id.tvSeeCountLiving,true)
                        ?.setText(R.id.tvSeeCountLiving,JDLiveUtils.formatPersonCount(channel.popularityCount) + "人在看")
                        ?.setGone(R.id.layoutStatus, false)
                        ?.setTypeface(R.id.tvLiveTitle, Typeface.defaultFromStyle(Typeface.BOLD))
                    val layout = helper?.itemView as QMUIConstraintLayout
                    // Dark skin only swaps the count colour and the living icon, and the root
                    // keeps the background cleared above. Light skin adds a background colour with
                    // a 4dp corner radius.
                    if (QSSkinManager.isDarkSkin()) {
                        helper.setTextColor(R.id.tvSeeCountLiving,mContext?.resources?.getColor(R.color.jd_live_channel_list_old_price_bg_dark)!!)
                        Glide.with(mContext).load(R.drawable.jd_live_channel_item_status_living_dark).into(helper.getView<ImageView>(R.id.ivLivingImage))
                    } else {
                        layout.setBackgroundResource(R.color.jd_live_now_bg)
                        layout.setRadius(QMUIDisplayHelper.dp2px(mContext, 4))
                        Glide.with(mContext).load(R.drawable.jd_live_channel_item_status_living).into(helper.getView<ImageView>(R.id.ivLivingImage))
                        helper.setTextColor(R.id.tvSeeCountLiving,mContext.resources.getColor(R.color.jd_live_channel_list_old_price_bg))
                    }
                    setPrice(channel, helper)
                } else if (channel != null && status == 2){
                    // Status 2 uses tvStatus for the notice text instead of tvStatusTag, shows
                    // only the start time, and counts subscribeCount rather than popularityCount.
                    helper?.setGone(R.id.layoutStatusTag,false)
                        ?.setGone(R.id.viewPlayIcon, false)
                        ?.setGone(R.id.tvStatus,true)
                        ?.setText(R.id.tvStatus,mContext.getString(R.string.live_status_notice))
                        ?.setGone(R.id.tvStatusTag,false)
                        ?.setGone(R.id.tvLiveTime, true)?.setText(
                            R.id.tvLiveTime, DateUtils.liveStartTimeFormat(channel.startTime))
                        ?.setGone(R.id.ivLivingImage,false)
                        ?.setVisible(R.id.tvSeeCountLiving,true)
                        ?.setGone(R.id.layoutStatus,true)
                        ?.setText(R.id.tvSeeCountLiving,JDLiveUtils.formatPersonCount(channel.subscribeCount) + "人想看")
                        ?.setTypeface(R.id.tvLiveTitle, Typeface.defaultFromStyle(Typeface.NORMAL))
                    setPrice(channel, helper)
                } else if (channel != null && status == 4) {
                    // Status 4 shows the play icon and hides all three price views directly
                    // instead of calling setPrice.
                    helper?.setGone(R.id.viewPlayIcon, true)?.setGone(R.id.tvLiveTime, true)?.setText(
                        R.id.tvLiveTime, DateUtils.liveStartTimeFormat(channel.startTime))
                        ?.setGone(R.id.ivLivingImage,false)
                        ?.setVisible(R.id.tvSeeCountLiving,true)
                        ?.setGone(R.id.layoutStatus,false)
                        ?.setText(R.id.tvSeeCountLiving,JDLiveUtils.formatPersonCount(channel.popularityCount) + "人已看")
                        ?.setTypeface(R.id.tvLiveTitle, Typeface.defaultFromStyle(Typeface.NORMAL))
                        ?.setGone(R.id.tvStatusTag, true)
                        ?.setGone(R.id.layoutStatusTag, true)
                        ?.setBackgroundRes(R.id.layoutStatusTag, R.color.jd_live_channel_list_item_status)
                        ?.setGone(R.id.layoutOldPrice, false)
                        ?.setGone(R.id.tvOldPrice, false)
                        ?.setGone(R.id.tvLivePrice, false)
                    // An isFree of 1 picks the play-back label, and any other value, null
                    // included, picks the finished label.
                    if (channel.isFree == 1) {
                        helper?.setText(R.id.tvStatusTag, mContext.getString(R.string.live_status_play_back))
                    } else {
                        helper?.setText(R.id.tvStatusTag, mContext.getString(R.string.live_status_finished))
                    }
                } else if (channel != null && status == 1) {
                    // Status 1 shows the not-started tag and the start time, with the count taken
                    // from popularityCount.
                    helper?.setGone(R.id.layoutStatusTag, true)
                        ?.setGone(R.id.viewPlayIcon, false)
                        ?.setGone(R.id.tvStatusTag, true)
                        ?.setText(R.id.tvStatusTag, mContext.getString(R.string.live_status_not_start))
                        ?.setGone(R.id.tvLiveTime, true)?.setText(
                            R.id.tvLiveTime, DateUtils.liveStartTimeFormat(channel.startTime))
                        ?.setGone(R.id.ivLivingImage,false)
                        ?.setGone(R.id.layoutStatus,false)
                        ?.setGone(R.id.ivLivingImage,false)
                        ?.setTypeface(R.id.tvLiveTitle, Typeface.defaultFromStyle(Typeface.NORMAL))
                        ?.setVisible(R.id.tvSeeCountLiving,true)
                        ?.setText(R.id.tvSeeCountLiving,JDLiveUtils.formatPersonCount(channel.popularityCount) + "人想看")
                    setPrice(channel, helper)
                } else {
                    // Any other status, or a null channel, only hides the status tag and the play
                    // icon. The other views keep whatever a previous binding left on them.
                    helper?.setGone(R.id.layoutStatusTag, false)
                        ?.setGone(R.id.viewPlayIcon, false)
                }
                // This runs for every type 2 row, whatever the status.
                helper?.setGone(R.id.tvSubCount,false)?.setGone(R.id.layoutSubLive,false)
            }
            3 -> {
                val image = item?.image
                val imageView = helper.getView<ImageView>(R.id.imageView)
                imageView.loadImage(image?.img)
                // A tap routes through QSRouters to the image's url, which is read from the
                // captured entity at click time.
                imageView.onClick {
                    QSRouters.build(it.context).navigation(image?.url)
                }
            }
            else -> {}
        }
    }

    /**
     * Called by the status 3, 2 and 1 branches after their other views are set. It chooses between
     * a free label and a paid price, with an optional struck-through old price.
     */
    private fun setPrice(channelData: JDLiveChannelEntity?, helper: BaseViewHolder?) {
        // For a free channel, tvOldPrice carries the free label and tvLivePrice is hidden.
        if (channelData?.isFree == 1) {
            helper?.setGone(R.id.layoutOldPrice, true)?.setGone(R.id.tvOldPrice, true)
                ?.setText(R.id.tvOldPrice, mContext.getString(R.string.live_free))
                ?.setGone(R.id.tvLivePrice, false)
            // Clear only the strike-through bit and keep the other paint flags, because the reused
            // TextView may have been struck through for a discounted item.
            helper?.getView<TextView>(R.id.tvOldPrice)?.paint?.let { it.flags = it.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
        } else {
            helper?.setGone(R.id.tvLivePrice, true)
                ?.setText(R.id.tvLivePrice, JDLiveUtils.formatPrice(channelData?.price))
            val crossedPrice = channelData?.crossedPrice
            // A null crossedPrice counts as 0. For example, null or 0 hides the old price, while
            // 1999 shows it formatted and struck through.
            if ((crossedPrice ?: 0L) <= 0) {
                helper?.setGone(R.id.tvOldPrice, false)
            } else {
                helper?.setGone(R.id.layoutOldPrice, true)?.setGone(R.id.tvOldPrice, true)
                    ?.setText(R.id.tvOldPrice, JDLiveUtils.formatPrice(channelData?.crossedPrice))
                // Strike-through is added to the existing paint flags.
                helper?.getView<TextView>(R.id.tvOldPrice)?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
            }
        }
    }

}
