/*
 * Renders one row of the course main page as a horizontal list of flash-sale course cards. The
 * outer item view takes flash data from a CourseUniContentVo, creates or reuses an ItemAdapter on
 * its inner RecyclerView, and gives that adapter both the whole flash data and its course list.
 * Each card bind reports exposure to the fragment, fills in prices and a countdown, and switches
 * its widgets by the item's status. It also wires click handlers that track the click and then
 * either go through the fragment or open a web page, setting fragment.isRefreshFlash. refreshUI
 * re-binds every card, which recomputes the countdowns from the current time.
 */
package com.valneno.module.course.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.JDCourseMainFragment
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.course.main.model.JDCourseFlashData
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackBuyClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCourseMainItemFlashCourseBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDCourseMainFlashItemView(view: View) : BaseItemView(view) {

    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.jd_course_main_item_flash
        /**
         * The layout resource id doubles as the view type, so this row type stays unique as long
         * as layouts differ.
         */
        @JvmField
        val TYPE = LAYOUT_ID
    }

    override fun convert(context: Context, item: CourseUniContentVo) {
        // Rows whose content has no flash data return here without touching the inner list.
        val flashData = item.getCourseFlashData() ?: return

        val recyclerView = getView<RecyclerView>(R.id.recyclerView)
        // The adapter is created once per inner RecyclerView, using this view's fragment, and is
        // reused on later binds.
        var adapter = recyclerView.adapter as ItemAdapter?
        if (adapter == null) {
            adapter = ItemAdapter(fragment)
            adapter.bindToRecyclerView(recyclerView)
        }

        // flashData is assigned before setNewData because card binding reads it for the "more"
        // link visibility and URL.
        adapter.flashData = flashData
        adapter.setNewData(flashData.courses)

    }

    /**
     * notifyDataSetChanged re-runs ItemAdapter.convert for every card, so each countdown is
     * recomputed against System.currentTimeMillis(). It does nothing if convert never attached an
     * adapter.
     */
    fun refreshUI() {
        val recyclerView = getView<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter?.notifyDataSetChanged()
    }

    class ItemAdapter(val fragment: JDCourseMainFragment) : BaseQuickAdapter<JDCourseFlashData.JDCourseFlashSalePageData, BaseViewHolder>(R.layout.jd_course_main_item_flash_course) {

        /**
         * This is set by the outer convert. While it is null, the "more" link stays hidden and its
         * click navigates with a null URL.
         */
        var flashData: JDCourseFlashData? = null

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: JDCourseFlashData.JDCourseFlashSalePageData?) {

            item ?: return

            val position = helper.adapterPosition
            // Both exposure reports fire on every bind, including rebinds from refreshUI, and pass
            // the adapter position read at bind time.
            fragment.sensorExposure.exposure(helper.itemView, "秒杀", item.course_name, item.course_id)
            fragment.exposure.display(helper.itemView, "ops_2004", position, item.course_id, "course")
            val binding = helper.itemView.findBinding<JdCourseMainItemFlashCourseBinding>()
            binding.root.context.run {
                binding.imgFlashPic.loadImage(item.index_image_url)
                binding.textFlashTitle.text = item.course_name
                binding.priceView.text = "¥${FormatUtil.formatPrice(item.price)}"
                // show_mark_price is nullable, and only an explicit true shows the struck-through
                // original price.
                if (item.show_mark_price == true) {
                    binding.originPriceView.visibility = View.VISIBLE
                    // The strike flag is OR-ed into the existing paint flags so that other flags
                    // are kept.
                    binding.originPriceView.paintFlags =
                        binding.originPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.originPriceView.text = "¥${FormatUtil.formatPrice(item.max_price)}"
                } else {
                    binding.originPriceView.visibility = View.GONE
                }

                binding.textFlashMore.visibility =
                    if (flashData?.is_only_one == false) View.VISIBLE else View.GONE
                // For example, an end time 10,000 ms after now gives timeDiff 10000, so the
                // countdown starts from 10000 ms. An end time in the past hides it. Statuses 1 to
                // 3 below set timeFlash visibility again.
                val timeDiff = item.localFlashEndTime - System.currentTimeMillis()
                if (timeDiff > 0) {
                    binding.timeFlash.visibility = View.VISIBLE
                    binding.timeFlash.setTime(timeDiff)
                } else {
                    binding.timeFlash.visibility = View.GONE
                }

                // Status 4 hides the whole card. Values outside 1 to 4 leave card visibility and
                // these widgets as they were. Statuses 1 and 3 label stock as "剩余", and status 2
                // labels it as "限量".
                when (item.status) {
                    1 -> {
                        binding.root.visibility = View.VISIBLE
                        helper
                            .setGone(R.id.textFlashOpenStatus, true)
                            .setText(
                                R.id.textFlashOpenStatus,
                                getString(R.string.jd_course_flash_sale_status_finish)
                            )
                            .setGone(R.id.timeFlash, true)
                            .setGone(R.id.textFlashFinish, false)
                            .setGone(R.id.btFlashStart, true)
                            .setGone(R.id.btFlashFinish, false)
                            .setText(R.id.textFlashLimit, "剩余${item.stock_count}件")

                        // Only status 1 attaches a purchase handler to btFlashStart.
                        binding.btFlashStart.onClick {
                            QSTrackerClick.trackAppOpsClick(
                                it,
                                "ops_2004",
                                item.course_id,
                                "course",
                                helper.adapterPosition
                            )

                            // A logged-in user goes through fragment.flashCheck with this adapter.
                            // Otherwise the fragment shows login. The buy tracking below runs in
                            // both cases.
                            if (JDUserHelper.get.isLogin()) {
                                fragment.flashCheck(item, this@ItemAdapter)
                            } else {
                                fragment.showLogin()
                            }
                            // The cast throws unless the fragment implements ScreenAutoTracker.
                            // Prices pass through toInt, so 9.9 is sent as 9.
                            JDTrackBuyClick.track((fragment as ScreenAutoTracker),
                                item.id,
                                item.course_name,
                                "秒杀购买",
                                item.max_price.toInt(),
                                item.price.toInt()
                            )
                        }
                    }
                    2 -> {
                        binding.root.visibility = View.VISIBLE
                        helper
                            .setGone(R.id.textFlashOpenStatus, true)
                            .setText(
                                R.id.textFlashOpenStatus,
                                getString(R.string.jd_course_flash_sale_status_start)
                            )
                            .setGone(R.id.timeFlash, true)
                            .setGone(R.id.textFlashFinish, false)
                            .setGone(R.id.btFlashStart, false)
                            .setGone(R.id.btFlashFinish, false)
                            .setText(R.id.textFlashLimit, "限量${item.stock_count}件")
                    }
                    3 -> {
                        binding.root.visibility = View.VISIBLE
                        helper
                            .setGone(R.id.textFlashOpenStatus, false)
                            .setGone(R.id.timeFlash, false)
                            .setGone(R.id.textFlashFinish, true)
                            .setGone(R.id.btFlashStart, false)
                            .setGone(R.id.btFlashFinish, true)
                            .setText(R.id.textFlashLimit, "剩余${item.stock_count}件")
                    }
                    4 -> {
                        binding.root.visibility = View.GONE
                    }
                }

                binding.root.onClick {
                    QSTrackerSensorsClick.trackButtonClick(it,"秒杀卡片"){
                        put("location_name",item.course_name)
                        put("location_number",item.course_id)
                    }
                    // helper.adapterPosition is read when the click happens, not when the card is
                    // bound.
                    QSTrackerClick.trackAppOpsClick(
                        it,
                        "ops_2004",
                        item.course_id,
                        "course",
                        helper.adapterPosition
                    )
                    // The course URL is resolved through JDNetwork.getWebURL before routing.
                    QSRouters.build(context)
                        .navigation(JDNetwork.getWebURL(item.course_url))
                    // The flag is set after navigation starts, so the fragment can tell that a
                    // flash card was opened.
                    fragment.isRefreshFlash = true
                }
                binding.textFlashMore.onClick {
                    QSTrackerSensorsClick.trackButtonClick(it,"全部秒杀")
                    QSTrackerClick.trackAppOpsClick(
                        it,
                        "ops_2004",
                        item.course_id,
                        "course",
                        helper.adapterPosition
                    )
                    QSRouters.build(context)
                        .navigation(flashData?.flash_sale_url)
                    fragment.isRefreshFlash = true
                }


            }
        }
    }

}
