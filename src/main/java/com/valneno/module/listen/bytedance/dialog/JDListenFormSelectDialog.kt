/*
 * Shows a centered dialog that the user cannot cancel, listing form options. Once the user selects
 * one and taps connect, it submits the option's code, logs into IM again and starts a call. The
 * adapter's selection callback updates the selectData and isEnabled fields, and the connect button
 * checks both before doing anything. Control then runs subDepInfo, reLoginIMAndCall and call in
 * that order, and the submit's result does not stop the chain. The call request needs the host
 * activity to be a JDListenForByteDanceActivity so it can read its utmMap.
 */
package com.valneno.module.listen.bytedance.dialog

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.listen.bytedance.JDListenForByteDanceActivity
import com.valneno.module.listen.bytedance.adapter.JDListenFormSelectAdapter
import com.valneno.module.listen.bytedance.model.JDListenFormListBean
import com.valneno.module.listen.bytedance.vm.JDListenByteDanceViewModel
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.net.ResponseError
import com.valneno.smileback.databinding.JdListenFormSelectDialogBinding
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.JDListenConfig
import com.valneno.smileback.user.listen.call.JDListenCallApi
import com.valneno.smileback.user.listen.call.im.JDCallHelper
import com.valneno.smileback.user.listen.call.model.CallInfo
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMUser
import com.open.qskit.net.QSObserver

class JDListenFormSelectDialog(
    private val activity: JDBaseActivity,
    private val optionItemList: List<JDListenFormListBean>? = null,
    private val listenerId: String?,
    private val tab: Int?
) : JDCenterBaseDialog(activity) {

    val binding = JdListenFormSelectDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * The ViewModel is resolved through the host activity's store, so the dialog shares the
     * activity's instance. Because the lazy holder does no locking, first access is assumed to
     * happen on a single thread.
     */
    private val viewModel: JDListenByteDanceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        activity.viewModels<JDListenByteDanceViewModel>().value
    }

    private var isEnabled = false

    private var selectData: JDListenFormListBean? = null

    val adapter = JDListenFormSelectAdapter().apply {
        // Deselecting leaves selectData pointing at the last selected item and only turns
        // isEnabled false, which is why the click handler checks both. The button background
        // switches between the same color at full and at reduced alpha.
        onSelectItem = {
            if (it.select == true) {
                selectData = it
                binding.btDialogConnect.setBackgroundColor(0xFF171D33)
            } else {
                binding.btDialogConnect.setBackgroundColor(0x66171D33)
            }
            isEnabled = it.select ?: false
        }
    }

    init {
        addContentView(binding.root)
        setCancelable(false)
        hideClose()
        setCanceledOnTouchOutside(false)

        // With no options, the dialog dismisses itself during construction and no adapter is
        // attached to the list.
        if (optionItemList.isNullOrEmpty()) {
            dismiss()
        } else {
            binding.rvDialog.adapter = adapter
            adapter.submitList(optionItemList)
        }

        binding.btDialogConnect.onClick {
            if (isEnabled && null != selectData) {
                // The dialog closes before the request starts, so all later feedback appears
                // through the activity.
                dismiss()
                subDepInfo()
            }
        }
    }

    private fun subDepInfo() {
        viewModel.subDepInfo(selectData?.code).observe(activity) {
            // Both outcomes lead to the same IM re-login, so the call is attempted whether or not
            // the submit succeeded.
            onSuccess { reLoginIMAndCall() }
            onFail { reLoginIMAndCall() }
        }
    }

    private fun reLoginIMAndCall() {
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener {
            override fun onSuccess(user: QSIMUser) {
                call()
            }

            override fun onError() {
                showToast("检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。")
            }

        })
    }

    private fun call() {
        // The cast throws ClassCastException if the dialog was built with any other
        // JDBaseActivity.
        JDListenCallApi.call(
            listenerId,
            tab,
            (activity as JDListenForByteDanceActivity).utmMap,
            object : QSObserver<JDResponse<CallInfo>>() {
                override fun onStart() {
                    activity.showLoadingDialog(activity.getString(R.string.common_loading))
                }

                override fun onFail(error: Throwable) {
                    activity.hideLoadingDialog()
                    // Network errors get a fixed message, while other errors show the detail
                    // extracted by ResponseError.errorCloud in a dismissible dialog.
                    val detail = if (ResponseError.isNetworkError(error))
                        "网络出问题了，请检查网络状况后再尝试" else ResponseError.errorCloud(error).detail
                    JDCenterDialogBuilder(activity)
                        .setCancelAble(true)
                        .setShowClose(false)
                        .setTitle(detail)
                        .setConfirmBtn("我知道了") {
                            it.dismiss()
                        }
                        .build().show()
                }

                override fun onResponse(response: JDResponse<CallInfo>) {
                    activity.hideLoadingDialog()
                    // A response without data only hides the loader. With data, the call is handed
                    // to JDCallHelper and then callOnceCount runs on the listen config.
                    response.data?.let {
                        JDCallHelper.getInstance().call(activity, it)
                        JDListenConfig.instance.callOnceCount()
                    }
                }
            })
    }
}
