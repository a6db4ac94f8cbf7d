/*
 * A floating reward card that starts hidden and appears only after a points query finds something
 * to claim. courseBuy and intake query the ViewModel shared through the hosting activity, and on
 * success pass a title, description, points and task ids to show. show reveals the view, fills the
 * texts and wires the receive button. Tapping it submits those task ids, and success disables the
 * button.
 */
package com.valneno.module.integral.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.valneno.module.integral.common.model.JDIntegralCourseData
import com.valneno.module.integral.common.model.JDIntegralQueryData
import com.valneno.smileback.databinding.JdIntegralCommonViewReceiveBigBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import kotlin.LazyThreadSafetyMode

class JDIntegralCommonReceiveBigView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    // The view must be hosted by a QSBaseActivity
    private fun activity(): QSBaseActivity {
        return context as QSBaseActivity
    }

    /**
     * Resolved lazily from the activity's ViewModel store, so every view in the same activity
     * shares one instance. It is created on first use rather than during construction.
     */
    private val viewModel: JDIntegralCommonViewModel by lazy(LazyThreadSafetyMode.NONE) {
        activity().viewModels<JDIntegralCommonViewModel>().value
    }
    internal val binding = inflateBinding<JdIntegralCommonViewReceiveBigBinding>(this)

    init {
        // Edit mode keeps the view visible so the layout preview renders.
        if (!isInEditMode) {
            visibility = View.GONE
        }
    }

    internal fun show(text: String, des: String, integral: Int, taskIds: List<String?>?) {
        // A null or empty id list leaves the view hidden, since there is nothing to claim.
        if (taskIds.isNullOrEmpty()) return
        visibility = View.VISIBLE

        binding.textView.text = text
        binding.desView.text = des
        binding.integralView.text = integral.toString()

        binding.receiveView.onClick {
            viewModel.receive(taskIds).observe(activity()) {
                addCallback(UiLoadingStateCallback("领取中"))
                onSuccess {
                    QSToastUtil.show("领取成功")
                    // Disabling the button stops a second claim for the same task ids.
                    binding.receiveView.text = "已领取"
                    binding.receiveView.isEnabled = false
                }
                onFail {
                    QSToastUtil.show(it.message)
                }
            }
        }
    }

    fun courseBuy(courseId: String) {
        courseBuy(listOf(courseId))
    }

    fun courseBuy(courseIds: List<String>?) {
        if (courseIds.isNullOrEmpty()) return
        viewModel.getCourseIntegral("course_buy", courseIds).observe(activity()) {
            onSuccess {
                // A zero or negative score leaves the view hidden.
                if (it.receivable_score <= 0) return@onSuccess
                // If task_scores is null the list is null, and show then returns without
                // displaying.
                val list = it.task_scores?.map {
                    it.task_user_id
                }
                show(
                    "购课获得积分",
                    "积分可兑换优惠券等好礼",
                    it.receivable_score,
                    list
                )
            }
        }
    }

    fun intake(id: String?) {
        viewModel.queryIntegral("13", id).observe(activity()) {
            onSuccess {
                // When canConfirm is false nothing is shown.
                if (!it.canConfirm) return@onSuccess
                show(
                    "预约咨询获得积分",
                    "积分可兑换优惠券等好礼",
                    it.amount,
                    listOf(it.taskUserId)
                )
            }
        }
    }
}
