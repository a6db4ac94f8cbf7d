package com.open.qskit.glide.progress

/**
 * Progress of one image load (GlideUtils.loadImageWithProgressListen), called on the main thread.
 */
interface JDImageLoadProgressListener {

    /**
     * @param progress 0..100
     */
    fun onProgress(progress: Int)

    fun onSuccess()

    fun onFail() {}

    fun onCancel() {}
}
