/*
 * Shows one course chapter, loaded by the id passed in the intent, and lays it out according to
 * its media_type. Each onStart calls refresh, which hands the loaded JDChapterDetail to setData;
 * setData stores it in detail, and the click handlers, onBack, onPause and onPrepare all read that
 * field later. For media_type 0, the saved percentage is turned back into a scroll offset on
 * layout, and the current percentage is sent back when the activity finishes. The activity
 * registers with QSMedia in onViewCreated and unregisters in onDestroy; in between, onPrepare
 * reloads the page whenever the player's current item tag differs from chapterId.
 */
package com.valneno.smileback.module.course

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.NetworkUtils
import com.valneno.smileback.R
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.utils.IntentUtil
import com.valneno.smileback.common.view.IconMsgView
import com.valneno.smileback.common.view.IconView
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.main.MainVM
import com.valneno.smileback.main.media.video.view.JDVideoView
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.module.auth.helper.AuthHelper
import com.valneno.smileback.module.course.model.JDChapterDetail
import com.valneno.smileback.module.course.model.JDCourseSharing
import com.valneno.smileback.module.course.model.JDIntroInfo
import com.valneno.smileback.module.course.view.JDChapterHeaderView
import com.valneno.smileback.module.course.view.JDIntroInfoView
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.msg.MsgActivity
import com.open.qskit.extension.show
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.media.view.QSMediaTool
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUINotchHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 *  课程章节详情
 */
class JDChapterDetailActivity : JDBaseActivity(), QSMediaPlayer.Listener {
    /**
     * Used for loading the chapter and for saving the learn progress in onPause.
     */
    private val vm = JDCourseVM()
    private var chapterId: String? = null
    private var detail: JDChapterDetail? = null
    /**
     * Set on the first setVideo call so the player is prepared only once, even though refresh runs
     * again on every onStart.
     */
    private var loadVideo = false
    /**
     * Layout listeners fire on every layout change, so this flag keeps the restored scroll from
     * overriding the user's own scrolling later.
     */
    private var progressRestored = false

    /**
     * Created lazily by addShareView so that repeated refreshes reuse one icon instead of adding
     * another to the bar.
     */
    private var shareView: View? = null

    override fun onCreateSubViewId(): Int? = R.layout.jd_course_activity_chapter_detail

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        addMsgView()
        // This value can later be replaced by onPrepare when the player moves to another item.
        chapterId = intent.getStringExtra(INTENT_EXTRA_ID)
        findViewById<StatusView>(R.id.course_status_view).setOnClickListener {
            refresh()
        }
        // Restores the reading position of a text chapter (media_type 0) from the saved learn
        // progress. It is applied once, on the first layout pass where the content is taller than
        // the scroll view.
        findViewById<LinearLayout>(R.id.content_layout).addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            val scrollHeight = findViewById<NestedScrollView>(R.id.scroll_view).measuredHeight
            val contentHeight = v.measuredHeight
            if (contentHeight > scrollHeight && !progressRestored) {
                detail?.let { data ->
                    if (data.media_type == 0) {
                        progressRestored = true
                        val progress = data.learn_progress?.current_progress ?: 0
                        // Values of 0 and 100 leave the view at the top, as do negative values or
                        // values above 100.
                        if (progress in 1..99) {
                            // Example: content 5000, viewport 1000, progress 40 gives y = 2000 -
                            // 1000 = 1000, so the viewport's bottom edge sits at 40% of the
                            // content. This mirrors onPause, which measures progress at scrollY
                            // plus the viewport height.
                            val y = contentHeight * progress / 100 - scrollHeight
                            findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, y)
                        }
                    }
                }
            }
        }
        // Checks run in order: login, then purchase, then unlock. Only when all pass is a web page
        // opened, chosen by whether the homework is already finished.
        findViewById<TextView>(R.id.mine_homework_view).onClick {
            detail?.let { data ->
                val helper = AuthHelper.getInstance()
                if (!helper.isLogin) {
                    showLogin(false)
                    return@onClick
                }
                if (detail?.has_purchase == true) {
                    if (detail?.has_unlock == true) {
                        val url = if (data.hasFinishHomework()) "/learns/homework/mine/$chapterId" else "/learns/homework/$chapterId"
                        WebActivity.showWeb(url, this)
                    } else {
                        UIUtils.makeToast(this, R.string.jd_course_not_unlock)
                    }
                } else {
                    UIUtils.makeToast(this, R.string.jd_course_not_purchase)
                }
            }
        }
        // A sign-in form with a non-blank end_point takes precedence and opens its web page;
        // otherwise the homework list for this chapter is shown, even if detail is still null.
        findViewById<QMUIRoundButton>(R.id.course_homework_view).onClick {
            if (!AuthHelper.getInstance().isLogin) {
                showLogin(false); return@onClick
            }
            val formData = detail?.after_chapter_stuff?.sign_in_form
            if (formData?.has_sign_in_form == true) {
                if (!formData.end_point.isNullOrBlank()) {
                    WebActivity.showWeb(formData.end_point, this)
                    return@onClick
                }
            }
            JDHomeworkListActivity.start(this, chapterId)
        }
        // Paired with removeListener in onDestroy, so onPrepare callbacks reach this activity only
        // while it exists.
        QSMedia.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        QSMedia.removeListener(this)
    }

    /**
     * Reloading on every start picks up state changed on other screens, such as homework done in
     * the web page.
     */
    override fun onStart() {
        super.onStart()
        refresh()
    }

    private fun addMsgView() {
        val msgView = IconMsgView(this).apply {
            setOnClickListener {
                if (AppContext.getInstance().currentUser == null) {
                    showLogin(false)
                } else {
                    show(MsgActivity::class.java)
                }
            }
        }
        // The observer is tied to this activity's lifecycle, and a null unread count shows as 0.
        MainVM.getInstance().socketManager.unreadLiveData.observe(this, Observer {
            msgView.badgeNumber = it ?: 0
        })
        addRightView(msgView)
    }

    private fun addShareView(share: JDCourseSharing?) {
        // A null sharing object adds no icon; if an icon already exists, it keeps its previous
        // click listener.
        share ?: return
        var view = shareView
        if (view == null) {
            view = IconView(this).apply {
                setText(R.string.icon_share)
            }
            addRightView(view)
            shareView = view
        }
        val shareData = share.convertShareData()
        // The listener is replaced on each call so the dialog always uses the latest share data.
        view.setOnClickListener {
            JDShareDialog.showDialog(this, shareData)
        }
    }

    override fun onBack() {
        // For media_type 2 the back press goes to the video view, and the activity's default back
        // handling is skipped.
        detail?.let {
            if (it.media_type == 2) {
                findViewById<JDVideoView>(R.id.course_video_view).back()
                return
            }
        }
        super.onBack()
    }

    override fun onPause() {
        // Qualified super call naming JDBaseActivity as the implementation to run among the
        // supertypes.
        super<JDBaseActivity>.onPause()
        findViewById<JDIntroInfoView>(R.id.intro_info_view).pauseMedia()
        // Progress is saved only when the activity is finishing, not on every pause.
        if (isFinishing) {
            detail?.let { data ->
                if (data.media_type == 0) {
                    val contentHeight = findViewById<LinearLayout>(R.id.content_layout).measuredHeight
                    // A zero content height would make the division below meaningless, so nothing
                    // is saved then.
                    if (contentHeight <= 0) return
                    val maxY = findViewById<NestedScrollView>(R.id.scroll_view).run {
                        scrollY + measuredHeight
                    }
                    // Example: scrollY 1000 plus viewport 1000 over content 5000 gives 40;
                    // scrolled to the very end, the result is 100.
                    val progress = (maxY * 100f / contentHeight).toInt()
                    vm.updateLearnProgress(chapterId, progress)
                }
            }
        }
    }

    fun refresh() {
        vm.chapterDetail(chapterId, object : JDObserver<JDChapterDetail>() {
            override fun onStart() {
                // The status view is set to 1 when loading starts, 4 on success and 2 on failure.
                findViewById<StatusView>(R.id.course_status_view).status = 1
            }

            override fun onSuccess(data: JDChapterDetail?) {
                findViewById<StatusView>(R.id.course_status_view).status = 4
                // The status is updated first, but the rest of the UI is left alone if the
                // activity is already destroyed.
                if (isDestroyed) return
                if (data != null) {
                    addShareView(data.course_sharing)
                    setTitle(data.title)
                    setData(data)
                }
            }

            override fun onFail(error: Throwable) {
                findViewById<StatusView>(R.id.course_status_view).status = 2
                UIUtils.makeToast(this@JDChapterDetailActivity, error.message)
            }
        })
    }

    private fun setData(detail: JDChapterDetail) {
        this.detail = detail
        val dataList = mutableListOf<JDIntroInfo>()
        // The intro list is built from the chapter contents, followed by the homework description
        // if it is not blank.
        detail.chapter_contents?.apply {
            if (this.isNotEmpty()) {
                dataList.addAll(this)
            }
        }
        detail.after_chapter_stuff?.apply {
            homework_info?.let {
                val express = it.homework_express
                if (!express.isNullOrBlank()) {
                    // The description is appended as its own JDIntroInfo entry with 0 as the first
                    // argument and the remaining fields null.
                    dataList.add(JDIntroInfo(0, express, null, null, null))
                }
            }
        }
        findViewById<JDIntroInfoView>(R.id.intro_info_view).setData(dataList)

        //***补充课
        val presentChapterId = detail.present_chapter_id
        // The value "0" is treated the same as a missing id; the button opens this activity again
        // for that chapter.
        if (!presentChapterId.isNullOrBlank() && presentChapterId != "0") {
            findViewById<QMUIRoundButton>(R.id.replenish_view).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    start(this@JDChapterDetailActivity, presentChapterId)
                }
            }
        } else {
            findViewById<QMUIRoundButton>(R.id.replenish_view).visibility = View.GONE
        }

        //***章节
        if (detail.isTrialChapter || (detail.has_purchase && detail.has_unlock && !detail.has_expired)) {
            when (detail.media_type) {
                1 -> {
                    findViewById<FrameLayout>(R.id.course_video_layout).visibility = View.GONE
                    findViewById<JDChapterHeaderView>(R.id.header_view).visibility = View.VISIBLE
                    findViewById<JDChapterHeaderView>(R.id.header_view).setData(detail)
                }
                2 -> {
                    findViewById<FrameLayout>(R.id.course_video_layout).visibility = View.VISIBLE
                    findViewById<JDChapterHeaderView>(R.id.header_view).visibility = View.VISIBLE
                    findViewById<JDChapterHeaderView>(R.id.header_view).setData(detail)
                    setVideo(detail) //***播放视频
                }
                else -> {
                    findViewById<FrameLayout>(R.id.course_video_layout).visibility = View.GONE
                    findViewById<JDChapterHeaderView>(R.id.header_view).visibility = View.GONE
                }
            }
        } else {
            findViewById<FrameLayout>(R.id.course_video_layout).visibility = View.GONE
            findViewById<JDChapterHeaderView>(R.id.header_view).visibility = View.GONE
        }

        //***作业
        var showHomework = false
        val signInForm = detail.after_chapter_stuff?.sign_in_form
        // A sign-in form with an end point wins over ordinary homework; it hides the "mine" link
        // and relabels the main button.
        if (signInForm != null && signInForm.has_sign_in_form && !signInForm.end_point.isNullOrBlank()) {
            findViewById<ConstraintLayout>(R.id.footer_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mine_homework_view).visibility = View.GONE
            findViewById<QMUIRoundButton>(R.id.course_homework_view).setText(R.string.jd_course_sign_in)
            showHomework = true
        } else if (detail.hasHomework()) {
            showHomework = true
            findViewById<ConstraintLayout>(R.id.footer_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mine_homework_view).visibility = View.VISIBLE
            findViewById<QMUIRoundButton>(R.id.course_homework_view).setText(R.string.jd_course_homework_list)
            if (detail.hasFinishHomework()) {
                findViewById<TextView>(R.id.mine_homework_view).setText(R.string.jd_course_mine_homework)
            } else {
                findViewById<TextView>(R.id.mine_homework_view).setText(R.string.jd_course_todo_homework)
            }
        } else {
            findViewById<ConstraintLayout>(R.id.footer_layout).visibility = View.GONE
        }
        // The flag passed to QSMediaTool is true in both footer cases and false when the footer is
        // hidden.
        QSMediaTool.putDynamicRule(this, showHomework)
    }

    private fun setVideo(detail: JDChapterDetail) {
        //***设置状态栏颜色
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        //***是否已加载
        if (loadVideo) return
        // The status bar mode is applied on every call, but everything below it runs only once.
        loadVideo = true
        //***隐藏导航栏
        setNavHidden(true)
        //***针对异形屏的处理
        if (QMUINotchHelper.hasNotch(this)) {
            findViewById<View>(R.id.notch_view).apply {
                // The notch spacer takes the height of the top safe inset so the video stays clear
                // of the cutout.
                layoutParams.height = QMUINotchHelper.getSafeInsetTop(this@JDChapterDetailActivity)
                visibility = View.VISIBLE
            }
        }
        //***课程ID
        findViewById<JDVideoView>(com.valneno.smileback.R.id.course_video_view).courseId = detail.course_id
        //***设置播放器
        JDMediaHelper.prepareCourseVideo(findViewById<JDVideoView>(R.id.course_video_view), detail.course_id, detail.id)
    }

    /**
     * Applies only to chapters with a media_type other than 0. When the player prepares an item
     * whose tag is not the shown chapter id, that tag becomes chapterId and the page reloads.
     */
    override fun onPrepare(player: QSMediaPlayer, play: QSMediaPlayer.PlayMode, downloaded: Boolean, net: NetworkUtils.NetworkType) {
        detail?.let { data ->
            if (data.media_type != 0) {
                val item = player.currentItem
                if (item != null && chapterId != item.tag) {
                    chapterId = item.tag
                    refresh()
                }
            }
        }
    }

    companion object {

        /**
         * Extra key that start writes and onViewCreated reads.
         */
        private const val INTENT_EXTRA_ID = "id"

        @JvmStatic
        fun start(activity: Activity, id: String?) {
            // A null or blank id returns without launching anything.
            if (id.isNullOrBlank()) return
            val intent = Intent(activity, JDChapterDetailActivity::class.java)
            intent.putExtra(INTENT_EXTRA_ID, id)
            IntentUtil.start(activity, intent)
        }
    }
}
