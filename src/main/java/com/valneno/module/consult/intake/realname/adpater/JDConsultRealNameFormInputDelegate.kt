/*
 * Binds one text-entry row of the real-name form, of type "input", to a JDIntakeRealNameFormVo
 * item. onCreateViewHolder attaches a TextWatcher once per view holder, and it copies each edit
 * back into the item held by holder.data. onBindViewHolder sets up the field for the current item
 * each time the row is bound. Editable items show the input layout with the stored value, hint and
 * error state. Read-only items show the value as fixed text and hide the error.
 */
package com.valneno.module.consult.intake.realname.adpater

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.valneno.module.consult.intake.realname.bean.JDIntakeRealNameFormVo
import com.valneno.smileback.databinding.JdConsultRealNameFormInputBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import java.util.regex.Matcher
import java.util.regex.Pattern

class JDConsultRealNameFormInputDelegate : BaseTypeDelegate<JDIntakeRealNameFormVo, JdConsultRealNameFormInputBinding>() {
    override fun getItemType(): String = "input"
    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultRealNameFormInputBinding,
    ) {
        // The watcher is added once per holder, not once per bind, so it reads the current item
        // through holder.data instead of capturing one item; a recycled row keeps the same
        // watcher.
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                val text = binding.etInput.text?.toString()
                // Blank or whitespace-only text clears the stored value and returns early, so the
                // error state stays as it was.
                if (text?.trim().isNullOrEmpty()) {
                    (holder.data as? JDIntakeRealNameFormVo)?.value = ""
                    return
                }
                // A non-blank edit hides the error view and also clears showError on the item, so
                // the error stays hidden when the row is bound again.
                binding.tvError.isVisible = false
                (holder.data as? JDIntakeRealNameFormVo)?.apply {
                    showError = false
                    value = text
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultRealNameFormInputBinding,
        data: JDIntakeRealNameFormVo,
        position: Int,
    ) {
        // Items with subType "card" get a password-variation keyboard and an alphanumeric-only
        // filter. Other items set both again, because recycled views can carry them over from a
        // card row.
        if (data.subType == "card") {
            binding.etInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            val blockSpecial = InputFilter { source, _, _, _, _, _ ->
                val p = Pattern.compile("[0-9a-zA-Z]+")
                val m: Matcher = p.matcher(source.toString())
                // Each inserted chunk is judged as a whole. Typing or pasting "AB12" is kept,
                // while a pasted "12-3" fails the match and is dropped entirely rather than
                // trimmed to "123". For a deletion the empty source also returns "", so deleting
                // still works.
                if (!m.matches()) "" else source
            }
            binding.etInput.filters = arrayOf(blockSpecial)
        } else {
            binding.etInput.inputType = InputType.TYPE_CLASS_TEXT
            val blockEmoji = InputFilter { source, _, _, _, _, _ -> source }
            binding.etInput.filters = arrayOf(blockEmoji)
        }
        binding.tvTitle.text = data.title

        if (data.editable) {
            binding.tvFixValue.isVisible = false
            binding.layoutInput.isVisible = true
            binding.inputStar.isVisible = true

            binding.etInput.hint = data.placeHolder
            // setText fires the watcher added in onCreateViewHolder, so binding also writes the
            // shown text back through holder.data. The cursor then moves to the end, after the 5th
            // character for a 5-character value.
            binding.etInput.setText(data.value)
            if (!data.value.isNullOrEmpty()) {
                binding.etInput.setSelection(data.value?.length ?: 0)
            }
            binding.tvError.text = data.errorHint
            binding.tvError.isVisible = data.showError
        } else {
            binding.inputStar.isVisible = false
            binding.tvFixValue.isVisible = true
            binding.layoutInput.isVisible = false
            binding.tvError.isVisible = false
            binding.tvFixValue.text = data.value
        }
    }
}
