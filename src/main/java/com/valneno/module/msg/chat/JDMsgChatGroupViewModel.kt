/*
 * Serves the group chat screen through one Retrofit Api, built from JDNetwork when the ViewModel
 * is created. chatTip sends the group id as conversationId in a JSON body and delivers the tip
 * through chatTipLiveData. requestUserCards returns a new state LiveData for each call and also
 * copies the fetched cards into userCardsLiveData.
 */
package com.valneno.module.msg.chat

import androidx.lifecycle.ViewModel
import com.valneno.module.msg.im.JDChatTip
import com.valneno.module.msg.im.JDUserCardData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiLiveData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDMsgChatGroupViewModel : ViewModel() {

    private val api = JDNetwork.java().create(Api::class.java)

    interface Api {
        /**
         * 聊天提醒
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/push/api/conversation/remindMessage")
        suspend fun chatTip(@Body body: Map<String, String?>): JDResponse<JDChatTip>

        /**
         * 群成员名片
         */
        @GET("/papi/push/im/group/userCards")
        suspend fun userCards(@Query("groupId") groupId: String?): JDResponse<ArrayList<JDUserCardData>>
    }

    /**
     * Only chatTip writes this field, and chatTip returns nothing, so callers must observe this
     * field to get the tip.
     */
    val chatTipLiveData = UiStateLiveData<JDChatTip>()

    /**
     * The cards of the last requestUserCards, kept so later taps need no request.
     */
    val userCardsLiveData = UiLiveData<ArrayList<JDUserCardData>>()

    fun chatTip(groupId: String?) {
        execute(this, chatTipLiveData) {
            api.chatTip(mapOf("conversationId" to groupId)).data()
        }
    }

    fun requestUserCards(groupId: String?): UiStateLiveData<ArrayList<JDUserCardData>> {
        return execute(this) {
            // The also step runs only after data() returns, so a request that ends before that
            // point leaves the previous cards in userCardsLiveData.
            api.userCards(groupId).data().also { userCardsLiveData.postValue(it) }
        }
    }
}
