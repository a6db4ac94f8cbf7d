/*
 * Holds a course's sharing text, title, picture and link.
 */
package com.valneno.smileback.module.course.model

import com.valneno.smileback.main.share.ShareData

data class JDCourseSharing(val id: Int, val content: String?, val title: String?, val picture: String?, val sharing_url: String?) {

    /**
     * Each call builds a new ShareData, mapping picture to image and sharing_url to link; id is
     * not copied.
     */
    fun convertShareData(): ShareData {
        val shareData = ShareData()
        shareData.title = title
        shareData.content = content
        shareData.image = picture
        shareData.link = sharing_url
        return shareData
    }
}
