/*
 * Loads a consultant-recommendation questionnaire, holds the returned questions and module, and
 * later turns the answers recorded on those same question objects into a request body that it
 * posts back. Long option titles without tips are split onto two lines while the response is
 * mapped, before anything is stored. loadQuestion must succeed before commitAnswer, because
 * covertAnswer reads only the stored questions and questionModule. The body reflects whatever
 * checked flags and input text those objects hold when commitAnswer is called.
 */
package com.valneno.smileback.consult.main.recommend.answer

import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantCommitAnswerEntity
import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantCommitAnswerInfo
import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantCommitAnswerOption
import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantCommitAnswerValues
import com.valneno.smileback.consult.main.recommend.answer.model.JDConsultantQuestionData
import com.valneno.smileback.consult.main.recommend.answer.model.QuestionAnswerVo
import com.valneno.smileback.consult.main.recommend.main.model.JDConsultantRmdData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

class JDConsultantRecommendAQVM {

    interface Api {

        /** 推荐部分问题 */
        @GET("/capi/consultation/consultants/recommend/question")
        fun questionData(): Observable<JDResponse<JDConsultantQuestionData>>

        /**
         * The answer body is sent as JSON, so the content type is declared here for the POST only.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/consultants/recommend/answer")
        fun commitAnswer(
            @Body answerInfo: JDConstantCommitAnswerInfo
        ): Observable<JDResponse<JDConsultantRmdData>>

    }

    /**
     * The Retrofit proxy is created on first use, not when the view model is built.
     */
    private val api: Api by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    /**
     * Null until a load succeeds. covertAnswer reads selections from these same instances, so
     * anything that marks options as checked must change these objects.
     */
    var questions: List<QuestionAnswerVo>? = null
        private set
    /**
     * Taken from the loaded data and sent back unchanged as the module of the committed answers.
     */
    private var questionModule: String? = null


    /**
     * Reports true only when the loaded data holds at least one question. A null or empty list
     * gives false but still overwrites the stored fields. A failed request gives false and leaves
     * the earlier questions in place.
     */
    fun loadQuestion(callback: (Boolean) -> Unit) {
        val observable = api.questionData()
            .map {
                val questionData = it.data
                val questionInfos = questionData?.questionAnswerVos
                questionInfos?.forEach {
                    val answerOptions = it.answerOptions
                    answerOptions?.forEach {
                        val optionItem = it.options
                        optionItem?.forEach {
                            val tip = it.tips
                            // Options that have tips are never split, whatever their title length.
                            if (tip.isNullOrEmpty()) {
                                val title = it.title
                                // 没有提示且标题过长时从中间换行
                                if (!title.isNullOrEmpty() && title.length >= 16) {
                                    // Splits at length / 2. A 17-character title becomes 8
                                    // characters, a newline, then 9. A 16-character title becomes
                                    // 8 and 8, and a 15-character title is unchanged.
                                    val fontStr = title.substring(0, title.length / 2)
                                    val behindStr = title.substring(title.length / 2, title.length)
                                    it.title = "$fontStr\n$behindStr"
                                }
                            }
                        }
                    }
                }
                // Returns the same response, so the observer receives the titles edited in place.
                it
            }
        observable.task(
            object : JDObserver<JDConsultantQuestionData>() {
                override fun onSuccess(data: JDConsultantQuestionData?) {
                    questions = data?.questionAnswerVos
                    questionModule = data?.questionModule
                    callback(!questions.isNullOrEmpty())
                }

                override fun onFail(error: Throwable) {
                    error.printStackTrace()
                    callback(false)
                }
            }
        )
    }

    /**
     * Builds the body from the current state at call time. Success calls back with (true, data,
     * null), failure with (false, null, error).
     */
    fun commitAnswer(callback: (Boolean, JDConsultantRmdData?, Throwable?) -> Unit) {
        api.commitAnswer(covertAnswer()).task(
            object : JDObserver<JDConsultantRmdData>() {
                override fun onSuccess(data: JDConsultantRmdData?) {
                    callback(true, data, null)
                }

                override fun onFail(error: Throwable) {
                    error.printStackTrace()
                    callback(false, null, error)
                }
            })
    }

    /**
     * Each question gives at most one entity, chosen by questionType. Types not matched here add
     * nothing, and entities keep the order of the questions.
     */
    fun covertAnswer(): JDConstantCommitAnswerInfo {
        val answerInfo = JDConstantCommitAnswerInfo(questionModule = questionModule)
        this.questions?.forEach { questionInfo ->
            val questionId = questionInfo.id
            when (questionInfo.questionType) {
                "groupMultiple" -> {  //组合题
                    // groupMultiple: every answer option with non-empty checkedOptions becomes one
                    // option answer holding all of its checked values.
                    var entity = JDConstantCommitAnswerEntity(questionId = questionId, optionAnswers = ArrayList())
                    questionInfo.answerOptions?.forEach {
                        val checkedOptions = it.checkedOptions
                        if (!checkedOptions.isNullOrEmpty()) {
                            val answer =
                                JDConstantCommitAnswerOption(it.optionId, it.tagIds, ArrayList()).apply {
                                    checkedOptions.forEach {
                                        values?.add(
                                            JDConstantCommitAnswerValues(
                                                value = it.value,
                                                id = it.id
                                            )
                                        )
                                    }
                                }
                            entity.optionAnswers.add(answer)
                        }
                    }
                    // The question is left out when none of its options had checked values.
                    if (entity.optionAnswers.isNotEmpty()) {
                        answerInfo.answers.add(entity)
                    }
                }
                "textBox" -> {
                    // textBox: non-empty text is sent as a single value with a null id. Empty or
                    // null text leaves the question out.
                    if (questionInfo.inputText.isNullOrEmpty().not()) {  //不是空
                        val entity = JDConstantCommitAnswerEntity(questionId = questionId, optionAnswers = ArrayList()).apply {
                            optionAnswers.add(
                                JDConstantCommitAnswerOption(
                                    values = mutableListOf(
                                        JDConstantCommitAnswerValues(
                                            value = questionInfo.inputText,
                                            id = null
                                        )
                                    )
                                )
                            )
                        }
                        answerInfo.answers.add(entity)
                    }
                }
                "select", "circularSelect" -> {  //单选 循环单选
                    // Only the first option whose isChecked is true is used, and any later checked
                    // options are ignored. When none is checked, the question is left out.
                    questionInfo.answerOptions?.firstOrNull { it.isChecked == true }?.let {
                        val entity = JDConstantCommitAnswerEntity(questionId = questionId, optionAnswers = ArrayList())
                        val optionItems = it.options
                        if (!optionItems.isNullOrEmpty()) {
                            val answer = JDConstantCommitAnswerOption(it.optionId, it.tagIds, ArrayList()).apply {
                                // Only the first entry of the checked option's options is sent.
                                val optionItem = optionItems[0]
                                if (questionInfo.classification == "consultationType") {  //线下单选
                                    // When classification is consultationType and the value is
                                    // "offline", the chosen place is attached as well.
                                    if (optionItem.value == "offline") { //选择的是线下的
                                        // A missing province or city becomes empty text. Province
                                        // "A" with no city gives valueId "A|", and no place at all
                                        // gives "|".
                                        val provinceName = it.placeInfo?.provinceInfo?.value ?: ""
                                        val cityName = it.placeInfo?.cityInfo?.value ?: ""
                                        values?.add(
                                            JDConstantCommitAnswerValues(
                                                valueId = "$provinceName|$cityName",
                                                value = optionItem.value,
                                                id = optionItem.id
                                            )
                                        )
                                    } else {
                                        values?.add(
                                            JDConstantCommitAnswerValues(
                                                value = optionItem.value,
                                                id = optionItem.id
                                            )
                                        )
                                    }
                                } else {
                                    values?.add(
                                        JDConstantCommitAnswerValues(
                                            value = optionItem.value,
                                            id = optionItem.id
                                        )
                                    )
                                }
                            }
                            entity.optionAnswers.add(answer)
                        }
                        // Added once a checked option exists, even when its options list was empty
                        // and optionAnswers stays empty, unlike the other types.
                        answerInfo.answers.add(entity)
                    }
                }
                "circularMultiple", "multiple" -> {  //循环多选 多选
                    // multiple and circularMultiple: every checked option contributes, not just
                    // the first.
                    val entity = JDConstantCommitAnswerEntity(questionId = questionId, optionAnswers = ArrayList())
                    questionInfo.answerOptions?.forEach {
                        // A null isChecked counts as unchecked.
                        val checked = it.isChecked ?: false
                        if (checked) {
                            val answer =
                                JDConstantCommitAnswerOption(it.optionId, it.tagIds, ArrayList()).apply {
                                    // The option is added to the entity before its values are
                                    // filled. Values added later in this block still appear,
                                    // because the same object is shared.
                                    entity.optionAnswers.add(this)
                                    val optionItems = it.options
                                    if (!optionItems.isNullOrEmpty()) {
                                        // All entries of the option's options are sent as values,
                                        // not just the first.
                                        optionItems.forEach {
                                            values?.add(
                                                JDConstantCommitAnswerValues(
                                                    value = it.value,
                                                    id = it.id
                                                )
                                            )
                                        }
                                    }
                                }
                        }
                    }
                    // Left out when no option was checked.
                    if (entity.optionAnswers.isNotEmpty()) {
                        answerInfo.answers.add(entity)
                    }
                }
            }
        }
        // The result is built fresh on each call, and the questions are read but not changed.
        return answerInfo
    }

}
