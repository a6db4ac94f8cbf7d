/*
 * Shows one course banner page, either as a playable video or as a still image, chosen by the
 * Banner passed to newInstance. newInstance stores the position and banner in the arguments
 * Bundle, and onViewCreated reads them back, fills one of the two views and hides the other. On
 * the video path, every touch goes through gestureDetector, whose confirmed single tap toggles the
 * player. Play, pause, fullscreen and mute events are tracked only when the host is one of two
 * known detail activities. On the image path, the banner at position 0 reports its image size to
 * the host so the host can set the banner's ratio. videoView is the shared state: it is set in
 * onViewCreated, paused in onPause, and released and cleared in onDestroyView.
 */
package com.valneno.smileback.course.detail.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valneno.module.course.detail.activity.JDCourseBuyAfterDetailIntroActivity
import com.valneno.module.course.detail.video.JDCourseSimpleVideoView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.isFullScreen

class JDCourseBannerFragment: JDBaseFragment() {

    companion object {
        private const val EXTRA_KEY_POSITION = "position"
        private const val EXTRA_KEY_BANNER = "banner"

        /**
         * Data goes through the arguments Bundle rather than constructor fields, so it is still
         * there when Android recreates the fragment. The banner may be null, in which case
         * onViewCreated fills neither view.
         */
        @JvmStatic
        fun newInstance(position: Int, banner: JDCourseBaseInfo.Banner?) : JDCourseBannerFragment {
            val bundle = Bundle()
            bundle.putInt(EXTRA_KEY_POSITION, position)
            bundle.putParcelable(EXTRA_KEY_BANNER, banner)
            val fragment = JDCourseBannerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateViewId(): Int? {
        return R.layout.jd_course_fragment_banner
    }

    /**
     * Defaults to 0 when no arguments exist, so a fragment without arguments would count as the
     * first banner.
     */
    private var position = 0
    private var banner: JDCourseBaseInfo.Banner? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Arguments are read again on every view creation, so both fields are refreshed after a
        // view is destroyed and rebuilt.
        arguments?.let {
            position = it.getInt(EXTRA_KEY_POSITION, 0)
            banner = it.getParcelable(EXTRA_KEY_BANNER)
        }
        // A null banner stops setup here and leaves both views as the layout declares them.
        val banner = banner ?: return

        if (banner.video_carousel) {
            videoView = requireView().findViewById<JDCourseSimpleVideoView>(R.id.video_view).apply {

                visibility = View.VISIBLE

                // The source prefers file_id. When it is null, a file URL is built from image_url
                // instead.
                setViewData(
                    src = banner.file_id ?: JDNetwork.getFileURL(banner.image_url),
                    cover = JDNetwork.getImageURL(banner.video_cover_url), 0L
                )

                // Returning true consumes every touch, so the player view's own touch handling
                // never runs. Taps act only through gestureDetector.
                setOnTouchListener { _, event ->
                    gestureDetector.onTouchEvent(event)
                    true
                }
                onToggle = {
                }
                // Each callback checks the host's type before casting, so a host of any other type
                // produces no tracking.
                setEventListener(object : JDCourseSimpleVideoView.OnPlayEventListener {
                    override fun onPlay(current: Long?) {
                        if (activity is JDCourseDetailActivity) {
                            JDTrackButtonClick.track(activity as JDCourseDetailActivity, "播放")
                        } else if (activity is JDCourseBuyAfterDetailIntroActivity) {
                            JDTrackButtonClick.track(activity as JDCourseBuyAfterDetailIntroActivity, "播放")
                        }
                    }

                    override fun onPauseOrStop(current: Long?, duration: Long?) {
                        if (activity is JDCourseDetailActivity) {
                            JDTrackButtonClick.track(activity as JDCourseDetailActivity, "暂停")
                        } else if (activity is JDCourseBuyAfterDetailIntroActivity) {
                            JDTrackButtonClick.track(activity as JDCourseBuyAfterDetailIntroActivity, "暂停")
                        }
                    }

                    // The label reflects the host's state when the callback fires. For example, if
                    // isFullScreen is true the event is tracked as "全屏", otherwise as "取消全屏".
                    override fun onFullScreen(current: Long?) {
                        if (activity is JDCourseDetailActivity) {
                            JDTrackButtonClick.track(
                                activity as JDCourseDetailActivity,
                                if (isFullScreen(activity as JDCourseDetailActivity)) {
                                    "全屏"
                                } else {
                                    "取消全屏"
                                }
                            )
                        } else if (activity is JDCourseBuyAfterDetailIntroActivity) {
                            JDTrackButtonClick.track(
                                activity as JDCourseBuyAfterDetailIntroActivity,
                                if (isFullScreen(activity as JDCourseBuyAfterDetailIntroActivity)) {
                                    "全屏"
                                } else {
                                    "取消全屏"
                                }
                            )
                        }
                    }

                    override fun onMute(current: Long?, isMute: Boolean) {
                        if (activity is JDCourseDetailActivity) {
                            JDTrackButtonClick.track(activity as JDCourseDetailActivity, if (isMute) "静音" else "取消静音")
                        } else if (activity is JDCourseBuyAfterDetailIntroActivity) {
                            JDTrackButtonClick.track(
                                activity as JDCourseBuyAfterDetailIntroActivity,
                                if (isMute) "静音" else "取消静音"
                            )
                        }
                    }
                })
            }
            requireView().findViewById<ImageView>(R.id.image_view).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.image_view).visibility = View.VISIBLE
            // Glide.with(view) ties the request to that view's lifecycle, so a load still in
            // flight is dropped when the view goes away.
            Glide.with(requireView().findViewById<ImageView>(R.id.image_view))
                .load(JDNetwork.getImageURL(banner.image_url))
                .addListener(object: RequestListener<Drawable?> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // The first banner image decides the banner's aspect ratio
                        if (position == 0 && resource != null) {
                            if (activity is JDCourseDetailActivity) {
                                (activity as? JDCourseDetailActivity)?.setBannerRatio(resource.intrinsicWidth, resource.intrinsicHeight)

                            } else if (activity is JDCourseBuyAfterDetailIntroActivity) {

                                (activity as? JDCourseBuyAfterDetailIntroActivity)?.setBannerRatio(resource.intrinsicWidth, resource.intrinsicHeight)

                            }
                        }
                        // Returning false tells Glide the event was not handled here, so Glide
                        // still sets the drawable into the ImageView.
                        return false
                    }
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        // Returning false on failure lets Glide apply its normal failure handling
                        // to the target.
                        return false
                    }
                })
                .into(requireView().findViewById<ImageView>(R.id.image_view))
            requireView().findViewById<JDCourseSimpleVideoView>(R.id.video_view).visibility = View.GONE
        }
    }

    /**
     * Built on first use, which is the first touch on the video view, so the fragment already has
     * a context by then.
     */
    private val gestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            // A confirmed single tap fires only after the double-tap window closes. A double tap
            // is consumed by onDoubleTap and never toggles playback.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                videoView?.toggle()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return true
            }
        })
    }

    /**
     * Stays null for image banners and after onDestroyView, so every use goes through a safe call.
     */
    var videoView: JDCourseSimpleVideoView? = null
    fun videoView(): JDCourseSimpleVideoView? {
        return videoView
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    /**
     * The visibility check limits pausing to banners where the video view was shown.
     */
    private fun pauseVideo() {
        if (videoView?.visibility == View.VISIBLE) {
            videoView?.pause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player with its view; onViewCreated builds a new one when the view returns.
        videoView?.recycleDisplayView()
        // Clearing the reference stops pauseVideo and taps from reaching a released player until
        // onViewCreated creates a new one.
        videoView = null
    }

    /**
     * In the usual order, onDestroyView has already nulled videoView, so this call does something
     * only if that path did not run.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoView?.recycleDisplayView()
    }

}
