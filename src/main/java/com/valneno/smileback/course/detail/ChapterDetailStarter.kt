/*
 * Click handler that opens the chapter detail page for target, passing 3. When the current
 * chapter's media type is 0, the video view first enters picture-in-picture. After 200 ms on the
 * UI thread, the page is then started from the first listed activity that is not a chapter detail
 * page. Otherwise it is started directly from this activity.
 */
package com.valneno.smileback.course.detail

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.smileback.course.detail.model.JDChapterDetail

internal class ChapterDetailStarter(
    private val detail: JDChapterDetail,
    private val chapterActivity: JDChapterDetailActivity,
    private val target: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (detail.present_chapter_media_type == 0) {
            val jzvdStd = chapterActivity.binding.courseVideoView
            jzvdStd.enterPictureInPicture()
            // After entering picture-in-picture, start from the first activity that is not a chapter detail page
            ThreadUtils.runOnUiThreadDelayed({
                // If every listed activity is a chapter detail page, topActivity is null and
                // nothing is started.
                val topActivity = ActivityUtils.getActivityList()
                    .firstOrNull { a -> a !is JDChapterDetailActivity }
                topActivity?.run {
                    JDChapterDetailActivity.start(
                        this,
                        target,
                        3
                    )
                }
            }, 200)
        } else {
            JDChapterDetailActivity.start(
                chapterActivity,
                target,
                3
            )
        }
    }
}
