/*
 * Builds a bottom sheet that shows a consultant's experience and supervision details from one
 * JDConsultantDetailData. The companion show is the entry point; the constructor's init block then
 * fills the inflated layout in a single pass. That pass builds a tenure group from
 * enter_experiences, then one group per keyed entry in experience.values, and then up to two
 * supervision blocks. createItemView makes a group header with an empty child list, and
 * createChildView makes each label and hours row inside it. createSupervisionView appends its
 * block straight into the supervision container instead of returning it.
 */
package com.valneno.module.consult.detail.online.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.bean.SupervisionVo
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConslutOnlineExpertSupervisionInfoBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertExpDialogBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertExpItemBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertGroupViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import java.text.DecimalFormat

/**
 * The constructor is private, so instances come only from show, which has already ruled out a null
 * data or a non-Activity context.
 */
class JDConsultOnlineExpertExpDialog private constructor(
    context: Context,
    data: JDConsultantDetailData
) :
    JDBaseBottomSheetDialog(context) {

    companion object {
        /**
         * Does nothing at all when context is null or not an Activity, or when data is null. No
         * dialog is created in those cases, and the caller gets no signal.
         */
        fun show(context: Context?, data: JDConsultantDetailData?) {
            if (context != null && context is Activity) {
                if (data != null) {
                    val dialog = JDConsultOnlineExpertExpDialog(
                        context = context,
                        data = data
                    )
                    dialog.show()
                }
            }
        }

    }

    /**
     * Declared above init on purpose: Kotlin runs property initializers and init blocks in source
     * order, so moving this below init would leave viewBinding unset when init reads it.
     */
    private val viewBinding =
        JdConsultOnlineExpertExpDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * All content is bound once, here; nothing later rebuilds it, so changes to data after
     * construction are not reflected.
     */
    init {
        addContentView(viewBinding.root, 0.9f)
        setOutSideCancelable(false)
        setAllowDrag(true)

        // A null experience hides the whole experience section, both title and list, but the
        // supervision section below is still evaluated.
        if (data.experience == null) {
            viewBinding.tvLevelExpTitle.visibility = View.GONE
            viewBinding.layoutLevelExpList.visibility = View.GONE
        } else {
            viewBinding.tvLevelExpTitle.visibility = View.VISIBLE
            viewBinding.layoutLevelExpList.visibility = View.VISIBLE

            // Clears the container so it holds only the groups appended below.
            viewBinding.layoutLevelExpList.removeAllViews()
            viewBinding.tvLevelExpTitle.text = data.experience.tip
            val enterExp = data.experience.enter_experiences
            val enterDays = data.enterDays ?: 0
            if (!enterExp.isNullOrEmpty()) {
                // For example, enterDays 200 picks the fixed under-one-year string, while 400
                // passes 400 into the format string. A null enterDays counts as 0, so it also gets
                // the under-one-year text.
                val days = if (enterDays < 365) {
                    context.getString(R.string.consult_enter_days_format_one_year)
                } else {
                    val daysFormat = context.getString(R.string.consult_enter_days_format)
                    String.format(daysFormat, enterDays)
                }
                // The group is appended even if every child below is skipped, leaving a header
                // with no rows.
                val enterItemView = createItemView(days)
                for (entity in enterExp) {
                    val label = entity.label
                    // Entries missing either a label or hours are dropped silently rather than
                    // shown partly.
                    if (label.isNullOrEmpty()) {
                        continue
                    }
                    val hours = entity.hours
                    if (hours.isNullOrEmpty()) {
                        continue
                    }

                    val childView = createChildView(label = label, hours = hours)
                    enterItemView.layoutChildList.addView(childView.root)
                }

                viewBinding.layoutLevelExpList.addView(enterItemView.root)
            }

            // Each entry becomes its own group headed by its key. Entries with an empty key or an
            // empty values list are skipped before any view is inflated.
            val values = data.experience.values

            if (values != null) {
                for (value in values) {

                    val valueKey = value.key
                    if (valueKey.isNullOrEmpty()) {
                        continue
                    }

                    val valuesItem = value.values
                    if (valuesItem.isNullOrEmpty()) {
                        continue
                    }

                    val workItemView = createItemView(valueKey)

                    for (item in valuesItem) {
                        val label = item.label
                        if (label.isNullOrEmpty()) {
                            continue
                        }
                        val hours = item.hours
                        if (hours.isNullOrEmpty()) {
                            continue
                        }
                        val childView =
                            createChildView(label = label, hours = hours)
                        workItemView.layoutChildList.addView(childView.root)
                    }

                    viewBinding.layoutLevelExpList.addView(workItemView.root)
                }
            }
        }

        // A null supervisionHours hides the supervision layout. A non-null one still hides it
        // unless at least one of its two parts reports supervision.
        val supervisionHours = data.supervisionHours
        if (supervisionHours == null) {
            viewBinding.layoutSupervision.visibility = View.GONE
        } else {
            val submitVo = supervisionHours.submitHours
            val offlineVo = supervisionHours.offlineHours
            // Each title below is only added when its own part passes hasSupervision, so the
            // section can hold one or two blocks.
            if ((submitVo?.hasSupervision() == true) || offlineVo?.hasSupervision() == true) {
                viewBinding.layoutSupervision.visibility = View.VISIBLE
                val titleTip = context.getString(R.string.consult_dudao_format)
                viewBinding.tvLevelTagTitle.text = String.format(titleTip, data.realName)
                // Cleared before the blocks are appended, so it holds only the blocks added in
                // this pass.
                viewBinding.layoutSupervisionTypeInfo.removeAllViews()

                if(submitVo != null && submitVo.hasSupervision()){
                    createSupervisionView(title = "已提交证明的督导经历", vo = submitVo)
                }

                if(offlineVo != null && offlineVo.hasSupervision()){
                    createSupervisionView(title = "备案中的督导经历", vo = offlineVo)
                }
            } else {
                viewBinding.layoutSupervision.visibility = View.GONE
            }
        }
        viewBinding.tvLevelHint.text = context.getString(R.string.consult_level_hint)
        // Dismissing through this button matters because outside touches were turned off above.
        viewBinding.btnClose.onClick {
            dismiss()
        }

        useContextSkinManager()
    }

    /**
     * Adds one block with the supervision hours and supervisor names under the given title.
     */
    private fun createSupervisionView(title: String, vo: SupervisionVo) {
        val itemBinding = JdConslutOnlineExpertSupervisionInfoBinding.inflate(
            LayoutInflater.from(context),
            viewBinding.layoutSupervisionTypeInfo,
            false
        )
        itemBinding.tvTypeText.text = title
        // A missing total counts as 0.0, which hides its row. The history area shows only when at
        // least one total is positive.
        val individualTotalHours = vo.individualTotalHours ?: 0.0
        val teamTotalHours = vo.teamTotalHours ?: 0.0
        if (individualTotalHours > 0.0 || teamTotalHours > 0.0) {
            itemBinding.layoutSupervisionHistory.visibility = View.VISIBLE
            if (individualTotalHours > 0.0) {
                itemBinding.layoutSupervisionSingle.visibility = View.VISIBLE
                // The pattern keeps at most two decimals and drops trailing zeros. For example,
                // 3.0 shows as "3", 12.5 as "12.5" and 2.456 as "2.46". The unit suffix is
                // appended after the number.
                val showHours = DecimalFormat("0.##").format(individualTotalHours)
                itemBinding.tvSupervisionSingle.text = "${showHours}小时"
            } else {
                itemBinding.layoutSupervisionSingle.visibility = View.GONE
            }
            if (teamTotalHours > 0.0) {
                itemBinding.layoutSupervisionGroup.visibility = View.VISIBLE
                val showHours = DecimalFormat("0.##").format(teamTotalHours)
                itemBinding.tvSupervisionGroup.text = "${showHours}小时"
            } else {
                itemBinding.layoutSupervisionGroup.visibility = View.GONE
            }
        } else {
            itemBinding.layoutSupervisionHistory.visibility = View.GONE
        }

        val names = vo.names
        // The names row shows only when the list is non-empty. Names are joined with a full-width
        // comma.
        if (!names.isNullOrEmpty()) {
            itemBinding.layoutSupervisionIng.visibility = View.VISIBLE
            val name = names.joinToString("，")
            itemBinding.tvSupervisionIng.text = name
        } else {
            itemBinding.layoutSupervisionIng.visibility = View.GONE
        }

        // Explicit match-parent params are passed here, so the block fills the container's width
        // whatever the inflated root declared.
        viewBinding.layoutSupervisionTypeInfo.addView(
            itemBinding.root,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Inflating without a parent drops the root's XML layout params, so LinearLayout params are
     * set by hand with a 20dp top margin between groups.
     */
    private fun createItemView(text: String): JdConsultOnlineExpertGroupViewBinding {
        val binding = JdConsultOnlineExpertGroupViewBinding.inflate(LayoutInflater.from(context))
        binding.tvLevelItemTip.text = text

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = dp2px(20)
        binding.root.layoutParams = params
        return binding
    }

    private fun createChildView(
        label: String,
        hours: String?
    ): JdConsultOnlineExpertExpItemBinding {
        val binding = JdConsultOnlineExpertExpItemBinding.inflate(LayoutInflater.from(context))

        binding.tvLevelChildLabel.text = label
        // Both callers skip empty hours before calling this, so the hide branch is reached only by
        // other callers passing null or empty.
        if (!hours.isNullOrEmpty()) {
            binding.tvLevelChildHour.visibility = View.VISIBLE
            binding.tvLevelChildHour.text = hours
        } else {
            binding.tvLevelChildHour.visibility = View.GONE
        }
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Gives a 10dp gap between rows, half the spacing used between groups.
        params.topMargin = dp2px(10)
        binding.root.layoutParams = params
        return binding
    }
}
