/*
 * Plays one listening step of a journey and lets the user mark it done. The start method opens the
 * page with journey, map and step ids, and the view model delivers the content through
 * pageLiveData. The seek bar and play toggle follow the shared QSMedia player, and every player
 * callback first checks with the helper that the playing item is this page's first content.
 * Finishing goes through done, which saves the answer "1", tags and stops this page's media item,
 * then doOnFinished opens the next page and closes this one.
 */
package com.valneno.module.consult.journey.content

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.journey.JDJourneyTextDetailActivity
import com.valneno.module.consult.journey.JDJourneyTrackUtil
import com.valneno.module.consult.journey.content.bean.JDJourneyContentAnswerEntity
import com.valneno.module.consult.journey.content.bean.JDJourneyListenExtraInfo
import com.valneno.module.consult.journey.map.JDJourneyMapFeedbackActivity
import com.valneno.module.consult.journey.map.JDJourneyMapListActivity
import com.valneno.module.consult.journey.step.JDJourneyStepListActivity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultActivityJourneyContentListenBinding
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil

/**
 * Acts as a QSMediaPlayer.Listener so events from the global player refresh this page, and as a
 * screen tracker whose page ids are set at the bottom.
 */
class JDJourneyContentListenActivity : JDBaseActivity(), QSMediaPlayer.Listener, QSScreenAutoTrackerDefault2 {
    /**
     * Decides whether the player holds this content and builds the cache keys used in
     * judgeInitProgress.
     */
    private val mMediaHelper: JDJourneyListenHelper by lazy { JDJourneyListenHelper() }
    override fun hasTopBar(): Boolean = false
    /**
     * When this holds a value, doOnFinished skips opening the map list or step list.
     */
    private val from: String? by lazy { intent.getStringExtra(KEY_FROM_PAGE) }

    companion object {
        private const val KEY_JOURNEY_ID = "journeyId"
        private const val KEY_MAP_ID = "mapId"
        private const val KEY_STEP_ID = "stepId"
        private const val KEY_FROM_PAGE = "form"

        /**
         * If any id is null or empty, no page opens; otherwise the page opens with the modal
         * animation.
         */
        fun start(context: Context, journeyId:String?, mapId:String?,stepId:String?,form:String?=null){
            if(journeyId.isNullOrEmpty()||mapId.isNullOrEmpty()||stepId.isNullOrEmpty()) return
            val intent = Intent(context, JDJourneyContentListenActivity::class.java)
            intent.putExtra(KEY_JOURNEY_ID,journeyId)
            intent.putExtra(KEY_MAP_ID,mapId)
            intent.putExtra(KEY_STEP_ID,stepId)
            intent.putExtra(KEY_FROM_PAGE,form)
            context.show(intent, QSAnimType.Modal)
        }
    }

    /**
     * Missing extras fall back to "", though start never sends an empty id.
     */
    private val journeyId by lazy { intent.getStringExtra(KEY_JOURNEY_ID)?:"" }
    private val mapId by lazy { intent.getStringExtra(KEY_MAP_ID)?:"" }
    private val stepId by lazy { intent.getStringExtra(KEY_STEP_ID)?:"" }

    private val binding by lazyCreateBinding<ConsultActivityJourneyContentListenBinding>()
    private val vm by viewModels<JDJourneyContentVM>()
    /**
     * Created directly rather than through viewModels, so it is not kept across configuration
     * changes.
     */
    private val journeyProgressVM by lazy { JDJourneyPostAnswerVM() }

    // 是否为回顾页面
    private var isReview:Boolean = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Removed again in onDestroy, so player callbacks only reach a live page.
        QSMedia.addListener(this)
        // Moves the close button below the status bar by adding its height to the top margin; this
        // only happens when the params carry margins.
        val layoutParams = binding.ivClose.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams){
            layoutParams.topMargin = layoutParams.topMargin + QSAppUtil.getStatusBarHeight()
        }
        binding.ivClose.onClick {
            dismiss()
        }
        // Tapping the status view after a failure or empty result runs the request again.
        binding.statusJourneyListen.onClick {
            load()
        }
        // Does nothing until data with at least one item has loaded.
        binding.ivToggleView.setOnClickListener {
            val data = vm.pageLiveData.value
            val content = data?.list?.getOrNull(0)
            if (data != null && content != null){
                mMediaHelper.toggle(content,data.stepName)
            }
        }

        // Seeks are ignored unless the player is currently on this content.
        binding.audioSeekBar.setOnSeekListener {
            val data = vm.pageLiveData.value
            val content = data?.list?.getOrNull(0)

            if(content != null&&mMediaHelper.isThisListen(content)){
                QSMedia.seek(it)
            }
        }
        // Opens the text version only when the content text is non-empty.
        binding.ivListenRead.onClick {
            val data = vm.pageLiveData.value
            val content = data?.list?.getOrNull(0)
            if(!content?.content.isNullOrEmpty()){
                JDJourneyTextDetailActivity.start(this@JDJourneyContentListenActivity, content?.content!!)
            }
        }
        vm.pageLiveData.observe(this) {
            onStart {
                binding.statusJourneyListen.showLoading()
            }
            onSuccess { data ->
                isReview = data?.list?.lastOrNull()?.anwser?.isNotEmpty()==true
                if (data?.list.isNullOrEmpty()) {
                    binding.statusJourneyListen.showNoData()
                    return@onSuccess
                }
                binding.tvListenName.text = data?.stepName
                // Sets the progress first, then the toggle state, and only then hides loading.
                judgeInitProgress()
                judgeToggleViewStatus()
                binding.statusJourneyListen.hideLoading()
            }
            onFail {
                binding.statusJourneyListen.showFail()
            }
        }
        // If there is no answer yet and this content is playing, the step counts as finished
        // within 3000 of the end. For example, progress 57001 with duration 60000 gives 60001,
        // which exceeds the duration, so done runs; at 57000 the sum equals the duration and the
        // confirm dialog shows. Content already answered finishes directly, and the click is
        // tracked even when no item loaded.
        binding.tvDone.onClick {
            val data = vm.pageLiveData.value
            val item = data?.list?.getOrNull(0)
            if(item!=null){
                if(item.anwser.isNullOrEmpty()){
                    if(mMediaHelper.isThisListen(item)){
                        if(QSMedia.currentProgress+3000> QSMedia.currentDuration){
                            done()
                        }else{
                            showDoneConfirmDialog()
                        }
                    }else{
                        showDoneConfirmDialog()
                    }

                }else{
                    done()
                }
            }
            JDJourneyTrackUtil.trackButtonClick(this@JDJourneyContentListenActivity, "完成")
        }
        load()

    }

    override fun onDestroy() {
        QSMedia.removeListener(this)
        super.onDestroy()
    }

    // 根据是否播放此listen判断播按钮的状态
    private fun judgeToggleViewStatus(){
        val list = vm.pageLiveData.value?.list
        val content = list?.getOrNull(0)
        if(!list.isNullOrEmpty()&&content!=null){
            if(mMediaHelper.isThisListen(content)){
                binding.ivToggleView.isSelected = QSMedia.isPlaying()||QSMedia.isBuffering()
            }else{
                binding.ivToggleView.isSelected = false
            }
        }else{
            binding.ivToggleView.isSelected = false
        }
    }

    // 根据是否播放此listen初始化进度
    private fun judgeInitProgress(){
        val data = vm.pageLiveData.value
        val list = data?.list
        val content = list?.getOrNull(0)
        val stepName = data?.stepName
        if(!list.isNullOrEmpty()&&content!=null){
            // For this content the live player position is used; with no current item, 0 of 1
            // draws an empty bar.
            if(mMediaHelper.isThisListen(content)){
                if(QSMedia.currentItem!=null){
                    updateProgress(QSMedia.currentProgress,QSMedia.currentDuration)
                }else{
                    updateProgress(0,1)
                }
            }else{
                // 优先使用内容自带的进度，没有则使用缓存的进度
                val duration = content.duration
                val progress = content.progress
                // Progress at or past the duration restarts the bar, so progress 120 of 120 shows
                // 0 of 120; a null or zero duration falls through to the cache.
                if(duration!=null&&progress!=null&&duration>0){
                    if(progress<duration){
                        updateProgress(progress,duration)
                    }else{
                        updateProgress(0,duration)
                    }
                }else{
                    // Looks up the cached playback by a list id and a media item id, each built
                    // from the four ids; a finished cache entry is reset to 0 in the same way.
                    val cacheItem = mMediaHelper.getCacheItem(content.let { mMediaHelper.zipListId(it.journeyId,it.mapId,it.stepId,it.contentId) }, content.let { mMediaHelper.zipMediaItemId(it.journeyId,it.mapId,it.stepId, it.contentId) })
                    if(cacheItem!=null){
                        updateProgress(if(cacheItem.current<cacheItem.duration) cacheItem.current else 0,cacheItem.duration)
                    }else{
                        updateProgress(0,1)
                    }
                }
            }
            // Sent on each successful non-empty load, since automatic page-browse tracking is
            // turned off below.
            JDJourneyTrackUtil.trackPageBrowser(this) {
                put("content_id",content.contentId)
                put("step_id",content.stepId)
                put("map_id",content.mapId)
                put("journey_id",content.journeyId)
                put("journey_id",content.journeyId)
                put("step_title",stepName)
                put("map_title",data?.mapName)
                put("journey_title",data?.journeyName)
            }
        }

    }

    /**
     * Pause, play and stop only refresh the toggle state.
     */
    override fun onPause(player: QSMediaPlayer) {
        judgeToggleViewStatus()
    }

    override fun onPlay(player: QSMediaPlayer, currentPosition: Long, currentPositionStr: String, duration: Long, durationStr: String) {
        judgeToggleViewStatus()
    }

    /**
     * Sets QSMedia.repeat to 1 only when the prepared item is this content.
     */
    override fun onPrepare(player: QSMediaPlayer, playModel: QSMediaPlayer.PlayMode, localOnly: Boolean, currentNetStatus: NetworkUtils.NetworkType) {
        judgeToggleViewStatus()
        val list = vm.pageLiveData.value?.list
        val content = list?.getOrNull(0)
        if(!list.isNullOrEmpty()&&content!=null){
            if(mMediaHelper.isThisListen(content)){
                QSMedia.repeat = 1
            }
        }
    }

    override fun onStop(player: QSMediaPlayer) {
        judgeToggleViewStatus()
    }

    /**
     * When this content plays to the end, playback stops and the page moves on through
     * doOnFinished without saving an answer.
     */
    override fun onEnd(player: QSMediaPlayer, position: Int) {
        super.onEnd(player, position)

        val data = vm.pageLiveData.value
        val item = data?.list?.getOrNull(0)
        if(!data?.list.isNullOrEmpty()&&item!=null){
            if(mMediaHelper.isThisListen(item)){
                QSMedia.stop()
                doOnFinished()
            }
        }
    }

    /**
     * On the last step, the feedback page opens only when isFeedBackMap is exactly false; null
     * counts as filled in and goes to the map list. On other steps the step list opens. The list
     * pages open only when from is empty, and the page always finishes.
     */
    private fun doOnFinished(){
        val pageData = vm.pageLiveData.value
        if(pageData?.isLastStep==true) {
            if(pageData.isFeedBackMap==false){ // 地图最后一步，且该地图还未填写过卡片，跳转到卡片填写页
                JDJourneyMapFeedbackActivity.start(
                    this@JDJourneyContentListenActivity,
                    journeyId,
                    mapId,
                    stepId,
                    pageData.isLastMap, pageData.mapFeedBack, pageData.mapName, pageData.journeyName,from
                )
            }else{
                if(from.isNullOrEmpty()) JDJourneyMapListActivity.start(this@JDJourneyContentListenActivity,journeyId)
            }

        }else{
            if(from.isNullOrEmpty())JDJourneyStepListActivity.start(this, journeyId, mapId)
        }

        finish()
    }

    /**
     * Keeps the bar in step with seeks, but only for this content.
     */
    override fun onSeek(
        player: QSMediaPlayer,
        progress: Long,
        progressStr: String,
        duration: Long,
        durationStr: String
    ) {
        val list = vm.pageLiveData.value?.list
        val content = list?.getOrNull(0)
        if(!list.isNullOrEmpty()&&content!=null){
            if(mMediaHelper.isThisListen(content)){
                updateProgress(progress, duration)
            }
        }
    }

    /**
     * 进度刷新
     */
    private fun updateProgress(progress:Long, duration:Long) {
        binding.audioSeekBar.updateProcess(progress,duration)
    }

    private fun load() {
        // Results arrive through the pageLiveData observer set up in onViewCreated.
        vm.contentWithProgress(journeyId, mapId, stepId)
    }

    /**
     * The cancel button, labelled "end", finishes the step; the confirm button, labelled
     * "continue", just closes the dialog.
     */
    private fun showDoneConfirmDialog() {
        JDCenterDialogBuilder(this)
                .setType(JDCenterDialogType.TITLE_TEXT)
                .setTitle("学习还未完成，确认要提前结束吗？")
                .setCancelBtn("结束") {
                    done()
                    it.dismiss()
                }.setConfirmBtn("继续") {
                    it.dismiss()
                }
                .build().show()
    }

    /**
     * Posts the answer "1", passing whether the item was already answered.
     */
    private fun done() {
        val data = vm.pageLiveData.value
        val item = data?.list?.getOrNull(0)
        if(!data?.list.isNullOrEmpty()&&item!=null) {
            val hasDone = item.anwser.isNullOrEmpty().not()
            val answer = JDJourneyContentAnswerEntity(value = "1")
            journeyProgressVM.saveAnswer(
                    listOf(answer),
                    hasDone,
                    item.contentType,
                    item.contentId,
                    item.stepId,
                    item.mapId,
                    item.journeyId,
                    {
                        // On success, if this content is playing, it records the ids, type and
                        // done flag as JSON on the current media item, then stops playback before
                        // moving on.
                        if(mMediaHelper.isThisListen(item)){
                            QSMedia.currentItem?.let {  currentItem->
                                currentItem.realm.executeTransaction{
                                    // Falls back to "" if toJson yields null; the write runs
                                    // inside the item's realm transaction.
                                    currentItem.extraInfo = GsonUtils.toJson(JDJourneyListenExtraInfo(item.journeyId, item.mapId, item.stepId, item.contentId,item.contentType,hasDone))?:""
                                }
                            }
                            QSMedia.stop()
                        }
                        doOnFinished()
                    }, {
                // On failure the page stays open and only the error message is shown.
                QSToastUtil.show(it?.message)
            })
        }

    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> = JDConsultSkinConfig::class.java

    override fun getTrackPageId(): String = "journey_answer"

    override fun getTrackPageItemType(): String = "journey"

    override fun getTrackPageName(): String = "答题页面"

    override fun getTrackPageUrl(): String = "/journey/answer"

    /**
     * Turns off automatic page-browse events; judgeInitProgress sends them by hand.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean = false

}
