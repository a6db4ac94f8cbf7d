/*
 * Shows the maps of one journey, loaded through JDJourneyMapListVM and rendered by
 * JDJourneyMapListAdapter. start launches the page only for a non-empty journey id, and
 * parseIntent closes it when the id is missing. onViewCreated wires the button, the list,
 * tap-to-retry and pull-to-refresh. It then observes pageLiveData, whose start, success and fail
 * states drive the status view, the title and the refresh spinner. onResume requests the list each
 * time the page comes to the foreground, so the data reloads after returning from other screens.
 */
package com.valneno.module.consult.journey.map

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.journey.JDJourneyTrackUtil
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ConsultActivityJourneyMapListBinding
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDJourneyMapListActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {

        private const val KEY_JOURNEY_ID = "journeyId"

        /**
         * A null or empty id returns without launching anything; closeAnim true selects the fade
         * animation, otherwise push is used.
         */
        fun start(context: Context, journeyId: String?, closeAnim: Boolean = false) {
            if (journeyId.isNullOrEmpty()) {
                return
            }
            val intent = Intent(
                context,
                JDJourneyMapListActivity::class.java
            )
            intent.putExtra(KEY_JOURNEY_ID, journeyId)
            context.show(
                intent,
                if (closeAnim) QSAnimType.Fade else QSAnimType.Push
            )
        }

    }

    private val binding: ConsultActivityJourneyMapListBinding by lazyCreateBinding()
    private var journeyId: String? = null
    private val vm: JDJourneyMapListVM by viewModels()

    private val mAdapter: JDJourneyMapListAdapter by lazy {
        JDJourneyMapListAdapter()
    }

    override fun getTrackPageId(): String = "journey_map_list"

    override fun getTrackPageItemType(): String = "journey"

    override fun getTrackPageName(): String = "map列表"

    override fun getTrackPageUrl(): String = "/journey/map/list"

    /**
     * A reused instance takes the id from the new intent, and the onResume that follows reloads
     * the list with it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseIntent(intent)
    }

    // Without a journey id there is nothing to show, so the page closes itself.
    private fun parseIntent(intent: Intent?) {
        journeyId = intent?.getStringExtra(KEY_JOURNEY_ID)
        if (journeyId.isNullOrEmpty()) {
            finish()
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        parseIntent(intent)
        // finish() does not stop this method, so the return keeps the views from being wired for a
        // page that is closing.
        if (journeyId.isNullOrEmpty()) {
            return
        }
        binding.btnMyJourney.onClick {
            JDJourneyTrackUtil.trackButtonClick(this@JDJourneyMapListActivity, "查看我的锦囊")
            QSRouters.build(this@JDJourneyMapListActivity).navigation("/journeys_v2")
        }
        binding.rvJourneyMapList.adapter = mAdapter
        binding.rvJourneyMapList.layoutManager = JDLinearLayoutManager.verticalInstance(this)
        // Tapping the status view, for example after a failure or an empty result, retries the
        // same request.
        binding.statusJourneyMapList.onClick {
            refresh()
        }
        binding.srcJourneyMapList.setOnRefreshListener {
            refresh()
        }
        // A success with a null or empty list shows the no-data state. Both success and fail stop
        // the pull-to-refresh animation, so the spinner never stays stuck.
        vm.pageLiveData.observe(this) {
            onStart {
                binding.statusJourneyMapList.showLoading()
            }
            onSuccess { data ->
                title = data?.journeyName
                mAdapter.submitList(data?.list)
                if (data?.list.isNullOrEmpty()) {
                    binding.statusJourneyMapList.showNoData()
                } else {
                    binding.statusJourneyMapList.hideLoading()
                }
                binding.srcJourneyMapList.finishRefresh()
            }
            onFail {
                binding.srcJourneyMapList.finishRefresh()
                binding.statusJourneyMapList.showFail()
            }
        }
    }

    /**
     * Loading starts here rather than in onViewCreated, so it repeats on every return to the page.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        vm.list(journeyId ?: "")
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

}
