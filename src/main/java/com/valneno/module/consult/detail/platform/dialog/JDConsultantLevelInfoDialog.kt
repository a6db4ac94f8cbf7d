/*
 * Builds a bottom-sheet dialog that explains a consultant's level: a level logo and summary, an
 * experience list of titled groups with label and hours rows, and an optional supervision section
 * with up to two blocks. The identity string picks the logo, the group mark and the hour colour
 * through the same ordered chain of checks (mature, trainee, novice, student), so the first match
 * decides all three. The companion show() is the entry point. It unpacks the detail data into the
 * private constructor, whose init block fills every section once through createItemView,
 * createChildView and createSupervisionView.
 */
package com.valneno.module.consult.detail.platform.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.detail.JDConsultantIdentityUtil
import com.valneno.module.consult.detail.bean.Experience
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.bean.SupervisionInfo
import com.valneno.module.consult.detail.bean.SupervisionVo
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultDialogConsultantLevelInfoBinding
import com.valneno.smileback.databinding.ConsultItemConsultantLevelGroupBinding
import com.valneno.smileback.databinding.ConsultItemConsultantLevelItemBinding
import com.valneno.smileback.databinding.ViewConsultantSupervisionInfoBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import java.text.DecimalFormat

class JDConsultantLevelInfoDialog private constructor(
    context: Context,
    val identity: String?,
    name: String?,
    val enterDays: Int?,
    val experience: Experience?,
    val supervisionHours: SupervisionInfo?,
    val trainingSummary: String?,
) : JDBaseBottomSheetDialog(context) {

    /**
     * Property initializers run in source order before the init block below, so the binding
     * already exists when init fills it.
     */
    private val viewBinding = ConsultDialogConsultantLevelInfoBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        addContentView(viewBinding.root, 0.9f)
        setOutSideCancelable(false)
        setAllowDrag(true)

        // The first matching check wins. An identity matching none of them gets no logo, because
        // resource id 0 clears the image.
        if (JDConsultantIdentityUtil.isMature(identity)) {
            viewBinding.ivLevelLogo.setImageResource(R.drawable.consult_level_mature_logo)
        } else if (JDConsultantIdentityUtil.isTrainee(identity)) {
            viewBinding.ivLevelLogo.setImageResource(R.drawable.consult_level_intern_logo)
        } else if (JDConsultantIdentityUtil.isNovice(identity)) {
            viewBinding.ivLevelLogo.setImageResource(R.drawable.consult_level_new_log)
        } else if (JDConsultantIdentityUtil.isStudent(identity)) {
            viewBinding.ivLevelLogo.setImageResource(R.drawable.consult_level_stu_logo)
        } else {
            viewBinding.ivLevelLogo.setImageResource(0)
            viewBinding.tvConsultantLevelDesc.text = null
        }

        viewBinding.tvConsultantLevelDesc.text = trainingSummary

        // Copied to a local so the null check below smart-casts it for the rest of the block.
        val experience = experience
        if (experience == null) {
            viewBinding.tvLevelExpTitle.visibility = View.GONE
            viewBinding.layoutLevelExpList.visibility = View.GONE
        } else {
            viewBinding.tvLevelExpTitle.visibility = View.VISIBLE
            viewBinding.layoutLevelExpList.visibility = View.VISIBLE
            // Cleared before adding, so the list holds only the groups built in this pass.
            viewBinding.layoutLevelExpList.removeAllViews()
            viewBinding.tvLevelExpTitle.text = experience.tip

            // A missing day count is treated as 0, which falls into the under-one-year title.
            val enterDays = enterDays ?: 0
            val enterExp = experience.enter_experiences
            if (!enterExp.isNullOrEmpty()) {
                val oneYear = 365
                // For example, enterDays 200 uses the fixed one-year string, while 400 formats the
                // day count into the title.
                val title = if (enterDays < oneYear) {
                    context.getString(R.string.consult_enter_days_format_one_year)
                } else {
                    String.format(context.getString(R.string.consult_enter_days_format), enterDays)
                }
                val group = createItemView(title)
                enterExp.forEach {
                    // A row needs both a label and hours. The group is still added even when every
                    // entry is filtered out, leaving a title with no rows.
                    if (it.label.isNullOrEmpty().not() && it.hours.isNullOrEmpty().not()) {
                        val child = createChildView(it.label, it.hours)
                        group.layoutChildList.addView(child.root)
                    }
                }
                viewBinding.layoutLevelExpList.addView(group.root)
            } else if (JDConsultantIdentityUtil.isStudent(identity)) {
                val title = String.format(context.getString(R.string.consult_student_enter_days_format), enterDays)
                val group = createItemView(title)
                viewBinding.layoutLevelExpList.addView(group.root)
            }

            experience.values?.forEach {
                // Students get a group for every key, even one with no values. Other identities
                // skip keys whose value list is null or empty.
                if (JDConsultantIdentityUtil.isStudent(identity) || it.values.isNullOrEmpty().not()) {
                    val group = createItemView(it.key)
                    it.values?.forEach { vi ->
                        if (vi.label.isNullOrEmpty().not() && vi.hours.isNullOrEmpty().not()) {
                            val child = createChildView(vi.label, vi.hours)
                            group.layoutChildList.addView(child.root)
                        }
                    }
                    viewBinding.layoutLevelExpList.addView(group.root)
                }
            }
        }

        val info = supervisionHours
        val submitHours = info?.submitHours
        val offlineHours = info?.offlineHours
        // The section is hidden when there is no info, or when neither the submitted nor the
        // offline record reports supervision.
        if (info == null || ((submitHours == null || submitHours.hasSupervision().not()).and(
                offlineHours == null || offlineHours.hasSupervision().not()
            ))
        ) {
            viewBinding.layoutSupervision.visibility = View.GONE
        } else {
            viewBinding.layoutSupervision.visibility = View.VISIBLE
            viewBinding.tvLevelTagTitle.text = String.format(
                context.getString(R.string.consult_dudao_format),
                name
            )
            // At most two blocks are added, in a fixed order: submitted hours first, then offline
            // hours.
            viewBinding.layoutSupervisionTypeInfo.removeAllViews()
            if (submitHours != null && submitHours.hasSupervision()) {
                createSupervisionView("已提交证明的督导经历", submitHours)
            }
            if (offlineHours != null && offlineHours.hasSupervision()) {
                createSupervisionView("备案中的督导经历", offlineHours)
            }
        }

        // Students get a different hint text from every other identity, including unknown ones.
        viewBinding.tvLevelHint.text = if (JDConsultantIdentityUtil.isStudent(identity)) {
            context.getString(R.string.consult_level_hint2)
        } else {
            context.getString(R.string.consult_level_hint)
        }

        viewBinding.btnClose.onClick {
            dismiss()
        }

        useContextSkinManager()
    }

    /**
     * Builds one group header with the identity's mark. Callers append rows to its layoutChildList
     * and then add its root to the experience list.
     */
    private fun createItemView(text: String?): ConsultItemConsultantLevelGroupBinding {
        val binding = ConsultItemConsultantLevelGroupBinding.inflate(
            LayoutInflater.from(context)
        )
        binding.tvLevelItemTip.text = text
        // For an unknown identity getLevelMark returns 0, which leaves the mark empty.
        binding.ivLevelMark.setImageResource(getLevelMark())
        // Groups get a 20dp top gap, rows 10dp.
        binding.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = 20.dp2px()
        }
        return binding
    }

    /**
     * Builds one label row. The hours text takes the identity colour and is hidden when blank, so
     * the row collapses to the label alone.
     */
    private fun createChildView(
        label: String?,
        hours:String?
    ): ConsultItemConsultantLevelItemBinding {
        val binding = ConsultItemConsultantLevelItemBinding.inflate(
            LayoutInflater.from(context)
        )
        binding.tvLevelChildLabel.text = label
        if (hours.isNullOrEmpty().not()) {
            binding.tvLevelChildHour.visibility = View.VISIBLE
            binding.tvLevelChildHour.setTextColor(getHourColor())
            binding.tvLevelChildHour.text = hours
        } else {
            binding.tvLevelChildHour.visibility = View.GONE
        }

        binding.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = 10.dp2px()
        }
        return binding
    }

    private fun createSupervisionView(type: String, info: SupervisionVo) {
        // Inflating against the parent without attaching it still lets the layout be built for
        // that container. The view is attached explicitly at the end with its own layout params.
        val viewBing = ViewConsultantSupervisionInfoBinding.inflate(
            LayoutInflater.from(context),
            viewBinding.layoutSupervisionTypeInfo,
            false
        )
        viewBing.tvTypeText.text = type
        viewBing.dividerLine.setSkinBackgroundColor(getHourColor(), getHourColor())
        // Null totals count as 0.0. The history block shows if either total is positive, and each
        // line shows only for its own positive total.
        val singleHour = info.individualTotalHours ?: 0.0
        val groupHour = info.teamTotalHours ?: 0.0
        if (singleHour > 0 || groupHour > 0) {
            viewBing.layoutSupervisionHistory.visibility = View.VISIBLE
            if (singleHour > 0) {
                viewBing.layoutSupervisionSingle.visibility = View.VISIBLE
                // The "0.##" pattern drops trailing zeros and keeps at most two decimals: 2.0
                // shows as "2", 1.5 as "1.5", 3.456 as "3.46".
                viewBing.tvSupervisionSingle.text = DecimalFormat("0.##").format(singleHour) + "小时"
                viewBing.tvSupervisionSingle.setSkinTextColor(getHourColor(), getHourColor())
            } else {
                viewBing.layoutSupervisionSingle.visibility = View.GONE
            }
            if (groupHour > 0) {
                viewBing.layoutSupervisionGroup.visibility = View.VISIBLE
                viewBing.tvSupervisionGroup.text = DecimalFormat("0.##").format(groupHour) + "小时"
                viewBing.tvSupervisionGroup.setSkinTextColor(getHourColor(), getHourColor())
            } else {
                viewBing.layoutSupervisionGroup.visibility = View.GONE
            }
        } else {
            viewBing.layoutSupervisionHistory.visibility = View.GONE
        }
        val names = info.names
        // A null or empty name list hides the row. Otherwise names are joined with a full-width
        // comma.
        if (!names.isNullOrEmpty()) {
            viewBing.layoutSupervisionIng.visibility = View.VISIBLE
            viewBing.tvSupervisionIng.text = names.joinToString("，")
        } else {
            viewBing.layoutSupervisionIng.visibility = View.GONE
        }
        viewBinding.layoutSupervisionTypeInfo.addView(
            viewBing.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Uses the same check order as the logo, so an identity matching several checks always takes
     * the colour of the first. Unmatched identities get the default colour.
     */
    private fun getHourColor(): Int {
        return when {
            JDConsultantIdentityUtil.isMature(identity) -> ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_mature)
            JDConsultantIdentityUtil.isTrainee(identity) -> ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_intern)
            JDConsultantIdentityUtil.isNovice(identity) -> ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_new)
            JDConsultantIdentityUtil.isStudent(identity) -> ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_stu)
            else -> ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_default)
        }
    }

    /**
     * Returns 0 when no identity check matches. Callers pass this straight to setImageResource,
     * which clears the image.
     */
    private fun getLevelMark(): Int {
        return when {
            JDConsultantIdentityUtil.isMature(identity) -> R.drawable.consult_level_mature_mark
            JDConsultantIdentityUtil.isTrainee(identity) -> R.drawable.consult_level_intern_mark
            JDConsultantIdentityUtil.isNovice(identity) -> R.drawable.consult_level_new_mark
            JDConsultantIdentityUtil.isStudent(identity) -> R.drawable.consult_level_stu_mark
            else -> 0
        }
    }

    companion object {
        /**
         * Does nothing unless the context is an Activity and data is present. The real name
         * becomes the name formatted into the supervision title.
         */
        fun show(context: Context?, data: JDConsultantDetailData?) {
            if (context is Activity && data != null) {
                JDConsultantLevelInfoDialog(
                    context,
                    data.identity,
                    data.realName,
                    data.enterDays,
                    data.experience,
                    data.supervisionHours,
                    data.trainingSummary
                ).show()
            }
        }
    }
}
