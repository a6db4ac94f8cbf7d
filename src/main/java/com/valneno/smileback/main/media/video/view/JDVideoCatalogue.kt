/*
 * Wraps one row of the video catalogue list. Its row type is what the multi-type adapter maps to a
 * layout, and the row carries a catalogue heading, a chapter, or neither.
 */
package com.valneno.smileback.main.media.video.view

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valneno.smileback.data.JDDataCatalogue
import com.valneno.smileback.data.JDDataChapter

class JDVideoCatalogue(
    val type: Int,
    var catalogue: JDDataCatalogue? = null,
    var chapter: JDDataChapter? = null
) : MultiItemEntity {

    override fun getItemType(): Int = type

    companion object {
        const val TYPE_LINE = 1
        const val TYPE_CATALOGUE_LEVEL1 = 2
        const val TYPE_CATALOGUE_LEVEL2 = 3
        const val TYPE_CHAPTER = 4
    }
}
