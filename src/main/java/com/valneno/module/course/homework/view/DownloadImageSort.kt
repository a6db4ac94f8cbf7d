/*
 * Downloads one image through Glide on the IO dispatcher and records it with its original index.
 * The listener fires once the shared counter reaches the number of images.
 */
package com.valneno.module.course.homework.view

import com.bumptech.glide.Glide
import com.valneno.module.course.homework.model.JDDownloadSortFileData
import com.open.qskit.extension.toImageUrl
import com.open.qskit.ui.QSBaseActivity

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun downloadImageSort(
    imageDownloadIndex: Ref.IntRef,
    downloadList: MutableList<JDDownloadSortFileData>,
    index: Int,
    it: String,
    imageList: List<String>,
    listener: (List<JDDownloadSortFileData>) -> Unit,
    activity: QSBaseActivity,
) {
    val file: File = withContext(Dispatchers.IO) {
        // submit().get() blocks, so it is kept off the caller's dispatcher.
        Glide.with(activity).download(it.toImageUrl()).submit().get()
    }
    imageDownloadIndex.element++
    downloadList.add(JDDownloadSortFileData(index, file, it))
    if (imageDownloadIndex.element == imageList.size) {
        // Entries arrive in completion order, and the stored index lets callers restore the order.
        listener(downloadList)
    }
}
