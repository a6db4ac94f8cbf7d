/*
 * Binds each MyLiveListBean row of the live course list: cover image, title, anchor names,
 * formatted start time, expiry text, a status badge picked from liveStatus, a repurchase icon, a
 * divider line and a click that opens the audience screen for the row's live room. Row views are
 * recycled, so each view whose state depends on the item is set on every bind. The status badge is
 * first hidden, then shown by the status branch. It is hidden again whenever the repurchase icon
 * shows, so at most one of the two is visible.
 */
package com.valneno.smileback.user.course.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.course.model.MyLiveListBean
import com.open.qskit.extension.onClick
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * 直播课程
 */
class JDUserLiveCourseListAdapter : BaseQuickAdapter<MyLiveListBean?, BaseViewHolder>(R.layout.jd_user_course_live_list_item) {

    /**
     * BaseQuickAdapter calls this for each position it binds; helper may hold views from an
     * earlier row.
     */
    override fun convert(helper: BaseViewHolder, item: MyLiveListBean?) {
        // A null item returns before any view is set, so the holder keeps the content of whatever
        // row it last showed.
        if(item == null) return
        // The stored cover value goes through JDNetwork.getImageURL before loading, so the bean
        // need not hold a full URL.
        GlideUtils.loadImage(helper.itemView.findViewById<QMUIRadiusImageView2>(R.id.imgLiveCourseItem), JDNetwork.getImageURL(item.liveCover))


        // A null name or null anchor names shows an empty string rather than the text "null"; the
        // start time is formatted with the pattern yyyy-MM-dd HH:mm:ss after a label prefix.
        helper.setText(R.id.textLiveCourseItemTitle, item.liveName?:"")
            .setText(R.id.textLiveCourseItemSubTitle, item.anchorNames?:"")
            .setText(R.id.textLiveCourseItemDate, "时间："+DateUtils.mill2Date(item.liveStartTime,"yyyy-MM-dd HH:mm:ss"))

        val overButton: QMUIRoundButton = helper.itemView.findViewById(R.id.textLiveCourseItemOver)
        overButton.text = item.showExpireTime?:""

        // Reset first so a recycled row does not keep the previous row's badge; only the branches
        // for statuses 1 to 4 turn it back on.
        helper.itemView.findViewById<QMUIRoundButton>(R.id.rbLiveCourseItemStatus).visibility = View.GONE
        // Statuses 1 and 2 share the not-started style, 3 is live and 4 is finished; any other
        // value, including null, leaves no badge. Each style uses its background color for the
        // stroke too.
        when(item.liveStatus) {
            1, 2 -> {
                helper.itemView.findViewById<QMUIRoundButton>(R.id.rbLiveCourseItemStatus).visibility = View.VISIBLE
                helper.getView<QMUIRoundButton>(R.id.rbLiveCourseItemStatus).apply {
                    text = "未开始"
                    setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.live_status_not_start_bg)))
                    setStrokeColors(ColorStateList.valueOf(ColorUtils.getColor(R.color.live_status_not_start_bg)))
                    setTextColor(ColorUtils.getColor(R.color.live_status_not_start_text))
                }
            }
            3 -> {
                helper.itemView.findViewById<QMUIRoundButton>(R.id.rbLiveCourseItemStatus).visibility = View.VISIBLE
                helper.getView<QMUIRoundButton>(R.id.rbLiveCourseItemStatus).apply {
                    text = "直播中"
                    setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.live_status_living_bg)))
                    setStrokeColors(ColorStateList.valueOf(ColorUtils.getColor(R.color.live_status_living_bg)))
                    setTextColor(ColorUtils.getColor(R.color.live_status_living_text))
                }
            }
            4 -> {
                helper.itemView.findViewById<QMUIRoundButton>(R.id.rbLiveCourseItemStatus).visibility = View.VISIBLE
                helper.getView<QMUIRoundButton>(R.id.rbLiveCourseItemStatus).apply {
                    text = "已结束"
                    setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.live_status_finished_bg)))
                    setStrokeColors(ColorStateList.valueOf(ColorUtils.getColor(R.color.live_status_finished_bg)))
                    setTextColor(ColorUtils.getColor(R.color.live_status_finished_text))
                }
            }
            else -> {
                helper.itemView.findViewById<QMUIRoundButton>(R.id.rbLiveCourseItemStatus).visibility = View.GONE
            }
        }

        // canPurchase is nullable; only true shows the icon, while false or null hides it.
        helper.itemView.findViewById<AppCompatImageView>(R.id.imgLiveCourseItemAgain).visibility = (if(item.canPurchase == true) View.VISIBLE else View.GONE)
        // Reading back the visibility set above: when the repurchase icon shows, the status badge
        // is hidden whatever liveStatus chose.
        if(helper.itemView.findViewById<AppCompatImageView>(R.id.imgLiveCourseItemAgain).visibility == View.VISIBLE){
            helper.itemView.findViewById<QMUIRoundButton>(R.id.rbLiveCourseItemStatus).visibility = View.GONE
        }

        // The divider is hidden only for layoutPosition 0, so a list of three rows shows two
        // divider lines.
        helper.itemView.findViewById<View>(R.id.line).visibility = (if(helper.layoutPosition == 0) View.GONE else View.VISIBLE)

        // The listener is set again on every bind, so a recycled view opens the live room of the
        // item it currently shows.
        helper.itemView.onClick {
            JDLiveAudienceActivity.start(mContext, item.liveRoomId)
        }

    }
}
