/*
 * Handles the file-picker result. For a successful result that carries a URI, it reads the
 * document's display name and copies the content into the view's save file for that name. It
 * passes the name and path to the callback only after a successful copy.
 */
package com.valneno.module.course.homework.view

import android.app.Activity
import android.content.Intent

import androidx.documentfile.provider.DocumentFile

import com.open.qskit.image.QSMediaHelper
import com.open.qskit.ui.QSBaseActivity

internal class SelectFileResultHandler(
    private val activity: QSBaseActivity,
    private val view: JDCourseDoHomeworkQAView,
    private val callback: (String, String) -> Unit,
) : (Int, Intent?) -> Unit {

    override fun invoke(resultCode: Int, data: Intent?) {
        // A cancelled pick, missing data, missing URI, unresolvable document or unnamed document
        // all end without a callback or message.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                val fileDocument = DocumentFile.fromSingleUri(activity, uri)
                if (fileDocument != null) {
                    val name = fileDocument.name
                    if (name != null) {
                        val file = view.getSaveFile(name)
                        // The copy result goes to FileCopyResultCallback, so a failed copy never
                        // reaches the outer callback.
                        QSMediaHelper.copyUriToFileOnUI(
                            activity,
                            uri,
                            file,
                            FileCopyResultCallback(
                                callback,
                                name,
                                file
                            )
                        )
                    }
                }
            }
        }
    }
}
