/*
 * Renders the "good at" section of an expert detail list item and lets the user expand its
 * description. For each bind, onBindViewHolder picks one of two layouts from the entity's data,
 * the newer label-based one or the older string/map-based one. It fills the chosen layout through
 * setGoodAtNewData or setGoodAtOldData, which inflate child rows and attach dialog-opening clicks.
 * The expand state lives in the entity's isExpand flag, which the click handler from
 * onCreateViewHolder flips and onBindViewHolder reads back. changeExpandBtnStatus keeps the button
 * label and arrow in step with that flag.
 */
package com.valneno.module.consult.detail.platform.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.dialog.JDConsultantGoodAtNewSheetDialog
import com.valneno.module.consult.detail.dialog.JDConsultantGoodAtSheetDialog
import com.valneno.module.consult.detail.dialog.JDConsultantGoodAtTypeSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewConsultantGoodAtItemBinding
import com.valneno.smileback.databinding.ConsultViewConsultantGoodAtItemTypeItemBinding
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailGoodAtItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.skin.QMUISkinHelper

/**
 *  desc   : 擅长
 */
class JDPlatformExpertGoodAtDelegate(private val adapter: JDConsultPlatformExpertDetailAdapter) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultPlatformExpertDetailGoodAtItemBinding>() {

    override fun getItemType() = "good at"

    /**
     * Listeners are wired once per holder, and bindClick hands in the entity at click time, so a
     * recycled holder acts on whichever entity it currently shows.
     */
    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailGoodAtItemBinding,
    ) {
        // The flag is stored on the entity rather than the view, so a rebind after scrolling
        // restores the same expanded or collapsed state.
        bindClick(holder, binding.layoutExpandGoodAt) { _, entity, _ ->
            entity.isExpand = !entity.isExpand
            if (entity.isExpand) {
                binding.tvExpertDirectionDesc.maxLines = Int.MAX_VALUE
            } else {
                // Must stay equal to the collapsed limit used in onBindViewHolder, or expanding
                // and rebinding would show different heights.
                binding.tvExpertDirectionDesc.maxLines = 5
            }
            changeExpandBtnStatus(binding, entity)
            adapter.trackHelper.trackButtonClick("viewmore") {
                put("type", "workpeople")
            }
        }
        // Runs on every skin change for this view. Dark skin drops the card shadows to zero, and
        // light skin restores a 4dp elevation on both old-layout cards.
        QMUISkinHelper.setSkinApplyListener(binding.tvGoodAtTitle) { _, _, _ ->
            if (QSSkinManager.isDarkSkin(binding.root.context)) {
                binding.layoutConsultGoodAtTypes.elevation = 0f
                binding.layoutGoodAtDirectionOld.elevation = 0f
            } else {
                binding.layoutConsultGoodAtTypes.elevation = 4.dp2px().toFloat()
                binding.layoutGoodAtDirectionOld.elevation = 4.dp2px().toFloat()
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailGoodAtItemBinding,
        entity: ExpertContentMultiEntity,
        position: Int,
    ) {
        val data = entity.data
        // The new layout is used when any one of the four lists has content. For example, a
        // non-empty framework alone is enough. The group text shown later comes from
        // groupsNewLabelNames, not groupsNewLabel.
        if (data.receiveScope.isNullOrEmpty()
            && data.consultationTargetNewLabel.isNullOrEmpty()
            && data.framework.isNullOrEmpty()
            && data.groupsNewLabel.isNullOrEmpty()
        ) {
            //old
            binding.layoutGoodAtNew.isGone = true
            binding.layoutGoodAtOld.isGone = false
            setGoodAtOldData(binding, data)
        } else {
            //new
            binding.layoutGoodAtNew.isGone = false
            binding.layoutGoodAtOld.isGone = true
            setGoodAtNewData(binding, data)
        }
        //擅长标题
        if (!data.expertDirection.isNullOrEmpty()) {
            binding.tvExpertDirectionDesc.text = data.expertDirection
            binding.layoutExpertDirectionDesc.isGone = false
            if (entity.isExpand) {
                binding.tvExpertDirectionDesc.maxLines = Int.MAX_VALUE
                binding.layoutExpandGoodAt.isGone = false
            } else {
                binding.tvExpertDirectionDesc.maxLines = 5
                // Posting waits until the text has been laid out, so layout and lineCount reflect
                // the 5-line limit. If layout is still null, the count defaults to 1 and the
                // button stays visible.
                binding.tvExpertDirectionDesc.post {
                    val l = binding.tvExpertDirectionDesc.layout
                    // With maxLines at 5, long text gives lineCount 5 and index 4. A positive
                    // ellipsis count on that last visible line means text was cut off.
                    val endLineIndex = binding.tvExpertDirectionDesc.lineCount - 1
                    val ellipsisCount = l?.getEllipsisCount(endLineIndex) ?: 1
                    val isEllipsized = ellipsisCount > 0
                    // The button is hidden only when the collapsed text fits in 5 lines without an
                    // ellipsis. In the expanded state this check is skipped and the button is
                    // always shown.
                    binding.layoutExpandGoodAt.isGone = !isEllipsized
                }
            }
            // Called on every bind so a recycled holder's label and arrow match this entity's
            // flag.
            changeExpandBtnStatus(binding, entity)
        } else {
            binding.layoutExpertDirectionDesc.isGone = true
        }

    }

    /**
     * 新版, 新字段
     */
    private fun setGoodAtNewData(
        binding: JdConsultPlatformExpertDetailGoodAtItemBinding,
        data: JDConsultantDetailData?,
    ) {
        // The "all" dialog prefers moreScope and falls back to the same receiveScope list shown
        // inline when moreScope is null.
        val receiveScope = data?.receiveScope
        val moreScope = data?.moreScope
        // 擅长的工作议题
        if (!receiveScope.isNullOrEmpty()) {
            binding.layoutGoodAtDirectionNew.isGone = false
            // Clearing is needed because holders are reused. Without it, rows from earlier binds
            // would pile up.
            binding.layoutGoodAtNewDirectionContent.removeAllViews()
            // Inflating with attachToRoot true adds each row to the container directly, one row
            // per receiveScope entry.
            receiveScope.forEachIndexed { index, entity ->
                val itemBinding = ConsultViewConsultantGoodAtItemBinding.inflate(
                    LayoutInflater.from(binding.root.context), binding.layoutGoodAtNewDirectionContent, true
                )
                itemBinding.subTitle.text = entity.classification
                itemBinding.subDesc.text = entity.extendsTags
            }
            //擅长的工作议题全部
            binding.layoutAllGoodAtDirectionNew.onClick {
                JDConsultantGoodAtNewSheetDialog(
                    binding.root.context, "更多工作议题", moreScope ?: receiveScope
                ).show()
            }
        } else {
            binding.layoutGoodAtDirectionNew.isGone = true
        }
        //咨询对象
        val consultationTargetNewLabel = data?.consultationTargetNewLabel
        val groupsNewLabelStr = data?.groupsNewLabelNames
        // The section is shown if either new target labels or group names exist. Each subsection
        // then hides itself independently.
        if (!consultationTargetNewLabel.isNullOrEmpty() || !groupsNewLabelStr.isNullOrEmpty()) {
            binding.layoutGoodAtNewType.isGone = false
            binding.layoutGoodAtNewTypeTypeContent.removeAllViews()
            //新咨询对象
            if (!consultationTargetNewLabel.isNullOrEmpty()) {
                binding.layoutGoodAtNewTypeType.isGone = false
                consultationTargetNewLabel.forEach { bean ->
                    val itemBinding = ConsultViewConsultantGoodAtItemTypeItemBinding.inflate(
                        LayoutInflater.from(binding.root.context)
                    )
                    itemBinding.name.text = bean.name
                    // The chip was inflated without a parent, so it gets explicit params:
                    // wrap-content width and a fixed 23dp height.
                    itemBinding.root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, 23.dp2px()
                    )
                    binding.layoutGoodAtNewTypeTypeContent.addView(itemBinding.root)
                    //点击事件
                    itemBinding.root.onClick {
                        // Each chip captures its own bean, so tapping a chip opens the dialog for
                        // that label only.
                        JDConsultantGoodAtTypeSheetDialog(
                            it.context, bean
                        ).show()
                    }
                }
            } else {
                binding.layoutGoodAtNewTypeType.isGone = true
            }
            //新团体
            binding.tvConsultGoodAtNewGroupDesc.text = groupsNewLabelStr
            // The text is set even when null. The group row is hidden only when the string is null
            // or empty.
            binding.layoutConsultGoodAtNewTypeGroup.isGone = groupsNewLabelStr.isNullOrEmpty()
        } else {
            binding.layoutGoodAtNewType.isGone = true
        }
        //语言
        if (!data?.languageStr.isNullOrEmpty()) {
            binding.layoutGoodAtNewLanguage.isGone = false
            binding.tvGoodAtNewLanguage.text = data?.languageStr
        } else {
            binding.layoutGoodAtNewLanguage.isGone = true
        }
        //工作流派
        val framework = data?.framework
        if (!framework.isNullOrEmpty()) {
            binding.layoutGoodAtFramework.isGone = false
            binding.layoutGoodAtNewFrameworkContent.removeAllViews()
            framework.forEachIndexed { index, entity ->
                val itemBinding = ConsultViewConsultantGoodAtItemBinding.inflate(
                    LayoutInflater.from(binding.root.context), binding.layoutGoodAtNewFrameworkContent, true
                )
                itemBinding.subTitle.text = entity.classification
                // Framework rows clamp the tag text to one line, while topic rows above leave it
                // unclamped. The full text is reachable through the dialog.
                itemBinding.subDesc.maxLines = 1
                itemBinding.subDesc.text = entity.extendsTags
            }
            /**
             * 新workF
             */
            val layoutContentClick = {
                JDConsultantGoodAtNewSheetDialog(binding.root.context, "工作流派", framework).show()
            }
            // Both the inline rows and the "all" row open the same dialog with the complete
            // framework list.
            binding.layoutGoodAtNewFrameworkContent.onClick {
                layoutContentClick.invoke()
            }
            binding.layoutAllGoodAtFramework.onClick {
                layoutContentClick.invoke()
            }
        } else {
            binding.layoutGoodAtFramework.isGone = true
        }
    }

    /**
     * Fills the older layout from a bracketed string of consultant types and a map of expert
     * fields.
     */
    private fun setGoodAtOldData(
        binding: JdConsultPlatformExpertDetailGoodAtItemBinding,
        data: JDConsultantDetailData?,
    ) {
        //咨询者类型
        if (!data?.consultationGroup.isNullOrEmpty()) {
            binding.layoutConsultGoodAtTypes.isGone = false
            val builder = StringBuilder()
            // Strips JSON-like punctuation. For example, ["a","b"] becomes a,b, which is then
            // joined as a/b. Spaces after commas are kept.
            val consultGroup = data?.consultationGroup.orEmpty()
                .replace("[", "")
                .replace("]", "")
                .replace("\"", "")
            // Input such as "[]" strips to empty, which leaves the types row visible with blank
            // text.
            if (consultGroup.isNotEmpty()) {
                val split = consultGroup.split(",")
                split.forEach {
                    if (builder.isNotEmpty()) {
                        builder.append("/")
                    }
                    builder.append(it)
                }
            }
            binding.tvConsultGoodAtTypes.text = builder
        } else {
            binding.layoutConsultGoodAtTypes.isGone = true
            // Text is cleared explicitly so a recycled holder does not keep a previous expert's
            // types.
            binding.tvConsultGoodAtTypes.text = null
        }
        //擅长方向
        if (!data?.expertField.isNullOrEmpty()) {
            binding.layoutGoodAtDirectionOld.isGone = false
            val builder = StringBuilder()
            // Only map keys are shown, joined with "/" in the map's iteration order. The values
            // are used only by the dialog.
            data?.expertField?.entries?.forEach {
                if (builder.isNotEmpty()) {
                    builder.append("/")
                }
                builder.append(it.key)
            }
            binding.tvDirectionForGoodAt.text = builder
        } else {
            binding.layoutGoodAtDirectionOld.isGone = true
            binding.tvDirectionForGoodAt.text = null
        }
        //点击打开擅长方向弹框
        binding.layoutGoodAtDirectionOld.onClick {
            // The whole expertField map is passed as-is, possibly null, and a tracking event is
            // sent on each tap.
            JDConsultantGoodAtSheetDialog.show(binding.root.context, data?.expertField)
            adapter.trackHelper.trackButtonClick("more-goodat")
        }
    }

    /**
     * Rotation animates toward an absolute angle, 180 when expanded and 0 when collapsed. Repeated
     * calls with the same state therefore leave the arrow where it is.
     */
    private fun changeExpandBtnStatus(
        binding: JdConsultPlatformExpertDetailGoodAtItemBinding,
        item: ExpertContentMultiEntity,
    ) {
        if (item.isExpand) {
            binding.tvExpandGoodAt.text = binding.root.context.getString(R.string.consult_close)
            binding.ivExpandGoodAt.animate().rotation(180f)
        } else {
            binding.tvExpandGoodAt.text = binding.root.context.getString(R.string.consult_expand)
            binding.ivExpandGoodAt.animate().rotation(0f)
        }
    }
}
