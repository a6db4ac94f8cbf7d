/*
 * Fetches the feedback questionnaire, keeps its questions and module, and later turns the checked
 * options into a request and posts it. loadFeedbackInfo must succeed before commitFeedback;
 * otherwise questionModule is null and no answers are added, so only additionAnswer is sent. Both
 * methods report through a callback of (success, error), where error is null on success.
 */
package com.valneno.smileback.consult.main.recommend.main.view

import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantCommitAnswerEntity
import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantCommitAnswerInfo
import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantCommitAnswerOption
import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantCommitAnswerValues
import com.valneno.smileback.consult.main.recommend.answer.model.JDConsultantAQCommitData
import com.valneno.smileback.consult.main.recommend.answer.model.JDConsultantQuestionData
import com.valneno.smileback.consult.main.recommend.answer.model.QuestionAnswerVo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 内容：答测反馈
 */
class JDConsultantRmdFeedbackVM {
    /**
     * The Retrofit service is built on first use from JDNetwork.web().
     */
    private val api by lazy { JDNetwork.web().create(Api::class.java) }
    /**
     * Comes from the load response and is echoed back on commit.
     */
    private var questionModule: String? = null
    /**
     * commitFeedback reads the isChecked flags on these same objects, so selections must be set on
     * this list's items.
     */
    var questions: List<QuestionAnswerVo>? = null
        private set

    fun loadFeedbackInfo(callback: (Boolean, Throwable?) -> Unit) {

        api.feedbackQuestion().task(object : JDObserver<JDConsultantQuestionData>() {
            override fun onSuccess(data: JDConsultantQuestionData?) {
                // Success is reported even when data is null, which leaves questions and
                // questionModule null.
                questions = data?.questionAnswerVos
                questionModule = data?.questionModule
                callback(true, null)
            }

            override fun onFail(error: Throwable) {
                error.printStackTrace()
                callback(false, error)
            }

        })
    }

    fun commitFeedback(additionAnswer: String?, callback: (Boolean, Throwable?) -> Unit) {
        val question = JDConstantCommitAnswerInfo(questionModule = questionModule, additionAnswer = additionAnswer)
        // Only "multipleSupplement" questions are sent, and other types are skipped. Example: if
        // two of three options are checked, the entity holds two optionAnswers.
        questions?.forEach { questionAnswerVo ->
            if (questionAnswerVo.questionType == "multipleSupplement") {
                val commitAnswerEntity = JDConstantCommitAnswerEntity(questionAnswerVo.id, ArrayList())
                questionAnswerVo.answerOptions?.forEach { answerOption ->
                    if (answerOption.isChecked == true) {
                        val optionAnswer = JDConstantCommitAnswerOption(answerOption.optionId, answerOption.tagIds, ArrayList())
                        commitAnswerEntity.optionAnswers.add(optionAnswer)
                        // Every sub-item of a checked option is copied with its id and value,
                        // because sub-items are not filtered by their own state.
                        answerOption.options?.forEach { answerOptionItem ->
                            optionAnswer.values?.add(
                                JDConstantCommitAnswerValues(
                                    answerOptionItemId = answerOptionItem.id,
                                    value = answerOptionItem.value
                                )
                            )
                        }
                    }
                }
                // The question is added even when none of its options are checked, and its
                // optionAnswers list is then empty.
                question.answers.add(commitAnswerEntity)
            }
        }
        // The response data is ignored, and only success or failure reaches the callback.
        api.feedbackCommit(question).task(object : JDObserver<JDConsultantAQCommitData>() {

            override fun onSuccess(data: JDConsultantAQCommitData?) {
                callback(true, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, error)
            }

        })
    }

    /**
     * Retrofit endpoints; by default the list call sends questionModule=recommendFeedback.
     */
    interface Api {

        // recommendFeedback
        @GET("/capi/answerQuestion/list")
        fun feedbackQuestion(@Query("questionModule") module: String = "recommendFeedback"): Observable<JDResponse<JDConsultantQuestionData>>

        /**
         * The answer info is sent as a JSON body.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/answerQuestion/feedback")
        fun feedbackCommit(@Body question: JDConstantCommitAnswerInfo): Observable<JDResponse<JDConsultantAQCommitData>>
    }
}
