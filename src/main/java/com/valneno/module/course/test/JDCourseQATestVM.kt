/*
 * Fetches a course questionnaire, keeps its questions for the caller to read and fill in, and
 * turns the checked options into a submission body that is posted back for recommendations.
 * loadQuestion must succeed first, because it stores questions and questionModule, which
 * covertAnswer reads. commitAnswer then posts whatever covertAnswer builds from the current answer
 * state. Requests go through lazily created Retrofit interfaces run by the task helper, and
 * results come back through callbacks or a JDObserver. checkIsEmpty stands apart: it asks for the
 * first page of recommended courses and changes no state.
 */
package com.valneno.module.course.test

import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerEntity
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerInfo
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerOption
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerValues
import com.valneno.module.consult.recommend.answer.model.JDConsultantQuestionData
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.module.consult.recommend.main.model.JDConsultantRmdData
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.smileback.common.model.JDPageData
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

class JDCourseQATestVM {

    /**
     * Created on first use, so JDNetwork.web() is not touched until a request is made.
     */
    private val api by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    private val javaApi by lazy {
        JDNetwork.web().create(JavaApi::class.java)
    }

    /**
     * Stays null until loadQuestion succeeds, and covertAnswer produces no answers while it is
     * null.
     */
    var questions: List<QuestionAnswerVo>? = null
        private set

    /**
     * Copied into every submission body built by covertAnswer.
     */
    private var questionModule: String? = null

    fun loadQuestion(callback: (Boolean) -> Unit) {
        task(
            api.questionData().map {
                // The map runs before onSuccess, so the questions stored below already hold the
                // split titles; the objects are changed in place.
                it.data?.questionAnswerVos?.forEach { qa ->
                    qa.answerOptions?.forEach { answerOption ->
                        answerOption.options?.forEach { optionItem ->
                            val tips = optionItem.tips
                            // Titles are only split on options that have no tips.
                            if (tips.isNullOrEmpty()) {
                                val title = optionItem.title
                                if (!title.isNullOrEmpty() && title.length >= 16) {
                                    // A 17-character title gives i = 8, so the first line keeps 8
                                    // characters and the second keeps 9.
                                    val i = title.length / 2
                                    optionItem.title =
                                        "${title.substring(0, i)}\n${title.substring(i, title.length)}"
                                }
                            }
                        }
                    }
                }
                it
            },
            object : JDObserver<JDConsultantQuestionData?>() {
                override fun onSuccess(data: JDConsultantQuestionData?) {
                    // Both fields are overwritten, and both become null when data is null.
                    questions = data?.questionAnswerVos
                    questionModule = data?.questionModule
                    // A response whose list is missing or empty still reports false.
                    callback(!questions.isNullOrEmpty())
                }

                override fun onFail(error: Throwable) {
                    error.printStackTrace()
                    callback(false)
                }
            })
    }

    fun commitAnswer(callback: (Boolean, JDConsultantRmdData?, Throwable?) -> Unit) {
        // covertAnswer runs at call time, so the body reflects the checked state at the moment of
        // submission.
        task(
            api.commitAnswer(covertAnswer()),
            object : JDObserver<JDConsultantRmdData?>() {
                override fun onSuccess(data: JDConsultantRmdData?) {
                    callback.invoke(true, data, null)
                }

                override fun onFail(error: Throwable) {
                    error.printStackTrace()
                    callback.invoke(false, null, error)
                }
            }
        )
    }

    /**
     * Adds at most one entity per question, in question order; a question whose type matches no
     * branch adds nothing.
     */
    fun covertAnswer(): JDConstantCommitAnswerInfo {
        val answerV3 = JDConstantCommitAnswerInfo(questionModule = questionModule)

        questions?.forEach {
            when (it.questionType) {
                "select",
                "circularSelect" -> {
                    val entity =
                        JDConstantCommitAnswerEntity(id = it.id, optionAnswers = mutableListOf())
                    // For single-choice types only the first checked answer option counts, and
                    // only its first nested option supplies the value.
                    val optionAnswer1 = it.answerOptions?.firstOrNull { it.isChecked }
                    // If nothing is checked, the question is left out of the answers.
                    if (optionAnswer1 != null) {
                        val optionAnswer2 = optionAnswer1.options?.firstOrNull()
                        // When the checked option has no nested options, the entity below is still
                        // added, but its optionAnswers list stays empty.
                        if (optionAnswer2 != null) {
                            val optionAnswer3 = JDConstantCommitAnswerOption(
                                optionId = optionAnswer1.optionId,
                                tagIds = optionAnswer1.tagIds,
                                values = mutableListOf()
                            )

                            // Only questions of the consultation classification can carry a place
                            // value.
                            if (it.classification == DEFAULT_CONSULTATION_TYPE) {
                                // For the offline choice the value joins province and city with a
                                // bar, and a missing part becomes empty, so province "A" with no
                                // city gives "A|".
                                if (optionAnswer2.value == DEFAULT_PALCE_ITEM_VALUE) {
                                    val provinceValue = optionAnswer1.placeInfo?.provinceInfo?.value ?: ""
                                    val cityValue = optionAnswer1.placeInfo?.cityInfo?.value ?: ""
                                    val value = JDConstantCommitAnswerValues(
                                        value = "${provinceValue}|${cityValue}",
                                        answerValue = optionAnswer2.value,
                                        id = optionAnswer2.id
                                    )
                                    optionAnswer3.values?.add(value)
                                } else {
                                    val value = JDConstantCommitAnswerValues(
                                        answerValue = optionAnswer2.value,
                                        id = optionAnswer2.id
                                    )
                                    optionAnswer3.values?.add(value)
                                }
                            } else {
                                // Every other classification sends only the option value and id.
                                val value = JDConstantCommitAnswerValues(
                                    answerValue = optionAnswer2.value,
                                    id = optionAnswer2.id
                                )
                                optionAnswer3.values?.add(value)
                            }
                            entity.optionAnswers?.add(optionAnswer3)
                        }
                        answerV3.answers.add(entity)
                    }
                }
                "circularMultiple",
                "multiple" -> {
                    val entity =
                        JDConstantCommitAnswerEntity(id = it.id, optionAnswers = mutableListOf())

                    // Each checked answer option becomes one option answer, and all of its nested
                    // options are sent as values, not just one.
                    it.answerOptions?.forEach {
                        if (it.isChecked) {
                            val optionAnswer = JDConstantCommitAnswerOption(
                                optionId = it.optionId,
                                tagIds = it.tagIds,
                                values = mutableListOf()
                            )
                            entity.optionAnswers?.add(optionAnswer)

                            it.options?.forEach { option ->
                                val value = JDConstantCommitAnswerValues(
                                    answerValue = option.value,
                                    id = option.id
                                )
                                optionAnswer.values?.add(value)
                            }
                        }
                    }

                    // The question is added only when at least one option was checked.
                    if (entity.optionAnswers.isNullOrEmpty().not()) {
                        answerV3.answers.add(entity)
                    }
                }
                "groupMultiple" -> {
                    val entity =
                        JDConstantCommitAnswerEntity(id = it.id, optionAnswers = mutableListOf())

                    // Unlike the multiple branch, selection here is read from checkedOptions, and
                    // only those entries become values.
                    it.answerOptions?.forEach { answerOption ->
                        if (answerOption.checkedOptions.isNullOrEmpty().not()) {
                            val optionAnswer = JDConstantCommitAnswerOption(
                                optionId = answerOption.optionId,
                                tagIds = answerOption.tagIds,
                                values = mutableListOf()
                            )
                            entity.optionAnswers?.add(optionAnswer)

                            answerOption.checkedOptions?.forEach {
                                optionAnswer.values?.add(
                                    JDConstantCommitAnswerValues(
                                        answerValue = it.value,
                                        id = it.id
                                    )
                                )
                            }
                        }
                    }
                    if (entity.optionAnswers.isNullOrEmpty().not()) {
                        answerV3.answers.add(entity)
                    }
                }
                "textBox" -> {
                    // Text answers are sent only when text was entered; the single value has a
                    // null id and no optionId or tagIds.
                    if (it.inputText.isNullOrEmpty().not()) {
                        val entity =
                            JDConstantCommitAnswerEntity(id = it.id, optionAnswers = mutableListOf())
                        entity.optionAnswers?.add(
                            JDConstantCommitAnswerOption(
                                values = mutableListOf(
                                    JDConstantCommitAnswerValues(answerValue = it.inputText, id = null)
                                )
                            )
                        )
                        answerV3.answers.add(entity)
                    }
                }
            }
        }
        return answerV3
    }

    /**
     * Requests page 1 with a page size of 10 and source "recommend", and hands the result straight
     * to the caller's observer.
     */
    fun checkIsEmpty(observer: JDObserver<JDPageData<JDCourseRecommendPageData>?>) {
        task(javaApi.recommendPage(1, 10, "recommend"), observer)
    }

    //=================================NETWORK API=============================//

    companion object {
        /**
         * Matched against a question's classification in covertAnswer.
         */
        private const val DEFAULT_CONSULTATION_TYPE: String =
            "consultationType"
        /**
         * Matched against the first nested option's value to choose the province and city form.
         */
        private const val DEFAULT_PALCE_ITEM_VALUE: String = "offline"
    }

    /**
     * Both endpoints return the JDResponse wrapper that the observers unwrap; the question list
     * query is fixed to the course module.
     */
    internal interface Api {

        /**
         * The header declares the JSON body that Retrofit serialises from the answer info.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/answerQuestion/answer")
        fun commitAnswer(@Body answerInfo: JDConstantCommitAnswerInfo):
                Observable<JDResponse<JDConsultantRmdData?>>

        @GET("/capi/answerQuestion/list?questionModule=course")
        fun questionData(): Observable<JDResponse<JDConsultantQuestionData?>>
    }

    /**
     * A separate interface built from the same JDNetwork.web() instance and used only by
     * checkIsEmpty.
     */
    internal interface JavaApi {

        @GET("/jcourse/v1/course/recommend/page")
        fun recommendPage(
            @Query("current") current: Int,
            @Query("page_size") limit: Int,
            @Query("source") source: String
        ): Observable<JDResponse<JDPageData<JDCourseRecommendPageData>?>>
    }
}
