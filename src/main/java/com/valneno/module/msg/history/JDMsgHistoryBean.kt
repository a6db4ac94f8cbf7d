/*
 * Holds one history message. Its type also serves as the adapter's item view type, and it builds
 * display text for file messages.
 */
package com.valneno.module.msg.history

import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.open.qskit.im.utils.QSIMFileUtil

class JDMsgHistoryBean : MultiItemEntity {

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_FILE = 12
    }

    var type: Int = 0
    var user: String? = null
    var content: String? = null
    var createTime: Long = 0
    val fileName: String? = null
    val fileSize: Long = 0
    override fun getItemType(): Int {
        return type
    }

    /**
     * If fileName is blank, the label is "文件" plus the extension from content. For example,
     * content "a/b.pdf" gives "文件.pdf". A dot only at index 0, or no dot at all, gives plain "文件".
     */
    fun getFileNameText(): String? {
        if (fileName.isNullOrBlank()) {
            if (!content.isNullOrBlank()) {
                val index = content.orEmpty().lastIndexOf('.')
                if (index > 0) {
                    return "文件${content.orEmpty().substring(index)}"
                }
            }
            return "文件"
        }
        return fileName
    }

    fun getFileSizeText(): String {
        // A zero or negative size gives an empty string instead of a formatted size.
        if (fileSize <= 0) {
            return ""
        }
        return QSIMFileUtil.formatFileSize(fileSize)
    }
}
