/*
 * Gates a next step on the user having a nation code. A locally stored code continues at once;
 * otherwise user info is refreshed through authVm, and either onNext runs or a dialog opens that
 * calls onNext when done.
 */
package com.valneno.module.consult.intake.appointment.area_code

import android.content.Context
import android.view.View
import com.valneno.module.user.login.model.JDUserInfo
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.login.JDAuthVM
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil

/**
 * •填写区号
 * */
class JDIntakeCompeteAreaCodeHelper(val context: Context, val onNext: () -> Unit) {

    /**
     * This same instance is handed to the dialog in showAreaCodeDialog.
     */
    private val authVm = JDAuthVM()

    fun checkAreaCode() {
        if (JDUserHelper.get.nationCode().isEmpty()) {
            authVm.refreshUserInfo(object : JDObserver<JDUserInfo>() {
                override fun onStart() {
                    (context as? QSBaseActivity)?.showLoadingDialog()
                }

                override fun onSuccess(data: JDUserInfo?) {
                    (context as? QSBaseActivity)?.hideLoadingDialog()
                    // Because isNullOrEmpty also covers a null data, a successful response with no
                    // user info still opens the dialog.
                    if (data?.nation_code.isNullOrEmpty()) {
                        showAreaCodeDialog()
                    } else {
                        onNext()
                    }
                }

                // On failure, neither onNext nor the dialog runs, so the flow stops after the
                // toast.
                override fun onFail(error: Throwable) {
                    (context as? QSBaseActivity)?.hideLoadingDialog()
                    QSToastUtil.show(error.message)
                }
            })
        } else {
            onNext()
        }
    }

    private fun showAreaCodeDialog() {
        // Both callback arguments are ignored, so any call from the dialog continues the flow.
        JDIntakeCompleteAreaCodeDialog(context, JDUserHelper.get.phone(), onNext = { _: View, _: Boolean ->
            onNext()
        }, authVm).show()
    }
}
