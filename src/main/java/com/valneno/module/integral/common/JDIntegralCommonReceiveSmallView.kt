/*
 * A points bubble with receive and close buttons that stays hidden until show gets a non-empty
 * task list. Each entry method (timed browse report, emotion test, course, mood, counseling) asks
 * the activity-scoped view model for a result and calls show only when that result allows it.
 * Receive submits the task ids and hides the bubble on success. Close either hides at once or
 * first asks the server to close the window. clickCallBack tells the host about show, receive and
 * close events.
 */
package com.valneno.module.integral.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.valneno.smileback.databinding.JdIntegralCommonViewReceiveSmallBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.extension.task
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.ui.QSBaseActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * 积分领取气泡视图
 */
class JDIntegralCommonReceiveSmallView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = inflateBinding<JdIntegralCommonViewReceiveSmallBinding>(this, true)

    /**
     * Shares the hosting activity's view model; the lazy mode has no locking, so access it from
     * the main thread only, and activity() throws if the context is not a QSBaseActivity.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { activity().viewModels<JDIntegralCommonViewModel>().value }

    /**
     * Receives the clicked view, an action of "show", "receive" or "close", and the task id.
     */
    var clickCallBack: ((View, String, String?) -> Unit)? = null

    init {
        // Stays visible in the layout preview but hidden at runtime.
        if (!isInEditMode) {
            visibility = GONE
        }
    }

    private fun activity() = context as QSBaseActivity

    private var browseDisposable: Disposable? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending 15-second report after the view leaves the window; the field keeps the
        // disposed value, so a later startBrowse on this instance returns early.
        browseDisposable?.dispose()
    }

    internal fun show(
        text: String?,
        integral: Int,
        taskIds: List<String?>?,
        productId: String? = null,
        taskId: String? = null,
        type: String? = null
    ) {
        // Leaves visibility unchanged when there is nothing to receive.
        if (taskIds.isNullOrEmpty()) {
            return
        }
        visibility = View.VISIBLE
        binding.textView.text = text
        binding.integralView.text = integral.toString()
        // Each call replaces both listeners, so the clicks use the arguments of the latest show.
        binding.receiveView.onClick {
            viewModel.receive(taskIds).observe(activity()) {
                addCallback(UiLoadingStateCallback("领取中"))
                onSuccess {
                    showToast("领取成功")
                    visibility = View.GONE
                }
                onFail {
                    showToast(it.message)
                }
            }
            if (!productId.isNullOrEmpty()){
                clickCallBack?.invoke(binding.receiveView, "receive", taskId)
            }
        }
        // Without a productId the bubble just hides; with one, the close request runs only when
        // taskId is non-empty, and taskId must parse as an Int; a null first task id becomes "".
        binding.closeView.onClick {
            if (productId.isNullOrEmpty()) {
                visibility = View.GONE
                return@onClick
            } else if (!taskId.isNullOrEmpty()) {
                closeWindow(taskId.toInt(), productId, taskIds[0] ?: "")
            }
            if (type == "course"){
                clickCallBack?.invoke(binding.closeView, "close", taskId)
            }
        }
    }

    /**
     * Hides on both success and failure, so the bubble never stays open because of a server error.
     */
    internal fun closeWindow(taskId: Int?, productId: String?, taskUserId: String) {
        if (productId.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            viewModel.closeCourseWindow(taskId, productId, taskUserId)
                .observe(activity()) {
                    onSuccess {
                        visibility = View.GONE
                    }
                    onFail {
                        visibility = View.GONE
                    }
                }
        }
    }

    fun hasBrowseParam(): Boolean {
        return activity().intent.getStringExtra("integral_task") == "1"
    }

    /**
     * Works only when the activity was opened with integral_task "1", and starts at most one timer
     * per view; the bubble appears after 15 seconds only if the reported score is positive.
     */
    fun startBrowse(eventCode: String, objectId: String?, scene: String? = null) {
        if (!hasBrowseParam()) {
            return
        }
        if (browseDisposable != null) {
            return
        }
        browseDisposable = Observable.timer(15, TimeUnit.SECONDS).task {
            viewModel.reportEventScore(eventCode, objectId, scene)
                .observe(activity()) {
                    onSuccess {
                        if (it.score > 0) {
                            show("已浏览15s，获得积分", it.score, listOf(it.taskUserId))
                        }
                    }
                }
        }
    }

    fun emotionTesting(ids: List<String?>?) {
        fun List<String?>.convertString(): List<String?> {
            // Sorts numerically so the key does not depend on order; for example, ["10","2"]
            // becomes "2_10". If any id is not numeric, the toInt call throws and the original
            // order is kept.
            return kotlin.runCatching { sortedBy { it?.toInt() } }
                .getOrDefault(this)
        }

        if (ids.isNullOrEmpty()) {
            return
        }
        viewModel.queryIntegral("12", ids.convertString().joinToString("_"))
            .observe(activity()) {
                onSuccess {
                    if (!it.canConfirm) {
                        return@onSuccess
                    }
                    show("你已完成情绪测评，获得积分", it.amount, listOf(it.taskUserId))
                }
            }
    }

    fun showCourseIntegralWindow(productId: String?) {
        if (productId.isNullOrEmpty()) {
            return
        }
        viewModel.courseIntegralScore(productId).observe(activity()) {
            onSuccess {
                // With type "course", closing goes through closeCourseWindow and triggers the
                // close callback.
                if (it.taskUserId.isNullOrEmpty()) return@onSuccess
                show(it.desc, it.amount, listOf(it.taskUserId), productId, it.taskId.toString(), "course")
                clickCallBack?.invoke(binding.root, "show", it.taskId.toString())
            }
        }
    }
    fun showMoodIntegralWindow(taskId: String?, extraIdInfo: String?, scoreTaskCompleteDesc:String?){
        if (taskId.isNullOrEmpty() || extraIdInfo.isNullOrEmpty()) return
        // extraIdInfo is passed as productId, so closing also uses closeCourseWindow with taskId
        // parsed as an Int.
        viewModel.queryIntegral(taskId, extraIdInfo).observe(activity() ) {
            onSuccess {
                if (!it.canConfirm) return@onSuccess
                show(scoreTaskCompleteDesc ?: "任务完成，获得积分", it.amount,
                    listOf(it.taskUserId), extraIdInfo, taskId, "mood"
                )
            }
        }
    }
    fun counselingNew(orderId: String?) {
        if (orderId.isNullOrEmpty()) {
            return
        }
        viewModel.queryIntegral("14", orderId).observe(activity()) {
            onSuccess {
                if (!it.canConfirm) {
                    return@onSuccess
                }
                show("预约咨询获得积分", it.amount, listOf(it.taskUserId))
            }
        }
    }
}
