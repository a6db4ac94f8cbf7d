/*
 * The view keeps one matrix, editMatrix, that maps bitmap pixels to view coordinates. Pinch and
 * one-finger drag gestures change it, and applyMatrix then clamps it so the bitmap covers the
 * frame before handing it to the ImageView. The frame is rebuilt from the view size in
 * onSizeChanged. fitToFocus resets the matrix whenever the size or the bitmap changes; it does
 * nothing until both a bitmap and a non-empty frame exist, so setImageBitmap and layout may happen
 * in either order. Saving inverts the matrix to find the frame in bitmap pixels, then crops,
 * shrinks and writes the file on a worker thread.
 */
package com.open.qskit.image.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ThreadUtils
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Crops a picture: the picture is moved and zoomed under a fixed frame (a square, or a circle for
 * focus style 1) and the part inside the frame is saved.
 */
class QSCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * Both callbacks receive the target file. The error callback also fires straight from the
     * calling thread when there is no bitmap or no frame yet.
     */
    interface OnBitmapSaveCompleteListener {
        fun onBitmapSaveSuccess(file: File)
        fun onBitmapSaveError(file: File)
    }

    /**
     * The picture whose pixels are cropped; rotateImage replaces it with a rotated copy.
     */
    private var bitmap: Bitmap? = null
    /**
     * The only matrix ever given to imageMatrix: scale and translation from bitmap pixels to view
     * coordinates.
     */
    private val editMatrix = Matrix()
    /**
     * Frame in view coordinates. It stays empty until the first onSizeChanged, and while it is
     * empty, fitting, clamping, drawing and saving are all skipped.
     */
    private val focusRect = RectF()
    /**
     * 1 draws a circle; any other value draws a square.
     */
    private var focusStyle = 0
    private var listener: OnBitmapSaveCompleteListener? = null
    /**
     * Translucent black (alpha 0x99 of 0xFF) that dims everything outside the frame.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    /**
     * Last position of the dragging finger, so each move translates by the change since the
     * previous event.
     */
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Zooms about the pinch centre. The following applyMatrix scales back up whenever the picture
     * would become smaller than the frame, so zooming out stops at the covering size.
     */
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            editMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    init {
        // Without MATRIX the ImageView would ignore imageMatrix and fit the picture itself.
        scaleType = ScaleType.MATRIX
    }

    fun setOnBitmapSaveCompleteListener(listener: OnBitmapSaveCompleteListener?) {
        this.listener = listener
    }

    /**
     * 0 a square frame, 1 a circle.
     */
    fun setFocusStyle(style: Int) {
        focusStyle = style
        invalidate()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        // Stored before fitToFocus runs so that it fits the new bitmap; every new bitmap,
        // rotations included, resets zoom and pan.
        bitmap = bm
        super.setImageBitmap(bm)
        fitToFocus()
    }

    fun rotateImage(degrees: Float) {
        val source = bitmap ?: return
        // For example, 90 degrees turns a 400x300 bitmap into 300x400; later crops read the
        // rotated pixels.
        val matrix = Matrix().apply { postRotate(degrees) }
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true))
    }

    /**
     * Saves the part inside the frame as JPEG, at most outWidth x outHeight, in the background;
     * the listener is told on the main thread.
     */
    fun saveBitmapToFile(file: File, outWidth: Int, outHeight: Int) {
        val source = bitmap
        if (source == null || focusRect.isEmpty) {
            listener?.onBitmapSaveError(file)
            return
        }
        // Maps the frame back into bitmap pixels. With scale 2 and translation -100, a frame left
        // edge of 200 maps to (200+100)/2 = 150.
        val inverse = Matrix()
        editMatrix.invert(inverse)
        val area = RectF(focusRect)
        inverse.mapRect(area)
        // The clamps absorb float-to-int truncation and keep the crop inside the bitmap, at least
        // 1 pixel wide and high.
        val left = area.left.toInt().coerceIn(0, source.width - 1)
        val top = area.top.toInt().coerceIn(0, source.height - 1)
        val width = area.width().toInt().coerceIn(1, source.width - left)
        val height = area.height().toInt().coerceIn(1, source.height - top)
        Thread {
            val ok = try {
                var cropped = Bitmap.createBitmap(source, left, top, width, height)
                // The ratio never exceeds 1, so the output is never enlarged. A 1200x900 crop with
                // a 600x600 limit gives min(0.5, 0.667) = 0.5, which produces 600x450.
                val ratio = min(1f, min(outWidth.toFloat() / width, outHeight.toFloat() / height))
                if (ratio < 1f) {
                    cropped = Bitmap.createScaledBitmap(cropped, (width * ratio).toInt(), (height * ratio).toInt(), true)
                }
                file.parentFile?.mkdirs()
                // compress's return value becomes ok; use closes the stream even when writing
                // fails.
                FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            } catch (e: Throwable) {
                // Any throwable, including running out of memory, is reported through
                // onBitmapSaveError.
                false
            }
            ThreadUtils.runOnUiThread {
                if (ok) listener?.onBitmapSaveSuccess(file) else listener?.onBitmapSaveError(file)
            }
        }.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The frame side is 80% of the shorter view side, centred. For a 1080x1920 view the side
        // is 864 and the frame is (108, 528, 972, 1392).
        val side = min(w, h) * 0.8f
        focusRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
        fitToFocus()
    }

    /**
     * Shows the picture centred, just covering the frame.
     */
    private fun fitToFocus() {
        val source = bitmap ?: return
        if (focusRect.isEmpty) return
        // The larger ratio makes both sides cover the frame. A 2000x1000 bitmap under an 864 frame
        // gets max(0.432, 0.864) = 0.864, which shows it at 1728x864.
        val scale = max(focusRect.width() / source.width, focusRect.height() / source.height)
        editMatrix.reset()
        editMatrix.postScale(scale, scale)
        editMatrix.postTranslate(
            focusRect.centerX() - source.width * scale / 2,
            focusRect.centerY() - source.height * scale / 2
        )
        applyMatrix()
    }

    /**
     * Keeps the frame covered: the picture never gets smaller than the frame nor leaves it.
     */
    private fun applyMatrix() {
        val source = bitmap
        if (source != null && !focusRect.isEmpty) {
            val bounds = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
            editMatrix.mapRect(bounds)
            // When either side falls short, the picture grows about the frame centre by the larger
            // shortfall ratio, and its bounds are then remapped.
            if (bounds.width() < focusRect.width() || bounds.height() < focusRect.height()) {
                val grow = max(focusRect.width() / bounds.width(), focusRect.height() / bounds.height())
                editMatrix.postScale(grow, grow, focusRect.centerX(), focusRect.centerY())
                bounds.set(0f, 0f, source.width.toFloat(), source.height.toFloat())
                editMatrix.mapRect(bounds)
            }
            var dx = 0f
            var dy = 0f
            // The bounds are now at least as large as the frame, so at most one horizontal and one
            // vertical shift applies; each pulls an uncovered edge back onto the frame.
            if (bounds.left > focusRect.left) dx = focusRect.left - bounds.left
            if (bounds.right < focusRect.right) dx = focusRect.right - bounds.right
            if (bounds.top > focusRect.top) dy = focusRect.top - bounds.top
            if (bounds.bottom < focusRect.bottom) dy = focusRect.bottom - bounds.bottom
            editMatrix.postTranslate(dx, dy)
        }
        // Assigned even when there is no bitmap or frame, so the view still redraws.
        imageMatrix = editMatrix
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to the scale detector first; drags are ignored while a pinch is in
        // progress or more than one finger is down.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                editMatrix.postTranslate(event.x - lastX, event.y - lastY)
                applyMatrix()
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When a finger lifts, the drag continues from another pointer's position, so the
                // picture does not jump.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
        }
        // Returning true keeps the whole gesture coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (focusRect.isEmpty) return
        val mask = Path().apply {
            // With even-odd filling, the frame shape cuts a hole in the full-view rectangle, so
            // only the area outside the frame is dimmed.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            if (focusStyle == 1) {
                addCircle(focusRect.centerX(), focusRect.centerY(), focusRect.width() / 2, Path.Direction.CW)
            } else {
                addRect(focusRect, Path.Direction.CW)
            }
        }
        canvas.drawPath(mask, maskPaint)
        if (focusStyle == 1) {
            canvas.drawCircle(focusRect.centerX(), focusRect.centerY(), focusRect.width() / 2, borderPaint)
        } else {
            canvas.drawRect(focusRect, borderPaint)
        }
    }
}
