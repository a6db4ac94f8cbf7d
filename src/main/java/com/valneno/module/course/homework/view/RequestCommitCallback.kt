/*
 * Registers the commit result handlers on a UI-state callback. The success and failure handlers
 * get the same draft, dialogSave, activity and view, so both outcomes act on the same screen.
 */
package com.valneno.module.course.homework.view

import com.valneno.module.course.homework.JDCourseDoHomeworkActivity
import com.valneno.module.course.homework.model.JDCourseDoHomeworkAnswerData
import com.open.qskit.mvvm.core.UiStateCallbackFun

internal class RequestCommitCallback(
    private val draft: Boolean?,
    private val activity: JDCourseDoHomeworkActivity,
    private val view: JDCourseDoHomeworkQAView,
    private val dialogSave: Boolean?,
    private val oldText: String,
) : (UiStateCallbackFun<JDCourseDoHomeworkAnswerData>) -> Unit {

    /**
     * oldText goes only to the success handler, which compares it with the current editor text to
     * decide whether to show the saved hint.
     */
    override fun invoke(callback: UiStateCallbackFun<JDCourseDoHomeworkAnswerData>) {
        callback.onSuccess(
            CommitSuccessCallback(
                draft,
                activity,
                view,
                dialogSave,
                oldText
            )
        )
        callback.onFail(
            CommitFailureCallback(
                activity,
                draft,
                view,
                dialogSave
            )
        )
    }
}
