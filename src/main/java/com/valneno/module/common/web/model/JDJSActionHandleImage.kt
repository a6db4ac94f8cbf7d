/*
 * Handles the "image.browser" action by decoding a list of image paths and a start position,
 * resolving each path through JDNetwork.getImageURL and opening the image browser. When the top
 * activity's class name contains "JDCourseDetailActivity", it also tracks the opening click and
 * registers a listener that records slide events. The logic sits in a companion function that
 * takes context, method and data, so it can run without a handler instance.
 */
package com.valneno.module.common.web.model

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.valneno.module.common.web.web.JDWebView
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.browser.QSImageBrowserActivity
import com.open.qskit.image.model.QSImage
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDJSActionHandleImage(webView: JDWebView, action: JDJSAction) : JDJSActionHandle(webView, action) {

    companion object {

        fun handle(context: Context, method: String?, data: String?): Boolean {
            return when (method) {
                "image.browser" -> {
                    val imageData = GsonUtils.fromJson(data, JDJSImageData::class.java)
                    val images = imageData?.images
                    // With no images nothing opens, but the action still counts as handled.
                    if (!images.isNullOrEmpty()) {
                        val imageURLs = images.map { QSImage(JDNetwork.getImageURL(it)) }
                        QSImageManager.browser(context, imageURLs, imageData.position)
                        val className = ActivityUtils.getTopActivity().localClassName
                        if (className.contains("JDCourseDetailActivity")) {
                            QSTrackerSensorsClick.trackButtonClick(context, "") {
                                put("picture_sequence", imageData.position)
                            }
                            QSImageBrowserActivity.setListener { index ->
                                if (index != imageData.position) {
                                    QSTrackerSensorsClick.trackEvent(context, "PictureSlide") {
                                        put("picture_sequence", index)
                                    }
                                    // After the first slide, position becomes -1, so every later
                                    // index differs from it and each further slide is tracked. For
                                    // example, starting at 2, sliding to 3 tracks 3, and sliding
                                    // back to 2 is tracked as well.
                                    imageData.position = -1
                                }
                            }
                        }
                    }
                    true
                }
                else -> false
            }
        }
    }

    override fun handle(): Boolean {
        return handle(context, method, data)
    }

}
