/*
 * Shows a consultant's professional qualifications in four sections: an annual review year badge,
 * certificates, education, and a training and work history with a collapsible short-term list.
 * Each setter hides its section on null or empty input, otherwise fills it, and returns the view
 * so calls can be chained. Certificates and education join their entries with spaces and draw a
 * divider image over each separating space. setTrainingHistory resets the expand state on every
 * call, rebuilds both history lists from inflated rows and wires the expand toggle.
 * defaultShowOver then reads the toggle visibility that call left behind.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.TrainingHistory
import com.valneno.module.consult.detail.dialog.JDConsultantAnnualInfoDialog
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemTrainingHistoryBinding
import com.valneno.smileback.databinding.ConsultViewConsultantProfessionalBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.span.QMUIMarginImageSpan

class ConsultantProfessionalView(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    /**
     * Inflating with this as the parent attaches the layout's views to this view during
     * construction, so every setter can rely on the binding being present.
     */
    private val binding =
        ConsultViewConsultantProfessionalBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The year alone decides visibility. annualBadgeSmall supplies the inline icon, and
     * annualBadge is only handed to the dialog when the row is clicked.
     */
    fun setNianShenYear(
        year: String?,
        annualBadge: String?,
        annualBadgeSmall: String?,
        trackHelper: JDConsultTrackHelper,
    ): ConsultantProfessionalView {
        if (year.isNullOrEmpty()) {
            // 隐藏
            binding.layoutProfessionalVerify.visibility = View.GONE
        } else {
            binding.layoutProfessionalVerify.visibility = View.VISIBLE
            binding.ivProfessionalVerify.loadImage(JDNetwork.getImageURL(annualBadgeSmall))
            binding.tvProfessionalVerifyYear.text =
                String.format(context.getString(R.string.nianshen_year_format_new), year)
            // The handler is set again on each visible call. It captures the annualBadge and
            // trackHelper from that call, opens the annual info dialog and records an
            // "annualreview" click.
            binding.layoutProfessionalVerify.onClick {
                JDConsultantAnnualInfoDialog.show(context, annualBadge)
                trackHelper.trackButtonClick("annualreview")
            }
        }
        return this
    }

    fun setCertificate(certificate: List<String>?): ConsultantProfessionalView {
        if (certificate.isNullOrEmpty()) {
            // 隐藏
            binding.layoutProfessionalCertificate.visibility = View.GONE
        } else {
            binding.layoutProfessionalCertificate.visibility = View.VISIBLE
            val builder = SpannableStringBuilder()
            // positions holds the index of each separating space. The first entry gets no leading
            // space. For example, ["A","BC","D"] builds "A BC D" with positions [1, 4].
            val positions = ArrayList<Int>()
            certificate.forEach {
                if (builder.isNotEmpty()) {
                    positions.add(builder.length)
                    builder.append(" ")
                }
                builder.append(it)
            }

            // A fresh drawable is fetched for each separator so each span has its own bounds. If
            // getDrawable returns null, the safe call skips setBounds.
            positions.forEach {

                val drawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.consult_info_divider
                )
                drawable?.setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                // -100: 垂直居中对齐
                val span = QMUIMarginImageSpan(
                    drawable,
                    -100,
                    6.dp2px(),
                    6.dp2px()
                )
                // The divider tint follows the skin attribute, tied to the title text view so it
                // is recoloured when the skin changes.
                span.setSkinSupportWithTintColor(
                    binding.tvTitleProfessionalCertificate,
                    R.attr.jd_skin_consultant_detail_title
                )
                // The span covers exactly the one space character [it, it+1), so the divider image
                // is drawn in place of that space. In "A BC D" the spans cover 1..2 and 4..5.
                builder.setSpan(
                    span,
                    it,
                    it + 1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            binding.tvTitleProfessionalCertificate.text = builder
        }
        return this
    }

    /**
     * Builds the text the same way as setCertificate, but any exception is printed and swallowed.
     * The section may then be left partly updated, and the view is still returned.
     */
    fun setEducationHistory(history: List<String>?): ConsultantProfessionalView {
        try {
            if (history.isNullOrEmpty()) {
                // 隐藏
                binding.layoutProfessionalEducation.visibility = View.GONE
            } else {
                binding.layoutProfessionalEducation.visibility = View.VISIBLE
                val builder = SpannableStringBuilder()
                val positions = ArrayList<Int>()
                history.forEach {
                    if (builder.isNotEmpty()) {
                        positions.add(builder.length)
                        builder.append(" ")
                    }
                    builder.append(it)
                }

                positions.forEach {

                    val drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.consult_info_divider
                    )
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    // -100: 垂直居中对齐
                    val span = QMUIMarginImageSpan(
                        drawable,
                        -100,
                        6.dp2px(),
                        6.dp2px()
                    )
                    span.setSkinSupportWithTintColor(
                        binding.tvTitleProfessionalEducation,
                        R.attr.jd_skin_consultant_detail_title
                    )
                    builder.setSpan(
                        span,
                        it,
                        it + 1,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                binding.tvTitleProfessionalEducation.text = builder
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Tracks whether the short-term list is shown. It is reset to false at the start of each
     * setTrainingHistory call and flipped only by the toggle row's click handler.
     */
    private var isExpand = false

    // 添加培训经历
    fun setTrainingHistory(
        training: List<TrainingHistory>?,
        history: List<TrainingHistory>?,
        shortTermJob: List<TrainingHistory>?,
        trackHelper: JDConsultTrackHelper
    ): ConsultantProfessionalView {
        try {

            // Each rebind starts collapsed. Cancelling the arrow's running animation before
            // setting rotation to 0 stops an earlier toggle animation from turning it back to 180.
            isExpand = false
            binding.tvMoreProfessional.text = context.getString(R.string.jd_common_expand_open)
            binding.ivMoreProfessional.animate().cancel()
            binding.ivMoreProfessional.rotation = 0f

            // Ends up true only when there is at least one history or training entry and at least
            // one short-term entry.
            var showDefaultList: Boolean

            // Clearing before re-adding keeps repeated calls from stacking duplicate rows.
            binding.layoutProfessionalLongList.removeAllViews()
            if (training.isNullOrEmpty() && history.isNullOrEmpty()) {
                binding.layoutProfessionalLong.visibility = View.GONE
                showDefaultList = false
            } else {
                binding.layoutProfessionalLong.visibility = View.VISIBLE

                // 先添加 history，再添加 training
                history?.forEach {
                    createTrainingItem(it)
                }
                training?.forEach {
                    createTrainingItem(it)
                }

                showDefaultList = true
            }

            binding.layoutProfessionalShortList.removeAllViews()
            if (shortTermJob.isNullOrEmpty()) {
                binding.layoutMoreProfessional.visibility = View.GONE
                binding.ivDividerBottomLong.visibility = View.GONE
                // With no short-term entries there is nothing to expand, so the toggle is hidden
                // even when the long list has rows.
                showDefaultList = false
            } else {
                // 短期职业经历
                binding.ivDividerBottomLong.visibility = View.VISIBLE

                // These rows go into the short section. That section stays hidden until the user
                // expands it.
                shortTermJob.forEach {
                    createShortTermJobItem(it)
                }
            }

            // Because isExpand was just reset to false, this branch always starts with the short
            // section GONE and the mask VISIBLE.
            if (showDefaultList) {
                binding.layoutMoreProfessional.visibility = View.VISIBLE
                binding.layoutProfessionalShort.visibility =
                    if (isExpand) View.VISIBLE else View.GONE
                binding.ivMaskProfessional.visibility = if (isExpand) View.GONE else View.VISIBLE
                // Each click flips isExpand and updates the short section, mask, label and arrow
                // together. The arrow rotates to 180 when expanded and back to 0 when collapsed.
                binding.layoutMoreProfessional.onClick {
                    isExpand = !isExpand
                    binding.layoutProfessionalShort.visibility =
                        if (isExpand) View.VISIBLE else View.GONE
                    binding.ivMaskProfessional.visibility =
                        if (isExpand) View.GONE else View.VISIBLE
                    binding.tvMoreProfessional.text =
                        context.getString(if (isExpand) R.string.jd_common_expand_close else R.string.jd_common_expand_open)
                    binding.ivMoreProfessional.animate().rotation(if (isExpand) 180f else 0f)
                    // The "viewmore" event with type "qualifications" is recorded on every click,
                    // whether it expands or collapses.
                    trackHelper.trackButtonClick("viewmore") {
                        put("type", "qualifications")
                    }
                }
            } else {
                // Reached when either the long list or the short-term list is empty. In that case
                // the short section is not shown, even if it holds rows.
                binding.layoutMoreProfessional.visibility = View.GONE
                binding.layoutProfessionalShort.visibility = View.GONE
                binding.ivMaskProfessional.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Inflates a row without a parent, fills its date and description, colours its point and dash
     * line for the current skin and appends it full-width to the long list. A later skin change
     * recolours the row through the apply listener.
     */
    private fun createTrainingItem(t: TrainingHistory) {
        val item = ConsultItemTrainingHistoryBinding.inflate(LayoutInflater.from(context))
        item.tvChildItemTime.text = t.date
        item.tvChildItemText.text = t.description
        // The attribute-based background binding is followed by explicit colour resources below.
        // Those resources decide the visible colour for light and dark skins.
        item.ivPoint.skin {
            this.background(R.attr.jd_skin_consultant_detail_title)
        }
        // The dash line colour is set by resource id rather than a skin attribute, so this
        // listener picks the dark or light colour again whenever the skin is applied to the point.
        QMUISkinHelper.setSkinApplyListener(item.ivPoint) { _, _, _ ->
            if (QSSkinManager.isDarkSkin(context)) {
                item.dashLineView.setDashLineColorID(R.color.jd_skin_consultant_detail_title_dark)
                item.ivPoint.setBackgroundResource(R.color.jd_skin_consultant_detail_title_dark)
            } else {
                item.dashLineView.setDashLineColorID(R.color.jd_skin_consultant_detail_title_light)
                item.ivPoint.setBackgroundResource(R.color.jd_skin_consultant_detail_title_light)
            }
        }

        // Colours the row immediately for the current skin without waiting for a skin pass. The
        // choice matches the listener's.
        if (QSSkinManager.isDarkSkin(context)) {
            item.dashLineView.setDashLineColorID(R.color.jd_skin_consultant_detail_title_dark)
            item.ivPoint.setBackgroundResource(R.color.jd_skin_consultant_detail_title_dark)
        } else {
            item.dashLineView.setDashLineColorID(R.color.jd_skin_consultant_detail_title_light)
            item.ivPoint.setBackgroundResource(R.color.jd_skin_consultant_detail_title_light)
        }

        binding.layoutProfessionalLongList.addView(
            item.root,
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Builds a row in the same way as createTrainingItem, but appends it to the short-term list,
     * which is shown only while the section is expanded.
     */
    private fun createShortTermJobItem(t: TrainingHistory) {
        val item = ConsultItemTrainingHistoryBinding.inflate(LayoutInflater.from(context))
        item.tvChildItemTime.text = t.date
        item.tvChildItemText.text = t.description
        item.ivPoint.skin {
            this.background(R.attr.jd_skin_consultant_detail_title)
        }
        QMUISkinHelper.setSkinApplyListener(item.ivPoint) { _, _, _ ->
            if (QSSkinManager.isDarkSkin(context)) {
                item.dashLineView.setDashLineColorID(R.color.jd_skin_consultant_detail_title_dark)
                item.ivPoint.setBackgroundResource(R.color.jd_skin_consultant_detail_title_dark)
            } else {
                item.dashLineView.setDashLineColorID(R.color.jd_skin_consultant_detail_title_light)
                item.ivPoint.setBackgroundResource(R.color.jd_skin_consultant_detail_title_light)
            }
        }
        if (QSSkinManager.isDarkSkin(context)) {
            item.dashLineView.setDashLineColorID(R.color.jd_skin_consultant_detail_title_dark)
            item.ivPoint.setBackgroundResource(R.color.jd_skin_consultant_detail_title_dark)
        } else {
            item.dashLineView.setDashLineColorID(R.color.jd_skin_consultant_detail_title_light)
            item.ivPoint.setBackgroundResource(R.color.jd_skin_consultant_detail_title_light)
        }
        binding.layoutProfessionalShortList.addView(
            item.root,
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Returns true when the expand toggle is hidden, meaning no content waits behind it. The
     * answer reflects the visibility set by the last setTrainingHistory call.
     */
    fun defaultShowOver(): Boolean {
        return !(binding.layoutMoreProfessional.visibility == View.VISIBLE)
    }
}
