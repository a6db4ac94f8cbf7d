/*
 * Shows a plan reminder card with a title and message from the work item, a red point, and a
 * button whose clicks go to the callback passed to setData.
 */
package com.valneno.module.consult.center.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.databinding.ViewConsultPlanRemindCardBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class ConsultPlanRemindCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    QMUIConstraintLayout(context, attributeSet) {
    private val binding = ViewConsultPlanRemindCardBinding.inflate(LayoutInflater.from(context), this)

    fun setData(vo: JDConsultRoomData.PlanWorkVo,onClickBtn:(View)->Unit){
        binding.remindTitle.text = vo.workName2
        binding.remindMsg.text = vo.des2
        // The red point shows only when progressStatus equals 4; a null status counts as 0 and
        // hides it.
        binding.redPoint.isVisible = (vo.progressStatus?:0) == 4
        binding.planBtn.onClick {
            onClickBtn.invoke(it)
        }

    }
}
