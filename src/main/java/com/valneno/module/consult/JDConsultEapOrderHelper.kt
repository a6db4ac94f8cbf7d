/*
 * Checks whether an order belongs to the logged-in account and sends the user to log in again when
 * it does not. judgeOrderId fetches /capi/order/belong for the order id and reports the result to
 * onNext. When the order is not owned, it shows a dialog on the top activity whose button logs out
 * and then opens login. showLoginDialog shows a plain login prompt. Callers reach the helper
 * through get(), which creates one shared instance on first use.
 */
package com.valneno.module.consult

import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.common.dialog.center.JDSkinCenterDialog
import com.valneno.smileback.net.ApiX
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.showToast
import com.open.qskit.extension.taskUi
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.data
import com.open.qskit.ui.QSBaseActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class JDConsultEapOrderHelper private constructor() {

    /**
     * belong is nullable, and a null value is handled the same as false.
     */
    private data class ConsultOrderBelong(val belong: Boolean? = null)

    fun judgeOrderId(eapName: String, orderId: String, onNext: ((Boolean) -> Unit)? = null) {
        ApiX.get(
            "/capi/order/belong",
            ConsultOrderBelong::class.java,
            mapOf("orderId" to orderId),
            null,
            null
        ).data().taskUi {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                // onNext runs before any dialog is shown; a null or false belong gives false.
                onNext?.invoke(it.belong == true)
                if (it.belong != true) {
                    // The dialog appears only when the top activity is a QSBaseActivity, since it
                    // needs that class's loading dialog; otherwise only onNext learns the result.
                    ActivityUtils.getTopActivity()?.let { activity ->
                        if (activity is QSBaseActivity) {
                            JDSkinCenterDialog.titleTextBuilder(activity)
                                .setTitle("提示")
                                .setText("当前账号未找到该订单,请使用与${eapName}相同手机号登录查看。")
                                .setRightButton("切换账号") { _, dialog ->
                                    activity.showLoadingDialog("退出中...")
                                    JDUserHelper.get.logout(true, object : Observer<Any> {
                                        override fun onSubscribe(d: Disposable) {}

                                        // When logout succeeds, the loading dialog is hidden, the
                                        // prompt is closed and login starts. On error the prompt
                                        // stays open and the error message is shown as a toast.
                                        override fun onNext(t: Any) {
                                            activity.hideLoadingDialog()
                                            dialog.dismiss()
                                            JDLoginActivity.startLogin(activity)
                                        }

                                        override fun onError(e: Throwable) {
                                            activity.hideLoadingDialog()
                                            activity.showToast(e.message)
                                        }

                                        override fun onComplete() {}
                                    })
                                }.setCloseShow(true)
                                .show()
                        }
                    }
                }
            }
        }
    }


    /**
     * Unlike the ownership dialog, this prompt is shown on any top activity and sets no close
     * button.
     */
    fun showLoginDialog() {
        ActivityUtils.getTopActivity()?.let { activity ->
            JDSkinCenterDialog.titleTextBuilder(activity)
                .setTitle("立即登录")
                .setText("注意使用示例企业相同的手机号登录")
                .setRightButton("登录") { _, dialog ->
                    dialog.dismiss()
                    JDLoginActivity.startLogin(activity)
                }
                .show()
        }
    }


    companion object {

        var instance: JDConsultEapOrderHelper? = null

        /**
         * Creates the instance on the first call and returns that same instance afterwards; until
         * then instance stays null.
         */
        fun get(): JDConsultEapOrderHelper {
            if (instance == null) {
                instance = JDConsultEapOrderHelper()
            }
            return instance!!
        }
    }
}
