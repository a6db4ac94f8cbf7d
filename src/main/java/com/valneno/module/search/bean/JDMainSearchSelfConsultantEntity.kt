/*
 * Holds one self-consultant search result and builds its details link. A stored linkUrl is used as
 * it is; otherwise a relative path is chosen from settledType and id. Tracking parameters are then
 * appended unless the link already carries them. The Chinese rank label comes from a
 * JDConsulListEntity built from identity alone.
 */
package com.valneno.module.search.bean

import android.net.Uri

data class JDMainSearchSelfConsultantEntity(

        /**
         * 教育背景
         */
        val educationHistory: List<String>? = null,

        /**
         * 证书
         */
        val certificate: List<String>? = null,

        /**
         * ID
         */
        val id: String? = null,

        /**
         * 角色
         */
        val identity: String? = null,

        /**
         * 图片
         */
        val images: List<String>? = null,

        /**
         * 分所
         */
        val storeName: String? = null,

        /**
         * 分所简介
         */
        val storeInfo: String? = null,

        /**
         * 姓名
         */
        val realName: String? = null,

        /**
         * 入驻类型
         */
        val settledType: Int? = null,

        /**
         * 团队id
         */
        val teamId: Int? = null,

        /**
         * 团队名称
         */
        val teamName: String? = null,

        /**
         * 图片url
         */
        val thumbUrl: String? = null,

        /**
         * 连接地址
         */
        val linkUrl: String? = null
) {
    fun getSelfConsultantDetailsUrl(utmSource: String?, utmContent: String?): String {
        // An empty linkUrl counts as absent, the same as null.
        val uri = if (linkUrl.isNullOrEmpty().not()) {
            Uri.parse(linkUrl)
        } else {
            Uri.parse(
                when (settledType) {
                    2 -> "/proprietary/$id"
                    3 -> "/forester/$id"
                    4 -> "/experts_tob/$id"
                    else -> "/experts/$id"
                }
            )
        }
        // 链接中尚未带来源参数时才追加统计参数
        if (uri.query?.contains("jdxl_utm_source") != true && utmSource.isNullOrEmpty().not()) {
            val builder = uri.buildUpon()
            builder.appendQueryParameter("jdxl_utm_source", utmSource)
            // The content parameter is optional and is skipped when empty, while medium and term
            // are always added with fixed values.
            if (utmContent.isNullOrEmpty().not()) {
                builder.appendQueryParameter("jdxl_utm_content", utmContent)
            }
            builder.appendQueryParameter("jdxl_utm_medium", "search")
            builder.appendQueryParameter("jdxl_utm_term", "202201")
            return builder.build().toString()
        }
        return uri.toString()
    }

    /**
     * 中文职级
     */
    fun identityCn(): String = com.valneno.smileback.consult.filterList.model.JDConsulListEntity(identity = identity).identityCn()
}
