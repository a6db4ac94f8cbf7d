/*
 * Shows reward dialogs after homework submission, course evaluation or a homework result. The
 * public entry points ask the activity's JDIntegralCommonViewModel whether a reward can be claimed
 * and then set up a JDIntegralCommonReceiveDialog.Builder to match. Claims go through the shared
 * private receive, which shows a loading state and toasts the outcome. The nextListener passed in
 * lets callers resume their flow: it runs after the dialog is closed or a claim succeeds, or
 * straight away when the query fails.
 */
package com.valneno.module.integral.common

import androidx.activity.viewModels
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.utils.QSToastUtil
import kotlin.random.Random

object JDIntegralCommonReceiveDialogHelper {

    /**
     * Sends the single task id as a one-item list. success runs only when the claim succeeds; on
     * failure the error message is toasted and success is not called, so dialogs that dismiss
     * themselves inside success stay open.
     */
    private fun receive(activity: JDBaseActivity, integralTaskId: String?, success: () -> Unit) {
        // viewModels returns a view model scoped to the activity, so every call from the same
        // activity shares one instance.
        val viewModel by activity.viewModels<JDIntegralCommonViewModel>()
        viewModel.receive(listOf(integralTaskId)).observe(activity) {
            addCallback(UiLoadingStateCallback("领取中"))
            onSuccess {
                QSToastUtil.show("领取成功")
                success()
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    /**
     * Builds the dialog but does not show it; the caller decides when to show it. For example,
     * with integral 0 the close button is hidden, no reward amount is set, and the button only
     * dismisses the dialog.
     */
    fun createHomeworkResult(
        activity: JDBaseActivity,
        title: String?,
        text: String?,
        image: String?,
        integral: Int,
        integralTaskId: String?,
        buttonText: String?,
    ): JDCenterBaseDialog {
        val builder = JDIntegralCommonReceiveDialog.Builder(activity)
        val hasIntegral = integral > 0
        builder.setCancelAble(false)
        if (!hasIntegral) {
            builder.hideClose()
        }
        builder.setTitle(title)
        builder.setText(text)
        builder.setImage(image)
        if (hasIntegral) {
            builder.setIntegral(integral)
        }
        // With a reward, the dialog is dismissed only after receive succeeds; without one, it is
        // dismissed right away.
        builder.setReceiveBtn(buttonText, false) {
            if (hasIntegral) {
                receive(activity, integralTaskId) {
                    it.dismiss()
                }
            } else {
                it.dismiss()
            }
        }
        return builder.build()
    }

    /**
     * When the query fails, no dialog appears and nextListener runs at once.
     */
    fun showHomeworkCommit(activity: JDBaseActivity, chapterId: String?, nextListener: (() -> Unit)) {
        val viewModel by activity.viewModels<JDIntegralCommonViewModel>()
        viewModel.queryIntegral("2", chapterId).observe(activity) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                showHomeworkCommitDialog(activity, it.canConfirm, it.amount, it.taskUserId, nextListener)
            }
            onFail {
                nextListener()
            }
        }
    }

    private fun showHomeworkCommitDialog(
        activity: JDBaseActivity,
        hasIntegral: Boolean,
        integral: Int,
        taskUserId: String?,
        nextListener: (() -> Unit)
    ) {
        val builder = JDIntegralCommonReceiveDialog.Builder(activity)
        builder.setCancelAble(false)
        if (hasIntegral) {
            // The close button appears only when a reward can be claimed. Closing skips the claim
            // but still continues the flow.
            builder.setCloseListener { dialog, _ ->
                dialog.dismiss()
                nextListener()
            }
        } else {
            builder.hideClose()
        }
        builder.setTitle("提交作业成功")
        // Random.nextInt(10) returns 0 to 9, which matches the ten phrases. If the array size
        // changes, this bound must change too.
        builder.setText(arrayOf(
            "不积跬步，无以至千里", "精诚所加，金石为开", "晓月闲移三尺剑，孤灯苦读五更书",
            "玉不啄，不成器；人不学，不知道", "积土而为山，积水而为海", "绳锯木断，水滴石穿",
            "日日行，不怕千万里", "一分耕耘，一分收获", "求知无坦途，学问无捷径",
            "学习的路上，慢慢走，才会更快"
        )[Random.nextInt(10)])
        builder.setImageRes(
            if (hasIntegral) R.drawable.jd_integral_common_popup_coin
            else R.drawable.jd_integral_common_popup_homework
        )
        if (hasIntegral) {
            builder.setIntegral(integral)
            builder.setReceiveBtn("立即领取", false) { dialog ->
                receive(activity, taskUserId) {
                    dialog.dismiss()
                    nextListener()
                }
            }
        } else {
            // This handler only calls nextListener. It uses the builder's default for the second
            // argument.
            builder.setReceiveBtn("我知道了") {
                nextListener()
            }
        }
        builder.show()
    }

    fun showEvaluateCommit(activity: JDBaseActivity, courseId: String?, nextListener: (() -> Unit)) {
        val viewModel by activity.viewModels<JDIntegralCommonViewModel>()
        viewModel.queryIntegral("7", courseId).observe(activity) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                // When no reward can be claimed, a toast replaces the dialog and the flow
                // continues.
                if (it.canConfirm) {
                    showEvaluateCommitDialog(activity, it.amount, it.taskUserId, nextListener)
                } else {
                    QSToastUtil.show("评价发布成功，感谢你的反馈！")
                    nextListener()
                }
            }
            onFail {
                nextListener()
            }
        }
    }

    private fun showEvaluateCommitDialog(
        activity: JDBaseActivity,
        integral: Int,
        taskUserId: String?,
        nextListener: (() -> Unit)
    ) {
        val builder = JDIntegralCommonReceiveDialog.Builder(activity)
        builder.setCancelAble(false)
        // Unlike the homework dialog, the close button is always set here because this dialog is
        // shown only when a reward is claimable.
        builder.setCloseListener { dialog, _ ->
            dialog.dismiss()
            nextListener()
        }
        builder.setTitle("提交成功")
        builder.setDes("感谢你的评价，可以帮课程变得更好")
        builder.setImageRes(R.drawable.jd_integral_common_popup_coin)
        builder.setIntegral(integral)
        builder.setReceiveBtn("立即领取", false) { dialog ->
            receive(activity, taskUserId) {
                dialog.dismiss()
                nextListener()
            }
        }
        builder.show()
    }
}
