/*
 * Hosts a full-screen video player screen for a course chapter. Callers go through start, which
 * drops the request when either id is null or blank and otherwise passes both ids as intent
 * extras. onCreate reads the ids back, gives the course id to video_view, sets up the player and
 * loads its info from the shared QSMedia player. Back presses go to the view, and the tracker
 * overrides return fixed page values.
 */
package com.valneno.smileback.main.media.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.setFullScreen
import com.open.qskit.extension.show
import com.open.qskit.media.QSMedia
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.jd_media_activity_video.*

class JDVideoActivity: JDBaseActivity(), QSScreenAutoTrackerDefault {

    companion object {

        private const val INTENT_EXTRA_COURSE_ID = "courseId"
        private const val INTENT_EXTRA_CHAPTER_ID = "chapterId"

        /**
         * Both ids must be non-blank; otherwise no screen opens and the caller gets no signal.
         */
        fun start(
                activity: Activity,
                courseId: String?,
                chapterId: String?) {
            if (courseId.isNullOrBlank()) {
                return
            }
            if (chapterId.isNullOrBlank()) {
                return
            }
            val intent = Intent(activity, JDVideoActivity::class.java)
            intent.putExtra(INTENT_EXTRA_COURSE_ID, courseId)
            intent.putExtra(INTENT_EXTRA_CHAPTER_ID, chapterId)
            activity.show(intent)
        }

    }

    private var courseId: String? = null
    private var chapterId: String? = null

    override fun onCreateViewId(): Int? {
        return R.layout.jd_media_activity_video
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = intent.getStringExtra(INTENT_EXTRA_COURSE_ID)
        chapterId = intent.getStringExtra(INTENT_EXTRA_CHAPTER_ID)
        setFullScreen()
        // The course id is set before setPlayer and the reloadInfo calls run.
        video_view.courseId = courseId
        video_view.setPlayer()
        video_view.reloadInfo(QSMedia.player)
        video_view.reloadInfo()
        video_view.hideControlZoom()
    }

    // Back is routed only to video_view.back(); the base back handling is not called here.
    override fun doOnBackPressed() {
        video_view.back()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so dark status bar mode is applied again when the user returns
        // to the screen.
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    // The page id and the three overrides below return constant values to the auto tracker.
    override fun getTrackPageId(): String {
        return "media_video"
    }

    override fun getTrackPageItemType(): String {
        return "media"
    }

    override fun getTrackPageName(): String {
        return "\u89c6\u9891\u64ad\u653e\u9875"
    }

    override fun getTrackPageUrl(): String {
        return "/media/video"
    }

}
