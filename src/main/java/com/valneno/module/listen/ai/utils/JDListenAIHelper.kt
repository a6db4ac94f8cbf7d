/*
 * Starts an AI call from an activity: it checks permissions, loads init data from the repository,
 * then opens the intro page, the call page or a busy dialog. aIInitCheck is the entry point. If
 * permission is already held, the check returns true and the caller loads data. Otherwise a
 * permission dialog is shown, and its onNext callback loads the data itself. A loading dialog is
 * shown only when the context is a QSBaseActivity.
 */
package com.valneno.module.listen.ai.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.listen.ai.JDListenAICallActivity
import com.valneno.module.listen.ai.JDListenAICallIntroActivity
import com.valneno.module.listen.ai.JDListenAIRepository
import com.valneno.module.listen.ai.model.JDListenAIIntroData
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.user.listen.JDListenPermissionHelper
import com.open.qskit.mvvm.core.execute
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import kotlinx.coroutines.GlobalScope

object JDListenAIHelper {

    /**
     * A single repository instance serves every call because the enclosing object is a singleton.
     */
    private val repository = JDListenAIRepository()

    fun aIInitCheck(
        context: Context
    ) {
        val activity =
            if (context is QSBaseActivity) context else null
        // This is true only when permission was already held; on the dialog path, onNext starts
        // requestData instead.
        val next = requestPermissionAndStartCallPage(context)
        if (next) {
            requestData(activity, context)
        }
    }

    private fun requestData(
        activity: QSBaseActivity?, context: Context
    ) {
        activity?.showLoadingDialog()
        GlobalScope.execute {
            repository.aiInit()
        }.observeForever {
            onSuccess {
                activity?.hideLoadingDialog()
                // Only non-empty agreement text combined with noSign() leads to the intro page;
                // every other case goes to the concurrency check.
                if (!it.aiAgreementMsg?.info.isNullOrEmpty()) {
                    // 有协议内容且未签署时，先进入介绍页
                    if (it.noSign()) {
                        JDListenAICallIntroActivity.start(context, it)
                    } else {
                        signCheckQpsFull(context, it)
                    }
                } else {
                    signCheckQpsFull(context, it)
                }
            }
            onFail {
                activity?.hideLoadingDialog()
                QSToastUtil.show(it.message)
            }
        }
    }

    private fun signCheckQpsFull(
        context: Context, it: JDListenAIIntroData
    ) {
        // 检查并发是否已满
        val qpsFull = it.qpsFull()
        // The call page opens only when qpsFull() is false; otherwise the user sees the busy
        // dialog and no call starts.
        if (!qpsFull) {
            // 并发未满，直接进入通话
            JDListenAICallActivity.start(context, it)
        } else {
            showQpsFullDialog(context)
        }
    }

    fun showQpsFullDialog(
        context: Context
    ) {
        JDCenterDialogBuilder(context).setTitle("哎呀，AI小助手正忙着接电话呢！请稍等片刻，稍后再来找我聊哦~")
            .setText(null)
            .setShowClose(false).setConfirmBtn("确定") {
                it.dismiss()
            }.build().show()
    }

    fun requestPermissionAndStartCallPage(
        context: Context
    ): Boolean {
        var hasPermission = false
        // The context must be a JDBaseActivity, because this cast throws ClassCastException
        // otherwise; aIInitCheck inherits that requirement.
        val feature = context as JDBaseActivity

        if (JDListenPermissionHelper.hasPermission(feature)) {
            hasPermission = true
        } else {
            JDListenPermissionHelper.showRequestPermissionDialog(
                feature as FragmentActivity, false, object :
                    JDListenPermissionHelper.OnNextTask {
                    override fun onNext() {
                        hasPermission = true
                        requestData(
                            feature, context
                        )
                    }

                    override fun onDenied() {
                        QSToastUtil.show("AI倾诉通话需要开启应用的录音、电话及文件读写权限，否则无法正常使用，请开启后再使用")
                        hasPermission = false
                    }

                })
        }
        // On the dialog path this returns the value held when the dialog call returns; a later
        // onNext cannot change what the caller already received.
        return hasPermission
    }
}
