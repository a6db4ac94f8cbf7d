/*
 * Fills an expert-introduction card from a JDConsultantDetailData and wires its click actions: the
 * name, labels, consultation methods, available-time entry, experience figures, certificates,
 * education, training history, annual-review badge and service-support list. setData stores the
 * data so the click handlers set up in init can read it later, and it recomputes every visibility,
 * so calling it again with new or null data fully redraws the card. setNameCard is separate and
 * shows or hides the name-card entry with its save and share dialogs. timeClick and trackHelper
 * are supplied by the host and are read only at click time.
 */
package com.valneno.module.consult.detail.online.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.bean.JDExpertsCardDara
import com.valneno.module.consult.detail.dialog.JDConsultantNameCardClickDialog
import com.valneno.module.consult.detail.dialog.JDConsultantNameCardDialog
import com.valneno.module.consult.detail.dialog.JDExpertAnnualInfoDialog
import com.valneno.module.consult.detail.online.dialog.JDConsultOnlineExpertExpDialog
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdOnlineExpertIntroductionViewBinding
import com.valneno.smileback.databinding.JdOnlineExpertSupportItemBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.utils.GlideUtils
import java.text.DecimalFormat

class JDOnlineExpertIntroductionView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QSSkinLinearLayout(context, attributeSet) {

    private val binding = JdOnlineExpertIntroductionViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Host callback run when the available-time row is tapped, before the tracking event for that
     * row is sent.
     */
    var timeClick: ((View) -> Unit)? = null
    var trackHelper: JDConsultTrackHelper? = null

    init {
        // Flips the training-history expand-all flag, then sets the collapse or expand label and
        // rotates the arrow to 180 or 0 degrees to match the new state.
        binding.layoutToggleHistory.onClick {
            binding.layoutTrainHistory.isExpandAll = !binding.layoutTrainHistory.isExpandAll
            if (binding.layoutTrainHistory.isExpandAll) {
                binding.tvToggleHistory.text = "收起全部"
                binding.ivToggleHistory.animate().rotation(180F)
            } else {
                binding.tvToggleHistory.text = "展开全部"
                binding.ivToggleHistory.animate().rotation(0F)
            }
            trackHelper?.trackButtonClick("more_professional_details")
            trackHelper?.trackSelfActionClick(it, null, null, "more_professional_details")
        }
        // Reported by the training-history layout. The fade mark shows only when the content is
        // collapsed and not expanded-all, while the toggle row shows whenever the content is
        // collapsed.
        binding.layoutTrainHistory.statusCallback = { isCollapse, isExpandAll ->
            binding.vHistoryMark.visibility = if (isCollapse && !isExpandAll) View.VISIBLE else View.GONE
            binding.layoutToggleHistory.visibility = if (isCollapse) View.VISIBLE else View.GONE
        }
        binding.layoutExp.onClick {
            // Passes the last data given to setData, which is still null if setData was never
            // called.
            JDConsultOnlineExpertExpDialog.show(context, data)
            trackHelper?.trackButtonClick("more_experience")
            trackHelper?.trackSelfActionClick(it, null, null, "more_experience")
        }
        binding.ivNianShen.onClick {
            // Does nothing, tracking included, when no badge is set.
            data?.annualBadge?.let { nianding ->
                JDExpertAnnualInfoDialog.show(context, nianding)
                trackHelper?.trackButtonClick("view_badge")
                trackHelper?.trackSelfActionClick(it, null, null, "view_badge")
            }
        }
        binding.layoutTime.onClick {
            timeClick?.invoke(it)
            // The tracking key is the one chosen by setData; it is null when the row is hidden, so
            // no event is sent.
            timeClickContent?.let { content ->
                trackHelper?.trackButtonClick(content)
                trackHelper?.trackSelfActionClick(it, null, null, content)
            }
        }
        binding.layoutSupportTop.onClick {
            navigation(it, "/landpage/mentalhealth")
        }
    }

    /**
     * Declared after init but read only inside click lambdas, which run after construction, so the
     * initial null does not overwrite a value.
     */
    private var timeClickContent: String? = null

    private var data: JDConsultantDetailData? = null

    fun setData(data: JDConsultantDetailData?) {
        this.data = data
        binding.tvExpertName.text = data?.realName

        // 标签
        binding.flLabel.removeAllViews()
        val innerPadding = dp2px(4)
        binding.flLabel.addView(AppCompatImageView(context).also {
            it.setImageResource(R.drawable.jd_consult_self_online_label)
            it.onClick { view ->
                navigation(view, "/landpage/mentalhealth")
            }
        }, ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            it.topMargin = dp2px(10)
            it.marginStart = dp2px(6)
        })
        data?.personalLabelArray?.forEach { label ->
            binding.flLabel.addView(
                QSSkinButtonView(context).also {
                    it.setSkinTextColor(0xFFA2864E, 0xFFA2864E)
                    it.setSkinBackgroundColor(0x1FA2864E, 0x1FA2864E)
                    it.setPadding(innerPadding, 0, innerPadding, 0)
                    it.includeFontPadding = false
                    it.setRadius(dp2px(2))
                    it.minHeight = dp2px(16)
                    it.textSize = 11F
                    it.text = label
                },
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.topMargin = dp2px(10)
                    it.marginStart = dp2px(6)
                }
            )
        }

        // 所在地
        binding.tvLocation.text = data?.location

        // "video" shows only the video method and "offline" only the in-person method. Any other
        // value, including null data, shows both with the divider between them.
        if (data?.consultationType == "video") {
            // 只有视频
            binding.tvConsultMethodVideo.visibility = View.VISIBLE
            binding.tvConsultMethodDirect.visibility = View.GONE
            binding.vMethodDivider.visibility = View.GONE
        } else if (data?.consultationType == "offline") {
            // 只有面谈
            binding.tvConsultMethodVideo.visibility = View.GONE
            binding.tvConsultMethodDirect.visibility = View.VISIBLE
            binding.vMethodDivider.visibility = View.GONE
        } else {
            // 既有视频，又有面谈
            binding.tvConsultMethodVideo.visibility = View.VISIBLE
            binding.tvConsultMethodDirect.visibility = View.VISIBLE
            binding.vMethodDivider.visibility = View.VISIBLE
        }

        // 查看可约时间
        val statusData = data?.statusData
        val timeData = data?.timeData
        // The row needs hasShips not true, open_time true and timeData present. With null data,
        // open_time == true is false, so the row is hidden.
        if (statusData?.hasShips != true && statusData?.open_time == true && timeData != null) {
            binding.layoutTime.visibility = View.VISIBLE

            // Takes started_at of the first slot in the first group, in seconds, and converts it
            // to milliseconds; for example, 1000 becomes 1000000. It falls back to 0 when any part
            // is missing.
            val time = timeData.times?.firstOrNull()?.times?.firstOrNull()?.started_at?.times(1000L)
                ?: 0L

            // The highlighted hint needs first_time true and a positive start no more than
            // 172800000 ms (two days) after now. A missing time (0) always takes the plain branch.
            if (statusData?.first_time == true && time > 0 && time - System.currentTimeMillis() <= 2 * 24 * 60 * 60 * 1000L) {
                // 近两天可约
                binding.timeRedHint.visibility = View.VISIBLE
                binding.tvTimeDesc.text = "近2天可约"
                binding.tvTimeDesc.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
                binding.ivTimeArrow.setSkinTint(0xFFE54D4D, 0xFFE54D4D)
                timeClickContent = "view_nearly2daiys_available_time"
            } else {
                binding.timeRedHint.visibility = View.GONE
                binding.tvTimeDesc.text = "查看可约时间"
                binding.tvTimeDesc.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.ivTimeArrow.setSkinTint(0xFF808080, 0xFF999999)
                timeClickContent = "view_available_time"
            }
        } else {
            binding.layoutTime.visibility = View.GONE
            timeClickContent = null
        }

        // 从业
        val consultationTime = data?.consultationTime
        // An empty or null string hides both the value and its unit, and clears the text.
        if (consultationTime.isNullOrEmpty()) {
            binding.tvConsultTime.visibility = View.GONE
            binding.tvConsultTimeUnit.visibility = View.GONE
            binding.tvConsultTime.text = null
        } else {
            binding.tvConsultTime.visibility = View.VISIBLE
            binding.tvConsultTimeUnit.visibility = View.VISIBLE
            binding.tvConsultTime.text = consultationTime
        }

        // 督导
        val supTime = data?.supervisionHours?.submitHours?.individualTotalHours ?: 0.0
        if (supTime > 0) {
            binding.tvSupTime.visibility = View.VISIBLE
            binding.tvSupTimeUnit.visibility = View.VISIBLE
            // "0.##" drops trailing zeros and keeps at most two decimals: 12.0 becomes "12", 12.5
            // becomes "12.5" and 3.456 becomes "3.46".
            binding.tvSupTime.text = "${DecimalFormat("0.##").format(supTime)}+小时"
        } else {
            binding.tvSupTime.visibility = View.GONE
            binding.tvSupTimeUnit.visibility = View.GONE
            binding.tvSupTime.text = null
        }

        // 入组
        val workTime = data?.workingYearsStr
        if (workTime.isNullOrEmpty()) {
            binding.tvWorkTime.visibility = View.GONE
            binding.tvWorkTimeUnit.visibility = View.GONE
            binding.tvWorkTime.text = null
        } else {
            binding.tvWorkTime.visibility = View.VISIBLE
            binding.tvWorkTimeUnit.visibility = View.VISIBLE
            binding.tvWorkTime.text = workTime
        }

        // Reads the visibilities set just above, so it must run after all three figures are
        // decided.
        binding.run {
            val consultVisible = tvConsultTime.visibility == View.VISIBLE
            val supVisible = tvSupTime.visibility == View.VISIBLE
            val workVisible = tvWorkTime.visibility == View.VISIBLE

            // The first divider sits after the consultation figure and is needed only if something
            // follows it. With consult and work shown but supervision hidden, the first divider
            // shows and the second hides.
            binding.vExpDivider1.visibility =
                if (consultVisible && (supVisible || workVisible)) View.VISIBLE else View.GONE
            binding.vExpDivider2.visibility =
                if (supVisible && workVisible) View.VISIBLE else View.GONE
        }

        // 证书
        val certificate = data?.certificate
        if (certificate.isNullOrEmpty()) {
            binding.layoutCertificate.visibility = View.GONE
            binding.tvCertificate.text = null
        } else {
            binding.layoutCertificate.visibility = View.VISIBLE
            // At most three certificates are joined with "、". With five, only the first three
            // appear.
            if (certificate.size <= 3) {
                // 3条/3条以下
                binding.tvCertificate.text = certificate.joinToString("、")
            } else {
                // 3条以上
                binding.tvCertificate.text = certificate.subList(0, 3).joinToString("、")
            }
        }

        // 学历
        binding.layoutEdu.visibility = if (data?.educationHistory.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Only the first education entry is shown, and the text is null when the list is empty or
        // missing.
        binding.tvEdu.text = data?.educationHistory?.firstOrNull()

        // 培训
        binding.layoutTrainHistory.setData(data)
        binding.vHistoryMark.visibility = View.GONE
        binding.layoutToggleHistory.visibility = View.GONE
        binding.layoutTrainHistory.visibility =
            if (data?.trainingHistory.isNullOrEmpty() && data?.shortTermJob.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }


        // 年审
        val annualAudit = data?.annualAudit
        val annualReview = data?.annualReview
        val annualBadge = data?.annualBadge
        // The badge shows only when audit is non-empty, review is non-null and ends with audit,
        // and a badge image exists. For example, review "XY" with audit "Y" passes, and audit "Z"
        // hides the badge.
        if (annualAudit.isNullOrEmpty() || annualReview == null || !annualReview.endsWith(annualAudit) || annualBadge.isNullOrEmpty()) {
            binding.layoutNianShen.visibility = View.GONE
            // Clears any badge image left over from a previous setData call.
            binding.ivNianShen.setImageResource(0)
            (binding.layoutEduExpTrain.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The block below gets a 20dp top margin without the badge and 26dp with it; the
                // layout params are reassigned so the new margin takes effect.
                it.topMargin = dp2px(20)
                binding.layoutEduExpTrain.layoutParams = it
            }
        } else {
            binding.layoutNianShen.visibility = View.VISIBLE
            binding.ivNianShen.loadImage(annualBadge)
            (binding.layoutEduExpTrain.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = dp2px(26)
                binding.layoutEduExpTrain.layoutParams = it
            }
        }

        // 服务支持
        val serviceSupportNew = data?.serviceInfo?.serviceSupportNew
        if (serviceSupportNew.isNullOrEmpty()) {
            binding.layoutSupportTop.visibility = View.GONE
            binding.rvSupportContent.visibility = View.GONE
            // Dropping the adapter when the list is empty leaves no stale items bound.
            binding.rvSupportContent.adapter = null
        } else {
            binding.layoutSupportTop.visibility = View.VISIBLE
            binding.rvSupportContent.visibility = View.VISIBLE
            // Reuses an existing adapter through submitList; otherwise it creates one from the
            // list.
            if (binding.rvSupportContent.adapter is SupportAdapter) {
                (binding.rvSupportContent.adapter as SupportAdapter).submitList(serviceSupportNew)
            } else {
                binding.rvSupportContent.adapter = SupportAdapter(serviceSupportNew)
            }
        }
    }

    /**
     * A click listener is installed on each call with data, and cleared when the image data is
     * empty, so a later call without data leaves no handler behind.
     */
    fun setNameCard(data: JDExpertsCardDara? = null, shareNameCardClick: (() -> Unit)? = null) {
        val imgData = data?.imgData
        if (!imgData.isNullOrEmpty()) {
            binding.layoutNameCard.visibility = View.VISIBLE
            binding.layoutNameCard.onClick {
                trackHelper?.trackButtonClick("view_personal_card")
                trackHelper?.trackSelfActionClick(it, null, null, "view_personal_card")
                // Opens the card dialog, then an action dialog whose first callback saves the
                // image and whose second runs shareNameCardClick. Both callbacks close the action
                // dialog and then the card dialog.
                JDConsultantNameCardDialog.show(context, imgData) { dialog ->
                    JDConsultantNameCardClickDialog.show(context, { dialog2 ->
                        if (GlideUtils.isBase64(imgData)) {
                            GlideUtils.save(
                                context as FragmentActivity,
                                GlideUtils.parseBase64(imgData)
                            )
                        } else {
                            GlideUtils.save(context as FragmentActivity, JDNetwork.getImageURL(imgData))
                        }
                        dialog2.dismiss()
                        dialog.dismiss()
                    }, { dialog2 ->
                        shareNameCardClick?.invoke()
                        dialog2.dismiss()
                        dialog.dismiss()
                    })
                }
            }
        } else {
            binding.layoutNameCard.visibility = View.GONE
            binding.layoutNameCard.setOnClickListener(null)
        }
    }

    /**
     * One item binding per service-support entry, showing an icon and a name.
     */
    class SupportAdapter(data: MutableList<JDConsultantDetailData.ServiceSupportVo>) :
        BaseSingleTypeAdapter<JDConsultantDetailData.ServiceSupportVo, JdOnlineExpertSupportItemBinding>(
            data
        ) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdOnlineExpertSupportItemBinding
        ) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdOnlineExpertSupportItemBinding,
            data: JDConsultantDetailData.ServiceSupportVo,
            position: Int
        ) {
            // If no dark image is given, the light image is used for both skins.
            binding.ivSupportIcon.setSkinUrl(data.image, data.imageDark ?: data.image)
            binding.tvSupportDesc.text = data.name
        }

    }
}
