/*
 * Draws the header row for entities of type "addHead": it shows the entity title, and its delete
 * area is passed to the listener's onClickDeleteGroupInfo along with the row's entity and
 * position.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.view.View

import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormAddHeaderBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class AddHeadDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) : BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormAddHeaderBinding>() {
    override fun getItemType(): String {
        return "addHead"
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormAddHeaderBinding) {
        // The click is bound once at creation; bindClick supplies the data and position when the
        // row is clicked.
        bindClick(holder, binding.layoutDelete) { view, data, position ->
            adapter.listener?.onClickDeleteGroupInfo(view, data, position)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormAddHeaderBinding, data: JDCounselingNewFormData.ListEntity, position: Int) {
        binding.tvTitle.text = data.title
        // A missing group counts as size 0. For example, a size of 0 or 1 hides the delete area,
        // while a size of 2 shows it.
        binding.layoutDelete.visibility = if ((data.group?.likeGroupSize ?: 0) > 1) View.VISIBLE else View.GONE
    }
}
