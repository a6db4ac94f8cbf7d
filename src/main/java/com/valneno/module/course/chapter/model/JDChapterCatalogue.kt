/*
 * Wraps a catalogue entry or a chapter as one list row whose type picks its layout, with its
 * download state kept as one number.
 */
package com.valneno.module.course.chapter.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.smileback.data.JDDataCatalogue
import com.valneno.smileback.data.JDDataChapter

data class JDChapterCatalogue(
    val type: Int,
    var catalogue: JDDataCatalogue? = null,
    var chapter: JDDataChapter? = null,
    //下载状态
    var downloadStatus: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int = type

    companion object {
        const val TYPE_CATALOGUE_LEVEL1 = 2
        const val TYPE_CATALOGUE_LEVEL2 = 3
        const val TYPE_CHAPTER = 4

        const val TYPE_LINE1 = 11
        const val TYPE_LINE2 = 12
    }


    //是否已下载
    fun isDownloaded(): Boolean {
        // Status 0 means not added and 4 means downloaded; any other value counts as still in the
        // download list.
        return downloadStatus == 4
    }

    //是否已添加至下载
    fun isAddDownload(): Boolean {
        return downloadStatus != 0
    }

    //是否在下载列表中
    fun isInDownloadingList(): Boolean {
        return downloadStatus != 0 && downloadStatus != 4
    }
    //是否是音频视频 章节
    fun isAudioOrVideoChapter():Boolean{
        // A chapter row whose chapter is null also passes, since null never equals the rich type's
        // ordinal.
        return this.type == TYPE_CHAPTER && this.chapter?.type != JDDataChapter.Type.Rich.ordinal
    }

}
