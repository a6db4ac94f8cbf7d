/*
 * Runs the audience screen of a live room: it reads a room id from the intent, loads the room's
 * init data through JDLiveVM, and then, in a fixed order, sets fill mode, logs in to IM, has
 * subclasses build the fragments and the player, and posts the chat input status. The video area
 * layoutVideos holds a CDN live player, a playback player or a status mask, and each entry point
 * first removes the other layers. IM group callbacks from IJDLiveRoomStatusDelegate update the
 * cached init data and switch these layers. Full screen works by moving layoutVideos between its
 * portrait parent and the window's decor view.
 */
package com.valneno.module.live.detail

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.view.JDCommonTabIndicator
import com.valneno.module.live.detail.view.cdn.JDLiveCDNView
import com.valneno.module.live.detail.view.display.JDLiveDisplayBaseView
import com.valneno.module.live.detail.view.display.JDLiveDisplayDefaultView
import com.valneno.module.live.detail.view.display.JDLiveDisplayLiveFinishedView
import com.valneno.module.live.detail.view.display.JDLiveDisplayNotWifiView
import com.valneno.module.live.detail.view.playback.JDLivePlaybackView
import com.valneno.module.live.track.JDLiveTrackHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdLiveDetailActivityAudienceBinding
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
import com.valneno.smileback.live.live.liveRoom.JDLiveVM
import com.valneno.smileback.live.live.liveRoom.model.JDLiveRoomInitData
import com.valneno.smileback.live.live.liveRoom.model.JDLiveShareInfo
import com.valneno.smileback.live.live.liveRoom.model.ResultStatus
import com.valneno.smileback.live.live.liveRoom.model.RoleBean
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.cancelFullScreen
import com.open.qskit.extension.isFullScreen
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.io
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setFullScreen
import com.open.qskit.extension.setLandscape
import com.open.qskit.extension.setPortrait
import com.open.qskit.im.QSIM
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaPIPHelper
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/**
 * Subclasses must supply initFragment and initVideoView, which run after the room data loads, and
 * may override initView, onFillChanged and onModeChanged.
 */
abstract class JDLiveAudienceBaseActivity : JDBaseActivity(), IJDLiveRoomStatusDelegate {
    protected val binding: JdLiveDetailActivityAudienceBinding by lazyCreateBinding()

    /**
     * A missing "roomId" extra becomes an empty string, which onCreate treats as a reason to close
     * the screen.
     */
    protected val mRoomId: String by lazy { intent.getStringExtra("roomId") ?: "" }

    /**
     * Null until enterRoomInit succeeds. The playback-ready notification replaces it outright, and
     * live-status results and finish messages change its status field in place.
     */
    var mLiveRoomInitData: JDLiveRoomInitData? = null

    /**
     * Bound to the secondary chat room id once the room data arrives.
     */
    protected val mLiveRoomStatusHelper by lazy { JDLiveRoomStatusHelper(this, lifecycle) }

    /**
     * The player layer that moves between layoutVideoGroup (portrait) and the window decor view
     * (full screen).
     */
    protected val layoutVideosView by lazy { binding.layoutVideos }

    /**
     * The portrait parent of layoutVideos; onFillChanged switches its aspect ratio.
     */
    private val layoutVideoGroupView by lazy { binding.layoutVideoGroup }

    protected val vm = JDLiveVM()

    /**
     * The current playback player, or null when none is shown. removeVideoLayout destroys it and
     * clears this field.
     */
    protected var mPlayBackVideoView2 : JDLivePlaybackView? = null

    /**
     * The current CDN live player, or null. It is created once and reused by later initViewForCDN
     * calls until removeVideoLayout clears it.
     */
    protected var mCDNContainer2 : JDLiveCDNView? = null

    protected val fragments = mutableListOf<QMUIFragment>()
    /**
     * Keyed by chat room id; the CDN pause handler reads sendMsgCount from the entry for
     * secondChatRoomId.
     */
    protected var groupFragments = mutableMapOf<String,JDLiveIMGroupFragment>()

    /**
     * The mask view added by showMask, kept so that removeVideoLayout can take it out again.
     */
    private var currentVideoMask: View? = null

    /**
     * Copied from the room's isCanFill on each successful load.
     */
    private var isCanFillMode = false
    /**
     * Set from isCanFill only when the room has started, so a room that has not started opens in
     * 16:9. Example: isCanFill true and isNotStart true give isCanFillMode true and isInitFillMode
     * false.
     */
    private var isInitFillMode = false

    //记录是否填充模式
    private var isFill = false

    /**
     * join is called when play starts and exit when it stops, for both live and playback.
     */
    private val trackHelper = JDLiveTrackHelper()

    /**
     * The keep-screen-on flag is set before super.onCreate, so it is already on the window when
     * the content is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //设置该界面不锁屏
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)

        // With no room id there is nothing to load, so the activity finishes. The return stops the
        // code below from closing other rooms.
        if (mRoomId.isEmpty()) {
            finish()
            return
        }
        // Finishes every other instance of this class or its subclasses, so only one audience room
        // stays open.
        var list = ActivityUtils.getActivityList()
        for (activity in list) {
            if (activity !== this && activity is JDLiveAudienceBaseActivity) {
                activity.finish()
            }
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // Stops any media already playing before this room sets up its own player.
        QSMedia.stop()

        setTitle(getString(R.string.live_page))

        initView()
        initListener()

        // Starts the room load only after the views and listeners exist, because the success path
        // uses the binding and the listeners.
        sendApiForRoomInfo()
    }


    open fun initView(){
        // Hides the navigation bar and pads the container by the status bar height, so the content
        // starts below the status bar.
        setNavHidden(true)

        container?.apply {
            fitsSystemWindows = true
            setPadding(0,QSAppUtil.getStatusBarHeight(),0,0)
        }

        val indicator = JDCommonTabIndicator(color = 0xFFF5B9BE)

        binding.tabSegmentView.setIndicator(indicator)
        // The tabs follow the pages of liveVP.
        binding.tabSegmentView.setupWithViewPager(binding.liveVP)
        binding.tabSegmentView.updateParentTabBuilder {
            it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
            it.setColorAttr(com.open.qskit.R.attr.qs_skin_text_text, com.open.qskit.R.attr.qs_skin_text_title)
            // The two sizes are 14dp and 16dp, converted to pixels.
            it.setTextSize(SizeUtils.dp2px(14f), SizeUtils.dp2px(16f))
        }


    }

    /**
     * 画中画模式变化的回调
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        // Only the CDN player receives picture-in-picture changes.
        mCDNContainer2?.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    private fun initListener() {
        binding.statusLive.onClick {
            // Tapping the status view retries the room load.
            sendApiForRoomInfo()
        }

        binding.liveVP.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Hides any open keyboard from the chat input when the user moves to another page.
                QMUIKeyboardHelper.hideKeyboard(binding.liveVP)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The subscription is held in the disposables of QSRxBus(this), and the event is moved
        // onto the main thread before the handler runs.
        QSRxBus(this).apply {
            disposables.add(
                QSRxBus.mBus.ofType(JDLiveFragmentCreatedEvent::class.java)
                    .io().main()
                    .subscribe {
                        // A fragment created after the first input status post also needs the
                        // status, so the status is posted again.
                        noticeChatRoomInputStatus()
                    }
            )
        }
    }

    /**
     * 分享
     */
    private fun requestShareData() {
        // The loading dialog is hidden on success and on failure. If the share link is empty, the
        // dialog closes and nothing else is shown.
        showLoadingDialog()
        vm.shareInfo(mRoomId,object : JDObserver<JDLiveShareInfo>() {
            override fun onSuccess(data: JDLiveShareInfo?) {
                hideLoadingDialog()
                if (!data?.h5ShareLink.isNullOrEmpty()) {
                    var shareData = ShareData()
                    shareData.type = "link"
                    shareData.title = data?.livaName
                    shareData.content = "只提供高品质心理服务"
                    shareData.image = "https://images.example/uploads/app-icon-v1.png"
                    // The h5 share link is passed through JDNetwork.getWebURL to build the shared
                    // link.
                    shareData.link = JDNetwork.getWebURL(data?.h5ShareLink)
                    shareData.contentId = mLiveRoomInitData?.liveRoomId
                    shareData.contentTitle = mLiveRoomInitData?.liveName
                    shareData.contentType = "live_page"

                    JDShareDialog.showDialog(this@JDLiveAudienceBaseActivity, shareData, this@JDLiveAudienceBaseActivity)
                }
            }

            override fun onFail(apiException: Throwable) {
                hideLoadingDialog()
                QSToastUtil.show(apiException.message)
            }
        })
    }


    /**
     * 查询房间信息
     */
    private fun sendApiForRoomInfo() {
        // The status view is set to state 1 while the request is running. State 4 follows on
        // success, and state 2 follows on failure or when no data comes back.
        binding.statusLive.setStatus(1)

        vm.enterRoomInit(mRoomId,object : JDObserver<JDLiveRoomInitData>() {
            override fun onSuccess(data: JDLiveRoomInitData?) {
                data?.apply {
                    binding.statusLive.setStatus(4)
                    mLiveRoomInitData = this
                    // Binds the status helper to the secondary chat room, whose messages drive the
                    // onGroupRecv callbacks.
                    mLiveRoomStatusHelper.bindGroup(mLiveRoomInitData?.secondChatRoomId)

                    //缓存管理员信息
                    JDLiveRoomAdminHelper.cache(mRoomId,queryAdminRoleType())

                    // The qualified this is needed because inside apply the bare names would refer
                    // to the data's own fields.
                    this@JDLiveAudienceBaseActivity.isCanFillMode = isCanFill
                    //未开播，不允许填充模式进入
                    if (!isNotStart) {
                        this@JDLiveAudienceBaseActivity.isInitFillMode = isCanFill
                    }

                    //设置填充模式
                    onFillChanged(isInitFillMode)

                    //连接
                    this@JDLiveAudienceBaseActivity.initIM()

                    //创建 fragment 列表
                    this@JDLiveAudienceBaseActivity.initFragment()

                    //创建播放器
                    this@JDLiveAudienceBaseActivity.initVideoView()

                    //延迟2秒 通知聊天室输入状态
                    ThreadUtils.runOnUiThreadDelayed({
                        // Posts the input status again after 2 seconds, in addition to the posts
                        // made when fragments are created.
                        noticeChatRoomInputStatus()
                    },2000)

                    //埋点
                    JDLiveTrackUtils.trackPageBrowser(this@JDLiveAudienceBaseActivity,mRoomId,liveName,"live_page"){
                        // The speaker name falls back to an empty string when anchorNames is null.
                        put("speker_name",this@apply.anchorNames ?: "")
                    }

                }

                // A successful response that carries no data is shown the same way as a failure.
                if (data == null) {
                    binding.statusLive.setStatus(2)
                }

            }

            override fun onFail(apiException: Throwable) {
                binding.statusLive.setStatus(2)
                // Shows the error message as a toast.
                QSToastUtil.show(apiException.message)
            }
        })
    }

    /**
     * 连接IM
     */
    protected fun initIM() {
        // On login code 0, posts the login event and sets the IM profile from the QSIM user's
        // userName and avatar, or empty strings when there is no user. Any other code is ignored
        // here.
        loginIM(object : IJDSampleCallback {
            override fun callback(code: Int, msg: String?) {
                // Callbacks that arrive after the activity is destroyed are dropped.
                if (this@JDLiveAudienceBaseActivity.isDestroyed) return

                if (code == 0) {
                    QSRxBus.post(JDLiveIMLoginEvent())

                    var account = QSIM.get.user?.userName ?: ""
                    var token = QSIM.get.user?.avatar ?: ""

                    JDLiveIMLoginHelper.setSelfProfile(account, token, null)
                }
            }
        })
    }

    protected fun getIMAppID(): Int {
        return QSIM.get.sdkAppID
    }

    /**
     * Builds the login config from the app id and the QSIM user's userId and userSig, using empty
     * strings when there is no user. The result code and message go to the caller unchanged,
     * unless the activity is destroyed by then.
     */
    private fun loginIM(callback: IJDSampleCallback?) {
        var loginConfig = JDLiveIMLoginConfig(
            getIMAppID(),
            QSIM.get.user?.userId ?: "",
            QSIM.get.user?.userSig ?: ""
        )
        JDLiveIMLoginHelper.login(loginConfig,object : IJDSampleCallback {
            override fun callback(code: Int, msg: String?) {
                if (this@JDLiveAudienceBaseActivity.isDestroyed)  return

                if (code == 0) {
                    callback?.callback(code, msg)
                } else {
                    callback?.callback(code, msg)
                }
            }
        })
    }

    /**
     * CDN 播放模式
     */
    protected fun initViewForCDN(play:Boolean){

        // Removes the playback player and any mask, but keeps an existing CDN player so that
        // repeated calls reuse it.
        removeVideoLayout(false)

        if (mCDNContainer2 == null) {
            val cdnView = JDLiveCDNView(this)
            cdnView.onPlayListener = object : JDLiveCDNView.OnPlayListener {
                override fun onBack() {
                    // Back goes through doOnBackPressed, which applies the double-click guard and
                    // leaves full screen first.
                    doOnBackPressed()
                }

                override fun onShare() {
                    requestShareData()

                }

                override fun onPlay() {
                    // Starts the live tracking with playback set to false, and sends two start
                    // events.
                    trackHelper.join(mRoomId, false)
                    //源埋点 开始播放
                    QSTrackerClick(cdnView,"播放")
                        .putItemId(mRoomId)
                        .track("start_live")
                    //神策埋点 开始播放
                    JDLiveTrackUtils.liveStartPlay(this@JDLiveAudienceBaseActivity,mRoomId,mLiveRoomInitData?.liveName ?: "")
                }

                override fun onPause() {
                    // Always stops the tracking. The end events are sent only if something
                    // actually played, that is, playTime > 0.
                    trackHelper.exit()
                    //源埋点 停止播放
                    if (cdnView.playTime > 0) {
                        // The message count comes from the group fragment of secondChatRoomId, or
                        // 0 when there is none.
                        QSTrackerClick(cdnView, "停止")
                            .putItemId(mRoomId)
                            .track("end_live")

                        //神策埋点 直播播放结束
                        JDLiveTrackUtils.liveEndPlay(this@JDLiveAudienceBaseActivity,mRoomId,mLiveRoomInitData?.liveName ?: "",
                            cdnView.playTime.toInt(),groupFragments[mLiveRoomInitData?.secondChatRoomId ?: ""]?.sendMsgCount ?: 0)
                    }

                }

                override fun onHalfMode() {
                    // Leaving half mode turns fill off and exits full screen before the subclass
                    // hook runs.
                    onFillChanged(false)

                    cancelFullScreenPlay()

                    onModeChanged()
                }

                override fun onFillMode() {
                    // Fill mode changes the layout but does not leave full screen.
                    onFillChanged(true)

                    onModeChanged()
                }

                override fun onFullMode() {
                    setFullScreenPlay()
                    onModeChanged()
                }

                override fun onPullFail() {
                    // A failed pull triggers a status query, which switches to the finished mask
                    // if the live has ended.
                    queryLiveStatusOnPullFail()
                }

            }
            // The fill settings are applied only when the view is created. A reused view keeps its
            // current mode.
            cdnView.initFillMode(isCanFillMode, isInitFillMode)

            //显示视频
            binding.layoutVideos.addView(cdnView)
            mCDNContainer2 = cdnView
        }

        mCDNContainer2?.apply {
            // The cover and pull url are prepared again on every call, even when the view is
            // reused.
            prepare(mLiveRoomInitData?.liveCover,mLiveRoomInitData?.pullUrl)

            // Popularity starts from enterValue and is updated later by
            // onGroupRecvPopularityChange.
            val popularity = JDLiveUtils.formatPersonCount(mLiveRoomInitData?.enterValue)
            setPopularity(popularity)

            //需要播放
            if (play) {
                // Plays only when asked. The not-WiFi mask passes the user's choice through this
                // flag.
                play()
            }
        }
    }

    open fun judgeNetAndCDNPlay() {
        // No pull url shows the default mask. On mobile data, if the player has no url yet, the
        // not-WiFi mask asks the user first. Otherwise the CDN player starts at once.
        if(mLiveRoomInitData?.pullUrl.isNullOrEmpty()){
            showMask(JDLiveDisplayDefaultView(this))
        }else {
            //播放器未创建或还没有播放地址，且处于移动网络时，先提示非 WiFi 环境
            if (mCDNContainer2?.hasPlayUrl() != true && (NetworkUtils.is4G() || NetworkUtils.isMobileData())) {
                showNotWifiMask()
            } else {
                initViewForCDN(true)
            }
        }
    }

    private fun queryLiveStatusOnPullFail(){
        // Acts only when the status reports the live as finished. Failures and any other status
        // are ignored.
        vm.queryLiveStatus(mRoomId,object : JDObserver<ResultStatus>(){
            override fun onSuccess(data: ResultStatus?) {
                if (JDLiveUtils.isFinished(data?.status)) {
                    // Stores status 4, the same value that onGroupRecvLiveFinishedMsg stores.
                    mLiveRoomInitData?.status = 4
                    //改成 非全屏 模式
                    cancelFullScreenPlay()
                    setCDNPlayFinishedStatus()
                }
            }

            override fun onFail(apiException: Throwable) {}
        })
    }
    /**
     * 回放播放模式
     */
    protected fun initViewForPlayBack() {
        // Removes the CDN player and any mask, and keeps an existing playback player.
        removeVideoLayout(playBack = false)

        if (mPlayBackVideoView2 == null) {
            val playbackView = JDLivePlaybackView(this)
            playbackView.onPlayListener = object : JDLivePlaybackView.OnPlayListener {
                override fun onBack() {
                    onBackPressed()
                }

                override fun onShare() {
                    requestShareData()
                }

                override fun onPlay() {
                    // Sends a start_playback event and a playback start event, then starts
                    // tracking with playback set to true.
                    var track = QSTrackerClick(this@JDLiveAudienceBaseActivity,"播放")
                    track.putItemId(mLiveRoomInitData?.liveRoomId)
                        .track("start_playback")

                    //神策埋点
                    JDLiveTrackUtils.livePlayBackStart(this@JDLiveAudienceBaseActivity,mLiveRoomInitData?.liveRoomId
                        ?: "",mLiveRoomInitData?.liveName ?: "","live_play_back")


                    trackHelper.join(mRoomId, true)
                }

                override fun onPause() {
                    // The end event carries the current progress and duration, converted to Int.
                    var track = QSTrackerClick(this@JDLiveAudienceBaseActivity,"暂停")
                    track.putItemId(mLiveRoomInitData?.liveRoomId)
                        .track("end_playback")

                    //神策埋点
                    JDLiveTrackUtils.livePlayBackEnd(this@JDLiveAudienceBaseActivity,mLiveRoomInitData?.liveRoomId
                        ?: "",mLiveRoomInitData?.liveName ?: "","live_play_back",playbackView.currentProgress().toInt(),playbackView.currentDuration().toInt())

                    trackHelper.exit()
                }

                override fun onHalfMode() {
                    onFillChanged(false)

                    cancelFullScreenPlay()

                    onModeChanged()
                }

                override fun onFillMode() {
                    onFillChanged(true)

                    onModeChanged()
                }

                override fun onFullMode() {
                    setFullScreenPlay()
                    onModeChanged()
                }

                override fun onPullFail() {
                }
            }

            // As with the CDN player, the fill settings apply only when the view is created.
            playbackView.initFillMode(isCanFillMode, isInitFillMode)

            binding.layoutVideos.addView(playbackView)
            mPlayBackVideoView2 = playbackView
        }

        // The view is prepared only when playUrl is not blank. Otherwise the view stays added with
        // no source.
        if (!mLiveRoomInitData?.playUrl.isNullOrBlank()) {
            mPlayBackVideoView2?.apply {
                prepare(mLiveRoomInitData?.liveCover,mLiveRoomInitData?.playUrl)
            }
        }

    }

    /**
     * 延迟查询拉流状态
     */
    protected fun judgeDelayQueryPullStatus(){
        //未开播，但是存在可拉流地址，延迟查询一次直播状态，已开播则进入播放
        if (JDLiveUtils.isNotStart(mLiveRoomInitData?.status) && mLiveRoomInitData?.pullUrl?.isNotEmpty() == true) {
            // This runs only for a room that has not started but already has a pull url. If the
            // query reports the room live, status 3 is stored and the network check runs again to
            // start the CDN player. Failures are ignored.
            vm.queryLiveStatus(mRoomId,object : JDObserver<ResultStatus>(){
                override fun onSuccess(data: ResultStatus?) {
                    if (JDLiveUtils.isLiving(data?.status)) {
                        mLiveRoomInitData?.status = 3
                        judgeNetAndCDNPlay()
                    }
                }

                override fun onFail(apiException: Throwable) {}
            },5)
        }
    }

    /**
     * 直播间角色列表
     */
    fun getLinkMicerList(): List<RoleBean>? {
        // Null until the room data has loaded.
        return mLiveRoomInitData?.roles
    }

    /**
     * 切换全屏模式
     */
    private fun changeFullScreenStatus() {
        // Toggles between full screen and normal based on the current window state.
        if (isFullScreen()) {
            cancelFullScreenPlay()
        } else {
            setFullScreenPlay()
        }
    }

    fun setCDNPlayFinishedStatus() {
        //判断是否退出画中画模式
        if (QSMediaPIPHelper.isInPictureInPictureMode(this)) {
            finish()
            return
        }else
            showLiveFinishedMask()


        //没有付费 而且 咨询页签存在
        if (mLiveRoomInitData?.isFree != 1 && mLiveRoomInitData?.paid == false && (fragments.size == 3)) {
            // The details fragment is refreshed only when isFree is not 1, paid is exactly false
            // (null does not count), there are exactly three fragments, and the first one is a
            // JDLiveDetailsFragment.
            var fragment = fragments.get(0)
            if (fragment is JDLiveDetailsFragment) {
                fragment.refresh()
            }
        }
    }

    /**
     * 显示不是 WiFi 环境下的状态页
     */
    private fun showNotWifiMask() {
        var nswView = JDLiveDisplayNotWifiView(this)
        // The mask's click value becomes the play flag of initViewForCDN.
        nswView.onClick = {
            initViewForCDN(it)
        }
        showMask(nswView)
    }

    /**
     * 显示直播已结束状态页
     */
    protected fun showLiveFinishedMask() {
        var nswView = JDLiveDisplayLiveFinishedView(this)
        // Playing from the finished mask switches the screen to the playback player.
        nswView.onPlay = {
            initViewForPlayBack()
        }
        showMask(nswView)
    }

    /**
     * 直播间蒙版
     */
    protected fun showMask(baseView:JDLiveDisplayBaseView) {

        // Removes every layer, including the previous mask, before adding the new one.
        removeVideoLayout()

        baseView.roomId = mRoomId
        baseView.mLiveRoomInitData = mLiveRoomInitData
        baseView.vm = vm
        baseView.onBack = {
            onBackPressed()
        }
        baseView.onShare = {
            requestShareData()
        }
        // initView runs after the room id, data and vm are set, so the mask can read them.
        baseView.initView()

        // The -1, -1 values are MATCH_PARENT for width and height, so the mask fills the video
        // area.
        binding.layoutVideos.addView(baseView,-1, -1)
        currentVideoMask = baseView
    }

    /**
     * 移除播放器的层次
     */
    private fun removeVideoLayout(living:Boolean = true,playBack:Boolean = true,mask:Boolean = true) {
        // By default all three layers are removed. Players are destroyed before removal and their
        // fields are cleared, so the next init creates new ones.
        if (living) {
            mCDNContainer2?.let {
                it.onDestroy()
                binding.layoutVideos.removeView(it)
                mCDNContainer2 = null
            }
        }

        if (playBack) {
            mPlayBackVideoView2?.let {
                it.onDestroy()
                binding.layoutVideos.removeView(it)
                mPlayBackVideoView2 = null
            }
        }

        if (mask) {
            currentVideoMask?.let {
                binding.layoutVideos.removeView(it)
                currentVideoMask = null
            }
        }
    }

    /**
     * 获取置顶消息
     */
    fun queryToppingMsg(): JDToppingMessage? {
        // Returns a topping message only when topMsg is not empty. A missing user name becomes an
        // empty string.
        return if (mLiveRoomInitData?.topMsg.isNullOrEmpty()) {
            null
        } else {
            JDToppingMessage(mLiveRoomInitData?.topMsgUserName ?: "",mLiveRoomInitData?.topMsg ?: "")
        }

    }

    /**
     * 查询管理员角色
     */
    private fun queryAdminRoleType() : HashMap<String,RoleBean> {
        // Builds a map keyed by oldUserId. Roles with a null or empty id are skipped, and for a
        // duplicate id the later role wins.
        var result = HashMap<String,RoleBean>()

        for (bean in  mLiveRoomInitData?.roles ?: emptyList()) {
            val oldUserId = bean.oldUserId
            if (!oldUserId.isNullOrEmpty() ) {
                result[oldUserId] = bean
            }
        }
        return result

    }

    /**
     * 直播结束通知
     */
    override fun onGroupRecvLiveFinishedMsg(groupId: String?) {
        // Marks the room finished and flags the CDN player. If the player is still playing, the
        // finished mask is not shown now. With no CDN player, the check reads null, which is not
        // true, so the mask is shown.
        mLiveRoomInitData?.status = 4
        mCDNContainer2?.liveIsFinished = true

        //如果没在播放，需要设置成结束播放
        if (mCDNContainer2?.isPlaying() != true) {
            setCDNPlayFinishedStatus()
        }

    }

    /**
     * 回放通知
     */
    override fun onGroupRecvLivePlayBackReadyMsg(groupId: String?) {
        // Reloads the room data and replaces the cache even when the result is null. The screen
        // switches to playback only when canPlayback is true.
        vm.enterRoomInit(mRoomId,object : JDObserver<JDLiveRoomInitData>() {
            override fun onSuccess(data: JDLiveRoomInitData?) {
                mLiveRoomInitData = data
                if (data?.canPlayback() == true) {
                    initViewForPlayBack()
                }
            }

            override fun onFail(apiException: Throwable) {}
        })
    }

    /**
     * 组群人气变化通知
     */
    override fun onGroupRecvPopularityChange(groupId: String?, popularityNum: Long?) {
        // Updates the CDN player only when the message belongs to the secondary chat room. The
        // null-safe equals also matches when both ids are null.
        if (groupId.equals(mLiveRoomInitData?.secondChatRoomId)) {
            var popularity = JDLiveUtils.formatPersonCount(popularityNum)
            mCDNContainer2?.setPopularity(popularity)
        }
    }


    protected open fun onFillChanged(isFill: Boolean) {
        // Fill hides the bottom layout and clears the aspect ratio so the video group follows its
        // constraints alone. Non-fill brings back the bottom layout and a fixed 16:9 ratio.
        this.isFill = isFill

        binding.bottomLayout.isVisible = !isFill

        val layoutParams = layoutVideoGroupView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.apply {
            dimensionRatio = if (isFill) null else "16:9"
        }
        // Setting the layout params again is what makes ConstraintLayout use the changed ratio.
        layoutVideoGroupView.layoutParams = layoutParams

    }

    /**
     * Called after every half, fill or full mode change from either player.
     */
    protected open fun onModeChanged() {}

    /**
     * 设置横屏模式/全屏模式
     */
    private fun setFullScreenPlay() {
        // Does nothing if already full screen. Otherwise it moves layoutVideos onto the decor view
        // so it covers the whole landscape window.
        if (isFullScreen()) return

        setFullScreen()
        setLandscape()

        layoutVideosView.parent?.let {
            if (it is ViewGroup) {
                it.removeView(layoutVideosView)
            }
        }
        (window.decorView as FrameLayout).addView(layoutVideosView)
    }

    /**
     * 取消横屏模式/全屏模式
     */
    private fun cancelFullScreenPlay() {
        // Does nothing if not full screen. Otherwise it returns layoutVideos to layoutVideoGroup
        // after the orientation goes back to portrait.
        if (!isFullScreen()) return
        cancelFullScreen()
        setPortrait()

        layoutVideosView.parent?.let {
            if (it is ViewGroup) {
                it.removeView(layoutVideosView)
            }
        }

        layoutVideoGroupView.addView(layoutVideosView)
    }

    override fun doOnBackPressed() {
        // Back presses are handled in this order: a fast repeat is ignored, then the CDN player
        // and the playback player may consume the press, then full screen is left, and only then
        // does the default back run.
        if(DoubleUtils.isFastDoubleClick()) return

        if (mCDNContainer2?.onBackPressed() == true) return

        if (mPlayBackVideoView2?.onBackPressed() == true) return

        if (isFullScreen()) {
            cancelFullScreenPlay()
            return
        }

        super.doOnBackPressed()
    }

    /**
     * Called after room data, fill mode and the IM login start are set up. It should fill
     * fragments and groupFragments.
     */
    abstract fun initFragment()

    /**
     * Called right after initFragment. It should pick the player or mask for the room's state.
     */
    abstract fun initVideoView()

    fun noticeChatRoomInputStatus() {
        // Sends status, isFree and paid together, as null values when the room data has not
        // loaded.
        QSRxBus.post(JDLiveInputStatusEvent(mLiveRoomInitData?.status,mLiveRoomInitData?.isFree,mLiveRoomInitData?.paid))
    }

    /**
     * 退房结束所有服务
     */
    fun stopAllWork(){
        // Tells the server the user left the room and destroys both players. The views stay
        // attached and the fields are not cleared.
        vm.leaveRoom(mRoomId,QSIM.get.user?.userId ?: "")

        mCDNContainer2?.onDestroy()
        mPlayBackVideoView2?.onDestroy()
    }

    override fun onDestroy() {

        // Leaves the room and clears the cached admin roles for this room before the base class
        // tears down.
        stopAllWork()
        JDLiveRoomAdminHelper.delete(mRoomId)

        super.onDestroy()
    }
}
