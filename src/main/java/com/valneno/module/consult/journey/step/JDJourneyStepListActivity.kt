/*
 * Shows the steps of one map within a journey as a pull-to-refresh list. start checks both ids and
 * launches this screen with them as extras. parseIntent reads the ids back on creation and on
 * onNewIntent, and closes the screen when either is missing. refresh asks the view model to load
 * the list for the stored ids. It runs on every onResume, on swipe-to-refresh and on a tap of the
 * status view, and the pageLiveData observer then updates the title, adapter and status and
 * refresh views. The remaining overrides supply the skin config class and page-tracking metadata.
 */
package com.valneno.module.consult.journey.step

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.journey.JDJourneyTrackUtil
import com.valneno.module.consult.journey.map.JDJourneyMapListActivity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ConsultActivityJourneyStepListBinding
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDJourneyStepListActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val vm: JDJourneyStepListVM by viewModels()

    private var journeyId: String? = null
    private var mapId: String? = null
    private val binding by lazyCreateBinding(ConsultActivityJourneyStepListBinding::class.java)
    internal val listAdapter by lazy { JDJourneyStepListAdapter() }

    companion object {

        private const val KEY_JOURNEY_ID = "journeyId"
        private const val KEY_MAP_ID = "mapId"

        fun start(
            context: Context,
            journeyId: String?,
            mapId: String?,
            closeAnim: Boolean = false
        ) {
            // Both ids are required; when either is null or empty nothing is launched and no error
            // is raised.
            if (journeyId.isNullOrEmpty() || mapId.isNullOrEmpty()) {
                return
            }
            val intent = Intent(context, JDJourneyStepListActivity::class.java)
            intent.putExtra(KEY_JOURNEY_ID, journeyId)
            intent.putExtra(KEY_MAP_ID, mapId)
            // closeAnim picks a fade transition instead of the default push.
            context.show(intent, if (closeAnim) QSAnimType.Fade else QSAnimType.Push)
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Re-reading the extras here makes later refresh calls use the new ids. The reload itself
        // comes from onResume, which Android calls after onNewIntent when the activity returns to
        // the foreground.
        parseIntent(intent)
    }

    private fun parseIntent(intent: Intent?) {
        journeyId = intent?.getStringExtra(KEY_JOURNEY_ID)
        mapId = intent?.getStringExtra(KEY_MAP_ID)
        if (journeyId.isNullOrEmpty() || mapId.isNullOrEmpty()) {
            finish()
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        parseIntent(intent)
        // parseIntent has already called finish in this case, so returning skips wiring the
        // listeners and the observer.
        if (journeyId.isNullOrEmpty() || mapId.isNullOrEmpty()) {
            return
        }
        binding.btnMyJourney.onClick {
            JDJourneyTrackUtil.trackButtonClick(this@JDJourneyStepListActivity, "查看锦囊计划")
            JDJourneyMapListActivity.start(this@JDJourneyStepListActivity, journeyId)
            // Finishing after opening the map list keeps this step screen off the back stack.
            finish()
        }
        binding.rvJourneyStepList.layoutManager = JDLinearLayoutManager.verticalInstance(this)
        binding.rvJourneyStepList.adapter = listAdapter
        binding.statusJourneyStepList.onClick {
            refresh()
        }
        binding.srlJourneyStepList.setOnRefreshListener {
            refresh()
        }
        // onStart shows loading for each request. Success and failure both call finishRefresh, so
        // the swipe spinner stops either way.
        vm.pageLiveData.observe(this) {
            onSuccess { data ->
                setTitle(data?.mapName)
                listAdapter.submitList(data?.list)
                // A null or empty list shows the no-data state rather than an empty list.
                if (data?.list.isNullOrEmpty()) {
                    binding.statusJourneyStepList.showNoData()
                } else {
                    binding.statusJourneyStepList.hideLoading()
                }
                binding.srlJourneyStepList.finishRefresh()
            }
            onStart {
                binding.statusJourneyStepList.showLoading()
            }
            onFail { _ ->
                binding.statusJourneyStepList.showFail()
                binding.srlJourneyStepList.finishRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the steps after the user returns from another
        // screen.
        refresh()
    }

    private fun refresh() {
        vm.list(journeyId ?: "", mapId ?: "")
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    override fun getTrackPageId(): String {
        return "journeys_step_list"
    }

    override fun getTrackPageItemType(): String {
        return "journey"
    }

    override fun getTrackPageName(): String {
        return "步骤列表"
    }

    override fun getTrackPageUrl(): String {
        return "journey/step/list"
    }

}
