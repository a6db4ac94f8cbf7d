/*
 * Shows the journey list screen: a vertical RecyclerView backed by JDJourneyListAdapter, with a
 * status view and a pull-to-refresh layout around it. Every reload goes through refreshData, which
 * calls vm.list(). It runs on each resume, on a pull-to-refresh and on a tap on the status view.
 * The observer on vm.pageLiveData turns each state (start, success, fail) into loading, list,
 * no-data or fail views. The page also names its skin config and tracking identifiers.
 */
package com.valneno.module.consult.journey.list

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ConsultActivityJourneyListBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

/**
 * 心理锦囊列表
 */
class JDJourneyListActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding: ConsultActivityJourneyListBinding by lazyCreateBinding(this)

    private val vm: JDJourneyListVM by viewModels()

    private val listAdapter by lazy { JDJourneyListAdapter() }

    /**
     * Wires the views and the observer once. Data loading itself is left to onResume and user
     * actions.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        title = "心理锦囊"
        binding.rvJourneyList.also {
            it.layoutManager = JDLinearLayoutManager.verticalInstance(this)
            it.adapter = listAdapter
        }

        // Tapping the status view, such as the fail or no-data view, retries the load.
        binding.statusJourneyList.onClick { refreshData() }
        binding.srlJourneyList.setOnRefreshListener { refreshData() }

        // The observer is bound to this activity's lifecycle, so results only reach the views
        // while the activity is active.
        vm.pageLiveData.observe(this) { state ->
            state.onStart { binding.statusJourneyList.showLoading() }
            state.onSuccess {
                binding.statusJourneyList.hideLoading()
                // The list may be null. A null or empty list is still submitted, so old rows are
                // cleared before the no-data view shows.
                listAdapter.submitList(it?.list)
                if (it?.list.isNullOrEmpty()) {
                    binding.statusJourneyList.showNoData()
                }
                // finishRefresh runs on both success and fail, so the pull-to-refresh spinner
                // stops whatever the result.
                binding.srlJourneyList.finishRefresh()
            }
            state.onFail {
                binding.statusJourneyList.showFail()
                binding.srlJourneyList.finishRefresh()
            }
        }
    }

    /**
     * Reloads on every resume, including the first, so the list is fetched again after returning
     * from another screen.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    private fun refreshData() {
        vm.list()
    }

    /**
     * These overrides feed the skin system and the auto tracker with this page's fixed
     * identifiers.
     */
    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    override fun getTrackPageId(): String {
        return "journey_list"
    }

    override fun getTrackPageItemType(): String {
        return "journey"
    }

    override fun getTrackPageName(): String {
        return "心理锦囊列表"
    }

    override fun getTrackPageUrl(): String {
        return "/journeys"
    }

    companion object {

        /**
         * Opens this screen from any Context through the show extension.
         */
        fun start(context: Context) {
            val intent = Intent(context, JDJourneyListActivity::class.java)
            context.show(intent)
        }
    }
}
