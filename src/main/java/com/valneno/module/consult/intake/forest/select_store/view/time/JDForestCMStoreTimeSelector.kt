/*
 * A bottom sheet lets the user pick a store and then a time interval on that store's page; each
 * store is one ViewPager page, and the tab strip shows only when there is more than one store.
 * Pages are asked to load through judgeLoad when the dialog opens, when a drag starts toward a
 * neighbour page, and when a page is selected while idle. judgeConfirmBtnStatus keeps the confirm
 * button in step with the current page's selection, running on page change and on the adapter's
 * onSelectChange. The onInit flag keeps the opening page setup from being tracked as a store
 * switch.
 */
package com.valneno.module.consult.intake.forest.select_store.view.time

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestStoreListData
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestTimeDayInterval
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewForestCmTimeSelectorBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.kotlin.skin

class JDForestCMStoreTimeSelector(
    private val mContext: Context,
    private val progressId: String?,
    private val stores: List<JDForestStoreListData.Store>?,
    private val defaultStore: JDForestStoreListData.Store?,
    private val defaultInterval: JDForestTimeDayInterval?,
    private val trackHelper: JDConsultTrackHelper,
    private val onConfirm: (btnConfirm: View, store: JDForestStoreListData.Store,interval: JDForestTimeDayInterval) -> Unit,
) : JDBaseBottomSheetDialog(mContext) {

    private val pageAdapter: JDForestCMTimeSelectPageAdapter
    private val binding: ConsultViewForestCmTimeSelectorBinding

    /**
     * Filled on the first down-drag decision from whichever page is current at that moment, and
     * never cleared afterwards.
     */
    private var listLocation: IntArray? = null

    /**
     * Set to true when the binding is inflated and reset 500 ms after the posted setup; while it
     * is true, onPageSelected skips the switch-store tracking.
     */
    private var onInit = false

    /**
     * The button is disabled when the current page has no selected interval, and also when getItem
     * returns null for it.
     */
    private fun judgeConfirmBtnStatus() {
        if (pageAdapter.getItem(binding.vpStoreTimes.currentItem)?.getSelectInterval() == null) {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_consult_btn_disable_bg_light
                )
            )
            binding.btnConfirm.setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_consult_btn_disable_text_light
                )
            )

            // Registers the skin attributes alongside the fixed light colors set just above, so
            // the skin manager can recolor the button.
            binding.btnConfirm.skin {
                background(R.attr.jd_skin_consult_btn_disable_bg)
                textColor(R.attr.jd_skin_consult_btn_disable_text)
            }
        } else {
            binding.btnConfirm.isEnabled = true
            binding.btnConfirm.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_consult_btn_enable_bg_light
                )
            )
            binding.btnConfirm.setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_consult_btn_enable_text_light
                )
            )

            binding.btnConfirm.skin {
                background(R.attr.jd_skin_consult_btn_enable_bg)
                textColor(R.attr.jd_skin_consult_btn_enable_text)
            }
        }
    }

    init {
        pageAdapter = JDForestCMTimeSelectPageAdapter(progressId, stores, defaultInterval)

        binding = ConsultViewForestCmTimeSelectorBinding.inflate(LayoutInflater.from(context)).also {
            onInit = true
        }

        addContentView(binding.root, 0.9f)

        //如果门店数量不大于1，那么隐藏掉门店区域
        if ((stores?.size ?: 0) > 1) {
            binding.tabSegmentStore.visibility = View.VISIBLE
            binding.tabBottomDivider.visibility = View.VISIBLE
        } else {
            binding.tabSegmentStore.visibility = View.GONE
            binding.tabBottomDivider.visibility = View.GONE
        }

        binding.vpStoreTimes.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The last position that triggered a preload during the current drag, which stops one
            // drag from calling judgeLoad over and over.
            private var prePageScrolledPosition = -1
            private var state = ViewPager.SCROLL_STATE_IDLE
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Runs once per position while the user drags. If position equals currentItem,
                    // the user is dragging toward the next page, so that page loads. Otherwise the
                    // previous page is coming into view. Example: with currentItem 2, a leftward
                    // drag gives position 2, so page 3 loads; a rightward drag gives position 1,
                    // so page 1 loads.
                    if (positionOffset > 0 && position != prePageScrolledPosition) {
                        //判断是否需要触发刷新数据
                        if (position == binding.vpStoreTimes.currentItem) {
                            pageAdapter.getItem(position + 1)?.judgeLoad()
                        } else {
                            pageAdapter.getItem(position)?.judgeLoad()
                        }
                        prePageScrolledPosition = position
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // Reset so the next drag on the new page can preload again.
                prePageScrolledPosition = -1
                // The load runs here only when idle, meaning a tab click or code selected the
                // page. Pages reached by dragging were already loaded from onPageScrolled.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    pageAdapter.getItem(position)?.judgeLoad()
                }
                judgeConfirmBtnStatus()

                // Skipped during startup, so setting currentItem to the default store is not
                // recorded as a user switching stores.
                if (!onInit) {
                    trackHelper.trackButtonClick("切换门店")
                    val current = pageAdapter.getItem(position)
                    if (current != null) {
                        trackHelper.trackSelfActionClick(
                            current,
                            "切换门店",
                            current.getStoreId(),
                            "change_store"
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(s: Int) {
                this.state = s
            }
        })


        // The sheet may be dragged down only when the touch's rawY is at or above the second
        // element of the current page's interval-list location. Touches lower than that stay with
        // the list. If no location is available, dragging is always allowed.
        behavior?.setDownDragDecisionMaker { _, _, event ->
            if (listLocation == null) {
                listLocation = pageAdapter.getItem(binding.vpStoreTimes.currentItem)?.getTimeIntervalLocation()
            }

            listLocation?.let {
                if (event.rawY > it[1]) {
                    //dialog 不能下移
                    return@setDownDragDecisionMaker false
                }
            }

            //dialog 可以下移
            true
        }

        pageAdapter.onSelectChange = {
            judgeConfirmBtnStatus()
        }

        binding.vpStoreTimes.adapter = pageAdapter

        binding.tabSegmentStore.setIndicator(
            JDForestCMStoreTabIndicator(dp2px(16).toFloat(), dp2px(2).toFloat())
        )

        binding.tabSegmentStore.updateParentTabBuilder {
            it.setColor(
                ContextCompat.getColor(context, R.color.jd_skin_consult_center_text9_light),
                ContextCompat.getColor(context, R.color.jd_skin_consult_center_text1_light)
            )
            it.setColorAttr(
                R.attr.jd_skin_consult_center_text9,
                R.attr.jd_skin_consult_center_text1
            )
            it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
        }


        // indexOf returns -1 when defaultStore is not in the list, and max clamps that to page 0.
        // A null stores list also gives 0.
        var currentStore = 0
        if (defaultStore != null) {
            currentStore = Math.max(stores?.indexOf(defaultStore) ?: 0, 0)
        }
        binding.vpStoreTimes.currentItem = currentStore

        val index = currentStore
        // Posted so it runs after the current init work. The opening page is loaded here because
        // an initial page reached without a drag may not pass the idle check in onPageSelected.
        binding.vpStoreTimes.post {
            pageAdapter.getItem(index)?.judgeLoad()
            binding.tabSegmentStore.setupWithViewPager(binding.vpStoreTimes)
            // The 500 ms delay lets selection callbacks from the tab setup finish before tracking
            // is switched on.
            binding.vpStoreTimes.postDelayed({
                onInit = false
            }, 500)
        }

        binding.btnConfirm.onClick {
            // Relies on the pages following the stores list order. If either the store or the
            // interval is null, nothing is called and the dialog stays open.
            val store = stores?.get(binding.vpStoreTimes.currentItem)
            val interval = pageAdapter.getItem(binding.vpStoreTimes.currentItem)?.getSelectInterval()

            if (store != null && interval != null) {
                onConfirm(it, store, interval)

                dismiss()
            }
        }

        useContextSkinManager()
    }


}
