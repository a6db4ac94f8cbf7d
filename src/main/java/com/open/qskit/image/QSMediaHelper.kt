/*
 * Turns picked media, given as content URIs or file paths, into app-owned files on a background
 * thread while the activity shows a loading dialog, and reports the outcome through callbacks.
 * compressCrop runs copyCompressCropImage, which uses copyToFile for content URIs and compresses
 * still images; it then either passes a single image to cropImage or returns the list. The two
 * OnUI helpers wrap one file or URI copy in the same sequence: show dialog, copy on IO, hide
 * dialog, call back. All work runs in the activity's lifecycleScope, so it is cancelled when that
 * lifecycle is destroyed.
 */
package com.open.qskit.image

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.open.qskit.R
import com.open.qskit.image.edit.QSImageCropActivity
import com.open.qskit.image.model.QSImage
import com.open.qskit.image.utils.QSImageCompressUtil
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object QSMediaHelper {

    /**
     * 复制content 图片到指定文件目录
     */
    fun compressCrop(
        activity: QSBaseActivity,
        images: List<QSImage>,
        crop: Boolean = false, //是否裁剪
        listener: (isCrop: Boolean, images: List<QSImage>) -> Unit
    ) {
        // lifecycleScope runs on the main thread, so the dialog calls and the listener run on the
        // UI thread, and only the copy step moves to IO.
        activity.lifecycleScope.launch {
            activity.showLoadingDialog()
            try {
                val arrayList =
                    copyCompressCropImage(
                        activity.contentResolver,
                        images,
                    )
                activity.hideLoadingDialog()
                // Cropping happens only when exactly one image comes out; with several images the
                // crop flag is ignored and the uncropped list is returned.
                if (crop && arrayList.size == 1) { //裁剪
                    cropImage(
                        activity,
                        arrayList[0],
                        listener
                    )
                } else {
                    // The first argument is true here even though no crop was done.
                    listener(
                        true,
                        arrayList
                    )
                }
            } catch (e: Exception) {
                // On any exception the listener is never called, so the caller sees only the
                // toast.
                LogUtils.e("复制图片异常: $e")
                activity.hideLoadingDialog()
                QSToastUtil.show(R.string.qs_image_select_error)
            }
        }
    }


    /**
     * 裁剪图片
     *
     */
    private fun cropImage(
        activity: QSBaseActivity,
        image: QSImage,
        listener: (isCrop: Boolean, images: List<QSImage>) -> Unit,
    ) {
        QSImageCropActivity.start(
            activity,
            image.image
        ) { flag: Boolean, cropPath: String ->
            if (!image.isGif && !image.isVideo) {
                FileUtils.delete(image.image)
            }
            // The compressed file is deleted whether cropping succeeds or is cancelled; GIF and
            // video paths are kept. A cancel reports false with an empty list.
            if (flag){
                listener(
                    true,
                    listOf(QSImage(cropPath))
                )
            }else{
                listener(
                    false,
                    emptyList()
                )
            }
        }
    }

    private suspend fun copyCompressCropImage(
        contentResolver: ContentResolver,
        list: List<QSImage>,
    ): List<QSImage> {
        return withContext(Dispatchers.IO) {  // 使用协程调度器
            val arrayList: ArrayList<QSImage> = ArrayList()
            list.forEach {
                var path = it.image
                var isCopy = false
                if (it.image.startsWith("content://")) { //content 先保存到文件
                    //保存到文件目录
                    val flag =
                        QSImageManager.newFile(it.id + "_" + it.name)
                    val uri = Uri.parse(it.image)
                    copyToFile(contentResolver, uri, flag)
                    path = flag.absolutePath
                    isCopy = true
                }
                // GIFs and videos keep the copied file, or the original path if they were not
                // copied, as their result.
                if (it.isGif || it.isVideo) { //gif或video不需要压缩
                    arrayList.add(QSImage(path, type = it.type))
                } else { //压缩
                    // Continuing the example, the output would be "compress_12_a.jpg".
                    val newName = "compress_" + File(path).name
                    val dstFile = QSImageManager.newFile(newName)
                    QSImageCompressUtil.compress(path, dstFile)
                    // Only the intermediate copy made above is deleted; a caller's own file path
                    // is never removed.
                    if (isCopy) {
                        FileUtils.delete(path) //删掉源文件
                    }
                    // Output order and count match the input, and only the path and type are
                    // passed to the new QSImage.
                    arrayList.add(QSImage(dstFile.absolutePath, type = it.type))
                }
            }
            arrayList
        }
    }

    /**
     * 从 content 拷贝到文件目录
     */
    private fun copyToFile(contentResolver: ContentResolver, uri: Uri, outFile: File) {
        // If openFileDescriptor returns null, nothing is written and no exception is raised; the
        // use blocks close the descriptor and both streams even when copying throws.
        contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
            FileInputStream(pfd.fileDescriptor).use { inputStream ->
                FileOutputStream(outFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        }
    }

    /**
     * 从 文件复制到文件
     */
    fun copyFileToFileOnUI(
        activity: QSBaseActivity,
        srcFile: File,
        outFile: File,
        completeListener: (Boolean) -> Unit
    ) {
        activity.lifecycleScope.launch {
            activity.showLoadingDialog()
            var isSuccess = false
            try {
                withContext(Dispatchers.IO) { // 切换到后台线程
                    // Overwrite is enabled, so an existing outFile is replaced.
                    srcFile.copyTo(outFile, true)
                }
                isSuccess = true
            } catch (e: IOException) {
                isSuccess = false
                LogUtils.e(e)
            }
            activity.hideLoadingDialog()
            completeListener(isSuccess)
        }
    }

    /***从 content 复制到文件
     ***/
    fun copyUriToFileOnUI(
        activity: QSBaseActivity,
        uri: Uri,
        outFile: File,
        completeListener: (Boolean) -> Unit
    ) {
        activity.lifecycleScope.launch {
            activity.showLoadingDialog()
            var isSuccess = false
            try {
                withContext(Dispatchers.IO) { // 切换到后台线程
                    // Shares copyToFile with compressCrop, so a null descriptor still reaches
                    // isSuccess = true without a file being written.
                    copyToFile(activity.contentResolver, uri, outFile)
                }
                isSuccess = true
            } catch (e: IOException) {
                isSuccess = false
                LogUtils.e(e)
            }
            activity.hideLoadingDialog()
            completeListener(isSuccess)
        }
    }

}
