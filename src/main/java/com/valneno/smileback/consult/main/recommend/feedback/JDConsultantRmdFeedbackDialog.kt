/*
 * Shows a feedback dialog with a question's answer options as toggleable rows and a free-text box,
 * and hands the typed text to the caller's onCommit only when at least one option is checked and
 * the length is within the limit. Check state lives on the AnswerOption objects, which the adapter
 * and isCheckOption share. Row taps and text edits both lead to setBtnEnable, which only recolours
 * the commit button. Because the button stays clickable, its handler runs both checks again and
 * shows a toast on failure. A null wordLimit is treated as 300 throughout.
 */
package com.valneno.smileback.consult.main.recommend.feedback

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.view.IconView
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.consult.main.recommend.answer.model.AnswerOption
import com.valneno.smileback.consult.main.recommend.answer.model.JDAnswerOptionItem
import com.valneno.smileback.consult.main.recommend.answer.model.QuestionAnswerVo
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDConsultantRmdFeedbackDialog(context: Context,
                                    val question: QuestionAnswerVo,
                                    onCommit: (feedBack:String, dialog: QMUIBaseDialog)->Unit
) : QMUIBaseDialog(context, R.style.CommonDialog) {

    /**
     * Lazy, so it is built on first use inside init. It wraps the same list as
     * question.answerOptions, so a toggled isChecked is visible to isCheckOption.
     */
    private val asAdapter by lazy { Adapter(question.answerOptions) }

    init {
        // The content view must be set before any findViewById below, or those lookups would find
        // nothing.
        this.setContentView(R.layout.consult_dialog_recommend_feedback)

        val dialogWindow = window
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is the screen width minus 48dp. For example, a 1080px screen at density 3 gives
        // 1080 - 144 = 936px.
        val contentView = findViewById<QMUILinearLayout>(R.id.layoutContent)
        // 设置宽度
        contentView.layoutParams.width = QMUIDisplayHelper.getScreenWidth(context) -
                QMUIDisplayHelper.dp2px(context, 48)

        val btnCommit = findViewById<QMUIAlphaTextView>(R.id.btnCommit)
        btnCommit.onClick {
            // A missing option is reported before an over-long text. The dialog is passed to
            // onCommit and is not dismissed here, so the caller decides when to close it.
            if (!isCheckOption()) {
                UIUtils.makeToast(context, "请选择你遇到的问题")
            } else if (!inputEnable()) {
                UIUtils.makeToast(context, "字数需要控制在${question.wordLimit ?: 300}字以内哦")
            } else {
                val etInput = findViewById<AppCompatEditText>(R.id.etInput)
                onCommit(etInput.text.toString(), this)
            }
        }

        val viewClose = findViewById<IconView>(R.id.viewClose)
        viewClose.onClick {
            dismiss()
        }
        // 设置 content

        findViewById<RecyclerView>(R.id.rvSelectList).layoutManager = JDLinearLayoutManager.verticalInstance(context)
        findViewById<RecyclerView>(R.id.rvSelectList).adapter = asAdapter
        // Shows "/limit", e.g. "/300" when wordLimit is null. tvInputSizeHint keeps its layout
        // text until the first edit.
        findViewById<AppCompatTextView>(R.id.tvTotalSizeHint).text = "/${question.wordLimit ?: 300}"
        findViewById<AppCompatEditText>(R.id.etInput).hint = question.placeholder
        /** 输入变化时刷新字数提示 **/
        findViewById<AppCompatEditText>(R.id.etInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only this callback does work: after each edit it refreshes the count, the colour
                // and the button.
                setSizeHintStatus()
            }

        })

        asAdapter.setOnItemClickListener { adapter, view, position ->
            (asAdapter.getItem(position))?.apply {
                // isChecked is nullable and null counts as unchecked, so the first tap turns null
                // into true.
                isChecked = isChecked != true
                // Rebinds just this row so convert swaps the icon; setBtnEnable then recomputes
                // the button look.
                asAdapter.notifyItemChanged(position)
                setBtnEnable()
            }
        }

        if(context is QMUIActivity) {
            // The skin manager is attached only when the host is a QMUIActivity. The skin blocks
            // register attrs so colours follow skin switches.
            setSkinManager(context.getSkinManager())
        }
        // Sets the initial look; with nothing preselected the button starts in the not-enabled
        // colours.
        setBtnEnable()
    }

    /**
     * Shows the current length and turns it red above the limit. For example, with a limit of 300,
     * typing the 301st character turns it red and toasts, and each further edit while still over
     * toasts again.
     */
    private fun setSizeHintStatus() {
        val etInput = findViewById<AppCompatEditText>(R.id.etInput)
        // EditText length counts characters, not words.
        val length = etInput.length()
        val wordLimit = question.wordLimit ?: 300
        findViewById<AppCompatTextView>(R.id.tvInputSizeHint).text = "${length}"
        if (length > wordLimit) {
            // Each colour is applied directly and through skin, so it is right both now and after
            // a skin change.
            findViewById<AppCompatTextView>(R.id.tvInputSizeHint).setTextColor(
                    QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_btn_red)
            )
            findViewById<AppCompatTextView>(R.id.tvInputSizeHint).skin {
                textColor(R.attr.jd_skin_consultant_btn_red)
            }
            UIUtils.makeToast(context, "字数需要控制在${wordLimit}字以内哦")
        } else {
            findViewById<AppCompatTextView>(R.id.tvInputSizeHint).setTextColor(
                    QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_small_hint)
            )
            findViewById<AppCompatTextView>(R.id.tvInputSizeHint).skin {
                textColor(R.attr.jd_skin_consultant_small_hint)
            }
        }
        setBtnEnable()
    }

    /**
     * Only changes colours; clicks still reach the handler set in init.
     */
    private fun setBtnEnable() {
        if (isCheckOption() && inputEnable()) {
            findViewById<QMUIAlphaTextView>(R.id.btnCommit).setBackgroundColor(
                    QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_text_selected)
            )
            findViewById<QMUIAlphaTextView>(R.id.btnCommit).setTextColor(
                    QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_recommend_btn_text)
            )
            findViewById<QMUIAlphaTextView>(R.id.btnCommit).skin {
                background(R.attr.jd_skin_consultant_text_selected)
                textColor(R.attr.jd_skin_consultant_recommend_btn_text)
            }
        } else {
            findViewById<QMUIAlphaTextView>(R.id.btnCommit).setBackgroundColor(
                    QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_answer_btn_bg_un_enable)
            )
            findViewById<QMUIAlphaTextView>(R.id.btnCommit).setTextColor(
                    QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_answer_btn_text_un_enable)
            )
            findViewById<QMUIAlphaTextView>(R.id.btnCommit).skin {
                background(R.attr.jd_skin_consultant_answer_btn_bg_un_enable)
                textColor(R.attr.jd_skin_consultant_answer_btn_text_un_enable)
            }
        }
    }

    /**
     * Returns on the first checked option. Null or empty answerOptions gives false, so commit can
     * never pass.
     */
    private fun isCheckOption():Boolean {
        question.answerOptions?.forEach {
            if (it.isChecked == true) {
                return true
            }
        }
        return false
    }

    private fun inputEnable():Boolean {
        val etInput = findViewById<AppCompatEditText>(R.id.etInput)
        val length = etInput.length()
        val wordLimit = question.wordLimit ?: 300
        // Reaching the limit exactly is accepted: 300 of 300 passes and 301 fails. Empty text also
        // passes.
        return length <= wordLimit
    }

    /**
     * The data list may be null.
     */
    class Adapter(data: List<AnswerOption>?)
        : BaseQuickAdapter<AnswerOption, BaseViewHolder>(R.layout.consult_item_dialog_recommend_feedback, data) {

        /**
         * The row title comes from the first entry of item.options, and only when that entry is a
         * JDAnswerOptionItem. Otherwise the text view keeps whatever a recycled holder last
         * showed.
         */
        override fun convert(helper: BaseViewHolder, item: AnswerOption?) {
            val containerView = helper.itemView
            item?.options?.apply {
                if (this.isNotEmpty()) {
                    item.options?.get(0)?.run {
                        (this as?JDAnswerOptionItem)?.apply {
                                containerView.findViewById<AppCompatTextView>(R.id.tvSelectItemDesc).text = title
                        }
                    }
                }
            }
            val viewSelectTag = containerView.findViewById<AppCompatImageView>(R.id.ivSelectTag)
            // A null item or a null isChecked shows the off icon.
            if (item?.isChecked == true) {
                viewSelectTag.setImageDrawable(QMUIResHelper.getAttrDrawable(mContext, R.attr.jd_skin_consult_feedback_checkbox_on))
                viewSelectTag.skin {
                    src(R.attr.jd_skin_consult_feedback_checkbox_on)
                }
            } else {
                viewSelectTag.setImageDrawable(QMUIResHelper.getAttrDrawable(mContext, R.attr.jd_skin_consult_feedback_checkbox_off))
                viewSelectTag.skin {
                    src(R.attr.jd_skin_consult_feedback_checkbox_off)
                }
            }
        }
    }

}
