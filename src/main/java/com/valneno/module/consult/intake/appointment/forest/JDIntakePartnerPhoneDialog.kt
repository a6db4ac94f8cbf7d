/*
 * Collects a partner's phone number in a bottom sheet. Setup caps input at 11 characters and
 * watches edits to enable or grey out the confirm button. It lists any spouse notes as numbered
 * lines, prefills an earlier number and opens the keyboard. On confirm, the unformatted text is
 * validated and passed, together with the dialog, to confirmCallback. The sheet does not dismiss
 * itself here.
 */
package com.valneno.module.consult.intake.appointment.forest

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.common.StringUtils
import com.valneno.smileback.databinding.DialogIntakePartnerPhoneBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

class JDIntakePartnerPhoneDialog(
    context: Context,
    private val spouseNote: List<String>?,
    private val inputPhone: String? = null,
    private val confirmCallback: ((phone: String, dialog: Dialog) -> Unit),
) : JDBaseBottomSheetDialog(context) {

    private val binding: DialogIntakePartnerPhoneBinding = DialogIntakePartnerPhoneBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.9f)
        useContextSkinManager()
        binding.etPhone.setInputLength(11)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The watcher is added before the prefill below, so setText also triggers this.
                // With no prefill, the button keeps its layout state until the first edit.
                judgeConfirmBtnStatus()
            }
        })

        // Old note views are cleared before new ones are added. The whole note box is hidden when
        // the list is null or empty.
        binding.layoutNoteText.removeAllViews()
        if (spouseNote.isNullOrEmpty()) {
            binding.layoutNoteBox.visibility = View.GONE
        } else {
            binding.layoutNoteBox.visibility = View.VISIBLE
            for ((index, note) in spouseNote.withIndex()) {
                val textView = QSSkinTextView(context)
                textView.setSkinTextColor(0xA1999999, 0xA1999999)
                textView.textSize = 12.0f
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // For example, notes ["a", "b"] render as "1. a" and "2. b", each with a 10dp top
                // margin.
                textView.text = "${index + 1}. $note"
                lp.topMargin = 10.dp2px()
                binding.layoutNoteText.addView(textView, lp)
            }

        }

        binding.confirmView.onClick {
            // Validation reads noFormatText rather than the displayed text, and trims surrounding
            // spaces first.
            val text = binding.etPhone.noFormatText.trim()
            // The number must pass StringUtils.isPhone and also start with 1. Otherwise a toast
            // asks for a correct number and the callback is skipped.
            if (!StringUtils.isPhone(text) || !text.startsWith("1")) {
                QSToastUtil.show("请输入正确的手机号码")
                return@onClick
            }
            confirmCallback(text, this@JDIntakePartnerPhoneDialog)
        }
        // The prefill runs only for a non-empty inputPhone, and the cursor is placed at the end.
        if (inputPhone.isNullOrEmpty().not()) {
            binding.etPhone.setText(inputPhone)
            binding.etPhone.setSelectionLast()
        }

        QMUIKeyboardHelper.showKeyboard(binding.etPhone, true)
    }

    private fun judgeConfirmBtnStatus() {
        // This checks only for non-blank text. An enabled button can still be rejected by the
        // validation in the confirm handler.
        if (binding.etPhone.text?.trim().isNullOrEmpty()) {
            binding.confirmView.setSkinTextColor(0xFFC8C9CC, 0x4D999999)
            binding.confirmView.isEnabled = false
        } else {
            binding.confirmView.setSkinTextColor(0xFF19191A, 0xFFFFFFFF)
            binding.confirmView.isEnabled = true
        }
    }

}
