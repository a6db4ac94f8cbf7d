/*
 * Maps each URL string to one progress listener and forwards progress, failure and cancel events
 * to it on the UI thread. The listener is looked up on the calling thread. Its map entry is then
 * removed when progress reaches 100, or on failure or cancel.
 */
package com.open.qskit.glide.progress

import com.blankj.utilcode.util.ThreadUtils
import java.util.Collections

object JDImageLoadProgressHelper {
    private val LISTENER_MAP by lazy { Collections.synchronizedMap(LinkedHashMap<String,JDImageLoadProgressListener>()) }
    fun addListener(url:String?,listener: JDImageLoadProgressListener?){
        if (url.isNullOrEmpty()) return
        if(listener==null)return
        // A second registration for the same URL replaces the earlier listener.
        LISTENER_MAP[url] = listener
    }

    private fun removeListener(url: String?) {
        if (url.isNullOrEmpty()) return
        LISTENER_MAP.remove(url)
    }
    fun hasListener(url: String?):Boolean{
        return if (url.isNullOrEmpty()) false else LISTENER_MAP[url]!=null
    }

    fun handleLoadProgress(url:String?,progress:Int){
        if (url.isNullOrEmpty()) return
        // The listener is captured before removal, so the posted callback still fires after the
        // entry below is removed.
        val listener = LISTENER_MAP[url]
        ThreadUtils.runOnUiThread {
            listener?.onProgress(progress)
        }
        if(progress==100){
            removeListener(url)
        }
    }

    fun handleLoadFail(url:String?){
        val listener = LISTENER_MAP[url]
        ThreadUtils.runOnUiThread {
            listener?.onFail()
        }
        removeListener(url)
    }

    fun handleLoadCancel(url: String?){
        val listener = LISTENER_MAP[url]
        ThreadUtils.runOnUiThread {
            listener?.onCancel()
        }
        removeListener(url)
    }

}
