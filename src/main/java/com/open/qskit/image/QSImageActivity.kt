/*
 * Hosts the image select, browse and edit flows as fragments, chosen by the action and data in the
 * launching intent. Selecting from the camera starts the system camera with a new file and shows
 * no first fragment. The other actions open the list, browser or edit fragment. images gathers the
 * chosen pictures. onResult either moves on to the editor or returns the images to the caller and
 * closes.
 */
package com.open.qskit.image

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.R
import com.open.qskit.extension.QSAnimType
import com.open.qskit.image.browser.QSImageBrowserFragment
import com.open.qskit.image.edit.QSImageEditFragment
import com.open.qskit.image.list.QSImageListFragment
import com.open.qskit.image.model.QSImage
import com.open.qskit.ui.QSFragmentActivity
import com.qmuiteam.qmui.arch.QMUIFragment
import java.io.File

class QSImageActivity : QSFragmentActivity() {

    var action: QSImageManager.Action? = null
    var data: QSImageManager.ActionData? = null
    private var animType: QSAnimType = QSAnimType.Push

    val images = ArrayList<QSImage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        animType = intent.getSerializableExtra("qs_key_anim") as QSAnimType
        action = intent.getSerializableExtra("qs_key_action") as QSImageManager.Action
        data = intent.getParcelableExtra("qs_key_data")
        // The activity closes before super.onCreate, so no fragment is set up without an action
        // and data.
        if (action == null || data == null) {
            finish()
            return
        }
        super.onCreate(savedInstanceState)
    }

    override fun getDefaultFirstFragment(): Class<out QMUIFragment>? {
        val data = this.data!!
        return when (action) {
            QSImageManager.Action.SELECT -> {
                data as QSImageManager.ActionSelect
                if (data.from == QSImageManager.From.CAMERA) {
                    // The photo is written to this file by the camera app
                    val dir = PathUtils.getExternalAppPicturesPath()
                    // A millisecond timestamp keeps each capture's file name distinct.
                    val file = File(dir, "camera_" + System.currentTimeMillis() + ".jpg")
                    // The path is recorded before capture, so onResult can return it once the
                    // camera succeeds.
                    images.add(QSImage(file.absolutePath))
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(file))
                    // These flags let the camera app write through the file's content URI.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    if (intent.resolveActivity(Utils.getApp().packageManager) != null) {
                        startActivityForResult(intent, REQUEST_CODE_CAMERA)
                    } else {
                        // With no camera app, the activity closes with no result.
                        finish()
                    }
                    // While the camera runs, no first fragment is shown.
                    return null
                }
                QSImageListFragment::class.java
            }
            QSImageManager.Action.BROWSER -> {
                QSImageBrowserFragment::class.java
            }
            QSImageManager.Action.EDIT -> {
                QSImageEditFragment::class.java
            }
            else -> null
        }
    }

    override fun instantiationFirstFragment(cls: Class<out QMUIFragment>?, intent: Intent?): QMUIFragment? {
        val data = this.data!!
        return when (action) {
            QSImageManager.Action.SELECT -> {
                data as QSImageManager.ActionSelect
                if (data.from == QSImageManager.From.CAMERA) {
                    null
                } else {
                    // Editing limits the selection to one image: with max 9 and edit true, the
                    // list allows 1.
                    QSImageListFragment.newInstance(data.source, if (!data.edit) data.max else 1)
                }
            }
            QSImageManager.Action.BROWSER -> {
                data as QSImageManager.ActionBrowser
                QSImageBrowserFragment.newInstance(data.source, data.index)
            }
            QSImageManager.Action.EDIT -> {
                data as QSImageManager.ActionEdit
                QSImageEditFragment.newInstance(data.rectangle)
            }
            else -> super.instantiationFirstFragment(cls, intent)
        }
    }

    fun onResult() {
        if (action == QSImageManager.Action.SELECT) {
            val select = data!! as QSImageManager.ActionSelect
            // With editing requested, the first call opens the editor. A call made while the
            // editor is current falls through to return the result.
            if (select.edit && currentFragment !is QSImageEditFragment) {
                startFragment(QSImageEditFragment.newInstance())
                return
            }
        }
        // With no images, no result is set, so the caller gets the default cancelled result.
        if (images.isNotEmpty()) {
            val intent = Intent()
            intent.putParcelableArrayListExtra("qs_key_data", images)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
        overridePendingTransition(R.anim.activity_fade_in, animType.closeExit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and other actions go to the base class.
        if (requestCode != REQUEST_CODE_CAMERA || action != QSImageManager.Action.SELECT) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled capture closes without returning the recorded path.
            finish()
            return
        }

        val select = this.data as QSImageManager.ActionSelect?
        if (select != null && select.edit) {
            startFragment(QSImageEditFragment.newInstance())
        } else {
            onResult()
        }
    }

    companion object {
        /**
         * Identifies the camera capture in onActivityResult.
         */
        private const val REQUEST_CODE_CAMERA = 10001
    }
}
