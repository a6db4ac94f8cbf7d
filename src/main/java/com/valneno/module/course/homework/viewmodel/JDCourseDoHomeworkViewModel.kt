/*
 * Loads a chapter's homework questions through execute with detailLiveData, copying the homework's
 * express settings onto each question, and passes sign, answer and mine calls straight to the
 * repository.
 */
package com.valneno.module.course.homework.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.course.homework.model.JDCourseDoHomeworkCommitData
import com.valneno.module.course.homework.model.JDCourseDoHomeworkQAData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDCourseDoHomeworkViewModel : ViewModel() {

    val repository = JDCourseDoHomeworkRepository()

    val detailLiveData = UiStateLiveData<JDCourseDoHomeworkQAData>()

    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var qaData: JDCourseDoHomeworkQAData
    /**
     * for_edit defaults to false and goes to the repository unchanged, including null.
     */
    fun homeworkQA(chapter_id: String, for_edit: Boolean? = false) {
        execute(detailLiveData) {
            val data = async { repository.homeworkQA(chapter_id, for_edit) }.await()
            // Each question carries the homework-level express settings
            data.questions?.forEach {
                it.book_express = data.book_express
                it.book_express_type = data.book_express_type
            }
            data
        }
    }

    fun sign() = execute {
        repository.sign()
    }

    fun answer(data: JDCourseDoHomeworkCommitData) =
        execute { repository.answer(data) }

    fun mine(chapter_id: String) = execute { repository.mine(chapter_id) }
}
