/*
 * Downloads an image for Glide with a blocking OkHttp call and hands Glide the response body,
 * wrapped so that its length can be checked. loadData copies the GlideUrl headers onto the
 * request, adds one extra header, runs the call and fills the stream and responseBody fields.
 * cleanup later closes both of them. On a bad status or a missing body, the progress helper's
 * failure hook runs before Glide's onLoadFailed. cancel sets a flag and fires the helper's cancel
 * hook.
 */
package com.open.qskit.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import com.open.qskit.glide.progress.JDImageLoadProgressHelper
import com.open.qskit.utils.JDLogUtils
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class JDOkHttpFetcher(
        private val client: OkHttpClient,
        private val url: GlideUrl
) : DataFetcher<InputStream> {
    /**
     * Set only by loadData and released only by cleanup, so Glide must call cleanup after loadData
     * to free the connection.
     */
    private var stream: InputStream? = null
    private var responseBody: ResponseBody? = null
    /**
     * Written by cancel and read in loadData once, just before the call is executed.
     */
    private var isCancelled = false

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val requestBuilder = Request.Builder().url(url.toStringUrl())
        url.headers.forEach { entry: Map.Entry<String, String> ->
            val key = entry.key
            val value = entry.value
            requestBuilder.addHeader(key, value)
        }
        requestBuilder.addHeader("httplib", "OkHttp")
        val request: Request = requestBuilder.build()
        if (isCancelled) {
            return
        }
        // execute blocks the calling thread until the response headers arrive.
        val response: Response = client.newCall(request).execute()
        responseBody = response.body
        if (response.isSuccessful && responseBody != null) {
            val stream: InputStream? = response.body?.byteStream()
            val contentLength: Long? = response.body?.contentLength()
            if (stream != null && contentLength != null) {
                // ContentLengthInputStream compares the bytes read with the declared length when
                // the stream ends; OkHttp reports -1 when the length is unknown.
                this.stream = ContentLengthInputStream.obtain(stream, contentLength)
                callback.onDataReady(this.stream)
            } else {
                // Each failure branch first tells the progress helper, which fires onFail and
                // drops that URL's listener.
                JDImageLoadProgressHelper.handleLoadFail(url.toStringUrl())
                callback.onLoadFailed(IOException("class JDOkHttpFetcher :byteStream or contentLength need not null"))
            }
        } else {
            JDImageLoadProgressHelper.handleLoadFail(url.toStringUrl())
            callback.onLoadFailed(IOException("class JDOkHttpFetcher：Request failed with code: " + response.code))
        }
    }

    override fun cleanup() {
        try {
            stream?.close()
            responseBody?.close()
        } catch (e: Exception) {
            // Close errors are only logged, because Glide does not expect cleanup to throw.
            JDLogUtils.logEx(e)
        }
    }

    override fun cancel() {
        isCancelled = true
        // The helper fires onCancel and removes the listener, so later progress for this URL
        // reaches no one.
        JDImageLoadProgressHelper.handleLoadCancel(url.toStringUrl())
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        // REMOTE marks the data as fetched over the network, which Glide's disk cache strategies
        // take into account.
        return DataSource.REMOTE
    }
}
