/*
 * Binds live-broadcast channel items into one of two row layouts, chosen by each item's type. Type
 * 2 shows a large card for the first entry and up to three compact rows for the next entries. Type
 * 1 shows one card. convert picks the layout branch and passes the first entry to
 * initShowDetailEntity, which shows one of three card panels by entry status and fills in the
 * title, cover, counts, price and subscribe button. Taps go through onLiveItemClick, which records
 * a tracking event before calling the listener, while subscribe and show-all taps call the
 * listener directly. Rows are recycled, so each branch resets the visibility, shadow, skin and
 * click state it touches rather than relying on layout defaults.
 */
package com.valneno.smileback.live.liveList.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity
import com.valneno.smileback.live.liveList.model.JDLiveChannelItemData
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImg
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlin.math.min

/**
 * Starts with an empty backing list, and the base adapter supplies data later. convert binds only
 * items whose type is 1 or 2.
 */
class JDLiveChannelAdapter(
) :
    BaseMultiItemQuickAdapter<JDLiveChannelItemData, BaseViewHolder>(arrayListOf()) {

    /**
     * Receives all tap callbacks. When it is null, taps still run tracking and
     * notifyDataSetChanged, but no callback is made.
     */
    var onItemClickListener: OnClickListener? = null

    /**
     * Every position passed here is the row's layoutPosition, read at tap time, so it matches the
     * row's current place in the list even if items moved after binding.
     */
    interface OnClickListener {
        fun onSubscribeClick(position: Int, entity: JDLiveChannelEntity)
        /**
         * childPosition is 0 for the first entry (the type 1 card, or the large card in type 2)
         * and 1 to 3 for the compact rows, matching the entry's index in liveList.
         */
        fun onLiveItemClick(position: Int, childPosition: Int, entity: JDLiveChannelEntity)

        /**
         * item is the whole row data, not a single entry. This is called after
         * notifyDataSetChanged has already run.
         */
        fun onShowSpecial(position: Int, item: JDLiveChannelItemData?)
    }

    /**
     * The first argument is the value of JDLiveChannelItemData.type that selects each layout, and
     * convert has a branch only for these two values.
     */
    init {
        addItemType(2, R.layout.jd_live_item_channel_list_type_new_column)
        addItemType(1, R.layout.jd_live_item_channel_list_type_new_single)
    }

    /**
     * A null item gives a null type, which matches no branch. A null or empty liveList binds
     * nothing either. In both cases the recycled view keeps what it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: JDLiveChannelItemData?) {
        val type = item?.type
        when (type) {
            2 -> {
                val list = item?.liveList
                if (!list.isNullOrEmpty()) {
                    // Compact rows for the entries after the first are added to layoutTop.
                    val layoutTop = helper.getView<LinearLayout>(R.id.layoutLiveColumnList)
                    val layoutFirstLive = helper.getView<View>(R.id.layoutFirstLive)

                    layoutFirstLive.onClick {
                        onLiveItemClick(it, helper.layoutPosition, 0, list[0])
                    }
                    initShowDetailEntity(helper, list[0])
                    // Cleared on every bind because the holder is reused. Without this, rows from
                    // an earlier item would pile up beneath the new ones.
                    layoutTop.removeAllViews()
                    // Visibility and shadow are reset first, so the live branch below can hide
                    // them and the other branch can show them, whatever state the recycled view
                    // was in.
                    layoutTop.visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tvShowAll).visibility = View.VISIBLE
                    helper.getView<QMUIConstraintLayout>(R.id.layoutColumn).setRadiusAndShadow(0, 0, 0f)
                    // Status 3 is the value initShowDetailEntity treats as live. A live first
                    // entry hides the compact rows and the show-all button and flattens the card.
                    if (list[0].status == 3){
                        //直播状态的不显示查看全部和精彩回顾
                        layoutTop.visibility = View.GONE
                        helper.getView<TextView>(R.id.tvShowAll).visibility = View.GONE
                        helper.getView<QMUIConstraintLayout>(R.id.layoutColumn).setRadiusAndShadow(0, 0, 0f)

                    }else{
                        // A first entry that is not live gets a rounded, shadowed card with the
                        // skin-driven background.
                        helper.getView<QMUIConstraintLayout>(R.id.layoutColumn).setRadiusAndShadow(12, 8, .5f)
                        helper.getView<View>(R.id.layoutColumn).skin(false) {
                            background(R.attr.jd_live_channel_list_item_bg)
                        }
                        // With a single entry nothing is added here, so layoutTop stays visible
                        // but empty, and tvShowAll stays visible as set above.
                        if (list.size > 1) {
                            layoutTop.visibility = View.VISIBLE
                            helper.getView<TextView>(R.id.tvShowAll).visibility = View.VISIBLE
                            //只显示前3个
                            val showCount = min(3, list.size - 1)
                            for (index in 1..showCount) {
                                // attachToRoot is false because the view is added explicitly with
                                // addView once it is filled in.
                                val view = mLayoutInflater.inflate(
                                    R.layout.jd_live_item_channel_list_column_simple_once,
                                    layoutTop,
                                    false
                                )
                                val liveEntity = list[index]
                                view.findViewById<AppCompatTextView>(R.id.tvLiveTitleInfo).text = liveEntity.liveName
                                // Compact rows show the start date formatted by
                                // liveStartToDayFormat, in the gray skin colour.
                                view.findViewById<AppCompatTextView>(R.id.tvOtherTime).visibility = View.VISIBLE
                                view.findViewById<AppCompatTextView>(R.id.tvOtherTime).text =
                                    DateUtils.liveStartToDayFormat(liveEntity.startTime)
                                view.findViewById<AppCompatTextView>(R.id.tvOtherTime).skin(false) {
                                    textColor(R.attr.jd_live_channel_list_item_gray)
                                }
                                // index and liveEntity are captured per iteration, so each row
                                // reports its own childPosition and entity.
                                view.onClick {
                                    onLiveItemClick(it, helper.layoutPosition, index, liveEntity)
                                }
                                layoutTop.addView(view)
                            }
                        }
                        // notifyDataSetChanged runs before the listener, so all rows are rebound
                        // before onShowSpecial receives the item.
                        helper.getView<View>(R.id.tvShowAll).onClick {
                            notifyDataSetChanged()
                            onItemClickListener?.onShowSpecial(helper.layoutPosition, item)
                        }

                    }
                }

            }
            1 -> {
                // Despite its name this is the whole liveList, and only its first entry is bound.
                val entity = item?.liveList
                if (!entity.isNullOrEmpty()) {
                    // Any status except 3 gets a rounded, shadowed card. The live case gets a flat
                    // card with no background.
                    if (entity[0].status != 3) {
                        helper.getView<QMUIConstraintLayout>(R.id.layoutSingle).setRadiusAndShadow(12, 6, .5f)
                        helper.getView<View>(R.id.layoutSingle).skin(false) {
                            background(R.attr.jd_live_channel_list_item_bg)
                        }
                    } else {
                        // The skin block is emptied before the background is set to null. Both
                        // steps run on every live bind, so a recycled card that was shadowed
                        // before loses that look.
                        helper.getView<QMUIConstraintLayout>(R.id.layoutSingle).setRadiusAndShadow(0, 0, 0f)
                        helper.getView<View>(R.id.layoutSingle).skin(false) {}
                        helper.getView<View>(R.id.layoutSingle).background = null
                    }
                    initShowDetailEntity(helper, entity[0])
                    // Here the whole row is the tap target. In type 2, only layoutFirstLive and
                    // the compact rows react to taps.
                    helper.itemView.onClick {
                        onLiveItemClick(it, helper.layoutPosition, 0, entity[0])
                    }
                }
            }
        }
    }

    /**
     * Tracking runs before the listener and runs even when no listener is set. The tracked item id
     * is the entry's liveRoomId.
     */
    private fun onLiveItemClick(v: View, position: Int, childPosition: Int, entity: JDLiveChannelEntity) {
        QSTrackerClick(v).putItemId(entity.liveRoomId)
            .track("list_enter")
        onItemClickListener?.onLiveItemClick(position, childPosition, entity)
    }

    /**
     * Each handled status shows exactly one of jd_notice, jd_playback and jd_now; passing true to
     * setGone shows a view and false hides it. A status other than 1, 2, 3 or 4 changes nothing,
     * leaving the panels as the previous binding set them.
     */
    private fun initShowDetailEntity(helper: BaseViewHolder, entity: JDLiveChannelEntity) {
        val defalutImage = R.drawable.jd_home_video_cover_placeholder
        if (entity.status == 3) {//直播中
            // The live panel shows a status tag, a viewer count (the formatted popularityCount
            // followed by a fixed suffix) and an enter label in place of a sign-up label.
            helper.setGone(R.id.jd_notice, false)
                .setGone(R.id.jd_playback, false)
                .setGone(R.id.jd_now, true)
                .setGone(R.id.layoutNowStatusTag, true)
                .setText(R.id.tvNowStatusTag, mContext.getString(R.string.live_status_living))
                .setBackgroundRes(R.id.layoutNowStatusTag, R.color.jd_live_channel_list_item_status)
                .setText(
                    R.id.tvNowSeeCountLiving,
                    JDLiveUtils.formatPersonCount(entity.popularityCount) + "人在看"
                )
                .setGone(R.id.layoutNowSubLive, true)
                .setText(R.id.tvNowSubscribe, mContext.getString(R.string.live_enter))
            // The cover comes from liveImgShow resolved through JDNetwork.getImageURL, with the
            // placeholder drawable as fallback.
            helper.loadImg(
                R.id.ivNowLiveImage,
                JDNetwork.getImageURL(entity.liveImgShow),
                defalutImage
            ).setText(R.id.tvNowLiveTitle, entity.liveName)

            // The living indicator and enter animation are loaded per skin at bind time, so they
            // match dark or light mode only as it was when the row was bound. A later skin change
            // needs a rebind.
            if (QSSkinManager.isDarkSkin()) {
                Glide.with(mContext).load(R.drawable.jd_live_channel_item_status_living_dark)
                    .into(helper.getView<ImageView>(R.id.ivNowLivingImage))
                Glide.with(mContext).load(R.drawable.jd_live_enter_gif_dark)
                    .into(helper.getView<ImageView>(R.id.imgNowEnter))
            } else {
                Glide.with(mContext).load(R.drawable.jd_live_channel_item_status_living)
                    .into(helper.getView<ImageView>(R.id.ivNowLivingImage))
                Glide.with(mContext).load(R.drawable.jd_live_enter_gif_light)
                    .into(helper.getView<ImageView>(R.id.imgNowEnter))
            }

            // A free live entry shows the old-price layout. It reuses tvNowOldPrice to show the
            // "free" label and hides the real price.
            if (entity.isFree == 1) {
                helper.setGone(R.id.layoutNowOldPrice, true)
                    .setGone(R.id.tvNowOldPrice, true)
                    .setText(R.id.tvNowOldPrice, mContext.getString(R.string.live_free))
                    .setGone(R.id.tvNowLivePrice, false)
                // Clearing with "and" plus inv removes only the strike-through bit. For example, a
                // paint with strike-through and anti-alias keeps anti-alias. This matters because
                // a recycled view may still carry strike-through from a paid entry.
                helper.getView<TextView>(R.id.tvNowOldPrice).paint.flags =
                    helper.getView<TextView>(R.id.tvNowOldPrice).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                // For a paid entry the price is always shown. crossedPrice is treated as 0 when
                // null, so null or 0 hides the old price, and any positive value shows it struck
                // through.
                helper.setGone(R.id.tvNowLivePrice, true)
                helper.setText(R.id.tvNowLivePrice, JDLiveUtils.formatPrice(entity.price))
                if ((entity.crossedPrice ?: 0L) > 0L) {
                    helper.setGone(R.id.layoutNowOldPrice, true)
                        .setGone(R.id.tvNowOldPrice, true)
                        .setText(R.id.tvNowOldPrice, JDLiveUtils.formatPrice(entity.crossedPrice))
                    // The "or" sets the strike-through bit without touching the other paint flags.
                    helper.getView<TextView>(R.id.tvNowOldPrice).paint.flags =
                        helper.getView<TextView>(R.id.tvNowOldPrice).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    helper.setGone(R.id.layoutNowOldPrice, false)
                        .setGone(R.id.tvNowOldPrice, false)
                }
            }

        } else if (entity.status == 2) {//预告
            // Status 2 shares the notice panel with status 1. They differ in which of
            // textNoticeTip and textUnStart is shown, and in the tip text.
            helper.setGone(R.id.jd_notice, true)
                .setGone(R.id.jd_playback, false)
                .setGone(R.id.jd_now, false)
            helper.loadImg(
                R.id.ivNoticeLiveImage,
                JDNetwork.getImageURL(entity.liveImgShow),
                defalutImage
            ).setText(R.id.tvNoticeLiveTitle, entity.liveName)
                .setGone(R.id.layoutTop, true)
                .setGone(R.id.textUnStart, false)
                .setGone(R.id.textNoticeTip, true)
                .setText(R.id.textNoticeTip, mContext.getString(R.string.live_status_notice))
                .setGone(R.id.tvNoticeLiveTime, true)
                .setText(R.id.tvNoticeLiveTime, DateUtils.liveStartTimeFormat(entity.startTime))
                .setVisible(R.id.tvNoticeSeeCountLiving, true)
                .setText(
                    R.id.tvNoticeSeeCountLiving,
                    JDLiveUtils.formatPersonCount(entity.subscribeCount) + "人想看"
                )
            // Skin colours for the tip are applied only here, since status 1 hides the tip.
            helper.getView<View>(R.id.textNoticeTip).skin(false) {
                background(R.attr.jd_live_item_notice_tip)
                textColor(R.attr.jd_live_channel_list_now_see)
            }
            // The subscribe block is updated only when isNotStart returns true for this status.
            // Otherwise it keeps the state from the previous binding.
            if (JDLiveUtils.isNotStart(entity.status)) {
                helper.setGone(R.id.tvNoticeSubscribe, true).setGone(R.id.layoutNoticeSubLive, true)
                val subLayout = helper.getView<View>(R.id.layoutNoticeSubLive)
                val instruction = helper.getView<View>(R.id.tvNoticeSubscribe)

                // The comparison is with false, so a null alreadySubscribe takes the
                // already-signed-up branch.
                if (entity.alreadySubscribe == false) {
                    helper.setText(R.id.tvNoticeSubscribe, mContext.getString(R.string.live_sign_up))
                        .setGone(R.id.imgNoticeEnter, true)
                    instruction.skin(false) {
                        textColor(R.attr.jd_live_channel_list_item_now_bt)
                    }
                    subLayout.skin(false) {
                        background(R.attr.jd_live_channel_notice_enter_bg)
                    }
                    instruction.onClick {
                        onItemClickListener?.onSubscribeClick(helper.layoutPosition, entity)
                    }
                } else {
                    helper.setText(R.id.tvNoticeSubscribe, mContext.getString(R.string.live_already_sign_up))
                        .setGone(R.id.imgNoticeEnter, false)
                    instruction.skin(false) {
                        textColor(R.attr.jd_live_channel_list_item_notice_already)
                    }
                    subLayout.skin(false) {
                        background(R.attr.jd_live_notice_already_bt)
                    }
                    // The listener is removed and clicks are disabled because a recycled view may
                    // still hold the sign-up listener from an earlier entry.
                    instruction.setOnClickListener(null)
                    instruction.isClickable = false
                }
            }

            // The same price rules as the live panel apply here to the notice price views. Here
            // the strike-through is also cleared when no old price is shown.
            if (entity.isFree == 1) {
                helper.setGone(R.id.layoutNoticeOldPrice, true)
                    .setGone(R.id.tvNoticeOldPrice, true)
                    .setText(R.id.tvNoticeOldPrice, mContext.getString(R.string.live_free))
                    .setGone(R.id.tvNoticePrice, false)
                helper.getView<TextView>(R.id.tvNoticeOldPrice).paint.flags =
                    helper.getView<TextView>(R.id.tvNoticeOldPrice).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                helper.setGone(R.id.tvNoticePrice, true).setText(R.id.tvNoticePrice, JDLiveUtils.formatPrice(entity.price))
                if ((entity.crossedPrice ?: 0L) > 0L) {
                    helper.setGone(R.id.layoutNoticeOldPrice, true)
                        .setGone(R.id.tvNoticeOldPrice, true)
                        .setText(R.id.tvNoticeOldPrice, JDLiveUtils.formatPrice(entity.crossedPrice))
                    helper.getView<TextView>(R.id.tvNoticeOldPrice).paint.flags =
                        helper.getView<TextView>(R.id.tvNoticeOldPrice).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    helper.setGone(R.id.layoutNoticeOldPrice, false).setGone(R.id.tvNoticeOldPrice, false)
                    helper.getView<TextView>(R.id.tvNoticeOldPrice).paint.flags =
                        helper.getView<TextView>(R.id.tvNoticeOldPrice).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }

        } else if (entity.status == 4) {//回看
            // The playback panel shows the play icon and a watched count taken from
            // popularityCount.
            helper.setGone(R.id.jd_notice, false)
                .setGone(R.id.jd_playback, true)
                .setGone(R.id.jd_now, false).setGone(R.id.viewPlayIcon, true)
            helper.loadImg(
                R.id.ivBackLiveImage,
                JDNetwork.getImageURL(entity.liveImgShow),
                defalutImage
            ).setText(R.id.tvBackLiveTitle, entity.liveName)
                .setGone(R.id.layoutBackStatusTag, true)
                .setBackgroundRes(R.id.layoutBackStatusTag, R.color.jd_live_channel_list_item_status)
                .setGone(R.id.tvBackStatusTag, true)
                .setText(
                    R.id.tvBackSeeCountLiving,
                    JDLiveUtils.formatPersonCount(entity.popularityCount) + "人已看"
                )
            // Free entries label the tag as playback, and paid ones as finished.
            if (entity.isFree == 1) {
                helper.setText(R.id.tvBackStatusTag, mContext.getString(R.string.live_status_play_back))
            } else {
                helper.setText(R.id.tvBackStatusTag, mContext.getString(R.string.live_status_finished))
            }

        } else if (entity.status == 1) {//未开始
            // Status 1 uses the same notice panel but shows textUnStart, whose text is followed by
            // a separator before the start time.
            helper.setGone(R.id.jd_notice, true)
                .setGone(R.id.jd_playback, false)
                .setGone(R.id.jd_now, false).setGone(R.id.layoutTop, true)
                .setGone(R.id.textNoticeTip, false)
                .setGone(R.id.textUnStart, true)
                .setText(R.id.textUnStart, mContext.getString(R.string.live_status_not_start) + " |  ")
                .setGone(R.id.tvNoticeLiveTime, true)
                .setText(R.id.tvNoticeLiveTime, DateUtils.liveStartTimeFormat(entity.startTime))
                .setVisible(R.id.tvNoticeSeeCountLiving, true)
                .setText(
                    R.id.tvNoticeSeeCountLiving,
                    JDLiveUtils.formatPersonCount(entity.subscribeCount) + "人想看"
                )
            helper.loadImg(
                R.id.ivNoticeLiveImage,
                JDNetwork.getImageURL(entity.liveImgShow),
                defalutImage
            ).setText(R.id.tvNoticeLiveTitle, entity.liveName)
            // The subscribe handling matches status 2, including treating a null alreadySubscribe
            // as already signed up.
            if (JDLiveUtils.isNotStart(entity.status)) {
                helper.setGone(R.id.tvNoticeSubscribe, true).setGone(R.id.layoutNoticeSubLive, true)
                val subLayout = helper.getView<View>(R.id.layoutNoticeSubLive)
                val instruction = helper.getView<View>(R.id.tvNoticeSubscribe)

                if (entity.alreadySubscribe == false) {
                    helper.setText(R.id.tvNoticeSubscribe, mContext.getString(R.string.live_sign_up))
                        .setGone(R.id.imgNoticeEnter, true)
                    instruction.skin(false) {
                        textColor(R.attr.jd_live_channel_list_item_now_bt)
                    }
                    subLayout.skin(false) {
                        background(R.attr.jd_live_channel_notice_enter_bg)
                    }
                    instruction.onClick {
                        onItemClickListener?.onSubscribeClick(helper.layoutPosition, entity)
                    }
                } else {
                    helper.setText(R.id.tvNoticeSubscribe, mContext.getString(R.string.live_already_sign_up))
                        .setGone(R.id.imgNoticeEnter, false)
                    instruction.skin(false) {
                        textColor(R.attr.jd_live_channel_list_item_notice_already)
                    }
                    subLayout.skin(false) {
                        background(R.attr.jd_live_notice_already_bt)
                    }
                    instruction.setOnClickListener(null)
                    instruction.isClickable = false
                }
            }

            val noticePrice = helper.getView<TextView>(R.id.tvNoticePrice)
            // The price rules match status 2, including clearing the strike-through when there is
            // no old price.
            if (entity.isFree == 1) {
                helper.setGone(R.id.layoutNoticeOldPrice, true)
                    .setGone(R.id.tvNoticeOldPrice, true)
                    .setText(R.id.tvNoticeOldPrice, mContext.getString(R.string.live_free))
                    .setGone(R.id.tvNoticePrice, false)
                helper.getView<TextView>(R.id.tvNoticeOldPrice).paint.flags =
                    helper.getView<TextView>(R.id.tvNoticeOldPrice).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                helper.setGone(R.id.tvNoticePrice, true).setText(R.id.tvNoticePrice, JDLiveUtils.formatPrice(entity.price))
                if ((entity.crossedPrice ?: 0L) > 0L) {
                    helper.setGone(R.id.layoutNoticeOldPrice, true)
                        .setGone(R.id.tvNoticeOldPrice, true)
                        .setText(R.id.tvNoticeOldPrice, JDLiveUtils.formatPrice(entity.crossedPrice))
                    helper.getView<TextView>(R.id.tvNoticeOldPrice).paint.flags =
                        helper.getView<TextView>(R.id.tvNoticeOldPrice).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    helper.setGone(R.id.layoutNoticeOldPrice, false).setGone(R.id.tvNoticeOldPrice, false)
                    helper.getView<TextView>(R.id.tvNoticeOldPrice).paint.flags =
                        helper.getView<TextView>(R.id.tvNoticeOldPrice).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }

        }
    }

}
