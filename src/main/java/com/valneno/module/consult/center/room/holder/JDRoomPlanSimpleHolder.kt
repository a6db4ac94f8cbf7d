/*
 * Binds one health-plan row in the consult room list. covert sets the row's top margin from the
 * previous item's view type, shows the submit time, and shows a dismissible message bubble. It
 * stores the entity in mEntity, which every click handler then reads. Clicking the title or arrow
 * opens an intake-change popup when more than one done plan exists. Detail clicks, popup
 * selections and message closing are all passed on to the adapter's listener.
 */
package com.valneno.module.consult.center.room.holder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.view.JDRoomIntakeChangePop
import com.valneno.smileback.databinding.ItemRoomPlanSimpleBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDRoomPlanSimpleHolder(parent: ViewGroup, val mAdapter: JDConsultRoomAdapter) : JDConsultRoomBaseHolder<ItemRoomPlanSimpleBinding>(ItemRoomPlanSimpleBinding::inflate, parent) {
    init {
        binding.planTitle.onClick { judgeShowIntakeSelectPop() }
        binding.planArrow.onClick { judgeShowIntakeSelectPop() }
        // A detail click also closes the message bubble if it is showing, through the same path as
        // the close button.
        binding.btnDetail.onClick {
            mAdapter.listener.onClickPlanBtnDetail(it, mEntity?.healthPlanData)
            if (binding.layoutPop.isVisible) {
                closeMessage(it)
            }
        }
        binding.popClose.onClick { closeMessage(it) }
    }

    private var mEntity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty? = null
    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
        // marginTop
        run {
            val layoutParams = binding.root.layoutParams
            if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
                // smaller gap when the previous item is of view type 4
                layoutParams.topMargin = if (mAdapter.getItemViewType(position - 1) == 4) {
                    10.dp2px()
                } else {
                    30.dp2px()
                }
                // Assigning the params back makes the view take the changed margin on its next
                // layout.
                binding.root.layoutParams = layoutParams
            }
        }
        mEntity = entity
        // A null list counts as size 0. The arrow appears only for two or more done plans, the
        // same threshold that judgeShowIntakeSelectPop checks before opening the popup.
        binding.planArrow.isVisible = (entity?.planDoneList?.size ?: 0) > 1
        binding.planTime.text = entity?.healthPlanData?.submitTime
        val message = mEntity?.healthPlanData?.message
        if (message.isNullOrEmpty()) {
            binding.layoutPop.isVisible = false
        } else {
            binding.layoutPop.isVisible = true
            binding.popMessage.text = message
        }
    }

    private fun judgeShowIntakeSelectPop() {
        val planDoneList = mEntity?.planDoneList
        if (planDoneList != null && planDoneList.size > 1) {
            // Each click builds a fresh popup, anchored to binding.anchor rather than to the view
            // that was tapped.
            val pop = JDRoomIntakeChangePop()
            val anchor = binding.anchor
            pop.show(anchor, planDoneList, object : JDRoomIntakeChangePop.OnStateListener {
                override fun onShow() {
                    // The arrow turns to 180 degrees while the popup is open and back to 0 on
                    // dismiss, so it always shows the popup's state.
                    binding.planArrow.animate().rotation(180f)
                }

                override fun onDismiss() {
                    binding.planArrow.animate().rotation(0f)
                }

                override fun onSelect(view: View, buyIntakeInfo: JDConsultRoomDataV5.BuyIntakeInfo) {
                    mAdapter.listener.onChangePlanIntakeSelect(view, buyIntakeInfo)
                }
            })
        }
    }

    private fun closeMessage(view: View) {
        binding.layoutPop.isVisible = false
        // Clearing the message on the entity means a later covert for this item finds it empty and
        // keeps the bubble hidden.
        mEntity?.healthPlanData?.message = null
        mAdapter.listener.onClickClosePlanMessage(view, mEntity)
    }
}
