/*
 * Calls the evaluation endpoints through a Retrofit Api to fetch questions, submit answers and
 * fetch reports. getEvaluationData merges several question sets into one
 * JDConsultEvaluationQuestions. It copies each set's order id, testing id and title onto that
 * set's questions. It also keeps each set's id pair and any non-empty instruction alongside.
 */
package com.valneno.module.consult.evaluation.qa

import com.valneno.module.consult.evaluation.qa.bean.CommitAnswerInfo
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationData
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationQuestions
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationReportData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDConsultEvaluationRepository {
    private val api: Api by lazy { JDNetwork.java().create(Api::class.java) }

    suspend fun getEvaluationData(ids: ArrayList<String>): JDConsultEvaluationQuestions {
        // Wraps the id list under the testing_ids key to form the request body.
        val temp = mapOf("testing_ids" to ids)
        val data = response(api.questions(temp)).dataOrNull()

        val result = JDConsultEvaluationQuestions()
        // With no data, an empty result is returned instead of throwing.
        if (data == null) {
            return result
        }

        data.forEach { data ->
            val list = data.questions
            list?.forEach { question ->
                question.order_id = data.order_id
                question.testing_id = data.testing_id
                question.formTitle = data.title
                result.questions.add(question)
            }
            // One id pair is added per set even when that set has no questions, so sourceData
            // follows the response order.
            result.sourceData.add(JDConsultEvaluationQuestions.QuestionIds(
                data.order_id, data.testing_id))

            //评估指导
            if (data.instruction.isNullOrEmpty().not()) {
                // Only non-empty instructions are kept, so there may be fewer instructions than
                // sets.
                data.instruction?.let { result.instructions.add(it) }
            }
        }
        return result
    }

    suspend fun commitAnswer(info: CommitAnswerInfo): Any? {
        return response(api.commitQA(info)).dataOrNull()
    }

    //获取评估报告
    suspend fun getReportData(ids: ArrayList<JDConsultEvaluationQuestions.QuestionIds>): List<JDConsultEvaluationReportData>? {
        // Sends the id pairs, such as those collected in sourceData, under the testings key.
        val item = mapOf("testings" to ids)
        return response(api.report(item)).dataOrNull()
    }


    /**
     * JvmSuppressWildcards keeps the Map and List parameter types free of Java wildcards, which
     * Retrofit needs in order to handle these generic bodies.
     */
    @JvmSuppressWildcards
    interface Api {

        //评估答案提交
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xlcp/v1/testing/multi/submit")
        suspend fun commitQA(@Body info: CommitAnswerInfo): JDResponse<Any>

        //获取评估数据
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xlcp/v1/testing/multi/info")
        suspend fun questions(
            @Body ids: Map<String, List<String>>,
        ): JDResponse<List<JDConsultEvaluationData>>

        //获取评估报告
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xlcp/v1/testing/multi/reports")
        suspend fun report(
            @Body ids: Map<String, ArrayList<JDConsultEvaluationQuestions.QuestionIds>>,
        ): JDResponse<List<JDConsultEvaluationReportData>>
    }

}
