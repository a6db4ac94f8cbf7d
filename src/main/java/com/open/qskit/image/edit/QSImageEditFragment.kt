/*
 * Shows the first image held by the hosting QSImageActivity in a QSCropImageView, decoded at
 * roughly screen size, so the user can crop it. The rectangle argument is read in onViewCreated
 * before initBitmap, so it is set by the time the crop frame style is chosen. Tapping the top
 * bar's use button shows a loading tip and asks the crop view to write to a fixed file. The view
 * then calls onBitmapSaveSuccess or onBitmapSaveError, and each one dismisses the tip. On success
 * the file path is stored as the first image's edit and onResult is called; back press calls
 * onResult without saving.
 */
package com.open.qskit.image.edit

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.R
import com.open.qskit.extension.dismissTipDialog
import com.open.qskit.extension.showTipLoading
import com.open.qskit.image.QSImageActivity
import com.open.qskit.ui.QSBaseFragment
import java.io.File

class QSImageEditFragment : QSBaseFragment(),
    QSCropImageView.OnBitmapSaveCompleteListener {

    companion object {

        private const val KEY_RECTANGLE = "rectangle"

        fun newInstance(rectangle: Boolean = true): QSImageEditFragment {
            val fragment = QSImageEditFragment()
            val arguments = Bundle()
            arguments.putBoolean(KEY_RECTANGLE, rectangle)
            fragment.arguments = arguments
            return fragment
        }
    }

    private var rectangle = true

    override fun onCreateSubViewId(): Int? = R.layout.qs_fragment_image_edit

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // A null arguments bundle gives true. Otherwise the stored flag is used, and getBoolean
        // returns false if the key is absent.
        this.rectangle = arguments?.getBoolean(KEY_RECTANGLE) != false
        this.initTopBar()
        this.initBitmap()
    }

    override fun onBackPressed() {
        this.imageActivity().onResult()
    }

    private fun initTopBar() {
        this.title = StringUtils.getString(R.string.qs_image_photo_crop)
        val button = topBar?.addRightTextButton(R.string.qs_image_use, -1)
        button?.apply {
            setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.qs_image_text
                )
            )
            setOnClickListener {
                val file = this@QSImageEditFragment.saveFile()
                // saveFile returns null when the external "image" directory is unavailable, so
                // nothing is written.
                if (file == null) {
                    ToastUtils.showShort(R.string.qs_image_error_crop)
                } else {
                    this@QSImageEditFragment.activity?.showTipLoading()
                    view!!.findViewById<QSCropImageView>(R.id.qs_image_edit_crop)
                        .saveBitmapToFile(file, 1000, 1000)
                }
            }
        }
    }

    private fun saveFile(): File? {
        val dir = Utils.getApp().getExternalFilesDir("image") ?: return null
        // The file name is fixed, so each crop overwrites the previous one.
        return File(dir, "IMG_CROP.jpg")
    }

    private fun initBitmap() {
        view!!.findViewById<QSCropImageView>(R.id.qs_image_edit_crop)
            .setOnBitmapSaveCompleteListener(this)
        // 0 selects the rectangular crop frame, 1 the other style
        view!!.findViewById<QSCropImageView>(R.id.qs_image_edit_crop)
            .setFocusStyle(if (rectangle) 0 else 1)
        val image = this.imageActivity().images.first().image
        val options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. The flag
        // must be reset before the real decode below.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(image, options)
        options.inJustDecodeBounds = false
        val metrics = resources.displayMetrics
        options.inSampleSize = calculateInSampleSize(
            options,
            metrics.widthPixels,
            metrics.heightPixels
        )
        view!!.findViewById<QSCropImageView>(R.id.qs_image_edit_crop)
            .setImageBitmap(BitmapFactory.decodeFile(image, options))
    }

    /**
     * Divides the longer side by the matching screen side, using integer division. Example: a
     * 4000x3000 image on a 1080x1920 screen gives 4000 / 1080 = 3. A 1200x1000 image gives 1200 /
     * 1080 = 1, which means no subsampling. If the bounds decode failed, both sizes are not above
     * the limits, so the result is 1.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val width = options.outWidth
        val height = options.outHeight
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            inSampleSize = if (width > height) {
                width / reqWidth
            } else {
                height / reqHeight
            }
        }
        return inSampleSize
    }

    private fun imageActivity() = activity as QSImageActivity

    /**
     * Called by QSCropImageView after the saveBitmapToFile request made in initTopBar.
     */
    override fun onBitmapSaveSuccess(file: File) {
        this.activity?.dismissTipDialog()
        this.imageActivity().images.first().setEdit(file.absolutePath)
        this.imageActivity().onResult()
    }

    override fun onBitmapSaveError(file: File) {
        this.activity?.dismissTipDialog()
        ToastUtils.showShort(R.string.qs_image_error_crop)
    }
}
