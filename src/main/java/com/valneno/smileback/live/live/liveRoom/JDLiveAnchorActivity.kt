/*
 * Runs the anchor side of a live room: setup picks a TRTC, CDN or playback video view from the
 * room's type and status, then lays a mask over the video area for each waiting or ended state.
 * The TRTC container's listener writes room events back into the cached mLiveRoomInitData and
 * refreshes the link-mic fragment. The close paths and the start button call vm.startOrStopLive
 * and then drive the container. Opening the camera is a chain: the start mask leads to the
 * ask-camera mask, then a permission request, then startPublish, which removes the mask on
 * success.
 */
package com.valneno.smileback.live.live.liveRoom

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.live.live.IMRoom.JDLiveIMGroupFragment
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.live.compoments.av.config.EnterRoomConfig
import com.valneno.smileback.live.live.compoments.callback.IJDSampleCallback
import com.valneno.smileback.live.live.linkMcList.JDLiveLinkMicFragment
import com.valneno.smileback.live.live.liveRoom.dialog.JDExitLiveDialog
import com.valneno.smileback.live.live.liveRoom.model.CMDResult
import com.valneno.smileback.live.live.liveRoom.model.ResultStatus
import com.valneno.smileback.live.live.liveRoom.view.JDLiveCountDownView
import com.valneno.smileback.live.live.liveRoom.view.JDLiveTRTCContainer
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.show
import com.open.qskit.im.QSIM
import com.open.qskit.image.browser.QSViewPagerFixed
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.JDPermissionsUtils
import com.open.qskit.utils.QSToastUtil

/**
 * Members not declared here, such as mLiveRoomInitData, vm, mRoomId, layoutVideosView and the mask
 * helpers, are inherited from JDLiveBaseActivity; the getTrack overrides satisfy the tracker
 * interface.
 */
public class JDLiveAnchorActivity : JDLiveBaseActivity(), QSScreenAutoTrackerDefault2 {

    /**
     * Set in initFragment; until then it is null, so user status changes from the TRTC listener
     * refresh nothing.
     */
    private var linkMicFragment: JDLiveLinkMicFragment? = null

    override fun initVideoView() {
        // With no room data, nothing is built and the video area stays empty.
        val initData = mLiveRoomInitData ?: return
        if (initData.type == 1) {//直播
            findViewById<AppCompatTextView>(R.id.tvPlayBackTag).visibility = View.GONE
            // A type 1 room uses TRTC only while it has not started or is living. For example, a
            // status that is neither of these gets the playback view, plus a time-out mask unless
            // isFinished holds.
            if (!JDLiveUtils.isNotStart(initData.status) && !JDLiveUtils.isLiving(initData.status)) {//既未开始也不在直播 显示回放
                initViewForPlayBack(initData.playUrl ?: "")
                if (!JDLiveUtils.isFinished(initData.status)) {
                    showLiveTimeOutMask()
                } else {
                    // A finished room with no play URL shows the wait-for-playback mask and tag
                    // when isFree is anything but 1, and the finished mask when it is 1. With a
                    // URL, only the playback tag shows.
                    if (initData.playUrl.isNullOrEmpty()) {
                        if (initData.isFree != 1) {
                            showWaitPlayBackUrlMask()
                            findViewById<AppCompatTextView>(R.id.tvPlayBackTag).visibility = View.VISIBLE
                        } else {
                            showLiveFinishedMask()
                        }
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvPlayBackTag).visibility = View.VISIBLE
                    }
                }
            } else {
                initViewForTRTC()
                // Every role except 4 gets the wait-start mask with its start button. Role 4 sees
                // only the not-started mask, and only while the status is not-started.
                if (initData.role != 4) {
                    showWaitLiveStartMask()
                } else {
                    if (JDLiveUtils.isNotStart(initData.status)) {
                        showLiveNotStartMask()
                    }
                }
                // Popularity is filled in only when the room is already living.
                if (JDLiveUtils.isLiving(initData.status)) {
                    mTRTCContainer?.setPopularity(JDLiveUtils.formatPersonCount(initData.enterValue))
                }
            }
        } else if (initData.type == 2) {//录播秀
            findViewById<AppCompatTextView>(R.id.tvPlayBackTag).visibility = View.GONE
            // Type 2 rooms use the CDN view before and during the live. A not-started room also
            // schedules judgeDelayQueryPullStatus, and a living one goes through
            // judgeNetAndCDNPlay.
            if (JDLiveUtils.isNotStart(initData.status)) {
                initViewForCDN()
                showLiveNotStartMask()
                judgeDelayQueryPullStatus()
            } else if (JDLiveUtils.isLiving(initData.status)) {
                initViewForCDN()
                judgeNetAndCDNPlay()
            } else {
                // Same play URL and isFree branching as the finished type 1 case, but with no
                // time-out mask.
                initViewForPlayBack(initData.playUrl ?: "")
                if (initData.playUrl.isNullOrEmpty()) {
                    if (initData.isFree != 1) {
                        showWaitPlayBackUrlMask()
                        findViewById<AppCompatTextView>(R.id.tvPlayBackTag).visibility = View.VISIBLE
                    } else {
                        showLiveFinishedMask()
                    }
                } else {
                    findViewById<AppCompatTextView>(R.id.tvPlayBackTag).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initFragment() {
        val liveRoomInitData = mLiveRoomInitData ?: return
        // Cleared first, so a repeated call rebuilds the pages instead of appending to them.
        fragments.clear()
        groupFragments.clear()
        // The two chat fragments, indexed 0 and 1, are keyed by chat room id. If both ids are
        // equal, the second replaces the first in groupFragments while both stay in fragments.
        val chat1 = JDLiveIMGroupFragment.newInstance(liveRoomInitData.firstChatRoomId, 0, mRoomId, liveRoomInitData.liveName ?: "", true)
        // Only the second chat gets the extra flag, true for status 1, 2 or 3, along with the
        // result of queryToppingMsg.
        val chat2 = JDLiveIMGroupFragment.newInstance(liveRoomInitData.secondChatRoomId, 1, mRoomId, liveRoomInitData.liveName ?: "",
                true, liveRoomInitData.status == 1 || liveRoomInitData.status == 2 || liveRoomInitData.status == 3, queryToppingMsg())
        groupFragments[liveRoomInitData.firstChatRoomId] = chat1
        groupFragments[liveRoomInitData.secondChatRoomId] = chat2
        fragments.add(chat1)
        fragments.add(chat2)

        pageTitles.add(getString(R.string.live_link_mic_title))
        // Falls back to type 1 if the room data has become null.
        val type = mLiveRoomInitData?.type ?: 1
        linkMicFragment = JDLiveLinkMicFragment.newInstance(type)
        fragments.add(linkMicFragment!!)
        // A limit of 2 keeps pages up to two steps from the current one alive, so with these three
        // fragments none is destroyed while paging.
        findViewById<QSViewPagerFixed>(R.id.liveVP).offscreenPageLimit = 2
        findViewById<QSViewPagerFixed>(R.id.liveVP).adapter = JDLiveFragAdapter(fragments, pageTitles, supportFragmentManager)
    }

    /**
     * 初始化TRTC
     */
    protected fun initViewForTRTC() {
        // Any exception while swapping views or entering the room is printed and swallowed,
        // leaving the video area as it was.
        try {
            // The CDN and playback views are removed so the TRTC view is the only video view in
            // layoutVideosView.
            mCDNContainer?.let {
                layoutVideosView.removeView(it as View)
            }
            mPlayBackVideoView?.let {
                layoutVideosView.removeView(it as View)
            }
            val roomInit = mLiveRoomInitData
            if (roomInit != null) {
                // A missing trtcRoomId falls back to 0, and a missing user id or signature falls
                // back to an empty string.
                val config = EnterRoomConfig(getIMAppID(), roomInit.trtcRoomId
                        ?: 0, QSIM.get.user?.userId
                        ?: "", QSIM.get.user?.userSig ?: "", 20, mRoomId)
                // The container is created once and reused, so this listener is attached only on
                // first creation. Later calls only refresh the cover and re-enter the room.
                if (mTRTCContainer == null) {
                    mTRTCContainer = JDLiveTRTCContainer(this, config, roomInit.role)
                    mTRTCContainer?.onPlayStatusListener = object : JDLiveTRTCContainer.OnPlayStatusListener {
                        override fun onClickClosePush() {
                            showCloseLiveDialog(false)
                        }

                        override fun onUserStatusChange(userId: String, status: Int) {
                            // Updates the first role whose oldUserId matches. With no match
                            // nothing changes, but the link-mic fragment is still told to refresh.
                            val bean = mLiveRoomInitData?.roles?.firstOrNull { it.oldUserId == userId }
                            bean?.status = status
                            linkMicFragment?.onUserStatusChange()
                        }

                        override fun onRecvCanLiveMsg() {
                            // Selecting the stored start button lets roles other than 2 pass the
                            // isSelected check in its click handler.
                            mLiveRoomInitData?.status = 3
                            startLiveBtn?.isSelected = true
                        }

                        override fun onRecvCloseLiveMsg() {
                            // Role 2 gets no closed mask. Every role gets the back and share icons
                            // back before the container finishes the live.
                            if (roomInit.role != 2) {
                                showLiveRoomClosedMask()
                            }
                            findViewById<ImageView>(R.id.ivLiveShare).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.ivLiveBack).visibility = View.VISIBLE
                            mTRTCContainer?.finishLive()
                        }

                        override fun onControllerVisible(isVisible: Boolean) {
                            // The back/share bar and both icons follow the container's own
                            // controller visibility.
                            findViewById<ConstraintLayout>(R.id.layoutBackAndShare).visibility = if (isVisible) View.VISIBLE else View.GONE
                            findViewById<ImageView>(R.id.ivLiveBack).visibility = if (isVisible) View.VISIBLE else View.GONE
                            findViewById<ImageView>(R.id.ivLiveShare).visibility = if (isVisible) View.VISIBLE else View.GONE
                        }

                    }

                }
                mTRTCContainer?.let {
                    it.coverUrl = mLiveRoomInitData?.liveCover
                    // Added at index 0, and only when it has no parent. This keeps it drawn
                    // beneath later children and never added twice.
                    if (it.parent == null) {
                        layoutVideosView.addView(mTRTCContainer as View, 0)
                    }
                    it.enterTRTCRoom(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun childDoOnBackPressed(): Boolean {
        // Back is intercepted while publishing or while the room is open. Returning false lets the
        // base handle back as usual.
        if (mTRTCContainer?.isPublishing == true || mTRTCContainer?.liveRoomIsOpen == true) {
            showCloseLiveDialog(true)
            return true
        }
        return false
    }

    private fun showCloseLiveDialog(isBack: Boolean) {
        // Role 2 always gets a confirm dialog. For other roles, the close control stops the live
        // at once without asking, and only a back press shows the back notice.
        val notice = if (mLiveRoomInitData?.role == 2) {
            R.string.live_ques_close_live_room
        } else {
            if (!isBack) {
                mTRTCContainer?.stopLive()
                return
            }
            R.string.live_ques_back_notice
        }
        JDExitLiveDialog(this, getString(notice)) {
            if (mLiveRoomInitData?.role == 2) {
                showLoadingDialog()
                // Passes 2 here, where the start button passes 1. The loading dialog is hidden on
                // both success and failure.
                vm.startOrStopLive(mRoomId, 2, object : JDObserver<CMDResult>() {
                    override fun onSuccess(data: CMDResult?) {
                        hideLoadingDialog()
                        // On success the container stops publishing, sends the close message and
                        // runs its own close handling. The screen is dismissed only when the
                        // dialog came from a back press.
                        if (data?.success == true) {
                            mTRTCContainer?.stopPublish(null)
                            mTRTCContainer?.sendCloseLiveMsg()
                            mTRTCContainer?.onRecvCloseLiveMsg()
                            if (isBack) {
                                dismiss()
                            }
                        } else {
                            QSToastUtil.show(getString(R.string.live_cmd_fail))
                        }
                    }

                    override fun onFail(error: Throwable) {
                        hideLoadingDialog()
                        // Shows the error's message when there is one, otherwise the generic
                        // command-failed text.
                        QSToastUtil.show(error.message ?: getString(R.string.live_cmd_fail))
                    }

                })
            } else if (mLiveRoomInitData?.role == 1 || mLiveRoomInitData?.role == 3) {
                mTRTCContainer?.stopLive()
                if (isBack) {
                    dismiss()
                }
            }
        }.show()
    }

    override fun onGroupRecvLiveFinishedMsg(groupId: String?) {
        super.onGroupRecvLiveFinishedMsg(groupId)
        // Besides the base handling, the TRTC container is closed too; with no container this does
        // nothing.
        mTRTCContainer?.onRecvCloseLiveMsg()
    }

    override fun onGroupRecvLiveStartMsg(groupId: String?) {
        mLiveRoomInitData?.let {
            // Only type 2 rooms react. If the cached status already counts as living, play starts
            // at once; otherwise the server status is queried.
            if (it.type == 2) {//录播房
                if (JDLiveUtils.isLiving(it.status)) {
                    judgeNetAndCDNPlay()
                } else {
                    vm.queryLiveStatus(mRoomId, object : JDObserver<ResultStatus>() {
                        override fun onSuccess(data: ResultStatus?) {
                            if (JDLiveUtils.isLiving(data?.status)) {
                                // The cache is updated before playing, so later isLiving checks on
                                // the cached data pass.
                                mLiveRoomInitData?.status = 3
                                judgeNetAndCDNPlay()
                            }
                        }

                        override fun onFail(error: Throwable) {
                            // Each failure reissues the query with this same observer, so failed
                            // queries keep being retried until one succeeds.
                            vm.queryLiveStatus(mRoomId, this, 5L)
                        }

                    })
                }
            }
        }
    }

    private fun showLiveRoomClosedMask() {
        // Inflated with no parent, and videoGroupShowMask places it. The button drops the mask and
        // switches to playback with the current play URL, or an empty string.
        val maskView = LayoutInflater.from(this).inflate(R.layout.jd_live_view_mask_wait_live_finished, null)
        maskView.findViewById<TextView>(R.id.tvFinishText).text = getString(R.string.live_room_closed)
        maskView.findViewById<View>(R.id.btnIKnowLiveFinish).setOnClickListener {
            videoGroupShowMask(null)
            initViewForPlayBack(mLiveRoomInitData?.playUrl ?: "")
        }
        videoGroupShowMask(maskView)
    }

    private fun showLiveTimeOutMask() {
        // Same layout and button behaviour as the closed mask; only the text differs.
        val maskView = LayoutInflater.from(this).inflate(R.layout.jd_live_view_mask_wait_live_finished, null)
        maskView.findViewById<TextView>(R.id.tvFinishText).text = getString(R.string.live_live_time_out)
        maskView.findViewById<View>(R.id.btnIKnowLiveFinish).setOnClickListener {
            videoGroupShowMask(null)
            initViewForPlayBack(mLiveRoomInitData?.playUrl ?: "")
        }
        videoGroupShowMask(maskView)
    }

    private fun showLiveNotStartMask() {
        // The button only removes the mask and starts nothing.
        val maskView = LayoutInflater.from(this).inflate(R.layout.jd_live_view_mask_live_not_start, null)
        maskView.findViewById<TextView>(R.id.btnIKnowLiveNotStart).setOnClickListener {
            videoGroupShowMask(null)
        }
        videoGroupShowMask(maskView)
    }

    private fun showWaitLiveStartMask() {
        val maskView = LayoutInflater.from(this).inflate(R.layout.jd_live_view_mask_wait_live_start, null)
        maskView.findViewById<TextView>(R.id.tvSubscribeCount)?.let {
            // For example, if formatPersonCount returns "12", the text becomes "12人" followed by
            // the reminded string.
            it.text = JDLiveUtils.formatPersonCount(mLiveRoomInitData?.subscribeValue) + '人' + getString(R.string.reminded)
        }
        val startBtn = maskView.findViewById<TextView>(R.id.btnStartLive)
        // Stored so onRecvCanLiveMsg can select it later. It is cleared once the camera mask is
        // reached, so later messages no longer touch this view.
        startLiveBtn = startBtn
        // Always selected for role 2; for other roles, only when the cached status counts as
        // living.
        startBtn.isSelected = mLiveRoomInitData?.role == 2 || JDLiveUtils.isLiving(mLiveRoomInitData?.status)
        startBtn.text = getString(if (mLiveRoomInitData?.role == 2) R.string.live_start_live_room else R.string.live_start_live)
        startBtn.setOnClickListener {
            if (mLiveRoomInitData?.role == 2) {
                showLoadingDialog()
                vm.startOrStopLive(mRoomId, 1, object : JDObserver<CMDResult>() {
                    override fun onSuccess(data: CMDResult?) {
                        hideLoadingDialog()
                        if (data?.success == true) {
                            // Other participants are told they may go live before this anchor is
                            // asked about the camera. startLiveBtn is released only on success, so
                            // a failed call can be retried with the same button.
                            mTRTCContainer?.sendCanLiveMsg()
                            showAskAboutOpenCameraMask()
                            startLiveBtn = null
                        } else {
                            QSToastUtil.show(R.string.live_cmd_fail)
                        }
                    }

                    override fun onFail(error: Throwable) {
                        hideLoadingDialog()
                        QSToastUtil.show(R.string.live_cmd_fail)
                    }
                })
            } else {
                // An unselected button means the room has not been opened yet, so a toast is shown
                // instead of moving on.
                if (!startBtn.isSelected) {
                    QSToastUtil.show(R.string.live_live_room_not_open)
                } else {
                    showAskAboutOpenCameraMask()
                    startLiveBtn = null
                }
            }
        }
        videoGroupShowMask(maskView)
        // A null countDownTime falls back to 0.
        maskView.findViewById<JDLiveCountDownView>(R.id.live_wait_count_down).countDownTime = (mLiveRoomInitData?.countDownTime
                ?: 0L)
    }

    /**
     * 是否开启摄像头
     */
    fun showAskAboutOpenCameraMask() {
        // "Later" removes the mask and changes nothing else; "open" starts the permission and
        // publish chain.
        val maskView = LayoutInflater.from(this).inflate(R.layout.jd_live_view_mask_wait_live_open_camera, null)
        maskView.findViewById<View>(R.id.btnLaterOpenCamera).setOnClickListener {
            videoGroupShowMask(null)
        }
        maskView.findViewById<View>(R.id.btnOpenCamera).setOnClickListener {
            requestStartPublish()
        }
        videoGroupShowMask(maskView)
    }

    /**
     * 请求权限
     */
    private fun requestStartPublish() {
        // Does nothing when no TRTC container exists, such as in CDN or playback mode.
        mTRTCContainer?.let { container ->
            JDPermissionsUtils.requestPermissions(this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            )) {
                // All four permissions are requested together; a refusal shows the camera
                // permission toast. Code 0 from startPublish removes the mask, and any other code
                // shows the returned message.
                if (it) {
                    container.startPublish(object : IJDSampleCallback {
                        override fun callback(code: Int, msg: String?) {
                            if (code == 0) {
                                videoGroupShowMask(null)
                            } else {
                                QSToastUtil.show(msg)
                            }
                        }
                    })
                } else {
                    QSToastUtil.show(getString(R.string.live_camera_permission_error))
                }
            }
        }
    }


    override fun getTrackPageUrl(): String? {
        // The page URL carries the current room id as a query parameter.
        return "/native_live_anchor?liveRoomId=$mRoomId"
    }

    override fun getTrackPageName(): String? {
        return "直播主播页"
    }

    override fun getTrackPageId(): String? {
        return "live_anchor"
    }

    override fun getTrackPageItemType(): String? {
        return "live"
    }

    /**
     * Automatic page-browse tracking is turned off for this screen.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun start(context: Context, roomId: String?) {
            // A null or empty room id is ignored, and nothing is launched.
            if (roomId.isNullOrEmpty()) return
            val intent = Intent(context, JDLiveAnchorActivity::class.java)
            intent.putExtra("roomId", roomId)
            // JDBaseActivity contexts open the screen through the show extension; any other
            // context uses plain startActivity.
            if (context is JDBaseActivity) {
                context.show(intent)
            } else {
                context.startActivity(intent)
            }
        }

    }

}
