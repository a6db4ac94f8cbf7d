/*
 * Mutable holder whose every field defaults to null: a string indexType plus an optional feedback
 * list, service-time data, paged listener list and form data.
 */
package com.valneno.module.listen.bytedance.model

import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineShowFeedback
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity

/**
 * 小简倾听基础列表帮助类
 *  - indexType
 *  - topList
 *  - byteDanceService
 *  - listenList
 *  - formSelectBean
 */
data class JDListenBaseItem(
    var indexType: String? = null,
    var topList: List<JDListenHotLineShowFeedback>? = null,
    var byteDanceService: JDByteDanceServiceTimeData? = null,
    var listenList: JDPageData<JDListenListenerEntity>? = null,
    var formSelectBean: JDListenFormBean? = null
){
    /**
     * String keys for indexType, but indexType is a plain nullable String, so it may also hold
     * null or any other value.
     */
    companion object {
        const val INDEX_TYPE_CENTER_SETTING = "center_setting"

        const val INDEX_TYPE_TOP_CARD = "top_card"

        const val INDEX_TYPE_LISTEN_LIST = "listen_list"

    }
}
