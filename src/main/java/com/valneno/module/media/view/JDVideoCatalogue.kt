/*
 * Wraps a catalogue level, a chapter or a divider line as one typed row for a multi-type list
 * adapter, and carries that row's download status.
 */
package com.valneno.module.media.view

import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.smileback.data.JDDataCatalogue
import com.valneno.smileback.data.JDDataChapter

class JDVideoCatalogue(
    val type: Int,
    var catalogue: JDDataCatalogue? = null,
    var chapter: JDDataChapter? = null,
    var downloadStatus: Int = 0, // 默认
) : MultiItemEntity {
    override fun getItemType(): Int {
        return type
    }

    companion object {
        const val TYPE_CATALOGUE_LEVEL1 = 2
        const val TYPE_CATALOGUE_LEVEL2 = 3
        const val TYPE_CHAPTER = 4
        const val TYPE_LINE1 = 11
        const val TYPE_LINE2 = 12
    }

    fun isDownloaded(): Boolean {
        return downloadStatus == 4
    }

    fun isAddDownload(): Boolean {
        return downloadStatus != 0
    }

    /**
     * This holds exactly when isAddDownload holds and isDownloaded does not.
     */
    fun isInDownloadingList(): Boolean {
        return downloadStatus != 0 && downloadStatus != 4
    }

    fun isAudioOrVideoChapter(): Boolean {
        // An item of chapter type with a null chapter still counts; only a non-null chapter typed
        // as Rich is excluded.
        return type == JDVideoCatalogue.TYPE_CHAPTER &&
            !(chapter != null && chapter!!.type == JDDataChapter.Type.Rich.ordinal)
    }
}
