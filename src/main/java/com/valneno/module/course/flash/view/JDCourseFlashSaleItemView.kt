/*
 * Renders the flash-sale block of a course-college list. JDCourseFlashSaleItemView hides the whole
 * row unless the flash-sale data says a sale is on; otherwise it fills a vertical RecyclerView
 * with a FlashSaleItemAdapter over the sale's courses. The adapter binds each course's picture,
 * name, price and countdown, and switches a set of labels and buttons by the course's status. It
 * also wires taps that report ops_2004 clicks and open web pages. Taps hand control back to the
 * owning JDCourseCollegeFragment, which receives exposure reports, login prompts, purchase checks
 * and the isRefreshFlash flag.
 */
package com.valneno.module.course.flash.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.course.flash.model.JDCourseFlashData
import com.valneno.module.course.flash.model.JDCourseFlashSalePageData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.course.college.JDCourseCollegeFragment
import com.valneno.smileback.course.college.adapter.BaseItemView
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.common.track.JDTrackBuyClick
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.router.QSRouters
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDCourseFlashSaleItemView(view: View) : BaseItemView(view) {

    /**
     * TYPE reuses the layout resource id as the view type, so the row type and its layout are one
     * number.
     */
    companion object {
        const val LAYOUT_ID = R.layout.jd_course_flash_sale_type_view
        const val TYPE = LAYOUT_ID
    }

    /**
     * Holds the adapter made by the latest convert call. Each bind that shows a sale replaces it,
     * and it stays null until a sale has been shown.
     */
    var adapter: FlashSaleItemAdapter? = null

    override fun convert(context: Context, item: JDCourseCollegeItem) {
        // A row with no flashSaleData returns here without touching any view.
        val flashSale: JDCourseFlashData = item.flashSaleData ?: return
        val tvItemTitle: TextView = getView(R.id.tvItemTitle)
        val rvItems: RecyclerView = getView(R.id.recyclerViewFlash)
        tvItemTitle.text = item.title
        // The title is set but always hidden, so the block shows no heading.
        tvItemTitle.visibility = View.GONE
        // A null has_flash_sale counts as no sale and hides the row.
        if (flashSale.has_flash_sale == true) {
            itemView.visibility = View.VISIBLE
            rvItems.layoutManager = JDLinearLayoutManager.verticalInstance(context)
            // A fresh adapter and layout manager are built on every bind, carrying the sale's
            // is_only_one and flash_sale_url down to each course row.
            val flashAdapter = FlashSaleItemAdapter(
                fragment,
                flashSale.is_only_one,
                flashSale.flash_sale_url
            ).apply {
                bindToRecyclerView(rvItems)
            }
            adapter = flashAdapter
            flashAdapter.setNewData(item.flashSaleData?.courses)
        } else {
            itemView.visibility = View.GONE
        }
    }

    /**
     * Binds one course per row. isOnlyOne controls the "more" link, and flashSaleUrl is where that
     * link leads.
     */
    class FlashSaleItemAdapter(
        val fragment: JDCourseCollegeFragment,
        private val isOnlyOne: Boolean?,
        val flashSaleUrl: String?
    ) : BaseQuickAdapter<JDCourseFlashSalePageData, BaseViewHolder>(
        R.layout.jd_course_flash_type_list_item
    ) {
        override fun convert(helper: BaseViewHolder, item: JDCourseFlashSalePageData?) {
            // Null items are skipped, leaving the recycled row as it was.
            item ?: return
            // Reports the row to the fragment's exposure tracker with the adapter position and
            // course id before any content is bound.
            fragment.exposure.display(helper.itemView, "ops_2004", helper.adapterPosition, item.course_id, "course")
            val itemView = helper.itemView
            val imgFlashPic = itemView.findViewById<QMUIRadiusImageView2>(R.id.imgFlashPic)
            imgFlashPic.loadImage(item.index_image_url)
            helper.setText(R.id.textFlashTitle, item.course_name ?: "")
                .setText(R.id.textFlashItemPrice, "¥${FormatUtil.formatPrice(item.price)}")
            val timeDiffByStatus = item.time_diff_by_status
            // A null time_diff_by_status counts as 0, so the countdown is shown only for a
            // positive value. For example, 5000 shows it, while null, 0 or -1 hide it.
            if ((timeDiffByStatus ?: 0L) > 0L) {
                val timeFlash = itemView.findViewById<JDFlashTimeView>(R.id.timeFlash)
                timeFlash.visibility = View.VISIBLE
                val timeFlashNew = itemView.findViewById<JDFlashTimeView>(R.id.timeFlash)
                timeFlashNew.setTime(item.time_diff_by_status ?: 0L, 1, true)
            } else {
                val timeFlash = itemView.findViewById<JDFlashTimeView>(R.id.timeFlash)
                timeFlash.visibility = View.GONE
            }
            // Statuses 1 to 3 each set the same group of views with setGone, so a recycled row
            // does not keep those labels from an earlier status. They also force the row visible
            // again, since status 4 hides it. Statuses 1 and 3 show the stock as "剩余N件", while
            // status 2 shows it as "限量N件".
            when (item.status) {
                1 -> {
                    itemView.visibility = View.VISIBLE
                    helper.setGone(R.id.textFlashOpenStatus, true)
                        .setText(R.id.textFlashOpenStatus, mContext.getString(R.string.jd_course_flash_sale_status_finish))
                        .setGone(R.id.textFlashSellWell, true)
                        .setGone(R.id.textFlashFinish, false)
                        .setGone(R.id.imgOutOfStock, true)
                        .setGone(R.id.btFlashFinish, false)
                        .setText(R.id.textFlashLimit, "剩余${item.stock_count}件")
                    // Only status 1 attaches a listener to btFlashStart.
                    val btFlashStart = itemView.findViewById<QMUILinearLayout>(R.id.btFlashStart)
                    btFlashStart.onClick {
                        QSTrackerClick.trackAppOpsClick(
                            it,
                            "ops_2004",
                            item.course_id,
                            "course",
                            helper.adapterPosition
                        )
                        // Logged-in users go on to fragment.flashCheck with this adapter passed
                        // along, and everyone else gets the login prompt. The buy click is tracked
                        // either way.
                        if (JDUserHelper.get.isLogin) {
                            fragment.flashCheck(item, this@FlashSaleItemAdapter)
                        } else {
                            fragment.showLogin()
                        }
                        // A null max_price or price is tracked as 0.
                        JDTrackBuyClick.track(
                            fragment as ScreenAutoTracker,
                            item.id,
                            item.course_name,
                            "秒杀购买",
                            item.max_price?.toInt() ?: 0,
                            item.price?.toInt() ?: 0
                        )
                    }
                }
                2 -> {
                    itemView.visibility = View.VISIBLE
                    helper.setGone(R.id.textFlashOpenStatus, true)
                        .setText(R.id.textFlashOpenStatus, mContext.getString(R.string.jd_course_flash_sale_status_start))
                        .setGone(R.id.textFlashSellWell, true)
                        .setGone(R.id.textFlashFinish, false)
                        .setGone(R.id.imgOutOfStock, false)
                        .setGone(R.id.btFlashFinish, false)
                        .setText(R.id.textFlashLimit, "限量${item.stock_count}件")
                }
                3 -> {
                    itemView.visibility = View.VISIBLE
                    helper.setGone(R.id.textFlashOpenStatus, false)
                        .setGone(R.id.textFlashSellWell, false)
                        .setGone(R.id.textFlashFinish, true)
                        .setGone(R.id.imgOutOfStock, false)
                        .setGone(R.id.btFlashFinish, true)
                        .setText(R.id.textFlashLimit, "剩余${item.stock_count}件")
                }
                4 -> {
                    // Status 4 hides the row's view but keeps the item in the list, so it still
                    // holds an adapter position.
                    itemView.visibility = View.GONE
                }
            }
            // A tap on the whole item opens the course page through JDNetwork.getWebURL and marks
            // the fragment's isRefreshFlash.
            itemView.onClick {
                QSTrackerClick.trackAppOpsClick(
                    it,
                    "ops_2004",
                    item.course_id,
                    "course",
                    helper.adapterPosition
                )
                QSRouters.build(itemView.context).navigation(JDNetwork.getWebURL(item.course_url))
                fragment.isRefreshFlash = true
                // The advertising click uses layoutPosition, while the ops event above uses
                // adapterPosition.
                AppTrackHelper.track(fragment as ScreenAutoTracker)
                    .trackAdvertisingClick(item.course_id, item.course_name, "course_detail",
                        item.course_url, "限时秒杀",
                        32, helper.layoutPosition)
            }

            val textFlashMore = itemView.findViewById<AppCompatTextView>(R.id.textFlashMore)
            // Only isOnlyOne == true hides the "more" link; false or null shows it.
            textFlashMore.visibility = if (isOnlyOne == true) View.GONE else View.VISIBLE
            textFlashMore.onClick {
                QSTrackerClick.trackAppOpsClick(
                    it,
                    "ops_2004",
                    item.course_id,
                    "course",
                    helper.adapterPosition
                )
                // The "more" link opens the block-wide flashSaleUrl, which is the same for every
                // row, and also sets isRefreshFlash.
                QSRouters.build(mContext).navigation(JDNetwork.getWebURL(flashSaleUrl))
                fragment.isRefreshFlash = true
                JDTrackButtonClick.track(
                    fragment as ScreenAutoTracker,
                    "更多秒杀"
                )
            }
        }
    }
}
