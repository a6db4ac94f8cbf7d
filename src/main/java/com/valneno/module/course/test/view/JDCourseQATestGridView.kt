/*
 * Shows one quiz question as a two-column grid of answer options in which any number of options
 * per group can be toggled. onNewData fills the header, flattens every option group into one list
 * with inserted full-width rows between groups, links each option to its group, and installs a new
 * Adapter. Each tap in the Adapter edits the group's checkedOptions list, rebinds that cell and
 * calls setNextBtnStatus. mData, mPosition and mTotal come from JDCourseQAView.
 */
package com.valneno.module.course.test.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.recommend.answer.model.JDAnswerOptionItem
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.module.course.test.JDCourseQATestActivity
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIResHelper
import kotlinx.android.synthetic.main.jd_course_qa_test_grid_item.view.*

class JDCourseQATestGridView(context: Context, attributeSet: AttributeSet? = null) : JDCourseQAView(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_qa_test_grid_view, this)
        val layoutManager = GridLayoutManager(context, 2)
        // spacer items (type 1) take the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The adapter is looked up on every call, so the span rule still holds after onNewData
            // installs a new Adapter.
            override fun getSpanSize(position: Int): Int {
                val adapter = findViewById<RecyclerView>(R.id.rvAnswerGrid).adapter
                if (adapter is Adapter && adapter.getItemViewType(position) == JDAnswerOptionItem.TYPE_SPACE) {
                    return 2
                }
                return 1
            }
        }
        findViewById<RecyclerView>(R.id.rvAnswerGrid).layoutManager = layoutManager
    }

    // position is zero-based, so the header shows position + 1 of total.
    override fun onNewData(data: QuestionAnswerVo, position: Int, total: Int) {
        findViewById<JDCourseQATestTopView>(R.id.questionView).setQuestionNum(position + 1, total)
                .setQuestionText(data.question)
                .setQuestionHint(if (data.questionType == "groupMultiple") context.getString(R.string.common_multiple2) else null)
        val answerOptions = data.answerOptions
        // With null or empty options, the RecyclerView keeps whatever adapter it already had.
        if (!answerOptions.isNullOrEmpty()) {
            val datas = arrayListOf<JDAnswerOptionItem>()
            answerOptions.forEachIndexed { index, item ->
                if (index > 0 && datas.isNotEmpty()) {
                    datas.add(JDAnswerOptionItem().also { it.type = 1 })
                }
                // This back-link is how convert and the click handler reach the group's
                // checkedOptions.
                item.options?.forEach { it.parent = item }
                datas.addAll(item.options ?: arrayListOf())
            }
            val adapter = Adapter(datas)
            findViewById<RecyclerView>(R.id.rvAnswerGrid).adapter = adapter
        }
        // The next-button text reads the base-class fields mPosition and mTotal, not the position
        // and total arguments.
        findViewById<JDCourseQATestBottomView>(R.id.bottomView).judgeNextBtnText(mPosition < mTotal - 1)
                .setPreBtnShow(position != 0)
        setNextBtnStatus()
    }

    override fun getBottomView(): JDCourseQATestBottomView {
        return findViewById(R.id.bottomView)
    }

    // When required is 1, next is shown only if at least one group has a non-empty checkedOptions.
    // For any other value, including a null mData, it is shown.
    fun setNextBtnStatus() {
        val show = if (mData?.required == 1) {
            val pass = mData?.answerOptions?.any {
                !it.checkedOptions.isNullOrEmpty()
            } ?: false
            pass
        } else {
            true
        }
        findViewById<JDCourseQATestBottomView>(R.id.bottomView).setNextBtnShow(show)
    }

    // This is an inner class so that taps can call setNextBtnStatus and reach the host view's
    // context.
    inner class Adapter(data: MutableList<JDAnswerOptionItem>) : BaseMultiItemQuickAdapter<JDAnswerOptionItem, BaseViewHolder>(data) {

        init {
            addItemType(JDAnswerOptionItem.TYPE_DEFAULT, R.layout.jd_course_qa_test_grid_item)
            addItemType(JDAnswerOptionItem.TYPE_SPACE, R.layout.jd_course_qa_test_grid_item_space)
        }

        override fun convert(helper: BaseViewHolder, item: JDAnswerOptionItem?) {
            // Separator rows bind nothing, so their layout is used as inflated.
            if (item != null && item.type == JDAnswerOptionItem.TYPE_DEFAULT) {
                helper.itemView.run {
                    tvValue.text = item.title
                    // An option counts as selected only if its parent group's list contains it, so
                    // an option without a parent never shows as selected.
                    val check = item.parent?.checkedOptions?.contains(item) == true
                    ivSelectedTag.visibility = if (check) View.VISIBLE else View.GONE
                    if (check) {
                        // Each color is applied now and also registered through the QMUI skin
                        // builder under the same attribute.
                        tvValue.setTextColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_course_main))
                        tvValue.skin { textColor(R.attr.jd_skin_course_main) }
                    } else {
                        tvValue.setTextColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_course_text_normal))
                        tvValue.skin { textColor(R.attr.jd_skin_course_text_normal) }
                    }
                    // Binding requires the view's context to be a JDCourseQATestActivity,
                    // otherwise the cast throws.
                    val activity = this@JDCourseQATestGridView.context as JDCourseQATestActivity
                    if (check) {
                        borderBox.setBorderColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_course_main))
                        borderBox.skin { border(R.attr.jd_skin_course_main) }
                    } else {
                        borderBox.setBorderColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_course_list_introduce))
                        borderBox.skin { border(R.attr.jd_skin_course_list_introduce) }
                    }
                    // The listener is replaced on every bind and captures the current item and
                    // holder.
                    onClick {
                        // The first tap in a group with no list creates it holding this option.
                        // Tracking fires only when an option is added, never when it is removed.
                        if (item.parent?.checkedOptions == null) {
                            item.parent?.checkedOptions = arrayListOf()
                            item.parent?.checkedOptions?.add(item)
                            QSTrackerClick(it).putItemId(item.id).track("course_test_multiple")
                            JDTrackAdvertisingClick.track(activity, item.id ?: "", item.title, "\u591a\u9009", "", 0, "", 0, "\u95ee\u7b54\u9009\u9879")
                        } else {
                            val unCheck = item.parent?.checkedOptions?.contains(item) == true
                            if (unCheck) {
                                item.parent?.checkedOptions?.remove(item)
                            } else {
                                item.parent?.checkedOptions?.add(item)
                                QSTrackerClick(it).putItemId(item.id).track("course_test_multiple")
                                JDTrackAdvertisingClick.track(activity, item.id ?: "", item.title, "\u591a\u9009", "", 0, "", 0, "\u95ee\u7b54\u9009\u9879")
                            }
                        }
                        // Only the tapped cell is rebound, because toggling one option leaves the
                        // others in its group unchanged.
                        notifyItemChanged(helper.layoutPosition)
                        setNextBtnStatus()
                    }

                }
            }
        }
    }
}
