/*
 * Renders the assessment-interview work-order card in the consult room list. covert stores the
 * entity, toggles the switch and cancel controls, fills the task list through the private
 * TaskAdapter, and picks the header text. Clicks are not handled here but forwarded to
 * mAdapter.listener: switching work orders through JDRoomIntakeChangePop, opening a task row, and
 * cancelling through a small QMUI popup. The cancel popup lives in the pop field, is cleared when
 * it dismisses, and is dismissed at the start of every rebind so a popup opened for the previous
 * entity does not stay open.
 */
package com.valneno.module.consult.center.room.holder

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.view.JDRoomIntakeChangePop
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ItemConsultRoomAssessmentTaskBinding
import com.valneno.smileback.databinding.ViewConsultRoomAssessmentTaskBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

/**
 * 预约评估访谈 - 工单任务
 */
class JDRoomAssessmentTaskHolder(parent: ViewGroup, val mAdapter: JDConsultRoomAdapter) :
    JDConsultRoomBaseHolder<ViewConsultRoomAssessmentTaskBinding>(ViewConsultRoomAssessmentTaskBinding::inflate, parent) {

    /**
     * Latest entity passed to covert, read by the click handlers set up in init, so they act on
     * the currently bound data; while null those handlers do nothing.
     */
    private var mEntity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty? = null

    init {
        //全部工单
        binding.layoutAllIntake.onClick {
            showIntakeChangePop()
        }
        //取消工单
        binding.moreAction.onClick { v ->
            mEntity?.selectTimeIntakeWork?.let { showCancelIntakePop(v, it) }
        }
    }

    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
        // Closes a cancel popup left over from an earlier binding before this holder is reused for
        // a new entity.
        pop?.dismiss()
        mEntity = entity

        //多个工单时可切换
        binding.layoutAllIntake.visibility =
            if ((entity?.intakeInfoList?.size ?: 0) > 1) View.VISIBLE else View.GONE
        // A fresh TaskAdapter is built on every bind, so its item-width choice in
        // onCreateViewHolder is made against this entity's task count.
        binding.rvTask.adapter = TaskAdapter(entity?.intakeWorkData) { v, intakeWorkData, position ->
            mAdapter.listener.onClickIntakeWork(v, intakeWorkData, position)
        }
        //取消预约工单
        binding.moreAction.visibility =
            if (entity?.selectTimeIntakeWork?.workType == 6) View.VISIBLE else View.GONE
        // The header depends only on whether a time-selection work order exists, while the cancel
        // button above also requires its workType to be 6.
        if (entity?.selectTimeIntakeWork != null) {
            binding.title.text = "预约评估访谈"
            binding.desc.text = "选择后我们将为你匹配评估咨询师"
        } else {
            binding.title.text = "评估访谈前完成"
            binding.desc.text = "访谈前完成，将获得更精准的评估方案"
        }
    }

    /**
     * Currently shown cancel popup or null; set in showCancelIntakePop and reset by its onDismiss
     * callback, so the safe-call dismiss in covert does nothing when no popup is open.
     */
    private var pop: QMUIPopup? = null

    //改变选中内容
    private fun showIntakeChangePop() {
        // Without an intake list no popup is shown; the switch control that calls this is visible
        // only when the list has more than one entry.
        val intakeInfos = mEntity?.intakeInfoList ?: return
        val pop = JDRoomIntakeChangePop()
        pop.show(binding.popAnchor, intakeInfos,
            object : JDRoomIntakeChangePop.OnStateListener {
                override fun onShow() {
                }

                override fun onSelect(
                    view: View,
                    buyIntakeInfo: JDConsultRoomDataV5.BuyIntakeInfo
                ) {
                    // The selection is only reported to the room adapter's listener; mEntity is
                    // not changed here, so the card reflects the choice only after the data is
                    // rebound.
                    mAdapter.listener.onChangeWorkIntakeSelect(view, buyIntakeInfo)
                }

                override fun onDismiss() {
                }
            })
    }

    /**
     * 取消工单提示框
     */
    private fun showCancelIntakePop(view: View, intakeWorkData: JDConsultRoomDataV5.IntakeWorkData) {
        val context = view.context
        // Popup content is a vertical skinned container with light and dark background colors,
        // holding a single 66 by 27 dp text button.
        val container = QSSkinLinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setSkinBackgroundColor(0xFFFFFFFF, 0xFF33384C)
        }
        val layoutParams = LinearLayout.LayoutParams(dp2px(66), dp2px(27))
        val btn = QSSkinTextView(context).apply {
            this.text = "取消订单"
            this.gravity = Gravity.CENTER
            this.setSkinTextColor(0xFF181D31, 0xFFFAFAFA)
            this.textSize = 12f
        }
        container.addView(btn, layoutParams)
        // The click is set on the whole container, not just the text, and cancels the work order
        // captured when the popup was opened before closing it.
        container.onClick {
            mAdapter.listener.onCloseIntakeWork(view, intakeWorkData)
            pop?.dismiss()
        }
        (context as? JDBaseActivity)?.let {
            val isDark = QSSkinManager.isDarkSkin(it)
            // The popup background is picked once from the skin active at show time, using the
            // same dark color as the container.
            val color = if (isDark) Color.parseColor("#FF33384C") else Color.WHITE
            pop = QMUIPopups.popup(it, dp2px(66), dp2px(27))
                .animStyle(4)
                .preferredDirection(1)
                .arrowSize(dp2px(10), dp2px(5))
                .removeBorderWhenShadow(true)
                .edgeProtection(0, 0, dp2px(35), 0)
                .arrow(true)
                .view(container)
                .bgColor(color)
                .borderWidth(0)
                .radius(dp2px(4))
                .offsetYIfTop(dp2px(10))
                .offsetYIfBottom(dp2px(10))
                .shadow(true)
                .shadowElevation(dp2px(6), 0.4f)
                .onDismiss {
                    // Clearing the field on dismiss lets later binds and clicks see that no popup
                    // is open.
                    pop = null
                }
                .show(view)
            // Clicks that reach the popup's decor view also dismiss it.
            pop?.decorView?.onClick {
                pop?.dismiss()
            }
        }
    }

    private class TaskAdapter(
        data: MutableList<JDConsultRoomDataV5.IntakeWorkData>?,
        private val onItemClick: (View, JDConsultRoomDataV5.IntakeWorkData, Int) -> Unit,
    ) : BaseSingleTypeAdapter<JDConsultRoomDataV5.IntakeWorkData, ItemConsultRoomAssessmentTaskBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemConsultRoomAssessmentTaskBinding
        ) {
            val params: RecyclerView.LayoutParams? =
                binding.root.layoutParams as? RecyclerView.LayoutParams
            params?.apply {
                // Width is decided from itemCount when the row is created: a single task fills the
                // width, while with two or more each row is 180 dp; if the params are not
                // RecyclerView params the width is left as inflated.
                if (itemCount == 1) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    width = dp2px(180)
                }
            }
            holder.bindClick(onItemClick = onItemClick)
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemConsultRoomAssessmentTaskBinding,
            item: JDConsultRoomDataV5.IntakeWorkData,
            position: Int
        ) {
            binding.taskName.text = item.workName
            binding.taskDesc.text = item.desc
            // Hides the description when it is null or empty, so the row keeps no blank text line.
            binding.taskDesc.visibility =
                if (item.desc.isNullOrEmpty()) View.GONE else View.VISIBLE

            //工单完成
            if (item.isComplete) {
                // Complete tasks get a blue "done" label and done icon, others a red "pending"
                // label and undo icon; each color and drawable is given as a light and dark skin
                // pair.
                binding.labelText.text = "已完成"
                binding.labelText.setSkinTextColor(0xFF83A0CB, 0xFF83A0CB)
                binding.label.setSkinBackgroundColor(0x1F83A0CB, 0x1483A0CB)
                binding.ivBtn.setSkinSrc(
                    R.drawable.consult_intake_task_done_light,
                    R.drawable.consult_intake_task_done_dark
                )
            } else {
                binding.labelText.text = "待完成"
                binding.labelText.setSkinTextColor(0xE6E54D4D, 0xE6E54D4D)
                binding.label.setSkinBackgroundColor(0x1AE54D4D, 0x24E54D4D)
                binding.ivBtn.setSkinSrc(
                    R.drawable.consult_intake_task_undo_light,
                    R.drawable.consult_intake_task_undo_dark
                )
            }
        }
    }


}
