/*
 * Fills one "professional" row of an expert detail list with an annual-review badge, certificates,
 * education, and long-term and short-term training entries. onBindViewHolder reads entity.data,
 * decides whether the annual-review year applies, and then calls the four setters in order. Each
 * setter shows or hides its own section. The training lists are rebuilt on every bind by inflating
 * one child row per entry. The expand state lives in entity.isExpand, so a rebind restores it, and
 * clicks on the badge or the toggle are reported through adapter.trackHelper.
 */
package com.valneno.module.consult.detail.platform.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.module.consult.detail.bean.TrainingHistory
import com.valneno.module.consult.detail.dialog.JDExpertAnnualInfoDialog
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemTrainingHistoryBinding
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailProfessionalItemBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick

class JDPlatformExpertProfessionalDelegate(
    private val adapter: JDConsultPlatformExpertDetailAdapter
) : BaseTypeDelegate<ExpertContentMultiEntity, JdConsultPlatformExpertDetailProfessionalItemBinding>() {

    override fun getItemType(): String {
        return "professional"
    }

    /**
     * Nothing is prepared here; all views and click listeners are set in onBindViewHolder, so they
     * are refreshed on every bind.
     */
    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailProfessionalItemBinding
    ) {
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailProfessionalItemBinding,
        entity: ExpertContentMultiEntity,
        position: Int
    ) {
        val data = entity.data
        val annualAudit = data.annualAudit
        // The year is kept only when annualAudit is non-empty and annualReview ends with it. For
        // example, annualAudit "A" with annualReview "XA" gives "A", while "AX" gives null and
        // hides the section.
        val yearAuditVisible = if (!annualAudit.isNullOrEmpty() && data.annualReview?.endsWith(annualAudit) == true) annualAudit else null
        // The big badge uses the same condition as the year, so it is null whenever the year is.
        // annualBadgeSmall is passed ungated, but setNianShenYear reads it only when the year is
        // non-empty.
        val badge = if (!annualAudit.isNullOrEmpty() && data.annualReview?.endsWith(annualAudit) == true) data.annualBadge else null
        setNianShenYear(binding, yearAuditVisible, badge, data.annualBadgeSmall)
        setCertificate(binding, data.certificate)
        setEducationHistory(binding, data.educationHistory)
        setTrainingHistory(entity, binding)
    }

    /**
     * 年审状态
     */
    fun setNianShenYear(
        binding: JdConsultPlatformExpertDetailProfessionalItemBinding,
        year: String?,
        annualBadge: String?,
        annualBadgeSmall: String?
    ) {
        // Visibility depends on the year alone. The small badge is loaded inline, and the big
        // badge is only handed to the dialog when tapped.
        if (!year.isNullOrEmpty()) {
            binding.layoutProfessionalVerify.visibility = View.VISIBLE
            binding.ivProfessionalVerify.loadImage(JDNetwork.getImageURL(annualBadgeSmall))
            binding.tvProfessionalVerifyYear.text = String.format(
                binding.root.context.getString(R.string.nianshen_year_format_new),
                year
            )
            // Setting the listener on each bind replaces the one from the row's previous item.
            binding.layoutProfessionalVerify.onClick {
                JDExpertAnnualInfoDialog.show(binding.root.context, annualBadge)
                // 年审
                adapter.trackHelper.trackButtonClick("annualreview")
            }
        } else {
            binding.layoutProfessionalVerify.visibility = View.GONE
        }
    }

    /**
     * 认证证书
     */
    fun setCertificate(
        binding: JdConsultPlatformExpertDetailProfessionalItemBinding,
        certificate: List<String>?
    ) {
        if (!certificate.isNullOrEmpty()) {
            binding.layoutProfessionalCertificate.visibility = View.VISIBLE
            val builder = SpannableStringBuilder()
            val indexes = mutableListOf<Int>()
            // Entries are joined with "  |  " between them, so ["A", "B"] becomes "A  |  B". A
            // single entry gets no separator.
            certificate.forEach {
                if (builder.isNotEmpty()) {
                    indexes.add(builder.length)
                    builder.append("  |  ")
                }
                builder.append(it)
            }
            binding.tvTitleProfessionalCertificate.text = builder
        } else {
            binding.layoutProfessionalCertificate.visibility = View.GONE
        }
    }

    /**
     * 教育经历
     */
    fun setEducationHistory(
        binding: JdConsultPlatformExpertDetailProfessionalItemBinding,
        history: List<String>?
    ) {
        // If anything inside throws, the trace is printed and the section keeps whatever
        // visibility and text it had before.
        try {
            if (!history.isNullOrEmpty()) {
                binding.layoutProfessionalEducation.visibility = View.VISIBLE
                val builder = SpannableStringBuilder()
                history.forEach {
                    if (builder.isNotEmpty()) {
                        builder.append("  |  ")
                    }
                    builder.append(it)
                }
                binding.tvTitleProfessionalEducation.text = builder
            } else {
                binding.layoutProfessionalEducation.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 工作经历
     */
    fun setTrainingHistory(
        entity: ExpertContentMultiEntity,
        binding: JdConsultPlatformExpertDetailProfessionalItemBinding
    ) {
        val training = entity.data.training
        val trainingHistory = entity.data.trainingHistory
        val shortTermJob = entity.data.shortTermJob
        try {
            //长期
            binding.layoutProfessionalLongList.removeAllViews()
            if (training.isNullOrEmpty() && trainingHistory.isNullOrEmpty()) {
                binding.layoutProfessionalLong.visibility = View.GONE
            } else {
                binding.layoutProfessionalLong.visibility = View.VISIBLE

                // trainingHistory rows are added before training rows, so they appear above them
                // in the list.
                trainingHistory?.forEach {
                    createTrainingItem(binding= binding,item = it)
                }

                training?.forEach {
                    createTrainingItem(binding= binding,item = it)
                }
            }

            //短期
            binding.layoutProfessionalShortList.removeAllViews()

            // Short-term rows are added whenever entries exist, even if the long section is
            // hidden. In that case the fall-through below hides the short section anyway.
            if (!shortTermJob.isNullOrEmpty()) {
                binding.ivDividerBottomLong.visibility = View.VISIBLE
                shortTermJob.forEach {
                    createShortTermJobItem(binding= binding,item = it)
                }
            } else {
                // With no short entries there is nothing to expand, so the toggle and the divider
                // under the long list are both hidden.
                binding.layoutMoreProfessional.visibility = View.GONE
                binding.ivDividerBottomLong.visibility = View.GONE
            }

            // The expand toggle exists only when there are both long and short entries. Otherwise
            // the code falls through and hides the toggle, the short section and the mask.
            if (training.isNullOrEmpty() && trainingHistory.isNullOrEmpty()) {
            } else {
                if (shortTermJob.isNullOrEmpty()) {
                } else {
                    // Initial state comes from entity.isExpand. When collapsed, the short section
                    // is hidden, the mask is shown, and the arrow points at 0 degrees. When
                    // expanded, it is the reverse and the arrow sits at 180 degrees.
                    binding.layoutMoreProfessional.visibility = View.VISIBLE
                    binding.layoutProfessionalShort.visibility =
                        if (entity.isExpand) View.VISIBLE else View.GONE
                    binding.ivMaskProfessional.visibility =
                        if (entity.isExpand) View.GONE else View.VISIBLE
                    binding.tvMoreProfessional.text =
                        binding.root.context.getString(
                            if (entity.isExpand) R.string.jd_common_expand_close else R.string.jd_common_expand_open
                        )
                    binding.ivMoreProfessional.rotation = if (entity.isExpand) 180F else 0F
                    // The flag is flipped on the entity rather than in the view, so the chosen
                    // state survives recycling. Here the arrow is animated, whereas a bind sets
                    // the rotation directly.
                    binding.layoutMoreProfessional.onClick {
                        entity.isExpand = !entity.isExpand
                        binding.layoutProfessionalShort.visibility =
                            if (entity.isExpand) View.VISIBLE else View.GONE
                        binding.ivMaskProfessional.visibility =
                            if (entity.isExpand) View.GONE else View.VISIBLE
                        binding.tvMoreProfessional.text =
                            binding.root.context.getString(
                                if (entity.isExpand) R.string.jd_common_expand_close else R.string.jd_common_expand_open
                            )
                        binding.ivMoreProfessional.animate()
                            .rotation(if (entity.isExpand) 180F else 0F)
                        adapter.trackHelper.trackButtonClick("viewmore") {
                            put("type", "qualifications")
                        }
                    }
                    // Returning early skips the hiding below, which applies only when long or
                    // short entries are missing.
                    return
                }
            }
            binding.layoutMoreProfessional.visibility = View.GONE
            binding.layoutProfessionalShort.visibility = View.GONE
            binding.ivMaskProfessional.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The row is inflated without a parent and then added with full width and wrap-content height,
     * so each entry stacks under the previous one.
     */
    private fun createTrainingItem(
        binding: JdConsultPlatformExpertDetailProfessionalItemBinding,
        item : TrainingHistory
    ) {
        val child =
            ConsultItemTrainingHistoryBinding.inflate(LayoutInflater.from(binding.root.context))
        child.tvChildItemTime.text = item.date
        child.tvChildItemText.text = item.description
        binding.layoutProfessionalLongList.addView(
            child.root,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * This matches createTrainingItem except that rows go into the short-term container, which the
     * toggle shows or hides.
     */
    private fun createShortTermJobItem(
        binding: JdConsultPlatformExpertDetailProfessionalItemBinding,
        item : TrainingHistory
    ){
        val child =
            ConsultItemTrainingHistoryBinding.inflate(LayoutInflater.from(binding.root.context))
        child.tvChildItemTime.text = item.date
        child.tvChildItemText.text = item.description
        binding.layoutProfessionalShortList.addView(
            child.root,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
