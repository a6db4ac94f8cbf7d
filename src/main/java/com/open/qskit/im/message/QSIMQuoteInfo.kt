/*
 * Holds what a reply shows of a quoted message: its sender, type and text, image or file fields.
 * Derived views such as `imageInfo`, `fileInfo` and the display sender are built on first read and
 * cached in `@Transient` fields, which are not serialized. `setLocalChatInfo` must run before
 * `displayMessageSender` is first read, because that value is cached. `quotePreviewText` joins the
 * sender with a type label into a one-line preview.
 */
package com.open.qskit.im.message

import com.open.qskit.im.QSIM
import com.open.qskit.im.conversation.QSIMConversationManager

class QSIMQuoteInfo {

    var messageID: String? = null

    var messageType: Int = 0

    //引用人名称
    var messageSender: String? = null

    var senderId: String? = null

    //text
    var text: String? = null


    //image
    var imageLocalPath: String? = null
    var imageThumbUrl: String? = null
    var imageLargeUrl: String? = null
    var imageSize: IntArray? = null

    @Transient
    private var _imageInfo: QSIMImageInfo? = null

    val imageInfo: QSIMImageInfo
        get() {
            // Built once from the current fields; later changes to the image fields do not reach
            // the cached object.
            return _imageInfo ?: QSIMImageInfo(imageLocalPath, imageThumbUrl, imageLargeUrl, imageSize).apply {
                _imageInfo = this
            }
        }

    val imageThumbUrlOrLargeUrl: String?
        get() {
            // A blank thumbnail falls back to the large URL, which may itself be null.
            if (imageThumbUrl.isNullOrBlank()) {
                return imageLargeUrl
            }
            return imageThumbUrl
        }


    //file
    var fileUrl: String? = null
    var fileName: String? = null
    var fileSize: Long = 0L
    var fileLocalPath: String? = null

    @Transient
    private var _fileInfo: QSIMDownloadInfo? = null

    val fileInfo: QSIMDownloadInfo
        get() {
            // Null URL and name become empty strings, since the download info takes non-null
            // values.
            return _fileInfo ?: QSIMDownloadInfo(fileUrl ?: "", fileName ?: "", fileSize, fileLocalPath).apply {
                _fileInfo = this
            }
        }


    @Transient
    private var _group: Boolean = false

    @Transient
    private var _chatId: String? = null

    /**
     * Sets the chat context read by `displayMessageSender`; it has no effect once that value has
     * been cached.
     */
    fun setLocalChatInfo(group: Boolean, chatId: String?) {
        _group = group
        _chatId = chatId
    }

    @Transient
    private var _messageSender: String? = null

    val displayMessageSender: String?
        get() {
            if (_messageSender == null) {
                _messageSender = messageSender
                val senderId = senderId
                // The stored sender name is replaced only in a group chat that the listener marks
                // as single-type for the current user, when the quoted sender is someone else. In
                // that case the conversation's title is used instead.
                if (_group && QSIM.imListener.isGroupSingleTypeCurrentUser(_chatId) && senderId != null && !QSIM.isCurrentUser(senderId)) {
                    //需要动态修改名称
                    val conversation = QSIMConversationManager.get.getConversationById(_group, _chatId)
                    if (conversation != null) {
                        _messageSender = conversation.title
                    }
                }
            }
            // A null result is not remembered, so the lookup runs again on the next read.
            return _messageSender
        }

    val quotePreviewText: String
        get() {
            val sb = StringBuilder()
            sb.append(displayMessageSender)
            sb.append("：")
            // For example, a file quote from "A" named "x.pdf" gives "A：[文件] x.pdf". An unknown
            // type yields just the sender and colon.
            when (messageType) {
                TYPE_TEXT -> {
                    sb.append(text)
                }
                TYPE_IMAGE -> {
                    sb.append("[图片]")
                }
                TYPE_FILE -> {
                    sb.append("[文件] ")
                    sb.append(fileName)
                }
                TYPE_VIDEO -> {
                    sb.append("[视频]")
                }
            }
            return sb.toString()
        }


    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_FILE = 2
        const val TYPE_VIDEO = 3
    }

}
