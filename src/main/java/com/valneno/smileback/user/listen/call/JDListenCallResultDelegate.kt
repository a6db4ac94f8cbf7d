/*
 * Shows the follow-up dialog after a listening call ends and runs whatever the chosen button leads
 * to. The companion `handle` finds the top activity. If there is none, or it is the launch screen,
 * it hands the `CallInfo` to `JDMainActivity`; otherwise it builds a delegate on that activity and
 * calls `handle()`. The instance `handle()` branches on the call outcome (online/offline,
 * intercepted, or a failure `command`), on whether the local user has listener identity, and on
 * the exam and recall flags. Listener dialogs can chain into one another by passing the same texts
 * along, and a recall goes through an IM re-login before the recall API is called.
 */
package com.valneno.smileback.user.listen.call

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.listen.listener.exam.JDListenExamStudentActivity
import com.valneno.module.listen.main.model.JDListenRefreshEventBean
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.net.ResponseError
import com.valneno.smileback.launch.JDLaunchActivity
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.call.im.JDCallHelper
import com.valneno.smileback.user.listen.call.model.CallInfo
import com.valneno.smileback.user.listen.examiner.JDExaminerActivity
import com.valneno.smileback.user.listen.feedback.JDListenFeedbackActivity
import com.valneno.smileback.user.listen.listener.JDListenerActivity
import com.valneno.smileback.user.listen.listener.setting.JDListenerSettingVM
import com.valneno.smileback.user.listen.main.JDListenIntakeVM
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.task
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMUser
import com.open.qskit.net.QSObserver
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The constructor is private, so instances come only from the companion `handle`, which always
 * passes an activity that is on screen.
 */
class JDListenCallResultDelegate private constructor(
    private val mActivity: Activity,
    private val mCallInfo: CallInfo,
) {

    /**
     * Created on first use; only `listenerYES` uses it, to switch the listener's online status on
     * or off.
     */
    private val vm: JDListenerSettingVM by lazy { JDListenerSettingVM() }

    /**
     * The checks run in a fixed order: a completed call (online or offline) first, then an
     * intercepted call, then the failure `command`. For example, a listener whose call has
     * `isOffline` set gets the auto-offline notice before any exam or recall flag is looked at.
     */
    fun handle() {
        if (mCallInfo.isOnline || mCallInfo.isOffline) {
            if (mCallInfo.oneself.hasListenerIdentity()) {
                // Offline wins over exam here, so an offline exam call still shows only the
                // auto-offline notice.
                if (mCallInfo.isOffline) {
                    listenerOffline()
                } else {
                    if (mCallInfo.isExam) {
                        listenerYES("本次考试已结束，是否继续上线？", "继续考试")
                    } else {
                        listenerYES("本次通话已结束，是否继续上线？", "继续上线")
                    }
                }
            } else {
                if (mCallInfo.isExam) {
                    examinerYES()
                } else {
                    userYES()
                }
            }
        } else if (mCallInfo.isIntercept) {
            // An intercepted call asks a listener whether the session really finished, offering a
            // recall. A non-listener sees a notice and then the intake check.
            if (mCallInfo.oneself.hasListenerIdentity()) {
                if (mCallInfo.isExam) {
                    listenerNo("本次考试是否完成？", "本次考试在25分钟内结束，如果是意外中断，请立即回拨。", "立即回拨", "考试已经完成")
                } else {
                    listenerNo("本次倾诉是否完成？", "本次通话在25分钟内结束，如果是意外中断，请立即回拨。", "立即回拨", "通话已经完成")
                }
            } else {
                userNo(mActivity.getString(R.string.call_not_enough_user_msg)) {
                    checkJumpIntake()
                }
            }
        } else {
            if (mCallInfo.oneself.hasListenerIdentity()) {
                if (mCallInfo.recall) {
                    // Only the four failure commands produce a dialog; any other command during a
                    // recall shows nothing.
                    when (mCallInfo.command) {
                        "cancel", "reject", "no_response", "busy" -> {
                            listenerNo(null, "本次回拨未接通，是否继续回拨？", "继续回拨", "结束通话")
                        }

                        else -> {

                        }
                    }
                } else {
                    when (mCallInfo.command) {
                        "cancel", "reject", "no_response", "busy" -> {
                            // The caller's label comes from `userIdentityName`, so an `identity`
                            // of 2 puts the assessment-assistant label into the message.
                            listenerYES("收到${userIdentityName(mCallInfo.another.identity)}来电，但没有接通，是否继续上线？", "继续上线")
                        }

                        else -> {

                        }
                    }
                }
            } else {
                if (mCallInfo.recall) {
                    when (mCallInfo.command) {
                        "cancel", "reject", "no_response", "busy" -> {
                            userNo("热线志愿者进行了热线回拨，但未成功接通")
                        }

                        else -> {

                        }
                    }
                } else {
                    // A plain "cancel" by a non-listener only shows a toast, so no refresh event
                    // is posted in that case.
                    when (mCallInfo.command) {
                        "cancel" -> {
                            QSToastUtil.show("已取消")
                        }

                        "reject", "no_response", "busy" -> {
                            userNo("对方无法应答，你可以尝试连接其他热线志愿者哦")
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a non-cancellable dialog with a single button. On press it dismisses the dialog, runs
     * the optional `block`, and then posts the refresh event, so `block` starts before listeners
     * refresh.
     */
    private fun userNo(msg: String, block: (() -> Unit)? = null) {
        JDCenterDialogBuilder(mActivity)
            .setCancelAble(false)
            .setShowClose(false)
            .setTitle(msg)
            .setConfirmBtn("我知道了") {
                it.dismiss()
                block?.invoke()
                QSRxBus.post(JDListenRefreshEventBean())
            }.build()
            .show()
    }

    private fun userYES() {
        // ToB common-equity users get the company end dialog instead, and the intake check is
        // skipped for them.
        if (JDUserHelper.get.isToBCommonEquityUser()) {
            showCompanyCallEndDialog()
            return
        }
        // The title is filled from the other party's nickname and `recordNumber` converted to a
        // string.
        val title = mActivity.getString(
            R.string.call_enough_user_title,
            mCallInfo.another.nickname,
            mCallInfo.recordNumber.toString()
        )
        val dialog = CallAlertDialog(mActivity)
        dialog.setCancelable(false)
        dialog.setTitle(title)
        dialog.setMessage(mActivity.getString(R.string.call_enough_user_msg))
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            mActivity.getString(R.string.common_i_know)
        ) { di, i ->
            CallAlertDialog.dismissAll()
            checkJumpIntake()
            QSRxBus.post(JDListenRefreshEventBean())
            // Reports the button click to the Sensors Data auto-track helper.
            SensorsDataAutoTrackHelper.trackDialog(di, i)
        }
        dialog.show()
    }

    /**
     * "立即填写" opens feedback and posts no refresh event, while "关闭" only posts the refresh event.
     */
    private fun showCompanyCallEndDialog() {
        JDCenterDialogBuilder(mActivity)
            .setCancelAble(false)
            .setShowClose(false)
            .setTitle("通话完成")
            .setText(mActivity.getString(R.string.call_enough_user_title_byte_dance, mCallInfo.another.nickname))
            .setConfirmBtn("立即填写") {
                it.dismiss()
                // Feedback opens only when `mActivity` is a `JDBaseActivity`.
                (mActivity as? JDBaseActivity)?.let { activity ->
                    JDListenFeedbackActivity.startFeedback(activity, mCallInfo.recordId)
                }
            }
            .setCancelBtn("关闭") {
                it.dismiss()
                QSRxBus.post(JDListenRefreshEventBean())
            }
            .build()
            .show()
    }

    /**
     * Decides whether to open the intake-done page. It is skipped for ToB common-equity users and
     * for `identity` 2.
     */
    private fun checkJumpIntake() {
        if (JDUserHelper.get.isToBCommonEquityUser()) return // ToB 常规权益用户不跳转
        if (mCallInfo.oneself.identity == 2) return // 评估助教不跳转
        val activity = mActivity as? JDBaseActivity
        activity?.showLoadingDialog()
        // Both requests are combined, and the result is true only when intake has not been applied
        // (`data == false`) and this is the first call today (`data == true`). For example, false
        // and true navigate; a null in either response yields false.
        JDListenIntakeVM.isApplyIntake().zipWith(JDListenIntakeVM.isFirstToday())
        { applyIntakeResponse, firstTodayResponse ->
            return@zipWith applyIntakeResponse.data == false && firstTodayResponse.data == true
        }.task(object : QSObserver<Boolean>() {
            // The loading dialog appears only when the activity is a `JDBaseActivity`, and both
            // callbacks hide it.
            override fun onResponse(data: Boolean) {
                activity?.hideLoadingDialog()
                if (data) {
                    // 跳转 intake 完成页
                    QSRouters.build(mActivity).navigation("/hotline/drainage_intake?type=done")
                }
            }

            override fun onFail(t: Throwable) {
                activity?.hideLoadingDialog()
            }
        })
    }

    /**
     * Shown to a non-listener after a completed exam call; it only posts the refresh event on
     * dismiss.
     */
    private fun examinerYES() {
        val dialog = JDCenterDialogBuilder(mActivity)
        dialog.setCancelAble(false)
            .setShowClose(false)
            .setTitle("考试结束，请关注微信提醒并及时对此次通话填写评估表。")
            .setConfirmBtn("我知道了") {
                it.dismiss()
                QSRxBus.post(JDListenRefreshEventBean())
            }.build()
            .show()
    }

    private fun goToListenerRecord() {
        // With CLEAR_TOP and SINGLE_TOP, an existing `JDListenerActivity` in the task is reused,
        // and the activities above it are finished; `tabIndex` 1 selects its tab.
        val intent = Intent(mActivity, JDListenerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("tabIndex", 1)
        mActivity.startActivity(intent)
    }

    private fun goToExaminerRecord() {
        // Uses the same flag pattern for `JDExaminerActivity`, with `examinerPath` set to 1.
        val intent = Intent(mActivity, JDExaminerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("examinerPath", 1)
        mActivity.startActivity(intent)
    }

    /**
     * Tells a listener they were taken offline automatically; only dismisses and posts the refresh
     * event.
     */
    private fun listenerOffline() {
        val dialog = JDCenterDialogBuilder(mActivity)
        dialog.setCancelAble(false)
            .setShowClose(false)
            .setTitle("本次通话已结束，当前已不在服务时间内，已自动下线")
            .setConfirmBtn("我知道了") {
                it.dismiss()
                QSRxBus.post(JDListenRefreshEventBean())
            }.build()
            .show()
    }

    /**
     * Both buttons post the refresh event after their action. The four arguments are passed
     * through to the confirm dialogs, so their cancel buttons can rebuild this same dialog.
     */
    private fun listenerNo(
        title: String?,
        msg: String,
        positiveButton: String,
        negativeButton: String
    ) {
        JDCenterDialogBuilder(mActivity).setCancelAble(false)
            .setShowClose(false)
            .setTitle(title)
            .setText(msg)
            .setConfirmBtn(positiveButton) {
                it.dismiss()
                // Only a non-exam intercepted call needs a second confirmation before recalling. A
                // failed recall (`isIntercept` false) or an exam call recalls at once.
                if (!mCallInfo.isExam && mCallInfo.isIntercept) {
                    showConfirmReCallDialog(title, msg, positiveButton, negativeButton)
                } else {
                    reLoginIMAndReCall()
                }
                QSRxBus.post(JDListenRefreshEventBean())
            }.setCancelBtn(negativeButton) {
                it.dismiss()
                // Declining an exam call or a failed recall moves on to the "stay online" prompt.
                // Declining a non-exam intercepted call first asks to confirm that the call ended.
                if (mCallInfo.isExam) {
                    listenerYES("本次考试已结束，是否继续上线？", "继续考试")
                } else {
                    if (!mCallInfo.isIntercept) {
                        listenerYES("本次通话已结束，是否继续上线？", "继续上线")
                    } else {
                        showConfirmEndDialog(title, msg, positiveButton, negativeButton)
                    }
                }
                QSRxBus.post(JDListenRefreshEventBean())
            }.build()
            .show()
    }

    /**
     * "确定" moves to the "stay online" prompt, and "取消" reopens `listenerNo` with the original
     * texts. Neither button posts a refresh event here.
     */
    private fun showConfirmEndDialog(
        title: String?,
        msg: String,
        positiveButton: String,
        negativeButton: String
    ) {
        JDCenterDialogBuilder(mActivity)
            .setTitle("请确认是否通话已经完成？")
            .setShowClose(false)
            .setCancelAble(false)
            .setConfirmBtn("确定") {
                it.dismiss()
                listenerYES("本次通话已结束，是否继续上线？", "继续上线")
            }
            .setCancelBtn("取消") {
                it.dismiss()
                listenerNo(title, msg, positiveButton, negativeButton)
            }
            .build().show()
    }

    /**
     * "确定" starts the recall, and "取消" returns to the original `listenerNo` dialog.
     */
    private fun showConfirmReCallDialog(
        title: String?,
        msg: String,
        positiveButton: String,
        negativeButton: String
    ) {
        JDCenterDialogBuilder(mActivity)
            .setTitle("请确认是否立即回拨？")
            .setShowClose(false)
            .setCancelAble(false)
            .setConfirmBtn("确定") {
                it.dismiss()
                reLoginIMAndReCall()
            }
            .setCancelBtn("取消") {
                it.dismiss()
                listenerNo(title, msg, positiveButton, negativeButton)
            }
            .build().show()
    }

    /**
     * IM login is refreshed first, and the recall API is called only after login succeeds, using
     * the record ID.
     */
    private fun reLoginIMAndReCall() {
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener {
            override fun onSuccess(user: QSIMUser) {
                JDListenCallApi.recall(
                    mCallInfo.recordId,
                    object : QSObserver<JDResponse<CallInfo>>() {
                        override fun onResponse(data: JDResponse<CallInfo>) {
                            // The new call starts only when the response carries a `CallInfo`; a
                            // null `data` silently does nothing.
                            val callInfo = data.data
                            if (callInfo != null) {
                                JDCallHelper.getInstance().call(mActivity, callInfo)
                            }
                        }

                        override fun onFail(t: Throwable) {
                            QSToastUtil.show(ResponseError.errorCloud(t).detail)
                        }
                    }
                )
            }

            // On IM login failure, no recall request is sent and only the toast is shown.
            override fun onError() {
                QSToastUtil.show("检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。")
            }
        })
    }

    /**
     * The confirm button requests online status and posts the refresh event straight away, without
     * waiting for the result. The toast reports success or the parsed error.
     */
    private fun listenerYES(msg: String, positiveButtonText: String) {
        val dialog = JDCenterDialogBuilder(mActivity)
        dialog.setCancelAble(false)
            .setShowClose(false)
            .setTitle(msg)
            .setConfirmBtn(positiveButtonText) {
                it.dismiss()
                vm.onlineStatus(true) { success, t ->
                    if (success) {
                        QSToastUtil.show("已保持在线，请勿关闭或退出APP哦")
                    } else {
                        QSToastUtil.show(ResponseError.errorCloud(t).detail)
                    }
                }
                QSRxBus.post(JDListenRefreshEventBean())
            }
            .setCancelBtn(mActivity.getString(R.string.call_enough_listener_cancel)) {
                it.dismiss()
                // For an exam, the current activity is finished and the exam student screen is
                // started from it with argument 2. Otherwise the listener record tab is opened.
                if (mCallInfo.isExam) {
                    mActivity.finish()
                    JDListenExamStudentActivity.start(mActivity, 2)
                } else {
                    goToListenerRecord()
                }
                // Going offline is requested with no callback, so a failure here shows no message.
                vm.onlineStatus(false, null)
                QSRxBus.post(JDListenRefreshEventBean())
            }.build()
            .show()
    }

    private fun userIdentityName(identity: Int): String {
        // Only 2 maps to the assessment-assistant label; every other value, including unknown
        // ones, maps to "用户".
        return if (identity == 2) "评估助教" else "用户"
    }

    companion object {
        /**
         * Entry point once a call result is known. With no top activity, the application context
         * starts `JDMainActivity` to show the dialog. On the launch screen, `JDMainActivity` is
         * started and the launch screen is finished, so the dialog is not shown over it. Any other
         * top activity hosts the dialogs directly.
         */
        fun handle(info: CallInfo) {
            val activity = ActivityUtils.getTopActivity()
            if (activity == null) {
                val app = Utils.getApp()
                JDMainActivity.startShowCallDialog(app, info)
            } else {
                if (activity is JDLaunchActivity) {
                    JDMainActivity.startShowCallDialog(activity, info)
                    activity.finish()
                } else {
                    JDListenCallResultDelegate(
                        activity,
                        info
                    ).handle()
                }
            }
        }
    }

}
