/*
 * Shows one line of text as a point; JDConsultAppointmentTypeView creates one of these for each
 * introduction line and fills it through setData.
 */
package com.valneno.module.consult.intake.appointment.type

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.smileback.databinding.JdConsultAppointmentViewTypePointBinding
import com.open.qskit.extension.inflateBinding

class JDConsultAppointmentTypePointView : FrameLayout {
    private val binding: JdConsultAppointmentViewTypePointBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = inflateBinding<JdConsultAppointmentViewTypePointBinding>(inflater, this, true)
    }

    fun setData(data: String?) {
        // A null string leaves the text view empty rather than failing.
        binding.textView.text = data
    }
}
