/*
 * Shows a confirmation dialog before connecting to a listener, with the listener's avatar and
 * name, a hint text, and a checkbox that must be ticked to enable the start button. Confirming
 * dismisses the dialog and asks the repository whether a form should pop up. The form selection
 * dialog opens only when that switch is on and the passed form is unsubmitted with a non-empty
 * option list. Every other case, including a failed check, goes straight to
 * JDListenCallUtils.reLoginIMAndCall.
 */
package com.valneno.module.listen.bytedance.dialog

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import com.valneno.module.listen.bytedance.model.JDListenFormBean
import com.valneno.module.listen.bytedance.utils.JDListenCallUtils
import com.valneno.module.listen.bytedance.vm.JDListenByteDanceRepository
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.JdListenConnectWarnDialogBinding
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineTabBean
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity
import com.open.qskit.extension.loadImage
import com.open.qskit.mvvm.core.execute
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import kotlinx.coroutines.GlobalScope

/**
 * 倾听相关弹窗
 *
 */
class JDListenConnectWarnDialog(
    private val activity: JDBaseActivity,
    private val mTab: JDListenHotLineTabBean,
    private val mListener: JDListenListenerEntity,
    private val formSelectBean: JDListenFormBean? = null,
) : QMUIBaseDialog(activity, R.style.CommonDialog) {

    private val binding =
        JdListenConnectWarnDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // 居中显示
        window?.attributes?.gravity = Gravity.CENTER

        // 宽度为屏幕宽度减去 80dp
        val params = binding.container.layoutParams
        // For example, a 1080 px wide screen at density 3 gives 1080 - 240 = 840 px.
        params.width = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 80)

        binding.listenListWarnCheck.setButtonDrawable(R.drawable.jd_listen_check_box_light)
        // A null avatar URL is passed as an empty string, with the default avatar as placeholder.
        binding.imgWarnAvatar.loadImage(mListener.avatar ?: "", placeholder = R.drawable.default_avatar)

        binding.textWarnName.text = mListener.nickname ?: ""

        binding.btWarnSure.text = "开始连接"
        // Only this listener changes the button, so until the checkbox is first toggled the button
        // keeps the enabled state and colours set in the layout.
        binding.listenListWarnCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.btWarnSure.isEnabled = isChecked
            if (isChecked) {
                // A ticked box gives an opaque background with white text, and an unticked box the
                // same colours at reduced alpha, so the button looks disabled.
                binding.btWarnSure.setBackgroundColor(0xFF171D33)
                binding.btWarnSure.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.btWarnSure.setBackgroundColor(0x66171D33)
                binding.btWarnSure.setTextColor(Color.parseColor("#CCFFFFFF"))
            }
        }
        binding.btWarnCancel.onClick {
            dismiss()
        }
        binding.btWarnSure.onClick {
            dismiss()
            // 是否展示问卷
            checkShowFormDialog()
        }

        // 提示文案，优先使用接口返回的内容
        if (!TextUtils.isEmpty(mTab.alertDes)) {
            // The same link colour is used for both the server text and the fallback string.
            HtmlUtil.setHtmlText(binding.textWarnContent, mTab.alertDes, Color.parseColor("#5EA4D4"))
        } else { // 默认文案
            HtmlUtil.setHtmlText(binding.textWarnContent, R.string.listen_list_warn_b_content, Color.parseColor("#5EA4D4"))
        }
    }

    private fun checkShowFormDialog() {
        // This runs after dismiss(), so the handlers below use only the activity and the beans
        // passed to the constructor, not this dialog's views.
        GlobalScope.execute {
            JDListenByteDanceRepository().checkPop()
        }.observeForever {
            onSuccess {
                // 是否展示问卷 开关
                if (it.needPopUp == true) {
                    // 有问卷的情况下 并且 用户未提交过问卷的情况下
                    if (formSelectBean != null && formSelectBean.submitStatus == false) {
                        // 展示问卷
                        if (!formSelectBean.optionItemList.isNullOrEmpty()) {
                            JDListenFormSelectDialog(
                                activity,
                                formSelectBean.optionItemList,
                                mListener.listenerId,
                                mTab.value
                            ).show()
                            // Returning here skips the direct call below, and the form dialog
                            // takes over with the option list, the listener id and the tab value.
                            return@onSuccess
                        }
                    }
                }
                // 直接打开登录
                JDListenCallUtils.reLoginIMAndCall(activity, mListener, mTab)
            }
            onFail {
                //拿不到开关，直接打开登录
                JDListenCallUtils.reLoginIMAndCall(activity, mListener, mTab)
            }
        }
    }
}
