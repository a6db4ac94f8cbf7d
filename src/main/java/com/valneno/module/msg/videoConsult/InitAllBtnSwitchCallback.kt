package com.valneno.module.msg.videoConsult

import com.open.qskit.mvvm.core.UiStateCallback
import com.open.qskit.utils.QSToastUtil

/**
 * Loading state of a user-requested SDK switch: the dialog covers the request, and a failure is
 * shown so the user can pick the line again.
 */
internal class InitAllBtnSwitchCallback(private val activity: JDVideoConsultActivity) :
    UiStateCallback<Boolean> {

    override fun onStart() {
        activity.showLoadingDialog()
    }

    override fun onSuccess(data: Boolean?) {
        activity.hideLoadingDialog()
    }

    override fun onFail(e: Throwable) {
        activity.hideLoadingDialog()
        QSToastUtil.show(e.message)
    }
}
