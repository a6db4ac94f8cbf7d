/*
 * Runs the image-picking flow: select shows a camera-or-album bottom sheet and hands the choice to
 * camera, camera2 or album. Each of those asks for runtime permissions through QSPermissionHelper,
 * then starts another screen and turns its result into exactly one call of successListener or
 * failListener. Camera photos are written to a timestamped file in a cache directory, then passed
 * through QSMediaHelper.compressCrop before being reported. The nested enums and Parcelable action
 * classes describe what an image screen is asked to do. In select, the cancelSelect flag is shared
 * between the item-click and dismiss callbacks.
 */
package com.open.qskit.image

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.R
import com.open.qskit.helper.QSPermissionHelper
import com.open.qskit.image.browser.QSImageBrowserActivity
import com.open.qskit.image.camera.QSCameraActivity
import com.open.qskit.image.list.QSImageListActivity
import com.open.qskit.image.model.QSImage
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSDialogUtils
import com.open.qskit.utils.QSFileProviderUtil
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * 选择图片画面流程
 * 弹出选择相机或者相册
 * 相册选择            相机选择
 * 请求读写权限         请求相机权限
 * 相册选择页面         跳转相机
 * 列表选择图片，预览图片
 * 图片处理页面(裁切)   裁切
 * 返回数据
 *
 */

typealias SelectImageListener = (images: List<QSImage>) -> Unit
/**
 * Called with no arguments when the user cancels, denies a permission, or a step fails.
 */
typealias FailListener = () -> Unit

/**
 * Has no instance state; every entry point lives in the companion object and works only through
 * the activity passed in.
 */
class QSImageManager {

    companion object {

        const val DEFAULT_MAX = 1  //默认最大图片选择数量，一张

        const val CROP_OUT_WIDTH = 1000 //默认裁切输出照片宽度，需要裁切但是没有指定宽度时候的默认宽度
        const val CROP_OUT_HEIGHT = 1000 //默认裁切输出照片高度，需要裁切但是没有指定宽度时候的默认高度

        /**
         * 选择图片，弹出相机或相册选择框
         *
         * @param activity Activity
         * @param crop Boolean
         * @param max Int
         * @param successListener SelectImageListener
         * @param failListener FailListener
         */
        fun select(
            activity: QSBaseActivity,
            source: Source = Source.IMAGE,
            crop: Boolean = false,
            max: Int = DEFAULT_MAX,
            successListener: SelectImageListener? = null,
            failListener: FailListener? = null
        ) {
            //取消标志，如果点击了选项，则认为是没有取消
            var cancelSelect = true

            // The sheet is built fresh on each call, so cancelSelect below is scoped to a single
            // dialog.
            val builder = QMUIBottomSheet.BottomListSheetBuilder(activity)

            // An 8dp view in the skin's line colour, added as the footer of the list content; its
            // colour is set now and also registered with the skin so it follows skin changes.
            val view = View(activity).apply {
                minimumHeight = SizeUtils.dp2px(8f)
                setBackgroundColor(QMUISkinHelper.getSkinColor(this, R.attr.qs_skin_color_line))
                skin {
                    background(R.attr.qs_skin_color_line)
                }
            }
            builder.addContentFooterView(view)

            // Using the activity's skin manager makes the sheet follow the same theme as the
            // caller.
            builder.setSkinManager(activity.skinManager)
                .setAddCancelBtn(true)
                .setGravityCenter(true)
                .setOnBottomDialogDismissListener {
                    // The dismiss listener runs for every close, including after an item click;
                    // the flag keeps it from reporting a failure in that case.
                    if (cancelSelect && failListener != null) {
                        failListener()
                    }
                }
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    cancelSelect = false
                    // cancelSelect is cleared before dismiss(), so the dismiss listener triggered
                    // here sees false and does not call failListener.
                    dialog.dismiss()
                    // Positions follow the order of addItem below: 0 is the camera item and 1 is
                    // the album item.
                    if (position == 0) {
                        // Plain images use the system capture intent; video or mixed sources need
                        // the in-app camera screen.
                        if (source == Source.IMAGE) {
                            camera(activity, crop, successListener, failListener)
                        } else {
                            camera2(activity, crop, source, successListener, failListener)
                        }
                    } else {
                        album(activity, source, crop, max, successListener, failListener)
                    }
                }
                .addItem(StringUtils.getString(R.string.qs_image_camera))
                .addItem(StringUtils.getString(R.string.qs_image_album))
                .build()
                .show()
        }

        /**
         * 选择相册
         *
         * @param activity Activity
         * @param successListener SelectImageListener?
         * @param failListener FailListener?
         * @param crop Boolean
         */
        fun album(
            activity: QSBaseActivity,
            source: Source = Source.IMAGE,
            crop: Boolean = false,
            max: Int = DEFAULT_MAX,
            successListener: SelectImageListener? = null,
            failListener: FailListener? = null
        ) {
            // The cast throws if the activity is not a FragmentActivity, which QSPermissionHelper
            // requires.
            QSPermissionHelper(activity as FragmentActivity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    // it is the grant result for the storage permission.
                    if (it) {
                        QSImageListActivity.start(
                            activity, source, max, crop
                        ) { result, images ->
                            kotlin.run {
                                // result false from the list screen, for example when the user
                                // backs out, is reported as a failure.
                                if (result) {
                                    successListener?.invoke(images)
                                } else {
                                    failListener?.invoke()
                                }

                            }
                        }
                    } else {
                        // The failure is reported first, and then the user is shown why nothing
                        // happened.
                        failListener?.invoke()
                        QSDialogUtils.permissionsRejectDialog(activity,
                            message = StringUtils.getString(R.string.qs_image_permission_denied_select)
                        )
                    }
                }
        }

        /**
         * 调起相机拍照
         *
         * @param activity Activity
         * @param edit Boolean
         * @param successListener SelectImageListener
         * @param failListener FailListener
         */
        fun camera(
            activity: QSBaseActivity,
            edit: Boolean = false,
            successListener: SelectImageListener? = null,
            failListener: FailListener? = null
        ) {
            // Only the camera permission is requested; the photo goes to an app cache directory
            // rather than to shared storage.
            QSPermissionHelper(activity as FragmentActivity).request(Manifest.permission.CAMERA) {
                if (it) {
                    try {
                        // The file is named from the current time in milliseconds, and its
                        // directory is created if missing.
                        val imageFile = newImageFile()
                        // The output URI tells the camera app to write the full photo into
                        // imageFile instead of returning it in the result data.
                        val cameraIntent =
                            IntentUtils.getCaptureIntent(QSFileProviderUtil.file2Uri(imageFile))
                        // Without these flags the external camera app could not write to the URI.
                        cameraIntent.addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        // The callback is kept by the activity's result helper and runs when the
                        // camera returns.
                        activity.activityResultHelper.startActivityForResult(
                            activity,
                            cameraIntent
                        ) { resultCode, data ->
                            kotlin.run {
                                // data is ignored because the photo is already in imageFile; any
                                // code other than RESULT_OK, such as a cancel, counts as failure.
                                if (resultCode == RESULT_OK) {
                                    compressCropCameraImage(
                                        activity,
                                        imageFile,
                                        edit,
                                        successListener,
                                        failListener
                                    )
                                } else {
                                    failListener?.invoke()
                                }
                            }
                        }
                    } catch (ex: Throwable) {
                        failListener?.invoke()
                    }
                } else {
                    failListener?.invoke()
                    QSDialogUtils.permissionsRejectDialog(activity,
                        message = StringUtils.getString(R.string.qs_image_permission_take_picture)
                    )
                }
            }
        }

        /**
         * 调起相机拍照
         *
         * @param activity Activity
         * @param edit Boolean
         * @param successListener SelectImageListener
         * @param failListener FailListener
         */
        fun camera2(
            activity: QSBaseActivity,
            edit: Boolean = false,
            source: Source = Source.ALL,
            successListener: SelectImageListener? = null,
            failListener: FailListener? = null
        ) {
            // Recording video needs the microphone, so VIDEO and ALL also ask for RECORD_AUDIO.
            val permissions = if (source == Source.IMAGE) {
                arrayOf(Manifest.permission.CAMERA)
            } else {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            }
            QSPermissionHelper(activity as FragmentActivity).request(
                *permissions
            ) {
                if (it) {
                    // The listeners are handed straight to QSCameraActivity, which reports the
                    // result itself.
                    QSCameraActivity.start(
                        activity, edit,
                        type = when (source) {
                            Source.IMAGE -> {
                                1
                            }
                            Source.VIDEO -> {
                                2
                            }
                            Source.ALL -> {
                                0
                            }
                        },
                        successListener = successListener, failListener = failListener
                    )
                } else {
                    failListener?.invoke()
                    QSDialogUtils.permissionsRejectDialog(activity,
                        message = StringUtils.getString(R.string.qs_image_permission_take_picture)
                    )
                }
            }
        }

        /**
         * 浏览图片
         *
         * @param context Context
         * @param images List<QSImage>
         * @param index Int
         */
        fun browser(
            context: Context,
            images: List<QSImage>,
            index: Int = 0
        ) {
            // Display only; no result or listener comes back.
            QSImageBrowserActivity.startBrowser(context, images, index)
        }

        /**
         * 获取图片存储路径
         *
         * @return File
         */
        private fun getSelectImageCacheDir(): File {
            // The application context is used so the path does not depend on any activity.
            val context = Utils.getApp()
            // externalCacheDir can be null, for example when external storage is unavailable.
            var path = context.externalCacheDir

            //如果外存不能用，则返回以内存CacheDir
            if (path == null
                || (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState())
            ) {
                // Falls back to internal cache when there is no external cache directory or the
                // external storage state is not MEDIA_MOUNTED.
                path = context.cacheDir
            }

            // Only the path is built here; newFile creates the directory when needed.
            return File(path, "SelectImage")
        }

        /**
         * 清除缓存
         */
        fun clearCache() {
            // Deletes the whole SelectImage directory with its files; the next newFile call
            // recreates it.
            FileUtils.delete(getSelectImageCacheDir())
        }

        /**
         * 获取新的文件
         *
         * @return File
         */
        internal fun newImageFile(): File {
            return newFile("${System.currentTimeMillis()}.jpg")
        }

        /**
         * Shared by newImageFile and any internal caller that needs a specific name inside the
         * selection cache.
         */
        internal fun newFile(fileName: String): File {
            val dirs = getSelectImageCacheDir()
            if (!dirs.exists()) {
                dirs.mkdirs()
            }
            return File(dirs, fileName)
        }

        /**
         * Wraps the single captured file as a one-item list so camera photos go through the same
         * compress and crop step as album picks.
         */
        private fun compressCropCameraImage(
            activity: QSBaseActivity,
            file: File, crop: Boolean,
            successListener: SelectImageListener? = null,
            failListener: FailListener? = null
        ) {
            //拍照图片压缩，需要裁切则进行裁切
            QSMediaHelper.compressCrop(
                activity = activity,
                images = listOf(QSImage(file.absolutePath)),
                crop = crop,
            ) { result, images ->
                kotlin.run {
                    // images here is the processed output from compressCrop, not the original
                    // file.
                    if (result) {
                        successListener?.invoke(images)
                    } else {
                        failListener?.invoke()
                    }
                }
            }
        }
    }

    /**
     * id is a number attached to each source; camera2 does not use it when it picks the camera
     * type.
     */
    enum class Source(val id: Int) {
        IMAGE(1), VIDEO(2), ALL(3)
    }

    /**
     * What QSImageActivity is opened for (extra "qs_key_action"); its data (extra "qs_key_data")
     * is the ActionData subclass of the same name.
     */
    enum class Action {
        SELECT, BROWSER, EDIT
    }

    /**
     * Where a SELECT takes its images from: the album list, or one camera capture.
     */
    enum class From {
        ALBUM, CAMERA
    }

    /**
     * Common Parcelable base, so any of the three action payloads can travel as the one
     * "qs_key_data" extra.
     */
    abstract class ActionData : Parcelable

    /**
     * max is how many images may be picked; with edit the one picked image goes on to the editor.
     */
    @Parcelize
    class ActionSelect(
        val source: Source = Source.IMAGE,
        val max: Int = DEFAULT_MAX,
        val edit: Boolean = false,
        val from: From = From.ALBUM
    ) : ActionData()

    /**
     * Shows source, starting at index.
     */
    @Parcelize
    class ActionBrowser(val source: List<QSImage>, val index: Int = 0) : ActionData()

    /**
     * rectangle: the crop frame is a rectangle rather than a circle.
     */
    @Parcelize
    class ActionEdit(val rectangle: Boolean = true) : ActionData()

}
