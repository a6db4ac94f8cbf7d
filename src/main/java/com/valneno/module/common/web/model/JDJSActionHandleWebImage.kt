/*
 * Turns web-page requests to share or save an image into native actions. The instance handle
 * passes the action's context, method and data to the companion handle, which parses the JSON
 * payload into JDJSButtonData and picks a branch by method string. The share branch loads a
 * thumbnail bitmap on the IO dispatcher, then opens the share board on the main thread. The two
 * save branches hand the source URL to GlideUtils.save, and one of them opens WeChat after a
 * successful save.
 */
package com.valneno.module.common.web.model

import android.content.Context
import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.valneno.module.common.share.JDShareUtils
import com.valneno.module.common.web.web.JDWebView
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.utils.JDWeChatUtils
import com.open.qskit.extension.toImageUrl
import com.open.qskit.extension.toThumbnailImageUrl
import com.open.qskit.share.posterShare.PosterShareInfo
import com.open.qskit.utils.GlideUtils
import com.open.qskit.utils.QSToastUtil

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JDJSActionHandleWebImage(webView: JDWebView, action: JDJSAction) : JDJSActionHandle(webView, action) {

    /**
     * Delegates to the companion so the same dispatch can also be called with a bare Context.
     */
    override fun handle(): Boolean {
        return JDJSActionHandleWebImage.handle(context, method, data)
    }

    companion object {

        // Known webImage methods count as handled even when the payload cannot be used.
        fun handle(context: Context, method: String?, data: String?): Boolean {
            // Stays false only when method matches none of the three cases, a null method
            // included.
            var flag = false
            when (method) {
              "webImage.share" -> {
                val dat = GsonUtils.fromJson<JDJSButtonData>(data, JDJSButtonData::class.java)
                if (dat != null) {
                  // Sharing needs a non-empty src, a type of exactly "image" and a JDBaseActivity
                  // context; otherwise nothing happens, but the call still counts as handled.
                  if (!dat.src.isNullOrEmpty() && dat.type == "image" && context is JDBaseActivity) {
                    // Failures while loading the bitmap or opening the share board are logged here
                    // rather than thrown to the caller.
                    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
                      LogUtils.e("下载分享图片失败", throwable)
                    }
                    GlobalScope.launch(exceptionHandler) {
                      var bitmap: Bitmap? = null
                      withContext(Dispatchers.IO) {
                        // submit().get() blocks until Glide finishes, which is why it runs on
                        // Dispatchers.IO; the URL is the 360 thumbnail form of src,
                        // center-cropped.
                        Glide.with(context).asBitmap().load(dat.src.toThumbnailImageUrl(360)).centerCrop().submit().also {
                          bitmap = it.get()
                        }
                      }
                      // The share board is opened on the main thread and receives both the decoded
                      // bitmap and the original src.
                      withContext(Dispatchers.Main) {
                        val info = PosterShareInfo()
                        info.bitmap = bitmap
                        info.image = dat.src
                        JDShareUtils.showShareBoard(context, info)
                      }
                    }
                  }
                }
                flag = true
              }

              "webImage.saveOpenWechat" -> {
                val dat = GsonUtils.fromJson<JDJSButtonData>(data, JDJSButtonData::class.java)
                if (dat != null) {
                  if (!dat.src.isNullOrEmpty() && context is FragmentActivity) {
                    // This branch builds the URL with JDNetwork.getImageURL, whereas webImage.save
                    // uses toImageUrl.
                    GlideUtils.save(context, JDNetwork.getImageURL(dat.src),
                      object : GlideUtils.OnSaveImageProgressListener {
                        override fun saveSuccess() {
                          // WeChat opens only after the save succeeds; if it fails, a toast asks
                          // the user to open it manually.
                          JDWeChatUtils.openWechat(context)
                        }

                        override fun saveFail() {
                          QSToastUtil.show("打开微信失败，请自行打开微信")
                        }
                      })
                  }
                }
                flag = true
              }

              "webImage.save" -> {
                val dat = GsonUtils.fromJson<JDJSButtonData>(data, JDJSButtonData::class.java)
                if (dat != null) {
                  if (!dat.src.isNullOrEmpty() && context is FragmentActivity) {
                    // No listener is passed, so this code gets no callback on success or failure.
                    GlideUtils.save(context, dat.src.toImageUrl())
                  }
                }
                flag = true
              }
            }
            return flag
        }

    }

}
