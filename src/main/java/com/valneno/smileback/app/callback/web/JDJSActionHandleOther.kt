/*
 * Routes a web page's JS action calls for sharing, calendar entries, listener exam calls,
 * classroom events and the audio download screen to the matching app feature. handle() switches on
 * the action's method name and dispatches to one private method per case. Most of those methods
 * parse the action's JSON data with GsonUtils into a model and stop silently when parsing yields
 * null. Where the page expects an answer, the result is sent back as a map through callbackJS,
 * either directly or from a share or refresh callback.
 */
package com.valneno.smileback.app.callback.web

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.share.JDShareUtils
import com.valneno.module.common.web.model.JDJSAction
import com.valneno.module.common.web.model.JDJSActionHandle
import com.valneno.module.common.web.web.JDWebView
import com.valneno.module.course.room.model.JDCourseClassRoomRefreshEvent
import com.valneno.module.course.room.model.JDCourseClassRoomUseFeedBackEvent
import com.valneno.module.course.timetable.JDCourseTimeTableHelper
import com.valneno.module.course.timetable.model.JDJSCourseTimeTableData
import com.valneno.module.listen.bytedance.utils.JDListenCallUtils
import com.valneno.module.listen.listener.utils.JDListenCalendarHelper
import com.valneno.qskit_umeng.JDCrashUtil
import com.valneno.qskit_umeng.PlatformUtil
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.main.media.JDMediaDownloadActivity
import com.valneno.smileback.main.share.JDShareComment
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.main.share.image.ImageSaveActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.share.QSShareCallback
import com.open.qskit.share.QSSharePlatform
import com.open.qskit.share.direct_share.DirectShareInfo
import com.open.qskit.share.direct_share.DirectShareUtil
import com.open.qskit.share.posterShare.PosterShareInfo
import com.open.qskit.utils.JDLogUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDJSActionHandleOther(webView: JDWebView, action: JDJSAction) : JDJSActionHandle(webView, action) {

    /**
     * Gson target for the saveToCalendar payload; a missing time field leaves 0, which makes
     * addCalendar skip the entry.
     */
    data class JDJSCalendar(val title: String?, val startTime: Long, val endTime: Long)

    /**
     * Every parameter has a default, so Kotlin gives this class a no-arg constructor and a payload
     * without use yields true.
     */
    data class JDJSClassRoomFeedback(val use: Boolean = true)

    data class JDJSListenCall(val listenerId: String?, val recordId: String?)

    /**
     * Returns true for each listed method name, even when the payload later fails to parse, and
     * false for any other name, so an unknown action is left unconsumed.
     */
    override fun handle(): Boolean {
        when (this.method) {
            "share" -> { //老的分享
                share(context)
                return true
            }
            "newShare" -> { //新的分享
                newShare(context)
                return true
            }
            "directShare" -> {
                directShare()
                return true
            }
            "wechatInstall" -> {
                // Answers at once with a boolean result instead of through a later callback.
                callbackJS(mapOf("result" to PlatformUtil.isInstallWeChat()))
                return true
            }
            "lifeLineShare" -> {
                lifeLineShare(context)
                return true
            }
            "qiyu.open" -> {
                JDRouterHelper.startCustomer(context)
                return true
            }
            "saveToCalendar" -> {//添加日历
                addCalendar(context)
                return true
            }
            "updateCalendar" -> {// 更新日历
                updateCalendar(context)
                return true
            }
            "listen.exam" -> {
                examinerCall(context)
                return true
            }
            "listen.recall" -> {
                examinerReCall(context)
                return true
            }
            "classRoom.refreshBadges" -> { //课堂红点
                refreshClassRoomBadges()
                return true
            }
            "classRoom.useFeedbackAction" -> { //反馈点击
                classRoomUseFeedbackAction()
                return true
            }
            "download.audio" -> {
                context.show(JDMediaDownloadActivity::class.java)
                return true
            }
        }
        return false
    }

    private fun refreshClassRoomBadges() {
        QSRxBus.post(JDCourseClassRoomRefreshEvent())
    }

    private fun classRoomUseFeedbackAction() {
        // A payload that parses to null ends here without posting any event.
        val fb = GsonUtils.fromJson(data, JDJSClassRoomFeedback::class.java) ?: return
        QSRxBus.post(JDCourseClassRoomUseFeedBackEvent(use = fb.use))
    }

    private fun addCalendar(context: Context) {
        val calendarInfo = GsonUtils.fromJson(data, JDJSCalendar::class.java) ?: return
        // Needs a non-empty title and both times non-zero, e.g. startTime 1700000000000 with
        // endTime 0 adds nothing and sends no reply.
        if (calendarInfo.title.isNullOrEmpty() || calendarInfo.startTime == 0L || calendarInfo.endTime == 0L) {
            return
        }
        JDListenCalendarHelper.addCalendarInfo(context, calendarInfo)
    }

    private fun examinerReCall(context: Context) {
        // Requires the hosting context to be a JDBaseActivity; the cast throws otherwise.
        val activity = context as JDBaseActivity
        val call = GsonUtils.fromJson(data, JDJSListenCall::class.java) ?: return
        if (!call.recordId.isNullOrEmpty()) {
            JDListenCallUtils.checkExamReCallPermission(activity, call.recordId)
        } else {
            // A missing or empty recordId only shows a toast; the page gets no callback.
            activity.showToast("recordId不存在")
        }
    }

    private fun examinerCall(context: Context) {
        // Same rule as examinerReCall, keyed on listenerId instead of recordId.
        val activity = context as JDBaseActivity
        val call = GsonUtils.fromJson(data, JDJSListenCall::class.java) ?: return
        if (!call.listenerId.isNullOrEmpty()) {
            JDListenCallUtils.checkExamPermission(activity, call.listenerId)
        } else {
            activity.showToast("listenerId不存在")
        }
    }

    private fun updateCalendar(context: Context) {
        val info = GsonUtils.fromJson(data, JDJSCourseTimeTableData::class.java) ?: return
        // Only the teacher branch replies to the page, and only from the refresh completion
        // lambda; the class branch needs a non-empty classId and className and never calls back.
        if (info.isTeacher) {
            JDCourseTimeTableHelper.refreshTeacher(context, "课表：") {
                callbackJS(mapOf("result" to true))
            }
        } else {
            val classId = info.classId
            if (classId.isNullOrEmpty()) return
            val className = info.className
            if (className.isNullOrEmpty()) return
            // A null stage becomes an empty string and the name gets a dash prefix, e.g. className
            // "A1" is passed as "-A1".
            JDCourseTimeTableHelper.refresh(context, classId, info.classStage ?: "", "-" + info.className)
        }
    }


    //分享
    private fun share(context: Context) {
        val share = GsonUtils.fromJson(data, ShareData::class.java) ?: return
        // Only type "image" opens ImageSaveActivity, with the image field rewritten through
        // JDNetwork.getImageURL before it is put in the intent; any other or missing type opens
        // the share dialog.
        if (!TextUtils.isEmpty(share.type) && share.type.equals("image")) {
            share.image = JDNetwork.getImageURL(share.image)
            val intent = Intent(context, ImageSaveActivity::class.java)
            intent.putExtra("share", share)
            context.show(intent)
        } else {
            JDShareDialog.showDialog(context, share)
        }
    }

    private fun newShare(context: Context) {
        try {
            val shareInfo = GsonUtils.fromJson(data, PosterShareInfo::class.java) ?: return
            // The as? cast yields null when the hosting context does not implement
            // ScreenAutoTracker.
            JDShareUtils.showShareBoard(context, shareInfo, context as? ScreenAutoTracker, null, object : QSShareCallback {
                override fun onResult(platform: QSSharePlatform) {
                    // Success is reported to the page first; the share comment prompt follows 1000
                    // ms later on the UI thread.
                    callbackJS(mapOf("result" to "success"))
                    ThreadUtils.runOnUiThreadDelayed({
                        JDShareComment.showShareComment(context, shareInfo.title)
                    }, 1000)
                }

                override fun onCancel(platform: QSSharePlatform) {
                    callbackJS(mapOf("result" to "cancel"))
                }

                override fun onError(platform: QSSharePlatform, throwable: Throwable) {
                    callbackJS(mapOf("result" to "fail"))
                }
            })
        } catch (e: Exception) {
            JDCrashUtil.generateCrash(e)
        }
    }

    private fun lifeLineShare(context: Context) {
        val shareInfo = GsonUtils.fromJson(data, PosterShareInfo::class.java) ?: return
        // Forces shareType to "2" whatever the payload sent.
        shareInfo.shareType = "2"
        // Only onResult is overridden, so this share never answers the page, whether it succeeds,
        // is cancelled or fails.
        JDShareUtils.showShareBoard(context, shareInfo, context as? ScreenAutoTracker, null, object : QSShareCallback {
            override fun onResult(platform: QSSharePlatform) {
                ThreadUtils.runOnUiThreadDelayed({
                    JDShareComment.showShareComment(context, shareInfo.title)
                }, 1000)
            }
        })
    }

    private fun directShare() {
        try {
            val shareInfo = GsonUtils.fromJson(data, DirectShareInfo::class.java) ?: return
            // The callback maps each outcome to the strings success, cancel and fail; sharing
            // starts only when share() is called below.
            val share = DirectShareUtil(context, shareInfo, object : QSShareCallback {
                override fun onResult(platform: QSSharePlatform) {
                    callbackJS(mapOf("result" to "success"))
                }

                override fun onCancel(platform: QSSharePlatform) {
                    callbackJS(mapOf("result" to "cancel"))
                }

                override fun onError(platform: QSSharePlatform, throwable: Throwable) {
                    callbackJS(mapOf("result" to "fail"))
                }

            })
            share.share()
        } catch (e: Exception) {
            // Exceptions are logged and also handed to JDCrashUtil, and the page gets no result.
            JDLogUtils.logEx(e)
            JDCrashUtil.generateCrash(e)
        }
    }


}
