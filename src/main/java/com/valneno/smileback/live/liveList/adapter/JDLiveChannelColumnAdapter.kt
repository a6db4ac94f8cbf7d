/*
 * Binds one live-channel entry to a row of the old quick adapter: the cover image and title, then
 * a layout chosen by the status code (3 living, 2 coming soon, 4 ended, 1 not started). Because
 * rows are recycled, each branch sets the visibility, text and typeface of the views it uses. The
 * root background and the strike-through flag are reset before they can be set again. setPrice
 * fills the price views for statuses 3, 2 and 1, while status 4 sets them directly.
 */
package com.valneno.smileback.live.liveList.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImg
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDLiveChannelColumnAdapter :
    BaseQuickAdapter<JDLiveChannelEntity, BaseViewHolder>(R.layout.jd_live_item_channel_list_drawer_list) {

    override fun convert(helper: BaseViewHolder, entity: JDLiveChannelEntity?) {
        // The URL comes from JDNetwork.getImageURL, with a placeholder drawable. loadImg returns
        // the holder, so setText chains onto it, and load failures are only logged.
        helper.loadImg(
            R.id.ivLiveImage,
            JDNetwork.getImageURL(entity?.liveImgShow),
            R.drawable.jd_home_video_cover_placeholder
        )
            .setText(R.id.tvLiveTitle, entity?.liveName)

        (helper.itemView as? QMUIConstraintLayout)?.let {
            // Clears the root's background and corner radius on every bind, since only the
            // light-skin living branch sets them and a recycled row would otherwise keep them.
            it.setBackgroundResource(0)
            it.setRadius(0)
        }
        //直播中
        if (entity?.status == 3) {
            // entity is smart-cast to non-null here, because the safe-call comparison matches only
            // a real entity. The time text is the start and end times, each formatted by
            // DateUtils.liveStartTimeFormat, joined by a hyphen.
            helper.setGone(R.id.layoutStatusTag, true)
                .setGone(R.id.viewPlayIcon, false)
                .setGone(R.id.tvStatusTag, true)
                .setGone(R.id.tvStatus, false)
                .setText(R.id.tvStatusTag, mContext.getString(R.string.live_status_living))
                .setGone(R.id.tvLiveTime, true)
                .setText(
                    R.id.tvLiveTime, "${
                        DateUtils.liveStartTimeFormat(entity.startTime)
                    }-${
                        DateUtils.liveStartTimeFormat(entity.endTime)
                    }"
                )
                .setBackgroundRes(
                    R.id.layoutStatusTag,
                    R.color.jd_live_channel_list_item_status
                )
                .setGone(R.id.ivLivingImage, true)
                .setGone(R.id.tvSeeCountLiving, true)
                .setText(
                    R.id.tvSeeCountLiving,
                    "${JDLiveUtils.formatPersonCount(entity.popularityCount)}人在看"
                )
                .setGone(R.id.layoutStatus, false)
                .setTypeface(R.id.tvLiveTitle, Typeface.defaultFromStyle(Typeface.BOLD))

            val layout = helper.itemView as QMUIConstraintLayout
            // The skin picks the living-image drawable and the viewer-count colour. Only the light
            // skin also gives the row a background colour and a 4 dp corner radius, which the
            // reset above undoes on later binds.
            if (QSSkinManager.isDarkSkin()) {
                helper.setTextColor(
                    R.id.tvSeeCountLiving,
                    mContext.resources.getColor(R.color.jd_live_channel_list_old_price_bg_dark)
                )
                Glide.with(mContext).load(R.drawable.jd_live_channel_item_status_living_dark)
                    .into(helper.getView<ImageView>(R.id.ivLivingImage))

            } else {
                layout.setBackgroundResource(R.color.jd_live_now_bg)
                layout.setRadius(QMUIDisplayHelper.dp2px(mContext, 4))
                Glide.with(mContext).load(R.drawable.jd_live_channel_item_status_living)
                    .into(helper.getView<ImageView>(R.id.ivLivingImage))
                helper.setTextColor(
                    R.id.tvSeeCountLiving,
                    mContext.resources.getColor(R.color.jd_live_channel_list_old_price_bg)
                )
            }
            setPrice(entity, helper)
            //即将开播
        } else if (entity?.status == 2) {
            // The title goes back to normal weight here, as in the ended and not-started branches,
            // because a recycled row may still be bold from the living branch. The count shown is
            // subscribeCount, not popularityCount.
            helper.setGone(R.id.layoutStatusTag, false)
                .setGone(R.id.viewPlayIcon, false)
                .setGone(R.id.tvStatus, true)
                .setText(R.id.tvStatus, mContext.getString(R.string.live_status_notice))
                .setGone(R.id.tvStatusTag, false)
                .setGone(R.id.tvLiveTime, true)
                .setText(R.id.tvLiveTime, DateUtils.liveStartTimeFormat(entity.startTime))
                .setGone(R.id.ivLivingImage, false)
                .setVisible(R.id.tvSeeCountLiving, true)
                .setGone(R.id.layoutStatus, true)
                .setText(
                    R.id.tvSeeCountLiving,
                    "${JDLiveUtils.formatPersonCount(entity.subscribeCount)}人想看"
                )
                .setTypeface(R.id.tvLiveTitle, Typeface.defaultFromStyle(Typeface.NORMAL))
            setPrice(entity, helper)
            //已结束
        } else if (entity?.status == 4) {
            // Ended rows skip setPrice; the old-price and price views are set in this chain, and
            // the status tag text depends on isFree below.
            helper.setGone(R.id.viewPlayIcon, true)
                .setGone(R.id.tvLiveTime, true)
                .setText(R.id.tvLiveTime, DateUtils.liveStartTimeFormat(entity.startTime))
                .setGone(R.id.ivLivingImage, false)
                .setVisible(R.id.tvSeeCountLiving, true)
                .setGone(R.id.layoutStatus, false)
                .setText(
                    R.id.tvSeeCountLiving,
                    JDLiveUtils.formatPersonCount(entity.popularityCount) + "人已看"
                )
                .setTypeface(R.id.tvLiveTitle, Typeface.defaultFromStyle(Typeface.NORMAL))
                .setGone(R.id.tvStatusTag, true)
                .setGone(R.id.layoutStatusTag, true)
                .setBackgroundRes(
                    R.id.layoutStatusTag,
                    R.color.jd_live_channel_list_item_status
                )
                .setGone(R.id.layoutOldPrice,false)
                .setGone(R.id.tvOldPrice,false)
                .setGone(R.id.tvLivePrice,false)
            // isFree equal to 1 gives the playback label; 0, any other value or null gives the
            // finished label.
            if (entity.isFree != null && entity.isFree == 1) {
                helper.setText(R.id.tvStatusTag, mContext.getString(R.string.live_status_play_back))
            } else {
                helper.setText(R.id.tvStatusTag, mContext.getString(R.string.live_status_finished))
            }
            //未开始
        } else if (entity?.status == 1) {
            // The count comes from popularityCount, with the same 想看 suffix as the coming-soon
            // branch.
            helper.setGone(R.id.layoutStatusTag, true)
                .setGone(R.id.viewPlayIcon, false)
                .setGone(R.id.tvStatusTag, true)
                .setText(R.id.tvStatusTag, mContext.getString(R.string.live_status_not_start))
                .setGone(R.id.tvLiveTime, true)
                .setText(R.id.tvLiveTime, DateUtils.liveStartTimeFormat(entity.startTime))
                .setGone(R.id.ivLivingImage, false)
                .setGone(R.id.layoutStatus, false)
                .setGone(R.id.ivLivingImage, false)
                .setTypeface(R.id.tvLiveTitle, Typeface.defaultFromStyle(Typeface.NORMAL))
                .setVisible(R.id.tvSeeCountLiving, true)
                .setText(
                    R.id.tvSeeCountLiving,
                    "${JDLiveUtils.formatPersonCount(entity.popularityCount)}人想看"
                )
            setPrice(entity, helper)
        } else {
            // A null entity or a status outside 1 to 4 sets only the status tag and the play icon.
            // The other status views keep what the recycled row last showed.
            helper.setGone(R.id.layoutStatusTag, false)
                .setGone(R.id.viewPlayIcon, false)
        }
        // Runs after every status branch, so the sub-count and sub-live views are set the same way
        // for all rows.
        helper.setGone(R.id.tvSubCount, false).setGone(R.id.layoutSubLive, false)
    }

    /**
     * For a free entry (isFree == 1), the free label goes into tvOldPrice. Otherwise tvLivePrice
     * shows the formatted price, and tvOldPrice shows a struck-through crossed price when one is
     * above zero.
     */
    private fun setPrice(entity: JDLiveChannelEntity?, helper: BaseViewHolder) {
        if (entity != null && entity.isFree == 1) {
            helper.setGone(R.id.layoutOldPrice, true)
                .setGone(R.id.tvOldPrice,true)
                .setText(R.id.tvOldPrice, mContext.getString(R.string.live_free))
                .setGone(R.id.tvLivePrice, false)
            // Clears only the strike-through bit and keeps the other paint flags, because the paid
            // path below may have set it on this recycled view.
            helper.getView<TextView>(R.id.tvOldPrice).paint.flags =
                helper.getView<TextView>(R.id.tvOldPrice).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            helper.setGone(R.id.tvLivePrice, true)
                .setText(
                    R.id.tvLivePrice,
                    JDLiveUtils.formatPrice(entity?.price)
                )
            // A null crossedPrice counts as 0L, so null, 0 and negative values take the else
            // branch. For example, 1990 passes and is formatted by JDLiveUtils.formatPrice.
            if ((entity?.crossedPrice ?: 0L) > 0L) {
                helper.setGone(R.id.layoutOldPrice, true)
                    .setGone(R.id.tvOldPrice, true)
                    .setText(
                        R.id.tvOldPrice,
                        JDLiveUtils.formatPrice(entity?.crossedPrice)
                    )
                // Strike-through is added to the existing paint flags.
                helper.getView<TextView>(R.id.tvOldPrice).paint.flags =
                    helper.getView<TextView>(R.id.tvOldPrice).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                helper.setGone(R.id.tvOldPrice, false)
            }
        }
    }
}
