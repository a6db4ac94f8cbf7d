/*
 * Builds the photo list of the homework question view from file records. The records are sorted by
 * id, and each one yields a LocalMedia for the adapter and a QSImage for the view. Once the shared
 * counter reaches the list size, the loading dialog is hidden, the PDF layout is swapped for the
 * photos, and the view's parameters are rechecked.
 */
package com.valneno.module.course.homework.view

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.valneno.module.course.homework.JDCourseDoHomeworkActivity
import com.valneno.module.course.homework.model.JDDownloadSortFileData
import com.luck.picture.lib.entity.LocalMedia
import com.open.qskit.image.model.QSImage
import kotlin.jvm.internal.Ref

internal class ShowUrlImageCallback(
    private val counter: Ref.IntRef,
    private val modifyList: ArrayList<LocalMedia>,
    private val qsTransList: MutableList<QSImage>,
    private val activity: JDCourseDoHomeworkActivity,
    private val view: JDCourseDoHomeworkQAView
) : (List<JDDownloadSortFileData>) -> Unit {

    override fun invoke(list: List<JDDownloadSortFileData>) {
        LogUtils.e(list)
        // Adapter order follows the records' id values, not the order in which they arrived.
        val sorted = list.sortedBy { it.id }
        sorted.forEach {
            // The counter is shared by reference and not reset here; from zero, a three-record
            // list completes on the third record, and an empty list changes nothing.
            counter.element++
            modifyList.add(LocalMedia().apply {
                // A record without a local file gets an empty compressPath, while path still holds
                // its URL.
                compressPath = it.file?.path ?: ""
                path = it.url
            })
            qsTransList.add(QSImage(it.file?.path ?: ""))
            // Once every sorted file has been added, show the photo list
            if (counter.element == sorted.size) {
                activity.hideLoadingDialog()
                view.binding.rvPhoto.visibility = View.VISIBLE
                view.binding.layoutPdf.visibility = View.GONE
                view.qsImageList = qsTransList
                view.adapter.data = modifyList
                view.adapter.notifyDataSetChanged()
                LogUtils.e(Gson().toJson(view.adapter.data))
                view.checkParams()
            }
        }
    }
}
