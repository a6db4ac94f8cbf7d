/*
 * Runs a live-room screen. It reads a room id from the launching intent, requests the room's init
 * data, then logs into IM and builds the video area and bottom pages through subclass hooks. It
 * swaps CDN live play, recorded playback and overlay masks inside one shared video frame. Most
 * decisions read mLiveRoomInitData: server replies replace it, and group-message callbacks or
 * status queries patch its status to 3 or 4. For full screen, layoutVideosView is moved between
 * its page parent and the window's decor view. Group messages arrive through the room-status
 * delegate callbacks and can end live play, start playback or update popularity.
 */
package com.valneno.smileback.live.live.liveRoom

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.live.track.JDLiveTrackHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.live.live.IMRoom.JDLiveIMGroupFragment
import com.valneno.smileback.live.live.IMRoom.JDLiveRoomAdminHelper
import com.valneno.smileback.live.live.IMRoom.event.JDLiveFragmentCreatedEvent
import com.valneno.smileback.live.live.IMRoom.event.JDLiveIMLoginEvent
import com.valneno.smileback.live.live.IMRoom.event.JDLiveInputStatusEvent
import com.valneno.smileback.live.live.JDLiveTrackUtils
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.live.compoments.callback.IJDSampleCallback
import com.valneno.smileback.live.live.compoments.im.IJDLiveRoomStatusDelegate
import com.valneno.smileback.live.live.compoments.im.JDLiveIMLoginHelper
import com.valneno.smileback.live.live.compoments.im.JDLiveRoomStatusHelper
import com.valneno.smileback.live.live.compoments.im.config.JDLiveIMLoginConfig
import com.valneno.smileback.live.live.compoments.im.entity.JDToppingMessage
import com.valneno.smileback.live.live.detail.JDLiveDetailsFragment
import com.valneno.smileback.live.live.liveRoom.model.JDLiveRoomInitData
import com.valneno.smileback.live.live.liveRoom.model.JDLiveShareInfo
import com.valneno.smileback.live.live.liveRoom.model.ResultStatus
import com.valneno.smileback.live.live.liveRoom.model.RoleBean
import com.valneno.smileback.live.live.liveRoom.view.JDLiveCDNContainer
import com.valneno.smileback.live.live.liveRoom.view.JDLiveIndicator
import com.valneno.smileback.live.live.liveRoom.view.JDLivePlayBackVideoView
import com.valneno.smileback.live.live.liveRoom.view.JDLiveTRTCContainer
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.cancelFullScreen
import com.open.qskit.extension.isFullScreen
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setFullScreen
import com.open.qskit.extension.setLandscape
import com.open.qskit.extension.setPortrait
import com.open.qskit.extension.show
import com.open.qskit.im.QSIM
import com.open.qskit.image.browser.QSViewPagerFixed
import com.open.qskit.media.QSLivePIPHelper
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaPIPHelper
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import kotlin.LazyThreadSafetyMode
import java.util.HashMap

/**
 * 直播间
 */
abstract class JDLiveBaseActivity : JDBaseActivity(), IJDLiveRoomStatusDelegate {

    /**
     * 直播间Id
     */
    val mRoomId: String by lazy { intent.getStringExtra("roomId") ?: "" }

    /**
     * 直播间初始化数据
     */
    var mLiveRoomInitData: JDLiveRoomInitData? = null

    /**
     * 直播状态Helper
     */
    protected val mLiveRoomStatusHelper: JDLiveRoomStatusHelper by lazy { JDLiveRoomStatusHelper(this, lifecycle) }

    /**
     * 腾讯RTC播放区域
     */
    internal var mTRTCContainer: JDLiveTRTCContainer? = null

    /**
     * CDN拉流播放区域
     */
    internal var mCDNContainer: JDLiveCDNContainer? = null

    /**
     * 回放
     */
    internal var mPlayBackVideoView: JDLivePlayBackVideoView? = null

    /**
     * Every server call in this class goes through this object: room init, share info, live-status
     * queries and leaving the room.
     */
    protected val vm = JDLiveVM()

    /**
     * 直播间底部的Fragment
     */
    protected val fragments = mutableListOf<QMUIFragment>()

    /**
     * Keyed by chat group id. This class only reads it, in trackCDNPlayEnd, to get the message
     * count of the fragment bound to secondChatRoomId.
     */
    protected var groupFragments = mutableMapOf<String, JDLiveIMGroupFragment>()

    /**
     * Lazy because getString needs the activity's resources, which are not available while
     * property initializers run during construction.
     */
    protected val pageTitles by lazy {
        mutableListOf(
            getString(R.string.live_speaker_title),
            getString(R.string.live_interaction_title),
        )
    }

    /**
     * Joined when playback starts playing. Exited on playback pause, end or error, and again in
     * onDestroy.
     */
    protected val trackHelper = JDLiveTrackHelper()


    /**
     * 开启直播按钮
     */
    protected var startLiveBtn: TextView? = null

    /**
     * Holds the player containers and the current mask. It is reparented to the decor view in full
     * screen and back to layoutVideoGroupView when full screen is cancelled.
     */
    internal val layoutVideosView: FrameLayout by lazy { findViewById(R.id.layoutVideos) }

    /**
     * Parent frame of the video area. It is the view handed to picture-in-picture, and
     * onFillChanged toggles its 16:9 ratio.
     */
    private val layoutVideoGroupView: FrameLayout by lazy { findViewById(R.id.layoutVideoGroup) }

    /**
     * The base class inflates this layout as the page content.
     */
    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_live_activity_main
    }

    /**
     * Keep-screen-on is set for the whole life of the window, because the room plays video without
     * user input.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        super.onCreate(savedInstanceState)
        // mRoomId falls back to "" when the intent has no "roomId" extra, so a missing extra
        // finishes the page here and skips closing other rooms.
        if (mRoomId.isEmpty()) {
            finish()
            return
        }
        // 只保留一个直播间页面
        ActivityUtils.getActivityList().forEach { activity ->
            if (activity != this && activity is JDLiveBaseActivity) {
                // Any other open instance of this base class, including its subclasses, is
                // finished, so at most one live room stays in the stack.
                activity.finish()
            }
        }
    }

    /**
     * Order matters: other media is stopped, views and listeners are wired, the status view is set
     * to 1, and only then is the room info requested, whose reply moves the status to 2 or 4.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Stops whatever QSMedia is currently playing, so it doesn't play alongside the room's own
        // player.
        QSMedia.stop()
        title = getString(R.string.live_page)

        initView()

        initListener()

        // Status 1 is shown while the request is in flight; sendApiForRoomInfo later sets 2 on
        // failure or a null reply, and 4 on success.
        findViewById<StatusView>(R.id.statusLive).setStatus(1)

        sendApiForRoomInfo()
    }

    /**
     * Open so subclasses can extend it. Because the navigation bar is hidden, the container is
     * padded down by the status-bar height.
     */
    open fun initView() {
        setNavHidden(true)
        container?.apply {
            fitsSystemWindows = true
            setPadding(0, QSAppUtil.statusBarHeight, 0, 0)
        }

        // The custom indicator is only installed when the drawable resolves; otherwise the tab
        // segment keeps its default indicator.
        getDrawable(R.drawable.ic_jd_live_indicator_line)?.let { drawable ->
            findViewById<QMUITabSegment>(R.id.tabSegmentView).setIndicator(
                JDLiveIndicator(drawable, false, true)
            )
        }

        // Tabs are bound to the view pager, so their count and titles follow the pager's adapter.
        // Selected and unselected tabs share bold text at 14dp and differ only in color.
        findViewById<QMUITabSegment>(R.id.tabSegmentView).apply {
            setupWithViewPager(this@JDLiveBaseActivity.findViewById<QSViewPagerFixed>(R.id.liveVP))
            updateParentTabBuilder {
                it.apply {
                    setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
                    setColor(
                        this@JDLiveBaseActivity.resources.getColor(R.color.live_tab_unselected),
                        this@JDLiveBaseActivity.resources.getColor(R.color.live_tab_selected)
                    )
                    setTextSize(SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))
                }
            }
        }

        //画中画按钮
        findViewById<ImageView>(R.id.pipView).onClick {
            // The video group frame, not the whole page, is the source handed to
            // picture-in-picture.
            pipHelper.enterPictureInPicture(layoutVideoGroupView, true)
        }
        // Hidden at start. judgeNetAndCDNPlay shows it again only when the device supports
        // picture-in-picture and this is the audience activity.
        findViewById<ImageView>(R.id.pipView).visibility = View.GONE
    }

    /**
     * NONE mode assumes all access happens on the main thread, which holds because it is only
     * reached from view and activity callbacks.
     */
    private val pipHelper by lazy(LazyThreadSafetyMode.NONE){
        // Built lazily on first use: a pip click, a CDN play-status change, a bar-visibility check
        // or a system mode change.
        QSLivePIPHelper(this).apply {
            // Runs when entering picture-in-picture is refused for lack of permission.
            onEnterPictureInPictureNotPermission = PipPermissionDialogAction(this@JDLiveBaseActivity)
            // The back/share bar and the other video children are hidden while in
            // picture-in-picture and shown again when leaving it.
            onPictureInPictureModeChanged = { isInPictureInPictureMode ->
                findViewById<ConstraintLayout>(R.id.layoutBackAndShare).visibility =
                    if (isInPictureInPictureMode) View.GONE else View.VISIBLE
                PipVideoVisibilityAction(this@JDLiveBaseActivity)(isInPictureInPictureMode)
            }
            // The window's play/pause action follows the CDN player, and tapping it plays or
            // pauses the CDN player.
            onReturnPlayStatus = PipCdnLivingCheck(this@JDLiveBaseActivity)
            onButtonClick = PipCdnPlaybackAction(this@JDLiveBaseActivity)
        }
    }

    /**
     * Forwards the system callback so the helper's listener can hide or restore the back/share bar
     * and the other video children.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        pipHelper.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * Wires back, share, retry and page-change handling, and subscribes to the fragment-created
     * event.
     */
    private fun initListener() {
        // 返回键
        findViewById<ImageView>(R.id.ivLiveBack).setOnClickListener {
            doOnBackPressed()
        }

        // The fast-double-click guard drops repeated taps, so the share request is not sent twice.
        findViewById<ImageView>(R.id.ivLiveShare).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            requestShareData()
        }

        // Tapping the status view acts as a retry: it resets the status to 1 and re-runs the whole
        // room-init flow, including IM login and the subclass hooks.
        findViewById<StatusView>(R.id.statusLive).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            findViewById<StatusView>(R.id.statusLive).setStatus(1)
            sendApiForRoomInfo()
        }

        findViewById<QSViewPagerFixed>(R.id.liveVP).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Closes any soft keyboard opened from a chat page when the user swipes to another
            // page.
            override fun onPageSelected(position: Int) {
                QMUIKeyboardHelper.hideKeyboard(findViewById<QSViewPagerFixed>(R.id.liveVP))
            }

        })

        // When a bottom fragment reports that it was created, the current input status is posted
        // again, so fragments created after the delayed post still receive it.
        QSRxBus(this).toObservable<JDLiveFragmentCreatedEvent> {
            this.noticeChatRoomInputStatus()
        }
    }


    /**
     * 请求分享数据
     */
    private fun requestShareData() {
        // The loading dialog is closed on both success and failure. The share dialog opens only
        // when h5ShareLink is non-empty; otherwise the tap ends silently once loading is
        // dismissed.
        showLoadingDialog()
        // The title comes from the share reply's livaName, while contentId and contentTitle come
        // from the stored init data. Those two are null if init data has not loaded yet.
        vm.shareInfo(mRoomId, object : JDObserver<JDLiveShareInfo>() {
            override fun onSuccess(data: JDLiveShareInfo?) {
                hideLoadingDialog()
                if (!data?.h5ShareLink.isNullOrEmpty()) {
                    val shareData = ShareData()
                    shareData.type = "link"
                    shareData.title = data?.livaName
                    shareData.content = "只提供高品质心理服务"
                    shareData.image = "https://cdn.example/uploads/app-icon-v1.png"
                    // The web link is built by JDNetwork.getWebURL from the reply's relative share
                    // link.
                    shareData.link = JDNetwork.getWebURL(data?.h5ShareLink)
                    shareData.contentId = mLiveRoomInitData?.liveRoomId
                    shareData.contentTitle = mLiveRoomInitData?.liveName
                    shareData.contentType = "live_page"
                    JDShareDialog.showDialog(this@JDLiveBaseActivity, shareData, this@JDLiveBaseActivity)
                }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                QSToastUtil.show(error.message)
            }

        })
    }

    /**
     * 初始化数据
     */
    private fun sendApiForRoomInfo() {
        // A successful but null reply is treated like a failure (status 2), and nothing else runs.
        // Otherwise the data is stored before initIM, initVideoView and initFragment run in that
        // order, so the subclass hooks can read mLiveRoomInitData.
        vm.enterRoomInit(mRoomId, object : JDObserver<JDLiveRoomInitData>() {
            override fun onSuccess(data: JDLiveRoomInitData?) {
                if (data == null) {
                    findViewById<StatusView>(R.id.statusLive).setStatus(2)
                    return
                } else {
                    //设置绑定的 聊天室
                    findViewById<StatusView>(R.id.statusLive).setStatus(4)
                    mLiveRoomInitData = data
                    // Binds the status helper to the room's secondChatRoomId, the same group id
                    // used for popularity filtering and message counts.
                    mLiveRoomStatusHelper.bindGroup(mLiveRoomInitData?.secondChatRoomId)
                    // The admin roles are cached under the room id; onDestroy deletes them with
                    // the same key.
                    JDLiveRoomAdminHelper.cache(mRoomId, queryAdminRoleType())
                }

                //初始化聊天室
                initIM()

                //初始化TRTC或者CDN播放模块
                initVideoView()

                //初始化UI
                initFragment()

                //发送更新输入状态
                ThreadUtils.runOnUiThreadDelayed({
                    this@JDLiveBaseActivity.noticeChatRoomInputStatus()
                }, 2000)

                // Records the page view with the room id and live name taken from this reply.
                JDLiveTrackUtils.trackPageBrowser(this@JDLiveBaseActivity, mRoomId, data.liveName, "live_page", RoomInfoSpeakerTrackAction(data))

            }

            override fun onFail(error: Throwable) {
                findViewById<StatusView>(R.id.statusLive).setStatus(2)
            }
        })
    }

    /**
     * Subclass hook, called only after mLiveRoomInitData has been set from a non-null reply.
     */
    abstract fun initVideoView()

    /**
     * Subclass hook that fills the bottom pages. It runs after initVideoView, inside the same
     * success callback.
     */
    abstract fun initFragment()

    /**
     * 登录IM
     */
    protected fun initIM() {
        // Only code 0 counts as success. It posts the login event and sets the IM profile, using
        // "" for a missing name or avatar. Any other code is dropped without a message.
        loginIM(object : IJDSampleCallback {
            override fun callback(code: Int, msg: String?) {
                if (isDestroyed) {
                    return
                }
                if (code == 0) {
                    QSRxBus.post(JDLiveIMLoginEvent())
                    JDLiveIMLoginHelper.setSelfProfile(QSIM.get.user?.userName ?: "", QSIM.get.user?.avatar ?: "", null)
                }
            }
        })
    }

    /**
     * 获取IMAppId
     */
    protected fun getIMAppID(): Int {
        // The app id comes from the shared QSIM instance, not from the room data.
        return QSIM.get.sdkAppID
    }

    /**
     * 进行IM登录
     */
    private fun loginIM(callback: IJDSampleCallback?) {
        // A missing IM user yields empty userId and userSig strings, and those are passed to the
        // login helper as they are.
        val config = JDLiveIMLoginConfig(getIMAppID(), QSIM.get.user?.userId ?: "", QSIM.get.user?.userSig ?: "")
        JDLiveIMLoginHelper.login(config, object : IJDSampleCallback {
            override fun callback(code: Int, msg: String?) {
                // Results that arrive after the activity is destroyed are dropped before the
                // caller's callback runs.
                if (isDestroyed) {
                    return
                }
                callback?.callback(code, msg)
            }
        })
    }

    /**
     * Switches the video area to CDN play. The TRTC container is destroyed and removed, and
     * playback is paused and removed. The CDN container is created once and then reused on later
     * calls.
     */
    protected fun initViewForCDN() {
        mTRTCContainer?.let {
            it.onDestroy()
            layoutVideosView.removeView(it)
        }

        mPlayBackVideoView?.let {
            it.pause()
            layoutVideosView.removeView(it)
        }

        if (mCDNContainer == null) {
            mCDNContainer = JDLiveCDNContainer(this).apply {
                // Each play-status change refreshes the picture-in-picture window, so its
                // play/pause action stays current.
                onPlayStatusChanged = {
                    pipHelper.updatePictureInPicture()
                }
                // Fill changes are mirrored into the activity layout. An index of 0 or more also
                // selects that tab without animation; a negative index leaves the tab unchanged.
                onFillChangeListener = { isFill, index ->
                    this@JDLiveBaseActivity.onFillChanged(isFill)
                    if (index >= 0) {
                        this@JDLiveBaseActivity.findViewById<QMUITabSegment>(R.id.tabSegmentView).selectTab(index, true, false)
                    }
                }
                onPlayStatusListener = object : JDLiveCDNContainer.OnPlayStatusListener {
                    override fun onControllerVisible(isVisible: Boolean) {
                        // While in picture-in-picture, the pip helper owns the bar's visibility,
                        // so controller changes are ignored.
                        if (!pipHelper.isInPictureInPictureMode){
                            this@JDLiveBaseActivity.findViewById<ConstraintLayout>(R.id.layoutBackAndShare).visibility =
                                if (isVisible) View.VISIBLE else View.GONE
                        }
                    }

                    override fun onPullFail() {
                        // If the stored status already says finished, the full screen is left and
                        // the finished state is shown at once; otherwise the server is asked for
                        // the current status first.
                        if (JDLiveUtils.isFinished(mLiveRoomInitData?.status)) {
                            cancelFullScreenPlay()
                            this@JDLiveBaseActivity.setCDNPlayFinishedStatus()
                        } else {
                            this@JDLiveBaseActivity.queryLiveStatusOnPullFail()
                        }
                    }

                    override fun onChangeFullScreen() {
                        this@JDLiveBaseActivity.changeFullScreenStatus()
                    }

                }
            }
        }

        // The cover is refreshed on every call, so re-entering CDN mode picks up a newer cover
        // from the init data.
        mCDNContainer?.coverUrl = mLiveRoomInitData?.liveCover

        mCDNContainer?.let {
            if (it.parent == null) {
                // Index 0 puts the player beneath every other child of the video frame, including
                // any mask.
                layoutVideosView.addView(it, 0)
            }
        }
    }


    /**
     * 根据网络判断是否进行播放
     */
    open fun judgeNetAndCDNPlay() {
        //移除蒙版
        videoGroupShowMask(null)
        // The mask is cleared first. With no pull URL, nothing plays and no mask is left.
        if (mLiveRoomInitData?.pullUrl.isNullOrEmpty()) {
            return
        }
        // The mobile-data prompt appears only before the container has a play URL. Once a URL has
        // been set, later calls play directly, even on 4G.
        if (mCDNContainer?.hasPlayUrl() == false && (NetworkUtils.is4G() || NetworkUtils.isMobileData())) {
            showNotWifiMask()
        } else {
            findViewById<ImageView>(R.id.pipView).visibility =
                if (QSMediaPIPHelper.isSupportPictureInPicture() && this@JDLiveBaseActivity is JDLiveAudienceActivity) View.VISIBLE else View.GONE
            // The stream type defaults to 1 when the init data has none.
            cdnStartPullAndPlay(mLiveRoomInitData?.pullUrl ?: "", mLiveRoomInitData?.type ?: 1)
        }
    }

    open fun cdnStartPullAndPlay(url: String, type: Int) {
        // Clears any mask, starts the stream, shows popularity formatted from enterValue, and
        // records the play start for tracking.
        QSTrackerClick(this, "播放").putItemId(mLiveRoomInitData?.liveRoomId).track("start_live")
        videoGroupShowMask(null)
        mCDNContainer?.startPlay(url, type)
        mCDNContainer?.setPopularity(JDLiveUtils.formatPersonCount(mLiveRoomInitData?.enterValue))
        JDLiveTrackUtils.liveStartPlay(
            this, mLiveRoomInitData?.liveRoomId ?: "", mLiveRoomInitData?.liveName ?: ""
        )
    }

    /**
     * 拉流失败后，刷新一遍直播状态
     */
    private fun queryLiveStatusOnPullFail() {
        // A finished status is written back as 4 locally before the finished UI is shown. Any
        // other status, or a failed query, puts the container in its wait state, shows the bar and
        // shows the animated wait mask.
        vm.queryLiveStatus(mRoomId, object : JDObserver<ResultStatus>() {
            override fun onSuccess(data: ResultStatus?) {
                if (JDLiveUtils.isFinished(data?.status)) {
                    mLiveRoomInitData?.apply {
                        this.status = 4
                    }
                    cancelFullScreenPlay()
                    setCDNPlayFinishedStatus()
                } else {
                    mCDNContainer?.onWaitLiveStream()
                    findViewById<ConstraintLayout>(R.id.layoutBackAndShare).visibility = View.VISIBLE
                    showCDNWaitMask()
                }
            }

            override fun onFail(error: Throwable) {
                mCDNContainer?.onWaitLiveStream()
                showCDNWaitMask()
                findViewById<ConstraintLayout>(R.id.layoutBackAndShare).visibility = View.VISIBLE
            }
        })
    }

    /**
     * 初始化视频回看
     */
    protected fun initViewForPlayBack(playUrl: String) {
        // Fill mode is cleared first, so the 16:9 ratio and the bottom layout come back. TRTC is
        // only detached here, while the CDN container is destroyed and detached.
        onFillChanged(false)

        if (mTRTCContainer != null) {
            layoutVideosView.removeView(mTRTCContainer)
        }

        mCDNContainer?.apply {
            onDestroy()
            layoutVideosView.removeView(this)
        }

        // The playback view is created once, and its back and share listeners are reassigned on
        // every call.
        if (mPlayBackVideoView == null) {
            mPlayBackVideoView = JDLivePlayBackVideoView(this)
        }

        mPlayBackVideoView?.apply {
            backListener = {
                doOnBackPressed()
            }
            shareListener = {
                requestShareData()
            }
        }

        // The page's own back/share bar is hidden because the playback view takes over back and
        // share through these listeners.
        findViewById<ConstraintLayout>(R.id.layoutBackAndShare).visibility = View.GONE

        mPlayBackVideoView?.apply {
            // The cover and event listener are set only when the view is first attached, so
            // repeated calls keep the first listener.
            if (parent == null) {
                layoutVideosView.addView(mPlayBackVideoView, 0)

                mPlayBackVideoView?.setCover(mLiveRoomInitData?.liveCover)

                mPlayBackVideoView?.eventListener = object : JDLivePlayBackVideoView.OnPlayEventListener {
                    override fun onControllerVisible(isVisible: Boolean) {
                    }

                    override fun onPlay() {
                        QSTrackerClick(this@JDLiveBaseActivity, "播放").putItemId(mLiveRoomInitData?.liveRoomId).track("start_playback")
                        JDLiveTrackUtils.livePlayBackStart(
                            this@JDLiveBaseActivity, mLiveRoomInitData?.liveRoomId ?: "", mLiveRoomInitData?.liveName ?: "", "live_play_back"
                        )
                        trackHelper.join(mRoomId, true)
                    }

                    override fun onClickFullScreenStatus() {
                        this@JDLiveBaseActivity.changeFullScreenStatus()
                    }

                    // Watch time and duration arrive as Long and are narrowed to Int for the
                    // tracking call.
                    override fun onPause(watchTime: Long, duration: Long) {
                        QSTrackerClick(this@JDLiveBaseActivity, "暂停").putItemId(mLiveRoomInitData?.liveRoomId).track("end_playback")

                        JDLiveTrackUtils.livePlayBackEnd(
                            this@JDLiveBaseActivity,
                            mLiveRoomInitData?.liveRoomId ?: "",
                            mLiveRoomInitData?.liveName ?: "",
                            "live_play_back",
                            watchTime.toInt(),
                            duration.toInt()
                        )
                        trackHelper.exit()
                    }

                    override fun onEnd() {
                        trackHelper.exit()
                    }

                    override fun onError() {
                        trackHelper.exit()
                    }

                }
            }
        }

        // With an empty URL, the view is attached but not prepared, so nothing plays.
        if (playUrl.isNotEmpty()) {
            mPlayBackVideoView?.prepare(playUrl, "", mLiveRoomInitData?.liveCover)
        }
    }


    /**
     * 未开播时延迟查询直播状态，已开播则开始播放
     */
    protected fun judgeDelayQueryPullStatus() {
        // Acts only when the room has not started and has a pull URL. If the query reports live,
        // the status is set to 3 and play goes through the network check. A failed query, or a
        // reply that is not live, leaves the state unchanged.
        if (JDLiveUtils.isNotStart(mLiveRoomInitData?.status)) {
            if (mLiveRoomInitData?.pullUrl.isNullOrEmpty()) {
                return
            }
            vm.queryLiveStatus(mRoomId, object : JDObserver<ResultStatus>() {
                override fun onSuccess(data: ResultStatus?) {
                    if (JDLiveUtils.isLiving(data?.status)) {
                        mLiveRoomInitData?.apply {
                            this.status = 3
                        }
                        judgeNetAndCDNPlay()
                    }
                }

                override fun onFail(error: Throwable) {
                }
            }, 5)
        }
    }

    /**
     * 角色列表
     */
    fun getLinkMicerList(): List<RoleBean>? {
        // Returns null until room init data has loaded.
        return mLiveRoomInitData?.roles
    }

    /**
     * 切换全屏状态
     */
    private fun changeFullScreenStatus() {
        // Toggles full screen; both targets return early if already in the requested state.
        if (isFullScreen()) {
            cancelFullScreenPlay()
        } else {
            setFullScreenPlay()
        }
    }

    /**
     * 设置直播结束状态
     */
    open fun setCDNPlayFinishedStatus() {
        // When the live ends during picture-in-picture, the activity is finished instead of
        // showing the finished UI.
        if (QSMediaPIPHelper.isInPictureInPictureMode(this)){
            //画中画：结束了关闭画中画
            finish()
            return
        }

        //隐藏画中画按钮
        findViewById<ImageView>(R.id.pipView).visibility = View.GONE

        // Outside picture-in-picture, the container shows its finished state, the bar is shown,
        // the finished mask is added and play time is reported.
        mCDNContainer?.setLiveFinishedStatus()
        findViewById<ConstraintLayout>(R.id.layoutBackAndShare).visibility = View.VISIBLE
        showLiveFinishedMask()
        trackCDNPlayEnd()

        //刷新详情
        val isFreeOne = mLiveRoomInitData?.isFree == 1
        // The details page is refreshed only when the room is not free, paid is explicitly false
        // (a null paid skips it), exactly three pages exist and the first is a
        // JDLiveDetailsFragment.
        if (!isFreeOne && mLiveRoomInitData?.paid == false && fragments.size == 3) {
            val firstFragment = fragments[0]
            if (firstFragment is JDLiveDetailsFragment) {
                firstFragment.refresh()
            }
        }
    }

    /**
     * Reports only when play time is above 0, then resets it to 0. The finished state and
     * stopAllWork can both call this, and the second call then reports nothing.
     */
    private fun trackCDNPlayEnd() {
        if ((mCDNContainer?.playTime ?: 0L) > 0) {
            QSTrackerClick(this, "停止").putItemId(mLiveRoomInitData?.liveRoomId).track("end_live")
            JDLiveTrackUtils.liveEndPlay(
                this,
                mRoomId,
                mLiveRoomInitData?.liveName ?: "",
                (mCDNContainer?.playTime ?: 0L).toInt(),
                groupFragments[mLiveRoomInitData?.secondChatRoomId ?: ""]?.sendMsgCount ?: 0
            )

            mCDNContainer?.playTime = 0
        }
    }


    /**
     * 显示Not Wifi 蒙版
     */
    protected fun showNotWifiMask() {
        // On "cancel", the mask is dropped and the container waits for Wi-Fi with the pull URL. On
        // "confirm", play starts on the container's next message-loop pass, and
        // cdnStartPullAndPlay clears this mask itself.
        val liveNotWifiView = LayoutInflater.from(this).inflate(R.layout.jd_live_view_mask_wait_live_not_wifi, null)
        liveNotWifiView.findViewById<View>(R.id.tv_not_wifi_cancel).setOnClickListener {
            videoGroupShowMask(null)
            mCDNContainer?.waitWifiPlay(mLiveRoomInitData?.pullUrl ?: "", mLiveRoomInitData?.type)
        }
        liveNotWifiView.findViewById<View>(R.id.tv_not_wifi_confirm).setOnClickListener {
            mCDNContainer?.post {
                cdnStartPullAndPlay(mLiveRoomInitData?.pullUrl ?: "", mLiveRoomInitData?.type ?: 1)
            }
        }
        videoGroupShowMask(liveNotWifiView)
    }


    protected fun showWaitPlayBackUrlMask() {
        // Reuses the finished-mask layout with different text. Its button opens playback with the
        // current playUrl; if that is still empty, the view is attached but not prepared.
        val liveFinishedView = LayoutInflater.from(this).inflate(R.layout.jd_live_view_mask_wait_live_finished, null)
        liveFinishedView.findViewById<TextView>(R.id.tvFinishText).text = getString(R.string.live_wait_play_back_url)
        liveFinishedView.findViewById<View>(R.id.btnIKnowLiveFinish).setOnClickListener {
            videoGroupShowMask(null)
            initViewForPlayBack(mLiveRoomInitData?.playUrl ?: "")
        }
        videoGroupShowMask(liveFinishedView)
    }

    /**
     * CDN等待直播流恢复中蒙版
     */
    private fun showCDNWaitMask() {
        // The loading image is animated only if its drawable is an AnimationDrawable, and it is
        // started after the mask is attached.
        val waitView = LayoutInflater.from(this).inflate(R.layout.jd_live_view_mask_live_cdn_wait, null)
        val drawable = waitView.findViewById<AppCompatImageView>(R.id.ivLoadingDrawable).drawable
        videoGroupShowMask(waitView)
        if (drawable is AnimationDrawable) {
            drawable.start()
        }
    }

    /**
     * 显示结束蒙版
     */
    protected fun showLiveFinishedMask() {
        // The button always removes the mask. Free rooms stop there. For other rooms, role 5 needs
        // paid == true and a playUrl, while any other role needs only a playUrl. For example,
        // isFree 0, role 5 and paid false removes the mask without playback.
        val liveFinishedView = LayoutInflater.from(this).inflate(R.layout.jd_live_view_mask_wait_live_finished, null)
        liveFinishedView.findViewById<View>(R.id.btnIKnowLiveFinish).setOnClickListener {
            videoGroupShowMask(null)
            val isFreeOne = mLiveRoomInitData?.isFree == 1
            if (!isFreeOne) {
                val isRoleFive = mLiveRoomInitData?.role == 5
                if (isRoleFive) {
                    if (mLiveRoomInitData?.paid == true) {
                        if (!mLiveRoomInitData?.playUrl.isNullOrEmpty()) {
                            initViewForPlayBack(mLiveRoomInitData?.playUrl ?: "")
                        }
                    }
                } else {
                    if (!mLiveRoomInitData?.playUrl.isNullOrEmpty()) {
                        initViewForPlayBack(mLiveRoomInitData?.playUrl ?: "")
                    }
                }
            }
        }
        videoGroupShowMask(liveFinishedView)
    }

    /**
     * The only mask tracked. Each new mask replaces it, so at most one tracked mask is in the
     * video frame at a time.
     */
    private var currentVideoMask: View? = null

    /**
     * 显示蒙版 | 当 currentVideoMask 为空时，则只是删除蒙版
     */
    protected fun videoGroupShowMask(currentVideoMask: View?, params: ViewGroup.LayoutParams? = null) {
        // The previously tracked mask is removed first, which is a no-op if it is already
        // detached. Passing null, or a view that already has a parent, stops after that removal,
        // and the field keeps its old value.
        this.currentVideoMask?.let { layoutVideosView.removeView(it) }
        if (currentVideoMask?.parent != null || currentVideoMask == null) {
            return
        }
        this.currentVideoMask = currentVideoMask
        // 拦截点击，避免穿透到下层播放器
        currentVideoMask.setOnClickListener {

        }
        // Index childCount - 1 places the mask just below the topmost child. With the player at 0
        // and one more child at 1, the mask goes to 1, above the player. In an empty frame, -1
        // appends it.
        layoutVideosView.addView(
            currentVideoMask, layoutVideosView.childCount - 1, params ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

    }

    /**
     * 置顶消息为空，返回null
     */
    fun queryToppingMsg(): JDToppingMessage? {
        // Returns null when topMsg is null or empty. A missing user name becomes "".
        return if (mLiveRoomInitData?.topMsg.isNullOrEmpty()) {
            null
        } else {
            JDToppingMessage(mLiveRoomInitData?.topMsgUserName ?: "", mLiveRoomInitData?.topMsg ?: "")
        }
    }

    /**
     * 查询群管理者数据
     */
    private fun queryAdminRoleType(): HashMap<String, RoleBean> {
        // Keyed by oldUserId, skipping roles whose oldUserId is null or empty. With duplicate ids,
        // the later role in the list wins.
        val roleTypes = HashMap<String, RoleBean>()
        mLiveRoomInitData?.roles?.forEach {
            if (!it.oldUserId.isNullOrEmpty()) {
                roleTypes[it.oldUserId] = it
            }
        }
        return roleTypes
    }

    /**
     * The finished status is recorded in both the init data and the CDN container. The finished UI
     * is shown now only if a CDN container exists and is not playing; with no container, nothing
     * more happens.
     */
    override fun onGroupRecvLiveFinishedMsg(groupId: String?) {
        mLiveRoomInitData?.apply {
            status = 4
        }
        mCDNContainer?.liveIsFinished = true
        if (mCDNContainer != null && !mCDNContainer!!.isLiving()) {
            this@JDLiveBaseActivity.setCDNPlayFinishedStatus()
        }
    }

    override fun onGroupRecvLivePlayBackReadyMsg(groupId: String?) {
        // Re-fetches init data and replaces mLiveRoomInitData, even with null. Playback opens only
        // when playUrl is non-empty and the room is not free, and a role-5 viewer must also have
        // paid == true. Failures are ignored.
        vm.enterRoomInit(mRoomId, object : JDObserver<JDLiveRoomInitData>() {
            override fun onSuccess(data: JDLiveRoomInitData?) {
                mLiveRoomInitData = data
                if (!mLiveRoomInitData?.playUrl.isNullOrEmpty()) {
                    //非免费时，角色5需已付费才进入回放
                    val isRoleFive = mLiveRoomInitData?.role == 5
                    val isFreeOne = mLiveRoomInitData?.isFree == 1
                    if (!isFreeOne && (!isRoleFive || mLiveRoomInitData?.paid == true)) {
                        initViewForPlayBack(mLiveRoomInitData?.playUrl ?: "")
                    }
                }
            }

            override fun onFail(error: Throwable) {

            }
        })
    }

    /**
     * Updates are applied only for the room's secondChatRoomId group, and to both containers,
     * since either one may be active.
     */
    override fun onGroupRecvPopularityChange(groupId: String?, popularityNum: Long?) {
        if (groupId == mLiveRoomInitData?.secondChatRoomId) {
            mTRTCContainer?.setPopularity(JDLiveUtils.formatPersonCount(popularityNum))
            mCDNContainer?.setPopularity(JDLiveUtils.formatPersonCount(popularityNum))
        }
    }

    /**
     * The video frame is moved onto the window's decor view so it covers the whole screen in
     * landscape. The share icon fades out, and the back icon's top margin goes from 8dp to 20dp.
     */
    private fun setFullScreenPlay() {
        if (isFullScreen()) {
            return
        }
        setFullScreen()
        setLandscape()

        // This runs after setFullScreen, so isFullScreen() is already true and the non-fill icons
        // are used.
        changeUI()

        (layoutVideosView.parent as? ViewGroup)?.removeView(layoutVideosView)
        (window.decorView as FrameLayout).addView(layoutVideosView)
        findViewById<ImageView>(R.id.ivLiveShare).animate().alpha(0f)
        findViewById<ImageView>(R.id.ivLiveBack).layoutParams.let {
            if (it is FrameLayout.LayoutParams) {
                it.marginStart = SizeUtils.dp2px(12f)
                it.topMargin = SizeUtils.dp2px(20f)
                findViewById<ImageView>(R.id.ivLiveBack).layoutParams = it
            }

        }
        mCDNContainer?.onFullScreenChange(true)
        mPlayBackVideoView?.onFullScreenStatusChanged(true)
    }

    /**
     * Reverses setFullScreenPlay: portrait orientation, the frame back under layoutVideoGroupView,
     * share visible, an 8dp top margin, and the CDN fill mode turned off.
     */
    private fun cancelFullScreenPlay() {
        if (!isFullScreen()) {
            return
        }
        cancelFullScreen()
        setPortrait()

        changeUI()
        (layoutVideosView.parent as? ViewGroup)?.removeView(layoutVideosView)
        layoutVideoGroupView.addView(layoutVideosView)
        findViewById<ImageView>(R.id.ivLiveShare).animate().alpha(1f)
        findViewById<ImageView>(R.id.ivLiveBack).layoutParams.let {
            if (it is FrameLayout.LayoutParams) {
                it.marginStart = SizeUtils.dp2px(12f)
                it.topMargin = SizeUtils.dp2px(8f)
                findViewById<ImageView>(R.id.ivLiveBack).layoutParams = it
            }

        }
        mCDNContainer?.let {
            it.changeFillMode(false)
        }
        mCDNContainer?.onFullScreenChange(false)
        mPlayBackVideoView?.onFullScreenStatusChanged(false)
    }

    /**
     * Back handling in order: drop fast repeats, let playback veto, leave full screen, leave fill
     * mode, ask the subclass, then fall back to the base behavior. Each step that acts consumes
     * the press.
     */
    override fun doOnBackPressed() {
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        if (mPlayBackVideoView?.canBack() == false) {
            return
        }
        if (isFullScreen()) {
            cancelFullScreenPlay()
            return
        }

        // Leaving fill mode resets both the activity layout and the CDN container's fill mode.
        if (isFill) {
            onFillChanged(false)
            mCDNContainer?.let {
                it.changeFillMode(false)
            }
            return
        }

        if (childDoOnBackPressed()) {
            return
        }

        super.doOnBackPressed()
    }

    /**
     * 通知聊天室发送聊天框状态更新
     */
    fun noticeChatRoomInputStatus() {
        // Posts the current status, free flag and paid flag. Before init data loads, all three are
        // null.
        QSRxBus.post(JDLiveInputStatusEvent(mLiveRoomInitData?.status, mLiveRoomInitData?.isFree, mLiveRoomInitData?.paid))
    }

    /**
     * 停止所有工作
     */
    fun stopAllWork() {
        // Tells the server the user left, tears down all three players and reports any pending CDN
        // play time. It is public, so code outside onDestroy can call it too.
        vm.leaveRoom(this.mRoomId, QSIM.get.user?.userId ?: "")
        mTRTCContainer?.onDestroy()
        mCDNContainer?.onDestroy()
        mPlayBackVideoView?.destroy()
        trackCDNPlayEnd()
    }

    /**
     * Removes the admin-role cache under the same room id that sendApiForRoomInfo used to store
     * it.
     */
    override fun onDestroy() {
        stopAllWork()
        JDLiveRoomAdminHelper.delete(mRoomId)
        super.onDestroy()
        trackHelper.exit()
    }

    /**
     * True while the video fills the page instead of the 16:9 area; only onFillChanged changes it.
     */
    private var isFill = false

    private fun changeUI() {
        // The fill icon set is used only in fill mode outside full screen; full screen always uses
        // the normal icons.
        val isFill_ = isFill && !isFullScreen()
        findViewById<ImageView>(R.id.ivLiveBack).setImageResource(
            if (isFill_) R.drawable.jd_live_detail_back_fill else R.drawable.jd_live_detail_back
        )
        findViewById<ImageView>(R.id.pipView).setImageResource(
            if (isFill_) R.drawable.jd_live_detail_pip_fill else R.drawable.jd_live_detail_pip
        )
        findViewById<ImageView>(R.id.ivLiveShare).setImageResource(
            if (isFill_) R.drawable.jd_live_detail_share_fill else R.drawable.jd_live_detail_share
        )
    }

    /**
     * Fill hides the bottom layout and removes the group frame's ratio so it can expand; leaving
     * fill restores "16:9". The cast requires layoutVideoGroupView's parent to be a
     * ConstraintLayout.
     */
    protected open fun onFillChanged(isFill: Boolean) {
        this.isFill = isFill
        findViewById<ConstraintLayout>(R.id.bottomLayout).apply {
            visibility = if (isFill) View.GONE else View.VISIBLE
        }
        changeUI()
        layoutVideoGroupView.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = if (isFill) null else "16:9"
            layoutParams = lp
        }
    }

    /**
     * Subclasses return true to consume the back press before the base behavior runs.
     */
    open fun childDoOnBackPressed(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun start(context: Context, roomId: String?) {
            if (roomId.isNullOrEmpty()) {
                return
            }
            val intent = Intent(context, JDLiveAudienceActivity::class.java)
            intent.putExtra("roomId", roomId)
            if (context is JDBaseActivity) {
                context.show(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
