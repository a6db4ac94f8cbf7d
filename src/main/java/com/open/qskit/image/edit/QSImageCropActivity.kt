/*
 * Crops a picture loaded from a file path, with rotation, and saves the crop to a new image file.
 * start passes the path and frame shape as extras; onViewCreated reads them, decodes a
 * screen-sized bitmap into the crop view and wires the buttons. Saving finishes through the two
 * listener callbacks, which close the loading dialog shown by enter and either return the new path
 * or show an error.
 */
package com.open.qskit.image.edit

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import com.open.qskit.R
import com.open.qskit.databinding.QsImageActivityEditBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.image.QSImageManager
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import java.io.File

class QSImageCropActivity :
    QSBaseActivity(),
    QSCropImageView.OnBitmapSaveCompleteListener {

    private val binding by lazyCreateBinding<QsImageActivityEditBinding>(this)
    private var filePath = ""
    private var rectangle = true

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // A missing extra leaves the path empty; rectangle stays true unless the caller passed
        // false.
        filePath = intent.getStringExtra(KEY_FILE_PATH) ?: ""
        rectangle = intent.getBooleanExtra(KEY_RECTANGLE, rectangle)
        initBitmap()
        binding.qsImageRotateView.onClick {
            binding.qsImageEditCrop.rotateImage(-90f)
        }
        binding.qsImageCancelView.onClick {
            onBackPressed()
        }
        binding.qsImageEnterView.onClick {
            enter()
        }
    }

    private fun enter() {
        showLoadingDialog()
        val file = QSImageManager.newImageFile()
        // The result arrives later in onBitmapSaveSuccess or onBitmapSaveError, because initBitmap
        // registered this activity as the crop view's listener.
        binding.qsImageEditCrop.saveBitmapToFile(file, 1000, 1000)
    }

    private fun initBitmap() {
        binding.qsImageEditCrop.setOnBitmapSaveCompleteListener(this)
        // Focus style 0 for a rectangular frame, 1 otherwise
        binding.qsImageEditCrop.setFocusStyle(if (rectangle) 0 else 1)
        val options = BitmapFactory.Options()
        // The first decode only fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        options.inJustDecodeBounds = false
        val metrics = resources.displayMetrics
        options.inSampleSize = calculateInSampleSize(
            options,
            metrics.widthPixels,
            metrics.heightPixels
        )
        binding.qsImageEditCrop.setImageBitmap(BitmapFactory.decodeFile(filePath, options))
    }

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // Divides the longer side by its matching screen side, rounding down: a 4000x3000 image on
        // a 1080x1920 screen gives 4000 / 1080 = 3, which the decoder may round down to a power of
        // two.
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = if (width > height) {
                width / reqWidth
            } else {
                height / reqHeight
            }
        }
        return inSampleSize
    }

    override fun onBitmapSaveSuccess(file: File) {
        hideLoadingDialog()
        val result = Intent()
        result.putExtra(KEY_FILE_PATH, file.absolutePath)
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onBitmapSaveError(file: File) {
        hideLoadingDialog()
        // The activity stays open, so the user can try again.
        QSToastUtil.show(R.string.qs_image_error_crop)
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    companion object {
        private const val KEY_FILE_PATH = "filePath"
        private const val KEY_RECTANGLE = "rectangle"

        internal fun start(
            activity: QSBaseActivity,
            filePath: String,
            rectangle: Boolean = true,
            listener: (Boolean, String) -> Unit
        ) {
            val intent = Intent(activity, QSImageCropActivity::class.java)
            intent.putExtra(KEY_FILE_PATH, filePath)
            intent.putExtra(KEY_RECTANGLE, rectangle)
            // With no result data the path is empty; success is true only for RESULT_OK.
            activity.activityResultHelper.startActivityForResult(activity, intent) { resultCode, data ->
                val path = data?.getStringExtra(KEY_FILE_PATH) ?: ""
                listener(resultCode == Activity.RESULT_OK, path)
            }
        }
    }
}
