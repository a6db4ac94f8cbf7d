/*
 * Bottom sheet dialog for choosing a store and a time interval. A ViewPager shows one page per
 * store, and a tab strip sits above it when there is more than one store. Pages load through
 * judgeLoad: the default page loads after a post, each selected page loads, and a page being
 * dragged in loads ahead of time. Interval picks inside a page and page switches both refresh the
 * confirm button. Confirm hands the current store and its selected interval to onConfirm, then
 * dismisses the sheet.
 */
package com.valneno.module.consult.forest.center.welcome.time

import android.content.Context
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.forest.JDForestCenterTrackHelper
import com.valneno.module.consult.forest.center.bean.JDForestStoreInfo
import com.valneno.module.consult.forest.center.bean.JDForestTimeDayInterval
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBehavior
import kotlinx.android.synthetic.main.consult_view_forest_cm_time_selector.*
import kotlin.math.max

/**
 * Receives the store of the current page and the interval picked on that page.
 */
typealias OnConfirmClickListener = (store: JDForestStoreInfo, interval: JDForestTimeDayInterval) -> Unit

class JDForestCMStoreTimeSelector(
    internal val mContext: Context,
    private val progressId: String?,
    internal val stores: List<JDForestStoreInfo>?,
    private val defaultStore: JDForestStoreInfo?,
    private val defaultInterval: JDForestTimeDayInterval?,
    internal val trackHelper: JDForestCenterTrackHelper,
    internal val onConfirm: OnConfirmClickListener
) : JDBaseBottomSheetDialog(mContext) {

    /**
     * The pager, the drag check and the confirm button all share this adapter and look up the page
     * at vpStoreTimes.currentItem.
     */
    internal val pageAdapter = JDForestCMTimeSelectPageAdapter(progressId, stores, defaultInterval)
    /**
     * Element 1 is compared with the touch's raw screen y; once a page returns a location, it is
     * kept.
     */
    private var listLocation: IntArray? = null

    init {
        addContentView(R.layout.consult_view_forest_cm_time_selector, 0.9f)

        // The tabs and divider show only for two or more stores; a null list counts as zero.
        if ((stores?.size ?: 0) > 1) {
            tabSegmentStore.visibility = View.VISIBLE
            tabBottomDivider.visibility = View.VISIBLE
        } else {
            tabSegmentStore.visibility = View.GONE
            tabBottomDivider.visibility = View.GONE
        }

        vpStoreTimes.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var state = ViewPager.SCROLL_STATE_IDLE
            // This holds the last position preloaded during a drag, so the many onPageScrolled
            // calls per drag trigger judgeLoad once per position.
            private var prePageScrolledPosition = -1
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Preload the page that is being dragged into view
                if (state == ViewPager.SCROLL_STATE_DRAGGING && positionOffset > 0 &&
                    position != prePageScrolledPosition) {
                    // On page 2, dragging toward page 3 reports position 2 and loads page 3;
                    // dragging toward page 1 reports position 1 and loads page 1.
                    if (position == vpStoreTimes.currentItem) {
                        pageAdapter.getItem(position + 1)?.judgeLoad()
                    } else {
                        pageAdapter.getItem(position)?.judgeLoad()
                    }
                    prePageScrolledPosition = position
                }
            }

            override fun onPageSelected(position: Int) {
                // The reset lets the next drag preload again. Loading and the button refresh
                // happen here for every selected page, whatever the scroll state.
                prePageScrolledPosition = -1
                pageAdapter.getItem(position)?.judgeLoad()
                judgeConfirmBtnStatus()
                // The switch is tracked twice, once by context and once with the selected page's
                // item.
                trackHelper.trackButtonClickByContext(mContext, "切换门店")
                trackHelper.selfTrackClick(pageAdapter.getItem(position), "切换门店")
            }

            override fun onPageScrollStateChanged(pageState: Int) {
                state = pageState
            }
        })

        // Dragging the sheet down is only allowed above the time interval list
        behavior?.setDownDragDecisionMaker(object: QMUIBottomSheetBehavior.DownDragDecisionMaker {
            override fun canDrag(
                coordinatorLayout: CoordinatorLayout,
                child: View,
                event: MotionEvent
            ): Boolean {
                // While no page has returned a location, the lookup is retried on each touch.
                if (listLocation == null) {
                    listLocation = pageAdapter.getItem(vpStoreTimes.currentItem)?.getTimeIntervalLocation()
                }
                if (listLocation != null) {
                    // A touch at or above the list's top lets the sheet drag down; a touch below
                    // it is left to the list, and with no location dragging is allowed.
                    return event.rawY <= (listLocation?.get(1) ?: Integer.MAX_VALUE)
                }
                return true
            }
        })

        // Each interval pick inside a page re-evaluates the button.
        this.pageAdapter.onSelectChange = {
            judgeConfirmBtnStatus()
        }
        vpStoreTimes.adapter = pageAdapter
        // Passing a fixed color makes the 16dp by 2dp indicator ignore tab colors and skin
        // changes.
        tabSegmentStore.setIndicator(
            JDForestCMStoreTabIndicator(
                16.dp2px().toFloat(),
                2.dp2px().toFloat(),
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consult_forest_select_store_tab_selected
                )
            )
        )
        tabSegmentStore.updateParentTabBuilder {
            it.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consult_forest_select_store_tab_normal
                ), ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consult_forest_select_store_tab_selected
                )
            )
            it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
        }
        // indexOf returns -1 for a store not in the list, and max clamps that to 0; a null list
        // also gives 0, while a default equal to the third store gives 2.
        val defaultIndex = if (defaultStore != null) max(stores?.indexOf(defaultStore) ?: 0, 0) else 0
        vpStoreTimes.currentItem = defaultIndex
        // This runs in a later message-loop pass, after init returns, so the first load and the
        // tab binding happen once the pager has its adapter and current item.
        vpStoreTimes.post {
            pageAdapter.getItem(defaultIndex)?.judgeLoad()
            tabSegmentStore.setupWithViewPager(vpStoreTimes)
        }


        // Nothing happens unless both a store and an interval exist; on success the callback runs
        // before dismiss and tracking.
        val confirmBtnSingleClick: (View) -> Unit = {
            val store = stores?.get(vpStoreTimes.currentItem)
            val interval = pageAdapter.getItem(vpStoreTimes.currentItem)?.getSelectInterval()
            if (store != null && interval != null) {
                onConfirm(store, interval)
                this.dismiss()
                trackHelper.trackButtonClickByContext(mContext, "确认时间地点")
                trackHelper.selfTrackClick(it, "确认时间地点")
            }
        }
        btnConfirm.onClick { confirmBtnSingleClick(it) }
    }

    /**
     * The enabled state and one of two color pairs depend only on whether the current page has a
     * selected interval.
     */
    private fun judgeConfirmBtnStatus() {
        val interval = pageAdapter.getItem(vpStoreTimes.currentItem)?.getSelectInterval()
        if (interval == null) {
            btnConfirm.isEnabled = false
            btnConfirm.setBackgroundColor(ContextCompat.getColor(context,
                R.color.jd_skin_consult_forest_select_store_btn_bg))
            btnConfirm.setTextColor(ContextCompat.getColor(context,
                R.color.jd_skin_consult_forest_select_store_btn_text))
        } else {
            btnConfirm.isEnabled = true
            btnConfirm.setBackgroundColor(ContextCompat.getColor(context,
                R.color.jd_skin_consult_forest_select_time_btn_bg))
            btnConfirm.setTextColor(ContextCompat.getColor(context,
                R.color.jd_skin_consult_forest_select_time_btn_text))
        }
    }
}
