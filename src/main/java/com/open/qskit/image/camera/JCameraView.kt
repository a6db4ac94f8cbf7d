package com.open.qskit.image.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.open.qskit.extension.dp2px
import com.open.qskit.image.camera.listener.ErrorListener
import com.open.qskit.image.camera.listener.JCameraListener
import java.io.File

/**
 * A camera screen: tap the round button for a photo, hold it for a video (as features allow).
 * A photo is shown for confirming before it is handed on; a video is handed on when released.
 */
@Suppress("DEPRECATION")
class JCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), SurfaceHolder.Callback {

    companion object {
        const val BUTTON_STATE_ONLY_CAPTURE = 257
        const val BUTTON_STATE_ONLY_RECORDER = 258
        const val BUTTON_STATE_BOTH = 259
    }

    private val surfaceView = SurfaceView(context)
    private val captureButton = View(context)
    private val photoView = ImageView(context)
    private val confirmView = TextView(context)
    private val cancelView = TextView(context)

    private var camera: Camera? = null
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var photo: Bitmap? = null
    private var surfaceReady = false
    private var resumed = false

    private var saveVideoPath: String = context.cacheDir.absolutePath
    private var features = BUTTON_STATE_BOTH
    private var mediaQuality = 1600000
    private var errorListener: ErrorListener? = null
    private var jCameraListener: JCameraListener? = null

    private val holdForVideo = Runnable { startRecord() }

    init {
        setBackgroundColor(Color.BLACK)
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        photoView.scaleType = ImageView.ScaleType.FIT_CENTER
        photoView.visibility = GONE
        addView(photoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        captureButton.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
            setStroke(6.dp2px(), 0x80FFFFFF.toInt())
        }
        addView(captureButton, LayoutParams(72.dp2px(), 72.dp2px(), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply {
            bottomMargin = 48.dp2px()
        })
        for ((view, text, gravity) in listOf(
            Triple(cancelView, "重拍", Gravity.BOTTOM or Gravity.START),
            Triple(confirmView, "使用", Gravity.BOTTOM or Gravity.END)
        )) {
            view.text = text
            view.setTextColor(Color.WHITE)
            view.textSize = 17f
            view.setPadding(32.dp2px(), 16.dp2px(), 32.dp2px(), 16.dp2px())
            view.visibility = GONE
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity).apply {
                bottomMargin = 56.dp2px()
            })
        }
        surfaceView.holder.addCallback(this)
        captureButton.setOnTouchListener { _, event -> onCaptureTouch(event) }
        cancelView.setOnClickListener { showPreview() }
        confirmView.setOnClickListener { photo?.let { jCameraListener?.captureSuccess(it) } }
    }

    fun setSaveVideoPath(path: String) {
        saveVideoPath = path
    }

    fun setFeatures(features: Int) {
        this.features = features
    }

    /**
     * The video bit rate.
     */
    fun setMediaQuality(quality: Int) {
        mediaQuality = quality
    }

    fun setErrorLisenter(listener: ErrorListener?) {
        errorListener = listener
    }

    fun setJCameraLisenter(listener: JCameraListener?) {
        jCameraListener = listener
    }

    /**
     * False while a video is being recorded.
     */
    fun canBack(): Boolean = recorder == null

    fun onResume() {
        resumed = true
        openCamera()
    }

    fun onPause() {
        resumed = false
        stopRecord(false)
        releaseCamera()
    }

    fun onDestroy() {
        onPause()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        openCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        releaseCamera()
    }

    private fun openCamera() {
        if (!resumed || !surfaceReady || camera != null) return
        try {
            camera = Camera.open()?.also {
                it.setDisplayOrientation(90)
                it.setPreviewDisplay(surfaceView.holder)
                it.startPreview()
            }
            if (camera == null) errorListener?.onError()
        } catch (e: Exception) {
            releaseCamera()
            errorListener?.onError()
        }
    }

    private fun releaseCamera() {
        camera?.let {
            try {
                it.stopPreview()
            } catch (ignore: Exception) {
            }
            it.release()
        }
        camera = null
    }

    private fun onCaptureTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (features != BUTTON_STATE_ONLY_CAPTURE) {
                postDelayed(holdForVideo, if (features == BUTTON_STATE_ONLY_RECORDER) 0 else 500)
            }
            MotionEvent.ACTION_UP -> {
                removeCallbacks(holdForVideo)
                if (recorder != null) {
                    stopRecord(true)
                } else if (features != BUTTON_STATE_ONLY_RECORDER) {
                    takePicture()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(holdForVideo)
                stopRecord(false)
            }
        }
        return true
    }

    private fun takePicture() {
        val current = camera ?: return
        try {
            current.takePicture(null, null) { data, _ ->
                val decoded = BitmapFactory.decodeByteArray(data, 0, data.size)
                if (decoded == null) {
                    errorListener?.onError()
                    return@takePicture
                }
                val matrix = Matrix().apply { postRotate(90f) }
                val bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
                photo = bitmap
                photoView.setImageBitmap(bitmap)
                photoView.visibility = VISIBLE
                captureButton.visibility = GONE
                confirmView.visibility = VISIBLE
                cancelView.visibility = VISIBLE
            }
        } catch (e: Exception) {
            errorListener?.onError()
        }
    }

    private fun showPreview() {
        photo = null
        photoView.visibility = GONE
        confirmView.visibility = GONE
        cancelView.visibility = GONE
        captureButton.visibility = VISIBLE
        camera?.startPreview()
    }

    private fun startRecord() {
        val current = camera ?: return
        val file = File(saveVideoPath, "${System.currentTimeMillis()}.mp4")
        file.parentFile?.mkdirs()
        val mediaRecorder = MediaRecorder()
        try {
            current.unlock()
            mediaRecorder.setCamera(current)
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setVideoEncodingBitRate(mediaQuality)
            mediaRecorder.setOrientationHint(90)
            mediaRecorder.setPreviewDisplay(surfaceView.holder.surface)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
            recorder = mediaRecorder
            recordFile = file
        } catch (e: Exception) {
            mediaRecorder.release()
            try {
                current.lock()
            } catch (ignore: Exception) {
            }
            // Recording fails first of all when the microphone may not be used.
            errorListener?.AudioPermissionError()
        }
    }

    /**
     * @param deliver hand the video on (else it is dropped)
     */
    private fun stopRecord(deliver: Boolean) {
        val mediaRecorder = recorder ?: return
        recorder = null
        val ok = try {
            mediaRecorder.stop()
            true
        } catch (e: Exception) {
            false
        }
        mediaRecorder.release()
        try {
            camera?.lock()
        } catch (ignore: Exception) {
        }
        val file = recordFile
        recordFile = null
        if (!deliver || !ok || file == null) {
            file?.delete()
            return
        }
        val firstFrame = try {
            MediaMetadataRetriever().run {
                setDataSource(file.absolutePath)
                getFrameAtTime(0).also { release() }
            }
        } catch (e: Exception) {
            null
        }
        jCameraListener?.recordSuccess(file.absolutePath, firstFrame)
    }
}
