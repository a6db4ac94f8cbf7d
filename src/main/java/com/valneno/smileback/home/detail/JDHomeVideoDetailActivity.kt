/*
 * Plays one piece of content, chosen by the objectId and type extras, together with its column,
 * title, notes, comments, likes, follow button and goods. onViewCreated reads the extras and wires
 * every view. It fills the page from a list entity if one was passed, then calls refreshData,
 * which sends the detail and first-comment requests whose callbacks fill the views and the view
 * models. vm keeps the data later steps read, such as categoryId, subTitle and mIsFollowed, while
 * the favourite and comment fields mirror what the bottom bar shows. Comments and notes take turns
 * in one bottom sheet driven by mBehavior, and like and follow changes are posted on QSRxBus.
 */
package com.valneno.smileback.home.detail

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valneno.module.mine.footprint.repository.JDMineFootprintRepository
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.JdHomeActivityVideoDetailBinding
import com.valneno.smileback.home.JDHomeTrackHelper
import com.valneno.smileback.home.RxEvent.CollectEvent
import com.valneno.smileback.home.RxEvent.FollowEvent
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.home.detail.dialog.CommentInputDialog
import com.valneno.smileback.home.detail.dialog.JDMediaShareUtils
import com.valneno.smileback.home.detail.view.CommentLayoutView
import com.valneno.smileback.home.detail.view.JDHomeActVideoView
import com.valneno.smileback.home.detail.view.JDMediaBottomView
import com.valneno.smileback.home.detail.view.JDMediaNoteSheetView
import com.valneno.smileback.home.detail.view.JDMediaRecommendView
import com.valneno.smileback.home.detail.view.videoCommentPoll.AutoPollCommentAdapter
import com.valneno.smileback.home.main.host.model.JDHomeStatusChangeResult
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

/**
 * 视频详情页: the video with its column, title and notes, the comments running over it, and the
 * like, comment, share and goods bar. Comments and notes open in a bottom sheet over the page.
 */
class JDHomeVideoDetailActivity : JDBaseActivity(), JDUserChangedListener, QSScreenAutoTrackerDefault2 {

    internal val binding: JdHomeActivityVideoDetailBinding by lazyCreateBinding(JdHomeActivityVideoDetailBinding::class.java, this)
    /**
     * Assigned in onViewCreated; showSheet expands it, while a tap on the bottom space and
     * doOnBackPressed collapse it.
     */
    internal lateinit var mBehavior: BottomSheetBehavior<LinearLayout>

    private val vm by lazy(MediaVMFactory)
    private val commentVM by lazy(CommentVMFactory)
    private val followVM by lazy(FollowVMFactory)
    private val favouritesVM by lazy(FavouritesVMFactory)
    /**
     * One exposure tracker is shared by the can tip on play, the recommend sheet's items and the
     * check in onResume.
     */
    private val exposureHelper = QSTrackerExposure(this)
    /**
     * start always puts a type, so the TYPE_VIDEO default applies only to intents built without
     * start.
     */
    private val type by lazy { intent.getIntExtra(MediaConstant.KEY_TYPE, JDHomeMediaEntity.TYPE_VIDEO) }
    /**
     * Empty until onViewCreated; commentView copies this value and type at its first use, so later
     * changes do not reach it.
     */
    private var objectId: String = ""
    private var entity: JDHomeMediaEntity? = null
    private var key: String? = null
    private var progressId: String? = null
    /**
     * favoriteCount and favoritesStatus mirror the like count and like state on bottomView;
     * setFavoriteCount and setFavoritesStatus write the field and the view together.
     */
    private var favoriteCount = 0
    private var favoritesStatus = false
    /**
     * True while a like toggle request is in flight; further taps then only restore the shown
     * state.
     */
    private var favouriteRequesting = false
    private var commentCount = 0
    /**
     * Whether a single tap has hidden everything but the video.
     */
    private var besidesVideoInvisible = false
    /**
     * Starts empty; the first comment page and each posted comment replace its data.
     */
    private val pollAdapter = AutoPollCommentAdapter(listOf())

    private val commentInputDialog by lazy {
        CommentInputDialog(this, CommentInputSubmitHandler(this), CommentInputDismissAction)
    }

    private val commentView by lazy {
        CommentLayoutView(this).apply {
            objectId = this@JDHomeVideoDetailActivity.objectId
            type = this@JDHomeVideoDetailActivity.type
            setOnCommentEventListener(CommentViewListener(this@JDHomeVideoDetailActivity))
        }
    }

    private val notesView by lazy {
        JDMediaNoteSheetView(this).apply { setOnClickCloseListener(NotesCloseAction(this@JDHomeVideoDetailActivity)) }
    }

    private val recommendView by lazy { JDMediaRecommendView(this) }
    private val recommendSheet by lazy {
        val sheet = QMUIBottomSheet(this)
        recommendView.onCancelClick = { sheet.dismiss() }
        // -1 is MATCH_PARENT; the height is two thirds of the screen, e.g. a 2400 px screen gives
        // 4800 / 3 = 1600 px.
        sheet.addContentView(recommendView, QMUIPriorityLinearLayout.LayoutParams(-1, ScreenUtils.getScreenHeight() * 2 / 3))
        sheet.setRadius(QMUIDisplayHelper.dp2px(this, 10))
        sheet.behavior.setAllowDrag(true)
        sheet
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        key = intent.getStringExtra(MediaConstant.KEY_KEY_ID)
        progressId = intent.getStringExtra(MediaConstant.KEY_PROGRESS_ID)
        // orEmpty turns a missing extra into an empty string, so the blank check below catches
        // both cases.
        objectId = intent.getStringExtra(MediaConstant.KEY_OBJECT_ID).orEmpty()
        // A blank objectId finishes the page before any listener is registered or any request is
        // sent.
        if (objectId.isBlank()) {
            finish()
            return
        }
        container?.setBackgroundResource(R.color.jd_home_black)
        // Removed again in onDestroy; from here on, a login or logout calls onUserChanged.
        JDUserHelper.get.addUserChangedListener(this)

        // The sheet sits collapsed at height 0, which hides it with the space it lies in.
        mBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        mBehavior.peekHeight = 0
        mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        mBehavior.addBottomSheetCallback(BottomSheetStateListener(this))
        binding.vBottomSpace.visibility = View.GONE
        // showSheet makes this space visible; tapping it collapses the sheet.
        binding.vBottomSpace.onClick { mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }

        val gestureDetector = GestureDetector(this, VideoGestureListener(this))
        // Returning true claims every touch on the video area for the gesture detector, so
        // layoutVideo handles none itself.
        binding.layoutVideo.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
        binding.videoView.setEventListener(object : JDHomeActVideoView.OnPlayEventListener {
            override fun onPlay() {
                // getOrNull(0) gives null instead of throwing when the advert list is empty or the
                // detail has not arrived.
                binding.canTipView.checkTimer(vm.mediaData?.advertList?.getOrNull(0), exposureHelper)
            }

            override fun onPauseOrStop(current: Long?, duration: Long?) {
            }

            override fun onSeek(progress: Long, total: Long) {
                // Each seek report goes to reportProgress, which decides whether the 80% mark has
                // been passed.
                reportProgress(progress, total)
            }
        })

        binding.rvPollComment.layoutManager = LinearLayoutManager(this)
        binding.rvPollComment.adapter = pollAdapter

        binding.ivCloseIcon.onClick { doOnBackPressed() }
        binding.ivShareIcon.onClick { showShareDialog(it) }
        binding.ivUserIcon.onClick { openColumn() }
        binding.tvUserName.onClick { openColumn() }
        binding.tvSubTitle.onClick { showNotes() }
        binding.btnFollow.onClick {
            // Following needs a login; otherwise the login page is shown and no request is made.
            if (JDUserHelper.get.isLogin()) {
                changeFollowStatus(it)
            } else {
                showLogin(false)
            }
        }
        binding.videoStatusView.onClick {
            // Status 1 is what the detail callback reads as a first load, so a failed retry shows
            // the error state (2) again and a success shows the page (4).
            binding.videoStatusView.status = 1
            refreshData()
        }
        binding.bottomView.setOnClickChildListener(object : JDMediaBottomView.OnnClickChildListener {

            override fun onClickGoods(view: View) {
                // Opening goods tracks the click in two trackers, then opens the sheet only if vm
                // has recommend data.
                QSTrackerClick(view).putItemId(objectId).track("can")
                showRecommendSheet()
                JDHomeTrackHelper.trackSimpleAdvertisingClick(this@JDHomeVideoDetailActivity, "罐头")
            }

            override fun onClickShare(view: View) {
                showShareDialog(view)
            }

            override fun onClickLike(view: View) {
                if (JDUserHelper.get.isLogin()) {
                    changeFavoritesStatus(view)
                } else {
                    // Without a login, the bar is reset to favoritesStatus, dropping any state the
                    // tap left on it, before login is asked for.
                    binding.bottomView.setFavoritesStatus(favoritesStatus)
                    showLogin(false)
                }
            }

            override fun onClickComment(view: View, openEidt: Boolean) {
                // A login is needed only when the tap asks to write; reading comments in the sheet
                // needs none.
                if (openEidt && !JDUserHelper.get.isLogin()) {
                    showLogin(false)
                    return
                }
                showCommentSheet(view)
            }

            override fun onClickOnlyComment(openEdit: Boolean) {
                if (openEdit && !JDUserHelper.get.isLogin()) {
                    showLogin(false)
                    return
                }
                // Opens the input dialog directly, without the comment sheet.
                showCommentInput()
            }
        })
        // Reading the lazy dialog here creates it, so from now on every dismiss hides the shadow
        // that showCommentInput shows.
        commentInputDialog.setOnDismissListener { binding.commentShadow.visibility = View.GONE }

        entity = intent.getParcelableExtra(MediaConstant.KEY_ENTITY)
        // The entity from the list fills the page before the detail request returns.
        entity?.let {
            // categoryId and subTitle go to vm at once, so the column, follow and notes actions,
            // which read them from vm, work before the detail returns.
            vm.categoryId = it.categoryId
            vm.subTitle = it.subTitle
            initMediaInfoView(it.avatar, it.categoryName, it.title, it.subTitle)
            binding.videoView.setViewData(JDNetwork.getFileURL(it.fileAddress), it.cover.orEmpty(), it.duration ?: 0L)
        }
        if (entity == null) {
            // Without an entity nothing is shown yet, so status 1 marks a first load, and a
            // failure then covers the page with status 2.
            binding.videoStatusView.status = 1
        }
        // Events this class sent itself are skipped; the page already changed in onSuccess.
        QSRxBus(this).toObservable<CollectEvent> { collectEvent ->
            if (collectEvent.eventID == javaClass.simpleName) return@toObservable
            if (collectEvent.isTheSame(objectId, vm.categoryId, type)) {
                setFavoritesStatus(collectEvent.favoritesStatus)
            }
        }
        // refreshData runs last, once all listeners and any prefilled data are in place.
        refreshData()
    }

    private fun refreshData() {
        // Both requests go out together; each callback updates only its own views, so they may
        // return in either order.
        requestResourceDetailData()
        requestFirstComment()
    }

    private fun requestResourceDetailData() {
        vm.mediaDetail(objectId, type) { s, t, msg ->
            if (s && t != null) {
                // The footprint key joins three detail fields with underscores, e.g. categoryId
                // 12, contentId 34 and type 2 give 12_34_2.
                JDMineFootprintRepository.footprintReportRequest(
                    JDMineFootprintRepository.TYPE_CONTENT, "${t.categoryId}_${t.contentId}_${t.type}"
                )
                initMediaInfoView(t.headImageUri, t.categoryTitle, t.title, t.subTitle)
                // The detail's address and cover replace any the entity set, and playback starts
                // only now.
                binding.videoView.setViewData(JDNetwork.getFileURL(t.fileAddress), t.cover.orEmpty(), t.duration ?: 0L)
                binding.videoView.play()
                // A null count or state falls back to 0 and not liked.
                setFavoriteCount(t.favoriteCount ?: 0)
                setFavoritesStatus(t.favoriteOrNot ?: false)
                // The goods toggle, with its image, shows only when the detail has at least one
                // advert.
                if (!t.advertList.isNullOrEmpty()) {
                    binding.bottomView.setGoodsToggleShow(true).setGoodsToggleImage(t.canImgUrl)
                } else {
                    binding.bottomView.setGoodsToggleShow(false)
                }
                setFollowBtnStatus()
                binding.videoStatusView.status = 4
            } else {
                // Only a first load that fails covers the page; a later failure keeps what is
                // shown.
                if (binding.videoStatusView.status == 1) {
                    binding.videoStatusView.status = 2
                } else {
                    // Any other status, e.g. a page already filled from the list entity, lifts the
                    // cover (4) and resets only the like count and goods toggle, keeping the
                    // prefilled title and video.
                    binding.videoStatusView.status = 4
                    binding.bottomView.setLikeCount(0).setGoodsToggleShow(false)
                }
                if (!msg.isNullOrEmpty()) QSToastUtil.show(msg)
            }
        }
    }

    /**
     * The first page of comments gives the count and the comments running over the video.
     */
    private fun requestFirstComment() {
        commentVM.getCommentList(1, objectId, type) { result ->
            if (result) {
                // The count comes from commentVM once the page loads; a failed load shows 0.
                setCommentCount(commentVM.commentCount)
                // toList hands the adapter a copy, so later changes to commentsData do not alter
                // the running list.
                pollAdapter.updateData(commentVM.commentsData.toList())
                binding.rvPollComment.start()
            } else {
                setCommentCount(0)
            }
        }
    }

    private fun initMediaInfoView(avatar: String?, categoryName: String?, title: String?, subTitle: String?) {
        // This is called first with the entity's fields and again with the detail's, so the detail
        // wins when both arrive.
        binding.ivUserIcon.loadImage(JDNetwork.getImageURL(avatar))
        binding.tvUserName.text = categoryName
        binding.tvTitle.text = title
        binding.tvSubTitle.text = HtmlUtil.sampleFormatHtml(subTitle.orEmpty())
        // A blank subTitle hides the line; showNotes also does nothing for an empty one.
        binding.tvSubTitle.isVisible = !subTitle.isNullOrBlank()
    }

    /**
     * A single tap on the video hides, and the next shows again, everything but the video.
     */
    internal fun setVisibleForBesidesVideoView() {
        besidesVideoInvisible = !besidesVideoInvisible
        val visibility = if (besidesVideoInvisible) View.INVISIBLE else View.VISIBLE
        arrayOf<View>(
            binding.ivCloseIcon, binding.ivShareIcon, binding.ivUserIcon, binding.tvUserName,
            binding.tvTitle, binding.rvPollComment, binding.bottomView
        ).forEach { it.visibility = visibility }
        // The subtitle and follow button are not in the array because each follows its own rule
        // when shown again: the subtitle appears only with a non-blank vm.subTitle, and the button
        // goes through setFollowBtnStatus, which reads besidesVideoInvisible after it has flipped.
        if (besidesVideoInvisible) {
            binding.tvSubTitle.visibility = View.INVISIBLE
            binding.btnFollow.visibility = View.INVISIBLE
        } else {
            binding.tvSubTitle.isVisible = !vm.subTitle.isNullOrBlank()
            setFollowBtnStatus()
        }
        binding.videoView.setVisibleForBesidesVideoView(besidesVideoInvisible)
    }

    /**
     * The study progress of a health-centre task is reported once 80% of the video has played;
     * only a page opened with both key and progressId reports.
     */
    private fun reportProgress(progress: Long, total: Long) {
        val key = key ?: return
        val progressId = progressId ?: return
        // An empty key or progressId, or a total of 0 or less, stops here before any division.
        if (key.isEmpty() || progressId.isEmpty() || total <= 0) return
        // E.g. 48000 of 60000 gives 0.8 and reports; 47999 gives 0.79998 and does not.
        if (progress.toDouble() / total.toDouble() >= 0.8) {
            vm.healthCenterOperator(key, progressId)
        }
    }

    private fun showSheet(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        // The sheet holds one content at a time: comments replace notes and the other way round.
        binding.bottomSheetLayout.removeAllViews()
        // The content height is two thirds of the screen, as for the recommend sheet.
        binding.bottomSheetLayout.addView(
            view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 2 / 3)
        )
        binding.vBottomSpace.visibility = View.VISIBLE
        // Posted so that the expand runs on a later turn of the main thread, after the layout
        // request that addView made.
        binding.bottomSheetLayout.post { mBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    private fun showCommentSheet(view: View?, commentId: String? = null) {
        // view is null when the sheet opens from onResume.
        QSTrackerClick(view).putItemId(objectId).track("comment")
        // Old comments are cleared before reloading; commentId, when given, is passed on to the
        // reload.
        commentView.clearAllData()
        commentView.refreshComments(commentId)
        showSheet(commentView)
        JDHomeTrackHelper.trackCommentClick(this, vm.getTitle())
    }

    private fun showNotes() {
        val subTitle = vm.subTitle
        if (subTitle.isNullOrEmpty()) return
        notesView.setNotes(HtmlUtil.sampleFormatHtml(subTitle))
        showSheet(notesView)
    }

    private fun showCommentInput() {
        // The avatar is set when the user check returns, which may be after the dialog is already
        // shown.
        commentVM.checkUserInfo { result ->
            if (result) {
                commentInputDialog.setUserImage(JDNetwork.getImageURL(JDUserHelper.get.user()?.avatar))
            }
        }
        commentInputDialog.show()
        commentInputDialog.setInputHint(getString(R.string.write_comment))
        // The shadow stays until the dialog is dismissed or a comment posts.
        binding.commentShadow.visibility = View.VISIBLE
    }

    internal fun postOnlyComment(text: String) {
        // On success, the input is cleared and the count, running comments and sheet list all take
        // commentVM's new values; on failure, the dialog stays open with its text.
        commentVM.postComment(text, objectId, type) { result, msg ->
            if (result) {
                commentInputDialog.resetInputContent()
                binding.commentShadow.visibility = View.GONE
                setCommentCount(commentVM.commentCount)
                pollAdapter.updateData(commentVM.commentsData.toList())
                commentView.refreshComments()
            } else {
                QSToastUtil.show(msg)
            }
        }
    }

    /**
     * Keeps the field, the bottom bar and the comment sheet in step; internal makes it reachable
     * from the rest of the module.
     */
    internal fun setCommentCount(count: Int) {
        commentCount = count
        binding.bottomView.setCommentCount(count)
        commentView.setCommentCount(count)
    }

    private fun setFavoriteCount(value: Int) {
        favoriteCount = value
        binding.bottomView.setLikeCount(value)
    }

    private fun setFavoritesStatus(value: Boolean) {
        favoritesStatus = value
        binding.bottomView.setFavoritesStatus(value)
    }

    private fun changeFavoritesStatus(view: View) {
        if (favouriteRequesting) {
            // A tap during a request only resets the bar to the current state.
            binding.bottomView.setFavoritesStatus(favoritesStatus)
            return
        }
        favouriteRequesting = true
        // "0" removes the favourite and "1" adds it.
        val status = if (favoritesStatus) {
            "0"
        } else {
            JDHomeTrackHelper.trackLickClick(this, vm.getTitle())
            QSTrackerClick(view).putItemId(objectId).track("collect")
            "1"
        }
        favouritesVM.requestChangeFavouritesStatus("1", status, objectId, type, object : JDObserver<JDHomeStatusChangeResult>() {

            override fun onSuccess(data: JDHomeStatusChangeResult?) {
                favouriteRequesting = false
                // The status flips first, so the count below uses the new state: 10 likes and not
                // liked become liked with 11.
                setFavoritesStatus(!favoritesStatus)
                setFavoriteCount(if (favoritesStatus) favoriteCount + 1 else favoriteCount - 1)
                // The event carries the new status for other pages showing the same content.
                QSRxBus.post(CollectEvent(objectId, vm.categoryId, type, favoritesStatus, this@JDHomeVideoDetailActivity.javaClass.simpleName))
            }

            override fun onFail(error: Throwable) {
                favouriteRequesting = false
                // Rewrites the unchanged status, so the bar drops whatever state the tap left on
                // it.
                setFavoritesStatus(favoritesStatus)
                QSToastUtil.show(error.message)
            }
        })
    }

    private fun openColumn() {
        // isFastDoubleClick stops a quick second tap from opening the column twice.
        if (!DoubleUtils.isFastDoubleClick()) {
            JDColumnInfoActivity.start(this, vm.categoryId)
        }
    }

    private fun changeFollowStatus(view: View) {
        // Disabled while the request runs, so a second tap cannot send a second toggle.
        binding.btnFollow.isEnabled = false
        // The current state is sent, and the local flag flips only after the request succeeds.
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
            // Re-enabled on success and failure alike.
            binding.btnFollow.isEnabled = true
        }
    }

    private fun queryFollowStatus() {
        // When logged out, or when vm.isSelf() holds, no query is made and the button redraws from
        // the current flag.
        if (!JDUserHelper.get.isLogin() || vm.isSelf()) {
            setFollowBtnStatus()
        } else {
            followVM.queryFollowStatus(vm.categoryId) { result ->
                vm.mIsFollowed = result
                setFollowBtnStatus()
            }
        }
    }

    private fun setFollowBtnStatus() {
        // Hidden when vm rules out following or while everything but the video is hidden; text and
        // selection change only while the button is visible.
        binding.btnFollow.visibility = if (vm.showFollow() && !besidesVideoInvisible) View.VISIBLE else View.GONE
        if (binding.btnFollow.isVisible) {
            binding.btnFollow.isSelected = vm.mIsFollowed
            binding.btnFollow.text = getString(if (vm.mIsFollowed) R.string.home_followed else R.string.home_details_follow)
        }
    }

    private fun showRecommendSheet() {
        val recommendData = vm.getRecommendData()
        // Without recommend data, the tap does nothing more.
        if (recommendData != null) {
            recommendView.setData(recommendData, exposureHelper)
            recommendSheet.show()
        }
    }

    private fun showShareDialog(view: View) {
        QSTrackerClick(view).track("share")
        // The title, avatar, notes and column fields all come from vm, so sharing before the
        // detail loads uses whatever vm holds at that moment.
        JDMediaShareUtils.shareColumnContent(this, this, vm.getTitle(), vm.avater, vm.subTitle, objectId, type, vm.columnType, vm.categoryName)
        JDHomeTrackHelper.trackForwardClick(this, vm.getTitle())
    }

    /**
     * After login or logout, the comment author info and the follow state are refreshed.
     */
    override fun onUserChanged(user: JDUser?) {
        // Touching commentView creates it if needed; the follow state is then re-queried for the
        // new user, or redrawn when logged out.
        commentView.checkUserInfo()
        queryFollowStatus()
    }

    override fun onRestart() {
        super.onRestart()
        // Each return from the stopped state re-queries the follow state.
        queryFollowStatus()
    }

    override fun onResume() {
        super.onResume()
        // Each extra is used once, so a later onResume does not reopen the comment sheet.
        if (intent.getBooleanExtra(MediaConstant.KEY_OPEN_COMMENT, false)) {
            intent.removeExtra(MediaConstant.KEY_OPEN_COMMENT)
            showCommentSheet(null)
        } else {
            val commentId = intent.getStringExtra(MediaConstant.KEY_COMMENT_ID)
            if (!commentId.isNullOrBlank()) {
                intent.removeExtra(MediaConstant.KEY_COMMENT_ID)
                showCommentSheet(null, commentId)
            } else {
                // The exposure check runs only on a resume that opens no comment sheet.
                exposureHelper.checkDisplay()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun doOnBackPressed() {
        // Back first leaves full screen, then closes an open sheet, and only then the page.
        if (binding.videoView.parent != binding.layoutVideo) {
            binding.videoView.cancelFullScreen()
        } else if (mBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.doOnBackPressed()
        }
    }

    override fun onDestroy() {
        // Matches the registration in onViewCreated.
        JDUserHelper.get.removeUserChangedListener(this)
        super.onDestroy()
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun getSkinConfigCls(): Class<out QSCommonSkinConfig>? {
        return QSCommonSkinConfig::class.java
    }

    override fun getTrackPageName(): String? {
        return "视频详情页"
    }

    override fun getTrackPageUrl(): String? {
        // E.g. objectId 77 with type 2 gives /columns/contents/77?type=2, and the item id below
        // gives 2_77.
        return "/columns/contents/$objectId?type=$type"
    }

    override fun getTrackPageId(): String? {
        return "column_video_detail"
    }

    override fun getTrackPageItemId(): String? {
        return "${type}_${objectId}"
    }

    override fun getTrackPageItemType(): String? {
        return "content"
    }

    companion object {
        /**
         * type defaults to 2 (video), and a null value passed in also becomes 2.
         */
        fun start(
            context: Context?,
            objectId: String?,
            type: Int? = JDHomeMediaEntity.TYPE_VIDEO,
            data: JDHomeMediaEntity? = null,
            openComment: Boolean = false,
            commentId: String? = null,
            routerUrl: String? = null,
            key: String? = null,
            progressId: String? = null
        ) {
            // A null context starts nothing.
            if (context != null) {
                val intent = Intent(context, JDHomeVideoDetailActivity::class.java)
                intent.putExtra(MediaConstant.KEY_OBJECT_ID, objectId)
                intent.putExtra(MediaConstant.KEY_TYPE, type ?: JDHomeMediaEntity.TYPE_VIDEO)
                // The cast picks the Parcelable overload of putExtra, which a null entity needs as
                // well.
                intent.putExtra(MediaConstant.KEY_ENTITY, data as Parcelable?)
                intent.putExtra(MediaConstant.KEY_OPEN_COMMENT, openComment)
                intent.putExtra(MediaConstant.KEY_COMMENT_ID, commentId)
                intent.putExtra(QSRouters.KEY_RAW_URL, routerUrl)
                intent.putExtra(MediaConstant.KEY_KEY_ID, key)
                intent.putExtra(MediaConstant.KEY_PROGRESS_ID, progressId)
                context.show(intent, QSAnimType.Modal)
            }
        }
    }
}
