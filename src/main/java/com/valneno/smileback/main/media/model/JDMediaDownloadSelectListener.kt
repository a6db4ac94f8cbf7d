/*
 * Selection callbacks passed down through the catalogue adapters, used to check, toggle or
 * long-press an item.
 */
package com.valneno.smileback.main.media.model

interface JDMediaDownloadSelectListener {

    fun isSelected(item: JDMediaDownloadCatalogueModel): Boolean

    fun selectedItem(select: Boolean, item: JDMediaDownloadCatalogueModel)

    fun longClickItem(item: JDMediaDownloadCatalogueModel)

}
