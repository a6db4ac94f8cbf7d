/*
 * Handles the user agreement at app launch and later checks whether it has changed. The first-run
 * dialog depends on a stored flag. The later check fetches the agreement version from the server
 * and compares it with the stored one. A mismatch queues an update dialog on the caller's task
 * helper. Accepting stores the new version and calls next(); declining finishes all activities.
 */
package com.valneno.module.common.launch

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.launch.dialog.JDCommonAgreementDialog
import com.valneno.smileback.net.ApiS
import com.open.qskit.QSApp
import com.open.qskit.extension.dismiss
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.mvvm.core.execute
import com.open.qskit.ui.QSBaseActivity
import kotlinx.coroutines.GlobalScope

object JDCommonLaunchHelper {

    /**
     * 启动时需要做的相关，这里仅仅做协议弹窗
     * @return 如果需要弹窗则返回true，且callback的参数标示协议弹窗是否通过，false表示未点击任何协议
     */
    fun launch(context: Context, callback: (Boolean) -> Unit): Boolean {
        return if (QSApp.showAgreement) {
            // Declining only dismisses the given context. The flag is cleared and the callback
            // fired only on agree, so declining leaves the flag set.
            JDCommonAgreementDialog(context, disagreeListener = { context.dismiss() }, agreeListener = {
                QSApp.showAgreement = false
                callback.invoke(true)
            }).show()
            true
        } else {
            // The callback is posted to the UI thread even with a zero delay, so it runs after
            // launch has already returned false.
            ThreadUtils.runOnUiThreadDelayed({ callback.invoke(false) }, 0)
            false
        }
    }

    fun checkPrivacyUpdate(activity: QSBaseActivity, taskHelper: QSTaskHelper) {
        // 检测这一步游离在主流程之外，仅仅做检测和更新
        ThreadUtils.runOnUiThreadDelayed({ requestPrivacyUpdate(activity, taskHelper) }, 0)
    }

    private fun requestPrivacyUpdate(activity: QSBaseActivity, taskHelper: QSTaskHelper) {
        // The fetch runs in GlobalScope and its result is observed against the activity. Only
        // success is handled, so a failed fetch leaves the stored version unchanged.
        GlobalScope.execute { fetchPrivacyUpdate() }.observe(activity) {
            onSuccess { onlineVersion ->
                val localVersion = QSApp.agreementVersion
                // When no version is stored, the online value is saved straight away and no dialog
                // is shown.
                if (localVersion.isNullOrBlank()) {
                    // 本地版本为空，版本更新
                    QSApp.agreementVersion = onlineVersion
                } else if (localVersion != onlineVersion) {
                    // 本地的版本和线上的版本不一致，需要更新页面，做协议弹窗，协议更新需要在完成更新弹窗后做版本更新
                    showAgreementUpdateDialog(activity, taskHelper, onlineVersion)
                }
            }
        }
    }

    /**
     * The version of the agreement now online.
     */
    private suspend fun fetchPrivacyUpdate(): String = ApiS.get<String>("/jops/operation/v1/agreement/version").data()

    private fun showAgreementUpdateDialog(activity: QSBaseActivity, taskHelper: QSTaskHelper, onlineVersion: String) {
        // If the activity is already finishing, the dialog is not queued.
        if (activity.isFinishing) return
        // The stored version changes only when the user agrees, and next() is called at the same
        // point. Declining finishes every activity instead.
        taskHelper.push(activity) {
            JDCommonAgreementDialog(activity, update = true, disagreeListener = ActivityUtils::finishAllActivities, agreeListener = {
                QSApp.agreementVersion = onlineVersion
                next()
            }).show()
        }
    }

}
