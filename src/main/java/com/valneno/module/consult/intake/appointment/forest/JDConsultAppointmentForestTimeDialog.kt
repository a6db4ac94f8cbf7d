/*
 * Presents a bottom sheet where the user picks a store and then a time slot, and hands both back
 * through a callback. The companion's show wraps the sheet in WrapDialog, whose onCreateDialog
 * builds it. The sheet puts one JDConsultAppointmentForestTimeFragment per store into a
 * ViewPager2, with store tabs only when there are several stores. Each page reports selection
 * changes through the adapter's listener, which re-evaluates the confirm button. Confirming reads
 * the current page's store and selection, dismisses the sheet and calls the listener.
 */
package com.valneno.module.consult.intake.appointment.forest

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDayInterval
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.databinding.JdConsultAppointmentDialogForestTimeBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

/**
 * Private, so instances come only from WrapDialog.onCreateDialog, which passes itself as f so the
 * page fragments live under that DialogFragment.
 */
class JDConsultAppointmentForestTimeDialog private constructor(
    f: Fragment,
    context: Context,
    progressId: String?,
    target: JDConsultAppointmentForestObjectData.Target?,
    stores: List<JDConsultAppointmentForestStoreData.Store>?,
    defaultStore: JDConsultAppointmentForestStoreData.Store?,
    defaultTime: JDIntakeTimeDayInterval?,
    listener: (JDConsultAppointmentForestStoreData.Store, JDIntakeTimeDayInterval) -> Unit
) : JDBaseBottomSheetDialog(context) {

    /**
     * Inflated with the dialog's own inflater during construction, so every view exists before
     * init wires it.
     */
    private val binding = JdConsultAppointmentDialogForestTimeBinding.inflate(layoutInflater)

    /**
     * Assigned late in init; the click lambda registered before that assignment reads it only when
     * it fires.
     */
    private lateinit var adapter: PagerAdapter

    companion object {
        fun show(
            fragment: Fragment,
            progressId: String?,
            target: JDConsultAppointmentForestObjectData.Target?,
            stores: List<JDConsultAppointmentForestStoreData.Store>?,
            defaultStore: JDConsultAppointmentForestStoreData.Store?,
            defaultTime: JDIntakeTimeDayInterval?,
            listener: (JDConsultAppointmentForestStoreData.Store, JDIntakeTimeDayInterval) -> Unit
        ) {
            // showNow commits synchronously into the caller's child fragment manager under the tag
            // TimeDialog, tying the sheet to that fragment's lifecycle.
            WrapDialog(progressId, target, stores, defaultStore, defaultTime, listener)
                .showNow(fragment.childFragmentManager, "TimeDialog")
        }
    }

    init {
        addContentView(binding.root, 0.9f)
        useContextSkinManager()
        // Tabs and divider show only for two or more stores; a null list or a single store hides
        // both, since one page needs no switching.
        if ((stores?.size ?: 0) > 1) {
            binding.tabSegmentStore.visibility = View.VISIBLE
            binding.tabBottomDivider.visibility = View.VISIBLE
            val indicator = JDUserFollowIndicator(16.dp2px().toFloat(), 2.dp2px().toFloat())
            binding.tabSegmentStore.setIndicator(indicator)
            binding.tabSegmentStore.updateParentTabBuilder { builder ->
                builder.setColor(
                    ContextCompat.getColor(context, com.valneno.smileback.R.color.jd_skin_text_title_light),
                    ContextCompat.getColor(context, com.valneno.smileback.R.color.jd_skin_text_text_light)
                )
                builder.setColorAttr(com.open.qskit.R.attr.qs_skin_text_des, com.open.qskit.R.attr.qs_skin_text_title)
                builder.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
            }
            // One tab per store in list order, labelled by the alias when non-null and otherwise
            // by the store name; the pager positions follow the same order, so tab i maps to page
            // i.
            stores?.forEach {
                binding.tabSegmentStore.addTab(
                    binding.tabSegmentStore.tabBuilder().setText(it.storeNameAlias ?: it.storeName)
                        .build(context)
                )
            }
            binding.tabSegmentStore.setupWithViewPager(binding.pagerView)
        } else {
            binding.tabSegmentStore.visibility = View.GONE
            binding.tabBottomDivider.visibility = View.GONE
        }
        // Confirm does nothing unless the visible page has both a store and a selection; on
        // success the sheet is dismissed before the listener runs.
        binding.confirmView.onClick {
            val fragment = adapter.getFragment(binding.pagerView.currentItem)
            val store = fragment.store ?: return@onClick
            val select = fragment.getSelectData() ?: return@onClick
            dismiss()
            listener.invoke(store, select)
        }
        // Each page switch is tracked and then re-checks the confirm button against the newly
        // visible page's selection.
        binding.pagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                QSTrackerSensorsClick.trackButtonClick(binding.tabSegmentStore, "切换门店")
                QSTrackerClick.track(binding.tabSegmentStore, "select_store")
                onChangedButton()
            }
        })
        // Page fragments call back here whenever their selection changes, so the button follows
        // the current selection.
        adapter = PagerAdapter(f, target, progressId, stores) {
            onChangedButton()
        }
        binding.pagerView.adapter = adapter
        // Finds the page for the default store: with stores [A, B, C] and defaultStore B, index is
        // 1. No match gives -1, so the pager stays on page 0 with no preset time; a null list
        // gives 0.
        val index: Int = stores?.indexOfFirst {
            return@indexOfFirst it.storeId == defaultStore?.storeId
        } ?: 0
        if (index >= 0) {
            // The fragment is cached before the pager requests it, so the pager receives this same
            // instance with defaultTime already set.
            adapter.getFragment(index).defaultTime = defaultTime
            binding.pagerView.setCurrentItem(index, false)
        }
        onChangedButton()
    }

    /**
     * Returns early until the dialog is showing, then enables the button only when the current
     * page reports a selection, and applies one of two text and background colour pairs to match.
     */
    private fun onChangedButton() {
        if (!isShowing) return
        val flag = adapter.getFragment(binding.pagerView.currentItem).getSelectData() != null
        binding.confirmView.isEnabled = flag
        if (flag) {
            binding.confirmView.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
            binding.confirmView.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
        } else {
            binding.confirmView.setSkinTextColor(0xFFC8C9CC, 0xFF5F616B)
            binding.confirmView.setSkinBackgroundColor(0xFFEBEBEB, 0xFF393D4E)
        }
    }

    /**
     * Builds one time fragment per store and keeps them cached, so the dialog can reach the live
     * page for any position.
     */
    private class PagerAdapter(
        f: Fragment,
        private val target: JDConsultAppointmentForestObjectData.Target?,
        private val progressId: String?,
        private val stores: List<JDConsultAppointmentForestStoreData.Store>?,
        private val listener: () -> Unit
    ) : FragmentStateAdapter(f) {

        override fun getItemCount(): Int {
            return stores?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            return getFragment(position)
        }

        /**
         * getOrPut makes createFragment and the dialog's own lookups share one instance per
         * position, with the listener, progressId, store and target set before the pager attaches
         * it.
         */
        fun getFragment(position: Int): JDConsultAppointmentForestTimeFragment {
            return map.getOrPut(position) {
                JDConsultAppointmentForestTimeFragment().also {
                    it.changedListener = listener
                    it.progressId = progressId
                    it.store = stores?.get(position)
                    it.target = target
                }
            }
        }

        /**
         * Keyed by pager position and filled lazily, so it is never cleared for as long as the
         * adapter exists.
         */
        private val map: MutableMap<Int, JDConsultAppointmentForestTimeFragment> =
            mutableMapOf()
    }

    /**
     * The defaults give it the no-argument constructor the system re-creates it with (rotation,
     * process restore); such a copy has lost its stores and listener, so it closes.
     */
    class WrapDialog(
        private val progressId: String? = null,
        private val target: JDConsultAppointmentForestObjectData.Target? = null,
        private val stores: List<JDConsultAppointmentForestStoreData.Store>? = null,
        private val defaultStore: JDConsultAppointmentForestStoreData.Store? = null,
        private val defaultTime: JDIntakeTimeDayInterval? = null,
        private val listener: (JDConsultAppointmentForestStoreData.Store, JDIntakeTimeDayInterval) -> Unit = { _, _ -> }
    ) : DialogFragment() {

        // A non-null bundle appears only when the system re-creates this fragment; a fresh show
        // passes none.
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState != null) dismiss()
        }

        // Passes this fragment as the pager's owner, so the page fragments sit in this
        // DialogFragment's child fragment manager.
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return JDConsultAppointmentForestTimeDialog(
                this,
                requireContext(),
                progressId,
                target,
                stores,
                defaultStore,
                defaultTime,
                listener
            )
        }

        // These lifecycle overrides only forward each event to the Sensors Analytics
        // FragmentTrackHelper after the default handling.
        override fun onHiddenChanged(hidden: Boolean) {
            super.onHiddenChanged(hidden)
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
        }

        override fun onPause() {
            super.onPause()
            FragmentTrackHelper.trackFragmentPause(this)
        }

        override fun onResume() {
            super.onResume()
            FragmentTrackHelper.trackFragmentResume(this)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        }

        override fun setUserVisibleHint(isVisibleToUser: Boolean) {
            super.setUserVisibleHint(isVisibleToUser)
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        }
    }
}
