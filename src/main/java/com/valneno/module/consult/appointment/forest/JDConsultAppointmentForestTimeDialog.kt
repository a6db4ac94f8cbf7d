/*
 * Shows a bottom sheet where the user picks a store and a time slot, then hands that pair to the
 * caller's listener. Each store is one ViewPager2 page backed by a time fragment, with store tabs
 * above when there is more than one store. The adapter caches one fragment per position, so the
 * dialog can read the current page's store and selection at any time. Pages report selection
 * changes back through a callback that re-styles the confirm button. Callers go through show,
 * which wraps the dialog in a DialogFragment so the pages can be child fragments.
 */
package com.valneno.module.consult.appointment.forest

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.appointment.forest.JDConsultAppointmentForestStoreData.Store
import com.valneno.module.consult.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDayInterval
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.databinding.JdConsultAppointmentDialogForestTimeBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDConsultAppointmentForestTimeDialog private constructor(
    fragment: Fragment,
    context: Context,
    progressId: String?,
    stores: List<Store>?,
    defaultStore: Store?,
    defaultTime: JDIntakeTimeDayInterval?,
    listener: (Store, JDIntakeTimeDayInterval) -> Unit
) : JDBaseBottomSheetDialog(context) {
    private val binding = JdConsultAppointmentDialogForestTimeBinding.inflate(layoutInflater)
    private lateinit var adapter: PagerAdapter

    init {
        addContentView(binding.root, 0.9f)
        useContextSkinManager()
        // With zero or one store there is nothing to switch between, so the tabs and their divider
        // stay hidden.
        if (stores.isNullOrEmpty() || stores.size <= 1) {
            binding.tabSegmentStore.isVisible = false
            binding.tabBottomDivider.isVisible = false
        } else {
            binding.tabSegmentStore.isVisible = true
            binding.tabBottomDivider.isVisible = true
            binding.tabSegmentStore.setIndicator(JDUserFollowIndicator(16.dp2px(), 2.dp2px()))
            binding.tabSegmentStore.updateParentTabBuilder { builder ->
                builder.setColor(
                    ContextCompat.getColor(context, R.color.jd_skin_text_title_light),
                    ContextCompat.getColor(context, R.color.jd_skin_text_text_light)
                )
                builder.setColorAttr(com.open.qskit.R.attr.qs_skin_text_des, com.open.qskit.R.attr.qs_skin_text_title)
                builder.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
            }
            stores.forEach { item ->
                binding.tabSegmentStore.addTab(
                    binding.tabSegmentStore.tabBuilder()
                        .setText(item.storeNameAlias ?: item.storeName)
                        .build(context)
                )
            }
            binding.tabSegmentStore.setupWithViewPager(binding.pagerView)
        }
        // Confirming needs both a store and a selected slot on the visible page; otherwise the tap
        // does nothing. The dialog is dismissed before the listener runs.
        binding.confirmView.onClick {
            (binding.pagerView.currentItem)
                .let(adapter::getFragment)
                .let { fragment ->
                    val store = fragment.store ?: return@let null
                    val time = fragment.selectData ?: return@let null
                    dismiss()
                    listener.invoke(store, time)
                }
        }
        // Switching pages changes which fragment's selection counts, so the button state is
        // recomputed here.
        binding.pagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                QSTrackerSensorsClick.trackButtonClick(binding.tabSegmentStore, "切换门店")
                QSTrackerClick.track(binding.tabSegmentStore, "select_store")
                onChangedButton()
            }
        })
        // The fragment passed in becomes the adapter's host, so pages live in its child fragment
        // manager.
        adapter = PagerAdapter(fragment, progressId, stores) { onChangedButton() }
        binding.pagerView.adapter = adapter
        // Preselect the default store's page; skipped when it is not in the list
        (stores?.indexOfFirst { it.storeId == defaultStore?.storeId } ?: 0).takeIf { it >= 0 }?.let { index ->
            adapter.getFragment(index).defaultTime = defaultTime
            binding.pagerView.setCurrentItem(index, false)
        }
        onChangedButton()
    }

    private fun onChangedButton() {
        // Only re-styles while the dialog is on screen.
        if (!isShowing) return
        val selectData = adapter.getFragment(binding.pagerView.currentItem).selectData
        // The button is enabled exactly when the current page has a selection.
        val isEnabled = selectData?.let { true } ?: false
        binding.confirmView.isEnabled = isEnabled
        if (isEnabled) {
            binding.confirmView.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
            binding.confirmView.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
        } else {
            binding.confirmView.setSkinTextColor(0xFFC8C9CC, 0xFF5F616B)
            binding.confirmView.setSkinBackgroundColor(0xFFEBEBEB, 0xFF393D4E)
        }
    }

    private class PagerAdapter(fragment: Fragment, private val progressId: String?, private val stores: List<Store>?, private val listener: () -> Unit) : FragmentStateAdapter(fragment) {
        /**
         * Caches pages by position so createFragment and the dialog's lookups share one instance
         * per page.
         */
        private val map = mutableMapOf<Int, JDConsultAppointmentForestTimeFragment>()
        override fun getItemCount(): Int = stores?.size ?: 0
        override fun createFragment(position: Int): Fragment = getFragment(position)
        fun getFragment(position: Int): JDConsultAppointmentForestTimeFragment {
            return map.getOrPut(position, {
                JDConsultAppointmentForestTimeFragment().apply {
                    changedListener = listener
                    progressId = this@PagerAdapter.progressId
                    // A null store list leaves the page's store null, which blocks confirm for
                    // that page.
                    store = stores?.get(position)
                }
            })
        }
    }

    /**
     * Hosts the dialog so that pages are child fragments of this DialogFragment. The defaults give
     * it the no-argument constructor the system re-creates it with (rotation, process restore);
     * such a copy has lost its stores and listener, so it closes.
     */
    class WrapDialog(
        private val progressId: String? = null,
        private val stores: List<Store>? = null,
        private val defaultStore: Store? = null,
        private val defaultTime: JDIntakeTimeDayInterval? = null,
        private val listener: (Store, JDIntakeTimeDayInterval) -> Unit = { _, _ -> }
    ) : DialogFragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A restored copy has lost its stores and listener, so it closes at once.
            if (savedInstanceState != null) dismiss()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = JDConsultAppointmentForestTimeDialog(this, requireContext(), progressId, stores, defaultStore, defaultTime, listener)
    }

    companion object {
        fun show(fragment: Fragment, progressId: String?, stores: List<Store>?, defaultStore: Store?, defaultTime: JDIntakeTimeDayInterval?, listener: (Store, JDIntakeTimeDayInterval) -> Unit) {
            // showNow commits right away, so the dialog exists when this returns.
            WrapDialog(progressId, stores, defaultStore, defaultTime, listener).showNow(fragment.childFragmentManager, "TimeDialog")
        }
    }
}
