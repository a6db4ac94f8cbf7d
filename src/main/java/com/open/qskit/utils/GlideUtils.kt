/*
 * Loads images into ImageViews through Glide and saves images from a URL, Bitmap, File or bytes
 * into the device's shared Pictures collection through MediaStore. Loading can report progress to
 * a listener and resize the view to the image's aspect ratio. A save runs save, then
 * requestPermission, then saveImageUI, then one of the saveImage overloads, and every overload
 * ends in saveImage(fileType, block). That method inserts a MediaStore row through createImageUri,
 * writes the bytes into it, and deletes the row again if writing fails. The object also decodes
 * base64 data URIs, reads an image's MIME subtype from its header alone, and blurs bitmaps with
 * RenderScript.
 */
package com.open.qskit.utils

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Base64
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.open.qskit.R
import com.open.qskit.extension.toImageUrl
import com.open.qskit.glide.GlideApp
import com.open.qskit.glide.progress.JDImageLoadProgressHelper
import com.open.qskit.glide.progress.JDImageLoadProgressListener
import com.open.qskit.helper.QSPermissionHelper
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.execute
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

/**
 * Glide图片加载辅助类，可监听请求进度
 *
 * <usage>
 * [placeHolder] 可设置占位图片
 * [error] 可设置加载失败图片
 * [needFixSize] 图片加载完成时按图片比例根据 targetView 宽度设置其高度
 * </usage>
 */

object GlideUtils {

    /**
     * Loads url into target, with an optional placeholder and error image; nothing happens for a
     * null target or a finishing activity.
     */
    fun loadImage(
        target: ImageView?,
        url: String?,
        @DrawableRes placeholder: Int? = null,
        @DrawableRes error: Int? = null
    ) {
        // A null target ends the call, and so does an activity that is finishing or destroyed, so
        // no request is started for a screen that is going away; a context with no activity behind
        // it still loads.
        target ?: return
        val activity = ActivityUtils.getActivityByContext(target.context)
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        // Each builder call returns a builder, so the variable is reassigned, and placeholder and
        // error are applied only when given.
        var builder = GlideApp.with(target).load(url)
        placeholder?.let { builder = builder.placeholder(it) }
        error?.let { builder = builder.error(it) }
        builder.into(target)
    }

    /**
     * [needFixSize] 是否在图片加载完成时按图片宽高比例，根据 targetView 的宽度设置其高度
     */
    fun loadImageWithProgressListen(
        target: ImageView?,
        url: String?,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null,
        needFixSize: Boolean = false,
        progressListener: JDImageLoadProgressListener
    ) {
        target ?: return
        // An empty URL returns before any placeholder is set, and the listener is never called.
        if (url.isNullOrEmpty()) return

        var builder = GlideApp.with(target)
            .load(url)

        placeHolder?.let {
            builder = builder.placeholder(it)
        }

        error?.let {
            builder = builder.error(it)
        }

        // The listener is registered under the URL before the request starts, so progress for this
        // URL can reach it during the download.
        JDImageLoadProgressHelper.addListener(url, progressListener)

        // The custom target takes over Glide's default ImageView handling, so every callback below
        // must set the drawable itself.
        builder.into(object : CustomViewTarget<ImageView, Drawable>(target) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                progressListener.onSuccess()

                if (needFixSize) {
                    // 适应宽度，按比例设置高度
                    val bitmapRecycledWidth = resource.intrinsicWidth
                    val bitmapRecycledHeight = resource.intrinsicHeight
                    target.layoutParams.apply {
                        // The layout width is used when positive (a fixed size), otherwise the
                        // measured width; e.g. width 300 with a 600x400 image gives 300 * 400 /
                        // 600 = 200 in integer math.
                        height = (if (width > 0) width else target.width) * bitmapRecycledHeight / bitmapRecycledWidth
                    }
                }

                // Posting sets the drawable on a later pass of the view's message queue, after the
                // height change above.
                target.post {
                    target.setImageDrawable(resource)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // errorDrawable is the error image when one was set, otherwise null, which clears
                // the view.
                target.setImageDrawable(errorDrawable)
            }

            // Runs when the request is cleared, e.g. the view is reused, and puts the placeholder
            // back so the released drawable is no longer shown.
            override fun onResourceCleared(placeholder: Drawable?) {
                target.setImageDrawable(placeholder)
            }

        })
    }

    /**
     * Fixes the view height and derives the width from the image ratio, e.g. viewHeight 200 with a
     * 300x150 image gives width 400; it uses plain Glide with no placeholder or error image.
     */
    fun loadImageFitHeight(target: ImageView, url: String?, viewHeight: Int) {
        Glide.with(target)
            .load(url)
            .into(object : CustomViewTarget<ImageView, Drawable>(target) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // 固定高度，按比例设置宽度
                    target.layoutParams.apply {
                        height = viewHeight
                        width = viewHeight * resource.intrinsicWidth / resource.intrinsicHeight
                    }
                    target.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    target.setImageDrawable(errorDrawable)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    target.setImageDrawable(placeholder)
                }
            })
    }


    /**
     * Reports the outcome of a save after the toast has been shown.
     */
    interface OnSaveImageProgressListener {
        fun saveSuccess()
        fun saveFail()
    }

    fun save(
        activity: FragmentActivity,
        url: String?,
        listener: OnSaveImageProgressListener? = null
    ) {
        // A blank URL is ignored without a toast or a listener call.
        if (url.isNullOrBlank()) return
        requestPermission(activity) {
            // 使用Glide下载到本地缓存
            saveImageUI(activity, {
                // submit().get() blocks until Glide has the file in its disk cache, which Glide
                // allows only off the main thread; the copied result becomes the block's boolean.
                val file = Glide.with(activity)
                    .download(url.toImageUrl())
                    .submit().get() as File
                saveImage(file)
            }, listener)
        }
    }

    fun save(
        activity: FragmentActivity,
        bitmap: Bitmap?,
        listener: OnSaveImageProgressListener? = null
    ) {
        requestPermission(activity) {
            // A null bitmap makes saveImage return false, which saveImageUI reports as a failure.
            saveImageUI(activity, { saveImage(bitmap) }, listener)
        }
    }

    private fun requestPermission(activity: FragmentActivity, block: () -> Unit) {
        // From API 29 a MediaStore insert with RELATIVE_PATH needs no storage permission; below
        // it, a denial shows a toast, the block never runs and the listener is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // API 29 及以上不需要授权，直接执行
            block.invoke()
        } else {
            val permissionHelper = QSPermissionHelper(activity)
            permissionHelper.request(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (it) {
                    block.invoke()
                } else {
                    QSToastUtil.show(R.string.qs_image_save_permission)
                }
            }
        }
    }

    private fun saveImageUI(activity: FragmentActivity, block: () -> Boolean, listener: OnSaveImageProgressListener?) {
        // check throws IllegalStateException on false, so a false result ends the block with an
        // exception instead of a normal return, and that is what separates onSuccess from onFail
        // here.
        activity.execute { check(block.invoke()) }.observe(activity) {
            // Shows a loading state with the downloading text while the block runs.
            addCallback(UiLoadingStateCallback(R.string.qs_image_save_downloading))
            onSuccess {
                QSToastUtil.show(R.string.qs_image_save_in_phone)
                listener?.saveSuccess()
            }
            onFail {
                QSToastUtil.show(R.string.qs_image_save_fail)
                listener?.saveFail()
            }
        }
    }

    /**
     * 解析 base64 为 bitmap
     */
    fun parseBase64(base64Str: String?): Bitmap? {
        var bitmap: Bitmap? = null
        if (base64Str.isNullOrEmpty()) return null
        // Only the data-URI form is accepted: for "data:image/png;base64,<payload>" index 1 of the
        // split is the payload. Invalid base64 throws and is caught, and undecodable bytes give
        // null.
        if (base64Str.contains("base64,")) {
            try {
                val imageBytes =
                    Base64.decode(base64Str.split(",")[1], Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(
                    imageBytes,
                    0,
                    imageBytes.size
                )
            } catch (e: Exception) {
                // 解析失败返回 null
            }
        }
        return bitmap
    }

    /**
     * Uses the same prefix test as parseBase64 and says nothing about whether the payload decodes.
     */
    fun isBase64(base64Str: String?) = !base64Str.isNullOrEmpty() && base64Str.contains("base64,")

    /**
     * 1st: image, 2nd: jpeg/png/gif/webp
     */
    fun getImageMimeType(file: File?): String? {
        // A null file gives null; otherwise its absolute path goes to the String overload.
        return file?.let { getImageMimeType(it.absolutePath) }
    }

    /**
     * 1st: image, 2nd: jpeg/png/gif/webp
     */
    fun getImageMimeType(path: String?): String? {
        var mime: String? = null
        if (path != null) {
            val options = BitmapFactory.Options()
            // A bounds-only decode reads just the header and allocates no pixels; an outMimeType
            // of "image/png" yields "png", and an unreadable file leaves it null.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            mime = options.outMimeType?.split("/")?.getOrNull(1)
        }
        return mime
    }

    /**
     * 1st: image, 2nd: jpeg/png/gif/webp
     */
    fun getImageMimeType(data: ByteArray?): String? {
        var mime: String? = null
        if (data != null) {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // Same header-only decode as the path overload, read from memory.
            BitmapFactory.decodeByteArray(data, 0, data.size, options)
            mime = options.outMimeType?.split("/")?.getOrNull(1)
        }
        return mime
    }

    /**
     * 文件流，保存到手机
     */
    fun saveImage(file: File): Boolean {
        // A missing file returns false before any MediaStore row is created; the detected subtype
        // becomes both the file extension and the MIME type.
        if (!FileUtils.isFileExists(file)) return false
        return saveImage(getImageMimeType(file)) {
            // use closes the input stream, and the outer saveImage closes the output stream.
            FileInputStream(file).use { fis ->
                fis.copyTo(it)
            }
            true
        }
    }

    /**
     * 字节流，保存到手机
     */
    fun saveImage(data: ByteArray?): Boolean {
        // Null or empty data returns false without touching MediaStore.
        if (data == null || data.isEmpty()) return false
        return saveImage(getImageMimeType(data)) {
            it.write(data)
            true
        }
    }

    /**
     * Bitmap，保存到手机
     */
    fun saveImage(bitmap: Bitmap?): Boolean {
        bitmap ?: return false
        // The image is always written as JPEG at quality 100, which matches the jpeg default
        // createImageUri picks for a null type; a false result from compress deletes the row.
        return saveImage {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    /**
     * 保存到相册。
     */
    fun saveImage(fileType: String? = null, block: (OutputStream) -> Boolean): Boolean {
        // The row is inserted first and then filled. If the stream fails to open, the block
        // returns false or an exception is thrown, the row is deleted so no empty entry stays
        // behind; delete errors are swallowed.
        val contentResolver = Utils.getApp().contentResolver
        var imageUri: Uri? = null
        try {
            // A failed insert returns false at once, with nothing to delete.
            val insertedUri = createImageUri(contentResolver, fileType) ?: return false
            imageUri = insertedUri
            val outputStream = contentResolver.openOutputStream(insertedUri)
            val saved = outputStream?.use {
                block.invoke(it)
            } == true
            if (saved) return true
        } catch (e: Exception) {
            LogUtils.e("保存图片异常", e)
        }
        imageUri?.let { uri ->
            runCatching { contentResolver.delete(uri, null, null) }
        }
        return false
    }

    /**
     * 根据系统版本，生成不同的uri
     *
     * @param fileType 图片类型[jpg/png...]
     */
    fun createImageUri(contentResolver: ContentResolver, fileType: String? = null): Uri? {
        // fileType serves as both extension and MIME subtype, e.g. "png" gives "<millis>.png" and
        // "image/png"; null or blank falls back to jpeg.
        val mimeType = if (fileType.isNullOrBlank()) "jpeg" else fileType
        val imagePath =
            Environment.DIRECTORY_PICTURES + File.separator + AppUtils.getAppName()
        // The name is a millisecond timestamp, so two saves in the same millisecond get the same
        // display name.
        val displayName: String = System.currentTimeMillis().toString() + "." + mimeType
        val imageValues = ContentValues()
        imageValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        imageValues.put(MediaStore.Images.Media.MIME_TYPE, "image/$mimeType")
        //SDK是否不低于Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 设置存储路径
            imageValues.put(MediaStore.Images.Media.RELATIVE_PATH, imagePath)
        } else {
            // Below Q the absolute path goes through the DATA column, e.g. <external
            // storage>/Pictures/<app name>/<millis>.jpeg.
            val imageFile =
                File(
                    Environment.getExternalStorageDirectory(),
                    imagePath + File.separator + displayName
                )

            FileUtils.createOrExistsDir(imageFile.parentFile)
            // path,目录要手动创建
            imageValues.put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
            // 延迟通知媒体库扫描该文件
            ThreadUtils.runOnUiThreadDelayed({
                // Runs 100 ms later on the main thread and asks the media scanner to index the
                // file at that path.
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val contentUri: Uri = Uri.fromFile(imageFile)
                mediaScanIntent.data = contentUri
                Utils.getApp().sendBroadcast(mediaScanIntent)
            }, 100)
        }
        // 插入媒体库并返回uri
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues)
    }

    /**
     * 高斯模糊，类似于毛玻璃效果
     */
    fun blurBitmap(context: Context?, bitmap: Bitmap): Bitmap {
        // 1. 新建输出的图片
        val outBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        // 2. 创建 RenderScript
        val rs = RenderScript.create(context, RenderScript.ContextType.NORMAL)

        // 3. 创建 ScriptIntrinsicBlur 对象，设置缓冲区
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        // The input allocation wraps the source bitmap, which is only read, so the caller's bitmap
        // is left unchanged.
        val allIn = Allocation.createFromBitmap(rs, bitmap)
        // The output allocation is backed by a new ARGB_8888 bitmap of the same size; the radius
        // of 15 is inside ScriptIntrinsicBlur's allowed range of up to 25.
        val allOut = Allocation.createFromBitmap(rs, outBitmap)

        // 4. blurScript 设置模糊半径
        blurScript.setRadius(15f)

        // 5. 缓冲区配置
        blurScript.setInput(allIn)

        // 6. 模糊
        blurScript.forEach(allOut)

        // 7. copy 图片
        allOut.copyTo(outBitmap)

        // destroy
        rs.destroy()
        // The script and allocations belong to rs, which is destroyed before returning; the
        // blurred pixels were already copied into outBitmap.
        return outBitmap
    }
}
