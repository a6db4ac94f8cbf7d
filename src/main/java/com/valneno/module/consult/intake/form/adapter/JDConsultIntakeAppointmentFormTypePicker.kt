/*
 * Renders a form row whose value is picked from a dialog instead of typed. Tapping the row clears
 * its error flag and opens one of three pickers, chosen by the field key: a year picker for
 * "birthday", a city picker fed by the view model's city selections, or a list picker fed by the
 * selections for that key. Each picker writes its result into the field's inputText and the row's
 * text view. The next bind reads inputText back, so the row's value survives being rebound.
 */
package com.valneno.module.consult.intake.form.adapter

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.valneno.module.consult.intake.form.bean.IntakeCityData
import com.valneno.module.consult.intake.form.bean.IntakeEntity
import com.valneno.module.consult.intake.form.bean.IntakeFormFormatEntity
import com.valneno.module.consult.intake.form.dialog.JDIntakeCityPickerDialog
import com.valneno.module.consult.intake.form.dialog.JDIntakeOptionsPickerDialog
import com.valneno.module.consult.intake.form.dialog.JDIntakeYearPickerDialog
import com.valneno.module.consult.intake.form.viewmodel.JDIntakeFormViewModel
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultViewAppointmentFormPickerBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.utils.QSToastUtil

class JDConsultIntakeAppointmentFormTypePicker(
    val activity: JDBaseActivity
) : BaseTypeDelegate<IntakeFormFormatEntity, ConsultViewAppointmentFormPickerBinding>() {

    /**
     * Scoped to the hosting activity, so every row built by this delegate uses the activity's one
     * view model instance.
     */
    private val viewModel: JDIntakeFormViewModel by (activity as ComponentActivity).viewModels()

    override fun getItemType(): String {
        return "picker"
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ConsultViewAppointmentFormPickerBinding) {
        bindClick(holder, binding.layoutChoose) { _, data, _ ->
            data.field?.let { showPickerDialog(it, binding) }
            // Clearing the flag and rebinding the question view hides any error as soon as the row
            // is tapped, before a value is chosen.
            data.showError = false
            binding.questionView.setData(data)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ConsultViewAppointmentFormPickerBinding,
        data: IntakeFormFormatEntity,
        position: Int
    ) {
        binding.questionView.setData(data)
        binding.tvSelectInfo.hint = data.field?.tips
        // Restores the stored choice when a recycled view is rebound; a null field sets both hint
        // and text to null.
        binding.tvSelectInfo.text = data.field?.inputText

    }

    private fun showPickerDialog(data: IntakeEntity, binding: ConsultViewAppointmentFormPickerBinding) {
        if (data.key == "birthday") {
            showBirthdayPickerDialog(data, binding)
        } else if (data.key == "city") {
            // The city list is requested on each tap; success opens the city dialog, and failure
            // shows the error message as a toast.
            viewModel.selectionsCity().observeForever {
                addCallback(UiLoadingStateCallback())
                onSuccess { showCityPickerDialog(it, data, binding) }
                onFail { QSToastUtil.show(it.message) }
            }
        } else {
            // Any key other than birthday or city fetches its own option list by key and opens the
            // generic list picker.
            viewModel.selections(data.key).observeForever {
                addCallback(UiLoadingStateCallback())
                onSuccess { showOptionsPickerDialog(it, data, binding) }
                onFail { QSToastUtil.show(it.message) }
            }
        }
    }

    private fun showBirthdayPickerDialog(data: IntakeEntity, binding: ConsultViewAppointmentFormPickerBinding) {
        JDIntakeYearPickerDialog(activity, data.label) {
            // Picking 1990 stores and shows "1990年".
            data.inputText = "${it}年"
            binding.tvSelectInfo.text = data.inputText
        }.show()
    }

    private fun showCityPickerDialog(options: List<IntakeCityData>?, data: IntakeEntity, binding: ConsultViewAppointmentFormPickerBinding) {
        // Null gives null and empty gives true, and both differ from false, so no dialog opens
        // without at least one option.
        if (options?.isEmpty() != false) {
            return
        }
        JDIntakeCityPickerDialog(activity, data.label, options) { province, city ->
            data.inputText = "$province $city"
            binding.tvSelectInfo.text = data.inputText
        }.show()
    }

    private fun showOptionsPickerDialog(options: List<String>?, data: IntakeEntity, binding: ConsultViewAppointmentFormPickerBinding) {
        // Same null-or-empty guard as the city picker.
        if (options?.isEmpty() != false) {
            return
        }
        JDIntakeOptionsPickerDialog(activity, data.label, options) {
            data.inputText = it
            binding.tvSelectInfo.text = data.inputText
        }.show()
    }

}
