/*
 * Shows one question of a recommendation questionnaire as a grid of answer options, with one
 * header row over the "all" options and an optional second header row over the user's other
 * checked options. On each bind, formatShowList rebuilds the shared showList from mData. The
 * RecyclerView's adapter is then reused or created over that list, and a span lookup makes header
 * rows wider than option rows. Option clicks change the parent group's checkedOptions directly,
 * refresh the grid and recompute whether the next button is enabled. The header's link opens a
 * sheet whose callback rebuilds the list in the same way.
 */
package com.valneno.module.consult.recommend.answer.holder

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.valneno.module.consult.recommend.answer.dialog.JDConsultantRmdQAFrameSheet
import com.valneno.module.consult.recommend.answer.model.JDAnswerOptionItem
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.smileback.databinding.ConsultViewRmdQaFrameGridBinding
import com.valneno.smileback.databinding.ConsultViewRmdQaItemAnswerGridBinding
import com.valneno.smileback.databinding.ConsultViewRmdQaItemAnswerGridTitleBinding
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.showToast

class JDConsultantRecommendQAFrameHolder : JDConsultantRecommendQABaseHolder {
    constructor(context: Context) : super(context) {
        binding = ConsultViewRmdQaFrameGridBinding.inflate(
            LayoutInflater.from(context),
            itemBinding.container as ViewGroup, true
        )
    }

    val binding: ConsultViewRmdQaFrameGridBinding
    /**
     * The same list instance is handed to FrameAdapter, and formatShowList clears and refills it
     * in place, so the adapter sees new rows after a notify without being replaced.
     */
    private val showList = mutableListOf<JDAnswerOptionItem>()
    override fun onChildBind() {
        binding.questionView.setTitle(mData?.question, false, mData?.heartwarmingTips)
        formatShowList(mData)

        val adapter = binding.rvAnswerFrame.adapter
        (binding.rvAnswerFrame.layoutManager as? GridLayoutManager)?.run {
            // The lookup is set again on every bind and reads showList by position: header rows
            // (type 1) take 2 spans and options take 1. For example, [header, A, B, header, C]
            // gives spans 2, 1, 1, 2, 1.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val data = showList.getOrNull(position)
                    return if (data?.type == 1) {
                        2
                    } else {
                        1
                    }
                }
            }
        }
        // When the RecyclerView already holds a FrameAdapter, the list is passed to it again
        // instead of creating a new adapter.
        if (adapter is FrameAdapter) {
            adapter.submitList(showList)
        } else {
            binding.rvAnswerFrame.adapter = FrameAdapter(showList, {
                mData?.let { showAllFrameSheet(it) }
            }, {
                judgeNextEnable()
            })
        }
        judgeNextEnable()
        // The slide tip is bound only until its callback sets hideSlideTips on the data, so later
        // binds of the same question skip it.
        if (mData?.hideSlideTips != true) {
            itemBinding.slideTipView.bindRecyclerView(binding.rvAnswerFrame) {
                mData?.hideSlideTips = true
            }
        }
    }

    /**
     * Every "all" option from every group is collected whether checked or not, but other options
     * only when their group's checkedOptions contains them. Other options are sorted by
     * selectMill, ascending. For example, groups with all-options X and Y and checked options B
     * (selectMill 5) and A (selectMill 2) give [header, X, Y, header, A, B].
     */
    private fun formatShowList(data: QuestionAnswerVo?) {

        val tempList = mutableListOf<JDAnswerOptionItem>()
        val all = mutableListOf<JDAnswerOptionItem>()
        val other = mutableListOf<JDAnswerOptionItem>()

        if (data != null && !data.answerOptions.isNullOrEmpty()) {
            data.answerOptions?.forEach { answer ->
                answer.options?.forEach { option ->
                    if (option.isAll()) {
                        all.add(option)
                    } else {
                        if (answer.checkedOptions?.contains(option) == true) {
                            other.add(option)
                        }
                    }
                }
            }
        }
        // The first header is added even when no "all" options exist, so position 0 is always a
        // header; TitleDelegate relies on this to pick its text and link visibility.
        val allTitle = JDAnswerOptionItem()
        allTitle.type = 1
        tempList.add(allTitle)
        tempList.addAll(all)
        if (other.isNotEmpty()) {
            if (other.size > 1) {
                other.sortBy { it.selectMill }
            }
            val otherTitle = JDAnswerOptionItem()
            otherTitle.type = 1
            tempList.add(otherTitle)
            tempList.addAll(other)
        }
        showList.clear()
        showList.addAll(tempList)
        // On the first bind no adapter is attached yet, so the safe call skips the notify and the
        // adapter is created afterwards over the filled list.
        binding.rvAnswerFrame.adapter?.notifyDataSetChanged()
    }

    private fun showAllFrameSheet(
        data: QuestionAnswerVo
    ) {

        binding.root.context?.let { context ->
            JDConsultantRmdQAFrameSheet(
                context,
                data
            ) {
                // The sheet changes the same data object, so rebuilding from it brings the sheet's
                // selections into the grid.
                formatShowList(data)
                judgeNextEnable()
            }.show()
        }
    }

    private fun judgeNextEnable() {
        // Enabled when at least one answer group has a non-empty checkedOptions; a null mData or
        // answerOptions gives false.
        val enable = mData?.answerOptions?.find { it.checkedOptions?.isNotEmpty() == true } != null
        setNextBtnEnable(enable)
    }

    inner class FrameAdapter(
        data: List<JDAnswerOptionItem>,
        val onShowAllFrame: () -> Unit,
        val onChange: () -> Unit
    ) : BaseMultiTypeAdapter<JDAnswerOptionItem>(data) {

        init {
            addDelegate(OptionDelegate(this))
            addDelegate(TitleDelegate(this))
        }

        /**
         * The type's string form picks the delegate: "1" goes to TitleDelegate and "0" to
         * OptionDelegate.
         */
        override fun getItemType(data: JDAnswerOptionItem, position: Int): String {
            return data.type.toString()
        }
    }

    inner class OptionDelegate(private val adapter: FrameAdapter) : BaseTypeDelegate<
            JDAnswerOptionItem,
            ConsultViewRmdQaItemAnswerGridBinding>() {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerGridBinding
        ) {
            binding.answerView.titleView().apply {

                // The gravity is re-evaluated before every draw, so a title that wraps to several
                // lines is start-aligned and a single-line title is centered; returning true lets
                // the draw go ahead.
                viewTreeObserver.addOnPreDrawListener {
                    if (lineCount == 1) {
                        gravity = Gravity.CENTER
                    } else {
                        gravity = Gravity.START
                    }
                    true
                }
            }
            bindClick(holder) { _, data, _ ->
                val options = data.parent?.checkedOptions ?: mutableListOf<JDAnswerOptionItem>().also {
                    data.parent?.checkedOptions = it
                }
                // Tapping an option that is already checked unchecks it.
                if (options.contains(data)) {
                    options.remove(data)
                    adapter.notifyDataSetChanged()
                    adapter.onChange.invoke()
                } else {
                    // An "all" option replaces any other selection, and vice versa
                    if (data.isAll() && options.isNotEmpty()) {
                        options.clear()
                        options.add(data)
                        adapter.notifyDataSetChanged()
                        adapter.onChange.invoke()
                    } else if (options.firstOrNull()?.isAll() == true) {
                        options.clear()
                        options.add(data)
                        adapter.notifyDataSetChanged()
                        adapter.onChange.invoke()
                    } else {
                        // The limit counts checked options across all groups of this question, and
                        // an option is added only while the total is below 10. With 9 checked, the
                        // tap adds a tenth; with 10, the toast is shown instead. The two
                        // replacement branches above do not check this count.
                        if ((mData?.answerOptions?.sumOf { it.checkedOptions?.size ?: 0 }
                                ?: 0) < 10) {
                            options.add(data)
                            adapter.notifyDataSetChanged()
                            adapter.onChange.invoke()
                        } else {
                            binding.root.context?.let {
                                showToast(it, "最多可选10项流派哦")
                            }
                        }
                    }
                }
            }

        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerGridBinding,
            data: JDAnswerOptionItem, position: Int
        ) {
            // An "all" option shows its parent group's title instead of its own.
            val optionTitle = if (data.isAll()) {
                data.parent?.title
            } else {
                data.title
            }
            // Titles longer than 10 characters use the smaller size; for example, an 11-character
            // title gets 10f and a 10-character one gets 12f.
            binding.answerView.titleView().textSize = if ((optionTitle?.length
                    ?: 0) > 10
            ) 10f else 12f
            binding.answerView.setText(optionTitle)
            // The selected state comes from membership in the parent's checkedOptions, so it
            // follows the data after every notify.
            binding.answerView.setSelected(data.parent?.checkedOptions?.contains(data) == true)
        }

        override fun getItemType(): String = "0"
    }

    /**
     * Being a nested rather than inner class, it reaches the holder only through the adapter's
     * callbacks.
     */
    class TitleDelegate(private val adapter: FrameAdapter) : BaseTypeDelegate<
            JDAnswerOptionItem,
            ConsultViewRmdQaItemAnswerGridTitleBinding>() {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerGridTitleBinding
        ) {
            binding.run {
                bindClick(holder, tvFrameAll) { _, _, _ ->
                    adapter.onShowAllFrame.invoke()
                }

            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerGridTitleBinding,
            data: JDAnswerOptionItem, position: Int
        ) {
            binding.run {
                // Position 0 is the always-present first header with the link to the full sheet;
                // any other header is the one over the other checked options, and its link is
                // hidden.
                if (position == 0) {
                    tvFrameTitle.text = "常用流派"
                    tvFrameAll.visibility = View.VISIBLE
                } else {
                    tvFrameTitle.text = "其他已选流派"
                    tvFrameAll.visibility = View.GONE
                }
            }
        }

        override fun getItemType(): String = "1"
    }
}
