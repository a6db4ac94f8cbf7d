/*
 * Completion callback for the finish action that always hides the loading dialog first, then
 * either dismisses the activity or shows a toast.
 */
package com.valneno.module.msg.videoConsult

import com.open.qskit.extension.dismiss
import com.open.qskit.utils.QSToastUtil

internal class OnClickFinishCallback(private val activity: JDVideoConsultActivity) :
    (Boolean, Throwable?) -> Unit {
    override fun invoke(isSuccess: Boolean, e: Throwable?) {
        activity.hideLoadingDialog()
        if (isSuccess) {
            activity.dismiss()
        } else {
            // Uses a fixed retry message when there is no throwable or it has no message.
            val message = e?.message ?: "操作失败，请重试"
            QSToastUtil.show(message)
        }
    }
}
