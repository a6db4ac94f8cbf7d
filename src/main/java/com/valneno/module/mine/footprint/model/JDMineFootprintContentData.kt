/*
 * Holds one content footprint item. isVideo and isAudio compare the raw type code, so a null or
 * other code counts as neither.
 */
package com.valneno.module.mine.footprint.model

class JDMineFootprintContentData(
    val detailBean: JDMineFootprintDetailData?,
    val type: String?,
    val contentId: String?,
    val title: String?,
    val coverImg: String?,
    val author: String?,
    val url: String?,
    val duration: Long
) {
    fun isVideo(): Boolean {
        return type == "2"
    }

    fun isAudio(): Boolean {
        return type == "3"
    }
}
