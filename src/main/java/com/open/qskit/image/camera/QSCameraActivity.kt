/*
 * Runs a full-screen camera screen that captures a photo or records a video and returns it as a
 * single QSImage. start launches it with a mode and edit flag and turns the activity result into
 * success or failure callbacks. onCreate reads those extras, sets up the camera view's save path,
 * features and listeners, and the listeners route to capture or record. Both paths end in result,
 * which sets RESULT_OK with the image, or in finish without a result. Lifecycle calls are
 * forwarded to the camera view.
 */
package com.open.qskit.image.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import com.open.qskit.databinding.QsCameraActivityBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.image.QSMediaHelper
import com.open.qskit.image.camera.listener.ErrorListener
import com.open.qskit.image.camera.listener.JCameraListener
import com.open.qskit.image.model.QSImage
import com.open.qskit.ui.QSBaseActivity
import java.io.File

class QSCameraActivity : QSBaseActivity() {

    private val bindingLazy = lazyCreateBinding(QsCameraActivityBinding::class.java, this)
    private val binding get() = bindingLazy.value


    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_EDIT = "edit"
        private const val EXTRA_IMAGE = "image"
        const val TYPE_IMAGE_AND_VIDEO = 0
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2

        /**
         * The callback receives the result code and data. RESULT_OK with an image calls
         * successListener with a one-item list. RESULT_OK without an image calls neither listener.
         * Any other code, including the cancel produced by a plain finish, calls failListener.
         */
        fun start(
            activity: QSBaseActivity,
            edit: Boolean = false,
            type: Int = TYPE_IMAGE,
            successListener: ((List<QSImage>) -> Unit)? = null,
            failListener: (() -> Unit)? = null
        ) {
            val intent = Intent(activity, QSCameraActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_EDIT, edit)
            activity.activityResultHelper.startActivityForResult(
                activity, intent
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    val image: QSImage? = data?.getParcelableExtra(EXTRA_IMAGE)
                    if (image != null) {
                        successListener?.invoke(listOf(image))
                    }
                } else {
                    failListener?.invoke()
                }
            }
        }
    }

    /**
     * These defaults apply only when the launching intent lacks the extras.
     */
    private var type: Int = TYPE_IMAGE_AND_VIDEO
    private var edit: Boolean = false
    private var saveDir: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        type = intent.getIntExtra(EXTRA_TYPE, type)
        edit = intent.getBooleanExtra(EXTRA_EDIT, edit)

        // Falls back to internal cache when external cache is unavailable, and photos are written
        // here too.
        saveDir = File(externalCacheDir ?: cacheDir, "camera").absolutePath

        binding.closeView.onClick {
            finish()
        }
        //设置视频保存路径
        binding.cameraView.setSaveVideoPath(saveDir)
        // 257: capture only, 258: record only, 259: both
        val features = when (type) {
            TYPE_IMAGE -> 257
            TYPE_VIDEO -> 258
            else -> 259
        }
        binding.cameraView.setFeatures(features)
        binding.cameraView.setMediaQuality(2000000)
        // The callbacks are marshalled onto the UI thread before the toast and finish.
        binding.cameraView.setErrorLisenter(object : ErrorListener {
            override fun onError() {
                runOnUiThread {
                    showToast("出错了")
                    finish()
                }
            }

            override fun AudioPermissionError() {
                runOnUiThread {
                    showToast("请授权录音权限")
                    finish()
                }
            }
        })
        //JCameraView监听
        binding.cameraView.setJCameraLisenter(object : JCameraListener {
            override fun captureSuccess(bitmap: Bitmap?) {
                capture(bitmap)
            }

            override fun recordSuccess(url: String?, firstFrame: Bitmap?) {
                record(url)
            }
        })
    }

    private fun capture(bitmap: Bitmap?) {
        try {
            // The file name is the current millisecond timestamp, so a second capture in the same
            // millisecond would reuse the name.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val file = File(saveDir, fileName)
            file.outputStream().use {
                // A null bitmap throws here and is caught below, ending in resultError. JPEG
                // quality is 95.
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 95, it)
            }
            val image = QSImage(file.absolutePath)
            // The edit flag is passed on to compressCrop. On success the first returned image is
            // the result. On failure the activity finishes without setting a result, which start
            // reports through failListener.
            QSMediaHelper.compressCrop(this@QSCameraActivity, listOf(image), edit) { success, images ->
                if (success) result(images[0])
                else finish()
            }
        } catch (err: Throwable) {
            resultError()
        }
    }

    private fun record(path: String?) {
        // A missing path is treated as an error rather than returning an empty image.
        if (path.isNullOrBlank()) {
            resultError()
            return
        }
        // Recordings are tagged as MP4 so consumers can tell them from photos.
        result(QSImage(path, mimeType = "video/mp4"))
    }

    private fun result(image: QSImage?) {
        val intent = Intent().apply {
            putExtra(EXTRA_IMAGE, image)
        }
        // RESULT_OK is what start checks before reading the image extra.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun resultError() {
        showToast("出错了")
        finish()
    }

    override fun doOnBackPressed() {
        // Back is swallowed while the camera view reports it cannot go back.
        if (!binding.cameraView.canBack()) return
        super.doOnBackPressed()
    }

    /**
     * The camera view's onResume, onPause and onDestroy follow the activity's own lifecycle calls.
     */
    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.onDestroy()
    }

    private fun setFullScreen() {
        val window: Window? = window
        val decorView: View = window?.decorView ?: return
        // Immersive sticky keeps the status bar hidden, letting it reappear only briefly after a
        // swipe.
        val option = (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = decorView.systemUiVisibility or option
    }

    override fun hasTopBar(): Boolean = false


}
