/*
 * Collects a custom sleep-timer length in minutes and hands it to QSMedia.changeTimer as type 2,
 * converted to milliseconds. A TextWatcher keeps the confirm button enabled only while the field
 * holds text. show() turns the window into a full-width bottom panel and raises the keyboard.
 */
package com.valneno.module.media.audio.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import com.valneno.smileback.databinding.JdMediaAudioDialogTimeSetBinding
import com.open.qskit.R
import com.open.qskit.media.QSMedia
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDMediaAudioTimeSetDialog(context: Context): QMUIBaseDialog(context, R.style.QMUI_Dialog) {

    private val binding = JdMediaAudioDialogTimeSetBinding.inflate(layoutInflater)

    init {
        run {
            setContentView(binding.root)
            setSkinManager(QSSkinManager.getSkinManager(context))

            binding.editView.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    editTextChanged()
                }
            })
            binding.confirmView.onClick {
                try {
                    // Text that does not parse as an Int, including digit strings too long for
                    // Int, throws and is caught below, so the tap does nothing.
                    val value = binding.editView.text.toString().toInt()
                    if (value == 0) {
                        QSToastUtil.show("自定义时间不得填写0")
                        return@onClick
                    }
                    if (value > 1440) {
                        QSToastUtil.show("自定义时间超出24小时上限")
                        return@onClick
                    }
                    dismiss()
                    // Minutes become milliseconds in Long arithmetic; for example, the upper bound
                    // 1440 gives 1440 * 60 * 1000 = 86,400,000.
                    QSMedia.changeTimer(2, value * 60 * 1000L)
                } catch (ignored: Throwable) {
                }
            }
            // The initial call sets the disabled look for the empty field before any typing.
            editTextChanged()
        }
    }

    private fun editTextChanged() {
        // Elvis binds tighter than ==, so null text counts as length 0 and disables the button.
        if (binding.editView.text?.length ?: 0 == 0) {
            binding.confirmView.isEnabled = false
            // Each setter takes two skin-dependent values, and the disabled branch uses a
            // different pair from the enabled branch.
            binding.confirmView.setSkinTextColor(0x66FAFAFA, 0x66191919)
            binding.confirmView.setSkinBackgroundColor(0x66171D33, 0x66F5B9BE)
        } else {
            binding.confirmView.isEnabled = true
            binding.confirmView.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
            binding.confirmView.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
        }
    }

    override fun show() {
        super.show()

        // The window may be null, and in that case layout is skipped; otherwise the dialog spans
        // the full width with content height and is anchored to the bottom.
        window?.let { window ->
            val attrs = window.attributes
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attrs.gravity = Gravity.BOTTOM
            window.attributes = attrs
        }

        // The keyboard is requested for the input field after a delay of 100.
        QMUIKeyboardHelper.showKeyboard(binding.editView, 100)
    }

}
