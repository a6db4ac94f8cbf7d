/*
 * Renders an appointment flow as a vertical list of step rows, each drawn from one
 * JDConsultAppointmentForestStepData according to its numeric type and status. onBindViewHolder
 * first fills the row by type: a plain heading, a selection summary, family member chips or a
 * partner phone. It then colours non-heading rows by status, sets a status icon on every row and
 * wires the content tap. Taps are passed to the two constructor callbacks, so selection and
 * navigation are left to the caller. Holders are recycled across types, so each branch clears
 * floatView and resets or replaces the arrowView listener before the row is shown.
 */
package com.valneno.module.consult.intake.appointment.forest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.intake.appointment.family.model.FamilyEntity
import com.valneno.smileback.R
import com.valneno.smileback.common.StringUtils
import com.valneno.smileback.databinding.JdConsultAppointmentItemForestFamilyBinding
import com.valneno.smileback.databinding.JdConsultAppointmentItemForestStepBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * The adapter keeps no selection of its own. clickItemListener gets the tapped view and its row,
 * and clickFamilyItemListener also gets the tapped family entity, or null when the add arrow was
 * pressed.
 */
class JDConsultAppointmentForestStepAdapter(
    private val clickItemListener: (View, JDConsultAppointmentForestStepData) -> Unit,
    private val clickFamilyItemListener: (View, JDConsultAppointmentForestStepData, FamilyEntity?) -> Unit
) : BaseQuickAdapter<JDConsultAppointmentForestStepData, BaseQuickViewBindingHolder2<JdConsultAppointmentItemForestStepBinding>>() {

    /**
     * Any assignment rebinds every row through notifyDataSetChanged, even when the value is
     * unchanged.
     */
    var step: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Every type uses this one row layout, and the differences between types come only from the
     * visibility toggles in onBindViewHolder.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder2<JdConsultAppointmentItemForestStepBinding> {
        return BaseQuickViewBindingHolder2<JdConsultAppointmentItemForestStepBinding>(
            JdConsultAppointmentItemForestStepBinding::inflate,
            parent
        )
    }

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder2<JdConsultAppointmentItemForestStepBinding>,
        position: Int,
        item: JDConsultAppointmentForestStepData?
    ) {
        // A null item returns at once, so the recycled holder keeps whatever it showed before.
        item ?: return
        // The connector lines join rows into a timeline: the first row hides its top line and the
        // last row hides its bottom line, so a one-item list shows neither.
        holder.binding.lineTopView.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.binding.lineBottomView.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        // Type 1 is a text-only heading that hides contentLayout and is skipped by the status
        // styling further down.
        when (item.type) {
            1 -> {
                holder.binding.contentLayout.visibility = View.GONE
                holder.binding.textView.visibility = View.VISIBLE
                holder.binding.textView.text = item.title
                if (item.status == 0) {
                    // Status 0 uses the same dimmed colour in both skins, and any other status
                    // gets normal text.
                    holder.binding.textView.setSkinTextColor(0x4D999999, 0x4D999999)
                } else {
                    holder.binding.textView.setSkinTextColor(0xFF19191A, 0xFFFFFFFF)
                }
                // The holder may have shown chips or had an arrow listener as a type 5 or type 6
                // row, so both are cleared here.
                holder.binding.floatView.removeAllViews()
                holder.binding.floatView.visibility = View.GONE
                holder.binding.arrowView.setOnClickListener(null)
            }

            // Types 2 to 4 show the chosen value only once the step is complete (status 2), and
            // otherwise show a placeholder.
            2, 3, 4 -> {
                holder.binding.contentLayout.visibility = View.VISIBLE
                holder.binding.textView.visibility = View.GONE
                holder.binding.titleView.text = item.title
                if (item.status == 2) {
                    when (item.type) {
                        2 -> holder.binding.desView.text = item.target?.title
                        3 -> holder.binding.desView.text = "${item.store?.city} | ${item.store?.storeNameAlias}"
                        4 -> {
                            // A missing time falls back to epoch 0, which this formatter prints as
                            // 1970年1月1日 ｜ 08:00.
                            val startAt = item.time?.startAt ?: 0L
                            val formatter = SimpleDateFormat("yyyy年M月d日 ｜ HH:mm")
                            // With a fixed zone the same startAt prints the same wall-clock time
                            // whatever the device's zone is.
                            formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"))
                            holder.binding.desView.text = "${formatter.format(startAt)}"
                        }

                        else -> {}
                    }
                } else {
                    holder.binding.desView.text = "未选择"
                }
                // Status 1 shows the enter arrow, status 2 the normal step arrow, and any other
                // status the disabled arrow.
                if (item.status == 1) {
                    holder.binding.arrowView.setSkinSrc(
                        R.drawable.jd_consult_appointment_enter_light,
                        R.drawable.jd_consult_appointment_enter_dark
                    )
                } else if (item.status == 2) {
                    holder.binding.arrowView.setSkinSrc(
                        R.drawable.jd_consult_appointment_step_arrow_light,
                        R.drawable.jd_consult_appointment_step_arrow_dark
                    )
                } else {
                    holder.binding.arrowView.setSkinSrc(
                        R.drawable.jd_consult_appointment_step_arrow_disable_light,
                        R.drawable.jd_consult_appointment_step_arrow_disable_dark
                    )
                }
                holder.binding.floatView.removeAllViews()
                holder.binding.floatView.visibility = View.GONE
                holder.binding.arrowView.setOnClickListener(null)
            }

            // Type 5 lists up to four family members, and a null list counts as zero. For example,
            // three entries give a title of "<title> (3/4)".
            5 -> {
                holder.binding.contentLayout.visibility = View.VISIBLE
                holder.binding.textView.visibility = View.GONE
                holder.binding.titleView.text = "${item.title} (${item.families?.size ?: 0}/4)"
                holder.binding.desView.text = "最多可添加4位成员"
                holder.binding.floatView.removeAllViews()
                // This listener checks only the count, not status, so an add tap is forwarded
                // whenever fewer than four members exist. Null is passed as the entity to mean
                // adding a new member.
                holder.binding.arrowView.onClick {
                    if ((item.families?.size ?: 0) < 4) {
                        clickFamilyItemListener(it, item, null)
                    }
                }
                if (item.families.isNullOrEmpty()) {
                    holder.binding.floatView.visibility = View.GONE
                } else {
                    holder.binding.floatView.visibility = View.VISIBLE
                    // Each entity becomes its own chip, 23dp high with wrapping width, added to
                    // floatView, and tapping a chip passes that entity to clickFamilyItemListener.
                    item.families?.forEach { entity ->
                        val rowBinder =
                            JdConsultAppointmentItemForestFamilyBinding.inflate(LayoutInflater.from(context))
                        // Relationship labels longer than 4 characters are truncated
                        val ss = if ((entity.relationship?.length ?: 0) <= 4) {
                            // When relationship is null its length counts as 0, so this branch is
                            // taken and the chip gets null text.
                            entity.relationship
                        } else {
                            "${entity.relationship?.substring(0, 4) ?: ""}..."
                        }
                        rowBinder.text.text = ss
                        holder.binding.floatView.addView(
                            rowBinder.root, ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                23.dp2px()
                            )
                        )
                        rowBinder.root.onClick { view ->
                            clickFamilyItemListener(view, item, entity)
                        }
                    }
                }
                // The add icon looks active only on an open or complete step with room left. At
                // four members it switches to the disabled add icon, which matches the click guard
                // above.
                if (item.status == 1 || item.status == 2) {
                    if ((item.families?.size ?: 0) < 4) {
                        holder.binding.arrowView.setSkinSrc(
                            R.drawable.jd_consult_appointment_add_light,
                            R.drawable.jd_consult_appointment_add_dark
                        )
                    } else {
                        holder.binding.arrowView.setSkinSrc(
                            R.drawable.jd_consult_appointment_add_disable_light,
                            R.drawable.jd_consult_appointment_add_disable_dark
                        )
                    }
                } else {
                    holder.binding.arrowView.setSkinSrc(
                        R.drawable.jd_consult_appointment_step_arrow_disable_light,
                        R.drawable.jd_consult_appointment_step_arrow_disable_dark
                    )
                }
            }

            // Type 6 shows the partner phone, and a null phone is passed to
            // StringUtils.encodeMobileNumber as an empty string.
            6 -> {
                holder.binding.contentLayout.visibility = View.VISIBLE
                holder.binding.floatView.removeAllViews()
                holder.binding.floatView.visibility = View.GONE
                holder.binding.textView.visibility = View.GONE
                holder.binding.titleView.text = item.title
                if (item.status == 2) {
                    holder.binding.desView.text = "+86 ${StringUtils.encodeMobileNumber(item.partnerPhone.orEmpty())}"
                } else {
                    holder.binding.desView.text = "未添加"
                }
                // Status 1 and status 2 both show the add icon here, with no count limit as there
                // is in type 5.
                if (item.status == 1 || item.status == 2) {
                    holder.binding.arrowView.setSkinSrc(
                        R.drawable.jd_consult_appointment_add_light,
                        R.drawable.jd_consult_appointment_add_dark
                    )
                } else {
                    holder.binding.arrowView.setSkinSrc(
                        R.drawable.jd_consult_appointment_step_arrow_disable_light,
                        R.drawable.jd_consult_appointment_step_arrow_disable_dark
                    )
                }
                holder.binding.floatView.removeAllViews()
                holder.binding.floatView.visibility = View.GONE
                // Unlike type 5, the arrow tap here depends on item.enable and goes to the general
                // item callback.
                holder.binding.arrowView.onClick {
                    if (item.enable) {
                        clickItemListener(it, item)
                    }
                }
            }
        }
        // Heading rows already coloured their own text, so the status styling below applies only
        // to card rows.
        if (item.type != 1) {
            when (item.status) {
                // Status 1 marks the current step with an accent border, a gradient background and
                // full-strength text.
                1 -> {
                    holder.binding.contentLayout.setSkinBorderColor(0xFF6A8678, 0xFF6A8678)
                    val lightGradient = "#FFFAFAFA_#A8E9EFEA"
                    val darkGradient = "#14FFFFFF_#2EDFE7AC"
                    holder.binding.contentLayout.setSkinBackgroundGradient(lightGradient, darkGradient)
                    holder.binding.titleView.setSkinTextColor(0xFF19191A, 0xFFFFFFFF)
                    holder.binding.desView.setSkinTextColor(0xFF7D7E80, 0xFFB7B7B7)
                }

                // Status 2, a completed step, keeps a light border on a transparent background.
                2 -> {
                    holder.binding.contentLayout.setSkinBorderColor(0x1F000000, 0x4D999999)
                    holder.binding.contentLayout.setSkinBackgroundColor(0x00000000, 0x00000000)
                    holder.binding.titleView.setSkinTextColor(0xFF19191A, 0xFFFFFFFF)
                    holder.binding.desView.setSkinTextColor(0xFF808080, 0xFF555861)
                }

                else -> {
                    // Any other status, such as a locked step, uses a white or faint background
                    // with greyed title and description.
                    holder.binding.contentLayout.setSkinBorderColor(0xFFE0E0E0, 0x4D999999)
                    holder.binding.contentLayout.setSkinBackgroundColor(0xFFFFFFFF, 0x14FFFFFF)
                    holder.binding.titleView.setSkinTextColor(0x4D999999, 0xFF404557)
                    holder.binding.desView.setSkinTextColor(0x4D999999, 0xFF404557)
                }
            }
        }
        // The status icon is set for every type, including headings: selected for 1, complete for
        // 2, and lock otherwise.
        when (item.status) {
            1 -> {
                holder.binding.statusView.setSkinSrc(
                    R.drawable.jd_consult_appointment_step_selected_light,
                    R.drawable.jd_consult_appointment_step_selected_dark
                )
            }

            2 -> {
                holder.binding.statusView.setSkinSrc(
                    R.drawable.jd_consult_appointment_step_complete_light,
                    R.drawable.jd_consult_appointment_step_complete_dark
                )
            }

            else -> {
                holder.binding.statusView.setSkinSrc(
                    R.drawable.jd_consult_appointment_step_lock_light,
                    R.drawable.jd_consult_appointment_step_lock_dark
                )
            }
        }
        // The listener is attached on every bind, so it replaces the one from the previous item in
        // this recycled holder.
        holder.binding.contentLayout.onClick {
            if (item.enable) {
                clickItemListener(it, item)
            } else {
                // Disabled rows do nothing when tapped, except type 2, which shows a toast saying
                // the assessment target type is confirmed and cannot be changed.
                if (item.type == 2) {
                    QSToastUtil.show("评估对象类型已确认，暂不支持修改")
                }
            }
        }
    }

}
