/*
 * Holds one search suggestion with its text variants and target link.
 */
package com.valneno.module.search.bean

import android.net.Uri

data class JDAssociateData (

    //id
    val id:String?,

    val intro:String?,

    val introLight:String?,

    val introDark:String?,

    //跳转链接
    val linkUrl:String?,

    // 标题
    val name:String?,

    val nameLight:String?,

    ){
    /**
     * Adds jdxl_utm_content only when it and linkUrl are both non-empty, so "page?x=1" with "s"
     * gives "page?x=1&jdxl_utm_content=s"; otherwise linkUrl comes back unchanged.
     */
    fun linkUrlAppendUtmContent(jdxlUtmContent: String?): String? =
        if (!jdxlUtmContent.isNullOrEmpty() && !linkUrl.isNullOrEmpty()) {
            Uri.parse(linkUrl).buildUpon().appendQueryParameter("jdxl_utm_content", jdxlUtmContent).build().toString()
        } else {
            linkUrl
        }
}
