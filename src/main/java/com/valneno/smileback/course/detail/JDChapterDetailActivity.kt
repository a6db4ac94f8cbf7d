/*
 * Shows one course chapter: it fetches the chapter detail through JDCourseVM, renders the intro
 * content and a homework or sign-in footer, and drives the shared QSMedia player as either an
 * audio header or an inline video, depending on media_type. The chapter id arrives by intent and
 * is later reassigned when the player moves to another item or when the replenish float or
 * operation view picks a chapter; refresh always reloads whatever id is current. detail, fromType,
 * loadVideo and loadAudio are shared by setData, setVideo, setAudio, onBack and the player
 * callbacks, so a change on one path affects the others. A bottom-sheet catalogue is built locally
 * from the database course tree by convert and scrolled to the playing item, and
 * picture-in-picture changes can stop the player or close the page.
 */
package com.valneno.smileback.course.detail

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valneno.module.course.chapter.adapter.JDChapterCatalogueAdapter
import com.valneno.module.course.chapter.model.JDChapterCatalogue
import com.valneno.module.course.chapter.view.JDChapterCatalogueFootView
import com.valneno.smileback.R
import com.valneno.smileback.app.JDMediaListener
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.course.detail.model.JDChapterDetail
import com.valneno.smileback.course.detail.model.JDCourseSharing
import com.valneno.smileback.course.detail.model.JDIntroInfo
import com.valneno.smileback.course.detail.utils.JDChapterPipUserLeaveSp
import com.valneno.smileback.course.detail.view.JDCenterLayoutManager
import com.valneno.smileback.data.JDDataCatalogue
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDDatabase
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.databinding.JdCourseActivityChapterDetailBinding
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenHeight
import com.open.qskit.extension.isLandscape
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaPIPHelper
import com.open.qskit.media.QSMediaSP
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBehavior
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import io.realm.Realm
import kotlin.jvm.JvmStatic

/**
 * Registered with QSMedia as a player listener in onViewCreated and removed in onDestroy; the
 * tracker interface gets its page fields from the getTrack overrides at the end.
 */
class JDChapterDetailActivity : JDBaseActivity(), QSMediaPlayer.Listener,
    QSScreenAutoTrackerDefault2 {

    companion object {
        const val TYPE_CHAPTER = 0    //章节列表进入 默认值
        const val TYPE_BAR = 1        //全局播放器进入
        const val TYPE_CACHE = 2      //缓存列表进入
        const val TYPE_REPLENISH = 3  //补课进入

        /**
         * Extra keys written by start and read back in onViewCreated, where a missing or blank id
         * closes the page.
         */
        private const val INTENT_EXTRA_ID = "chapterId"
        private const val INTENT_EXTRA_FROM_TYPE = "fromType"

        /**
         * Opens the page through the show extension; fromType defaults to 0, which equals
         * TYPE_CHAPTER, and it later selects the playback and back-press branches.
         */
        @JvmStatic
        fun start(activity: Context, chapterId: String?, fromType: Int = 0) {
            val intent = Intent(activity, JDChapterDetailActivity::class.java)
            intent.putExtra(INTENT_EXTRA_ID, chapterId)
            intent.putExtra(INTENT_EXTRA_FROM_TYPE, fromType)
            activity.show(intent)
        }
    }

    /**
     * Current chapter; reassigned on player item changes, operation view picks and replenish taps,
     * and read by every refresh, share and tracking call.
     */
    var chapterId: String? = null
    /**
     * Filled only when the replenish float is tapped, so that onBack can reopen this chapter;
     * otherwise it stays empty.
     */
    var oldChapterId = "" //补课类型章节  记录正在学习的章节

    private var fromType = 0
    /**
     * loadVideo and loadAudio record which player mode is already set up; setVideo and setAudio
     * each set their own flag and clear the other, so repeated detail loads don't prepare media
     * again.
     */
    private var loadVideo = false
    private var loadAudio = false
    internal val binding by lazyCreateBinding(JdCourseActivityChapterDetailBinding::class.java)

    /**
     * Last loaded detail; null until refresh succeeds, except on the bar and cache paths, which
     * build a minimal one before the request.
     */
    private var detail: JDChapterDetail? = null
    private var shareView: View? = null
    private val vm = JDCourseVM()
    /**
     * Attached to bottomSheetLayout inside a post in onViewCreated; the catalogue open and close
     * handlers drive the sheet through its state.
     */
    private val mBehavior: QMUIBottomSheetBehavior<QMUIBottomSheetRootLayout> =
        QMUIBottomSheetBehavior()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        chapterId = intent.getStringExtra(INTENT_EXTRA_ID)
        fromType = intent.getIntExtra(INTENT_EXTRA_FROM_TYPE, TYPE_CHAPTER)
        // A blank or missing id ends the page before any listener or player setup.
        if (chapterId.isNullOrBlank()) {
            finish()
            return
        }
        // The catalogue comes from the locally stored course that contains this chapter, together
        // with the player's current list and a Realm from JDDatabase.
        val chapterCourse = JDDataCourse.getByChapterId(chapterId)
        val course = JDDataCourse.get(chapterCourse?.id)
        val list = QSMedia.getCurrentList()
        val chapterRealm = JDDatabase.query()
        catalogueList = convert(course?.catalogueList, list, chapterRealm, 0)
        binding.rvCatalogue.layoutManager = JDCenterLayoutManager(this)
        binding.rvCatalogue.adapter = adapter
        //防止重复添加 footer
        adapter.apply {
            // isShowText reads isNotAllLock, which convert has just set above, so convert must
            // stay before this footer creation.
            if (footerLayout == null || footerLayout!!.childCount == 0) {
                JDChapterCatalogueFootView(this@JDChapterDetailActivity, isShowText = isNotAllLock).also {
                    addFooterView(it)
                }
            }
        }
        adapter.setNewData(catalogueList)
        // Depth is taken from the first converted row; see catalogueLevel.
        adapter.level = catalogueLevel(catalogueList)
        // Tapping the status view retries the detail request.
        binding.courseStatusView.setOnClickListener {
            refresh()
        }
        // Restores the reading position of text chapters once the content grows taller than the
        // viewport; layouts with an unchanged height are ignored, so ordinary relayouts don't
        // scroll again.
        binding.contentLayout.addOnLayoutChangeListener { container, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top == oldBottom - oldTop) {
                return@addOnLayoutChangeListener
            }
            val scrollViewHeight = binding.scrollView.measuredHeight
            val contentLayoutHeight = container.measuredHeight
            if (contentLayoutHeight <= scrollViewHeight) {
                return@addOnLayoutChangeListener
            }
            val detail = detail ?: return@addOnLayoutChangeListener
            if (detail.media_type != 0) {
                return@addOnLayoutChangeListener
            }
            val progress = detail.learn_progress?.current_progress ?: 0
            // Only partial progress scrolls; 0 and 100 leave the view where it is.
            if (progress !in 1..99) {
                return@addOnLayoutChangeListener
            }
            // Puts the progress point at the bottom of the viewport. For example, content 5000px,
            // viewport 1000px and progress 40 give 5000*40/100-1000 = 1000.
            val scroll = contentLayoutHeight * progress / 100 - scrollViewHeight
            binding.scrollView.scrollTo(0, scroll)

        }

        //查看全部课程
        binding.courseLookupView.onClick {
            // Does nothing until a detail has loaded, but the click is still tracked.
            detail?.let {
                val activity = this@JDChapterDetailActivity
                JDCourseDetailActivity.start(activity, it.course_id)
            }
            JDTrackButtonClick.track(this@JDChapterDetailActivity, "查看全部课程")
        }

        //已完成完成 -》查看作业
        binding.textFinishLookHomework.onClick {
            jumpHomeWorkLink()
            JDTrackButtonClick.track(this@JDChapterDetailActivity, "查看作业")
        }

        //未完成完成 -》去写作业
        binding.textNotFinishMakeHomework.onClick {
            binding.integralTipView.isVisible = false
            jumpHomeWorkLink()
            JDTrackButtonClick.track(this@JDChapterDetailActivity, "写作业")
        }

        //查看作业区
        binding.textFinishHomeworkArea.onClick {
            JDTrackButtonClick.track(this@JDChapterDetailActivity, "作业区")
            // The work area needs a login; without one, showLogin runs and the list isn't opened.
            if (!JDUserHelper.get.isLogin()) {
                showLogin(false)
                return@onClick
            }
            JDHomeworkListActivity.start(this@JDChapterDetailActivity, chapterId)
        }

        //作业区模块 去写作业
        binding.layoutNotFinishWorkArea.onClick {
            JDTrackButtonClick.track(this@JDChapterDetailActivity, "作业区")
            if (!JDUserHelper.get.isLogin()) {
                showLogin(false)
                return@onClick
            }
            JDHomeworkListActivity.start(this@JDChapterDetailActivity, chapterId)
        }

        //签到
        binding.layoutSign.onClick {
            JDTrackButtonClick.track(this@JDChapterDetailActivity, "入学签到")
            val hasLogin = JDUserHelper.get.isLogin()
            if (!hasLogin) {
                showLogin(false)
                return@onClick
            }
            // Opens the sign-in page only when the detail reports a form with a non-blank
            // end_point; otherwise a logged-in tap does nothing.
            val signInForm = detail?.after_chapter_stuff?.sign_in_form
            if (signInForm != null && signInForm.has_sign_in_form) {
                if (!signInForm.end_point.isNullOrBlank()) {
                    WebActivity.showWeb(signInForm.end_point, this@JDChapterDetailActivity)
                }
            }
        }

        //监听全局播放器
        QSMedia.addListener(this)
        // Entries from the global player or the cache list show the video layout at once and build
        // a minimal detail holding only the course id, chapter id and media type (2 for cache, 1
        // for bar), so setVideo can start before refresh returns. Nothing happens here if the
        // chapter has no local course.
        if (fromType == TYPE_BAR || fromType == TYPE_CACHE) {
            val videoCourse = JDDataCourse.getByChapterId(chapterId)
            if (videoCourse != null) {
                val courseId = videoCourse.id
                binding.courseVideoLayout.isVisible = true
                binding.operationView.isVisible = true
                binding.headerView.isVisible = false
                // Picking a chapter in the operation view switches chapterId and reloads with the
                // loading dialog.
                binding.operationView.initCourse(binding.courseVideoView, courseId) {
                    chapterId = it
                    refresh(true)
                }
                // Keeps only this chapter page open, so a single page controls the shared player.
                finishAllOtherChapterActivity()
                val mediaType = if (fromType == TYPE_CACHE) 2 else 1
                detail = JDChapterDetail(courseId, chapterId, media_type = mediaType)
                setVideo(detail!!)
            }
        }

        //显示目录
        binding.operationView.catalogueView().onClick {
            binding.layoutCatalogue.isVisible = true
            // The layer is shown first and the sheet is expanded 100ms later, after the layer is
            // visible. The replenish float stays hidden while the catalogue is open, and
            // hideCatalogueView restores it.
            binding.layoutCatalogue.postDelayed({
                mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                adapter.notifyDataSetChanged()
                LogUtils.e(isNotAllLock)
                binding.replenishView.isVisible = false
                // A further 500ms delay lets the refreshed rows bind before the list scrolls to
                // the playing chapter.
                binding.rvCatalogue?.postDelayed({ moveToLocation() }, 500)
                binding.layoutCatalogue?.apply {
                    QSTrackerSensorsClick.track(
                        this,
                        "ServerAction"
                    ) {
                        it.put("action_type", "page_action_effect")
                        it.put("action_category", "navigation")
                        it.put("action_name", "打开侧边栏")
                        it.put("action_content", "课程目录")
                    }
                    //点击次数新增
                    QSTrackerSensorsClick.trackButtonClick(this, "coursecatalog_icon")

                    //点击次数新增（神策）
                    QSTrackerClick.track(this, "coursecatalog_icon")
                }
            }, 100)
        }

        // Runs after layout, when the CoordinatorLayout params exist; both collapsing and hiding
        // the sheet go to hideCatalogueView, which closes the catalogue layer.
        binding.bottomSheetLayout.post {
            val params =
                binding.bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams
            params.behavior = mBehavior
            binding.bottomSheetLayout.layoutParams = params
            mBehavior.setAllowDrag(true)
            mBehavior.isHideable = true

            mBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        //折叠状态
                        BottomSheetBehavior.STATE_COLLAPSED -> hideCatalogueView()
                        //关闭状态
                        BottomSheetBehavior.STATE_HIDDEN -> hideCatalogueView()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        binding.imgCatalogueClose.onClick {
            hideCatalogueView()
            //关闭按钮点击次数新增
            QSTrackerSensorsClick.trackButtonClick(binding.layoutCatalogue, "close_button")
            //关闭按钮点击次数新增（神策）
            QSTrackerClick.track(binding.layoutCatalogue, "close_button")

        }
        //更新学习进度
        vm.updateLearnProgress(chapterId)
        // Records this chapter as the course's last opened chapter; a chapter without a local
        // course passes a null course id.
        val lastCourse = JDDataCourse.getByChapterId(chapterId)
        val courseId = lastCourse?.id
        JDUserChapter.updateLastChapter(courseId, chapterId)

        binding.imgGoTop.onClick {
            binding.scrollView.scrollTo(0, 0)
        }
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val screenHeight = getScreenHeight(this)
            // The go-top button appears once the scroll offset passes one screen height, for
            // example an offset of 2000 on a 1920px screen.
            val top = scrollY > screenHeight
            binding.imgGoTop.visibility = if (top) View.VISIBLE else View.GONE
        })

        // First detail request; the setData call on its success decides the final player and
        // footer layout.
        refresh()
    }

    /**
     * 关闭其他的JDChapterDetailActivity
     */
    private fun finishAllOtherChapterActivity() {
        // Walks the activity stack kept by ActivityUtils and finishes every other instance of this
        // page.
        ActivityUtils.getActivityList()?.forEach {
            if (it is JDChapterDetailActivity && it != this) {
                it.finish()
            }
        }
    }

    private fun hideCatalogueView() {
        // Collapses the sheet, hides the catalogue layer and re-evaluates the replenish float.
        mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.layoutCatalogue.isVisible = false
        showFloatView()
    }

    private fun moveToLocation() {
        // Scrolls to the first row whose chapter maps to the playing media id; return@post leaves
        // the whole block at the first match, so later matching rows are ignored.
        binding.rvCatalogue.post {
            adapter.data.forEachIndexed { index, jdChapterCatalogue ->
                if (QSMedia.getCurrentItem()?.id == JDDataChapter.getMediaId(jdChapterCatalogue.chapter?.id)) {
                    binding.rvCatalogue.smoothScrollToPosition(index)
                    return@post
                }
            }
        }
    }

    /**
     * 显示浮窗
     */
    internal fun showFloatView() {
        val lastId = detail?.present_chapter_id
        // The float shows only for a present_chapter_id that is neither blank nor "0"; a null
        // detail hides it too.
        val isFloat = !(lastId.isNullOrBlank() || lastId == "0")
        binding.replenishView.visibility = if (isFloat) View.VISIBLE else View.GONE
    }

    private var catalogueList: List<JDChapterCatalogue>? = null
    private var isNotAllLock = false
    /**
     * The first callback plays the tapped catalogue chapter in the inline video view, using the
     * course of the current chapterId; the second callback is empty.
     */
    private val adapter = JDChapterCatalogueAdapter({
        val videoView = binding.courseVideoView
        val course = JDDataCourse.getByChapterId(chapterId)
        JDMediaHelper.prepareCourseVideo(videoView, course?.id, it)
    }, {
    })

    /**
     * Set once a cache entry has been switched to the online course list in setVideo, so that
     * switch happens at most once per page.
     */
    private var changePlayList = false
    /**
     * Returns 1 when the first row has no catalogue children, 2 when that row's first child has no
     * children, and 3 otherwise; a list that starts with a chapter row has no catalogue and gives
     * 1.
     */
    private fun catalogueLevel(list: List<JDChapterCatalogue>?): Int {
        val l = list?.getOrNull(0)
        val children = l?.catalogue?.children
        return if (children.isNullOrEmpty()) {
            1
        } else if (children[0]?.children.isNullOrEmpty()) {
            2
        } else {
            3
        }
    }

    /**
     * Flattens the catalogue tree into adapter rows in tree order, recursing into groups with
     * level+1; it sets isNotAllLock as a side effect and never clears it.
     */
    fun convert(
        chapterCatalogueList: List<JDDataCatalogue>?,
        items: List<QSMediaItem>?,
        realm: Realm,
        level: Int
    ): List<JDChapterCatalogue> {
        val list = arrayListOf<JDChapterCatalogue>()
        chapterCatalogueList?.forEachIndexed { i, catalogue ->
            if (catalogue.type == JDDataCatalogue.Type.Catalogue.ordinal) {
                // A group whose subtree produced no rows is dropped together with its header.
                val catalogueList = convert(catalogue.children, items, realm, level + 1)
                if (catalogueList.isNotEmpty()) {
                    // Top-level groups get a type 11 row before them (except the first group),
                    // then a type 2 header. Nested groups get a type 3 header only when they have
                    // siblings, so a lone subgroup is flattened into its parent.
                    if (level == 0 && list.isNotEmpty()) {
                        list.add(JDChapterCatalogue(11))
                    }
                    if (level == 0) {
                        list.add(JDChapterCatalogue(2, catalogue))
                    } else if (chapterCatalogueList.size > 1) {
                        list.add(JDChapterCatalogue(3, catalogue))
                    }
                    list.addAll(catalogueList)
                }
            } else {
                val item = catalogue.chapter
                item?.apply {
                    // Rich chapters are never listed. Other chapters are listed only when isUnlock
                    // is true, and any of them with isUnlock false sets isNotAllLock.
                    val isLock = if (item.type != JDDataChapter.Type.Rich.ordinal) {
                        if (!item.isUnlock) {
                            isNotAllLock = true
                        }
                        item.isUnlock
                    } else false
                    if (isLock) {
                        list.add(JDChapterCatalogue(4, null, item))
                    }
                }
            }
        }
        return list
    }

    /**
     * Checks login, purchase and unlock in that order and stops at the first failure with a login
     * prompt or a toast; a null detail makes the call do nothing.
     */
    private fun jumpHomeWorkLink() {
        if (detail != null) {
            val hasLogin = JDUserHelper.get.isLogin()
            if (!hasLogin) {
                showLogin(false)
                return
            }
            if (detail?.has_purchase != true) {
                QSToastUtil.show(R.string.jd_course_not_purchase)
                return
            }
            if (detail?.has_unlock != true) {
                QSToastUtil.show(R.string.jd_course_not_unlock)
                return
            }

            val hasFinishHomework = detail!!.hasFinishHomework()
            // Finished homework opens the user's own submission path, otherwise the writing path;
            // both carry hideTitReview=1.
            val url =
                if (hasFinishHomework) "/learns/homework/mine/${chapterId}?hideTitReview=1" else "/learns/homework/${chapterId}?hideTitReview=1"
            WebActivity.showWeb(url, this@JDChapterDetailActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.introInfoView.stopMedia()
        // Balances the QSMedia.addListener call made in onViewCreated.
        QSMedia.removeListener(this)
    }

    override fun onStart() {
        super.onStart()
    }

    private fun addShareView(share: JDCourseSharing?) {
        // A null sharing block hides an existing button. The button is created once on the top bar
        // and reused by later refreshes, and its click handler is replaced on each call.
        if (share == null) {
            shareView?.isVisible = false
            return
        }
        shareView = shareView ?: topBar?.addRightImageButton(R.drawable.jd_common_share, View.generateViewId())
        if (shareView == null) return
        val shareData = share.convertShareData()
        shareData.contentId = chapterId
        shareData.contentTitle = title.toString()
        shareData.contentType = "chapter_detail"
        shareView?.setOnClickListener {
            JDShareDialog.showDialog(this@JDChapterDetailActivity, shareData, this@JDChapterDetailActivity)
        }
    }

    override fun onBack() {
        // Video chapters and entries from the bar or cache let the video view handle back.
        // Replenish entries reopen oldChapterId when it is set and the current contents include
        // intro_type 2 or 3; otherwise closePipAndShowPage runs.
        if (fromType == TYPE_CACHE || fromType == TYPE_BAR || detail?.media_type == 2) {
            //视频播放器接管返回事件
            binding.courseVideoView.back()
        } else if (fromType == TYPE_REPLENISH) {
            val chapterContents = detail?.chapter_contents
            val containSpecial = chapterContents?.any {
                (it.intro_type == 2 || it.intro_type == 3)
            } == true

            dismiss()

            if (containSpecial && oldChapterId.isNotEmpty()) {
                start(this, oldChapterId)
            } else {
                closePipAndShowPage()
            }
        } else {
            super.onBack()
        }
    }

    private fun closePipAndShowPage() {
        // For each chapter page on the stack, one in picture-in-picture brings this page class to
        // the front, and any other makes this page run the base back handling.
        ActivityUtils.getActivityList().forEach {
            if (it is JDChapterDetailActivity) {
                if (QSMediaPIPHelper.isInPictureInPictureMode(it)) {
                    show(JDChapterDetailActivity::class.java)
                } else {
                    super.onBack()
                }
            }
        }
    }

    override fun onPause() {
        super<JDBaseActivity>.onPause()
        binding.introInfoView.pauseMedia()

        val detail = detail
        // A text chapter that is finishing reports progress "100" on its way out.
        if (isFinishing && detail?.media_type == 0) {
            vm.updateLearnProgress(chapterId, "100")
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration?
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        binding.courseVideoView.onPictureInPictureModeChanged(isInPictureInPictureMode)
        binding.detailLayout.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        // Leaving picture-in-picture closes the other chapter pages. If this page is below STARTED
        // at that point, it also stops the player and finishes; otherwise it returns to its full
        // layout.
        if (!isInPictureInPictureMode) {
            finishAllOtherChapterActivity()
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                QSMedia.stop()
                finish()
            }
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Entering picture-in-picture on leaving needs the inline video shown, media already
        // played and the auto-PiP setting on; the leave flag is then stored as "1".
        if (binding.courseVideoLayout.isVisible && QSMedia.isPlayed() && QSMediaSP.getAutoOpenPip()) {
            binding.courseVideoView.enterPictureInPicture()
            JDChapterPipUserLeaveSp.userLeaveStatus = "1"
        }
    }

    /**
     * showLoading toggles the blocking dialog, and refreshByPrepare suppresses the failure toast;
     * onPlayerItemChanged uses refreshByPrepare when the player moves to another chapter.
     */
    fun refresh(
        showLoading: Boolean = false,
        refreshByPrepare: Boolean = false
    ) {
        vm.chapterDetail(chapterId, object : JDObserver<JDChapterDetail>() {
            override fun onStart() {
                // The status view is set to 1 at start, 4 on success and 2 on failure.
                binding.courseStatusView.setStatus(1)
                if (showLoading) {
                    showLoadingDialog()
                }
            }

            override fun onSuccess(data: JDChapterDetail?) {
                // Responses that arrive after the page started finishing are dropped.
                if (isFinishing) return
                binding.courseStatusView.setStatus(4)
                if (showLoading) {
                    hideLoadingDialog()
                }
                // A null body keeps the previous content, though the status view has already been
                // updated.
                if (data == null) return
                addShareView(data.course_sharing)

                title = data.title
                setData(data)
                trackCommonParams = response?.propagationMap
                // The page view is reported here with content fields, because the automatic page
                // browse is turned off at the end of the class.
                openSensorsAutoPageBrowser(
                    mapOf(
                        "content_id" to chapterId,
                        "content_title" to data.title,
                        "content_type" to "chapter_detail"
                    )
                )
            }

            override fun onFail(error: Throwable) {
                if (isFinishing) return
                binding.courseStatusView.setStatus(2)
                if (showLoading) {
                    hideLoadingDialog()
                }
                if (!refreshByPrepare) {
                    QSToastUtil.show(error.message)
                }
            }
        })
    }

    private fun setData(detail: JDChapterDetail) {
        this@JDChapterDetailActivity.detail = detail
        // Intro entries are the chapter contents followed by one type 0 entry for homework_express
        // when it is non-blank.
        val introInfoList = arrayListOf<JDIntroInfo>()
        detail.chapter_contents?.let {
            if (it.isNotEmpty()) {
                introInfoList.addAll(it)
            }
        }
        detail.after_chapter_stuff?.homework_info?.let { info ->
            if (!info.homework_express.isNullOrBlank()) {

                JDIntroInfo(0, info.homework_express, null, null, null).let {
                    introInfoList.add(it)
                }

            }
        }
        binding.introInfoView.setData(introInfoList, detail.course_id, detail)
        // While the catalogue is open the float stays hidden. Otherwise it is re-evaluated, and a
        // tap on a shown float saves this chapter in oldChapterId, switches to present_chapter_id
        // and sets TYPE_REPLENISH for onBack.
        if (binding.layoutCatalogue.isVisible) {
            binding.replenishView.isVisible = false
        } else {
            showFloatView()
            if (binding.replenishView.isVisible) {
                val presentChapterId = detail.present_chapter_id
                binding.replenishView.onClick {
                    oldChapterId = detail.id ?: ""
                    chapterId = presentChapterId
                    fromType = TYPE_REPLENISH
                    refresh(true)
                }
            }
        }
        //课程过期隐藏播放器
        val canPlay = if (detail.isTrialChapter()) {
            true
        } else if (detail.has_purchase && detail.has_unlock) {
            // Trial chapters always play. Other chapters play only when purchased, unlocked and
            // not expired; an expired course gets a toast and its player is hidden.
            if (!detail.has_expired) {
                true
            } else {
                showToast(this, "课程已过期")
                false
            }
        } else {
            false
        }

        // media_type 1 shows the audio header and starts audio, and 2 shows the inline video; any
        // other value, or canPlay false, hides all players.
        if (canPlay && detail.media_type == 1) {
            binding.courseVideoLayout.isVisible = false
            binding.operationView.isVisible = false
            binding.headerView.isVisible = true
            binding.headerView.setData(detail)
            finishAllOtherChapterActivity()
            setAudio(detail)
        } else if (canPlay && detail.media_type == 2) {
            binding.courseVideoLayout.isVisible = true
            binding.operationView.isVisible = true
            binding.headerView.isVisible = false
            binding.operationView.initCourse(binding.courseVideoView, detail.course_id) {
                chapterId = it
                refresh(true)
            }
            finishAllOtherChapterActivity()
            setVideo(detail)
        } else {
            binding.courseVideoLayout.isVisible = false
            binding.operationView.isVisible = false
            binding.headerView.isVisible = false
            // Restores the navigation bar and skin-based status bar after a video layout;
            // loadVideo itself stays set.
            if (loadVideo) {
                setNavHidden(false)
                if (QSSkinManager.isDarkSkin(this)) {
                    QMUIStatusBarHelper.setStatusBarDarkMode(this)
                } else {
                    QMUIStatusBarHelper.setStatusBarLightMode(this)
                }
            }
        }

        binding.integralTipView.isVisible = false
        //签到模块
        val signInForm = detail.after_chapter_stuff?.sign_in_form
        var isFootLoadInit = false
        // A sign-in form takes over the footer and returns early, so the purchase-based lookup and
        // footer visibility at the end are not applied on this path.
        if (signInForm != null && signInForm.has_sign_in_form && !signInForm.end_point.isNullOrBlank()) {
            binding.footerLayout.isVisible = true
            binding.layoutSign.isVisible = true
            binding.layoutFinishHomework.isVisible = false
            binding.layoutNotFinishHomework.isVisible = false
            return
        } else {
            //已购课程才占用 作业对应状态模块
            if (detail.has_purchase) {
                // Homework footer states apply only to purchased chapters that have homework;
                // isFootLoadInit carries this to the footer visibility at the end.
                if (detail.hasHomework()) {
                    isFootLoadInit = true
                    val hasAnswerQuestion = detail.hasAnswerQuestion()

                    val hasFinishHomework = detail.hasFinishHomework()
                    if (hasFinishHomework) {
                        //已完成 i+查看内容
                        binding.layoutSign.isVisible = false
                        binding.layoutFinishHomework.isVisible = true
                        binding.layoutNotFinishHomework.isVisible = false
                        //作业区状态：是否有进入权限 禁用隐藏按钮
                        binding.textFinishHomeworkArea.visibility = if (hasAnswerQuestion) View.VISIBLE else View.GONE

                    } else {
                        //未完成 i+完成今日作业 需送积分
                        binding.layoutSign.isVisible = false
                        binding.layoutFinishHomework.isVisible = false
                        binding.layoutNotFinishHomework.isVisible = true
                        //作业区状态：是否有进入权限 禁用隐藏按钮
                        binding.layoutNotFinishWorkArea.visibility = if (hasAnswerQuestion) View.VISIBLE else View.GONE
                        //有作业区按钮时积分提示右移
                        val layoutParams = binding.integralTipView.layoutParams
                        val layoutParams2 = layoutParams as ConstraintLayout.LayoutParams
                        // The points tip moves 74dp right when the work area button sits beside
                        // it.
                        layoutParams2.marginStart = if (hasAnswerQuestion) {
                            74.dp2px()
                        } else {
                            0
                        }
                        binding.integralTipView.layoutParams = layoutParams2

                        binding.integralTipView.chapterHomework()
                    }
                }
            }
        }
        // Unpurchased chapters show the link to the full course.
        binding.courseLookupLayout.visibility = if (detail.has_purchase) View.GONE else View.VISIBLE
        binding.footerLayout.visibility = if (isFootLoadInit) View.VISIBLE else View.GONE
    }

    /**
     * The navigation and status bars are updated on every call, but audio playback starts only
     * once, until setVideo clears loadAudio.
     */
    private fun setAudio(detail: JDChapterDetail) {
        setNavHidden(false)
        changeStatusBarMode()
        if (loadAudio) return
        loadAudio = true
        // Coming from video, the shared player's display view is detached from its old parent, so
        // it no longer sits in the video layout.
        if (loadVideo) {
            loadVideo = false
            val videoView = QSMedia.getPlayer().displayView
            val parent: ViewGroup? = videoView.parent as? ViewGroup
            parent?.removeView(videoView)
        }
        JDMediaListener.playButton = "章节主媒体"
        JDMediaHelper.toggleCourseAudio(detail.course_id, detail.id, null, true)
        // A landscape screen is forced back to portrait for audio.
        if (isLandscape(this)) {
            ScreenUtils.setPortrait(this)
        }
    }

    override fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        super.onSkinChanged(oldSkin, newSkin)
        changeStatusBarMode()
    }

    /**
     * Video chapters always use a dark status bar, and other types follow the skin; nothing
     * happens before a detail exists.
     */
    private fun changeStatusBarMode() {
        if (detail == null) return
        if (detail!!.media_type == 2) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
            return
        }
        if (QSSkinManager.isDarkSkin(this)) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this)
        }
    }

    private fun setVideo(detail: JDChapterDetail) {
        // Navigation hiding, the dark status bar and the share data are applied on every call,
        // even when playback is already set up.
        setNavHidden(true)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        binding.courseVideoView.shareData = detail.course_sharing?.convertShareData()?.apply {
            this.contentId = chapterId
            this.contentTitle = this@JDChapterDetailActivity.title.toString()
            this.contentType = "chapter_detail"
        }
        // Once video is loaded, further calls matter only for a cache entry not yet switched
        // online. For example, an offline cache start plays the download, and the next detail load
        // prepares the online list and sets changePlayList.
        if (loadVideo) {
            if (fromType == TYPE_CACHE && !changePlayList) {
                changePlayList = true
                JDMediaHelper.prepareCourseVideo(
                    binding.courseVideoView,
                    detail.course_id,
                    detail.id
                )
            }
            return
        }
        loadVideo = true
        loadAudio = false
        JDMediaListener.playButton = "章节主媒体"
        binding.courseVideoView.courseId = detail.course_id
        // The bar entry reattaches the player that is already playing instead of preparing a new
        // item.
        if (fromType == TYPE_BAR) {
            binding.courseVideoView.setPlayer()
            binding.courseVideoView.reloadInfo()
            binding.operationView.refreshUI()
        } else if (fromType == TYPE_CACHE) {
            // Cache entries play the online list when connected; otherwise they play the
            // downloaded file and record it as the last downloaded chapter.
            if (NetworkUtils.isConnected()) {
                changePlayList = true
                JDMediaHelper.prepareCourseVideo(
                    binding.courseVideoView,
                    detail.course_id,
                    detail.id
                )
            } else {
                JDMediaHelper.prepareDownloadCourseVideo(
                    binding.courseVideoView,
                    detail.course_id,
                    detail.id
                )
                JDUserChapter.updateDownloadLastChapter(detail.course_id, detail.id)
            }
        } else {
            JDMediaHelper.prepareCourseVideo(binding.courseVideoView, detail.course_id, detail.id)
        }
    }

    override fun onPlayerItemChanged() {
        super.onPlayerItemChanged()
        if (isFinishing) return
        val detail = detail
        // For media chapters the page follows the player. An audio item in picture-in-picture
        // closes the page, an audio item in landscape rotates to portrait, and a different chapter
        // tag reloads the detail without error toasts.
        if (detail != null && detail.media_type != 0) {
            val item = QSMedia.getCurrentItem()
            if (item != null) {
                if (!item.video && QSMediaPIPHelper.isInPictureInPictureMode(this)) {
                    finish()
                    return
                }
                if (!item.video && isLandscape(this)) {
                    ScreenUtils.setPortrait(this)
                }
                if (chapterId != item.tag) {
                    chapterId = item.tag
                    refresh(refreshByPrepare = true)
                }
            }
        }
        binding.operationView?.refreshUI()
        // With the catalogue sheet visible, rows are rebound and scrolled to the new item after
        // 500ms.
        if (binding.bottomSheetLayout.isVisible) {
            adapter.notifyDataSetChanged()
            binding.rvCatalogue?.postDelayed({ moveToLocation() }, 500)
        }
    }

    override fun onPlayerEnd() {
        super.onPlayerEnd()
        // When playback ends in picture-in-picture, the player is stopped.
        if (QSMediaPIPHelper.isInPictureInPictureMode(this)) {
            QSMedia.stop()
        }
    }

    override fun onPlayerStop() {
        super.onPlayerStop()
        // A stopped player closes the page if video was loaded or the page is in
        // picture-in-picture.
        if (loadVideo || QSMediaPIPHelper.isInPictureInPictureMode(this)) {
            finish()
        }
    }

    override fun getTrackPageId(): String? = "course_chapter_detail"

    /**
     * The item id and URL read the current chapterId, so they follow chapter switches.
     */
    override fun getTrackPageItemId(): String? = chapterId

    override fun getTrackPageItemType(): String = "course"

    override fun getTrackPageName(): String = "课程章节详情"

    override fun getTrackPageUrl(): String? = "/learn/contents/${chapterId}"

    /**
     * Automatic page browse is off; refresh reports the page itself, with content fields, on
     * success.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean = false
}
