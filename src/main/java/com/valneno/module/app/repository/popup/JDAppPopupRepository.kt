/*
 * Loads popup data for a page with a GET request, and reports a closed float layer by its
 * bannerId.
 */
package com.valneno.module.app.repository.popup

import com.valneno.smileback.net.ApiS

object JDAppPopupRepository {

    const val TYPE_TESTING = "testing_hall"
    const val TYPE_CONSULT = "consult_group"
    const val TYPE_COURSE = "course_uni"
    /**
     * Passing this sends the page parameter as null.
     */
    val TYPE_HOME: String? = null

    suspend fun refreshPopup(page: String?): JDAppPopupData? {
        return ApiS.get<JDAppPopupData>(
                url = "/jops/operation/v1/homePopup",
                params = mapOf("page" to page)
        ).data()
    }

    /**
     * The response is not read; the call only sends the close to the server.
     */
    suspend fun closePopup(bannerId: String?) {
        ApiS.post<Unit>(
                url = "/jops/operation/v1/setFloatLayerClose",
                params = mapOf("bannerId" to bannerId)
        )
    }
}
