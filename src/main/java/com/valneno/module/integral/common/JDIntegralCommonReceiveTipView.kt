/*
 * A frame layout that shows a tip row with a text and an integral amount, and hides itself when
 * closed. It uses a view model scoped to its hosting activity, so the context must be a
 * QSBaseActivity. chapterHomework() queries the task integral and calls show() when the amount is
 * non-zero. show() fills the views and binds the close action, which hides the view and passes the
 * task id to the view model.
 */
package com.valneno.module.integral.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.valneno.smileback.databinding.JdIntegralCommonViewReceiveTipBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.ui.QSBaseActivity

class JDIntegralCommonReceiveTipView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Resolved lazily without synchronization on first use, through the activity's viewModels(),
     * so it is the activity-scoped instance.
     */
    private val viewModel: JDIntegralCommonViewModel by lazy(LazyThreadSafetyMode.NONE) {
        activity().viewModels<JDIntegralCommonViewModel>().value
    }

    private val binding = inflateBinding<JdIntegralCommonViewReceiveTipBinding>(inflater = LayoutInflater.from(context), attachToParent = true)

    private fun activity(): QSBaseActivity = context as QSBaseActivity

    /**
     * Starts hidden at runtime; in the layout editor it stays visible for preview.
     */
    init {
        if (!isInEditMode) {
            visibility = GONE
        }
    }

    fun show(text: String?, integral: Int, taskId: String?) {
        visibility = VISIBLE
        binding.textView.text = text
        binding.integralView.text = integral.toString()
        // The click listener is replaced on every show() call, so closing reports the taskId from
        // the latest call.
        binding.closeView.onClick {
            visibility = GONE
            viewModel.closeWindow(taskId)
        }
    }

    fun chapterHomework() {
        // Observed with the activity as lifecycle owner, so each call adds another observer.
        viewModel.queryTaskIntegral("2").observe(activity()) {
            onSuccess { responseData ->
                val amount = responseData.amount
                // Any non-zero amount shows the tip, including a negative one.
                if (amount != 0)
                    show("写作业赚积分", amount, "2")
            }
        }
    }
}
