/*
 * Shows one journey step's content as a pager of pages, with a progress bar and a status view for
 * loading, empty and failed states. The activity reads the journey, map and step ids from the
 * intent and asks the view model to load them. A live-data observer then builds the pager adapter
 * from the returned list. The adapter's next callback moves the pager forward one page at a time.
 * After the last page, the callback chooses a follow-up screen and finishes. Keyboard visibility
 * changes are broadcast on the Rx bus, and back first closes an open keyboard.
 */
package com.valneno.module.consult.journey.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.journey.JDJourneyTrackUtil
import com.valneno.module.consult.journey.content.event.JDJourneyContentKeyboardEvent
import com.valneno.module.consult.journey.map.JDJourneyMapFeedbackActivity
import com.valneno.module.consult.journey.map.JDJourneyMapListActivity
import com.valneno.module.consult.journey.step.JDJourneyStepListActivity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultActivityJourneyContentMixBinding
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.media.QSMedia
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.open.qskit.extension.onClick

class JDJourneyContentMixActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val vm: JDJourneyContentVM by viewModels()

    private val binding: ConsultActivityJourneyContentMixBinding by lazyCreateBinding()

    /**
     * These extras fall back to an empty string. In practice they are non-empty, because start
     * refuses to launch without all three ids.
     */
    private val journeyId by lazy { intent.getStringExtra("journeyId") ?: "" }
    private val mapId by lazy { intent.getStringExtra("mapId") ?: "" }
    private val stepId by lazy { intent.getStringExtra("stepId") ?: "" }
    private lateinit var vpAdapter: JDJourneyContentMixPageAdapter
    /**
     * True when the last entry of the loaded list already has a non-empty anwser, and false
     * otherwise.
     */
    private var isReview = false
    /**
     * This stays nullable. When it is non-empty, the map list and step list screens are not opened
     * after the last page.
     */
    private val from by lazy { intent.getStringExtra("from") }

    companion object {
        fun start(
            context: Context,
            journeyId: String?,
            mapId: String?,
            stepId: String?,
            closeAnim: Boolean = false,
            from: String? = null
        ) {
            // Returns without launching anything if any id is null or empty.
            if (journeyId.isNullOrEmpty() ||
                mapId.isNullOrEmpty() ||
                stepId.isNullOrEmpty()) {
                return
            }
            Intent( context, JDJourneyContentMixActivity::class.java).also {
                it.putExtra( "journeyId", journeyId)
                it.putExtra( "mapId", mapId)
                it.putExtra( "stepId", stepId)
                it.putExtra( "from", from)
                // closeAnim picks the Fade transition; otherwise Push is used.
                context.show(it, if (closeAnim) QSAnimType.Fade else QSAnimType.Push)
            }
        }
    }

    /**
     * Automatic page-browse tracking is off; onPageSelected sends a browse event for each page
     * instead.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stop journey audio that is still playing when the answer page opens
        (QSMedia.currentItem)?.run {
            // Playback is stopped only when the helper recognises the current media item as
            // journey audio.
            if (JDJourneyListenHelper.isJourneyListen(this)) QSMedia.stop()
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // Swiping is disabled, so pages change only through the adapter's next callback.
        binding.vpJourneyContent.setSwipeable(false)
        // Tapping the status view retries the load with the same ids.
        binding.statusJourneyContentMix.onClick {  load() }

        // Each keyboard open or close is posted as an event so listeners on the bus can react.
        QMUIKeyboardHelper.setVisibilityEventListener(this) { isOpen, _ ->
            QSRxBus.post(JDJourneyContentKeyboardEvent(isOpen))
            false
        }

        binding.vpJourneyContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Progress is one-based: position 0 shows 1 out of the list size.
                binding.pbJourneyContent.setProgress(position+1, false)

                val dataBackup = vm.pageLiveData.value
                val entities = vm.pageLiveData.value?.list
                // The guard skips tracking when there is no list or the position is past its end.
                if (!entities.isNullOrEmpty() && position < entities.size){
                    val entity = entities[position]
                    JDJourneyTrackUtil.trackPageBrowser(
                        this@JDJourneyContentMixActivity,
                        {
                            put("content_id", entity.contentId)
                            put("step_id", entity.stepId)
                            put("map_id", entity.mapId)
                            put("journey_id", entity.journeyId)
                            put("journey_id", entity.journeyId)
                            put("step_title", dataBackup?.stepName)
                            put("map_title", dataBackup?.mapName)
                            put("journey_title", dataBackup?.journeyName)
                        }
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })


        // The observer moves through start, success and fail callbacks, which switch the status
        // view between loading, content, no-data and fail.
        vm.pageLiveData.observe(this) {
            onStart {
                binding.statusJourneyContentMix.showLoading()
            }
            onSuccess { data ->
                try {
                    // For example, if the last entry's anwser is "a", this is true; if the list is
                    // null or the last anwser is empty, it is false.
                    isReview = !data?.list?.lastOrNull()?.anwser.isNullOrEmpty()
                    if (!data?.list.isNullOrEmpty()) {
                        // The bar's maximum is the entry count, so five entries give a range from
                        // 1 to 5. The fallback of 1 applies only when the list is null.
                        binding.pbJourneyContent.setMaxValue(data?.list?.size ?: 1)
                        binding.pbJourneyContent.setProgress(1, false)

                        // Each successful load builds a new adapter, which replaces the one
                        // currently on the pager.
                        vpAdapter = JDJourneyContentMixPageAdapter(data?.list)
                        vpAdapter?.onNeedNextCallback = {
                            JDJourneyTrackUtil.trackButtonClick(this@JDJourneyContentMixActivity, it)
                            if (binding.vpJourneyContent.currentItem < vpAdapter.count - 1){
                                binding.vpJourneyContent.currentItem = binding.vpJourneyContent.currentItem + 1
                            }else{
                                // On the last step, a map that is not a feedback map opens the
                                // feedback screen. A feedback map opens the map list, but only
                                // when from is empty. A step that is not last opens the step list,
                                // also only when from is empty.
                                if (data?.isLastStep == true){
                                    if (data.isFeedBackMap == false){
                                        JDJourneyMapFeedbackActivity.start(this@JDJourneyContentMixActivity,
                                            journeyId,
                                            mapId,
                                            stepId,
                                            data?.isLastMap,
                                            data?.mapFeedBack,
                                            data?.mapName,
                                            data?.journeyName,
                                            from)
                                    }else{
                                        if (from.isNullOrEmpty()) {
                                            JDJourneyMapListActivity.start(
                                                this@JDJourneyContentMixActivity,
                                                journeyId
                                            )
                                        }
                                    }
                                }else{
                                    if (from.isNullOrEmpty()) {
                                        JDJourneyStepListActivity.start(
                                            this@JDJourneyContentMixActivity,
                                            journeyId,
                                            mapId
                                        )
                                    }
                                }
                                // The activity finishes in every branch, whether or not another
                                // screen was opened.
                                finish()
                            }
                        }
                        binding.vpJourneyContent.adapter = vpAdapter
                        binding.statusJourneyContentMix.hideLoading()
                    }else{
                        binding.statusJourneyContentMix.showNoData()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            onFail {
                binding.statusJourneyContentMix.showFail()
            }
        }

        // The first load runs after the observer is registered, so its loading state is shown.
        load()
    }

    override fun doOnBackPressed() {
        // While the keyboard is visible, back only hides it; a second press goes on to the normal
        // back handling.
        if (QMUIKeyboardHelper.isKeyboardVisible(this)){
            QMUIKeyboardHelper.hideKeyboard(window?.decorView)
            return
        }
        super.doOnBackPressed()
    }

    private fun load() {
        vm.content(
            journeyId,
            mapId,
            stepId
        )
    }

    override fun isNeedElevation(): Boolean {
        return false
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    /**
     * These values identify this page to the screen tracker.
     */
    override fun getTrackPageId(): String {
        return "journey_answer"
    }

    override fun getTrackPageName(): String {
        return "答题页面"
    }

    override fun getTrackPageUrl(): String {
        return "/journey/answer"
    }

    override fun getTrackPageItemType(): String {
        return "journey"
    }

}
