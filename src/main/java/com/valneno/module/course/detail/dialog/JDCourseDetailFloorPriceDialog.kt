/*
 * Shows a coupon's price, name and expiry date in a dialog whose backdrop is dimmed to 0.8.
 * Pressing the use button fades the dim from its current value to zero over 400 ms, and calls
 * animationClick with the root view as the fade begins. This path does not dismiss the dialog.
 * Pressing the close button, or cancelling by touching outside, dismisses the dialog and then
 * calls closeClick with the root view.
 */
package com.valneno.module.course.detail.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseCouponsData
import com.valneno.smileback.databinding.JdCourseDetailFloorPriceDialogBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDCourseDetailFloorPriceDialog(
    context: JDCourseDetailActivity,
    data: JDCourseCouponsData,
    animationClick: (View) -> Unit,
    closeClick: (View) -> Unit
) : QMUIBaseDialog(context, R.style.CommonDialog) {

    /**
     * Inflated without a parent; the init block installs its root as the dialog's content view.
     */
    internal val binding: JdCourseDetailFloorPriceDialogBinding = JdCourseDetailFloorPriceDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // The window reference is nullable, so the dim is applied only when a window exists.
        window?.let { dialogWindow ->
            val layoutParams = dialogWindow.attributes
            layoutParams.dimAmount = 0.8f // 设定初始背景不透明度
            dialogWindow.attributes = layoutParams
        }

        // 绑定数据
        binding.textPrice.text = FormatUtil.formatPrice(data.denomination ?: 0)
        binding.textTitle.text = data.coupon_name ?: ""
        binding.textTime.text = data.exp_date_str ?: ""

        // 点击“去使用”按钮事件
        binding.btnSure.onClick {
            LogUtils.d("点击去使用按钮")
            // 降低蒙层透明度至0
            window?.let { dialogWindow ->
                val currentAlpha = dialogWindow.attributes.dimAmount
                LogUtils.d("当前蒙层透明度: $currentAlpha")

                // 创建动画，将dimAmount（蒙层透明度）从当前值降至0
                val animator = ValueAnimator.ofFloat(currentAlpha, 0f).apply {
                    duration = 400 // 动画持续时间
                    // Each frame reassigns the attributes after changing dimAmount, because
                    // reassignment is what pushes the new dim to the window.
                    addUpdateListener { animation ->
                        val layoutParams = dialogWindow.attributes
                        layoutParams.dimAmount = animation.animatedValue as Float
                        dialogWindow.attributes = layoutParams
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        // The callback fires as the fade starts, so the caller gets the root view
                        // while it is still shown.
                        override fun onAnimationStart(animation: Animator) {
                            animationClick(binding.root)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }
                    })
                }
                animator.start()
            }
        }

        // 点击关闭按钮
        binding.btnClose.onClick {
            LogUtils.d("点击关闭按钮")
            dismiss()
            closeClick(binding.root)
        }

        // 监听对话框的取消事件，手动调用dismiss并执行closeClick
        setOnCancelListener {
            LogUtils.d("点击外部关闭")
            // Matches the close button's order, so both exits dismiss first and then report
            // through closeClick.
            dismiss()
            closeClick(binding.root)
        }
    }
}
