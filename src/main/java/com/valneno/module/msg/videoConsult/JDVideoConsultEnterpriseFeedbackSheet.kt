/*
 * Bottom sheet that collects a star rating, optional problem labels, free text and a phone
 * call-back choice for a finished video consultation, then submits them through the view model.
 * The constructor builds the whole form from the passed info object: the title, the star count,
 * label buttons from the first evaluation option, and the text length limit. Star changes, label
 * clicks and text edits all lead to judgeBtnStatus, which decides whether the commit button is
 * enabled; ratings below 4 reveal the labels and the call-back row. The state these paths share is
 * the selected label keys, the call-back flag and data.defSelectVal, which the rating listener
 * writes and both the button check and the commit read. Keyboard height tracking is registered in
 * onStart and removed in onStop.
 */
package com.valneno.module.msg.videoConsult

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.KeyboardUtils
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.msg.R
import com.valneno.module.msg.databinding.JdMsgSheetEnterpriseVideoConsultFeedbackBinding
import com.valneno.module.msg.videoConsult.model.JDVideoConsultEnterpriseFeedbackCommit
import com.valneno.module.msg.videoConsult.model.JDVideoConsultEnterpriseFeedbackInfo
import com.valneno.module.msg.videoConsult.view.JDVideoConsultEnterpriseFeedbackVM
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenHeight
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.skin.view.QSSkinButtonView
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout

class JDVideoConsultEnterpriseFeedbackSheet(
    private val mContext: Context,
    private val owner: LifecycleOwner,
    private val vm: JDVideoConsultEnterpriseFeedbackVM,
    private val data: JDVideoConsultEnterpriseFeedbackInfo,
    private val onDismiss: (() -> Unit)? = null,
    private val onCommitSuccess: (() -> Unit)? = null
) : JDBaseBottomSheetDialog(mContext), KeyboardUtils.OnSoftInputChangedListener {

    private val binding = JdMsgSheetEnterpriseVideoConsultFeedbackBinding.inflate(layoutInflater)

    /**
     * Keys of the picked labels, not their display text, kept in click order; commitFeedback joins
     * them with commas.
     */
    private val selectLabels = mutableListOf<String>()

    // 默认接受
    private var acceptPhoneBack = true

    init {
        // The sheet starts at a fixed 271dp; the rating listener later stretches the root to 90%
        // of the screen height once the rest of the form is revealed.
        addContentView(
            binding.root,
            QMUIPriorityLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(271))
        )
        useContextSkinManager()
        setAllowDrag(true)
        // Returning false leaves the EditText's own touch handling in place, so the cursor and
        // scrolling still work; the listener only toggles whether the parent may take over the
        // gesture.
        binding.etFeedback.setOnTouchListener(View.OnTouchListener { view: View, event: MotionEvent ->
            val action = event.action
            when (action) {
                MotionEvent.ACTION_DOWN -> if (binding.etFeedback.lineCount > 4) {
                    // 行数超过 4 行才拦截点击事件，解决文字少时上下滑动直接拖拽
                    // 处理事件分发，确保 BottomSheetDialog 不拦截触摸事件
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->                     // 恢复事件分发，确保 BottomSheetDialog 可以拦截触摸事件
                    view.parent?.requestDisallowInterceptTouchEvent(false)
            }
            false
        })
        // Re-evaluates the commit button on every edit, because selecting the "other" label makes
        // non-blank text mandatory.
        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                judgeBtnStatus()
            }
        })
        binding.etFeedback.isClickable = true
        binding.title.text = "和" + data.consultantName + "咨询师第" + data.times + "次咨询感受如何?"
        // One star for each entry in defVal, so star i maps to defVal[i - 1]; with no defVal the
        // bar falls back to five stars.
        binding.overallEvaluationStar.startNum =
            if (data.defVal != null) data.defVal!!.size else 5
        // i is the 1-based star count. Example: tapping 2 stars shows the questions block, stores
        // defVal[1] as defSelectVal and looks up its label in valMap for the quoted text.
        binding.overallEvaluationStar.onRatingBarChangeListener = { i: Int ->
            if (i < 4) {
                binding.layoutDivider.visibility = View.VISIBLE
                binding.layoutQuestions.visibility = View.VISIBLE
                binding.layoutPhoneBack.visibility = View.VISIBLE
            } else {
                binding.layoutDivider.visibility = View.GONE
                binding.layoutQuestions.visibility = View.GONE
                binding.layoutPhoneBack.visibility = View.GONE
            }
            binding.layoutInput.visibility = View.VISIBLE
            binding.layoutAllMsg.visibility = View.VISIBLE
            val layoutParams = binding.root.layoutParams
            layoutParams?.height = (getScreenHeight(context) * 0.9f).toInt()
            data.defSelectVal = data.defVal?.get(i - 1)
            binding.overallEvaluationText.text = "“ " + data.valMap?.get(data.defSelectVal) + " ”"
            if (i > 2) {
                binding.overallEvaluationText.setSkinTextColor(0xFFE64C4C, 0xFFE64C4C)
            } else {
                binding.overallEvaluationText.setSkinTextColor(0xFF808080, 0xFF999999)
            }
            judgeBtnStatus()
            binding.root.post { behavior.setPeekHeight(binding.root.height) }
        }
        // A missing or zero otherLimit falls back to 200 characters; for example, otherLimit 0
        // gives a 200-character LengthFilter and the counter suffix "/200".
        var filterMax = data.otherLimit
        if (filterMax == null || filterMax == 0) {
            filterMax = 200
        }
        binding.etFeedback.filters = arrayOf(InputFilter.LengthFilter(filterMax))
        binding.tvMaxNum.text = "/$filterMax"
        // Only the first evaluation option is turned into label buttons; commitFeedback reads
        // optKey from the same first option.
        val evaOption = data.evaOptions?.firstOrNull()
        binding.questionsTitle.text = evaOption?.optName
        val validList = mutableListOf<String>()
        // Values that are null or have no valMap entry are dropped, so every button gets display
        // text.
        for (it in evaOption?.vales ?: listOf()) {
            if (it != null && data.valMap?.get(it) != null) {
                validList.add(it)
            }
        }
        for (s in validList) {
            val button = QSSkinButtonView(mContext)
            button.textSize = 12f
            button.borderWidth = dp2px(0.5f)
            button.radius = dp2px(4)
            button.setPadding(
                dp2px(8),
                dp2px(4),
                dp2px(8),
                dp2px(4)
            )
            button.text = data.valMap?.get(s)
            // Each click toggles key s in selectLabels, restyles the button to match, then
            // re-checks the commit button.
            button.onClick {
                if (selectLabels.contains(s)) {
                    selectLabels.remove(s)
                    setLabelStatus(button, false)
                } else {
                    selectLabels.add(s)
                    setLabelStatus(button, true)
                }
                judgeBtnStatus()
            }
            setLabelStatus(button, false)
            binding.floatQuestions.addView(button)
        }
        // Keeps the typed-character counter in step with the text; the LengthFilter above caps it
        // at filterMax.
        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding.tvInputNum.text = binding.etFeedback.text?.length?.toString() ?: "0"
            }
        })
        // Tapping the row flips the call-back choice. It starts as accepted and is sent only for
        // ratings of 3 or below.
        binding.layoutPhoneBack.onClick {
            acceptPhoneBack = !acceptPhoneBack
            setAcceptsPhoneBackStatus()
        }
        setAcceptsPhoneBackStatus()
        binding.btnCommit.onClick {
            commitFeedback()
        }
        // This listener also fires after a successful commit, because that path calls dismiss().
        onDismiss?.let { callback -> setOnDismissListener { callback.invoke() } }
        behavior.setSkipCollapsed(false)
    }

    /**
     * Selected and unselected labels differ only in text and border colours; each setter takes a
     * pair of colours for the skin system.
     */
    private fun setLabelStatus(button: QSSkinButtonView, selected: Boolean) {
        if (selected) {
            button.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
            button.setSkinBorderColor(0xFF171D33, 0xFFF5B9BE)
        } else {
            button.setSkinTextColor(0xFF808080, 0xFF999999)
            button.setSkinBorderColor(0x33999999, 0x33999999)
        }
    }

    private fun setAcceptsPhoneBackStatus() {
        if (acceptPhoneBack) {
            binding.ivPhoneBackStatus.setImageResource(
                R.drawable.jd_msg_rect_selector_true
            )
            binding.ivPhoneBackStatus.setSkinTint(0xFF19191A, 0xFFF5B9BE)
        } else {
            binding.ivPhoneBackStatus.setImageResource(
                R.drawable.jd_msg_rect_selector_false
            )
            binding.ivPhoneBackStatus.setSkinTint(0xB3999999, 0xB3999999)
        }
    }

    /**
     * Reserves the keyboard height plus 100dp under the content so the input can scroll above the
     * keyboard; when the keyboard closes, height is 0 and 100dp remains. The scroll waits 200ms so
     * that it runs after the new spacer height has been laid out.
     */
    override fun onSoftInputChanged(height: Int) {
        val layoutParams = binding.bottomSpace.layoutParams
        layoutParams.height = height + dp2px(100)
        binding.bottomSpace.layoutParams = layoutParams
        binding.scrollView.postDelayed(
            { binding.scrollView.scrollTo(0, binding.layoutContent.height) },
            200
        )
    }

    /**
     * The keyboard listener is bound to the window only while the dialog is started; onStop
     * removes it so it does not outlive the sheet.
     */
    override fun onStart() {
        super.onStart()
        window?.let {
            KeyboardUtils.registerSoftInputChangedListener(it, this)
        }
    }

    override fun onStop() {
        super.onStop()
        window?.let {
            KeyboardUtils.unregisterSoftInputChangedListener(it)
        }
    }

    /**
     * Commit needs a chosen rating value. For ratings below 4 it also needs at least one label,
     * and if "other" is among the labels it needs non-blank text, with the hint switched to a
     * prompt whose leading asterisk is coloured. Example: rating 2 with labels [a] enables commit;
     * adding "other" while the text is empty disables it.
     */
    private fun judgeBtnStatus() {
        var isCommit = !data.defSelectVal.isNullOrEmpty()
        if (isCommit && binding.overallEvaluationStar.rating < 4) {
            isCommit = selectLabels.isNotEmpty()
            val isOther = selectLabels.contains("other")
            if (isOther) {
                isCommit = binding.etFeedback.text?.trim().isNullOrEmpty().not()
            }
            if (isOther) {
                val ssb = SpannableStringBuilder(
                    "*可简要描述问题和其他建议"
                )
                ssb.setSpan(
                    ForegroundColorSpan(Color.parseColor("#E54D4D")), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.etFeedback.hint = ssb
            } else {
                binding.etFeedback.hint = "如有其他意见和建议，请告诉我们..."
            }
        } else {
            binding.etFeedback.hint = "如有其他意见和建议，请告诉我们..."
        }
        // Enabled state and colours are set together so the button's look matches whether it can
        // be clicked.
        binding.btnCommit.isEnabled = isCommit
        if (isCommit) {
            binding.btnCommit.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            binding.btnCommit.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
        } else {
            binding.btnCommit.setSkinBackgroundColor(0x66171D33, 0x66F5B9BE)
            binding.btnCommit.setSkinTextColor(0x66FAFAFA, 0x66191919)
        }
    }

    /**
     * Ratings of 3 or below send the selected labels as one option joined by commas under the
     * first option's key; for example, [a, other] becomes "a,other". Higher ratings send no
     * options and a null call-back flag. The feedback text is trimmed, so whitespace-only input is
     * sent as an empty string.
     */
    private fun commitFeedback() {
        val rating = binding.overallEvaluationStar.rating
        var options: List<JDVideoConsultEnterpriseFeedbackCommit.Option>? = null
        if (rating <= 3) {
            if (selectLabels.isNotEmpty()) {
                var label = StringBuilder()
                for (it in selectLabels) {
                    if (label.isNotEmpty()) {
                        label.append(",")
                    }
                    label.append(it)
                }
                val key = data.evaOptions?.firstOrNull()?.optKey
                options = mutableListOf(
                    JDVideoConsultEnterpriseFeedbackCommit.Option(
                        key,
                        label.toString()
                    )
                )
            }
        }
        val commit = JDVideoConsultEnterpriseFeedbackCommit(
            data.evaName,
            data.channelId,
            data.expertId,
            data.recordId,
            binding.etFeedback.text?.toString()?.trim(),
            "Android",
            data.defSelectVal,
            options,
            if (binding.overallEvaluationStar.rating > 3) null else acceptPhoneBack
        )
        // Handles the view model's result: a loading callback with a submitting message is
        // attached. On success it shows a toast, runs onCommitSuccess and closes the sheet. On
        // failure it only shows the error message and leaves the sheet open for another try.
        vm.evaluationCommit(commit).observe(owner) {
            addCallback(UiLoadingStateCallback("提交中..."))
            onSuccess {
                this@JDVideoConsultEnterpriseFeedbackSheet.showToast("提交成功，感谢你的反馈！")
                onCommitSuccess?.invoke()
                dismiss()
            }
            onFail {
                this@JDVideoConsultEnterpriseFeedbackSheet.showToast(it.message)
            }
        }
    }

    /**
     * The peek height is posted so it is read after the root has been measured; the rating
     * listener does the same after the sheet grows.
     */
    override fun show() {
        super.show()
        binding.root.post { behavior.setPeekHeight(binding.root.height) }
    }
}
