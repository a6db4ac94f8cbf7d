/*
 * Runs the video consultation screen on top of the shared JDVideoConsultManager singleton, which
 * holds the call, the video layout and the room state, while this activity registers as its
 * listener and reacts to its callbacks. When it opens and a call is already running, it reattaches
 * to that call. Otherwise it makes sure the IM login is valid, then queries the room, requests
 * camera and microphone permission and starts the service. After that it either enters the room at
 * once or shows a waiting screen whose once-per-second countdown can join automatically. Portrait
 * and landscape control bars share the controlBtnVisible and isFinished state and hide themselves
 * after five seconds. Finished, cancelled or failed rooms end in a toast, a dialog or a feedback
 * form and then a dismiss, and onDestroy releases the manager only when no call is still running.
 */
package com.valneno.module.msg.videoConsult

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.JDCommonModule
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.msg.JDMsgSkinConfig
import com.valneno.module.msg.R
import com.valneno.module.msg.databinding.JdMsgVideoConsultActivityBinding
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.module.msg.videoConsult.model.JDVideoConsultEnterpriseFeedbackInfo
import com.valneno.module.msg.videoConsult.model.JDVideoConsultInfo
import com.valneno.module.msg.videoConsult.view.JDVideoConsultEnterpriseFeedbackVM
import com.valneno.module.msg.videoConsult.view.JDVideoConsultFinishDialog
import com.valneno.module.msg.videoConsult.view.JDVideoPermissionsDialog
import com.valneno.module.msg.videoConsult.view.controler.JDVideoConsultControllerListener
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.net.JDObserver
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.isLandscape
import com.open.qskit.extension.isPortrait
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.io
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setLandscape
import com.open.qskit.extension.setPortrait
import com.open.qskit.extension.show
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMUser
import com.open.qskit.media.QSMedia
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.JDPermissionsUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Receives room, remote user, network and error callbacks from the manager through
 * JDVideoConsultListener and turns them into view changes. It also supplies fixed page identifiers
 * for screen tracking.
 */
class JDVideoConsultActivity : JDBaseActivity(), JDVideoConsultListener, QSScreenAutoTrackerDefault2 {

    companion object {
        /**
         * Intent extra keys read only on the new-call path in onViewCreated; the resume path takes
         * room id and type from the manager instead.
         */
        const val KEY_ROOM_ID = "roomId"
        const val KEY_TYPE = "type"

        /**
         * Reopens the screen onto a running call and does nothing when the manager reports no
         * call. No extras are passed, so onViewCreated must take its resume branch.
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
         */
        fun back(context: Context) {
            if (!JDVideoConsultManager.isCalling()) {
                return
            }
            val intent = Intent(context, JDVideoConsultActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.show(intent, QSAnimType.Modal)
        }

        /**
         * Opens the screen for a new room. An empty or missing roomId makes onViewCreated finish
         * immediately, and a null type is stored as a null extra.
         */
        fun start(context: Context, roomId: String, type: String? = null) {
            val intent = Intent(context, JDVideoConsultActivity::class.java)
            intent.putExtra(KEY_ROOM_ID, roomId)
            intent.putExtra(KEY_TYPE, type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.show(intent, QSAnimType.Modal)
        }
    }

    /**
     * Fixed when the activity is constructed: true in the consultant build and false in the user
     * client build. It selects control styling, message routes, the finish flow and who submits
     * feedback.
     */
    private val mIsConsultant = !JDCommonModule.isUserClientApp
    private var mRoomId: String? = null
    private var mType: String? = null
    /**
     * Set by the room-state callbacks. While true, back and finish just dismiss and taps on the
     * video no longer toggle the controls.
     */
    private var isFinished = false
    private var consultantId: String? = null
    private var visitorId: String? = null
    /**
     * Cached orientation, compared in onConfigurationChanged so that layouts are rebuilt only when
     * the orientation actually flips.
     */
    private var isLandscape: Boolean = false
    /**
     * Desired visibility of the control bar, orientation button and SDK switch button;
     * setAllBtnVisible applies it to whichever bar matches the orientation.
     */
    private var controlBtnVisible: Boolean = false
    /**
     * Cleared when the user picks the "later" button in the start tip dialog, which stops the
     * countdown from entering the room by itself once the start time passes.
     */
    private var autoJoin = true
    val binding: JdMsgVideoConsultActivityBinding by lazyCreateBinding()
    private val enterpriseFeedbackVM by viewModels<JDVideoConsultEnterpriseFeedbackVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep-screen-on flag is set before super.onCreate so it applies from the first frame
        // of the window.
        window?.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    /**
     * Each read goes through sharedInstance(), so all methods here work on one manager that
     * outlives this activity.
     */
    val videoConsultManager: JDVideoConsultManager
        get() = JDVideoConsultManager.sharedInstance()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Orientation is read before any layout work because setChangeOrientationViewStatus and
        // initVideoView both depend on it.
        isLandscape = this.isLandscape()
        setChangeOrientationViewStatus()
        QSMedia.stopMediaAndPictureInPicture()
        // The activity has no top bar, so these views are pushed below the status bar by its
        // height. The network toast sits a further 35dp lower.
        val statusBarHeight = QSAppUtil.getStatusBarHeight()
        val waitParams = binding.layoutWaitStart.layoutParams
        if (waitParams is ViewGroup.MarginLayoutParams) {
            waitParams.topMargin = statusBarHeight
        }
        val ivParams = binding.tvRemoteDeviceHint.layoutParams
        if (ivParams is ViewGroup.MarginLayoutParams) {
            ivParams.topMargin = statusBarHeight
        }
        val netToastParams = binding.netToastView.layoutParams
        if (netToastParams is ViewGroup.MarginLayoutParams) {
            netToastParams.topMargin = statusBarHeight + 35.dp2px()
        }

        // Resume path: the manager already holds the call, so the activity takes over as listener
        // and copies the room and participant ids from it. It then puts the existing video layout
        // back into this screen and shows the in-room controls without querying the room again.
        if (videoConsultManager.isCalling()) {//正在进行视频通话（最小化视频通话界面）
            videoConsultManager.setListener(this)
            mRoomId = videoConsultManager.roomId
            mType = videoConsultManager.type
            videoConsultManager.rollbackManagerLayout()
            consultantId = videoConsultManager.vm.consultantId
            visitorId = videoConsultManager.vm.visitorId
            initVideoView()
            stetViewStatusOnEnterRoomSuccess()
        } else {//新进入视频通话
            mRoomId = intent.getStringExtra(KEY_ROOM_ID)
            mType = intent.getStringExtra(KEY_TYPE)
            // A new call needs a room id; without one there is nothing to query, so the activity
            // closes before any listener is registered.
            if (mRoomId.isNullOrEmpty()) {
                finish()
                return
            }
            // The room is started only after IM login succeeds. On a failed re-login the user is
            // told the login has expired and the screen is dismissed.
            if (QSIM.isLoginSuccess()) {
                startNewVideoRoom()
            } else {
                showLoadingDialog()
                QSIM.reLogin(3, object : QSIM.OnLoginListener {
                    override fun onSuccess(user: QSIMUser) {
                        hideLoadingDialog()
                        startNewVideoRoom()
                    }

                    override fun onError() {
                        hideLoadingDialog()
                        QSToastUtil.show("登录失效，请重新登录")
                        dismiss()
                    }
                })
            }
        }
        // The ID label is built from the current IM user's id, not from the room id, and the same
        // text goes into both the portrait and landscape labels.
        val roomIdText = "ID:${JDIMHelper.getUserIdFromIMId(QSIM.getUser()?.userId)}"
        binding.tvConsultRoomId.text = roomIdText
        binding.tvConsultRoomIdLandscape.text = roomIdText
        initAllBtn()
        JDVideoConsultOrientationHelper(this).enable()
    }

    private fun initAllBtn() {
        // Each handler updates both the portrait and landscape bars, so the hidden bar already
        // shows the correct state when the orientation changes.
        binding.videoControl.listener = object : JDVideoConsultControllerListener {
            override fun onClickLeaveRoom(view: View) {
                onClickBack()
            }

            override fun onClickFinishConsult(view: View) {
                onClickFinish()
            }

            // Opens the one-to-one conversation with the other side, the visitor for a consultant
            // and the consultant for a user. Nothing happens while the room query has not yet
            // filled in that id.
            override fun onClickMsg(view: View) {
                if (mIsConsultant) {
                    visitorId?.let { id ->
                        QSRouters.build(this@JDVideoConsultActivity).navigation("/conversation_users/C2C$id")
                    }
                } else {
                    consultantId?.let { id ->
                        QSRouters.build(this@JDVideoConsultActivity).navigation("/conversation_users/C2CConsultant_$id")
                    }
                }
            }

            // The bars take "audio on" as their argument. Passing the old mute value works because
            // it equals !newMute; for example, mute false becomes true and the bars receive false,
            // meaning off. This matches resetAudioVideoStatus.
            override fun onClickToggleAudio(view: View) {
                val status = videoConsultManager.mute
                videoConsultManager.mute = !status
                binding.videoControl.setAudioStatus(status)
                binding.videoControlLandscape.setAudioStatus(status)
            }

            override fun onClickBeautyFace(view: View) {
                val status = !videoConsultManager.isBeautyFace
                videoConsultManager.isBeautyFace = status
                binding.videoControl.setBeautyFace(status)
                binding.videoControlLandscape.setBeautyFace(status)
            }

            // Here status is the new camera state, and it is passed to both the manager and the
            // bars.
            override fun onClickToggleVideo(view: View) {
                val status = !videoConsultManager.isCamera
                videoConsultManager.toggleCamera(status)
                binding.videoControl.setVideoStatus(status)
                binding.videoControlLandscape.setVideoStatus(status)
            }

            override fun onViewClick(view: View) {
                onControlBtnClick()
            }

        }
        // Same handlers as the portrait bar, so either orientation drives the manager identically.
        binding.videoControlLandscape.listener = object : JDVideoConsultControllerListener {
            override fun onClickLeaveRoom(view: View) {
                onClickBack()
            }

            override fun onClickFinishConsult(view: View) {
                onClickFinish()
            }

            override fun onClickMsg(view: View) {
                if (mIsConsultant) {
                    visitorId?.let { id ->
                        QSRouters.build(this@JDVideoConsultActivity).navigation("/conversation_users/C2C$id")
                    }
                } else {
                    consultantId?.let { id ->
                        QSRouters.build(this@JDVideoConsultActivity).navigation("/conversation_users/C2CConsultant_$id")
                    }
                }
            }

            override fun onClickToggleAudio(view: View) {
                val status = videoConsultManager.mute
                videoConsultManager.mute = !status
                binding.videoControl.setAudioStatus(status)
                binding.videoControlLandscape.setAudioStatus(status)
            }

            override fun onClickBeautyFace(view: View) {
                val status = !videoConsultManager.isBeautyFace
                videoConsultManager.isBeautyFace = status
                binding.videoControl.setBeautyFace(status)
                binding.videoControlLandscape.setBeautyFace(status)
            }

            override fun onClickToggleVideo(view: View) {
                val status = !videoConsultManager.isCamera
                videoConsultManager.toggleCamera(status)
                binding.videoControl.setVideoStatus(status)
                binding.videoControlLandscape.setVideoStatus(status)
            }

            override fun onViewClick(view: View) {
                onControlBtnClick()
            }

        }
        binding.videoControl.setStyle(mIsConsultant)
        binding.videoControlLandscape.setStyle(mIsConsultant)
        // Syncs both bars with the manager's current mute, camera and beauty settings, which
        // matters on the resume path where these were set earlier in the call.
        resetAudioVideoStatus()

        //视频通话
        binding.waitBack.onClick {
            // Leaving from the waiting screen closes the room in the manager before dismissing.
            // Without this the call would remain open, and onDestroy would then skip destroying
            // the manager.
            videoConsultManager.closeRoom()
            dismiss()
        }

        binding.btnEnterRoom.onClick {
            readyToEnterRoom()
        }
        // Tapping the video area toggles the controls only while in the room and not finished, so
        // the waiting and ended states keep them hidden.
        binding.videoGroup.onClick {
            if (!isFinished && videoConsultManager.isEnteredRoom()) {
                controlBtnVisible = !controlBtnVisible
                setAllBtnVisible()
            }
        }

        // Only requests the new orientation. The view updates happen in onConfigurationChanged
        // once the system reports the change.
        binding.ivChangeOrientation.onClick {
            if (isLandscape()) {
                setPortrait()
            } else {
                setLandscape()
            }
        }

        binding.btnSwitchSdk.onClick {
            val sdkType = videoConsultManager.useSwSdk
            val dialog = JDVideoConsultSdkTypeChangeDialog(this@JDVideoConsultActivity, sdkType, InitAllBtnSwitchListener(this@JDVideoConsultActivity))
            dialog.show()
        }
        setSwitchBtnStatus()
    }

    /**
     * The first tap shows the controls. A tap while they are visible only restarts the five-second
     * hide timer, so active use keeps them on screen.
     */
    private fun onControlBtnClick() {
        if (!controlBtnVisible) {
            controlBtnVisible = true
            setAllBtnVisible()
        } else {
            startAutoHideBtn()
        }
    }

    private fun resetAudioVideoStatus() {
        binding.videoControl.setAudioStatus(!videoConsultManager.mute)
        binding.videoControlLandscape.setAudioStatus(!videoConsultManager.mute)
        binding.videoControl.setVideoStatus(videoConsultManager.isCamera)
        binding.videoControlLandscape.setVideoStatus(videoConsultManager.isCamera)
        binding.videoControl.setBeautyFace(videoConsultManager.isBeautyFace)
        binding.videoControlLandscape.setBeautyFace(videoConsultManager.isBeautyFace)
    }

    /**
     * Every call cancels the pending hide timer and, when the controls end up visible, starts a
     * fresh one. Showing the controls therefore always gives a full five seconds. The SDK button
     * is touched only while the switch is open; otherwise setSwitchBtnStatus controls it.
     */
    private fun setAllBtnVisible() {
        stopAutoHideBtn()
        if(isLandscape) {
            binding.videoControl.visibility = View.GONE
            binding.videoControlLandscape.visibility = if (controlBtnVisible) View.VISIBLE else View.GONE
        }else {
            binding.videoControlLandscape.visibility = View.GONE
            binding.videoControl.visibility = if (controlBtnVisible) View.VISIBLE else View.GONE
        }
        binding.ivChangeOrientation.visibility = if (controlBtnVisible) View.VISIBLE else View.GONE
        if (videoConsultManager.openSwitch) {
            binding.btnSwitchSdk.visibility = if (controlBtnVisible) View.VISIBLE else View.GONE
        }
        if (controlBtnVisible){
            startAutoHideBtn()
        }
    }

    /**
     * interval(5 s).take(1) emits once after five seconds and completes. The work runs in
     * onComplete on the main thread, and the disposable is kept so stopAutoHideBtn can cancel it.
     */
    private fun startAutoHideBtn() {
        if (controlBtnVisible) {
            stopAutoHideBtn()
            Observable.interval(5, TimeUnit.SECONDS)
                .take(1)
                .io().main()
                .subscribe(object : Observer<Long> {
                    override fun onNext(t: Long) {}

                    override fun onSubscribe(d: Disposable) {
                        hideDisposable = d
                    }

                    // A null disposable means the timer was stopped in the meantime, so the
                    // controls are left as they are.
                    override fun onComplete() {
                        hideDisposable?.let {
                            hideDisposable = null
                            controlBtnVisible = false
                            setAllBtnVisible()
                        }
                    }

                    override fun onError(e: Throwable) {}
                })
        }
    }

    private var hideDisposable: Disposable? = null
    private fun stopAutoHideBtn() {
        try {
            hideDisposable?.dispose()
            hideDisposable = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The listener must be registered before starting, because the room query reports back through
     * onQueryRoomInfoStart and onQueryRoomInfoFinish.
     */
    private fun startNewVideoRoom() {
        videoConsultManager.setListener(this)
        videoConsultManager.startNewVideoRoom(mRoomId, mType)
    }

    override fun onQueryRoomInfoStart() {
        showLoadingDialog()
    }

    /**
     * Outcome of the room query. A room that has not started or is in progress goes on to
     * permissions. Finished and cancelled rooms show their end state, and any other status leaves
     * the screen unchanged. A failed query, or success with no info, toasts and dismisses.
     */
    override fun onQueryRoomInfoFinish(success: Boolean, info: JDVideoConsultInfo?, error: Throwable?) {
        hideLoadingDialog()
        if (success) {
            if (info != null) {
                consultantId = info.consultantId
                visitorId = info.visitorId
                if (info.isNotStart || info.isConsulting) {
                    isFinished = false
                    requestPermissionAndStartService()
                } else if (info.isFinished) {
                    isFinished = true
                    showOnFinished(info)
                } else if (info.isCanceled) {
                    isFinished = true
                    showOnCanceled()
                } else {
                    isFinished = false
                }
            } else {
                QSToastUtil.show("数据异常，请稍后再试")
                dismiss()
            }
        } else {
            QSToastUtil.show(error?.message)
            dismiss()
        }
    }

    private var permissionDialog: JDVideoPermissionsDialog? = null

    /**
     * Camera and microphone are requested together. When granted, the service starts and any
     * permission dialog still showing from an earlier refusal is closed; a refusal shows or keeps
     * that dialog.
     */
    private fun requestPermissionAndStartService() {
        JDPermissionsUtils.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) { result ->
            if (result) {
                videoConsultManager.startService()
                permissionDialog?.let {
                    if (it.isShowing) {
                        permissionDialog?.dismiss()
                        permissionDialog = null
                    }
                }
            } else {
                showPermissionDialog()
            }
        }
    }

    /**
     * Created only once while it exists, so repeated refusals reuse the same dialog. Its first
     * callback drops the dialog and closes the screen, and its second asks for the permissions
     * again.
     */
    private fun showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = JDVideoPermissionsDialog(this, {
                permissionDialog = null
                dismiss()
            }, {
                requestPermissionAndStartService()
            })
        }
        permissionDialog?.let {
            if (!it.isShowing) {
                permissionDialog?.show()
            }
        }
    }

    /**
     * Listener callback that attaches the video layout and starts the local preview before
     * choosing between entering the room and waiting.
     */
    override fun onServiceBind() {
        initVideoView()
        videoConsultManager.startPreview()
        if (videoConsultManager.vm.isConsulting || videoConsultManager.vm.isNotStart) {
            // A missing startTime counts as 0, so the difference is the current time and always
            // enters. A start time two minutes ahead gives about -120000 ms and shows the waiting
            // screen instead.
            if (System.currentTimeMillis() - (videoConsultManager.vm.startTime ?: 0) >= 0) {
                enterRoom()
            } else {
                waitEnterRoom()
            }
        } else {
            waitEnterRoom()
        }
    }

    /**
     * The enter button is made unclickable for the duration of the refresh. This blocks double
     * taps and also stops the per-second countdown from calling this again while the request is in
     * flight; it is made clickable again only on failure or after entering.
     */
    private fun readyToEnterRoom() {
        binding.btnEnterRoom.isClickable = false
        showLoadingDialog()
        videoConsultManager.refreshRoomInfo { success, info, error ->
            hideLoadingDialog()
            if (success) {
                // Uses the manager's refreshed state rather than the callback's info to decide. A
                // room that ended while the user waited shows the end state instead of joining.
                if (videoConsultManager.vm.isFinished) {
                    isFinished = true
                    stopWaitStartCountDown()
                    showOnFinished(info)
                } else if (videoConsultManager.vm.isCanceled) {
                    isFinished = true
                    stopWaitStartCountDown()
                    showOnCanceled()
                } else {
                    enterRoom()
                }
            } else {
                QSToastUtil.show(error?.message)
                binding.btnEnterRoom.isClickable = true
            }
        }
    }

    /**
     * Hides the controls and the waiting screen, shows the entering toast, asks the manager to
     * join, stops the countdown and then resyncs the audio and video buttons.
     */
    private fun enterRoom() {
        controlBtnVisible = false
        setAllBtnVisible()
        binding.layoutWaitControlBox.visibility = View.GONE
        binding.layoutWaitStart.visibility = View.GONE
        showOnEnterRoom()
        videoConsultManager.enterRoom()
        stopWaitStartCountDown()
        resetAudioVideoStatus()
    }

    /**
     * Shows the waiting screen with the controls hidden. The optional note line appears only when
     * the room has a non-empty note, then the countdown starts.
     */
    private fun waitEnterRoom() {
        controlBtnVisible = false
        setAllBtnVisible()
        binding.layoutWaitControlBox.visibility = View.VISIBLE
        binding.layoutWaitStart.visibility = View.VISIBLE
        binding.btnEnterRoom.isClickable = true
        binding.waitView.hide()
        if (videoConsultManager.vm.note.isNullOrEmpty()) {
            binding.layoutWaitTips1.visibility = View.GONE
        } else {
            binding.layoutWaitTips1.visibility = View.VISIBLE
            binding.waitStartNoteText.text = videoConsultManager.vm.note
        }

        startWaitStartCountDown()
    }

    private var waitStartDisposable: Disposable? = null
    /**
     * Any running countdown is cancelled first, so two timers never update the text at once.
     * Without a positive start time there is nothing to count down to and the second tip line is
     * hidden.
     */
    private fun startWaitStartCountDown() {
        stopWaitStartCountDown()
        val startTime = videoConsultManager.vm.startTime
        if (startTime != null && startTime > 0) {
            binding.layoutWaitTips2.visibility = View.VISIBLE
            //倒计时
            waitStartDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).io().main()
                .subscribe {
                    setWaitStartCountDownText()
                }
        } else {
            binding.layoutWaitTips2.visibility = View.GONE
        }
    }

    private fun stopWaitStartCountDown() {
        waitStartDisposable?.dispose()
        waitStartDisposable = null
    }

    /**
     * Called every second; it shows elapsed or remaining minutes, drives the start tip dialog and
     * triggers the automatic join.
     */
    private fun setWaitStartCountDownText() {
        val startTime = videoConsultManager.vm.startTime ?: 0
        val diff = System.currentTimeMillis() - startTime
        // Minutes are rounded up by adding one to the truncated value. For example, 90000 ms
        // before the start gives 90000/60000 = 1, then 2 minutes remaining; exactly at the start
        // it gives 0 + 1 = 1 minute elapsed.
        val minutes = (abs(diff) / (1000 * 60)) + 1
        if (diff >= 0) {
            binding.waitStartTime.text = "咨询已开始${minutes}分钟"
            hideStartTipDialog()
            // Once the start time is reached, the tip dialog is closed and the room is entered on
            // the next tick unless the user chose to wait or a refresh is already running.
            if (autoJoin && binding.btnEnterRoom.isClickable){
                readyToEnterRoom()
            }
        } else {
            binding.waitStartTime.text = "咨询将于${minutes}分钟后开始"
            // Long division truncates toward zero. 14500 ms before the start gives -14500/1000 =
            // -14, so abs + 1 = 15 and the tip dialog appears; at 15500 ms it gives 16, so no
            // dialog yet.
            val diffSecond = abs(diff / 1000) + 1
            if (diffSecond <= 15) {
                showStartTipDialog(diffSecond)
            }
        }
    }

    private var tipDialog: JDCenterBaseDialog? = null
    /**
     * The dialog is built only on the first tick inside the final 15 seconds. Later ticks only
     * rewrite its title view with the new second count.
     */
    private fun showStartTipDialog(second: Long) {
        val dialogTitle = "心理咨询即将开始，倒计时结束后自动转入咨询室（${second}S)"
        if (tipDialog == null) {
            tipDialog = JDCenterDialogBuilder(this)
                .setType(JDCenterDialogType.TITLE_TEXT)
                .setCancelAble(false)
                .setShowClose(false)
                .setTitle(dialogTitle)
                .setCancelBtn("稍后进入") {
                    // Choosing later clears autoJoin, so the countdown stops joining by itself;
                    // the enter button still works.
                    it.dismiss()
                    autoJoin = false
                }
                .setConfirmBtn("现在进入") {
                    it.dismiss()
                    readyToEnterRoom()
                }
                .build()
            tipDialog?.show()
        }
        tipDialog?.findViewById<TextView>(com.valneno.module.common.R.id.tvDialogTitleTextTitle)?.text = dialogTitle
    }

    /**
     * Closes the tip dialog and clears the reference, so a later countdown builds a fresh dialog.
     */
    private fun hideStartTipDialog() {
        tipDialog?.dismiss()
        tipDialog = null
    }

    /**
     * After one second the manager is checked again. If no remote user is in the room while the
     * call is still active and not about to close, the waiting view is shown. The remote device
     * hint is refreshed either way.
     */
    override fun onEnterRoomSuccess() {
        ThreadUtils.runOnUiThreadDelayed({
            if (!videoConsultManager.hasRemoteUserInfoRoom() && videoConsultManager.isCalling() && !videoConsultManager.closeRoomSoon) {
                showOnWaitStart()
            }
            onRemoteUserDeviceChanged()
        }, 1000L)
        stetViewStatusOnEnterRoomSuccess()
        resetAudioVideoStatus()
        setSwitchBtnStatus()
    }

    /**
     * Shows the controls, which also starts their five-second auto-hide, and re-enables the enter
     * button that readyToEnterRoom disabled.
     */
    private fun stetViewStatusOnEnterRoomSuccess() {
        binding.layoutWaitControlBox.visibility = View.GONE
        binding.layoutWaitStart.visibility = View.GONE
        controlBtnVisible = true
        setAllBtnVisible()
        binding.btnEnterRoom.isClickable = true
    }

    /**
     * Shows the failure toast, re-enables the enter button and closes the screen after three
     * seconds.
     */
    override fun onEnterRoomFail() {
        binding.toastView.toast("加入通话失败，请稍后重试", true)
        binding.btnEnterRoom.isClickable = true
        delayToDestroy()
    }

    /**
     * The manager's layout is detached from any current parent before being added, because an
     * Android View with a parent makes addView throw IllegalStateException. The layout is also
     * told the current orientation first.
     */
    private fun initVideoView() {
        binding.videoGroup.removeAllViews()
        videoConsultManager.managerLayout?.let { managerLayout ->
            managerLayout.onScreenOrientationChanged(isLandscape)
            (managerLayout.parent as? ViewGroup)?.let { it.removeView(managerLayout) }
            binding.videoGroup.addView(managerLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Taps on a movable video layout are ignored, so only the fixed view toggles the controls,
        // and only while in the room and not finished.
        videoConsultManager.setOnVideoViewClickListener {
            if (!it.layout.isMoveAble && !isFinished && videoConsultManager.isEnteredRoom()) {
                controlBtnVisible = !controlBtnVisible
                setAllBtnVisible()
            }
        }
    }

    /**
     * Only exit codes 1 and 2 close the screen; every other code leaves it open.
     */
    override fun onExitRoom(code: Int) {
        if (code == 1 || code == 2) {
            dismiss()
        }
    }

    /**
     * When the remote user becomes available, the waiting view is hidden and the start toast is
     * shown. When the user becomes unavailable, the controls are brought back.
     */
    override fun onRemoteUserAvailable(userId: String, available: Boolean) {
        if (available) {
            binding.waitView.hide()
            binding.toastView.toast("开始视频咨询", true)
            onRemoteUserDeviceChanged()
        } else {
            controlBtnVisible = true
            setAllBtnVisible()
            onRemoteUserDeviceChanged()
        }
    }

    /**
     * A null info is treated like the other side leaving an active room. Finished and cancelled
     * statuses show the end state instead.
     */
    override fun onRoomUserLeave(info: JDVideoConsultInfo?) {
        if (info != null) {
            if (info.isFinished) {
                isFinished = true
                showOnFinished(info)
            } else if (info.isConsulting || info.isNotStart) {
                isFinished = false
                showOnOtherUserLeave()
            } else if (info.isCanceled) {
                isFinished = true
                showOnCanceled()
            } else {
                isFinished = false
            }
        } else {
            isFinished = false
            showOnOtherUserLeave()
        }
    }

    override fun onRoomUserChangeSDK(info: JDVideoConsultInfo?) {
        binding.toastView.toast("视频线路切换中，请稍后...", false)
    }

    /**
     * Marks the room finished so back and finish just dismiss, then shows the cancelled or
     * finished presentation.
     */
    override fun onRoomFinished(cancel: Boolean, info: JDVideoConsultInfo) {
        isFinished = true
        if (cancel) {
            showOnCanceled()
        } else {
            showOnFinished(info)
        }
    }

    override fun onUserVideoAvailable(userId: String, available: Boolean) {
        onRemoteUserDeviceChanged()
    }

    override fun onUserAudioAvailable(userId: String, available: Boolean) {
        onRemoteUserDeviceChanged()
    }

    override fun onStartNewRoomError(code: Int, msg: String?) {

    }

    override fun onStartNewRoomSuccess() {

    }

    /**
     * Shows the waiting-for-the-other-side view and clears any pending toast.
     */
    private fun showOnWaitStart() {
        binding.waitView.show()
        binding.toastView.hide()
    }

    private fun showOnEnterRoom() {
        binding.waitView.hide()
        binding.toastView.toast("正在进入视频咨询室...", false)
    }

    /**
     * The "other side left" toast is shown only when the manager reports no remote user still in
     * the room.
     */
    private fun showOnOtherUserLeave() {
        binding.waitView.hide()
        if (!videoConsultManager.hasRemoteUserInfoRoom()) {
            binding.toastView.toast("对方已离开", false)
        }
    }


    /**
     * A consultant gets a toast and an automatic close after three seconds. A user gets the finish
     * dialog, whose second argument is false only for the intake type. Its first action opens
     * feedback, and its second opens the consultant's expert page tagged with this page's tracking
     * id and then closes the screen.
     */
    private fun showOnFinished(info: JDVideoConsultInfo?) {
        binding.waitView.hide()
        if (mIsConsultant) {
            binding.toastView.toast("本次咨询已结束", false)
            delayToDestroy()
        } else {
            val finishDialog = JDVideoConsultFinishDialog(this, mType != "intake",{
                showFeedbackDialog(info)
            }, {
                QSRouters.build(this).navigation("/experts/$consultantId?jdxl_utm_content=${getTrackPageId()}")
                dismiss()
            })
            finishDialog.show()
        }
        // Hiding the controls here also cancels the pending auto-hide timer through
        // setAllBtnVisible.
        controlBtnVisible = false
        setAllBtnVisible()
        binding.layoutWaitStart.visibility = View.GONE
    }

    /**
     * Only the first remote user is checked. When both audio and video are off, the combined
     * message wins, then microphone, then camera. With no remote user, or with both devices on,
     * the hint is cleared and hidden.
     */
    private fun onRemoteUserDeviceChanged() {
        val user = videoConsultManager.remoteFirstUser
        if (user != null) {
            if (!user.audioAvailable && !user.videoAvailable) {
                binding.tvRemoteDeviceHint.text = "对方暂时关闭了【话筒】和【摄像头】"
                binding.tvRemoteDeviceHint.visibility = View.VISIBLE
            }else if (!user.audioAvailable) {
                binding.tvRemoteDeviceHint.text = "对方暂时关闭了【话筒】"
                binding.tvRemoteDeviceHint.visibility = View.VISIBLE
            } else if (!user.videoAvailable) {
                binding.tvRemoteDeviceHint.text = "对方暂时关闭了【摄像头】"
                binding.tvRemoteDeviceHint.visibility = View.VISIBLE
            } else {
                binding.tvRemoteDeviceHint.text = null
                binding.tvRemoteDeviceHint.visibility = View.GONE
            }
        } else {
            binding.tvRemoteDeviceHint.text = null
            binding.tvRemoteDeviceHint.visibility = View.GONE
        }
    }

    /**
     * Shows the cancelled toast, hides the controls and the waiting screen, and closes the screen
     * after three seconds.
     */
    private fun showOnCanceled() {
        binding.toastView.toast("咨询已取消", true)
        controlBtnVisible = false
        setAllBtnVisible()
        binding.layoutWaitStart.visibility = View.GONE
        delayToDestroy()
    }

    /**
     * Network warnings go to the separate netToastView, placed lower, so they do not replace room
     * status toasts.
     */
    override fun onRoomNetworkQualityBad(isLocalUser: Boolean, userId: String?) {
        if (isLocalUser) {
            binding.netToastView.toast("当前你的网络不佳", true)
        } else {
            binding.netToastView.toast("当前对方网络不佳", true)
        }
    }

    override fun onTryToReconnect() {
        binding.toastView.toast("网络开小差了，正在重连", true)
    }

    override fun doOnBackPressed() {
        onClickBack()
    }


    /**
     * Codes -100 and -102 close the room without leaving and show the permissions dialog. -101 and
     * -103 show the camera-busy or microphone-busy toast and close with a delayed dismiss, and any
     * other code is reported as a network hang-up.
     */
    override fun onRoomError(errorType: Int) {
        when (errorType) {
            -100 -> {
                closeOnError(false)
                showPermissionDialog()
            }
            -101 -> {
                binding.toastView.toast("摄像头被占用中，已挂断", true)
                closeOnError(true)
            }
            -102 -> {
                closeOnError(false)
                showPermissionDialog()
            }
            -103 -> {
                binding.toastView.toast("麦克风被占用中，已挂断", true)
                closeOnError(true)
            }
            else -> {
                binding.toastView.toast("网络出问题了，已挂断", true)
                closeOnError(true)
            }
        }
    }

    /**
     * Text received from the remote side is shown as it is in the network toast.
     */
    override fun onRemoteCMDMessage(message: String) {
        binding.netToastView.toast(message, true)
    }

    override fun onOpenSwitchSdkChanged(openSwitch: Boolean) {
        setSwitchBtnStatus()
    }

    /**
     * The video layout is detached before the room is closed. The dismiss flag chooses between
     * closing after three seconds and staying on screen, for example behind the permissions
     * dialog.
     */
    private fun closeOnError(dismiss: Boolean) {
        binding.waitView.hide()
        binding.videoGroup.removeAllViews()
        videoConsultManager.closeRoom()
        if (dismiss) {
            delayToDestroy()
        }
    }

    /**
     * Finished rooms and rooms not yet entered close without asking, and the latter also close the
     * room. Inside a live room, an exit sheet asks for confirmation first.
     */
    private fun onClickBack() {
        if (isFinished) {
            dismiss()
            return
        }
        if (!videoConsultManager.isEnteredRoom()) {
            videoConsultManager.closeRoom()
            dismiss()
            return
        }
        val exitSheet = JDVideoConsultExitSheet(this, false) {
            val startTime = videoConsultManager.vm.startTime
            // 40 * 60 * 1000 = 2400000 ms, so a user leaving more than 40 minutes after the
            // scheduled start gets the feedback form. The screen then closes when that form is
            // dismissed rather than right away.
            if (!mIsConsultant && (startTime != null && System.currentTimeMillis() - startTime > 40 * 60 * 1000)) {//调研
                val info = videoConsultManager.vm.info
                showFeedbackDialog(info)
                videoConsultManager.closeRoom()
            } else {
                videoConsultManager.closeRoom()
                dismiss()
            }
        }
        exitSheet.show()
    }

    /**
     * Without an evaluation name the built-in feedback dialog is used. Otherwise enterprise
     * evaluation info is loaded, and a failure or empty result falls back to the built-in dialog.
     */
    private fun showFeedbackDialog(info: JDVideoConsultInfo?) {
        val evaName = info?.evaName
        if (evaName.isNullOrEmpty()) {
            showNormalFeedbackDialog()
        } else {
            enterpriseFeedbackVM.evaluationInfo(evaName).observe(this) {
                onFail { showNormalFeedbackDialog() }
                onSuccess { feedbackInfo ->
                    if (feedbackInfo != null) {
                        showEnterpriseFeedback(feedbackInfo)
                    } else {
                        showNormalFeedbackDialog()
                    }
                }
            }
        }
    }

    fun showNormalFeedbackDialog() {
        // Submits feedback for mRoomId, with the second argument true in the user client. Success
        // dismisses the dialog; on error the dialog stays open with a toast so the user can retry.
        val dialog = JDVideoConsultFeedbackDialog(this) { dialog, isGood, tags, content ->
            showLoadingDialog()
            videoConsultManager.feedback(mRoomId, !mIsConsultant, isGood, tags, content, object : JDObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    this@JDVideoConsultActivity.hideLoadingDialog()
                    dialog.dismiss()
                }

                override fun onError(e: Throwable) {
                    this@JDVideoConsultActivity.hideLoadingDialog()
                    QSToastUtil.show(e.message)
                }
            })
        }
        // Any dismissal of the feedback dialog, after submitting or not, also closes the activity.
        dialog.setOnDismissListener {
            dismiss()
        }
        dialog.show()
    }


    /**
     * The sheet reuses the activity's view model and closes the activity through its callback.
     */
    fun showEnterpriseFeedback(evaluationInfo: JDVideoConsultEnterpriseFeedbackInfo) {
        JDVideoConsultEnterpriseFeedbackSheet(this@JDVideoConsultActivity, this@JDVideoConsultActivity, enterpriseFeedbackVM, evaluationInfo, {
            this@JDVideoConsultActivity.dismiss()
        }).show()
    }

    /**
     * After confirmation, finishing is requested from the manager. Only a failure is reported
     * here, and no screen change follows success in this method.
     */
    private fun onClickFinish() {
        if (isFinished) {
            dismiss()
            return
        }
        val sheet = JDVideoConsultExitSheet(this, true) {
            showLoadingDialog()
            videoConsultManager.finishVideoConsult { success, error ->
                hideLoadingDialog()
                if (!success) {
                    QSToastUtil.show(error?.message)
                }
            }
        }
        sheet.show()
    }

    /**
     * Timers are stopped and the video layout detached before the listener is removed. The manager
     * is destroyed only when no call is running, so a call still in progress survives and back()
     * can reopen it.
     */
    override fun onDestroy() {
        stopAutoHideBtn()
        stopWaitStartCountDown()
        binding.videoGroup.removeAllViews()
        videoConsultManager.removeListener()
        if (!videoConsultManager.isCalling()) {
            videoConsultManager.destroy()
        }
        super.onDestroy()
    }

    /**
     * Closes the screen after three seconds. The isDestroyed check skips the dismiss when the
     * activity has already gone in the meantime.
     */
    private fun delayToDestroy() {
        ThreadUtils.runOnUiThreadDelayed({
            if (!isDestroyed) {
                dismiss()
            }
        }, 3000)
    }

    override fun hasTopBar() = false

    /**
     * Dark status bar mode is applied again after every skin change.
     */
    override fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        super.onSkinChanged(oldSkin, newSkin)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    /**
     * Any orientation that is not portrait counts as landscape. When it differs from the cached
     * value, the manager's layout, the orientation button and the SDK button are updated, and the
     * controls are re-applied only when showing so the bar for the new orientation appears.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isL = !this.isPortrait()
        if (isLandscape != isL) {
            isLandscape = isL
            videoConsultManager.onScreenOrientationChanged(isLandscape)
            setChangeOrientationViewStatus()
            setSwitchBtnStatus()
            if (controlBtnVisible) {
                setAllBtnVisible()
            }
        }
    }

    /**
     * Both orientations place the orientation button and the waiting view 32dp below the status
     * bar. Side spacing is 40dp in landscape and 20dp in portrait, and only the room-id label for
     * the current orientation is shown.
     */
    private fun setChangeOrientationViewStatus() {
        if (isLandscape) {//设置横屏
            binding.ivChangeOrientation.setImageResource(R.drawable.jd_msg_video_call_change_landscape)
            binding.ivChangeOrientation.layoutParams?.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = 32.dp2px() + QSAppUtil.getStatusBarHeight()
                    layoutParams.marginStart = 40.dp2px()
                }
                binding.ivChangeOrientation.layoutParams = layoutParams
            }
            binding.waitView.layoutParams?.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = 32.dp2px() + QSAppUtil.getStatusBarHeight()
                }
                binding.waitView.layoutParams = layoutParams
            }

            binding.waitView.setPadding(40.dp2px(), 0, 40.dp2px(), 0)
            binding.tvConsultRoomId.visibility = View.GONE
            binding.tvConsultRoomIdLandscape.visibility = View.VISIBLE
        } else {//设置竖屏
            binding.ivChangeOrientation.setImageResource(R.drawable.jd_msg_video_call_change_portrait)
            binding.ivChangeOrientation.layoutParams?.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = 32.dp2px() + QSAppUtil.getStatusBarHeight()
                    layoutParams.marginStart = 20.dp2px()
                    binding.ivChangeOrientation.layoutParams = layoutParams
                }
            }
            binding.waitView.layoutParams?.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = 32.dp2px() + QSAppUtil.getStatusBarHeight()
                }
                binding.waitView.layoutParams = layoutParams
            }
            binding.waitView.setPadding(20.dp2px(), 0, 20.dp2px(), 0)
            binding.tvConsultRoomId.visibility = View.VISIBLE
            binding.tvConsultRoomIdLandscape.visibility = View.GONE
        }
    }

    /**
     * The SDK button is available only during a live call that is not closing soon, has the switch
     * open and has entered the room. In that case its visibility follows controlBtnVisible, and it
     * sits 96dp below the status bar with 40dp or 20dp side spacing; otherwise it is hidden.
     */
    private fun setSwitchBtnStatus() {
        if (videoConsultManager.isCalling() && !videoConsultManager.closeRoomSoon && videoConsultManager.openSwitch && videoConsultManager.isEnteredRoom()) {
            binding.btnSwitchSdk.visibility = if (controlBtnVisible) View.VISIBLE else View.GONE
            val sdkType = videoConsultManager.useSwSdk
            if (sdkType) {
                binding.tvSdkTypeText.text = "线路2"
            } else {
                binding.tvSdkTypeText.text = "线路1"
            }
            if (isLandscape) {//设置横屏
                binding.btnSwitchSdk.layoutParams?.let { layoutParams ->
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.topMargin = 96.dp2px() + QSAppUtil.getStatusBarHeight()
                        layoutParams.marginStart = 40.dp2px()
                    }
                    binding.btnSwitchSdk.layoutParams = layoutParams
                }
            }else {
                binding.btnSwitchSdk.layoutParams?.let { layoutParams ->
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.topMargin = 96.dp2px() + QSAppUtil.getStatusBarHeight()
                        layoutParams.marginStart = 20.dp2px()
                    }
                    binding.btnSwitchSdk.layoutParams = layoutParams
                }
            }
        } else {
            binding.btnSwitchSdk.visibility = View.GONE
        }
    }

    /**
     * Fixed tracking identifiers for this screen; the page URL below embeds the current room id.
     */
    override fun getTrackPageId() = "consult_video"

    override fun getTrackPageName() = "视频咨询页"

    override fun getTrackPageItemType() = "consult"

    override fun getTrackPageUrl(): String? = "/counselings/video?roomId=${mRoomId}"

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDMsgSkinConfig::class.java
    }
}
