/*
 * Success handler for a homework commit. A non-draft commit hides loading and stops the timer,
 * then does one of three things: it finishes the activity when dialogSave is true, opens the next
 * question, or, on the last question, posts a finish event and checks the integral dialog. A draft
 * commit only updates the saved hint and may finish.
 */
package com.valneno.module.course.homework.view

import com.valneno.module.course.homework.JDCourseDoHomeworkActivity
import com.valneno.module.course.homework.model.JDCourseDoHomeworkAnswerData
import com.valneno.module.course.homework.model.JDCourseFinishHomeworkEvent
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.rxBus.QSRxBus

internal class CommitSuccessCallback(
    private val draft: Boolean?,
    private val activity: JDCourseDoHomeworkActivity,
    private val view: JDCourseDoHomeworkQAView,
    private val dialogSave: Boolean?,
    private val oldText: String,
) : (JDCourseDoHomeworkAnswerData) -> Unit {

    override fun invoke(it: JDCourseDoHomeworkAnswerData) {
        // 存草稿则不需要 hideLoading
        if (draft == false) {
            activity.hideLoadingDialog()
        }
        if (draft == false) {
            view.stopTimer()
            if (dialogSave == true) {
                activity.finish()
                // Returning here skips the page and finish-event logic, since the activity is
                // already closing.
                return
            }
            // Example: position 2 with 4 questions gives 3 < 4, so the next page opens; position 3
            // gives 4 < 4, which is false, so the finish path runs. Null questions count as 0,
            // which always takes the finish path.
            if (view.position + 1 < (view.viewModel.qaData.questions?.size ?: 0)) {
                // 下一页按钮
                activity.setNextPage(view.position)
            } else {
                QSRxBus.post(
                    JDCourseFinishHomeworkEvent(
                        0,
                        view.chapterId
                    )
                )
                view.checkShowIntegralDialog(activity as JDBaseActivity, view.chapterId)
            }
        } else {
            // The hint changes only when the editor text differs from the text captured before
            // this save.
            if (oldText != view.binding.editView.text.toString()) {
                view.binding.editCountView.setText("文本已保存")
            }
            if (dialogSave == true) {
                activity.finish()
            }
        }
    }

}
