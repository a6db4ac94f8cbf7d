/*
 * Fetches banner data for one page key from the banner info endpoint. The PAGE_ constants are the
 * page values that callers pass in.
 */
package com.valneno.module.app.repository.banner

import com.valneno.smileback.net.ApiS

object JDAppBannerRepository {

    const val PAGE_HOME: String = "index"
    const val PAGE_MINE: String = "mine"
    const val PAGE_MESSAGE: String = "message"
    const val PAGE_COURSE: String = "course"
    const val PAGE_LIVE_CHANNEL: String = "live"
    const val PAGE_HOT_LINE: String = "hotLine"

    const val PAGE_HOME_ADVERT = "home_advert"
    const val PAGE_HOME_OPS = "index_pop"//首页弹窗

    /**
     * Posts the page as its only parameter, even when it is null, and returns the response's data,
     * which may be null.
     */
    suspend fun banner(page: String?): JDAppBannerData? {
        return ApiS.post<JDAppBannerData>(
            url = "/xapi/posts/api/banner/info",
            params = mapOf("page" to page)
        ).data()
    }
}
