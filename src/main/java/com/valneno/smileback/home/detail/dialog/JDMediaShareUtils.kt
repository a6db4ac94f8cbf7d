/*
 * Builds link-type share payloads for either a single column content item or a column author page,
 * then opens JDShareDialog with them. Both methods act only when the activity is a JDBaseActivity
 * and otherwise return silently. Each fills a fresh ShareData with the title, content passed
 * through HtmlUtil.sampleFormatHtml, an image with a fixed app-icon fallback, a web link from
 * JDNetwork.getWebURL and a tracking map, then shows the dialog.
 */
package com.valneno.smileback.home.detail.dialog

import android.app.Activity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

object JDMediaShareUtils {
    /**
     * Shares one content item, reporting through the screenAutoTracker the caller passes in.
     */
    fun shareColumnContent(
        activity: Activity?,
        screenAutoTracker: ScreenAutoTracker,
        title: String?,
        image: String?,
        content: String?,
        objectId: String?,
        type: Int?,
        column_type: String?,
        column_title: String?
    ) {
        if (activity is JDBaseActivity) {
            // Returns without a dialog when objectId is null or empty or type is null, because
            // both are needed to build the link path.
            if (objectId.isNullOrEmpty() || type == null) {
                return
            }

            val shareData = ShareData()
            shareData.type = "link"
            shareData.title = title
            // Null or empty content leaves shareData.content unset, so whatever ShareData holds by
            // default is kept.
            if (!content.isNullOrEmpty()) {
                shareData.content = HtmlUtil.sampleFormatHtml(content).toString()
            }
            // Only null switches to the fallback icon; an empty image string is kept as it is.
            shareData.image = if (image != null) {
                image
            } else {
                "https://cdn.example/uploads/app-icon-v1.png"
            }
            // For example, objectId "42" and type 3 give the path "columns/contents/42?type=3",
            // which getWebURL turns into the full link.
            shareData.link = JDNetwork.getWebURL("columns/contents/${objectId}?type=${type}")

            // The column and title values may be null here, while content_type is the fixed
            // "home_content" in both methods.
            val map = mapOf(
                "column_type" to column_type,
                "content_title" to title,
                "column_title" to column_title,
                "content_type" to "home_content"
            )
            shareData.extraShareInfo = map

            JDShareDialog.showDialog(activity, shareData, screenAutoTracker)
        }
    }

    /**
     * Shares an author page; categoryId is non-null, so unlike shareColumnContent there is no
     * early return.
     */
    fun shareColumn(
        activity: Activity?,
        title: String?,
        image: String?,
        content: String?,
        categoryId: String,
        column_type: String?,
        column_title: String?
    ) {
        if (activity is JDBaseActivity) {
            val shareData = ShareData()
            shareData.type = "link"
            shareData.title = title
            if (!content.isNullOrEmpty()) {
                shareData.content = HtmlUtil.sampleFormatHtml(content).toString()
            }
            shareData.image = if (image != null) {
                image
            } else {
                "https://cdn.example/uploads/app-icon-v1.png"
            }
            // Unlike the content path above, this path starts with a slash.
            shareData.link = JDNetwork.getWebURL("/columns/authors/${categoryId}")

            val map = mapOf(
                "column_type" to column_type,
                "content_title" to title,
                "column_title" to column_title,
                "content_type" to "home_content"
            )
            shareData.extraShareInfo = map

            // The activity must also implement ScreenAutoTracker, or this cast throws
            // ClassCastException.
            JDShareDialog.showDialog(activity, shareData, activity as ScreenAutoTracker)
        }
    }
}
