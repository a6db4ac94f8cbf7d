package com.valneno.module.msg.chat

import androidx.lifecycle.ViewModel
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.taskUi
import com.open.qskit.mvvm.core.UiStateCallbackFun
import com.open.qskit.mvvm.core.data
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDMsgChatViewModel : ViewModel() {

    private val api = JDNetwork.java().create(Api::class.java)

    interface Api {
        /**
         * 手动结束对话
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/push/api/conversation/closeManual")
        fun closeManual(@Body body: Map<String, String?>): Observable<JDResponse<CloseResult>>
    }

    /**
     * msg is the server's answer shown to the user once the conversation is closed.
     */
    class CloseResult(val msg: String? = null)

    /**
     * Ends the C2C conversation (id from JDIMHelper.getConversationId) at the user's request.
     */
    fun closeManual(conversationId: String?, callback: UiStateCallbackFun<CloseResult>.() -> Unit) {
        api.closeManual(mapOf("conversationId" to conversationId)).data().taskUi(callback)
    }
}
