/*
 * Shows a dialog where the user ticks feedback options taken from question.answerOptions and types
 * free text, then passes the text and the dialog itself to onCommit. Each option's checked state
 * lives on its AnswerOption.isChecked flag: the click listener flips it and the adapter reads it
 * when binding. Every option click and every text change re-runs setBtnEnable, which colours the
 * commit button from isCheckOption and inputEnable. The commit handler repeats both checks and
 * shows a toast instead of committing if either fails. The word limit is question.wordLimit, or
 * 300 when that is null.
 */
package com.valneno.module.consult.recommend.feedback

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.valneno.module.consult.recommend.answer.model.AnswerOption
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ConsultDialogRecommendFeedbackBinding
import com.valneno.smileback.databinding.ConsultItemDialogRecommendFeedbackBinding
import com.open.qskit.extension.BaseQuickViewBindingAdapter
import com.open.qskit.extension.BaseQuickViewBindingHolder
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

/**
 * @className: JDConsultantRmdFeedbackDialog
 * 答案反馈对话框
 */
class JDConsultantRmdFeedbackDialog(
    context:Context,
    val question: QuestionAnswerVo,
    onCommit: (String, QMUIBaseDialog)->Unit
):QMUIBaseDialog(context, R.style.CommonDialog) {
    /**
     * Assigned first in init, before any listener can fire, because every helper method reads it.
     */
    private val binding:ConsultDialogRecommendFeedbackBinding
    /**
     * Built on first access when it is set on the RecyclerView; the same instance later receives
     * the item click listener.
     */
    private val asAdapter: Adapter by lazy {
        Adapter(question.answerOptions)
    }
    init {
        binding = ConsultDialogRecommendFeedbackBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Example: a 1080px-wide screen at density 3 turns 48dp into 144px, so the content is
        // 936px wide.
        binding.layoutContent.layoutParams.width = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 48)
        binding.btnCommit.onClick {
            // The button is only recoloured, never disabled, so taps still arrive while it looks
            // grey and must be re-validated here.
            if (!isCheckOption()){
                QSToastUtil.show("请选择你遇到的问题")
                return@onClick
            }
            if (!inputEnable()){
                QSToastUtil.show("字数需要控制在${question.wordLimit ?: 300}字以内哦")
                return@onClick
            }
            // The dialog is not dismissed here; it is passed along so the callback decides when to
            // close it.
            onCommit(binding.etInput.text.toString(), this@JDConsultantRmdFeedbackDialog)
        }
        binding.viewClose.onClick {
            dismiss()
        }
        binding.rvSelectList.layoutManager = JDLinearLayoutManager.verticalInstance(context)
        binding.rvSelectList.adapter = asAdapter
        // Pairs with tvInputSizeHint to read like "120/300".
        binding.tvTotalSizeHint.text = "/${this.question.wordLimit ?: 300}"
        binding.etInput.hint = this.question.placeholder
        binding.etInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged does work, refreshing the counter and the button state.
                setSizeHintStatus()
            }
        })
        asAdapter.setOnItemClickListener { _, _, position ->
            //点击事件
            asAdapter.getItem(position)?.let {
                // Works as multi-select: a tap toggles this option only and leaves the others
                // unchanged, and a second tap unchecks it.
                it.isChecked = !it.isChecked
                // Rebinds only this row so its checkbox icon matches the new flag.
                asAdapter.notifyItemChanged(position)
                setBtnEnable()
            }
        }
        // Only a QMUIActivity host supplies a skin manager; in other contexts none is set on the
        // dialog.
        if (context is QMUIActivity){
            setSkinManager(context.skinManager)
        }
        // Options may arrive already checked, so the button state is computed once up front.
        setBtnEnable()
    }

    private fun setSizeHintStatus(){
        // Counts characters, not words. For example, 301 characters against a limit of 300 turn
        // the counter red and show a toast on each further edit while over the limit.
        val length = binding.etInput.length()
        val maxSize = question.wordLimit ?: 300
        binding.tvInputSizeHint.text = length.toString()
        if (length <= maxSize){
            // The colour is applied directly for the current look and also registered as a skin
            // attribute so that a skin change reapplies it.
            binding.tvInputSizeHint.setTextColor(QMUIResHelper.getAttrColor(context,
                R.attr.jd_skin_consultant_small_hint))
            binding.tvInputSizeHint.skin {
                textColor(R.attr.jd_skin_consultant_small_hint)
            }
        }
        else{
            binding.tvInputSizeHint.setTextColor(QMUIResHelper.getAttrColor(context,
                R.attr.jd_skin_consultant_btn_red))
            binding.tvInputSizeHint.skin {
                textColor(R.attr.jd_skin_consultant_btn_red)
            }
            QSToastUtil.show("字数需要控制在${maxSize}字以内哦")
        }
        setBtnEnable()
    }

    //设置按钮可用状态
    private fun setBtnEnable(){
        // Example: one option checked and 120 of 300 characters gives the active colours. With no
        // option checked the button stays grey whatever the text.
        val enable = isCheckOption() && inputEnable()
        if (enable){
            binding.btnCommit.setBackgroundColor(QMUIResHelper.getAttrColor(context,
                R.attr.jd_skin_consultant_text_selected))
            binding.btnCommit.setTextColor(QMUIResHelper.getAttrColor(context,
                R.attr.jd_skin_consultant_recommend_btn_text))
            binding.btnCommit.skin {
                background(R.attr.jd_skin_consultant_text_selected)
                textColor(R.attr.jd_skin_consultant_recommend_btn_text)
            }
        }
        else{
            binding.btnCommit.setBackgroundColor(QMUIResHelper.getAttrColor(context,
                R.attr.jd_skin_consultant_answer_btn_bg_un_enable))
            binding.btnCommit.setTextColor(QMUIResHelper.getAttrColor(context,
                R.attr.jd_skin_consultant_answer_btn_text_un_enable))
            binding.btnCommit.skin {
                background(R.attr.jd_skin_consultant_answer_btn_bg_un_enable)
                textColor(R.attr.jd_skin_consultant_answer_btn_text_un_enable)
            }
        }
    }

    //是否选择了选项
    private fun isCheckOption():Boolean{
        // A null option list counts as nothing checked, so committing is then always refused.
        question.answerOptions?.let {
            for (option in it) {
                if (option.isChecked) return true
            }
        }
        return false
    }

    //输入是否可用
    private fun inputEnable():Boolean{
        // The Elvis operator binds tighter than <=, so this compares length with (wordLimit ?:
        // 300), and a length exactly at the limit is accepted.
        return binding.etInput.length() <= this.question.wordLimit ?: 300
    }

    class Adapter(data:MutableList<AnswerOption>?): BaseQuickViewBindingAdapter<AnswerOption, ConsultItemDialogRecommendFeedbackBinding>(data) {
        override fun onBindViewHolder(
            holder: BaseQuickViewBindingHolder<ConsultItemDialogRecommendFeedbackBinding>,
            binding: ConsultItemDialogRecommendFeedbackBinding,
            item: AnswerOption,
            position: Int
        ) {
            // The label comes from the first sub-option's title; if the list is null or empty, the
            // text is not set here.
            item.options?.let {
                if (it.isNotEmpty()){
                    binding.tvSelectItemDesc.text = it[0].title
                }
            }
            with(binding.ivSelectTag){
                // The icon is chosen from isChecked, which is why the toggle's notifyItemChanged
                // swaps it.
                if (item.isChecked) {
                    setImageDrawable(
                        QMUIResHelper.getAttrDrawable(
                            context,
                            R.attr.jd_skin_consult_feedback_checkbox_on
                        )
                    )
                    skin {
                        src(R.attr.jd_skin_consult_feedback_checkbox_on)
                    }
                }
                else{
                    setImageDrawable(
                        QMUIResHelper.getAttrDrawable(
                            context,
                            R.attr.jd_skin_consult_feedback_checkbox_off
                        )
                    )
                    skin {
                        src(R.attr.jd_skin_consult_feedback_checkbox_off)
                    }
                }
            }

        }
    }
}
