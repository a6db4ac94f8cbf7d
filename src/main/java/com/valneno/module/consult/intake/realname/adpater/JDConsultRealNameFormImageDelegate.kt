/*
 * Delegate for "image" items that shows a card photo, lets the user choose one from the gallery
 * and lets them clear it again. The chosen image is kept in the item's value, and validation state
 * is read from errorHint and showError.
 */
package com.valneno.module.consult.intake.realname.adpater

import androidx.core.view.isVisible
import com.valneno.module.consult.intake.realname.bean.JDIntakeRealNameFormVo
import com.valneno.smileback.databinding.JdConsultRealNameFormImageBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.image.QSImageManager
import com.open.qskit.ui.QSBaseActivity

class JDConsultRealNameFormImageDelegate(
    val adapter: JDConsultRealNameFormAdapter
) : BaseTypeDelegate<JDIntakeRealNameFormVo, JdConsultRealNameFormImageBinding>() {

    override fun getItemType(): String {
        return "image"
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultRealNameFormImageBinding
    ) {
        // Pick an image only when the item is editable and still empty
        bindClick(holder) { v, d, _ ->
            if (!d.editable) {
                return@bindClick
            }
            if (!d.value.isNullOrEmpty()) {
                return@bindClick
            }
            // The view's context is cast to QSBaseActivity, so this row must be hosted in one. The
            // callback uses only the first result and ignores an empty list.
            QSImageManager.select(v.context as QSBaseActivity, QSImageManager.Source.IMAGE, false, 0, {
                it.firstOrNull()?.let { ite ->
                    binding.ivCardImage.loadImage(ite.image)
                    // The value is written straight into the item and the views are updated by
                    // hand, so the row shows the pick without a rebind.
                    d.value = ite.image
                    binding.ivDelete.isVisible = true
                }
            })
        }
        bindClick(holder, binding.ivDelete) { _, d, _ ->
            d.value = null
            // Clearing value makes the row empty again, so the next tap opens the picker.
            binding.ivCardImage.setImageResource(0)
            binding.ivDelete.isVisible = false
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultRealNameFormImageBinding,
        data: JDIntakeRealNameFormVo,
        position: Int
    ) {
        binding.tvTitle.text = data.title
        // The image is cleared when value is empty so a recycled row does not show a previous
        // item's photo.
        if (data.value.isNullOrEmpty()) {
            binding.ivCardImage.setImageResource(0)
        } else {
            binding.ivCardImage.loadImage(data.value)
        }

        // The delete button, error text and select hint appear only on editable items. The delete
        // button shows only when an image exists.
        if (data.editable) {
            binding.ivDelete.isVisible = !data.value.isNullOrEmpty()
            binding.tvError.text = data.errorHint
            binding.tvError.isVisible = data.showError
            binding.tvSelectHint.isVisible = true
            binding.tvSelectHint.text = data.placeHolder
        } else {
            // Read-only rows hide every control and keep just the title and image.
            binding.ivDelete.isVisible = false
            binding.ivDelete.isVisible = false
            binding.tvError.isVisible = false
            binding.tvSelectHint.isVisible = false
        }
    }
}
