/*
 * Loads a list of feedback questions from the server and later posts the user's checked answers
 * back. loadFeedbackInfo stores the questions and their module name, and commitFeedback reads both
 * to build its request, so the load must finish first. Without it, the commit carries only the
 * typed text and no module. Both calls report through a callback taking a success flag and an
 * optional error.
 */
package com.valneno.module.consult.recommend.main.view

import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerEntity
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerInfo
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerOption
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerValues
import com.valneno.module.consult.recommend.answer.model.JDConsultantAQCommitData
import com.valneno.module.consult.recommend.answer.model.JDConsultantQuestionData
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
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

class JDConsultantRmdFeedbackVM {

    /**
     * Created on first use from JDNetwork.web(), so nothing is set up until a request is made.
     */
    private val api: Api by lazy { JDNetwork.web().create(Api::class.java) }

    /**
     * commitFeedback reads the isChecked flags of these options, so selections must be made on
     * these same objects.
     */
    var questions: List<QuestionAnswerVo>? = null
        private set

    private var questionModule: String? = null

    interface Api {

        /**
         * The only caller here passes no argument, so the module is recommendFeedback.
         */
        @GET("/capi/answerQuestion/list")
        fun feedbackQuestion(@Query("questionModule") questionModule: String = "recommendFeedback"): Observable<JDResponse<JDConsultantQuestionData>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/answerQuestion/feedback")
        fun feedbackCommit(@Body info: JDConstantCommitAnswerInfo): Observable<JDResponse<JDConsultantAQCommitData>>
    }

    fun loadFeedbackInfo(callback: (Boolean, Throwable?) -> Unit) {
        api.feedbackQuestion().task(object : JDObserver<JDConsultantQuestionData>() {
            override fun onSuccess(data: JDConsultantQuestionData?) {
                // A success with no data clears both fields and still reports true.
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

    /**
     * Sends the checked options of the loaded questions, each with all of its values, and the
     * typed text as the additional answer. Questions with nothing checked are left out. A reply
     * whose success is false counts as a failure without an error.
     */
    fun commitFeedback(input: String, callback: (Boolean, Throwable?) -> Unit) {
        val info = JDConstantCommitAnswerInfo(questionModule = questionModule, additionAnswer = input)
        questions?.forEach { vo ->
            val options = vo.answerOptions?.filter { it.isChecked }?.map { op ->
                JDConstantCommitAnswerOption(op.optionId, op.tagIds, op.options?.map { item ->
                    JDConstantCommitAnswerValues(value = item.value, optionValueId = item.id)
                }?.toMutableList())
            }
            // Skips questions whose options are null or have none checked, so a question is never
            // sent with an empty option list.
            if (!options.isNullOrEmpty()) {
                info.answers.add(JDConstantCommitAnswerEntity(vo.id, options.toMutableList()))
            }
        }
        api.feedbackCommit(info).task(object : JDObserver<JDConsultantAQCommitData>() {
            override fun onSuccess(data: JDConsultantAQCommitData?) {
                // Null data or a null success flag still counts as success, and only an explicit
                // false fails. For example, success=false gives (false, null) and data=null gives
                // (true, null).
                callback(data?.success != false, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, error)
            }
        })
    }

}
