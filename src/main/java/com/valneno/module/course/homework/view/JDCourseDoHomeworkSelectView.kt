/*
 * Shows one single- or multiple-choice homework question inside JDCourseDoHomeworkActivity, lets
 * the user pick options, submits them through the activity's view model and then marks each option
 * as right or wrong. setData fills the requirement row, the title, the progress and the option
 * list, and it dims the bottom button. The inner adapter keeps the chosen option values and hands
 * them to a callback, which arms or disarms the button. A tap on the armed button runs commitQA.
 * On success it locks the adapter in commit mode, shows the verdict and analysis, and rewires the
 * button to the next question or to finishing the chapter.
 */
package com.valneno.module.course.homework.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.course.homework.JDCourseDoHomeworkActivity
import com.valneno.module.course.homework.dialog.JDCourseDoHomeworkTargetDialog
import com.valneno.module.course.homework.model.JDCourseDoHomeworkCommitData
import com.valneno.module.course.homework.model.JDCourseDoHomeworkQAItemData
import com.valneno.module.course.homework.model.JDCourseFinishHomeworkEvent
import com.valneno.module.course.homework.model.JDCourseHomeworkSelectContentData
import com.valneno.module.course.homework.viewmodel.JDCourseDoHomeworkViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdCourseDoHomeworkSelectItemViewBinding
import com.valneno.smileback.databinding.JdCourseDoHomeworkSelectViewBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

class JDCourseDoHomeworkSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Delegating to the activity's viewModels means this view shares the activity's ViewModel
     * instance and its qaData; the cast fails if the view is hosted by any other context.
     */
    private val viewModel: JDCourseDoHomeworkViewModel by (context as JDCourseDoHomeworkActivity).viewModels()

    /**
     * Index of this question on its page; it feeds the progress text and decides whether a next
     * question exists after answering.
     */
    private var position = 0
    private var itemData: JDCourseDoHomeworkQAItemData? = null
    /**
     * Passing this as parent attaches the inflated layout directly to this ConstraintLayout.
     */
    private val binding = JdCourseDoHomeworkSelectViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Question id sent with the answer; it becomes an empty string when the data carries no id.
     */
    private var id = ""
    private var chapterId: String = ""
    /**
     * Receives the adapter's own optionList instance, so commitQA submits that live list. A
     * non-empty list arms the button. If a multi-choice user unticks their only option, the list
     * is empty, so the button dims to 0.4 and loses its listener.
     */
    private val adapter = SelectAdapter { list ->
        LogUtils.e(list)
        if (list.isNotEmpty()) {
            binding.bottomBt.alpha = 1F
            binding.bottomBt.onClick {
                commitQA(list)
            }
        } else {
            binding.bottomBt.alpha = 0.4F
            binding.bottomBt.setOnClickListener(null)
        }
    }

    /**
     * Builds the commit payload from the stored question id and the chosen options, shows loading,
     * and reacts to the view model's result.
     */
    private fun commitQA(list: MutableList<String>) {
        val activity = context as JDCourseDoHomeworkActivity
        activity.showLoadingDialog()
        val model = JDCourseDoHomeworkCommitData()
        model.id = id
        model.answers = list
        val liveData = viewModel.answer(model)
        // The observer branches on the result wrapper, and both branches hide the loading dialog
        // before touching the UI.
        liveData.observeForever {
            it.onSuccess {
                activity.hideLoadingDialog()
                // Commit mode redraws every row with correct or wrong colouring and stops option
                // taps from changing the selection.
                adapter.commit = true
                adapter.notifyDataSetChanged()
                binding.layoutAnswerBottom.visibility = View.VISIBLE
                if (it.correct == true) {
                    binding.textSelectAnswer.visibility = VISIBLE
                    binding.textSelectAnswer.text = "回答正确"
                    binding.textSelectAnswer.setSkinTextColor(
                        Color.parseColor("#73CAAD"), Color.parseColor("#73CAAD")
                    )
                } else {
                    binding.textSelectAnswer.visibility = VISIBLE
                    binding.textSelectAnswer.text = "回答错误"
                    binding.textSelectAnswer.setSkinTextColor(
                        Color.parseColor("#E64C4C"), Color.parseColor("#E64C4C")
                    )
                }
                if (!it.analysis.isNullOrEmpty()) {
                    binding.textSelectAnswerIntro.visibility = VISIBLE
                    binding.textSelectAnswerIntro.text = it.analysis
                } else {
                    binding.textSelectAnswerIntro.visibility = GONE
                }
                // With 3 questions, position 1 gives 2 < 3, so the button leads to the next
                // question. Position 2 gives 3 < 3, which is false, so the button finishes. A null
                // question list counts as size 0, so it always takes the finish branch.
                if (position + 1 < viewModel.qaData.questions?.size ?: 0) {
                    binding.bottomBt.text = "下一题"
                    binding.bottomBt.onClick {
                        // The current position is handed over, and the activity chooses what page
                        // follows it.
                        activity.setNextPage(position)
                    }
                } else {
                    binding.bottomBt.text = "继续学习"
                    binding.bottomBt.onClick {
                        // The event carries chapterId so subscribers on the bus can react before
                        // this activity closes.
                        QSRxBus.post(JDCourseFinishHomeworkEvent(chapterId = chapterId))
                        activity.finish()
                    }
                }
            }
            // On failure the adapter stays uncommitted, so the options stay editable and the
            // button still calls commitQA for another try.
            it.onFail {
                activity.hideLoadingDialog()
                binding.layoutAnswerBottom.visibility = View.VISIBLE
                QSToastUtil.show(it.message)
            }
        }
    }

    /**
     * Stores position and chapterId even for null data, then hides the whole view when there is no
     * question to show.
     */
    fun setData(data: JDCourseDoHomeworkQAItemData?, position: Int, chapterId: String?) {
        val activity = context as JDCourseDoHomeworkActivity
        this.position = position
        this.chapterId = chapterId ?: ""
        if (data == null) {
            visibility = View.GONE
        } else {
            itemData = data
            this.id = data.id ?: ""
            visibility = View.VISIBLE
            // The requirement row appears only when book_express has text. Tapping it opens the
            // target dialog and records two click-tracking events.
            if (!data.book_express.isNullOrEmpty()) {
                binding.layoutSelectTop.visibility = View.VISIBLE
                binding.layoutSelectTop.onClick {
                    JDCourseDoHomeworkTargetDialog(
                        context,
                        data.book_express,
                        data.book_express_type
                    ).show()
                    QSTrackerSensorsClick.trackButtonClick(it, "作业要求入口")
                    QSTrackerClick.track(it, "homework_target_entrance")
                }
            } else {
                binding.layoutSelectTop.visibility = View.GONE
            }
            if (!data.questions.isNullOrEmpty()) {
                binding.layoutSelectTitle.visibility = VISIBLE
                // Type 1 is labelled single choice and 2 multiple choice; any other type hides the
                // label, and the adapter's tap handler also ignores such types.
                when (data.type) {
                    1 -> {
                        binding.textSelectType.visibility = VISIBLE
                        binding.textSelectType.text = "单选"
                    }
                    2 -> {
                        binding.textSelectType.visibility = VISIBLE
                        binding.textSelectType.text = "多选"
                    }
                    else -> {
                        binding.textSelectType.visibility = View.GONE
                    }
                }
                binding.textSelectTitle.text = data.questions
                // The number shown is this page's position plus the count already answered. For
                // example, answer_count 4 at position 0 shows 5 over total_count.
                binding.textSelectProgress.text =
                    "答题进度${position + 1 + (viewModel.qaData.answer_count ?: 0)}/${viewModel.qaData.total_count}"
            } else {
                binding.layoutSelectTitle.visibility = View.GONE
            }
            // Selection state lives on the content objects themselves, because the adapter reads
            // and writes their selected flags.
            binding.rvSelectList.adapter = adapter
            adapter.setNewData(data.contents)
            // The button starts dimmed until the adapter callback reports a selection.
            binding.bottomBt.alpha = 0.4F
        }
    }

    /**
     * The dialog cannot be cancelled by the user. "留下" only dismisses it, while "离开" dismisses it
     * and finishes the hosting activity.
     */
    fun showQuitDialog() {
        JDCenterDialogBuilder(context)
            .setCancelAble(false)
            .setShowClose(false)
            .setTitle("离开提醒")
            .setText("离开后答案将不被保留，是否离开？")
            .setConfirmBtn("留下") { dialog ->
                dialog?.dismiss()
            }
            .setCancelBtn("离开") { dialog ->
                dialog?.dismiss()
                (context as JDBaseActivity).finish()
            }
            .build()
            .show()
    }

    /**
     * Declared inner so it can read the outer itemData's type and contents when handling taps.
     */
    inner class SelectAdapter(val listener: (optionList: MutableList<String>) -> Unit) :
        BaseQuickAdapter<JDCourseHomeworkSelectContentData, BaseViewHolder>(R.layout.jd_course_do_homework_select_item_view) {

        /**
         * Holds the option values of the current selection; it is cleared and refilled on every
         * tap before being passed to the listener.
         */
        val optionList = mutableListOf<String>()

        /**
         * The setter redraws all rows so the commit-mode styling and disabled clicks apply at
         * once.
         */
        var commit = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(helper: BaseViewHolder, item: JDCourseHomeworkSelectContentData?) {
            if (item == null) return
            val v = helper.itemView
            val itemBinding = findBinding(JdCourseDoHomeworkSelectItemViewBinding::class.java, v)
            itemBinding.textItemSelect.text = "${item.option}.${item.content} "
            // layoutPosition is used as the index into itemData.contents, which assumes the rows
            // map one-to-one onto contents with no header rows.
            val position = helper.layoutPosition
            // After commit, a selected option is green if correct or red if wrong. An unselected
            // correct option is also shown green, which reveals the answer. All other options fall
            // back to the neutral style.
            if (commit) {
                if (item.selected == true) {
                    // 用户选择了这个选项
                    if (item.correct == true) {
                        //回答正确
                        itemBinding.imgItemSelect.setImageResource(R.drawable.jd_course_do_homework_icon_radio_right_green)
                        itemBinding.textItemSelect.setSkinTextColor(
                            Color.parseColor("#73CAAD"),
                            Color.parseColor("#73CAAD")
                        )
                        itemBinding.root.setSkinBackgroundColor(
                            Color.parseColor("#1f73caad"),
                            Color.parseColor("#1f73caad")
                        )
                    } else {
                        //回答错误
                        itemBinding.imgItemSelect.setImageResource(R.drawable.jd_course_do_homework_icon_radio_wrong_red)
                        itemBinding.textItemSelect.setSkinTextColor(
                            Color.parseColor("#E6E64C4C"),
                            Color.parseColor("#E6E64C4C")
                        )
                        itemBinding.root.setSkinBackgroundColor(
                            Color.parseColor("#14e64c4c"),
                            Color.parseColor("#14e64c4c")
                        )
                    }
                } else {
                    // 用户没选
                    // 或者是标准答案
                    if (item.correct == true) {
                        itemBinding.imgItemSelect.setImageResource(R.drawable.jd_course_do_homework_icon_radio_right_green)
                        itemBinding.textItemSelect.setSkinTextColor(
                            Color.parseColor("#73CAAD"),
                            Color.parseColor("#73CAAD")
                        )
                        itemBinding.root.setSkinBackgroundColor(
                            Color.parseColor("#1f73caad"),
                            Color.parseColor("#1f73caad")
                        )
                    } else {
                        // Rows are recycled, so the typeface and the image selected state are
                        // reset explicitly here.
                        itemBinding.textItemSelect.setSkinTextColor(
                            Color.parseColor("#191919"),
                            Color.parseColor("#FAFAFA")
                        )
                        itemBinding.textItemSelect.typeface = Typeface.DEFAULT
                        itemBinding.imgItemSelect.isSelected = false
                    }

                }
            } else {
                // Before commit, a selection shows as bold text plus the image's selected state,
                // and an unselected row reverts to the regular style.
                if (item.selected == true) {
                    itemBinding.textItemSelect.setSkinTextColor(
                        Color.parseColor("#191919"),
                        Color.parseColor("#FAFAFA")
                    )
                    itemBinding.textItemSelect.typeface = Typeface.DEFAULT_BOLD
                    itemBinding.imgItemSelect.isSelected = true
                } else {
                    itemBinding.textItemSelect.setSkinTextColor(
                        Color.parseColor("#191919"),
                        Color.parseColor("#FAFAFA")
                    )
                    itemBinding.textItemSelect.typeface = Typeface.DEFAULT
                    itemBinding.imgItemSelect.isSelected = false
                }
            }
            // Clicks are wired only while uncommitted; after commit the row is disabled.
            if (!commit) {
                itemBinding.root.isEnabled = true
                itemBinding.root.onClick {
                    when (itemData?.type) {
                        // Single choice walks every option, clearing all but the tapped one and
                        // selecting that one. Tapping index 2 of four leaves only index 2
                        // selected, and optionList then holds only its option value.
                        1 -> {
                            itemData?.contents?.forEachIndexed { index, jdCourseHomeworkSelectContentData ->
                                if (index != position) {
                                    jdCourseHomeworkSelectContentData.selected = false
                                    notifyItemChanged(index)
                                } else {
                                    //这就是选中的
                                    jdCourseHomeworkSelectContentData.selected = true
                                    notifyItemChanged(index)
                                    optionList.clear()
                                    // A null option value is added as an empty string, which still
                                    // makes the list non-empty.
                                    optionList.add(jdCourseHomeworkSelectContentData.option ?: "")
                                    listener.invoke(optionList)
                                }
                            }
                        }
                        // Multiple choice toggles the tapped option, then rebuilds optionList from
                        // all selected options in content order. If the first and third are
                        // selected and the third is tapped, only the first remains.
                        2 -> {
                            val item = getItem(position)
                            if (item != null) {
                                item.selected = !(item.selected ?: false)
                                notifyItemChanged(position)
                            }
                            optionList.clear()
                            itemData?.contents?.forEach {
                                if (it.selected == true) {
                                    optionList.add(it.option ?: "")
                                }
                            }
                            // The callback fires even when the list ends up empty, which is how
                            // the button gets disarmed.
                            listener.invoke(optionList)
                        }
                    }
                }
            } else {
                // Disabled rows ignore taps, so the submitted answer cannot change after commit.
                itemBinding.root.isEnabled = false
            }
        }
    }
}
