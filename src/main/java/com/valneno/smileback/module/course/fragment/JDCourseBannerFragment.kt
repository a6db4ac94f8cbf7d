/*
 * Shows one course banner entry as either a video or an image, using a position and a banner that
 * newInstance stores in the fragment arguments. onViewCreated reads those arguments back and does
 * nothing more if no banner came through. The banner's video_carousel flag picks the branch, and
 * only one of the two views is left visible. In the image branch, the first banner reports its
 * loaded image size to the hosting JDCourseDetailActivity so it can size the banner area. onPause
 * pauses the video whenever the fragment leaves the foreground.
 */
package com.valneno.smileback.module.course.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.module.course.JDCourseDetailActivity
import com.valneno.smileback.module.course.model.JDCourseBaseInfo
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL
import com.open.qskit.media.view.QSSimpleVideoView

class JDCourseBannerFragment : JDBaseFragment() {

    /**
     * Index of this banner in the list; only index 0 reports its image size to the activity.
     */
    private var position: Int = 0
    private var banner: JDCourseBaseInfo.Banner? = null

    companion object {
        private const val EXTRA_KEY_POSITION = "position"
        private const val EXTRA_KEY_BANNER = "banner"

        /**
         * Passes both values through arguments rather than fields, so onViewCreated can read them
         * back; a null banner is stored as given and leaves the view unfilled.
         */
        @JvmStatic
        fun newInstance(position: Int, banner: JDCourseBaseInfo.Banner?): JDCourseBannerFragment {
            return JDCourseBannerFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_KEY_POSITION, position)
                    putParcelable(EXTRA_KEY_BANNER, banner)
                }
            }
        }
    }

    override fun onCreateViewId(): Int? {
        return R.layout.jd_course_fragment_banner
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // With no arguments, position stays 0 and banner stays null, so the method returns at the
        // null check.
        arguments?.let {
            position = it.getInt(EXTRA_KEY_POSITION, 0)
            banner = it.getParcelable(EXTRA_KEY_BANNER)
        }
        if (banner == null) {
            return
        }
        // Only an explicit true selects video; a false or null flag falls through to the image
        // branch.
        if (banner?.video_carousel == true) {
            requireView().findViewById<ImageView>(R.id.image_view).visibility = View.GONE
            requireView().findViewById<QSSimpleVideoView>(R.id.video_view).visibility = View.VISIBLE

            // In the video case image_url holds the video file, so it is resolved with getFileURL;
            // a null result is replaced by an empty string before prepare.
            val videoUrl = JDNetwork.getFileURL(banner?.image_url) ?: ""
            val coverUrl = JDNetwork.getImageURL(banner?.video_cover_url)
            requireView().findViewById<QSSimpleVideoView>(R.id.video_view).prepare(videoUrl, null, coverUrl)
        } else {
            requireView().findViewById<ImageView>(R.id.image_view).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.image_view).setImageURL(JDNetwork.getImageURL(banner?.image_url))
            Glide.with(requireView().findViewById<ImageView>(R.id.image_view))
                    .load(JDNetwork.getImageURL(banner?.image_url))
                    .addListener(object : RequestListener<Drawable> {
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            // Only the first banner drives the ratio, e.g. a 750×400 drawable
                            // passes 750 and 400 to setBannerRatio. The cast throws if the host is
                            // some other activity type, and the call is skipped when the activity
                            // is null.
                            if (position == 0 && resource != null) {
                                (activity as JDCourseDetailActivity?)?.setBannerRatio(resource.intrinsicWidth, resource.intrinsicHeight)
                            }
                            // Returning false lets Glide still put the drawable into the
                            // ImageView.
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            // Returning false keeps Glide's default failure handling.
                            return false
                        }
                    })
                    .into(requireView().findViewById<ImageView>(R.id.image_view))
            requireView().findViewById<QSSimpleVideoView>(R.id.video_view).visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    /**
     * Also public so the host can pause a banner that is not being paused through its own
     * lifecycle. It needs a created view, because requireView throws otherwise, and it only pauses
     * when this banner shows a video.
     */
    fun pauseVideo() {
        val videoView = requireView().findViewById<QSSimpleVideoView>(R.id.video_view)
        if (videoView.visibility == View.VISIBLE) {
            videoView.pause()
        }
    }
}
