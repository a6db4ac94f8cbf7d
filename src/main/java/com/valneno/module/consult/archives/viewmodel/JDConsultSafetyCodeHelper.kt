/*
 * Gates an action behind the safety code. call asks the server for the code's status, then either
 * runs onSafe at once or shows a set or verify sheet whose completion callback runs onSafe.
 * callByFreud first checks the Freud message switch, and setFreudMsgStatus sends the switch change
 * only after call lets it through. Request failures show the error message as a toast on the top
 * activity.
 */
package com.valneno.module.consult.archives.viewmodel

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.consult.archives.bean.ConsultFreudSafetyStatus
import com.valneno.module.consult.archives.dialog.JDConsultArchivesSafetyCodeSetSheetDialog
import com.valneno.module.consult.archives.dialog.JDConsultArchivesSafetyCodeVerifySheetDialog
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.UiStateCallbackFun

/**
 * 1）优先校验是否设置了安全码，没设置弹出安全码设置弹窗；
 * 2）设置了但当前未通过校验，弹出安全码输入弹窗进行校验；
 * 3）已通过校验，直接回调 onSafe；
 */
class JDConsultSafetyCodeHelper {
    fun call(context: Context, onSafe: () -> Unit) {
        // The sheets need an Activity, so a context that is not an Activity falls back to the top
        // activity. If there is none, nothing is requested and onSafe never runs.
        val activity = when (context) {
            is Activity -> context
            else -> ActivityUtils.getTopActivity()
        }
        activity ?: return
        val vm = JDConsultSafeCodeVM()
        vm.judgeSafetyCodeStatus {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                if (it.easySafePassword) {
                    if (! it.safe)
                        JDConsultArchivesSafetyCodeVerifySheetDialog(activity, vm) {
                            onSafe()
                        }.show()
                    else
                        onSafe()
                } else
                    JDConsultArchivesSafetyCodeSetSheetDialog(activity, vm) {
                        onSafe()
                    }.show()
            }
            onFail {
                ActivityUtils.getTopActivity().showToast(it.message)
            }
        }
    }

    /**
     * Freud letters ask for the safety code only while their switch is on; with it off, onSafe runs
     * straight away.
     */
    fun callByFreud(context: Context, onSafe: () -> Unit) {
        getFreudMsgStatus {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                // open is compared with true, so a null switch value counts as off and onSafe runs
                // directly.
                if (it.open == true) call(context, onSafe) else onSafe()
            }
            onFail {
                ActivityUtils.getTopActivity().showToast(it.message)
            }
        }
    }

    fun getFreudMsgStatus(callback: UiStateCallbackFun<ConsultFreudSafetyStatus>.() -> Unit) {
        JDConsultSafeCodeVM().getFreudMsgStatus(callback)
    }

    /**
     * Turning the switch on or off first passes the safety code check.
     */
    fun setFreudMsgStatus(context: Context, open: Boolean, callback: UiStateCallbackFun<ConsultFreudSafetyStatus>.() -> Unit) {
        // The caller's callback block is wrapped so that a loading state callback is attached
        // before the caller's own settings are applied.
        call(context) {
            JDConsultSafeCodeVM().setFreudMsgStatus(open) {
                addCallback(UiLoadingStateCallback())
                callback()
            }
        }
    }
}
