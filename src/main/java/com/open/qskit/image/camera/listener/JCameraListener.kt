package com.open.qskit.image.camera.listener

import android.graphics.Bitmap

/**
 * Results of the camera view: a photo, or a video file with its first frame.
 */
interface JCameraListener {

    fun captureSuccess(bitmap: Bitmap?)

    fun recordSuccess(url: String?, firstFrame: Bitmap?)
}
