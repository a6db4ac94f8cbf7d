/*
 * Shows the item's loading view from construction while progress stays below 100. It hides the
 * view at 100 and on success, failure or cancellation. The listener touches only
 * itemView.loadingView.
 */
package com.valneno.module.common.image

import android.view.View
import com.open.qskit.glide.progress.JDImageLoadProgressListener

/**
 * Shows the page's loading view until its image has loaded or failed.
 */
class PictureProgressListener(private val itemView: JDNetImageItemView) : JDImageLoadProgressListener {

    init {
        itemView.loadingView.visibility = View.VISIBLE
    }

    override fun onProgress(progress: Int) {
        itemView.loadingView.visibility = if (progress < 100) View.VISIBLE else View.GONE
    }

    override fun onSuccess() {
        itemView.loadingView.visibility = View.GONE
    }

    override fun onFail() {
        itemView.loadingView.visibility = View.GONE
    }

    override fun onCancel() {
        itemView.loadingView.visibility = View.GONE
    }
}
