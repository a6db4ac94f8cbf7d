/*
 * Lets the user scan a code either live from the camera or from an image picked in the album,
 * showing the decoded text as a short toast and then leaving the screen. The scanner view's camera
 * is tied to the activity lifecycle, started on resume and stopped on pause. Album results come
 * back through onActivityResult, which passes the first picked image path to scanImageQR for an
 * offline decode. That method builds a decode hint table, turns the bitmap into luminance data and
 * runs a QR reader over it.
 */
package com.open.qskit.qr

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.DecodeHintType
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.open.qskit.R
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.model.QSImage
import com.open.qskit.qr.decode.QSQRDecodeFormatManager
import com.open.qskit.ui.QSBaseActivity

import java.util.EnumSet
import java.util.Hashtable

import kotlinx.android.synthetic.main.qs_activity_qr_code.*
import me.dm7.barcodescanner.zxing.ZXingScannerView

class QSQRActivity:QSBaseActivity() {

    companion object {
        private val TAG = QSQRActivity::class.java.simpleName
    }

    override fun onCreateViewId(): Int? {
        return R.layout.qs_activity_qr_code
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        //set event listener
        qs_qr_view.setResultHandler(object : ZXingScannerView.ResultHandler {
            // A null result is ignored, so the screen stays open and no toast appears.
            override fun handleResult(result: Result?) {
                if (null != result) {
                    ToastUtils.showShort(result.text)
                    onBackPressed()
                }
            }
        })
        qs_qr_view.setAspectTolerance(0.2f)

        qs_qr_flashlight.setOnClickListener {
            qs_qr_view.flash = !qs_qr_view.flash
        }
        qs_qr_album.setOnClickListener {
            QSImageManager.album(this, QSImageManager.Source.IMAGE)
        }

    }

    /**
     * The camera is opened on every resume and released in onPause, so it is only held while the
     * activity is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        qs_qr_view.startCamera()
        qs_qr_view.setAutoFocus(true)
    }

    override fun onPause() {
        super.onPause()
        qs_qr_view.stopCamera()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carrying request code 10001 is handled; any other result is
        // ignored.
        if(resultCode == Activity.RESULT_OK && requestCode == 10001)
        {
            val imageList = data?.getParcelableArrayListExtra<QSImage>("qs_key_data")
            imageList?.let {
                // Only the first picked image is decoded; when the decode yields null, the screen
                // stays open.
                scanImageQR(it.first().image)?.let { result ->
                    ToastUtils.showShort(result.text)
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Returns null for an empty path, for a file BitmapFactory cannot decode, or when decoding
     * fails, in which case a short failure toast is shown first.
     */
    private fun scanImageQR(picturePath: String): Result? {
        if (TextUtils.isEmpty(picturePath)) {
            return null
        }
        // DecodeFormatManager
        val allFormats = EnumSet.noneOf(BarcodeFormat::class.java)
        allFormats.addAll(QSQRDecodeFormatManager.PRODUCT_FORMATS)
        allFormats.addAll(QSQRDecodeFormatManager.INDUSTRIAL_FORMATS)
        allFormats.addAll(QSQRDecodeFormatManager.QR_CODE_FORMATS)
        allFormats.addAll(QSQRDecodeFormatManager.DATA_MATRIX_FORMATS)
        allFormats.addAll(QSQRDecodeFormatManager.AZTEC_FORMATS)
        allFormats.addAll(QSQRDecodeFormatManager.PDF417_FORMATS)
        val hints = Hashtable<DecodeHintType, Any>()
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        hints[DecodeHintType.POSSIBLE_FORMATS] = allFormats
        var result: Result? = null
        // Decoding the file before allocating the pixel buffer means an unreadable file returns
        // early.
        val bitmap: Bitmap = BitmapFactory.decodeFile(picturePath) ?: return null
        val width = bitmap.width
        val height = bitmap.height
        // One ARGB int per pixel, so a 100 by 200 image needs an array of 20000 ints.
        val data = IntArray(width * height)
        bitmap.getPixels(data, 0, width, 0, 0, width, height)
        val source: RGBLuminanceSource =
            RGBLuminanceSource(width, height, data)
        // HybridBinarizer turns the luminance values into the black and white matrix that the
        // reader scans.
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        val reader = QRCodeReader()
        // Only these three zxing exceptions are caught; any other exception propagates to the
        // caller.
        try {
            // 解析二维码
            result = reader.decode(binaryBitmap, hints)
        } catch (e: NotFoundException) {
            ToastUtils.showShort("扫描失败")
            e.printStackTrace()
        } catch (e: ChecksumException) {
            ToastUtils.showShort("扫描失败")
            e.printStackTrace()
        } catch (e: FormatException) {
            ToastUtils.showShort("扫描失败")
            e.printStackTrace()
        }
        return result
    }
}
