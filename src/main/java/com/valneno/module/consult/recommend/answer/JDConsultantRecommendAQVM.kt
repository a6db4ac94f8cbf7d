/*
 * Loads a recommendation questionnaire from the server and posts the user's chosen answers back.
 * loadQuestion fills liveData and, when the consultation-mode question offers an "offline" choice,
 * also fetches city data for it. covertAnswer later reads the same question objects from
 * liveData.value, using their isChecked, checkedOptions and placeInfo fields, and builds the
 * request body. So commitAnswer sends a meaningful answer only after a load has succeeded. Both
 * requests run through execute, which reports results into their own UiStateLiveData.
 */
package com.valneno.module.consult.recommend.answer

import androidx.lifecycle.ViewModel

import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerEntity
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerInfo
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerOption
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerValues
import com.valneno.module.consult.recommend.answer.model.JDConsultantQuestionData
import com.valneno.module.consult.recommend.main.model.JDConsultantRmdData
import com.valneno.module.consult.search.model.JDConsultFilterData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDConsultantRecommendAQVM : ViewModel() {
    /*--数据层定义--*/
    interface Api {
        /*-- 获取问答题 --*/
        @GET("/capi/consultation/consultants/recommend/question?questionModule=recommendNew")
        suspend fun questionData(@Query("needAnswer") needAnswer: Boolean): JDResponse<JDConsultantQuestionData>

        /*-- 筛选框 --*/
        @GET("/capi/consultation/experts/filter?suptEapPrice=true")
        suspend fun filter(): JDResponse<JDConsultFilterData>

        /*--提交答案---*/
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/consultants/recommend/answer")
        suspend fun commitAnswer(@Body answerInfo: JDConstantCommitAnswerInfo): JDResponse<JDConsultantRmdData>
    }

    /**
     * One Retrofit service instance from JDNetwork.web() is shared by every request this view
     * model makes.
     */
    private val api = JDNetwork.web().create(Api::class.java)
    /* 获取问答 */
    val liveData = UiStateLiveData<JDConsultantQuestionData>()

    /**
     * needAnswer is sent as a query parameter. The filter request is made only when the question
     * with typeInt() 5 has an option whose first value is "offline", and the cities it returns go
     * into placeInfo.
     */
    fun loadQuestion(needAnswer: Boolean) {
        execute(this, liveData) {
            // Calling async and awaiting it at once makes the requests run one after another, so
            // the filter call starts only after the questions arrive.
            val data = async {
                response(api.questionData(needAnswer)).dataOrNull()
            }.await()
            /*-- 咨询方式 -- 见面|网络-- 传入value  offline online -- */
            val qavm = data?.questionAnswerVos?.firstOrNull { item ->
                item.typeInt() == 5
            }
            // firstOrNull stops at the first matching option, so the filter request is made at
            // most once per load.
            qavm?.answerOptions?.firstOrNull { item ->
                item.options?.firstOrNull()?.value == "offline"
            }?.also {
                val filterData = async {
                    response(api.filter()).dataOrNull()
                }.await()
                qavm.placeInfo = filterData?.mobileCities
            }
            // formatData runs after placeInfo has been set.
            data?.formatData()
            // A null result throws here inside execute's block instead of posting null.
            data!!
        }
    }

    /* 提交答案 */
    val commitLiveData = UiStateLiveData<JDConsultantRmdData>()

    fun commitAnswer() {
        execute(this, commitLiveData) {
            // The body is built from liveData's current value when this is called. A response with
            // no data throws through the !! assertion.
            response(api.commitAnswer(covertAnswer())).dataOrNull()!!
        }
    }

    /**
     * Builds one entry per question according to vo.type: types 1, 3 and 6 take every checked
     * option, types 2 and 5 take only the first checked option, and type 4 reads checkedOptions.
     * Any other type is left out.
     */
    fun covertAnswer(): JDConstantCommitAnswerInfo {
        val info = JDConstantCommitAnswerInfo(questionModule = liveData.value?.questionModule)
        liveData.value?.questionAnswerVos?.forEach { vo ->
            when (vo.type) {
                1, 3, 6 -> {
                    val entity = JDConstantCommitAnswerEntity(vo.id, ArrayList())
                    vo.answerOptions?.forEach { op ->
                        if (op.isChecked) {
                            // Every checked option sends all the values in its options list, not
                            // only the first one.
                            val option = JDConstantCommitAnswerOption(op.optionId, op.tagIds, ArrayList())
                            entity.optionAnswers?.add(option)
                            op.options?.forEach { item ->
                                option.values?.add(JDConstantCommitAnswerValues(value = item.value, optionValueId = item.id))
                            }
                        }
                    }
                    // A question with nothing checked is not sent.
                    if (!entity.optionAnswers.isNullOrEmpty()) {
                        info.answers.add(entity)
                    }
                }
                2, 5 -> {
                    // If no option is checked, let does not run and the question is skipped.
                    vo.answerOptions?.firstOrNull { it.isChecked }?.let { op ->
                        val entity = JDConstantCommitAnswerEntity(vo.id, ArrayList())
                        if (!op.options.isNullOrEmpty()) {
                            val option = JDConstantCommitAnswerOption(op.optionId, op.tagIds, ArrayList())
                            // Only the first value of the chosen option is sent.
                            val data = op.options[0]
                            if (vo.classification == "consultationType") {
                                if (data.value == "offline") {
                                    // With province value "A" and city value "B", placeCode
                                    // becomes "A|B". If both are missing it becomes "|".
                                    val pp = op.placeInfo?.provinceInfo?.value ?: ""
                                    val cc = op.placeInfo?.cityInfo?.value ?: ""
                                    option.values?.add(
                                        JDConstantCommitAnswerValues(
                                            placeCode = "${pp}|${cc}",
                                            value = data.value,
                                            optionValueId = data.id
                                        )
                                    )
                                } else {
                                    option.values?.add(
                                        JDConstantCommitAnswerValues(
                                            value = data.value,
                                            optionValueId = data.id
                                        )
                                    )
                                }
                            } else {
                                option.values?.add(
                                    JDConstantCommitAnswerValues(
                                        value = data.value,
                                        optionValueId = data.id
                                    )
                                )
                            }
                            entity.optionAnswers?.add(option)
                        }
                        // The entry is added even when the chosen option has no values, so its
                        // optionAnswers list stays empty.
                        info.answers.add(entity)
                    }
                }
                4 -> {
                    val entity = JDConstantCommitAnswerEntity(vo.id, ArrayList())
                    vo.answerOptions?.forEach { op ->
                        if (op.checkedOptions.isNullOrEmpty().not()) {
                            val option = JDConstantCommitAnswerOption(op.optionId, op.tagIds, ArrayList())
                            op.checkedOptions?.forEach { item ->
                                option.values?.add(JDConstantCommitAnswerValues(value = item.value, optionValueId = item.id))
                            }
                            entity.optionAnswers?.add(option)
                        }
                    }
                    if (!entity.optionAnswers.isNullOrEmpty()) {
                        info.answers.add(entity)
                    }
                }
            }
        }
        return info
    }

    /*-- 记录当前答题位置 --*/
    var currentIndex = -1
}
