/*
 * Holds sharing text for a course and copies it into a new ShareData object.
 */
package com.valneno.smileback.course.detail.model

import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork

data class JDCourseSharing(
    val id: Int,
    val content: String?,
    val title: String?,
    val picture: String?,
    val sharing_url: String?
) {
    fun convertShareData(): ShareData {
        val data = ShareData()
        data.title = title
        data.content = content
        // A null or empty picture uses a fixed default image address, while any other value goes
        // through JDNetwork.getImageURL.
        data.image = if (picture.isNullOrEmpty()) "https://images.example/uploads/app-icon-v1.png" else JDNetwork.getImageURL(picture)
        data.link = sharing_url
        return data
    }
}
