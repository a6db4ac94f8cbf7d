/*
 * A form row where the user picks a value from a bottom-sheet dialog and the text shown on the row
 * becomes the answer. Tapping the row clears the error tip and opens a dialog chosen by data.key.
 * For "birthday" it opens a year picker. For "city" it opens a city picker filled from
 * viewModel.selectionsCity(). Any other key opens an options picker filled from
 * viewModel.selections(key). The first dialog built is cached and shown again on later taps. Each
 * dialog callback writes the choice into tvSelectInfo, and zipParamsAndBack reads it back from
 * there.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.intake.form.bean.IntakeCityData
import com.valneno.module.consult.intake.form.bean.IntakeEntity
import com.valneno.module.consult.intake.form.dialog.JDIntakeCityPickerDialog
import com.valneno.module.consult.intake.form.dialog.JDIntakeOptionsPickerDialog
import com.valneno.module.consult.intake.form.dialog.JDIntakeYearPickerDialog
import com.valneno.module.consult.intake.form.viewmodel.JDIntakeFormViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * 请选择
 */
class FormPickerView(context: Context) : FormBaseView(context) {

    /**
     * The cast runs when the view is constructed, so the context must be a JDBaseActivity. The
     * view model is scoped to that activity.
     */
    private val viewModel: JDIntakeFormViewModel by (context as JDBaseActivity).viewModels()
    /**
     * This stays null until a dialog is built. If the loaded options are null or empty, it stays
     * null, so the next tap tries the load again.
     */
    private var dialog: JDBaseBottomSheetDialog? = null

    init {
        findViewById<QMUILinearLayout>(R.id.layoutChoose).onClick {
            changeErrorTip(false)
            showPickerDialog()
        }
    }

    /**
     * Nothing is prepared here because the picker type is decided at tap time from data.key.
     */
    override fun initData(entity: IntakeEntity) {

    }

    private fun showPickerDialog() {
        // A cached dialog is shown again directly, with no new load.
        if (dialog != null){
            dialog?.show()
            return
        }
        when (data.key) {
            "birthday" -> {
                showBirthdayPickerDialog()
            }

            "city" -> {
                // Each tap made while no dialog exists registers another observer. On success it
                // builds the city dialog; on failure it shows the error message as a toast.
                viewModel.selectionsCity().observeForever {
                    addCallback(UiLoadingStateCallback())
                    onSuccess {
                        showCityPickerDialog(it)
                    }
                    onFail {
                        QSToastUtil.show(it.message)
                    }
                }
            }

            else -> {
                // The row's key is passed to the view model to pick which option list to load.
                viewModel.selections(data.key).observeForever {
                    addCallback(UiLoadingStateCallback())
                    onSuccess {
                        showOptionsPickerDialog(it)
                    }
                    onFail {
                        QSToastUtil.show(it.message)
                    }
                }
            }
        }
    }

    private fun showBirthdayPickerDialog() {
        // Needs no loaded data. A chosen year such as 1990 is shown as "1990年".
        dialog = JDIntakeYearPickerDialog(context, data.label, callback = {
            findViewById<AppCompatTextView>(R.id.tvSelectInfo).text = "$it" + "年"
        })
        dialog?.show()
    }

    internal fun showCityPickerDialog(options: List<IntakeCityData>?) {
        // Returning here leaves dialog null.
        if (options.isNullOrEmpty()) return
        // The shown text is the address, a space, then the id; that full string is what
        // zipParamsAndBack submits.
        dialog = JDIntakeCityPickerDialog(context, data.label, options = options, callback = { address, id ->
            findViewById<AppCompatTextView>(R.id.tvSelectInfo).text = address + " " + id
        })
        dialog?.show()
    }

    internal fun showOptionsPickerDialog(options: List<String>?) {
        if (options.isNullOrEmpty()) return
        dialog = JDIntakeOptionsPickerDialog(context, data.label, options = options, callback = {
            findViewById<AppCompatTextView>(R.id.tvSelectInfo).text = it
        })
        dialog?.show()
    }

    override fun showTipView() {
        // The tip is set as a hint, not as text, so an unpicked row still reads as empty in
        // zipParamsAndBack.
        findViewById<AppCompatTextView>(R.id.tvSelectInfo).hint = data.tips
    }

    override fun contentLayoutId(): Int = R.layout.consult_view_appointment_form_mutiple_radio

    override fun zipParamsAndBack(): LinkedHashMap<String, Any>? {
        val value = findViewById<AppCompatTextView>(R.id.tvSelectInfo).text?.toString()
        // Null means nothing has been picked yet.
        if (value.isNullOrEmpty()) return null
        return paramsMap(value)
    }

}
