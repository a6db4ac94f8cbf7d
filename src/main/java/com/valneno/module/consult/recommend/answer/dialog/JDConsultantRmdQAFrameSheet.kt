/*
 * Bottom sheet for picking answer options that are grouped under titles. Choices are first made on
 * a staging list in each group, and they are copied into the committed selection only when the
 * submit button is pressed. Init fills each staging list from the group's committed options and
 * decides which groups start expanded. The group adapter then builds one item adapter for each
 * group and tells it whether that group is open. Item clicks edit the staging lists, apply the
 * all-option rule and a ten-item cap across groups, and refresh the count on the submit button.
 */
package com.valneno.module.consult.recommend.answer.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.recommend.answer.model.AnswerOption
import com.valneno.module.consult.recommend.answer.model.JDAnswerOptionItem
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.smileback.databinding.ConsultViewRmdQaFrameSheetBinding
import com.valneno.smileback.databinding.ConsultViewRmdQaFrameSheetGroupBinding
import com.valneno.smileback.databinding.ConsultViewRmdQaFrameSheetItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast

class JDConsultantRmdQAFrameSheet(
    context: Context,
    val data: QuestionAnswerVo,
    onConfirm: () -> Unit
) : JDBaseBottomSheetDialog(context) {

    private val binding = ConsultViewRmdQaFrameSheetBinding.inflate(layoutInflater)

    /**
     * Titles of the expanded groups, shared by both adapters; groups with the same title,
     * including null titles, expand and collapse together.
     */
    val extendGroupTitle = mutableListOf<String?>()

    init {
        addContentView(binding.root, 0.9F)
        useContextSkinManager()

        // Each group gets a new staging list copied from its committed options, so edits leave
        // checkedOptions alone until submit.
        data.answerOptions?.forEach { group ->
            group.tempCheckedOptions = mutableListOf()
            group.checkedOptions?.let { options ->
                if (options.isNotEmpty()) {
                    group.tempCheckedOptions?.addAll(options)
                }
            }
            // Expand the group when a checked option lies beyond the first six shown
            if (!extendGroupTitle.contains(group.title)) {
                group.checkedOptions?.let { checked ->
                    for (item in checked) {
                        // indexOf returns -1 for an option not in the group, so such an option
                        // never expands it. An option at index 6, the seventh, gives 6 > 5 and
                        // marks the group open.
                        if ((group.options?.indexOf(item) ?: -1) > 5) {
                            extendGroupTitle.add(group.title)
                            break
                        }
                    }
                }
            }
        }

        binding.rvGroupList.adapter = GroupAdapter(data.answerOptions)

        // Cancel drops the staging lists, so checkedOptions keep their earlier values.
        binding.cancelBtn.onClick {
            data.answerOptions?.forEach {
                it.tempCheckedOptions = null
            }
            dismiss()
        }

        binding.submitBtn.onClick {
            data.answerOptions?.forEach {
                // The staging list object itself becomes the committed list before the staging
                // reference is cleared. onConfirm then runs before the sheet closes.
                it.checkedOptions = it.tempCheckedOptions
                it.tempCheckedOptions = null
            }
            onConfirm()
            dismiss()
        }
        // This runs once at open so that selections carried in from checkedOptions show in the
        // button text.
        countConfirmBtnText()
    }

    /**
     * Adds up the staging list sizes across all groups. With 2 picks in one group and 3 in
     * another, the button reads 确定(5); with no picks it shows the bare label.
     */
    fun countConfirmBtnText() {
        var count = 0
        data.answerOptions?.forEach {
            count += it.tempCheckedOptions?.size ?: 0
        }
        if (count > 0) {
            binding.submitBtn.text = "确定(${count})"
        } else {
            binding.submitBtn.text = "确定"
        }
    }

    inner class GroupAdapter(data: List<AnswerOption>?) :
        BaseSingleTypeAdapter<AnswerOption, ConsultViewRmdQaFrameSheetGroupBinding>(data) {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaFrameSheetGroupBinding
        ) {
            bindClick(holder, binding.layoutToggle) { _, item, position ->
                if (extendGroupTitle.contains(item.title)) {
                    extendGroupTitle.remove(item.title)
                } else {
                    extendGroupTitle.add(item.title)
                }
                // Rebinding the row builds a new item adapter with the updated open flag.
                notifyItemChanged(position)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaFrameSheetGroupBinding,
            data: AnswerOption,
            position: Int
        ) {
            binding.tvGroupName.text = data.title
            binding.rvList.isNestedScrollingEnabled = false
            val isOpen = extendGroupTitle.contains(data.title)
            if ((data.options?.size ?: 0) > 6) {
                binding.layoutToggle.isVisible = true
                if (isOpen) {
                    binding.tvToggle.text = "收起"
                    binding.ivToggle.rotation = 180F
                } else {
                    binding.tvToggle.text = "展开"
                    binding.ivToggle.rotation = 0F
                }
            } else {
                binding.layoutToggle.isVisible = false
            }
            // A new item adapter is made on every bind, and it keeps the open state the group had
            // at that moment.
            binding.rvList.adapter = ItemAdapter(data.options, isOpen)
        }
    }

    inner class ItemAdapter(
        data: List<JDAnswerOptionItem>?,
        private val open: Boolean
    ) : BaseSingleTypeAdapter<JDAnswerOptionItem, ConsultViewRmdQaFrameSheetItemBinding>(data) {

        override fun getItemCount(items: MutableList<JDAnswerOptionItem>): Int {
            // A collapsed group with more than six options shows only the first six rows. For
            // example, 9 options give 6 rows when collapsed and 9 when expanded.
            if (items.size > 6 && !open) return 6
            return items.size
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaFrameSheetItemBinding
        ) {
            val textView = binding.answerView.titleView()
            // Before each draw, a single-line title is centred and a wrapped title is aligned to
            // the start; returning true lets the draw go ahead.
            val preDrawListener = ViewTreeObserver.OnPreDrawListener {
                if (textView.lineCount == 1) {
                    textView.gravity = Gravity.CENTER
                } else {
                    textView.gravity = Gravity.START
                }
                true
            }
            // The pre-draw listener is registered only while the view is attached to a window. It
            // is removed from that view's tree observer on detach.
            textView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.viewTreeObserver.addOnPreDrawListener(preDrawListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            })

            bindClick(holder) { _, item, _ ->
                var list = item.parent?.tempCheckedOptions
                if (list == null) {
                    list = mutableListOf()
                    item.parent?.tempCheckedOptions = list
                }
                if (list.contains(item)) {
                    // Clicking an option that is already selected deselects it and resets its
                    // selection time.
                    list.remove(item)
                    item.selectMill = 0L
                    notifyDataSetChanged()
                } else {
                    // An "all" option replaces any other selection in its group
                    if (item.isAll() && list.isNotEmpty()) {
                        list.clear()
                        list.add(item)
                        notifyDataSetChanged()
                    } else {
                        val firstItem = list.firstOrNull()
                        // Picking a normal option while an all option is selected removes the all
                        // option and keeps the new one.
                        if (firstItem?.isAll() == true) {
                            list.clear()
                            item.selectMill = System.currentTimeMillis()
                            list.add(item)
                            notifyDataSetChanged()
                        } else {
                            // The cap counts staging picks across every group, this one included.
                            // With 9 picked, the new option is added to make 10; with 10 picked,
                            // the toast appears and nothing changes.
                            var count = 0
                            this@JDConsultantRmdQAFrameSheet.data.answerOptions?.forEach {
                                count += it.tempCheckedOptions?.size ?: 0
                            }
                            if (count < 10) {
                                item.selectMill = System.currentTimeMillis()
                                list.add(item)
                                notifyDataSetChanged()
                            } else {
                                binding.root.context?.showToast("最多可选10项流派哦")
                            }
                        }
                    }
                }
                // This runs after every click, including rejected ones, so the button count
                // follows the staging lists.
                countConfirmBtnText()
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaFrameSheetItemBinding,
            data: JDAnswerOptionItem,
            position: Int
        ) {
            // Titles longer than six characters use size 10 and shorter ones use 12, so a
            // seven-character title gets 10.
            binding.answerView.titleView().textSize =
                if ((data.title?.length ?: 0) > 6) 10F else 12F
            binding.answerView.setText(data.title)
            // The selected state reflects membership in the staging list, so picks that are not
            // yet submitted appear selected while the sheet is open.
            binding.answerView.isSelected =
                data.parent?.tempCheckedOptions?.contains(data) ?: false
        }
    }
}
