/*
 * Binds the phone-number row of the real-name form, of type "phone", which pairs a text field with
 * an area-code selector. Edits flow into the item through a TextWatcher registered once per
 * holder. A click on the area-code layout opens a selection dialog, and loads the code list first
 * through the adapter's view model when its LiveData holds nothing. The chosen code is stored in
 * the item's remark and shown with a leading "+", both beside the editable field and in the
 * read-only text.
 */
package com.valneno.module.consult.intake.realname.adpater

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.valneno.module.consult.intake.realname.bean.JDIntakeRealNameFormVo
import com.valneno.smileback.databinding.JdConsultRealNameFormPhoneBinding
import com.valneno.smileback.user.login.dialog.AreaCodeSelectDialog
import com.valneno.smileback.module.auth.model.AreaCode
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.ui.QSBaseActivity

class JDConsultRealNameFormPhoneDelegate(val adapter: JDConsultRealNameFormAdapter) : BaseTypeDelegate<JDIntakeRealNameFormVo, JdConsultRealNameFormPhoneBinding>() {
    override fun getItemType(): String = "phone"

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultRealNameFormPhoneBinding,
    ) {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                val text = binding.etInput.text?.toString()
                // Unlike the plain input row, blank text is stored exactly as it is, whitespace or
                // null included, and the error state is left unchanged.
                if (text?.trim().isNullOrEmpty()) {
                    (holder.data as? JDIntakeRealNameFormVo)?.value = text
                    return
                }
                binding.tvError.isVisible = false
                (holder.data as? JDIntakeRealNameFormVo)?.apply {
                    showError = false
                    value = text
                }
            }
        })
        // Area codes are kept in areaCodeLiveData. A click while the list is null or empty calls
        // loadAreaCode, observed with a loading-state callback, and opens the dialog only on
        // success; a failure shows its message as a toast. The context is cast to QSBaseActivity
        // for observing, so the row must sit inside one.
        bindClick(holder, binding.layoutAreaCode) { _, data, _ ->
            if (adapter.vm.areaCodeLiveData.value.isNullOrEmpty()) {
                adapter.vm
                    .loadAreaCode()
                    .observe(binding.root.context as QSBaseActivity) {
                        addCallback(UiLoadingStateCallback())
                        onSuccess {
                            showAreaCodeDialog(binding, data)
                        }
                        onFail {
                            binding.root.context?.showToast(it.message)
                        }
                    }
            } else {
                showAreaCodeDialog(binding, data)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultRealNameFormPhoneBinding,
        data: JDIntakeRealNameFormVo,
        position: Int,
    ) {
        binding.tvTitle.text = data.title

        if (data.editable) {
            binding.tvFixValue.isVisible = false
            binding.layoutInput.isVisible = true
            binding.etInput.hint = data.placeHolder
            binding.etInput.setText(data.value)
            if (!data.value.isNullOrEmpty()) {
                binding.etInput.setSelection(data.value?.length ?: 0)
            }
            // remark holds the area code without the plus sign, so remark "86" is shown as "+86".
            binding.tvAreaCode.text = "+${data.remark}"
            binding.tvError.text = data.errorHint
            binding.tvError.isVisible = data.showError
        } else {
            binding.tvFixValue.isVisible = true
            binding.layoutInput.isVisible = false
            // Read-only rows join the code and the number in one text: remark "86" and value
            // "123456" give "+86 123456".
            binding.tvFixValue.text = "+${data.remark} ${data.value}"
        }
    }

    private fun showAreaCodeDialog(
        binding: JdConsultRealNameFormPhoneBinding,
        data: JDIntakeRealNameFormVo,
    ) {
        // Nothing is shown if the list is still null.
        val list = adapter.vm.areaCodeLiveData.value ?: return
        AreaCodeSelectDialog(binding.root.context).apply {
            // The preselected entry is the one whose text equals the stored remark. When none
            // matches, null is passed to setData as the selection.
            val item = list.firstOrNull { it.text == data.remark }
            setData(list, item)
            setSkinManager((binding.root.context as? QSBaseActivity)?.skinManager)
            setOnAreaCodeSelectedListener(object : AreaCodeSelectDialog.OnAreaCodeSelectedListener {
                override fun onAreaCodeSelected(
                    view: View?,
                    area: AreaCode?,
                ) {
                    binding.tvAreaCode.text = "+${area?.code}"
                    // A selection writes the code straight into the bound item and the label,
                    // without notifying the adapter.
                    data.remark = area?.code
                }
            })
            // The arrow icon turns 180 degrees while the dialog is open and turns back when it is
            // dismissed, however it closes.
            setOnDismissListener { binding.ivAreaIcon.animate()?.rotation(0f) }
            binding.ivAreaIcon.animate()?.rotation(180f)
            show()
        }
    }
}
