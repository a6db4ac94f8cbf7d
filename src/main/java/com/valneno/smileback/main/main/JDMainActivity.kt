/*
 * Hosts the app's main screen: a five-tab bottom bar (home, consult, course, messages, user) bound
 * to a pager whose pages come from MainAdapter. onViewCreated builds the tabs and wires the pager,
 * unread badge and startup checks, then defers media-bar setup and Intent parsing by 50 ms.
 * Companion starters put extras into an Intent, and parseIntent reads them both on first launch
 * and in onNewIntent. A tab switch requested while the screen is not showing is stored in
 * currentIndex and applied in onResume. The tab-selected listener keeps currentIndex in step with
 * what the user picks.
 */
package com.valneno.smileback.main.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.valneno.module.common.launch.JDCommonLaunchHelper
import com.valneno.module.common.update.JDCommonUpdateHelper
import com.valneno.module.consult.center.JDConsultCenterFragment
import com.valneno.module.consult.journey.content.JDJourneyContentListenActivity
import com.valneno.module.consult.journey.content.JDJourneyListenHelper
import com.valneno.module.consult.journey.content.bean.JDJourneyListenExtraInfo
import com.valneno.module.consult.journey.step.JDJourneyStepListActivity
import com.valneno.module.listen.bytedance.utils.JDListenUserInfoHelper
import com.valneno.module.media.audio.JDMediaAudioActivity
import com.valneno.smile.widget.utils.JDWidgetWorker
import com.valneno.smileback.R
import com.valneno.smileback.app.JDMediaListener
import com.valneno.smileback.app.config.JDAppSkinConfig
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.course.detail.JDChapterDetailActivity
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.databinding.ActivityMainBinding
import com.valneno.smileback.home.detail.JDHomeAudioDetailActivity
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.main.main.event.JDNavigationReselectEvent
import com.valneno.smileback.main.main.view.JDMainConsultGuideMark
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.listen.call.JDListenCallActivity
import com.valneno.smileback.user.listen.call.JDListenCallResultDelegate
import com.valneno.smileback.user.listen.call.model.CallInfo
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.im.QSIM
import com.open.qskit.im.thirdpush.QSIMThirdPushManager
import com.open.qskit.media.QSMedia
import com.open.qskit.media.view.QSMediaTool
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabView
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.Serializable

/**
 * 主页面
 */
@SensorsDataIgnoreTrackAppViewScreen
class JDMainActivity : JDBaseActivity(), QMUIBasicTabSegment.OnTabClickListener, QSScreenAutoTrackerDefault2, QSScreenAutoTrackerByChildFragment {

    /**
     * The view binding is created lazily on first access, so views are reached only through this
     * property.
     */
    private val binding by lazyCreateBinding(ActivityMainBinding::class.java)

    private val viewModel: JDMainViewModel by viewModels()

    /**
     * Built lazily on first use. parseIntent and setSelectedIndex reach the consult page through
     * adapter.consultCenterFragment, so they depend on this adapter.
     */
    private val adapter: MainAdapter by lazy {
        MainAdapter(supportFragmentManager, lifecycle)
    }

    /**
     * A shared queue for the consult guide mark, the privacy-update check and update dialogs, so
     * these screens are pushed through one helper and not opened directly.
     */
    var taskHelper = QSTaskHelper()

    /**
     * Set in onViewCreated and null before it. Other code can read it but cannot set it.
     */
    var rootView: View? = null
        private set

    /**
     * The last tab index that was selected or requested. onResume re-selects it whenever the tab
     * bar shows a different index.
     */
    private var currentIndex = 0

    /**
     * 返回退出
     */
    private var backTime = 0L

    /**
     * 是否回到顶部
     */
    private var backToTop = false

    /**
     * Gives the base activity the skin config class, which supplies the theme attributes that the
     * tab builder resolves.
     */
    override fun getSkinConfigCls(): Class<JDAppSkinConfig> {
        return JDAppSkinConfig::class.java
    }

    /**
     * Order matters: the tabs exist before the pager adapter is attached. The Intent is parsed
     * only later, in postInit.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        this.rootView = rootView
        initNavigationBar()

        RxPermissions(this)
        binding.mainPager.adapter = adapter
        binding.mainPager.isUserInputEnabled = false
        // With five tabs, a limit of 5 keeps every page's fragment alive when the user switches
        // tabs.
        binding.mainPager.offscreenPageLimit = 5

        // The observer is tied to this activity's lifecycle. Each new unread count redraws the
        // message badge.
        QSIM.unreadLiveData.observe(this) {
            binding.redMsgView.setMsgCount(it)
        }

        // Only queues the guide mark. The task helper decides when it appears.
        judgeShowConsultGuideMark()
        jumpDefaultPage()
        JDCommonLaunchHelper.checkPrivacyUpdate(this, taskHelper)

        postInit()

        // 更新小部件数据
        JDWidgetWorker.startWorker(this)

        // Guests are skipped. The same refresh runs again on each tab selection.
        if (JDUserHelper.isLogin()) {
            JDListenUserInfoHelper.updateUserInfo()
        }
    }

    /**
     * Only logged-in users are sent to the route stored in JDMainConsultGuideSp.mainRouter. Guests
     * stay on the default tab.
     */
    private fun jumpDefaultPage() {
        if (JDUserHelper.isLogin()) {
            QSRouters.build(this).navigation(JDMainConsultGuideSp.mainRouter)
        }
    }

    /**
     * 更换返回顶部
     */
    fun changeHomeBackToTop(backToTop: Boolean) {
        // Leaves early when the state is unchanged, so the tab bar is rebuilt only on a real
        // toggle. The rebuild is posted to the pager's queue, not run inline.
        if (this.backToTop == backToTop) {
            return
        }
        this.backToTop = backToTop
        binding.mainPager.post {
            initNavigationBar()
        }
    }

    /**
     * Can run many times: at creation, on a back-to-top toggle and on a skin change. The listener
     * is removed before the tabs are rebuilt and added again at the end, so it is never registered
     * twice. Tab order sets the indexes 0 to 4 used in onTabClick, onTabSelected, parseIntent and
     * start().
     */
    private fun initNavigationBar() {
        // 清空后重新添加各个 tab
        binding.mainTabSegment.reset()
        binding.mainTabSegment.setIndicator(null)
        binding.mainTabSegment.removeOnTabSelectedListener(onTabClickListener)
        // One builder is reused for all five tabs. Only the drawables and text are changed between
        // build calls, so the size, colour and gravity settings carry over to every tab.
        val tabBuilder = binding.mainTabSegment.tabBuilder()
            .setSelectedIconScale(1f)
            .setNormalColorAttr(R.attr.jd_navigation_text_normal)
            .setSelectedColorAttr(R.attr.jd_navigation_text_select)
            .setTextSize(
                QMUIDisplayHelper.sp2px(this, 10),
                QMUIDisplayHelper.sp2px(this, 10)
            )
            .setIconPosition(1)
            .setDynamicChangeIconColor(false)
            .setAllowIconDrawOutside(true)
            .setGravity(Gravity.CENTER)
            .skinChangeNormalWithTintColor(false)
            .skinChangeSelectedWithTintColor(false)
        //首页
        tabBuilder.setNormalDrawableAttr(R.attr.jd_main_tab_home_normal)
        // In back-to-top mode the home tab keeps its normal icon and changes only its selected
        // icon and label.
        if (backToTop) {
            //回到顶部逻辑
            tabBuilder.setSelectedDrawableAttr(R.attr.jd_main_tab_top_press)
            tabBuilder.setText(getString(R.string.main_top))
        } else {
            tabBuilder.setSelectedDrawableAttr(R.attr.jd_main_tab_home_selected)
            tabBuilder.setText(getString(R.string.main_home))
        }
        binding.mainTabSegment.addTab(tabBuilder.build(this))
        tabBuilder.setNormalDrawableAttr(R.attr.jd_main_tab_consult_normal)
            .setSelectedDrawableAttr(R.attr.jd_main_tab_consult_selected)
            .setText(getString(R.string.main_consult))
        binding.mainTabSegment.addTab(tabBuilder.build(this))
        tabBuilder.setNormalDrawableAttr(R.attr.jd_main_tab_course_normal)
            .setSelectedDrawableAttr(R.attr.jd_main_tab_course_selected)
            .setText(getString(R.string.main_course))
        binding.mainTabSegment.addTab(tabBuilder.build(this))
        tabBuilder.setNormalDrawableAttr(R.attr.jd_main_tab_msg_normal)
            .setSelectedDrawableAttr(R.attr.jd_main_tab_msg_selected)
            .setText(getString(R.string.main_msg))
        binding.mainTabSegment.addTab(tabBuilder.build(this))
        tabBuilder.setNormalDrawableAttr(R.attr.jd_main_tab_user_normal)
            .setSelectedDrawableAttr(R.attr.jd_main_tab_user_selected)
            .setText(getString(R.string.main_user))
        binding.mainTabSegment.addTab(tabBuilder.build(this))
        // Links the rebuilt tabs to the pager so that tab selection and page position follow each
        // other.
        binding.mainTabSegment.setupWithViewPager(binding.mainPager)
        binding.mainTabSegment.addOnTabSelectedListener(onTabClickListener)
        binding.mainTabSegment.setOnTabClickListener(this)
    }

    /**
     * The first switch only sends click tracking. The second decides whether the click is handled
     * here. Returning true marks it as handled, so the consult tab goes through setSelectedIndex
     * (which can wait for the intake check), and a guest tapping messages gets the login screen.
     */
    override fun onTabClick(tabView: QMUITabView?, index: Int): Boolean {
        when (index) {
            0 -> {
                QSTrackerClick(tabView, "首页", this).track("tab_home")
            }
            1 -> {
                QSTrackerClick(tabView, "心理咨询", this).track("tab_consult")
            }
            2 -> {
                QSTrackerClick(tabView, "课程", this).track("course")
            }
            3 -> {
                QSTrackerClick(tabView, "消息", this).track("tab_msg")
            }
            4 -> {
                QSTrackerClick(tabView, "我的", this).track("tab_mine")
            }
        }
        when (index) {
            1 -> {
                setSelectedIndex(1)
                return true
            }
            3 -> {
                return if (!JDUserHelper.get.isLogin()) {
                    // When the login flow returns, the messages tab is selected only if the user
                    // is now logged in. A cancelled login leaves the current tab as it was.
                    JDLoginActivity.startLogin(this, false) {
                        if (JDUserHelper.isLogin()) {
                            setSelectedIndex(index)
                        }
                    }
                    true
                } else {
                    // For a logged-in user, returning false lets the tab bar select the messages
                    // tab by itself.
                    false
                }
            }
            else -> return false
        }
    }

    /**
     * Runs on every return to the foreground, so the push token, update check and router refresh
     * are repeated each time. Any update dialog goes through taskHelper.
     */
    override fun onStart() {
        super.onStart()
        QSIMThirdPushManager.get.prepareThirdPushToken()
        JDCommonUpdateHelper.checkUpdateAutoShowDialog(this, JDUserHelper.get.userIdOrNull()) {
            taskHelper.pushDialog(this, it)
        }
        viewModel.refreshRouter()
    }

    /**
     * Waits 50 ms and does nothing if the activity is already finishing by then.
     */
    private fun postInit() {
        ThreadUtils.runOnUiThreadDelayed({
            if (isFinishing) return@runOnUiThreadDelayed
            initMediaTool()
            parseIntent(intent)
        }, 50)
    }

    /**
     * Sets what a tap on the floating media bar does, based on the current media item. When there
     * is no current item the tap does nothing.
     */
    private fun initMediaTool() {
        QSMediaTool.instance.listener = setListener@{
            val item = QSMedia.currentItem ?: return@setListener
            // For a course item, the tag is passed on as the course id. Video opens the chapter
            // page and audio opens the player as a modal screen.
            if (JDDataCourse.isCourse(item)) {
                val courseId = item.tag
                if (item.video) {
                    //视频
                    JDChapterDetailActivity.start(
                        this,
                        courseId,
                        1
                    )
                } else {
                    //音频
                    val intent = Intent(this, JDMediaAudioActivity::class.java)
                    show(intent, QSAnimType.Modal)
                }
            } else if (JDMediaHelper.isHomeAudio(item)) {
                JDHomeAudioDetailActivity.start(this, item.tag)
            } else if (JDJourneyListenHelper.isJourneyListen(item)) {
                // extraInfo is JSON holding the journey, map and step ids. If parsing or starting
                // the screen throws, the exception is caught and the tap does nothing.
                try {
                    val extraInfo = Gson().fromJson(item.extraInfo, JDJourneyListenExtraInfo::class.java)
                    val progress = QSMedia.currentProgress
                    val duration = QSMedia.currentDuration
                    // 开始 1s 之后并且结束之前 3s
                    if (progress >= 1000 && progress + 3000 < duration) {
                        JDJourneyContentListenActivity.start(this, extraInfo.journeyId, extraInfo.mapId, extraInfo.stepId)
                    } else {
                        JDJourneyStepListActivity.start(this, extraInfo.journeyId, extraInfo.mapId)
                        QSMedia.stop()
                    }
                } catch (_: Exception) {
                }
            }
        }
        // Records the bottom player bar as the source of the next play action.
        QSMediaTool.instance.playClickListener = { JDMediaListener.playButton = "底部原生播放条" }
    }

    /**
     * Handles Intents delivered to an instance that already exists, with the same rules as on
     * first launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        parseIntent(intent)
    }

    /**
     * The checks run in order: tab index, then URI, then login flag, then call info. The first one
     * that matches wins and the rest are skipped.
     */
    private fun parseIntent(intent: Intent?) {
        if (intent == null) return
        // 直接获取下标
        val intExtra = intent.getIntExtra(EXTRA_INDEX, -1)
        // start() writes -1 when no tab is chosen, so any negative value falls through to the URI
        // check.
        if (intExtra >= 0) {
            // For the consult tab, the router bundle picks the default inner tab before the page
            // is selected.
            if (intExtra == 1) {
                // 咨询页默认 tab
                val bundleExtra = intent.getBundleExtra(EXTRA_BUNDLE)
                adapter.consultCenterFragment.changeDefaultTab(bundleExtra)
            }
            setSelectedIndex(intExtra)
            return
        }
        // 解析 Uri
        val uri = intent.data
        if (uri != null) {
            QSRouters.build(this).navigation(uri)
            return
        }
        // 显示登陆
        if (intent.getBooleanExtra(EXTRA_LOGIN, false)) {
            JDLoginActivity.startLogin(this, false)
            return
        }
        // 显示来电转接
        val callInfo = intent.getSerializableExtra(EXTRA_CALL_INFO) as CallInfo?
        if (callInfo != null) {
            // If the dialog extra is missing it counts as true, so the call result delegate
            // handles the call and the call activity is not opened.
            if (intent.getBooleanExtra(EXTRA_DIALOG, true)) {
                JDListenCallResultDelegate.handle(callInfo)
            } else {
                JDListenCallActivity.start(this, false, callInfo)
            }
            // Removes the call info from this Intent so that parsing the same Intent again does
            // not handle the call a second time.
            intent.putExtra(EXTRA_CALL_INFO, null as Serializable?)
        }
    }

    /**
     * Applies a tab switch that setSelectedIndex stored while the screen was not showing.
     */
    override fun onResume() {
        super.onResume()
        JDConsultCenterFragment.refreshIntakeStatus()
        if (binding.mainTabSegment.selectedIndex != currentIndex) {
            setSelectedIndex(currentIndex)
        }
    }

    /**
     * The guide mark is queued only when JDMainConsultGuideSp.needShow is true.
     */
    private fun judgeShowConsultGuideMark() {
        if (JDMainConsultGuideSp.needShow) {
            val consultMark = binding.consultMark
            taskHelper.push(this, JDMainConsultGuideMark(this, consultMark))
        }
    }

    /**
     * A second back press within 2000 ms stops media and finishes every activity. Example: presses
     * at t and t+1500 exit the app. A second press at t+2500 shows the toast again and restarts
     * the window.
     */
    override fun onBack() {
        if (System.currentTimeMillis() - backTime <= 2000) {
            QSMedia.stop()
            ActivityUtils.finishAllActivities()
        } else {
            backTime = System.currentTimeMillis()
            QSToastUtil.show(R.string.home_back)
        }
    }

    /**
     * 页面未显示时先记录下标，在 onResume 中再选中
     */
    fun setSelectedIndex(index: Int) {
        // Indexes at or above the tab count are ignored. Index 1 is selected only once the consult
        // page's check calls back. This branch does not set currentIndex, because the selection
        // listener does that.
        if (isShowing()) {
            if (index < binding.mainTabSegment.tabCount) {
                if (index == 1) {
                    adapter.consultCenterFragment.checkJudgeNeedRefreshIntakeStatus {
                        binding.mainTabSegment.selectTab(index)
                    }
                } else {
                    binding.mainTabSegment.selectTab(index)
                }
            }
        } else {
            // Stored only. onResume applies it later.
            currentIndex = index
        }
    }

    /**
     * Lazy, so initNavigationBar removes and adds back the same listener object.
     */
    private val onTabClickListener by lazy {
        object : QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
                changeStatusBarMode(index)
                // Tabs 0 to 4 map to tracking names. Any other index gives null and is not
                // tracked.
                val name = when (index) {
                    0 -> "homepage"
                    1 -> "consult"
                    2 -> "course"
                    3 -> "conversation_users"
                    4 -> "mine"
                    else -> null
                }
                if (!name.isNullOrBlank()) {
                    MineTrackHelper.track(this@JDMainActivity).track(name)
                }
                if (JDUserHelper.isLogin()) {
                    JDListenUserInfoHelper.updateUserInfo()
                }
                // Keeps currentIndex equal to the shown tab, so onResume does not switch it back.
                currentIndex = index
            }

            override fun onTabUnselected(index: Int) {

            }

            override fun onTabReselected(index: Int) {
                // A tap on the tab that is already selected only posts a bus event carrying that
                // tab's index.
                QSRxBus.post(JDNavigationReselectEvent(index))
            }

            override fun onDoubleTap(index: Int) {

            }

        }
    }

    /**
     * An old skin of -1 skips the rebuild. Otherwise the tabs are rebuilt so that their attributes
     * resolve against the new skin, and the status bar is set again for the current page.
     */
    override fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        super.onSkinChanged(oldSkin, newSkin)
        if (oldSkin != -1) {
            initNavigationBar()
            changeStatusBarMode(binding.mainPager.currentItem)
        }
    }

    /**
     * The index is not used. Light status-bar mode is set only when the current skin is not dark.
     */
    internal fun changeStatusBarMode(index: Int) {
        if (!QSSkinManager.isDarkSkin(this)) {
            QMUIStatusBarHelper.setStatusBarLightMode(this)
        }
    }

    companion object {

        /**
         * These extras keys are shared by the starters below and parseIntent.
         */
        private const val EXTRA_INDEX = "index"
        private const val EXTRA_BUNDLE = "routerBundle"
        private const val EXTRA_LOGIN = "login"
        private const val EXTRA_CALL_INFO = "callInfo"
        private const val EXTRA_DIALOG = "dialog"

        /**
         * A guest asking for the messages tab (3) gets login instead, and the main screen is not
         * started. The default of -1 leaves the tab unchanged.
         */
        fun start(context: Context, index: Int = -1, bundle: Bundle? = null) {
            if (index == 3 && !JDUserHelper.get.isLogin()) {
                JDLoginActivity.startLogin(context)
                return
            }
            val intent = Intent(context, JDMainActivity::class.java)
            intent.putExtra(EXTRA_INDEX, index)
            intent.putExtra(EXTRA_BUNDLE, bundle)
            context.show(intent, QSAnimType.Fade)
        }

        fun start(context: Context, url: String?) {
            // A null or blank URL becomes a null URI, which just brings the main screen forward.
            start(context, if (url.isNullOrBlank()) null else Uri.parse(url))
        }

        fun start(context: Context, uri: Uri?) {
            val intent = Intent(context, JDMainActivity::class.java)
            if (uri != null) {
                intent.data = uri
            }
            context.show(intent, QSAnimType.Fade)
        }

        fun startLogin(context: Context) {
            val intent = Intent(context, JDMainActivity::class.java)
            // NEW_TASK lets these starters run from a context that is not an activity. parseIntent
            // then opens login.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_LOGIN, true)
            context.startActivity(intent)
        }


        /**
         * The dialog flag set to true sends the call to JDListenCallResultDelegate in parseIntent.
         */
        @JvmStatic
        fun startShowCallDialog(context: Context, info: CallInfo?) {
            val intent = Intent(context, JDMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_CALL_INFO, info as Serializable?)
            intent.putExtra(EXTRA_DIALOG, true)
            context.startActivity(intent)
        }

        /**
         * The dialog flag set to false opens JDListenCallActivity in parseIntent instead.
         */
        @JvmStatic
        fun startShowCall(context: Context, info: CallInfo?) {
            val intent = Intent(context, JDMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_CALL_INFO, info as Serializable?)
            intent.putExtra(EXTRA_DIALOG, false)
            context.startActivity(intent)
        }

    }

    /**
     * Fixed name, URL, id and item type reported by the screen auto-tracker.
     */
    override fun getTrackPageName(): String {
        return "主页"
    }

    override fun getTrackPageUrl(): String {
        return "/"
    }

    override fun getTrackPageId(): String {
        return "main"
    }

    override fun getTrackPageItemType(): String {
        return "main"
    }

    /**
     * No top bar is shown on this screen.
     */
    override fun hasTopBar(): Boolean {
        return false
    }

}
