/*
 * Fills a consultant's "good at" card from one JDConsultantDetailData and handles expanding and
 * collapsing its expert-direction text. setData is the entry point: it stores the tracker, shows
 * either the new-label section or the old section, then lays out the description. The isExpand
 * flag is shared by setData and the expand-button listener set up in init, and
 * changeExpandBtnStatus brings the button label and arrow in line with that flag. The expand
 * button's visibility is decided in a posted runnable after layout, so defaultShowOver only
 * reflects it once that runnable has run.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.dialog.JDConsultantGoodAtNewSheetDialog
import com.valneno.module.consult.detail.dialog.JDConsultantGoodAtSheetDialog
import com.valneno.module.consult.detail.dialog.JDConsultantGoodAtTypeSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewConsultantGoodAtBinding
import com.valneno.smileback.databinding.ConsultViewConsultantGoodAtItemBinding
import com.valneno.smileback.databinding.ConsultViewConsultantGoodAtItemTypeItemBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.skin.QMUISkinHelper

class ConsultantGoodAtView constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    /**
     * The generated binding is inflated straight into this LinearLayout, so the layout's views
     * become children of this view.
     */
    private val binding = ConsultViewConsultantGoodAtBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept across setData calls, so rebinding new data keeps the description expanded or collapsed
     * as the user left it.
     */
    private var isExpand: Boolean = false

    /**
     * Null until setData runs, which is why the click listener in init calls it with a safe call.
     */
    var trackHelper: JDConsultTrackHelper? = null

    fun setData(data: JDConsultantDetailData?, trackHelper: JDConsultTrackHelper) {
        this.trackHelper = trackHelper
        // The old section is used only when all four of these fields are null or empty; any one
        // non-empty field switches to the new section.
        if (data?.receiveScope.isNullOrEmpty() && data?.consultationTargetNewLabel.isNullOrEmpty()
            && data?.framework.isNullOrEmpty() && data?.groupsNewLabel.isNullOrEmpty()
        ) {
            binding.layoutGoodAtNew.visibility = GONE
            binding.layoutGoodAtOld.visibility = VISIBLE
            setGoodAtOldData(data, trackHelper)
        } else {
            binding.layoutGoodAtNew.visibility = VISIBLE
            binding.layoutGoodAtOld.visibility = GONE
            setGoodAtNewData(data)
        }
        val expertDirection = data?.expertDirection
        if (expertDirection.isNullOrEmpty()) {
            binding.layoutExpertDirectionDesc.visibility = GONE
        } else {
            binding.tvExpertDirectionDesc.text = expertDirection
            binding.layoutExpertDirectionDesc.visibility = VISIBLE
            if (isExpand) {
                binding.tvExpertDirectionDesc.maxLines = Integer.MAX_VALUE
            } else {
                binding.tvExpertDirectionDesc.maxLines = 5
                // Show the expand button only when the collapsed text is ellipsized
                binding.tvExpertDirectionDesc.post {
                    val ellipsisCount =
                        binding.tvExpertDirectionDesc.layout?.getEllipsisCount(binding.tvExpertDirectionDesc.lineCount - 1)
                            ?: 1
                    binding.layoutExpandGoodAt.visibility = if (ellipsisCount > 0) VISIBLE else GONE
                }
            }
            // When isExpand is already true, the posted check is skipped and the expand button
            // keeps whatever visibility it had before.
            changeExpandBtnStatus()
        }
    }

    private fun setGoodAtNewData(data: JDConsultantDetailData?) {
        val consultationTarget = data?.receiveScope
        val goodAt = data?.moreScope

        if (consultationTarget.isNullOrEmpty()) {
            binding.layoutGoodAtDirectionNew.visibility = GONE
        } else {
            binding.layoutGoodAtDirectionNew.visibility = VISIBLE
            // Cleared first so that calling setData again does not add duplicate rows. Each item
            // inflated with attach set to true is added to the container directly.
            binding.layoutGoodAtNewDirectionContent.removeAllViews()
            consultationTarget.forEach {
                val item = ConsultViewConsultantGoodAtItemBinding.inflate(
                    LayoutInflater.from(context),
                    binding.layoutGoodAtNewDirectionContent,
                    true
                )
                item.subTitle.text = it.classification
                item.subDesc.text = it.extendsTags
            }
            binding.layoutAllGoodAtDirectionNew.onClick {
                // The dialog lists moreScope when it is non-null and otherwise falls back to the
                // same receiveScope rows shown inline.
                JDConsultantGoodAtNewSheetDialog(context, "更多工作议题", goodAt ?: consultationTarget).show()
            }
        }

        val targetLabels = data?.consultationTargetNewLabel
        val groupsNewLabelNames = data?.groupsNewLabelNames
        if (targetLabels.isNullOrEmpty() && groupsNewLabelNames.isNullOrEmpty()) {
            binding.layoutGoodAtNewType.visibility = GONE
        } else {
            binding.layoutGoodAtNewType.visibility = VISIBLE
            binding.layoutGoodAtNewTypeTypeContent.removeAllViews()
            // If only group names exist, the type sub-row is hidden while the section as a whole
            // stays visible for the group line.
            if (targetLabels.isNullOrEmpty()) {
                binding.layoutGoodAtNewTypeType.visibility = GONE
            } else {
                binding.layoutGoodAtNewTypeType.visibility = VISIBLE
                targetLabels.forEach { bean ->
                    val itemBinding = ConsultViewConsultantGoodAtItemTypeItemBinding.inflate(LayoutInflater.from(context))
                    itemBinding.name.text = bean.name
                    // Layout params are set by hand because the item was inflated without a
                    // parent. Each chip is 23dp tall and wraps its width.
                    itemBinding.root.layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(23))
                    binding.layoutGoodAtNewTypeTypeContent.addView(itemBinding.root)
                    itemBinding.root.onClick {
                        JDConsultantGoodAtTypeSheetDialog(it.context, bean).show()
                    }
                }
            }
            // The text is assigned even when null or empty; the visibility line below decides
            // whether it shows.
            binding.tvConsultGoodAtNewGroupDesc.text = groupsNewLabelNames
            binding.layoutConsultGoodAtNewTypeGroup.visibility =
                if (!groupsNewLabelNames.isNullOrEmpty()) VISIBLE else GONE
        }

        val languageStr = data?.languageStr
        if (languageStr.isNullOrEmpty()) {
            binding.layoutGoodAtNewLanguage.visibility = GONE
        } else {
            binding.layoutGoodAtNewLanguage.visibility = VISIBLE
            binding.tvGoodAtNewLanguage.text = languageStr
        }

        val framework = data?.framework
        if (framework.isNullOrEmpty()) {
            binding.layoutGoodAtFramework.visibility = GONE
        } else {
            binding.layoutGoodAtFramework.visibility = VISIBLE
            binding.layoutGoodAtNewFrameworkContent.removeAllViews()
            framework.forEach {
                val item = ConsultViewConsultantGoodAtItemBinding.inflate(
                    LayoutInflater.from(context),
                    binding.layoutGoodAtNewFrameworkContent,
                    true
                )
                item.subTitle.text = it.classification
                // Framework descriptions are clipped to one line inline; the full text is
                // available through the dialog.
                item.subDesc.maxLines = 1
                item.subDesc.text = it.extendsTags
            }
            // A single lambda so that tapping the content or the "all" link opens the same dialog.
            val showAll: (View) -> Unit = {
                JDConsultantGoodAtNewSheetDialog(context, "工作流派", framework).show()
            }
            binding.layoutGoodAtNewFrameworkContent.onClick { showAll(it) }
            binding.layoutAllGoodAtFramework.onClick { showAll(it) }
        }
    }

    private fun setGoodAtOldData(data: JDConsultantDetailData?, trackHelper: JDConsultTrackHelper) {
        val consultationGroup = data?.consultationGroup
        if (consultationGroup.isNullOrEmpty()) {
            binding.layoutConsultGoodAtTypes.visibility = GONE
            binding.tvConsultGoodAtTypes.text = null
        } else {
            binding.layoutConsultGoodAtTypes.visibility = VISIBLE
            val builder = StringBuilder()
            // Strips brackets and quotes from an array-like string, then joins its comma-separated
            // parts with "/". For example, ["A","B"] becomes A,B and then A/B. For "[]", the
            // section stays visible with empty text.
            val groups = consultationGroup.replace("[", "").replace("]", "").replace("\"", "")
            if (groups.isNotEmpty()) {
                groups.split(",").forEach {
                    if (builder.isNotEmpty()) {
                        builder.append("/")
                    }
                    builder.append(it)
                }
            }
            binding.tvConsultGoodAtTypes.text = builder
        }

        val expertField = data?.expertField
        if (expertField.isNullOrEmpty()) {
            binding.layoutGoodAtDirectionOld.visibility = GONE
            binding.tvDirectionForGoodAt.text = null
        } else {
            binding.layoutGoodAtDirectionOld.visibility = VISIBLE
            val builder = StringBuilder()
            // Only the first component (key) of each entry is shown, joined with "/". For example,
            // keys X and Y give X/Y.
            expertField.forEach { (key, _) ->
                if (builder.isNotEmpty()) {
                    builder.append("/")
                }
                builder.append(key)
            }
            binding.tvDirectionForGoodAt.text = builder
        }

        // Bound on every call, even when the section is hidden. It passes the unprocessed
        // expertField to the dialog and records a "more-goodat" click.
        binding.layoutGoodAtDirectionOld.onClick {
            JDConsultantGoodAtSheetDialog.show(context, data?.expertField)
            trackHelper.trackButtonClick("more-goodat")
        }
    }

    /**
     * True when the expand button is not visible. Because setData sets that visibility in a posted
     * runnable, a call made directly after setData reads the previous value.
     */
    fun defaultShowOver(): Boolean {
        return binding.layoutExpandGoodAt.visibility != VISIBLE
    }

    /**
     * Rotating the arrow by 180 degrees flips it while expanded; 0 restores it when collapsed.
     */
    private fun changeExpandBtnStatus() {
        if (isExpand) {
            binding.tvExpandGoodAt.text = context.getString(R.string.consult_close)
            binding.ivExpandGoodAt.animate().rotation(180f)
        } else {
            binding.tvExpandGoodAt.text = context.getString(R.string.consult_expand)
            binding.ivExpandGoodAt.animate().rotation(0f)
        }
    }

    init {
        // Toggling only changes the line limit between unlimited and 5. It does not re-check
        // whether the text overflows, so the button stays visible while collapsed.
        binding.layoutExpandGoodAt.onClick {
            isExpand = !isExpand
            if (isExpand) {
                binding.tvExpertDirectionDesc.maxLines = Integer.MAX_VALUE
            } else {
                binding.tvExpertDirectionDesc.maxLines = 5
            }
            changeExpandBtnStatus()
            trackHelper?.trackButtonClick("viewmore") {
                put("type", "workpeople")
            }
        }
        // Reapplied whenever the skin changes. Dark skin removes the shadow from the two
        // old-section cards, and any other skin gives them a 4dp elevation.
        QMUISkinHelper.setSkinApplyListener(binding.tvGoodAtTitle) { _, _, _ ->
            if (QSSkinManager.isDarkSkin(context)) {
                binding.layoutConsultGoodAtTypes.elevation = 0F
                binding.layoutGoodAtDirectionOld.elevation = 0F
            } else {
                binding.layoutConsultGoodAtTypes.elevation = dp2px(4).toFloat()
                binding.layoutGoodAtDirectionOld.elevation = dp2px(4).toFloat()
            }
        }
    }
}
