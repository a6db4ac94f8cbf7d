/*
 * Renders one "radioText" form item: a question, an optional picture, a grid of single-choice
 * options, and a text input that appears only when the selected option has requiredText set.
 * Typing writes the trimmed text into filed.inputText, and tapping an option in the inner
 * RadioAdapter writes filed.selectValue. Each edit clears showError and calls
 * setSelectChangedShow, which recomputes error and input visibility from the holder's current
 * data.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormRadioTextBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormRadioTextChildBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage

class RadioTextDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) : BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormRadioTextBinding>() {

    override fun getItemType(): String = "radioText"

    /**
     * These listeners live as long as the holder, so they read holder.data when they fire rather
     * than capturing one item, and they follow whatever item the holder is rebound to.
     */
    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormRadioTextBinding) {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val data = holder.data as? JDCounselingNewFormData.ListEntity
                val currentInput = binding.etInput.text?.toString()?.trim() ?: ""
                val lastInput = data?.filed?.inputText ?: ""
                // When onBindViewHolder's setText puts back an already-trimmed stored value, the
                // texts match and showError is left alone, so rebinding does not hide a shown
                // error.
                if (currentInput != lastInput) {
                    data?.filed?.inputText = currentInput
                    data?.showError = false
                    setSelectChangedShow(holder, binding)
                }
            }
        })
        // The layout position is read when focus changes, and nothing is forwarded if the adapter
        // has no listener.
        binding.etInput.setOnFocusChangeListener { v, hasFocus ->
            adapter.listener?.onEditFocusChanged(holder,binding.etInput,hasFocus, holder.layoutPosition)
        }
        // Keep the parent list from stealing touches while the input is being scrolled
        binding.etInput.setOnTouchListener { _, _ ->
            binding.etInput.parent?.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch unconsumed, so the EditText still handles focus,
            // cursor and scrolling itself.
            false
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormRadioTextBinding, data: JDCounselingNewFormData.ListEntity, position: Int) {
        binding.questionView.setData(data)
        binding.tvInputTitle.setText("请具体描述",data.filed?.required == true)
        binding.etInput.hint = data.filed?.placeholder
        // This triggers the watcher set in onCreateViewHolder.
        binding.etInput.setText(data.filed?.inputText)

        val picture = data.filed?.randomPicture
        if (picture.isNullOrEmpty()) {
            binding.layoutPicture.visibility = View.GONE
            // Clearing the drawable stops a recycled holder from keeping the previous item's
            // picture.
            binding.ivPicture.setImageResource(0)
        } else {
            binding.layoutPicture.visibility = View.VISIBLE
            binding.ivPicture.loadImage(JDNetwork.getImageURL(picture))
        }
        // If spanCount is missing, the options are laid out in 2 columns.
        binding.rvRadios.layoutManager = GridLayoutManager(binding.rvRadios.context, data.filed?.spanCount ?: 2)
        // A fresh adapter is built on every bind and starts from the stored selection, so no row
        // state carries over from a recycled holder.
        binding.rvRadios.adapter = RadioAdapter(data.filed?.options, data.filed?.selectValue).apply {
            setOnItemClickListener { _, _, position ->
                val value = getItem(position)
                // Tapping the option that is already selected changes nothing and keeps any shown
                // error.
                if (value != selectValue) {
                    selectValue = value
                    data.filed?.selectValue = value
                    data.showError = false
                    // A full refresh is needed because both the previously checked row and the new
                    // one must redraw.
                    notifyDataSetChanged()
                    setSelectChangedShow(holder, binding)
                }
            }
        }
        // This runs on every bind so that error and input visibility match the item just bound,
        // not the holder's previous item.
        setSelectChangedShow(holder, binding)
    }

    /**
     * For example, with showError true and no selection, tvError shows. With a requiredText option
     * selected and showError true, the input shows its own error and a 1dp border. Any edit clears
     * showError, so both errors disappear.
     */
    fun setSelectChangedShow(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormRadioTextBinding) {
        val data = holder.data as? JDCounselingNewFormData.ListEntity ?: return
        // The option error covers only the case where nothing is chosen.
        val isError = data.showError && data.filed?.selectValue == null
        binding.tvError.visibility = if (isError) View.VISIBLE else View.GONE
        // A missing selection or a null requiredText both count as not required, and either one
        // hides the input.
        val isRequiredText = data.filed?.selectValue?.requiredText ?: false
        if (isRequiredText) {
            binding.layoutInput.visibility = View.VISIBLE
            if (data.showError) {
                binding.tvInputError.visibility = View.VISIBLE
                binding.layoutInputBox.setBorderWidth(1.dp2px())
            } else {
                binding.tvInputError.visibility = View.GONE
                binding.layoutInputBox.setBorderWidth(0)
            }
        } else {
            binding.layoutInput.visibility = View.GONE
        }
    }

    /**
     * selectValue is kept in step with filed.selectValue by the delegate's click handler, and each
     * row is marked by equality against it.
     */
    class RadioAdapter(data: List<JDCounselingNewFormData.OptionValue>?, var selectValue: JDCounselingNewFormData.OptionValue? = null) : BaseSingleTypeAdapter<JDCounselingNewFormData.OptionValue, ItemPlatformCounselingNewFormRadioTextChildBinding>(data) {
        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormRadioTextChildBinding) {

        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormRadioTextChildBinding, data: JDCounselingNewFormData.OptionValue, position: Int) {
            binding.tvShowValue.setText(data.value)
            if (selectValue == data) {
                // Judging by the drawable names, each call pairs a light-skin value with a
                // dark-skin value.
                binding.tvShowValue.setSkinTextColor(0xFF191919,0xFFFAFAFA)
                binding.ivRadio.setSkinSrc(R.drawable.consult_new_form_radio_select_light,R.drawable.consult_new_form_radio_select_dark)
            } else {
                binding.tvShowValue.setSkinTextColor(0xFF808080,0xFF999999)
                binding.ivRadio.setSkinSrc(R.drawable.consult_new_form_radio_normal_light,R.drawable.consult_new_form_radio_normal_dark)
            }
        }
    }
}
