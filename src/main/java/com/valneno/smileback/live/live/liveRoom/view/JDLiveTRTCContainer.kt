/*
 * Hosts a multi-user live video room inside a constraint layout: it owns a JDTRTCLiveRoom,
 * receives that room's delegate callbacks, and shows up to three video tiles, a cover image and a
 * play controller. A caller enters the room with enterTRTCRoom before publishing, though
 * startPublish enters it on demand. Publishing then runs camera preview, local stream registration
 * and room publish in order, and undoes each step if publishing fails. mAnchorList and mStreamList
 * track remote and local users; mStreamList also decides whether the cover is shown. stopLive,
 * finishLive and onDestroy tear this down in increasing depth.
 */
package com.valneno.smileback.live.live.liveRoom.view

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.valneno.smileback.R
import com.valneno.smileback.live.live.compoments.av.config.EnterRoomConfig
import com.valneno.smileback.live.live.compoments.av.trtc.impl.IJDTRTCRoomDelegate
import com.valneno.smileback.live.live.compoments.av.trtc.impl.JDTRTCLiveRoom
import com.valneno.smileback.live.live.compoments.callback.IJDSampleCallback
import com.valneno.smileback.live.live.liveRoom.dialog.JDLiveLink3Dialog
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.utils.JDPermissionsUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.android.synthetic.main.jd_live_view_trtc_push_container.view.*

class JDLiveTRTCContainer @JvmOverloads constructor(context: Context, val enterTRTCRoomConfig: EnterRoomConfig, val mRole: Int?) : QMUIConstraintLayout(context), IJDTRTCRoomDelegate {

    // Callbacks to the host screen: status 0 is sent when an anchor exits, 1 when a user is in the
    // room without a stream, and 2 when a user's stream is shown.
    interface OnPlayStatusListener {
        fun onUserStatusChange(userId: String, status: Int)
        fun onControllerVisible(isVisible: Boolean)
        fun onClickClosePush()

        fun onRecvCanLiveMsg()
        fun onRecvCloseLiveMsg()
    }

    var coverUrl: String? = null
        set(value) {
            // Null, empty or unchanged URLs are ignored, so setting the same cover twice does not
            // reload the image.
            if (value.isNullOrEmpty().not() && value != field) {
                field = value
                showOrHideCover()
            }
        }

    // Once set by onDestroy, showOrHideCover stops touching ivCover.
    private var destoryed = false

    // Becomes true only after the room's startPublish reports code 0, and false after a failed
    // publish or stopPublish; the mute and camera buttons check it.
    var isPublishing = false
        private set

    // Set by sendCanLiveMsg and cleared by sendCloseLiveMsg; while true, each anchor entering
    // triggers another can-live message.
    var liveRoomIsOpen = false
        private set

    // Guards against entering twice or exiting without entering; click handling is also ignored
    // until this is true.
    private var mIsEnterRoom = false

    // User ids of anchors in the room, the local user included after a successful enter.
    private val mAnchorList = mutableListOf<String>()
    // User ids whose video is shown, local and remote; its size caps publishing at three and an
    // empty list shows the cover.
    private val mStreamList = mutableListOf<String>()
    // Created lazily with this container as its delegate, so the room's callbacks land in the
    // override methods below.
    private val mJDTRTCLiveRoom by lazy { JDTRTCLiveRoom(this) }
    private val mMainHandler by lazy { Handler(Looper.getMainLooper()) }

    // The fixed pool of three view ids; a tile takes a free id from here, so at most three tiles
    // exist at once.
    private val ids by lazy { listOf(R.id.jd_live_tetc_view_1, R.id.jd_live_tetc_view_2, R.id.jd_live_tetc_view_3) }

    // Ids from the pool currently held by a tile; recycleVideoView returns an id here for reuse.
    private val usedIds by lazy { mutableListOf<Int>() }
    // Tiles in creation order; the order sets where resetTRTCViewLayout puts each one.
    private val mViews by lazy { mutableListOf<JDTCVideoView>() }

    var onPlayStatusListener: OnPlayStatusListener? = null

    init {
        this.id = R.id.jd_live_tetc_container
        this.initView()
        this.initListener()
    }

    private fun initView() {
        // Inflating with this as root places the layout's children first, so tiles added later can
        // be inserted below them.
        LayoutInflater.from(this.context).inflate(R.layout.jd_live_view_trtc_push_container, this)
        ivLiveMute.isSelected = false
        ivLiveCamera.isSelected = false
        // For role 4 the controller starts hidden, and the click handler below never toggles it
        // back.
        if (mRole == 4) {
            livePlayController.visibility = View.GONE
        }
    }

    private fun initListener() {
        ivLiveMute.setOnClickListener {
            // Selected means muted: the toggle flips the state and audio is enabled when the
            // button ends up unselected. Clicks are ignored unless publishing.
            if (this.isPublishing) {
                ivLiveMute.isSelected = !ivLiveMute.isSelected
                val isEanbleAudio = !ivLiveMute.isSelected
                mJDTRTCLiveRoom.switchLocalAudio(isEanbleAudio)
                if (isEanbleAudio) {
                    QSToastUtil.show("已开启声音")
                } else {
                    QSToastUtil.show("已关闭声音")
                }
            }
        }

        ivLiveCamera.setOnClickListener {
            // The camera button toggles publishing: while publishing it stops; otherwise it asks
            // for storage, camera and audio permission before starting.
            if (this.isPublishing) {
                this.stopLive()
                QSToastUtil.show("已关闭摄像头")
            } else {
                // 请求相机和录音权限
                val activity = ActivityUtils.getActivityByContext(context)
                // Permission is requested only when the context resolves to a FragmentActivity;
                // otherwise the click does nothing.
                if (activity is FragmentActivity) {
                    JDPermissionsUtils.requestPermissions(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                    ) { isGranted ->
                        if (isGranted) {
                            this.startPublish()
                            QSToastUtil.show("已开启摄像头")
                            this.postHideController()
                        } else {
                            QSToastUtil.show(context.getString(R.string.live_camera_permission_error))
                        }
                    }
                }
            }
        }

        ivCloseLive.setOnClickListener {
            onPlayStatusListener?.onClickClosePush()
        }

        // Tapping the container toggles the controller, but only after entering the room and never
        // for role 4.
        this.setOnClickListener {
            //如果还没有进入房间，点击事件不处理
            if (!mIsEnterRoom) {
                return@setOnClickListener
            }
            //角色为4时不切换控制器的显示
            if (mRole == 4) {
                return@setOnClickListener
            }
            this.showOrHideController()
        }
    }

    private fun showOrHideController() {
        // Clears any pending auto-hide before toggling, so an older 3 second timer cannot hide a
        // controller that was just shown.
        mMainHandler.removeCallbacksAndMessages(null)
        livePlayController.let {
            it.visibility = if (it.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            onPlayStatusListener?.onControllerVisible(it.visibility == View.VISIBLE)
        }
        this.postHideController()
    }

    // Schedules the controller to hide 3000 ms later, only if it is visible now; a hidden
    // controller posts nothing.
    fun postHideController() {
        if (livePlayController.visibility == View.VISIBLE) {
            mMainHandler.postDelayed({
                livePlayController?.visibility = View.GONE
                onPlayStatusListener?.onControllerVisible(livePlayController.visibility == View.VISIBLE)

            }, 3000)
        }
    }

    fun enterTRTCRoom(callback: IJDSampleCallback?) {
        // A second call while already in the room returns at once without calling the callback.
        if (mIsEnterRoom) {
            return
        }
        // On success the local user is added as an anchor and reported with status 1 before the
        // caller's callback runs.
        this.enterTRTCRoomInner(enterTRTCRoomConfig, callback = IJDSampleCallback { code, msg ->
            if (code == 0) {
                mIsEnterRoom = true
                mAnchorList.add(enterTRTCRoomConfig.userId)
                onPlayStatusListener?.onUserStatusChange(enterTRTCRoomConfig.userId, 1)
            }
            callback?.callback(code, msg)
        })
    }

    fun exitTRTCRoom(callback: IJDSampleCallback?) {
        if (!mIsEnterRoom) {
            return
        }
        // The local user leaves mAnchorList only when the exit reports code 0; on failure the
        // container still counts as entered.
        mJDTRTCLiveRoom.exitRoom(callback = IJDSampleCallback { code, msg ->
            if (code == 0) {
                mIsEnterRoom = false
                mAnchorList.remove(enterTRTCRoomConfig.userId)
            }
            callback?.callback(code, msg)
        })
    }

    private fun enterTRTCRoomInner(config: EnterRoomConfig, callback: IJDSampleCallback?) {
        // On success both buttons are set selected (muted, camera off) until publishing succeeds.
        mJDTRTCLiveRoom.enterRoom(config, callback = IJDSampleCallback { code, msg ->
            when (code) {
                0 -> {
                    ivLiveMute.isSelected = true
                    ivLiveCamera.isSelected = true
                    callback?.callback(code, msg)
                }
                -3308 -> {
                    this.enterTRTCRoomInner(config, callback)
                }
                else -> {
                    callback?.callback(code, msg)
                }
            }
        })
    }

    // When not yet in the room, this enters first and calls itself again on success; the second
    // call then sees mIsEnterRoom true and publishes.
    fun startPublish(callback: IJDSampleCallback? = null) {
        if (mIsEnterRoom) {
            this.startPublishInvoke(callback)
        } else {
            // Any enter failure is passed straight to the caller, and nothing is published.
            this.enterTRTCRoom(IJDSampleCallback { code, msg ->
                if (code == 0) {
                    this@JDLiveTRTCContainer.startPublish(callback)
                } else {
                    callback?.callback(code, msg)
                }
            })
        }
    }

    private fun startPublishInvoke(callback: IJDSampleCallback? = null) {
        // 目前只支持最多三人连麦
        if (mStreamList.size == 3) {
            callback?.callback(1003, "同时最多三人连麦")
            JDLiveLink3Dialog(context).show()
            return
        }
        // Status 2 is reported before the preview starts; a failed publish later sets it back to
        // 1.
        onPlayStatusListener?.onUserStatusChange(enterTRTCRoomConfig.userId, 2)
        // applyVideoView returns null when all three tile ids are taken, and then no preview or
        // publish takes place.
        applyVideoView(enterTRTCRoomConfig.userId)?.let {
            this.startCameraPreview(
                isFront = true,
                view = it.getPlayerView(),
                callback = IJDSampleCallback { code, msg ->
                    if (code == 0) {
                        mStreamList.add(enterTRTCRoomConfig.userId)
                        this.showOrHideCover()
                        // The local user joins mStreamList before publishing, so the cover is
                        // already hidden while the publish is in progress.
                        mJDTRTCLiveRoom.startPublish(callback = IJDSampleCallback { code, msg ->
                            if (code == 0) {
                                isPublishing = true
                                ivLiveMute.isSelected = false
                                ivLiveCamera.isSelected = false
                            } else {
                                // A failed publish undoes the steps above in reverse: preview
                                // stopped, stream entry removed, status back to 1, tile recycled,
                                // cover re-evaluated, buttons reset to off.
                                this.stopCameraPreview()
                                mStreamList.remove(enterTRTCRoomConfig.userId)
                                onPlayStatusListener?.onUserStatusChange(enterTRTCRoomConfig.userId, 1)
                                recycleVideoView(enterTRTCRoomConfig.userId)
                                this.showOrHideCover()
                                isPublishing = false
                                ivLiveMute.isSelected = true
                                ivLiveCamera.isSelected = true
                            }
                            callback?.callback(code, msg)
                        })
                    } else {
                        callback?.callback(code, msg)
                    }
                })
        }
    }

    fun startCameraPreview(isFront: Boolean, view: TXCloudVideoView, callback: IJDSampleCallback?) {
        mJDTRTCLiveRoom.startCameraPreview(isFront, view, callback = IJDSampleCallback { code, msg -> callback?.callback(code, msg) })
    }

    fun stopCameraPreview() {
        mJDTRTCLiveRoom.stopCameraPreview()
    }


    // Tears down the local stream regardless of isPublishing; the cover is re-evaluated only when
    // no stream is left.
    fun stopPublish(callback: IJDSampleCallback?) {
        mStreamList.remove(enterTRTCRoomConfig.userId)
        onPlayStatusListener?.onUserStatusChange(enterTRTCRoomConfig.userId, 1)
        mJDTRTCLiveRoom.stopPublish(callback)
        this.stopCameraPreview()
        ivLiveMute.isSelected = true
        ivLiveCamera.isSelected = true
        isPublishing = false
        if (mStreamList.isEmpty()) {
            showOrHideCover()
        }
        recycleVideoView(enterTRTCRoomConfig.userId)
    }

    // Null or empty ids are ignored; status 1 is reported on every enter, but the id is stored
    // only once.
    override fun onTRTCAnchorEnter(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        onPlayStatusListener?.onUserStatusChange(userId, 1)
        if (!mAnchorList.contains(userId)) {
            mAnchorList.add(userId)
        }

        // Re-sends the can-live message whenever an anchor enters while the room is marked open.
        if (liveRoomIsOpen) {
            this.sendCanLiveMsg()
        }
    }

    override fun onTRTCAnchorExit(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        mAnchorList.remove(userId)
        onPlayStatusListener?.onUserStatusChange(userId, 0)
    }

    override fun onTRTCStreamAvailable(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        // The id is added without a duplicate check, so a repeated availability callback adds a
        // second entry.
        mStreamList.add(userId)
        onPlayStatusListener?.onUserStatusChange(userId, 2)
        // Reuses the tile already bound to this user or takes a free one; with no free id the
        // stream is recorded but not played.
        applyVideoView(userId)?.let {
            mJDTRTCLiveRoom.startPlay(userId, it.getPlayerView(), IJDSampleCallback { _, _ -> })
        }
        showOrHideCover()
    }

    override fun onTRTCStreamUnavailable(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        mStreamList.remove(userId)
        onPlayStatusListener?.onUserStatusChange(userId, 1)
        // The tile is recycled only from the stop-play callback, while the cover is updated right
        // away.
        mJDTRTCLiveRoom.stopPlay(userId, IJDSampleCallback { _, _ ->
            recycleVideoView(userId)
        })
        showOrHideCover()
    }


    /*
    发送直播间可以直播消息
     */
    fun sendCanLiveMsg() {
        // Marks the room open locally before sending, so anchors entering afterwards receive the
        // message again.
        liveRoomIsOpen = true
        mJDTRTCLiveRoom?.sendRoomCanLiveMsg()
    }

    /*
    发送直播间关闭消息
     */
    fun sendCloseLiveMsg() {
        liveRoomIsOpen = false
        mJDTRTCLiveRoom?.sendCloseLiveMsg()
    }

    override fun onRecvCanLiveMsg() {
        onPlayStatusListener?.onRecvCanLiveMsg()
    }

    override fun onRecvCloseLiveMsg() {
        onPlayStatusListener?.onRecvCloseLiveMsg()
    }

    // Runs under the container's lock so that finding or assigning a tile and its id happens in
    // one step.
    private fun applyVideoView(userId: String): JDTCVideoView? {
        synchronized(this) {
            val findView = mViews.find { it.mUserId == userId }
            if (findView != null) {
                if (findView.parent == null) {
                    // Inserting at childCount - 2 keeps the last two children in the container
                    // above every tile.
                    addView(findView, childCount - 2)
                }
                this.resetTRTCViewLayout()
                return findView
            }
            // Takes the first pool id not in usedIds: with ids 1 and 3 in use, a new tile gets id
            // 2, and the view's id is set before it is added.
            ids.find {
                !usedIds.contains(it)
            }?.let {
                JDTCVideoView(context).apply {
                    this.id = it
                    usedIds.add(this.id)
                    mViews.add(this)
                    this@JDLiveTRTCContainer.addView(this, this@JDLiveTRTCContainer.childCount - 2)
                    mUserId = userId
                    this@JDLiveTRTCContainer.resetTRTCViewLayout()
                    return this
                }
            }
            // Reached only when all three ids are in use.
            return null
        }
    }

    // The id goes back to the pool and the layout is rebuilt only when a tile bound to this user
    // exists.
    private fun recycleVideoView(userId: String) {
        synchronized(this) {
            mViews.find {
                it.mUserId == userId
            }?.let {
                usedIds.remove(it.id)
                mViews.remove(it)
                removeView(it)
                it
            }?.let {
                this.resetTRTCViewLayout()
            }
        }
    }

    private fun resetTRTCViewLayout() {
        // 1个画面铺满父控件(width, height)
        // 2个画面1:1并列展开((width / 2, height)
        // 3个画面1,2并列展开，3在1下方
        val size = mViews.size
        // Sizes come from the container's current width and height; zero tiles or more than three
        // leave the layout unchanged.
        when (size) {
            1 -> {
                mViews[0].apply {
                    layoutParams = ConstraintLayout.LayoutParams(this@JDLiveTRTCContainer.width, this@JDLiveTRTCContainer.height).apply {
                        startToStart = this@JDLiveTRTCContainer.id
                        endToEnd = this@JDLiveTRTCContainer.id
                        topToTop = this@JDLiveTRTCContainer.id
                        bottomToBottom = this@JDLiveTRTCContainer.id
                    }
                }
            }
            // For a 1080 by 1920 container, two tiles are each 540 by 1920, chained side by side.
            2 -> {
                val view1 = mViews[0]
                val view2 = mViews[1]
                view1.apply {
                    layoutParams = ConstraintLayout.LayoutParams(this@JDLiveTRTCContainer.width / 2, this@JDLiveTRTCContainer.height).apply {
                        startToStart = this@JDLiveTRTCContainer.id
                        endToStart = view2.id
                        topToTop = this@JDLiveTRTCContainer.id
                        bottomToBottom = this@JDLiveTRTCContainer.id
                    }
                }
                view2.apply {
                    layoutParams = ConstraintLayout.LayoutParams(this@JDLiveTRTCContainer.width / 2, this@JDLiveTRTCContainer.height).apply {
                        startToEnd = view1.id
                        endToEnd = this@JDLiveTRTCContainer.id
                        topToTop = this@JDLiveTRTCContainer.id
                        bottomToBottom = this@JDLiveTRTCContainer.id
                    }
                }
            }
            // For a 1080 by 1920 container, all three tiles are 540 by 960: tile one top left,
            // tile two beside it, tile three under tile one.
            3 -> {
                val w = width / 2
                val h = height / 2
                val view1 = mViews[0]
                val view2 = mViews[1]
                val view3 = mViews[2]
                view1.apply {
                    layoutParams = ConstraintLayout.LayoutParams(w, h).apply {
                        startToStart = this@JDLiveTRTCContainer.id
                        endToStart = view2.id
                        topToTop = this@JDLiveTRTCContainer.id
                        bottomToTop = view3.id
                        horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                    }
                }
                view2.apply {
                    layoutParams = ConstraintLayout.LayoutParams(w, h).apply {
                        startToEnd = view1.id
                        endToEnd = this@JDLiveTRTCContainer.id
                        topToTop = view1.id
                        bottomToBottom = view1.id
                    }
                }
                view3.apply {
                    layoutParams = ConstraintLayout.LayoutParams(w, h).apply {
                        startToStart = this@JDLiveTRTCContainer.id
                        endToEnd = view1.id
                        topToBottom = view1.id
                        bottomToBottom = this@JDLiveTRTCContainer.id
                    }
                }
            }
            else -> {
            }
        }

    }

    fun stopLive() {
        // Drops any pending auto-hide first, so the controller stays visible after the stop.
        mMainHandler.removeCallbacksAndMessages(null)
        // 关闭推流
        this.stopPublish(null)

        // The controller is forced visible so the camera can be turned on again; the room is not
        // exited.
        livePlayController.visibility = View.VISIBLE

        mJDTRTCLiveRoom?.stopPush()
    }


    fun finishLive() {
        mMainHandler.removeCallbacksAndMessages(null)
        // 关闭推流
        this.stopPublish(null)

        // Unlike stopLive, the controller is hidden and all remote playback and room membership
        // end too.
        livePlayController.visibility = View.GONE

        // Every remote tile is recycled while mStreamList still holds the ids; the list is cleared
        // only afterwards.
        mJDTRTCLiveRoom?.stopAllPlay()
        for (user in mStreamList) {
            recycleVideoView(user)
        }
        mJDTRTCLiveRoom?.stopPush()

        mStreamList.clear()
        mAnchorList.clear()

        // The exit runs last, and then the cover is re-evaluated against the now empty stream
        // list.
        this.exitTRTCRoom(null)

        this.showOrHideCover()
    }

    /**
     * 界面销毁
     */
    fun onDestroy() {
        // Set before finishLive so that finishLive's cover update is skipped.
        destoryed = true
        this.finishLive()
    }

    private fun showOrHideCover() {
        if (destoryed) {
            return
        }
        // The cover shows only when a URL is set and no stream is shown; any stream hides it.
        if (coverUrl.isNullOrEmpty().not() && mStreamList.isEmpty()) {
            ivCover.visibility = View.VISIBLE
            Glide.with(ivCover)
                .load(JDNetwork.getImageURL(coverUrl))
                .into(ivCover)
        } else {
            ivCover.visibility = View.GONE
        }
    }

    fun setPopularity(count: String?) {
        // A null or blank count hides the popularity row, but the text is still set to the given
        // value.
        layoutPopularity.visibility = if (count.isNullOrBlank()) View.GONE else View.VISIBLE
        tvPopularity.text = count
    }

}
