/*
 * Wraps the listen-call flows so that each one first logs back into IM through JDIMHelper.reLogin.
 * Only after a successful login does it go on to place a call, start a mock exam, or recover
 * interrupted call info. A server response that carries a CallInfo is handed to JDCallHelper's
 * shared instance along with the activity. Failures end in a toast or a center dialog, and a
 * failed re-login shows the same network-instability message in every path. The dialog shown when
 * the account is logged in on another device leads to imOffLine, which logs in again and then
 * passes any stored call record to JDListenCallResultDelegate.
 */
package com.valneno.module.listen.bytedance.utils

import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.listen.bytedance.JDListenForByteDanceActivity
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.net.ResponseError
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.JDListenConfig
import com.valneno.smileback.user.listen.JDListenPermissionHelper
import com.valneno.smileback.user.listen.call.JDListenCallApi
import com.valneno.smileback.user.listen.call.JDListenCallResultDelegate
import com.valneno.smileback.user.listen.call.im.JDCallHelper
import com.valneno.smileback.user.listen.call.model.CallInfo
import com.valneno.smileback.user.listen.examiner.setting.JDListenExaminerSettingVM
import com.valneno.smileback.user.listen.main.JDListenMainActivity
import com.valneno.smileback.user.listen.main.hotLine.JDListenHotLineVM
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineTabBean
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity
import com.open.qskit.extension.showToast
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMUser
import com.open.qskit.net.QSObserver
import com.open.qskit.tracker.track.QSTrackerLog
import com.open.qskit.utils.QSToastUtil

object JDListenCallUtils {

    /**
     * Nothing happens on a successful login; only a failure is shown, as a global toast that needs
     * no activity.
     */
    fun reLoginIM() {
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener{
            override fun onSuccess(user: QSIMUser) {
            }

            override fun onError() {
                QSToastUtil.show("检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。")
            }
        })
    }

    /**
     * The call request is sent only from the reLogin success callback, so it is never made while
     * IM login is failing; the error toast goes through the given activity.
     */
    fun reLoginIMAndCall(activity: JDBaseActivity, data: JDListenListenerEntity, tabBean: JDListenHotLineTabBean) {
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener{
            override fun onSuccess(user: QSIMUser) {
                call(activity, data, tabBean)
            }

            override fun onError() {
                activity.showToast("检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。")
            }
        })
    }

    private fun call(activity: JDBaseActivity, data: JDListenListenerEntity, tabBean: JDListenHotLineTabBean) {

        // Tracking params come from the utmMap of whichever of the two activity types started the
        // call, and any other JDBaseActivity sends null.
        val params = when (activity){
            is JDListenMainActivity -> {
                activity.utmMap
            }
            is JDListenForByteDanceActivity -> {
                activity.utmMap
            }
            else -> {
                null
            }
        }

        // The listener's id and the tab's value identify whom to call and from which tab.
        JDListenCallApi.call(data.listenerId, tabBean.value, params, object : QSObserver<JDResponse<CallInfo>>() {
            override fun onResponse(response: JDResponse<CallInfo>) {
                // The loading dialog is hidden in both callbacks, but onStart below shows none, so
                // any dialog hidden here was shown by the caller.
                activity.hideLoadingDialog()
                response.data?.let {
                    JDCallHelper.getInstance().call(activity, it)
                    // The counter is bumped only when data is non-null, after JDCallHelper has
                    // been given the call; a response with null data just hides the loader.
                    JDListenConfig.instance.callOnceCount()
                }
            }

            override fun onFail(e: Throwable) {
                activity.hideLoadingDialog()
                // A network error gets a fixed message, while any other error uses the detail that
                // ResponseError.errorCloud extracts.
                val message = if (ResponseError.isNetworkError(e)) {
                    "网络出问题了，请检查网络状况后再尝试"
                } else {
                    ResponseError.errorCloud(e).detail
                }
                //回调提示这个错误信息，并提示【我知道了】按钮可点击关闭弹窗
                JDCenterDialogBuilder(activity)
                    .setCancelAble(true)
                    .setShowClose(false)
                    .setTitle(message)
                    .setConfirmBtn("我知道了") {
                        it.dismiss()
                    }
                    .build()
                    .show()
            }

            override fun onStart() {
                //不显示加载框
            }

        })
    }

    /**
     * After login, exam runs at once if microphone permission is held. Otherwise it runs only from
     * the permission dialog's onNext, and denial ends the flow without any message.
     */
    fun checkExamPermission(activity: JDBaseActivity, id: String) {
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener{
            override fun onSuccess(user: QSIMUser) {
                //有麦克风权限进行模拟面试
                if (JDListenPermissionHelper.hasPermission(activity = activity)) {
                    exam(activity, id)
                } else {
                    //请求麦克风权限进行模拟面试
                    JDListenPermissionHelper.showRequestPermissionDialog(activity = activity, alert = false, object : JDListenPermissionHelper.OnNextTask {
                        override fun onNext() {
                            exam(activity, id)
                        }

                        override fun onDenied() {
                            //不同意不进行模拟面试
                        }
                    })
                }
            }

            override fun onError() {
                QSToastUtil.show("检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。")
            }
        })
    }

    /**
     * Unlike call, exam shows its own loading dialog before the request and hides it in the
     * callback whatever the outcome.
     */
    private fun exam(activity: JDBaseActivity, id: String) {
        activity.showLoadingDialog()
        // A new JDListenExaminerSettingVM is made for each request; success with null data does
        // nothing further.
        JDListenExaminerSettingVM().exam(id){ success, data, error ->
            activity.hideLoadingDialog()
            if (success) {
                data?.let {
                    JDCallHelper.getInstance().call(activity, it)
                }
            } else {
                activity.showToast(ResponseError.errorCloud(error).detail)
            }
        }
    }

    /**
     * Uses the same login and microphone-permission gate as checkExamPermission, but leads into
     * examReCall instead of exam.
     */
    fun checkExamReCallPermission(activity: JDBaseActivity, id: String) {
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener{
            override fun onSuccess(user: QSIMUser) {
                //有麦克风权限进行模拟面试
                if (JDListenPermissionHelper.hasPermission(activity = activity)) {
                    examReCall(activity, id)
                } else {
                    //请求麦克风权限进行模拟面试
                    JDListenPermissionHelper.showRequestPermissionDialog(activity = activity, alert = false, object : JDListenPermissionHelper.OnNextTask {
                        override fun onNext() {
                            examReCall(activity, id)
                        }

                        override fun onDenied() {
                            //不同意不进行模拟面试
                        }
                    })
                }
            }

            override fun onError() {
                QSToastUtil.show("检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。")
            }

        })
    }

    /**
     * examReCall runs its own reLogin, so when it is reached from checkExamReCallPermission, login
     * is attempted again right before the recall request.
     */
    fun examReCall(activity: JDBaseActivity, id: String) {
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener{
            override fun onSuccess(user: QSIMUser) {
                // No loading dialog is shown or hidden around recall; success with null data is
                // ignored, and a failure shows errorCloud's detail.
                JDListenCallApi.recall(id, object : QSObserver<JDResponse<CallInfo>>() {
                    override fun onResponse(response: JDResponse<CallInfo>) {
                        response.data?.let {
                            JDCallHelper.getInstance().call(activity, it)
                        }
                    }

                    override fun onFail(e: Throwable) {
                        activity.showToast(ResponseError.errorCloud(e).detail)
                    }

                })
            }

            override fun onError() {
                activity.showToast("检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。")
            }

        })
    }

    fun showIMOfflineDialog() {
        // The dialog is attached to whatever activity is currently on top, so a foreground
        // activity must exist when this is called.
        JDCenterDialogBuilder(ActivityUtils.getTopActivity())
                .setCancelAble(false)
                .setShowClose(false)
                .setTitle("检测到有另外设备登录账号，请点击重新登录")
                .setConfirmBtn("重新登录") {
                    // Dismissing first and then calling imOffLine starts a fresh login, and on
                    // success the interrupted call info is fetched.
                    it.dismiss()
                    imOffLine()
                }
                .setCancelBtn("取消"){
                    // Cancelling only closes the dialog, leaving IM logged out until another flow
                    // calls reLogin.
                    it.dismiss()
                }
                .build()
                .show()
    }

    fun imOffLine() {
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener{
            override fun onSuccess(user: QSIMUser) {
                // Re-login must succeed before the user info request, which is why recovery
                // happens inside onSuccess.
                showInterceptCallInfo()
            }

            override fun onError() {
                QSToastUtil.show("检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。")
            }
        })
    }

    fun showInterceptCallInfo() {
        // A new JDListenHotLineVM fetches the user info. The record reaches
        // JDListenCallResultDelegate only when present, but the track event is logged on every
        // successful response, even one without a record.
        JDListenHotLineVM().userInfo { success, data ->
            if (success) {
                data?.record?.let {
                    JDListenCallResultDelegate.handle(it)
                }
                QSTrackerLog.track("ListenCall") {
                    it.append("IM被踢下线并且请求了listen/user/info接口获取中断信息")
                }
            }
        }
    }
}
