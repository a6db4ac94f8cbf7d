/*
 * Draws the "enterprise" row of the editable intake form. On each bind it empties a container and
 * adds one 12sp text view per crisis description in the entity's channel info, using the stored
 * activity as the views' context.
 */
package com.valneno.module.consult.intake.form.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.intake.form.bean.IntakeFormFormatEntity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ViewIntakeEnterpriseContactBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px

class JDConsultIntakeAppointmentFormTypeEnterprise(val activity: JDBaseActivity) :
    BaseTypeDelegate<IntakeFormFormatEntity, ViewIntakeEnterpriseContactBinding>() {

    override fun getItemType(): String {
        return "enterprise"
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ViewIntakeEnterpriseContactBinding,
        data: IntakeFormFormatEntity,
        position: Int
    ) {
        // Emptied first since the row may be reused; otherwise descriptions from an earlier bind
        // would remain.
        binding.layoutDesc.removeAllViews()
        // A null channelInfo or a null description list adds nothing.
        data.channelInfo?.crisisDescToUser?.forEachIndexed { index, desc ->
            binding.layoutDesc.addView(
                AppCompatTextView(activity).apply {
                    this.text = desc
                    setTextColor(0xE583A0CB.toInt())
                    this.textSize = 12f
                },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Index 0 gets no top margin and every later description gets 10dp, so three
                    // descriptions get margins of 0, 10dp and 10dp.
                    this.topMargin = if (index == 0) 0 else dp2px(10)
                })
        }
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ViewIntakeEnterpriseContactBinding
    ) {

    }
}
