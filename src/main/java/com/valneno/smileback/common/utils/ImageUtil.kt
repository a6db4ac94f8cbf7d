/*
 * Saves a remote image to shared storage. save first asks for write-storage permission. When it is
 * granted, Glide downloads the url to a file, and saveImage copies that file into a Pictures
 * subfolder, named by millisecond timestamp with the detected image type as extension. A
 * media-scan broadcast then indexes the copy, and a toast reports the outcome.
 */
package com.valneno.smileback.common.utils

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valneno.smileback.R
import com.valneno.smileback.common.UIUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

object ImageUtil {

    fun save(activity: AppCompatActivity, url: String){
        // If permission is denied, a toast is shown and nothing is downloaded.
        RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
            if (!it) {
                UIUtils.makeToast(activity, R.string.common_save_permission)
                return@subscribe
            }
            downloadImage(activity, url)
        }
    }

    private fun downloadImage(activity: AppCompatActivity, url: String){
        Glide.with(activity).download(url).listener(object: RequestListener<File>{

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                // The toast is posted to the UI thread whichever thread Glide calls the listener
                // on.
                ThreadUtils.runOnUiThread {
                    UIUtils.makeToast(activity, R.string.jd_common_save_fail)
                }
                // Returning false keeps Glide's default failure handling.
                return false
            }

            override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // A null file counts as a failure; otherwise the copy runs here, before the toast
                // is posted.
                val isSuccess = if(resource == null) false else saveImage(resource)
                ThreadUtils.runOnUiThread {
                    if(isSuccess){
                        UIUtils.makeToast(activity, R.string.jd_common_save_in_phone)
                    }else{
                        UIUtils.makeToast(activity, R.string.jd_common_save_fail)
                    }
                }
                return false
            }

        }).submit()
    }

    /**
     * 获取图片类型
     */
    fun getBitmapType(path: String?): String? {
        path ?: return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // inJustDecodeBounds reads only the header, so an outMimeType of "image/png" yields "png";
        // files that cannot be decoded give null.
        return options.outMimeType?.split("/")?.getOrNull(1)
    }

    private fun saveImage(src: File): Boolean{
        // Any exception from copying or broadcasting becomes false, which leads to the failure
        // toast.
        return try{
            // Falls back to jpeg when the type cannot be read.
            val type = getBitmapType(src.absolutePath) ?: "jpeg"
            val saveFile = getSaveImage(type)
            // Overwrite is true, so an existing file with the same timestamp name is replaced.
            src.copyTo(saveFile, true)
            val uri = Uri.fromFile(saveFile)
            // Asks the media scanner to index the new file so that gallery apps list it.
            Utils.getApp().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            true
        }catch (e:Exception){
            false
        }
    }

    private fun getSaveImage(type: String): File {
        val directory = File(Environment.getExternalStorageDirectory(), "Pictures/示例应用/")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return File(directory, "${System.currentTimeMillis()}.$type")
    }
}
