/*
 * Loads the AI assistant data and an optional push card from the backend, adjusts them, and
 * exposes the results as UiStateLiveData. refreshAssistantInfo runs assistantAPi and pushApi in
 * parallel and puts the push onto the assistant data posted to assistantLiveData. The widget
 * card's dismissal is kept only locally through sp, and pushApi reads that flag. Letter and expert
 * cards are dismissed with POST requests instead. The other methods each wrap one request: the
 * tool config (read and save), the speech token, and a letter's detail.
 */
package com.valneno.module.consult.center.ai

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.recommend.main.model.JDConsultantRmdData
import com.valneno.module.ai.main.model.JDAiMainCounselorInfo
import com.valneno.module.ai.main.model.JDAiMainVoiceToken
import com.valneno.module.consult.JDConsultConfigSp
import com.valneno.module.consult.ai_message.list.model.JDConsultAiMessageListData
import com.valneno.module.consult.center.ai.model.JDConsultAiMainPush
import com.valneno.module.consult.center.ai.model.JDConsultMainAiAssistantData
import com.valneno.module.consult.center.ai.model.JDConsultMainAiTool
import com.valneno.module.consult.center.ai.model.JDConsultMainAiToolData
import com.valneno.smileback.net.ApiS
import com.valneno.smileback.net.ApiX
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.data
import com.open.qskit.mvvm.core.execute
import com.open.qskit.utils.DateUtils
import io.reactivex.Observable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.awaitAll

class JDConsultMainAiViewModel : ViewModel() {

    /**
     * Written only by refreshAssistantInfo, which posts the combined assistant and push result
     * here.
     */
    val assistantLiveData: UiStateLiveData<JDConsultMainAiAssistantData> = UiStateLiveData()

    /**
     * Created on first use and shared by pushApi, which reads the widget flag, and
     * closeWidgetPush, which sets it.
     */
    val sp by lazy { JDConsultConfigSp() }

    fun refreshAssistantInfo() {
        execute(assistantLiveData) {
            // Both requests run in parallel. If the assistant request throws, the whole refresh
            // fails; a failed push request only yields no push card, since it is optional.
            val (assistant, push) = awaitAll(async {
                assistantAPi()
            }, async {
                try {
                    pushApi()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
            })
            // awaitAll yields a list of Any?, so each element is cast back to the type its async
            // block returns.
            val data = assistant as JDConsultMainAiAssistantData
            data.aiPushInfo = push as? JDConsultAiMainPush
            data
        }
    }

    suspend fun assistantAPi(): JDConsultMainAiAssistantData {
        val data = ApiS.get(
            "/capi/consultation/consultants/healthCenter/assistant",
            JDConsultMainAiAssistantData::class.java,
            null, null, null
        ).data()
        // The cutoff is now plus 86,400,000 ms. For example, if now is 1,000,000, any card with
        // scheduleStartTime at or below 87,400,000 matches.
        val date = System.currentTimeMillis() + (60 * 60 * 24 * 1000)
        // Highlight when a card is of type 1, 7 or 8, or starts within the next 24 hours
        data.highScheduleCard = data.scheduleCard?.find {
            if (it.type == 7 || it.type == 8 || it.type == 1) {
                true
            } else if (it.scheduleStartTime != null && it.scheduleStartTime!! <= date) {
                true
            } else {
                false
            }
        } != null
        return data
    }

    suspend fun pushApi(): JDConsultAiMainPush? {
        // Logged-out users get no push, and no request is made.
        if (!JDUserHelper.isLogin()) return null
        val push = ApiS.get(
            "/capi/consultation/consultants/assistant/popCard",
            JDConsultAiMainPush::class.java,
            null, null, null
        ).data()
        if (push.supportCardType == "widget") {
            // After closeWidgetPush has set the flag, a widget push is still returned, but with
            // cardType null.
            if (sp.hasShowConsultAIWidgetGuidePush()) {
                push.cardType = null
            }
        }
        if (push.supportCardType == "recommend") {
            val recommendListVos = push.recommendInfo?.recommendListVos
            if (!recommendListVos.isNullOrEmpty()) {
                // Null ids become empty entries. For example, ids "a", null and "b" join to
                // "a,,b".
                val ids = push.recommendInfo?.recommendListVos?.joinToString(",") { item -> item.id ?: "" }
                if (!ids.isNullOrEmpty()) {
                    // The response is a map keyed by expert id. Each item looks up its own id, and
                    // items with no entry keep their original fields.
                    val serviceInfos = ApiS.get(
                        "/capi/consultation/consultants/experts/list/infos",
                        Map::class.java, mapOf("ids" to ids), null, JDAiMainCounselorInfo::class.java
                    ).data()
                    push.recommendInfo?.recommendListVos?.forEach {
                        val info = serviceInfos[it.id] as JDAiMainCounselorInfo?
                        if (info != null) {
                            it.available = info.available
                            it.isFollowed = info.showStatus
                            it.hasShips = info.hasShips
                            it.status = info.reservation_status
                            it.consultationPrice = info.price.toInt()
                            // The first reservation time is turned into a display label using the
                            // given date pattern.
                            it.firstReservationTimeFormat = DateUtils.mill2DateBJ(
                                info.first_reservation_time,
                                "MM月dd日 HH:mm 可约"
                            )
                        }
                    }
                }
            }
        }

        return push
    }

    /**
     * The caller must subscribe for the request to run. Each emitted letter has its content
     * normalised before it is delivered.
     */
    fun letterDetail(id: String): Observable<JDConsultAiMessageListData.JDConsultAiMessageListVo> {
        return ApiX.get(
            "/capi/consultation/consultants/healthCenter/assistantLetter/${id}",
            JDConsultAiMessageListData.JDConsultAiMessageListVo::class.java,
            null, null, null
        ).data().map {
            // Collapse consecutive blank lines into single line breaks
            if (!it.content.isNullOrEmpty()) {
                var content = it.content!!
                // The loop is needed because one replace pass is not enough for long runs. For
                // example, four newlines become two after the first pass and one after the second.
                while (content.contains("\n\n")) {
                    content = content.replace("\n\n", "\n")
                }
                it.content = content
            }
            it
        }
    }

    fun closeLetterPush() {
        // This is fire-and-forget: the result is ignored, and nothing is sent when the user is
        // logged out.
        execute {
            if (JDUserHelper.isLogin()) {
                ApiS.post(
                    "/capi/consultation/consultants/assistant/letterCardClose",
                    Any::class.java,
                    null, null, null
                ).data()
            }
        }
    }

    fun closeWidgetPush() {
        // Only the local flag is set. From then on, pushApi returns widget pushes with a null
        // cardType.
        sp.setShowConsultAIWidgetGuidePush()
    }

    fun closeExpertsPush(recommendInfo: JDConsultantRmdData?, reason: String?) {
        execute {
            if (JDUserHelper.isLogin()) {
                // If recommendInfo is null, the ids and submitTime are sent as null. Null item ids
                // are kept in the list as nulls.
                ApiS.post(
                    "/capi/consultation/consultants/assistant/recommendCardClose",
                    Any::class.java,
                    mapOf(
                        "recommendIds" to recommendInfo?.recommendListVos?.map { it.id },
                        "submitTime" to recommendInfo?.submitTime,
                        "recommendNotFitReason" to reason
                    ),
                    null, null
                ).data()
            }
        }
    }

    fun getToolsConfig(): UiStateLiveData<JDConsultMainAiToolData> {
        // Each call runs a new request and returns a new UiStateLiveData. The caller observes it
        // rather than a shared field.
        return execute {
            ApiS.get(
                "/capi/consultation/consultants/healthCenter/assistant/tools",
                JDConsultMainAiToolData::class.java,
                null, null, null
            ).data()
        }
    }

    fun saveToolsConfig(tools: List<JDConsultMainAiTool>?): UiStateLiveData<Boolean> {
        return execute {
            ApiS.post(
                "/capi/consultation/consultants/healthCenter/assistant/toolsSave",
                Boolean::class.java,
                mapOf(
                    "tools" to (tools?.map { it.type } ?: listOf())
                ),
                null, null
            ).data()
        }
    }

    fun getSpeechToken(): UiStateLiveData<JDAiMainVoiceToken> {
        return execute {
            // A new token is requested on every call; nothing here caches it.
            ApiS.get(
                "/papi/speech/api/tencentSpeechTmpToken",
                JDAiMainVoiceToken::class.java,
                null, null, null
            ).data()
        }
    }
}
