/*
 * Loads interaction reminders from one POST endpoint in pages of 20. refreshList always asks for
 * page 1, and loadMoreList asks for the page after currentPage. currentPage moves only when a
 * response reports success, so a failed load-more asks for the same page again next time.
 */
package com.valneno.module.msg.interaction

import com.valneno.module.common.JDCommonModule
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Paged interaction reminders; refresh and load-more share currentPage.
 */
class JDMsgInteractionRepository {

    private val api = JDNetwork.java().create(Api::class.java)

    /**
     * Last page loaded successfully; load-more asks for the next one.
     */
    private var currentPage = 1

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/push/api/getInteractions")
        fun interactions(@Body body: Map<String, String>): Observable<JDResponse<JDMsgInteractionData>>
    }

    fun refreshList(observer: JDObserver<JDMsgInteractionData>) {
        request(1, observer)
    }

    fun loadMoreList(observer: JDObserver<JDMsgInteractionData>) {
        request(currentPage + 1, observer)
    }

    private fun request(page: Int, observer: JDObserver<JDMsgInteractionData>) {
        // appType is "0" in the user client app and "1" otherwise, and the numbers go to the
        // server as strings.
        val params = mapOf(
            "appType" to if (JDCommonModule.isUserClientApp) "0" else "1",
            "currPage" to page.toString(), "pageSize" to "20"
        )
        // doOnNext sits upstream of the observer, so currentPage is already updated when onSuccess
        // runs, and a successful refresh resets it to 1.
        api.interactions(params)
            .doOnNext { if (it.success) currentPage = page }
            .task(observer)
    }
}
