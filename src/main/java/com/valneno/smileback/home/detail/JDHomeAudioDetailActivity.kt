/*
 * Shows one audio item's details and keeps them in step with the shared QSMedia player. It handles
 * seek, play toggle, speed, timer, comments, favourites, follow and sharing. onViewCreated reads
 * the intent extras, registers this activity as a player and user listener, and fires the detail
 * and first-comment requests. Player callbacks then update the seek bar and toggle icon, and
 * switch the page to a new item when the player prepares a different home audio. The fields
 * objectId, vm and currentItem are shared by every path, so a change to objectId in onPrepare
 * redirects later requests, tracking and comments. onDestroy removes the listeners that
 * onViewCreated added.
 */
package com.valneno.smileback.home.detail

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.media.audio.dialog.JDAudioRateDialog
import com.valneno.module.media.audio.dialog.JDMediaAudioTimeDialog
import com.valneno.module.mine.footprint.repository.JDMineFootprintRepository
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.databinding.JdHomeActivityAudioDetailBinding
import com.valneno.smileback.home.JDFavouritesVM
import com.valneno.smileback.home.JDFollowVM
import com.valneno.smileback.home.JDHomeTrackHelper
import com.valneno.smileback.home.RxEvent.CollectEvent
import com.valneno.smileback.home.RxEvent.FollowEvent
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.home.detail.dialog.CommentInputDialog
import com.valneno.smileback.home.detail.dialog.JDHomeAudioListDialog
import com.valneno.smileback.home.detail.dialog.JDMediaNotesSheet
import com.valneno.smileback.home.detail.dialog.JDMediaShareUtils
import com.valneno.smileback.home.detail.model.JDCommentEntity
import com.valneno.smileback.home.detail.view.CommentLayoutView
import com.valneno.smileback.home.detail.view.JDMediaBottomView
import com.valneno.smileback.home.detail.view.JDMediaRecommendView
import com.valneno.smileback.home.main.host.model.JDHomeStatusChangeResult
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaItemExtraInfo
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.main.media.audio.view.MyBlurTransformation
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.show
import com.open.qskit.extension.toDuration
import com.open.qskit.extension.toThumbnailImageUrl
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import io.realm.RealmChangeListener

/**
 * Acts as player listener, user-change listener and page tracker at once, so callbacks can arrive
 * from QSMedia, JDUserHelper and the UI in any order. Each one reads the current objectId and vm
 * state.
 */
class JDHomeAudioDetailActivity : JDBaseActivity(), QSMediaPlayer.Listener, JDUserChangedListener, QSScreenAutoTrackerDefault2 {

    /**
     * Optional item passed in the intent. It prefills the header before the detail request
     * returns, and togglePlay uses it when vm.mediaData is still null.
     */
    internal var entity: JDHomeMediaEntity? = null
    internal val vm by lazy { JDHomeMediaVM() }
    /**
     * Content id of the page. It is read from the intent, and onPrepare replaces it with the
     * player item's tag when the player moves to another home audio.
     */
    internal var objectId: String = ""
    private val binding: JdHomeActivityAudioDetailBinding by lazyCreateBinding(JdHomeActivityAudioDetailBinding::class.java, this)
    /**
     * Content type from the intent, defaulting to 0 here. start() writes 3 whenever it is given
     * null.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    /**
     * Shared with canTipView and recommendView. onResume calls checkDisplay on it unless a comment
     * sheet is being opened instead.
     */
    private val exposureHelper = QSTrackerExposure(this)
    private var favoriteCount = 0
    private var favoritesStatus = false
    /**
     * Set while a favourite request is in flight. A second tap during that time only re-applies
     * the stored status to the bottom view.
     */
    private var favouriteRequesting = false
    /**
     * True while the user drags the seek bar, so onSeek does not overwrite the thumb position or
     * start text under the finger.
     */
    private var isTracking = false
    private var commentCount = 0
    /**
     * key and progressId come from the intent. onSeek reports progress only while both are
     * non-empty, and onPrepare clears both when the page switches to another item.
     */
    private var key: String? = null
    private var progressId: String? = null
    /**
     * Registers currentMediaListener on the current item so that Realm changes to it call
     * refreshDownloadInfo, then refreshes once immediately.
     */
    private fun refreshDownloadListener() {
        currentItem?.addChangeListener(currentMediaListener)
        refreshDownloadInfo()
    }
    private fun refreshDownloadInfo() {
    }

    private var currentItem: QSMediaItem? = null
    /**
     * Fires on Realm changes to the item it is attached to. It is detached with
     * removeAllChangeListeners before currentItem is replaced and in onDestroy.
     */
    private val currentMediaListener = RealmChangeListener<QSMediaItem> { refreshDownloadInfo() }
    /**
     * Does nothing when the subtitle is null or empty. Otherwise it renders the subtitle HTML in a
     * sheet sized with ratio 0.9.
     */
    private fun showNotesDialog() {
        if (vm.subTitle.isNullOrEmpty()) {
            return
        }
        val dialog = JDMediaNotesSheet(this, HtmlUtil.sampleFormatHtml(vm.subTitle), 0.9f)
        dialog.show()
    }

    /**
     * Created on first use. onViewCreated touches it when attaching the dismiss listener that
     * hides commentShadow.
     */
    private val commentInputDialog by lazy {
        CommentInputDialog(this, CommentInputSubmitAction(this), {})
    }
    private val commentVM by lazy { JDCommentVM() }

    /**
     * Built lazily, so it takes objectId and type as they are at first access. Its count callback
     * goes through setCommentCount, which keeps the bottom bar and the list header equal.
     */
    private val commentView: CommentLayoutView by lazy {
        CommentLayoutView(this).apply {
            objectId = this@JDHomeAudioDetailActivity.objectId
            type = this@JDHomeAudioDetailActivity.type
            setOnCommentEventListener(object : CommentLayoutView.OnCommentEventListener {

                override fun onClickClose() {
                    commentSheet.dismiss()
                }

                override fun onCommentCountChanged(count: Int) {
                    this@JDHomeAudioDetailActivity.setCommentCount(count)
                }

                override fun onCommentDataReady(data: List<JDCommentEntity>) {
                }
            })
        }
    }

    /**
     * SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from resizing the window behind the sheet. The
     * sheet holds commentView at ratio 0.9, with 10dp corners and drag enabled.
     */
    private val commentSheet by lazy {
        JDBaseBottomSheetDialog(this).also {
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            it.addContentView(commentView, 0.9f)
            it.setRadius(QMUIDisplayHelper.dp2px(this, 10))
            it.setAllowDrag(true)
        }
    }

    /**
     * On login or logout, refreshes the comment view's user data and re-queries the follow state,
     * which depends on login.
     */
    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        commentView.checkUserInfo()
        queryFollowStatus()
    }

    /**
     * Shows the rate with an x suffix, for example 1.5 becomes "1.5x".
     */
    override fun onRateChanged(player: QSMediaPlayer, rate: Float) {
        binding.speedTextView.text = rate.toString() + "x"
    }
    override fun onStatusChanged(player: QSMediaPlayer, status: QSMediaPlayer.Status) {
        initToggleViewData()
    }

    /**
     * Ignores prepared items that are not home audio; a null item passes this check. The old
     * item's Realm listeners are always dropped here. When the new tag differs from objectId, the
     * page switches: it clears key and progressId so no progress report goes out for the new item,
     * takes the title, subtitle and cover from the item, and reads the category from its extraInfo
     * JSON. For example, if the player moves from tag "A" to "B", objectId becomes "B" and both
     * requests run again. A null item clears objectId to "".
     */
    override fun onPrepare(player: QSMediaPlayer, play: QSMediaPlayer.PlayMode, downloaded: Boolean, net: NetworkUtils.NetworkType) {
        val preparedItem = player.currentItem
        if (preparedItem != null && !JDMediaHelper.isHomeAudio(preparedItem)) {
            return
        }
        currentItem?.removeAllChangeListeners()
        val playerItem = player.currentItem
        currentItem = playerItem
        if (objectId != playerItem?.tag) {
            key = null
            progressId = null
            objectId = currentItem?.tag ?: ""
            title = currentItem?.title ?: ""
            vm.subTitle = currentItem?.sub.orEmpty()
            vm.avater = currentItem?.cover.orEmpty()
            // extraInfoModel may be null, in which case the category id and name become null.
            val extraInfoModel = GsonUtils.fromJson(currentItem?.extraInfo, JDHomeMediaItemExtraInfo::class.java)
            vm.categoryId = extraInfoModel?.categoryId
            initMediaInfoView(currentItem?.cover, currentItem?.title, extraInfoModel?.categoryName)
            initToggleViewData()
            refreshData()
        }

    }

    /**
     * The seek UI only follows the player when it is playing this page's content. The progress
     * report needs both key and progressId and a ratio of at least 0.8; for example, 48000 of
     * 60000 ms gives exactly 0.8, which triggers the call. With duration 0, a positive progress
     * gives Infinity and passes, while 0/0 gives NaN and fails.
     */
    override fun onSeek(player: QSMediaPlayer, progress: Long, progressStr: String, duration: Long, durationStr: String) {
        if (JDMediaHelper.isCurrentHomeFm(objectId, vm.categoryId)) {
            binding.seekView.max = duration.toInt()
            if (!isTracking) {
                binding.seekView.progress = progress.toInt()
                binding.seekStartView.text = progressStr
            }
            binding.seekEndView.text = durationStr
        }
        if (!key.isNullOrEmpty()) {
            if (!progressId.isNullOrEmpty()) {
                // report once at least 80% has been played
                val mProgress = progress.toDouble() / duration.toDouble()
                if (mProgress >= 0.8) {
                    vm.healthCenterOperator(key!!, progressId!!)
                }
            }
        }
    }

    override fun onUserRefresh(user: JDUser?) {
        super.onUserRefresh(user)
    }


    /**
     * key and progressId are read before the objectId check. A blank objectId finishes the
     * activity before any listener is registered or request is sent.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        key = intent.getStringExtra("key")
        progressId = intent.getStringExtra("progressId")
        container?.setBackgroundResource(R.color.jd_home_black)
        objectId = intent.getStringExtra("objectId").orEmpty()
        if (objectId.isBlank()) {
            finish()
            return
        }
        QSMedia.addListener(this)
        JDUserHelper.get.addUserChangedListener(this)
        binding.backView.onClick { dismiss() }
        binding.ivShareIcon.onClick { showShareDialog(it) }
        // The like, comment and follow actions need a login. Viewing comments does not, so
        // openEidt or openEdit decides whether to prompt.
        binding.bottomView.setOnClickChildListener(object : JDMediaBottomView.OnnClickChildListener {

            override fun onClickGoods(view: View) {
                QSTrackerClick(view).putItemId(objectId).track("can")
                showRecommendSheet()
                JDHomeTrackHelper.trackSimpleAdvertisingClick(this@JDHomeAudioDetailActivity, "罐头")
            }

            override fun onClickShare(view: View) {
                showShareDialog(view)
            }

            // When logged out, re-applies the stored favourite state to the bottom view so it
            // shows the real status, then asks for login.
            override fun onClickLike(view: View) {
                if (JDUserHelper.get.isLogin()) {
                    changeFavoritesStatusStatus(view)
                } else {
                    binding.bottomView.setFavoritesStatus(favoritesStatus)
                    showLogin(false)
                }
            }

            override fun onClickComment(view: View, openEidt: Boolean) {
                if (openEidt && !JDUserHelper.get.isLogin()) {
                    showLogin(false)
                    return
                }
                showCommentDialog(view, openEidt)
            }

            override fun onClickOnlyComment(openEdit: Boolean) {
                if (openEdit && !JDUserHelper.get.isLogin()) {
                    showLogin(false)
                    return
                }
                showCommentOnlyDialog()
            }
        })
        // Sets status 1 before retrying. requestResourceDetailData maps a failure in status 1 to
        // status 2 and a success to status 4.
        binding.audioStatusView.onClick {
            binding.audioStatusView.status = 1
            refreshData()
        }
        binding.optionPreviousView.onClick {
            JDTrackPlayerOperation.track(this, "上一个", false)
            QSMedia.previous()
        }
        binding.optionNextView.onClick {
            JDTrackPlayerOperation.track(this, "下一个", false)
            QSMedia.next()
        }
        binding.optionRewindView.onClick {
            QSMedia.rewind()
        }
        binding.optionForwardView.onClick {
            QSMedia.forward()
        }
        binding.optionToggleView.onClick {
            togglePlay()
        }

        // onProgressChanged updates the start label for programmatic changes as well as drags. The
        // seek itself is sent only on release, and only when this page's content is the one
        // playing.
        binding.seekView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.seekStartView.text = progress.toDuration()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (JDMediaHelper.isCurrentHomeFm(objectId, vm.categoryId)) {
                    QSMedia.seek(binding.seekView.progress.toLong())

                }
                isTracking = false
            }
        })
        binding.infoView.onClick { showNotesDialog() }
        binding.speedView.onClick { JDAudioRateDialog(this).show() }
        binding.listView.onClick { JDHomeAudioListDialog(this).show() }
        // The dialog's callback refreshes the clock icon and label as well as returning a length,
        // falling back to 0 when no detail has loaded.
        binding.clockView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "timing")
            // The listener gives this audio's length, used when the player holds no current item.
            val dialog = JDMediaAudioTimeDialog(this) {
                refreshTimerUI()
                vm.mediaData?.duration ?: 0L
            }
            dialog.show()
        }
        binding.layoutColumnInfo.onClick {
            // Drops fast repeated taps so only one column page opens.
            if (!DoubleUtils.isFastDoubleClick())
             JDColumnInfoActivity.start(this, vm.categoryId)
        }

        binding.btnFollow.onClick {
            if (JDUserHelper.get.isLogin()) {
                changeFollowStatus(it)
            } else {
                showLogin(false)
            }
        }

        // A passed entity fills the header and seek range at once, so they show before the network
        // detail arrives.
        entity = intent.getParcelableExtra<JDHomeMediaEntity>("entity")
        entity?.let {
            vm.categoryId = it.categoryId
            vm.subTitle = it.subTitle
            initMediaInfoView(it.avatar, it.title, it.categoryName)
            initMediaDuration()
            JDMediaHelper.getHomeAudioCacheItem(it.contentId, it.categoryId)
        }
        // Without an entity, status 1 makes a failed detail request show status 2 instead of 4.
        if (entity == null) {
            binding.audioStatusView.status = 1
        }
        val rxBus = QSRxBus(this)
        // Skips events whose eventID is this class's simple name, which covers those this activity
        // posts in changeFavoritesStatusStatus. It applies only events matching this objectId,
        // category and type.
        rxBus.toObservable<CollectEvent> { collectEvent ->
            if (collectEvent.eventID.equals(this@JDHomeAudioDetailActivity.javaClass.simpleName)) return@toObservable
            if (collectEvent.isTheSame(objectId, vm.categoryId, type)) {
                favoritesStatus = collectEvent.favoritesStatus
                binding.bottomView.setFavoritesStatus(favoritesStatus)
            }
        }
        commentInputDialog.setOnDismissListener { binding.commentShadow.visibility = View.GONE }
        binding.infoView.visibility = if (vm.subTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        // Timer changes from the player, including countdown updates, redraw the clock area while
        // the activity is at least started.
        QSMedia.getTimerLiveData().observe(this) {
            refreshTimerUI()
        }
        refreshData()
    }

    /**
     * Timer type 0 shows the plain clock and hides the label. Any other type shows the timing icon
     * and the remaining time from QSMedia.getTimer.
     */
    private fun refreshTimerUI() {
        if (QSMedia.getTimerType() == 0) {
            binding.clockImageView.setImageResource(R.drawable.jd_media_audio_clock)
            binding.clockTextView.visibility = View.GONE
        } else {
            binding.clockImageView.setImageResource(R.drawable.jd_media_audio_clock_time)
            binding.clockTextView.visibility = View.VISIBLE
            binding.clockTextView.text = QSMedia.getTimer().toDuration()
        }
    }

    private fun refreshData() {
        requestResourceDetailData()
        requestFirstComment()
    }

    /**
     * Shows the input dialog without the comment list sheet, with commentShadow dimming the page
     * until dismiss.
     */
    private fun showCommentOnlyDialog() {
        checkUserInfo()
        commentInputDialog.show()
        commentInputDialog.setInputHint(getString(R.string.write_comment))
        binding.commentShadow.visibility = View.VISIBLE
    }

    /**
     * Sets the avatar only when the user check reports success.
     */
    private fun checkUserInfo() {
        commentVM.checkUserInfo { result ->
            if (result) {
                commentInputDialog.setUserImage(JDNetwork.getImageURL(JDUserHelper.get.user()?.avatar))
            }
        }
    }

    private val followVM by lazy { JDFollowVM() }

    private val favouritesVM by lazy { JDFavouritesVM() }

    /**
     * A null text is sent as "". On success it clears and closes the input, then reloads the list,
     * passing replyCommentId to refreshComments. On failure it only shows the returned message.
     */
    internal fun postOnlyComment(string: String?, replyCommentId: String? = null) {
        commentVM.postComment(string.orEmpty(), objectId, type) { result, msg ->
            if (result) {
                commentInputDialog.resetInputContent()
                commentInputDialog.dismiss()
                binding.commentShadow.visibility = View.GONE
                commentView.refreshComments(replyCommentId)
                commentInputDialog.setInputHint(getString(R.string.write_comment))
            } else {
                QSToastUtil.show(msg)
            }
        }
    }

    /**
     * The same 180 thumbnail feeds the cover and the background. The background is blurred with
     * MyBlurTransformation(dp2px(20), 3).
     */
    private fun initMediaInfoView(cover: String?, title: String?, categoryName: String?) {
        val avatarSquare = cover.toThumbnailImageUrl(180)
        binding.imageView.loadImage(avatarSquare)
        binding.backgroundView.loadImage(avatarSquare, transformations = arrayOf(MyBlurTransformation(dp2px(20), 3)))
        binding.titleView.text = title
        binding.tvCategoryName.text = categoryName
    }

    /**
     * Runs only when the player is not playing this content, so live progress is never reset.
     * Length comes from the entity, then the cached item, then 0; for example, no entity and a
     * cached 90000 ms gives max 90000 and an end label from 90000.
     */
    private fun initMediaDuration() {
        if (!JDMediaHelper.isCurrentHomeFm(objectId, vm.categoryId) || !QSMedia.isPlayed()) {
            val qsMediaItem = JDMediaHelper.getHomeAudioCacheItem(objectId, vm.categoryId)
            val audioMSec = entity?.duration ?: qsMediaItem?.duration ?: 0L
            binding.seekView.max = audioMSec.toInt()
            binding.seekView.progress = 0
            binding.seekStartView.text = 0.toDuration()
            binding.seekEndView.text = audioMSec.toDuration()
        }
    }

    /**
     * When the player is on this content, adopts the player's item and its Realm listener if it
     * changed, enables seeking, and sets the play or pause icon and the buffering view. Otherwise
     * the seek and jump controls are disabled. The speed label is refreshed in both cases.
     */
    private fun initToggleViewData() {
        if (JDMediaHelper.isCurrentHomeFm(objectId, vm.categoryId)) {
            if (currentItem != QSMedia.getCurrentItem()) {
                currentItem?.removeAllChangeListeners()
                currentItem = QSMedia.getCurrentItem()
                refreshDownloadListener()
            }
            if (currentItem != null) {
                binding.seekView.isEnabled = true
                binding.optionRewindView.isEnabled = true
                binding.optionForwardView.isEnabled = true
                val resId = if (QSMedia.isPlayed()) {
                    R.drawable.jd_media_audio_pause
                } else {
                    R.drawable.jd_media_audio_play
                }
                binding.optionToggleView.setImageResource(resId)
                val buffering = QSMedia.isBuffering()
                // restart the buffering animation when it becomes visible again
                if (!binding.optionBufferView.isVisible) {
                    binding.optionBufferView.setFrame(0)
                }
                binding.optionBufferView.isVisible = buffering
            }
            if (QSMedia.isPlayed()) {
                // Passes the first advert, or null when there is none, to the timed tip while
                // playback runs.
                binding.canTipView.checkTimer(vm.mediaData?.advertList?.getOrNull(0), exposureHelper)
            }
        } else {
            binding.seekView.isEnabled = false
            binding.optionRewindView.isEnabled = false
            binding.optionForwardView.isEnabled = false
        }
        binding.speedTextView.text = QSMedia.getRate().toString() + "x"
    }

    /**
     * On success it reports a footprint keyed "category_content_type", redraws the header, counts,
     * goods toggle and follow button, and sets status 4. On failure status 1 becomes 2; any other
     * status becomes 4 and the like count and goods toggle are cleared. The info button is
     * re-evaluated either way, because the subtitle can arrive with the detail.
     */
    private fun requestResourceDetailData() {
        vm.mediaDetail(objectId, type) { s, t, msg ->
            if (s && t != null) {
                JDMineFootprintRepository.footprintReportRequest(3, "${t.categoryId}_${t.contentId}_${t.type}")
                initMediaInfoView(t.headImageUri, t.title, t.categoryTitle)
                initMediaDuration()
                setFavoriteCount(t.favoriteCount ?: 0)
                setFavoritesStatus(t.favoriteOrNot ?: false)
                if (!t.advertList.isNullOrEmpty()) {
                    binding.bottomView.setGoodsToggleShow(true).setGoodsToggleImage(t.canImgUrl)
                } else {
                    binding.bottomView.setGoodsToggleShow(false)
                }
                setFollowBtnStatus()
                initToggleViewData()
                binding.audioStatusView.status = 4
            } else {
                if (binding.audioStatusView.status == 1) {
                    binding.audioStatusView.status = 2
                } else {
                    binding.audioStatusView.status = 4
                    binding.bottomView.setLikeCount(0).setGoodsToggleShow(false)
                }
            }
            binding.infoView.visibility = if (vm.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Only commentVM.commentCount is used from this request. A failure shows a count of 0.
     */
    private fun requestFirstComment() {
        commentVM.getCommentList(1, objectId, type, 1) { result ->
            if (result) {
                setCommentCount(commentVM.commentCount)
            } else {
                setCommentCount(0)
            }
        }
    }

    /**
     * Prefers an entity built from the loaded detail, with objectId as contentId. Otherwise it
     * falls back to the intent entity, and does nothing when both are absent.
     */
    private fun togglePlay() {
        if (vm.mediaData != null) {
            val entity = JDHomeMediaEntity(
                    avatar = vm.mediaData?.headImageUri,
                    categoryId = vm.mediaData?.categoryId,
                    categoryName = vm.mediaData?.categoryTitle,
                    contentId = objectId,
                    duration = vm.mediaData?.duration,
                    fileAddress = vm.mediaData?.fileAddress,
                    fileOriginalAddress = vm.mediaData?.fileOriginalAddress,
                    subTitle = vm.mediaData?.subTitle,
                    title = vm.mediaData?.title,
                    columnType = vm.mediaData?.columnType,
                    contentLabel = vm.mediaData?.contentLabel,
            )
            JDMediaHelper.toggleHomeAudio(entity)
        } else {
            this.entity?.let { JDMediaHelper.toggleHomeAudio(it) }
        }
    }


    /**
     * Sends "0" to remove and "1" to add, and tracks the click only on add. On success it flips
     * the state and moves the count by one; for example, 5 not favourited becomes 6 favourited. It
     * then posts a CollectEvent so other pages update. On failure it re-applies the unchanged
     * state.
     */
    private fun changeFavoritesStatusStatus(view: View) {
        if (favouriteRequesting) {
            binding.bottomView.setFavoritesStatus(favoritesStatus)
            return
        }
        favouriteRequesting = true
        val status = if (favoritesStatus) {
            "0"
        } else {
            JDHomeTrackHelper.trackLickClick(this, vm.title)
            QSTrackerClick(view).putItemId(objectId).track("collect")
            "1"
        }
        favouritesVM.requestChangeFavouritesStatus("1", status, objectId, type, object : JDObserver<JDHomeStatusChangeResult>() {

            override fun onSuccess(t: JDHomeStatusChangeResult?) {
                favouriteRequesting = false
                setFavoritesStatus(!favoritesStatus)
                if (favoritesStatus) {
                    setFavoriteCount(favoriteCount + 1)
                } else {
                    setFavoriteCount(favoriteCount - 1)
                }
                QSRxBus.post(CollectEvent(objectId, vm.categoryId, type, favoritesStatus, this@JDHomeAudioDetailActivity.javaClass.simpleName))
            }

            override fun onFail(error: Throwable) {
                favouriteRequesting = false
                setFavoritesStatus(favoritesStatus)
                QSToastUtil.show(error.message)
            }
        })
    }

    /**
     * Follow state may change on another screen, so it is re-queried when returning.
     */
    override fun onRestart() {
        super.onRestart()
        queryFollowStatus()
    }

    /**
     * openComment and commentId are removed after use, so each opens the comment sheet only once,
     * not on every resume. Exposure is checked only when no sheet opens.
     */
    override fun onResume() {
        super.onResume()
        initToggleViewData()
        if (intent.getBooleanExtra("openComment", false)) {
            intent.removeExtra("openComment")
            showCommentDialog(null, false, null)
        } else {
            val commentId = intent.getStringExtra("commentId")
            if (!commentId.isNullOrBlank()) {
                intent.removeExtra("commentId")
                showCommentDialog(null, false, commentId)
            } else {
                exposureHelper.checkDisplay()
            }
        }
    }

    /**
     * Clears old data before reloading, optionally around commentId. The 300 ms delay lets the
     * sheet show before judgeShowInputDialog runs.
     */
    private fun showCommentDialog(view: View?, openEidt: Boolean = false, commentId: String? = null) {
        QSTrackerClick(view).putItemId(objectId).track("comment")
        commentView.clearAllData()
        commentView.refreshComments(commentId)
        commentSheet.show()
        if (openEidt) {
            commentView.postDelayed({ commentView.judgeShowInputDialog() }, 300)
        }
        JDHomeTrackHelper.trackCommentClick(this, vm.title)
    }


    private val recommendView by lazy { JDMediaRecommendView(this) }
    /**
     * Width -1 is MATCH_PARENT. Height is two thirds of the screen, for example 1280 px on a 1920
     * px screen.
     */
    private val recommendSheet by lazy {
        val sheet = QMUIBottomSheet(this)
        recommendView.onCancelClick = { sheet.dismiss() }
        sheet.addContentView(recommendView, QMUIPriorityLinearLayout.LayoutParams(-1, ScreenUtils.getScreenHeight() * 2 / 3))
        sheet.setRadius(QMUIDisplayHelper.dp2px(this, 10))
        sheet.behavior.setAllowDrag(true)
        sheet
    }

    /**
     * Does nothing until the detail request has filled recommendData.
     */
    private fun showRecommendSheet() {
        val recommendData = vm.recommendData
        if (recommendData != null) {
            recommendView.setData(recommendData, exposureHelper)
            recommendSheet.show()
        }
    }

    /**
     * Removes the listeners added in onViewCreated and the Realm listeners before the base
     * teardown.
     */
    override fun onDestroy() {
        QSMedia.removeListener(this)
        JDUserHelper.get.removeUserChangedListener(this)
        currentItem?.removeAllChangeListeners()
        super.onDestroy()
    }

    private fun showShareDialog(view: View) {
        QSTrackerClick(view).track("share")
        JDMediaShareUtils.shareColumnContent(this, this, vm.title, vm.avater, vm.subTitle, objectId, type, vm.columnType, vm.categoryName)
        JDHomeTrackHelper.trackForwardClick(this, vm.title)
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun getSkinConfigCls(): Class<out QSCommonSkinConfig>? {
        return QSCommonSkinConfig::class.java
    }

    /**
     * Returns 3 only for a downward drag that is more vertical than horizontal, starts in the top
     * half and reaches the touch slop; otherwise 0. For example, downY 400 on a 2000 px screen
     * with dy 50, dx 10 and slop 8 returns 3.
     */
    override fun getDragDirection(swipeBackLayout: SwipeBackLayout, viewMoveAction: SwipeBackLayout.ViewMoveAction, downX: Float, downY: Float, dx: Float, dy: Float, slopTouch: Float): Int {
        if (dy > 0 && dy > dx && downY < ScreenUtils.getAppScreenHeight() / 2 && dy >= slopTouch) {
            return 3
        }
        return 0
    }

    /**
     * These setters keep each field and the views showing it equal. The favourite flow reads the
     * fields back after the views are updated.
     */
    private fun setCommentCount(value: Int) {
        commentCount = value
        binding.bottomView.setCommentCount(value)
        commentView.setCommentCount(value)
    }

    private fun setFavoriteCount(value: Int) {
        favoriteCount = value
        binding.bottomView.setLikeCount(value)
    }

    private fun setFavoritesStatus(value: Boolean) {
        favoritesStatus = value
        binding.bottomView.setFavoritesStatus(value)
    }

    /**
     * The button is disabled during the request and re-enabled on both outcomes, which prevents
     * overlapping toggles. The current state is sent, flipped on success, and broadcast as a
     * FollowEvent.
     */
    private fun changeFollowStatus(view: View) {
        binding.btnFollow.isEnabled = false
        followVM.changeFollowStatus(vm.categoryId, vm.mIsFollowed) { result, msg ->
            if (result) {
                vm.mIsFollowed = !vm.mIsFollowed
                setFollowBtnStatus()
                if (vm.mIsFollowed) {
                    QSToastUtil.show(R.string.home_followed_toast)
                    JDHomeTrackHelper.trackButtonClick(this, "关注")
                    QSTrackerClick(view).putItemId(objectId).track("follow")
                } else {
                    QSToastUtil.show(R.string.home_follow_cancel_toast)
                    JDHomeTrackHelper.trackButtonClick(this, "取消关注")
                    QSTrackerClick(view).putItemId(objectId).track("cancel_follow")
                }
                QSRxBus.post(FollowEvent(vm.categoryId, vm.mIsFollowed, this::class.java.simpleName))
            } else {
                QSToastUtil.show(msg)
            }
            binding.btnFollow.isEnabled = true
        }
    }

    /**
     * When logged out or on the user's own content, it only redraws the button from the current vm
     * state; otherwise it asks the server first.
     */
    private fun queryFollowStatus() {
        if (!JDUserHelper.get.isLogin() || vm.isSelf()) {
            setFollowBtnStatus()
        } else {
            followVM.queryFollowStatus(vm.categoryId) { result ->
                vm.mIsFollowed = result
                setFollowBtnStatus()
            }
        }
    }

    /**
     * mIsFollowed controls the selected state and the label only while vm.showFollow() keeps the
     * button visible.
     */
    private fun setFollowBtnStatus() {
        binding.btnFollow.visibility = if (vm.showFollow()) View.VISIBLE else View.GONE
        if (binding.btnFollow.isVisible) {
            binding.btnFollow.isSelected = vm.mIsFollowed
            val text = getString(if (vm.mIsFollowed) R.string.home_followed else R.string.home_details_follow)
            binding.btnFollow.setText(text)
        }
    }

    override fun getTrackPageName(): String? {
        return "音频详情页"
    }

    override fun getTrackPageUrl(): String? {
        // For example, objectId "abc" with type 3 gives "/columns/contents/abc?type=3".
        return "/columns/contents/$objectId?type=$type"
    }

    override fun getTrackPageId(): String? {
        return "column_audio_detail"
    }

    override fun getTrackPageItemId(): String? {
        // Same inputs as the URL, joined as "3_abc".
        return "${type}_${objectId}"
    }

    override fun getTrackPageItemType(): String? {
        return "content"
    }

    companion object {
        /**
         * Does nothing when context is null. A null type is stored as 3, and the cast to
         * Parcelable? selects the Parcelable putExtra overload. The activity opens with the modal
         * animation.
         */
        fun start(context: Context?, objectId: String?, integer: Int? = 3, jdHomeEntity: JDHomeMediaEntity? = null, openComment: Boolean = false, commentId: String? = null, routerUrl: String? = null, key: String? =null, progressId: String? =null) {
            if (context != null) {
                val intent = Intent(context, JDHomeAudioDetailActivity::class.java)
                intent.putExtra("objectId", objectId)
                intent.putExtra("type", integer ?: 3)
                intent.putExtra("entity", jdHomeEntity as Parcelable?)
                intent.putExtra("openComment", openComment)
                intent.putExtra("commentId", commentId)
                intent.putExtra(QSRouters.KEY_RAW_URL, routerUrl)

                intent.putExtra("key", key)
                intent.putExtra("progressId", progressId)

                context.show(intent, QSAnimType.Modal)
            }
        }
    }
}
