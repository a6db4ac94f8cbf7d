/*
 * Binds one flash-sale course row in a section list and picks its look from two status codes: the
 * section status passed to the constructor and the course's own status. Only sections 0 and 2 are
 * styled. In those sections, course statuses 1, 2 and 3 each call a helper that sets the badge,
 * the buttons, the stock text and the countdown, and status 4 drops the row. Image, title, price
 * and the row click are bound for every item afterwards. Both the row click and the buy button go
 * through the hosting JDCourseFlashSaleActivity, so the adapter needs that activity as its
 * context.
 */
package com.valneno.module.course.flash.adapter

import android.graphics.Color
import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.flash.JDCourseFlashSaleActivity
import com.valneno.module.course.flash.model.JDCourseFlashSalePageData
import com.valneno.module.course.flash.view.JDFlashTimeView
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import io.reactivex.disposables.Disposable

/**
 * When status is null or anything other than 0 or 2, no helper runs, so visibility and texts stay
 * as the recycled holder last had them.
 */
class JDCourseFlashListAdapter(private var status: Int?) : BaseQuickAdapter<JDCourseFlashSalePageData, BaseViewHolder>(R.layout.jd_course_flash_list_page_item) {

    var disposable: Disposable? = null

    override fun convert(helper: BaseViewHolder, item: JDCourseFlashSalePageData?) {
        if (item == null) return

        // The unchecked cast throws ClassCastException if the adapter is attached anywhere other
        // than JDCourseFlashSaleActivity.
        val activity = mContext as JDCourseFlashSaleActivity
        val itemView = helper.itemView

        when (status) {
            0 -> when (item.status) {
                1 -> setBuyingStatus(helper, item, activity)
                2 -> setReadyStartStatus(helper, item)
                3 -> setSellOutStatus(helper, item)
                // Course status 4 hides the row and removes it from the data once binding has
                // finished. The view is hidden first so it does not show before the removal takes effect.
                4 -> {
                    itemView.visibility = View.GONE
                    // Finds the item by identity when the posted block runs instead of reusing the
                    // bound position, because earlier removals may have shifted indexes. An index
                    // of -1 means the item is already gone, and nothing is removed.
                    itemView.post { data.indexOfFirst { it === item }.takeIf { it >= 0 }?.let { remove(it) } }
                }
            }

            // Section status 2 maps course statuses exactly as section 0 does.
            2 -> when (item.status) {
                1 -> setBuyingStatus(helper, item, activity)
                2 -> setReadyStartStatus(helper, item)
                3 -> setSellOutStatus(helper, item)
                4 -> {
                    itemView.visibility = View.GONE
                    itemView.post { data.indexOfFirst { it === item }.takeIf { it >= 0 }?.let { remove(it) } }
                }
            }

            else -> {}
        }

        // Image, title and price are bound even for a status-4 row that is about to be removed.
        itemView.findViewById<QMUIRadiusImageView2>(R.id.imgFlashItem).loadImage(JDNetwork.getImageURL(item.index_image_url), placeholder = R.drawable.jd_course_pic_holder_default)
        helper.setText(R.id.textFlashItemTitle, item.course_name ?: "")
                .setText(R.id.textFlashItemPrice, "¥" + FormatUtil.formatPrice(item.price ?: 0L))

        itemView.onClick {

            JDTrackAdvertisingClick.track(activity) {
                put("content_id", item.id ?: "")
                put("content_title", item.course_name ?: "")
                put("content_type", "秒杀")
                put("jump_link", item.course_url ?: "")
            }

            // Tracking runs before navigation, so the click event is recorded even if routing
            // fails.
            QSTrackerClick(it).putItemId(item.id).track("list_flash")
            activity.isRefreshFlash = true
            QSRouters.build(itemView.context).navigation(JDNetwork.getWebURL(item.course_url))

        }
    }

    /**
     * In this adapter library, the boolean of setGone means visible: true shows the view and false
     * sets it GONE. Here the red start badge, the button group and the gray stock text are shown.
     */
    private fun setReadyStartStatus(helper: BaseViewHolder, item: JDCourseFlashSalePageData) {
        // Visibility is reset because the holder may have been hidden by a status-4 bind before it
        // was recycled.
        helper.itemView.visibility = View.VISIBLE
        helper.setGone(R.id.textFlashItemType, true)
                .setTextColor(R.id.textFlashItemType, Color.parseColor("#ff6868"))
                .setText(R.id.textFlashItemType, mContext.getString(R.string.jd_course_flash_sale_status_start))
                .setGone(R.id.groupFlashBt, true)
                .setGone(R.id.textFlashFinish, false)
                .setGone(R.id.btFlashItemStart, false)
                .setGone(R.id.btFlashItemFinish, false)
                .setGone(R.id.textFlashNumRed, false)
                .setGone(R.id.textFlashNumGray, true)
                .setText(R.id.textFlashNumGray, "限量${item.stock_count}件")
        val timeView = helper.itemView.findViewById<JDFlashTimeView>(R.id.timeFlashItem)
        // A null or non-positive time_diff_by_status hides the countdown. For example, 0 gives
        // GONE, and 3600 shows it with that value.
        if ((item.time_diff_by_status ?: 0L) > 0L) {
            timeView.visibility = View.VISIBLE
            timeView.setTime(item.time_diff_by_status ?: 0L, 2, false)
        } else {
            timeView.visibility = View.GONE
        }
    }

    /**
     * Sold out shows the finish text and finish button and the gray remaining-stock text. It does
     * not touch timeFlashItem, whose visibility stays as last set on this holder.
     */
    private fun setSellOutStatus(helper: BaseViewHolder, item: JDCourseFlashSalePageData) {
        helper.itemView.visibility = View.VISIBLE
        helper.setGone(R.id.textFlashItemType, false)
                .setGone(R.id.groupFlashBt, false)
                .setGone(R.id.textFlashFinish, true)
                .setGone(R.id.btFlashItemStart, false)
                .setGone(R.id.btFlashItemFinish, true)
                .setGone(R.id.textFlashNumRed, false)
                .setGone(R.id.textFlashNumGray, true)
                .setText(R.id.textFlashNumGray, "剩余${item.stock_count}件")
    }

    /**
     * Buying shows the gray badge, the start button and the red remaining-stock text, and its
     * countdown uses true as the third setTime argument where the ready-to-start state uses false.
     */
    private fun setBuyingStatus(helper: BaseViewHolder, item: JDCourseFlashSalePageData, activity: JDCourseFlashSaleActivity) {
        helper.itemView.visibility = View.VISIBLE
        helper.setGone(R.id.textFlashItemType, true)
                .setTextColor(R.id.textFlashItemType, Color.parseColor("#7D7E80"))
                .setText(R.id.textFlashItemType, mContext.getString(R.string.jd_course_flash_sale_status_finish))
                .setGone(R.id.groupFlashBt, true)
                .setGone(R.id.textFlashFinish, false)
                .setGone(R.id.btFlashItemStart, true)
                .setGone(R.id.btFlashItemFinish, false)
                .setGone(R.id.textFlashNumRed, true)
                .setGone(R.id.textFlashNumGray, false)
                .setText(R.id.textFlashNumRed, "剩余${item.stock_count}件")
        val timeView = helper.itemView.findViewById<JDFlashTimeView>(R.id.timeFlashItem)
        if ((item.time_diff_by_status ?: 0L) > 0L) {
            timeView.visibility = View.VISIBLE
            timeView.setTime(item.time_diff_by_status ?: 0L, 2, true)
        } else {
            timeView.visibility = View.GONE
        }
        // The listener is replaced on each bind, so it always acts on the current item. A
        // logged-in user goes to flashCheck(item), and anyone else gets showLogin(false). The buy
        // click is tracked in both cases.
        helper.itemView.findViewById<QMUILinearLayout>(R.id.btFlashItemStart).onClick {
            activity.isRefreshFlash = true
            if (JDUserHelper.get.isLogin()) activity.flashCheck(item) else activity.showLogin(false)
            QSTrackerClick(it).track("list_flash_buy")

        }
    }

}
