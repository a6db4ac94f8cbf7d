/*
 * Renders an intake assessment as a card. setData stores the assessment and rebuilds the list,
 * showing the completed count and the total. It then adds one AssessListItem row per work item to
 * the container. Each row gets its position, the total and whether the next item is unlocked, and
 * passes taps to onItemClick.
 */
package com.valneno.module.consult.center.room.view.assess

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.databinding.ViewConsultCenterAssessListCardBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class AssessListCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    private var data: JDConsultRoomData.IntakeAssessVo? = null

    var onItemClick: ((workVo: JDConsultRoomData.IntakeAssessVo.WorkVo, view: View) -> Unit)? = null

    private val binding = ViewConsultCenterAssessListCardBinding.inflate(LayoutInflater.from(context), this as ViewGroup)

    fun setData(data: JDConsultRoomData.IntakeAssessVo) {
        this.data = data
        refreshShowList()
    }

    private fun refreshShowList() {
        // Old rows are removed first, so repeated setData calls replace the rows instead of
        // appending to them.
        binding.container.removeAllViews()
        data?.run {
            binding.textAssessIndex.text = "${completeCount ?: 0}"
            // A null workList sets this text to null and adds no rows.
            binding.textAssessCount.text = workList?.size?.toString()


            workList?.forEachIndexed { index, workVo ->
                        AssessListItem(context).also {
                            // Each row spans the container width.
                            val paramsList = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // Whether the next work item is already unlocked
                            val lastUnlock = if (index < workList.lastIndex) {
                                workList[index + 1].isUnlock
                            } else false
                            it.setData(workVo, index, workList.size, lastUnlock)
                            it.onClick {
                                // Here it is the tapped view; onItemClick is read at tap time, so
                                // it can be assigned after setData.
                                onItemClick?.invoke(workVo, it)
                            }
                        binding.container.addView(it, paramsList)
                    }
                }
        }
    }

}
