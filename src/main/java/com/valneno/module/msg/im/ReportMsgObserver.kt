package com.valneno.module.msg.im

import com.valneno.smileback.net.JDObserver
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil

/**
 * Ends the loading dialog that JDIMListener.reportMsg opened and tells the user how the report
 * went.
 */
internal class ReportMsgObserver(private val activity: QSBaseActivity?) : JDObserver<Any>() {

    override fun onSuccess(data: Any?) {
        activity?.hideLoadingDialog()
        QSToastUtil.show("举报成功")
    }

    override fun onFail(error: Throwable) {
        activity?.hideLoadingDialog()
        QSToastUtil.show(error.message)
    }
}
