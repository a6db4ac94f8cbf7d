/*
 * Builds a bottom sheet describing a consultant's level: a logo picked from the identity, a
 * training summary, groups of experience rows with hours, and supervision blocks split into
 * submitted and in-filing records. The init block builds every view once, from values that the
 * companion show() copies out of JDConsultantDetailData. show() is the only way in, because the
 * constructor is private. The logo, group mark and hour colour test mature, trainee, novice and
 * student in that order, so the first match wins. The helper methods inflate row bindings without
 * a parent and set their layout params themselves.
 */
package com.valneno.module.consult.detail.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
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

/**
 * Only identity and the experience and supervision values are kept as properties. getHourColor and
 * getLevelMark re-read identity each time a row is built, while name is a plain parameter used
 * only by the init block.
 */
class JDConsultantLevelInfoDialog private constructor(
    context: Context,
    val identity: String?,
    name: String?,
    val enterDays: Int?,
    val experience: Experience?,
    val supervisionHours: SupervisionInfo?,
    val trainingSummary: String?
) : JDBaseBottomSheetDialog(context) {

    /**
     * Inflated without a parent. Nothing is shown until init passes its root to addContentView.
     */
    private val viewBinding = ConsultDialogConsultantLevelInfoBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(viewBinding.root, 0.9f)
        setOutSideCancelable(false)
        setAllowDrag(true)
        // The checks run in a fixed order. An identity matching none of them gets resource 0,
        // which leaves the logo with no image.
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
        // Runs for every identity, so the description always ends up as trainingSummary, whatever
        // the branch above set.
        viewBinding.tvConsultantLevelDesc.text = trainingSummary
        // A null experience hides both the title and the list. Otherwise the list is cleared
        // first, so the groups added below are its only children.
        if (experience == null) {
            viewBinding.tvLevelExpTitle.visibility = View.GONE
            viewBinding.layoutLevelExpList.visibility = View.GONE
        } else {
            viewBinding.tvLevelExpTitle.visibility = View.VISIBLE
            viewBinding.layoutLevelExpList.visibility = View.VISIBLE
            viewBinding.layoutLevelExpList.removeAllViews()
            viewBinding.tvLevelExpTitle.text = experience.tip
            // 入组经历
            if (!experience.enter_experiences.isNullOrEmpty()) {
                // The header falls back to 0 when enterDays is null. An entry becomes a child row
                // only when both its label and its hours are non-empty, so the group can end up as
                // a header with no rows.
                val itemViewBinding = createItemView(String.format(context.getString(R.string.consult_enter_days_format), enterDays ?: 0))
                experience.enter_experiences.forEach {
                    if (!it.label.isNullOrEmpty() && !it.hours.isNullOrEmpty()) {
                        val childViewBinding = createChildView(it.label, it.hours)
                        itemViewBinding.layoutChildList.addView(childViewBinding.root)
                    }
                }
                viewBinding.layoutLevelExpList.addView(itemViewBinding.root)
            } else if (JDConsultantIdentityUtil.isStudent(identity)) {
                // 学生身份
                val itemViewBinding = createItemView(String.format(context.getString(R.string.consult_student_enter_days_format), enterDays ?: 0))
                // Students with no entry records still get a header-only group, built from a
                // different format string. Other identities without entry records get no entry
                // group.
                viewBinding.layoutLevelExpList.addView(itemViewBinding.root)
            }
            // 经历
            experience.values?.forEach { entity ->
                // 经历Tip
                val itemViewBinding = createItemView(entity.key)
                // 经历明细
                entity.values?.forEach {
                    // Uses the same filter as the entry records: a row needs both a label and
                    // hours.
                    if (!it.label.isNullOrEmpty() && !it.hours.isNullOrEmpty()) {
                        val childViewBinding = createChildView(it.label, it.hours)
                        itemViewBinding.layoutChildList.addView(childViewBinding.root)
                    }
                }
                // Each group is added after its rows are filled. The list therefore follows the
                // order of experience.values, placed after any entry group.
                viewBinding.layoutLevelExpList.addView(itemViewBinding.root)
            }
        }
        // 督导信息
        if (supervisionHours != null) {
            // A block counts only when hasSupervision() returns true. A null SupervisionVo counts
            // as false through the == true comparison.
            val hasSubmit = supervisionHours.submitHours?.hasSupervision() == true
            val hasOffline = supervisionHours.offlineHours?.hasSupervision() == true
            // The section shows if either block qualifies. It is hidden otherwise, and also when
            // supervisionHours is null.
            if (hasSubmit || hasOffline) {
                viewBinding.layoutSupervision.visibility = View.VISIBLE
                // Fills the title pattern with the name and empties the container, so only the
                // blocks added below remain in it.
                viewBinding.tvLevelTagTitle.text = context.getString(R.string.consult_dudao_format).format(name)
                viewBinding.layoutSupervisionTypeInfo.removeAllViews()
                // 提交证明
                if (hasSubmit) {
                    // Submitted records are added before in-filing ones, which fixes their order
                    // on screen.
                    createSupervisionView("已提交证明的督导经历", supervisionHours.submitHours)
                }
                // 备案中
                if (hasOffline) {
                    createSupervisionView("备案中的督导经历", supervisionHours.offlineHours)
                }
            } else {
                viewBinding.layoutSupervision.visibility = View.GONE
            }
        } else {
            viewBinding.layoutSupervision.visibility = View.GONE
        }
        // Students get a separate hint string. Every other identity, matched or not, gets the
        // general one.
        viewBinding.tvLevelHint.text = context.getString(
            if (JDConsultantIdentityUtil.isStudent(identity))
                R.string.consult_level_hint2
            else
                R.string.consult_level_hint
        )
        viewBinding.btnClose.onClick {
            dismiss()
        }
        // Called after every view has been created and coloured, so it runs on the finished
        // hierarchy.
        useContextSkinManager()
    }

    /**
     * Appends one supervision block to layoutSupervisionTypeInfo. A null supervisionVo means zero
     * hours and no names: both sub-rows are hidden, but the titled block is still added.
     */
    private fun createSupervisionView(title: String, supervisionVo: SupervisionVo?) {
        // Passing the parent with attachToRoot false lets the inflater resolve layout attributes
        // without attaching the view. The addView call at the end does the attaching.
        val supervisionInfoViewBinding = ViewConsultantSupervisionInfoBinding.inflate(
            LayoutInflater.from(context),
            viewBinding.layoutSupervisionTypeInfo,
            false
        )
        // 类型title
        supervisionInfoViewBinding.tvTypeText.text = title
        // The same identity colour goes into both arguments of the skin setter, as it does for the
        // hour texts below.
        supervisionInfoViewBinding.dividerLine.setSkinBackgroundColor(getHourColor(), getHourColor())
        // 督导时长
        val singleHours = supervisionVo?.individualTotalHours ?: 0.0
        val groupHours = supervisionVo?.teamTotalHours ?: 0.0
        // Totals at or below zero count as absent. The history row appears if either total is
        // positive, and each line inside it shows only for its own positive total.
        if (singleHours > 0 || groupHours > 0) {
            supervisionInfoViewBinding.layoutSupervisionHistory.visibility = View.VISIBLE
            // 单人督导
            if (singleHours > 0) {
                supervisionInfoViewBinding.layoutSupervisionSingle.visibility = View.VISIBLE
                // DecimalFormat("0.##") drops trailing zeros and keeps at most two decimals. For
                // example, 3.0 becomes 3小时, 12.5 stays 12.5小时 and 2.456 rounds to 2.46小时.
                supervisionInfoViewBinding.tvSupervisionSingle.text =
                    "${DecimalFormat("0.##").format(singleHours)}小时"
                supervisionInfoViewBinding.tvSupervisionSingle.setSkinTextColor(getHourColor(), getHourColor())
            } else {
                supervisionInfoViewBinding.layoutSupervisionSingle.visibility = View.GONE
            }
            // 团体督导
            if (groupHours > 0) {
                supervisionInfoViewBinding.layoutSupervisionGroup.visibility = View.VISIBLE
                supervisionInfoViewBinding.tvSupervisionGroup.text =
                    "${DecimalFormat("0.##").format(groupHours)}小时"
                supervisionInfoViewBinding.tvSupervisionGroup.setSkinTextColor(getHourColor(), getHourColor())
            } else {
                supervisionInfoViewBinding.layoutSupervisionGroup.visibility = View.GONE
            }
        } else {
            supervisionInfoViewBinding.layoutSupervisionHistory.visibility = View.GONE
        }
        // 督导进度
        val supervisionNames = supervisionVo?.names
        // Null or empty names hide the in-progress row. Otherwise the names are joined with a
        // full-width comma, e.g. [A, B] becomes A，B.
        if (supervisionNames.isNullOrEmpty()) {
            supervisionInfoViewBinding.layoutSupervisionIng.visibility = View.GONE
        } else {
            supervisionInfoViewBinding.layoutSupervisionIng.visibility = View.VISIBLE
            supervisionInfoViewBinding.tvSupervisionIng.text = supervisionNames
                .joinToString("，")
        }
        // The explicit MATCH_PARENT width and WRAP_CONTENT height make each block span the
        // container, whatever params the inflated root carried.
        viewBinding.layoutSupervisionTypeInfo.addView(
            supervisionInfoViewBinding.root,
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )
    }

    /**
     * Builds a group header. The caller fills layoutChildList, then adds the root to
     * layoutLevelExpList. The header is inflated without a parent, so the LinearLayout params and
     * the dp2px(20) top margin are set here.
     */
    private fun createItemView(title: String?): ConsultItemConsultantLevelGroupBinding {
        val itemViewBinding = ConsultItemConsultantLevelGroupBinding.inflate(LayoutInflater.from(context))
        itemViewBinding.tvLevelItemTip.text = title
        // getLevelMark returns 0 for an unmatched identity, which leaves the mark empty.
        itemViewBinding.ivLevelMark.setImageResource(getLevelMark())
        itemViewBinding.root.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            topMargin = dp2px(20)
        }
        return itemViewBinding
    }

    /**
     * Builds one row with a label and hours and a dp2px(10) top margin. The hours text is hidden
     * when it is empty; otherwise it is shown in the identity colour.
     */
    private fun createChildView(label: String?, hours: String?): ConsultItemConsultantLevelItemBinding {
        val childViewBinding = ConsultItemConsultantLevelItemBinding.inflate(LayoutInflater.from(context))
        // 经历Key
        childViewBinding.tvLevelChildLabel.text = label
        // 经历Value
        if (hours.isNullOrEmpty()) {
            childViewBinding.tvLevelChildHour.visibility = View.GONE
        } else {
            childViewBinding.tvLevelChildHour.visibility = View.VISIBLE
            childViewBinding.tvLevelChildHour.setTextColor(getHourColor())
            childViewBinding.tvLevelChildHour.text = hours
        }
        childViewBinding.root.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            topMargin = dp2px(10)
        }
        return childViewBinding
    }

    /**
     * Resolves the colour on every call, testing mature, trainee, novice and student in order. Any
     * other identity falls back to the light title colour.
     */
    private fun getHourColor(): Int {
        return when {
            JDConsultantIdentityUtil.isMature(identity) -> ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_mature)
            JDConsultantIdentityUtil.isTrainee(identity) -> ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_intern)
            JDConsultantIdentityUtil.isNovice(identity) -> ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_new)
            JDConsultantIdentityUtil.isStudent(identity) -> ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_stu)
            else -> ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_title_light)
        }
    }

    /**
     * Uses the same order as getHourColor. Returns 0 when no identity matches, and the caller
     * passes that value straight to setImageResource.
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
         * Does nothing unless context is an Activity and detail is non-null. In that case the
         * caller gets neither a dialog nor an error.
         */
        fun show(context: Context?, detail: JDConsultantDetailData?) {
            if (context is Activity && detail != null) {
                JDConsultantLevelInfoDialog(
                    context = context,
                    identity = detail.identity,
                    name = detail.realName,
                    enterDays = detail.enterDays,
                    experience = detail.experience,
                    supervisionHours = detail.supervisionHours,
                    trainingSummary = detail.trainingSummary
                ).show()
            }
        }
    }
}
