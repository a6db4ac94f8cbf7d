/*
 * Sets Glide up so that each GlideUrl loads through one OkHttp client, via JDOkHttpFetcher. That
 * client wraps a response body for progress reporting only when JDImageLoadProgressHelper has a
 * listener for the request url. ProgressResponseBody counts bytes as Glide reads the body and
 * reports whole percentages to the helper, reporting each value only once.
 */
package com.open.qskit.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule
import com.open.qskit.glide.progress.JDImageLoadProgressHelper
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * The app's Glide setup (Glide generates GlideApp from it): network images load through OkHttp
 * (JDOkHttpFetcher), which reports the download progress of urls that have a progress listener.
 */
@GlideModule
class QSAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor { chain ->
                val request = chain.request()
                // Progress is decided after the response arrives, so a listener registered while
                // the request is in flight still takes effect.
                val response = chain.proceed(request)
                val url = request.url.toString()
                val body = response.body
                // Bodies with no listener pass through unwrapped, so they pay nothing for
                // counting.
                if (body != null && JDImageLoadProgressHelper.hasListener(url)) {
                    response.newBuilder().body(ProgressResponseBody(url, body)).build()
                } else {
                    response
                }
            }
            .build()
        // replace drops the loaders registered earlier for GlideUrl to InputStream, so every
        // network image uses this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoaderFactory(client))
    }

    /**
     * Glide then does not look for modules declared in AndroidManifest.
     */
    override fun isManifestParsingEnabled(): Boolean = false

    private class OkHttpUrlLoaderFactory(private val client: OkHttpClient) : ModelLoaderFactory<GlideUrl, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            return object : ModelLoader<GlideUrl, InputStream> {
                override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
                    ModelLoader.LoadData(model, JDOkHttpFetcher(client, model))

                /**
                 * Accepts every GlideUrl, so no other loader for this type is tried.
                 */
                override fun handles(model: GlideUrl) = true
            }
        }

        /**
         * The client is shared by all loaders this factory builds and is not shut down here.
         */
        override fun teardown() {}
    }

    /**
     * Passes the body through, telling JDImageLoadProgressHelper how much of it has arrived.
     */
    private class ProgressResponseBody(private val url: String, private val body: ResponseBody) : ResponseBody() {

        /**
         * Lazy, so body.source() is opened only when Glide first reads, and the same wrapped
         * source is returned on every call.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                private var read = 0L
                /**
                 * Starts at -1 so that the first read reports, even when it yields 0 percent.
                 */
                private var lastProgress = -1

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val count = super.read(sink, byteCount)
                    val total = body.contentLength()
                    if (count != -1L) read += count
                    // End of stream (-1) reports 100. A known length gives a capped percentage,
                    // e.g. 500 of 2000 bytes is 25. An unknown length (contentLength -1 or 0)
                    // returns early and reports nothing.
                    val progress = when {
                        count == -1L -> 100
                        total > 0 -> (read * 100 / total).toInt().coerceAtMost(100)
                        else -> return count
                    }
                    // Reports only when the percentage changes, so one download makes at most
                    // about 101 calls to the helper however many reads it takes.
                    if (progress != lastProgress) {
                        lastProgress = progress
                        JDImageLoadProgressHelper.handleLoadProgress(url, progress)
                    }
                    return count
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
