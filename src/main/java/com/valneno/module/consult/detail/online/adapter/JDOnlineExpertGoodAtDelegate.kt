/*
 * Renders an expert's "good at" section as a list delegate and chooses between a new and an old
 * layout from which fields of the entity's data are filled. Each section fills itself by inflating
 * child rows into containers that are cleared first, because the same views are bound again and
 * again. A description below can be collapsed to three lines. The isExpand flag on the entity
 * holds that state: the click handler set up in onCreateViewHolder flips it and onBindViewHolder
 * reads it back. Clicks on the "all" links or on tags open sheet dialogs and send events through
 * adapter.trackHelper.
 */
package com.valneno.module.consult.detail.online.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.dialog.JDConsultantGoodAtNewSheetDialog
import com.valneno.module.consult.detail.dialog.JDConsultantGoodAtTypeSheetDialog
import com.valneno.smileback.databinding.ConsultViewConsultantGoodAtItemBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertDetailGoodAtItemBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertGoodAtItemBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertGoodAtItemOldTargetBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertGoodAtItemTypeItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

/**
 * Holds the adapter only to reach its trackHelper for click events; all view state comes from the
 * entity passed to each bind.
 */
class JDOnlineExpertGoodAtDelegate(
    private val adapter: JDConsultOnlineExpertDetailAdapter
) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultOnlineExpertDetailGoodAtItemBinding>() {

    override fun getItemType(): String {
        return "good at"
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailGoodAtItemBinding
    ) {
        // The handler is attached once per view holder, and its lambda gets the view, the entity
        // and the index, so toggling affects whichever item is bound at that moment.
        bindClick(holder, binding.layoutExpandGoodAt) { v, entity, i ->
            entity.isExpand = !entity.isExpand
            if (entity.isExpand) {
                // maxLines is set here directly because a click triggers no rebind; the 3 must
                // match the collapsed limit used in onBindViewHolder.
                binding.tvExpertDirectionDesc.maxLines = Int.MAX_VALUE
            } else {
                binding.tvExpertDirectionDesc.maxLines = 3
            }
            changeExpandBtnStatus(binding, entity)
            // Both tracking calls use the same event key, one as a plain button event and one tied
            // to the clicked view.
            adapter.trackHelper.trackButtonClick(
                "view_all_goodatdescription"
            )
            adapter.trackHelper.trackSelfActionClick(
                v,
                null,
                null,
                "view_all_goodatdescription"
            )
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailGoodAtItemBinding,
        entity: ExpertContentMultiEntity,
        position: Int
    ) {
        val data = entity.data
        /**
         * 擅长方向，新老样式切换
         */
        val receiveScope = data.receiveScope
        val consultationTargetNewLabel = data.consultationTargetNewLabel
        // The old layout is used only when all four new-style fields are null or empty; for
        // example, an empty receiveScope with one framework entry still selects the new layout.
        if (receiveScope.isNullOrEmpty() && consultationTargetNewLabel.isNullOrEmpty() && data.framework.isNullOrEmpty() && data.groupsNewLabel.isNullOrEmpty()) {
            binding.layoutGoodAtNew.visibility = View.GONE
            binding.layoutGoodAtOld.visibility = View.VISIBLE
            setGoodAtOldData(binding, data)
        } else {
            binding.layoutGoodAtNew.visibility = View.VISIBLE
            binding.layoutGoodAtOld.visibility = View.GONE
            setGoodAtNewData(binding, data)
        }

        /**
         * 擅长描述
         */
        val expertDirection = data.expertDirection
        if (expertDirection.isNullOrEmpty()) {
            binding.layoutExpertDirectionDesc.visibility = View.GONE
            // Returning here also skips changeExpandBtnStatus, which does not matter because the
            // whole description block is hidden.
            return
        }
        binding.tvExpertDirectionDesc.text = data.expertDirection
        binding.layoutExpertDirectionDesc.visibility = View.VISIBLE
        // While expanded, the ellipsis check is skipped and layoutExpandGoodAt is shown, so the
        // user can still collapse.
        if (entity.isExpand) {
            binding.tvExpertDirectionDesc.maxLines = Int.MAX_VALUE
            binding.layoutExpandGoodAt.visibility = View.VISIBLE
        } else {
            binding.tvExpertDirectionDesc.maxLines = 3
            /**
             * 只有三行以后才显示
             */
            binding.tvExpertDirectionDesc.post {
                val lineCount =
                    (binding.tvExpertDirectionDesc.layout?.getEllipsisCount(binding.tvExpertDirectionDesc.lineCount - 1)
                        ?: 1)
                binding.layoutExpandGoodAt.visibility = if (lineCount > 0) View.VISIBLE else View.GONE
            }
        }
        // Called on every bind so the label and arrow match isExpand after recycling.
        changeExpandBtnStatus(binding, entity)
    }


    /**
     * Fills the new-style layout, with each section shown or hidden on its own: topics,
     * consultation types and groups, language, and framework.
     */
    private fun setGoodAtNewData(
        binding: JdConsultOnlineExpertDetailGoodAtItemBinding,
        data: JDConsultantDetailData?
    ) {
        /**
         * 工作议题
         */
        val receiveScope = data?.receiveScope
        val moreScope = data?.moreScope
        if (receiveScope.isNullOrEmpty()) {
            binding.layoutGoodAtDirectionNew.visibility = View.GONE
        } else {
            binding.layoutGoodAtDirectionNew.visibility = View.VISIBLE
            // Clearing is needed because the rows are inflated with attach set to true; without
            // it, every rebind would append another copy.
            binding.layoutGoodAtNewDirectionContent.removeAllViews()
            receiveScope.forEachIndexed { index, bean ->
                val itemNew =
                    JdConsultOnlineExpertGoodAtItemBinding.inflate(
                        LayoutInflater.from(binding.root.context),
                        binding.layoutGoodAtNewDirectionContent,
                        true
                    )
                // Only the first topic row gets a 10dp top margin, which separates the list from
                // its heading.
                if (index == 0) {
                    (itemNew.root.layoutParams as? LinearLayout.LayoutParams)?.topMargin =
                        10.dp2px()
                }
                itemNew.subTitle.text = bean.classification
                itemNew.subDesc.text = bean.extendsTags
            }
            // The listener is replaced on each bind, so it captures the lists of the entity
            // currently bound.
            binding.layoutAllGoodAtDirectionNew.onClick {
                // moreScope 为null，使用 receiveScope显示
                val goodAtList = moreScope ?: receiveScope
                JDConsultantGoodAtNewSheetDialog(
                    binding.root.context,
                    "更多工作议题",
                    goodAtList
                ).show()
                adapter.trackHelper.trackButtonClick("view_all_goodat")
                adapter.trackHelper.trackSelfActionClick(
                    it,
                    null,
                    null,
                    "view_all_goodat"
                )
            }
        }

        /**
         * 适合咨询类型和人群
         */
        val consultationTargetNewLabel = data?.consultationTargetNewLabel
        val groupsNewLabelNames = data?.groupsNewLabelNames
        if (consultationTargetNewLabel.isNullOrEmpty() && groupsNewLabelNames.isNullOrEmpty()) {
            binding.layoutGoodAtNewType.visibility = View.GONE
        } else {
            binding.layoutGoodAtNewType.visibility = View.VISIBLE
            // The tag container is cleared even when consultationTargetNewLabel is empty, so tags
            // from a previous item cannot remain.
            binding.layoutGoodAtNewTypeTypeContent.removeAllViews()
            if (consultationTargetNewLabel.isNullOrEmpty()) {
                binding.layoutGoodAtNewTypeType.visibility = View.GONE
            } else {
                binding.layoutGoodAtNewTypeType.visibility = View.VISIBLE
                consultationTargetNewLabel.forEach { bean ->
                    val item = JdConsultOnlineExpertGoodAtItemTypeItemBinding.inflate(
                        LayoutInflater.from(binding.root.context)
                    )
                    item.name.text = bean.name
                    item.root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        23.dp2px()
                    )
                    binding.layoutGoodAtNewTypeTypeContent.addView(item.root)
                    item.root.onClick {
                        JDConsultantGoodAtTypeSheetDialog(it.context, bean).show()
                    }
                }
            }
            // The text is assigned even when empty, but the group row is then hidden by the next
            // statement.
            binding.tvConsultGoodAtNewGroupDesc.text = groupsNewLabelNames
            binding.layoutConsultGoodAtNewTypeGroup.visibility =
                if (groupsNewLabelNames.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        /**
         * 语言
         */
        val languageStr= data?.languageStr
        if (languageStr.isNullOrEmpty()) {
            binding.layoutGoodAtNewLanguage.visibility = View.GONE
        } else {
            binding.layoutGoodAtNewLanguage.visibility = View.VISIBLE
            binding.tvGoodAtNewLanguage.text = languageStr
        }
        /**
         * 工作流派
         */
        val framework = data?.framework
        if (!framework.isNullOrEmpty()) {
            binding.layoutGoodAtFramework.visibility = View.VISIBLE
            binding.layoutGoodAtNewFrameworkContent.removeAllViews()
            framework.forEach { bean ->
                val item = ConsultViewConsultantGoodAtItemBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.layoutGoodAtNewFrameworkContent,
                    true
                )
                item.subTitle.text = bean.classification
                // Each framework row shows its tags on a single line; the full text is available
                // through the dialog.
                item.subDesc.maxLines = 1
                item.subDesc.text = bean.extendsTags
            }
            // One lambda is shared so that tapping the row container or the "all" link opens the
            // same dialog and sends the same event.
            val frameworkAllClick = { v: View ->
                JDConsultantGoodAtNewSheetDialog(binding.root.context, "工作流派", framework).show()
                adapter.trackHelper.trackButtonClick("view_all_genres")
                adapter.trackHelper.trackSelfActionClick(
                    v,
                    null,
                    null,
                    "view_all_genres"
                )
            }

            binding.layoutGoodAtNewFrameworkContent.onClick { v -> frameworkAllClick(v) }
            binding.layoutAllGoodAtFramework.onClick { v -> frameworkAllClick(v) }

        } else {
            binding.layoutGoodAtFramework.visibility = View.GONE
        }
    }


    /**
     * Fills the old-style layout by inflating each non-empty section into layoutGoodAtOld in a
     * fixed order: events, groups, psychology topics, then consultation targets.
     */
    private fun setGoodAtOldData(
        binding: JdConsultOnlineExpertDetailGoodAtItemBinding,
        data: JDConsultantDetailData?
    ) {
        // Every section is inflated straight into this container, so it must be emptied first or
        // rows would pile up across binds.
        binding.layoutGoodAtOld.removeAllViews()

        /**
         * 领域
         */
        val intakeExpertScopeReal = data?.intakeExpertScopeReal
        if (!intakeExpertScopeReal.isNullOrEmpty()) {
            // A null name becomes an empty string; for example, the names A, null and B join to
            // "A、、B".
            val contentStr = intakeExpertScopeReal.joinToString("、") { it.name ?: "" }
            createOldItem(binding, "事件", contentStr)
        }
        /**
         * 人群
         */
        val intakeExpertGroup = data?.intakeExpertGroup
        if (!intakeExpertGroup.isNullOrEmpty()) {
            // The groups are joined by each element's string form, without a name selector.
            val contentStr = intakeExpertGroup.joinToString("、")
            createOldItem(binding, "人群", contentStr)
        }
        /**
         * 心理领域
         */
        val intakeExpertScopePsychology = data?.intakeExpertScopePsychology
        if (!intakeExpertScopePsychology.isNullOrEmpty()) {
            val contentStr = intakeExpertScopePsychology.joinToString("、") { it.name ?: "" }
            createOldItem(binding, "议题", contentStr)
        }

        /**
         * 适合咨询类型
         */
        val qualifiedConsultationTarget = data?.qualifiedConsultationTarget
        if (!qualifiedConsultationTarget.isNullOrEmpty()) {
            // The target block is attached to layoutGoodAtOld after the text rows, and its tags go
            // into targetFl.
            val itemNewType = JdConsultOnlineExpertGoodAtItemOldTargetBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.layoutGoodAtOld, true
            )
            qualifiedConsultationTarget.forEach { bean ->
                val item = JdConsultOnlineExpertGoodAtItemTypeItemBinding.inflate(
                    LayoutInflater.from(binding.root.context)
                )
                item.name.text = bean.name
                item.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    23.dp2px()
                )
                itemNewType.targetFl.addView(item.root)
                item.root.onClick {
                    JDConsultantGoodAtTypeSheetDialog(it.context, bean).show()
                }
            }
        }
    }

    /**
     * 创建旧版擅长方向条目
     */
    private fun createOldItem(
        binding: JdConsultOnlineExpertDetailGoodAtItemBinding,
        title: String,
        desc: String,
    ) {
        // Reuses the same row binding as the new-style topic rows and attaches it to
        // layoutGoodAtOld immediately.
        val item = JdConsultOnlineExpertGoodAtItemBinding.inflate(
            LayoutInflater.from(binding.root.context), binding.layoutGoodAtOld, true
        )
        item.subTitle.text = title
        item.subDesc.text = desc
    }


    /**
     * Rotation is animated to an absolute angle, 180 when expanded and 0 when collapsed, so
     * repeated calls on rebind leave the arrow in the right position.
     */
    private fun changeExpandBtnStatus(
        binding: JdConsultOnlineExpertDetailGoodAtItemBinding,
        entity: ExpertContentMultiEntity
    ) {
        if (entity.isExpand) {
            binding.tvExpandGoodAt.text = "收起全部"
            binding.ivExpandGoodAt.animate().rotation(180f)
        } else {
            binding.tvExpandGoodAt.text = "展开全部"
            binding.ivExpandGoodAt.animate().rotation(0f)
        }
    }
}
