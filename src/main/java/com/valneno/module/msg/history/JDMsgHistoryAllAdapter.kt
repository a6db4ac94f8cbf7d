/*
 * Binds one conversation's history messages into a multi-type list of text, image and file rows,
 * each headed by the sender's name, avatar and formatted time. The constructor splits the
 * conversation id into a user id and a consultant IM id and requests both profiles from QSIM.
 * Until that answer arrives, rows show the raw id and the default photo; the success callback
 * caches the map and redraws every row. convert calls initUserInfo on each bind, so after a failed
 * request the next bind starts a new one.
 */
package com.valneno.module.msg.history

import android.widget.ImageView
import android.widget.TextView
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.msg.R
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.getImageViewWidthDip
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toImageUrl
import com.open.qskit.extension.toThumbnailImageUrl
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMFriend
import com.open.qskit.im.chat.ui.QSIMFileDownloadActivity
import com.open.qskit.im.message.QSIMDownloadInfo
import com.open.qskit.im.utils.QSIMDataTimeUtil
import com.open.qskit.im.utils.QSIMFileUtil
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.model.QSImage
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView

class JDMsgHistoryAllAdapter(conversationId: String) :
    BaseMultiItemQuickAdapter<JDMsgHistoryBean, BaseViewHolder>(null) {

    /**
     * True only while a request is in flight, so repeated binds do not start duplicate requests.
     */
    private var initUser: Boolean = false

    /**
     * Null until the first successful load; it is never cleared afterwards.
     */
    private var userInfo: Map<String, QSIMFriend>? = null

    private var userId: String = ""
    private var consultantUserId: String = ""

    init {
        // These type keys must match the item types the beans report; a row with any other type
        // gets no content binding in convert.
        addItemType(0, R.layout.jd_msg_history_item_text)
        addItemType(1, R.layout.jd_msg_history_item_image)
        addItemType(12, R.layout.jd_msg_history_item_file)
        // The conversation id has the form "<userId>_<consultant id>"
        val index = conversationId.indexOf("_")
        // Only the first underscore splits the id, so "a_b_c" gives user "a" and consultant input
        // "b_c". With no underscore, or one at position 0, both ids stay empty.
        if (index > 0) {
            userId = conversationId.substring(0, index)
            consultantUserId = JDIMHelper.getConsultantIMId(conversationId.substring(index + 1))
        }
        initUserInfo()
    }

    // Returns the cached user info, or starts loading it (once at a time) and returns null
    private fun initUserInfo(): Map<String, QSIMFriend>? {
        val userInfo = this.userInfo
        if (userInfo != null) {
            return userInfo
        }
        if (initUser) {
            return null
        }
        initUser = true
        // Both callbacks clear initUser, so a failure allows a retry. On success,
        // notifyDataSetChanged rebinds every row with the cached map.
        QSIM.getUserInfo(listOf(userId, consultantUserId), {
            this.userInfo = it
            initUser = false
            notifyDataSetChanged()
        }, {
            initUser = false
        })
        return null
    }

    override fun convert(helper: BaseViewHolder, item: JDMsgHistoryBean?) {
        item ?: return

        helper.setText(R.id.jd_msg_date_view, QSIMDataTimeUtil.formatTime(item.createTime))

        val titleView = helper.getView<TextView>(R.id.jd_msg_title_view)
        val imageView = helper.getView<QMUIRadiusImageView>(R.id.jd_msg_image_view)

        val userInfo = initUserInfo()
        // An empty map is treated like a map that has not loaded yet; any sender other than userId
        // is labelled as the consultant.
        if (userInfo == null || userInfo.isEmpty()) {
            titleView.text = if (item.user == userId) "ID:$userId" else "$userId 咨询师"
            imageView.setImageResource(QSIM.getDefaultUserPhoto())
        } else {
            val user = if (item.user == userId) userInfo[userId] else userInfo[consultantUserId]
            if (item.user == userId) {
                titleView.text = "ID:$userId ${user?.remarkOrName}"
            } else {
                titleView.text = "${user?.remarkOrName} 咨询师"
            }
            // When no profile entry is found, user is null and the placeholder photo is shown.
            imageView.loadImage(user?.faceUrl, placeholder = QSIM.getDefaultUserPhoto())
        }

        when (helper.itemViewType) {
            0 -> {
                val content = helper.getView<QMUILinkTextView>(R.id.jd_msg_text_view)
                content.text = item.content
            }
            1 -> {
                val contentImageView = helper.getView<ImageView>(R.id.jd_msg_photo_view)
                contentImageView.loadImage(item.content)
                contentImageView.onClick {
                    // The full URL is built at click time; a thumbnail URL is derived only when
                    // the view width is known, and is otherwise null.
                    val url = item.content.toImageUrl()
                    val width = contentImageView.getImageViewWidthDip()
                    val thumbnail = width?.let { url.toThumbnailImageUrl(it) }
                    val image = QSImage(url, thumbnail)
                    QSImageManager.browser(contentImageView.context, listOf(image), 0)
                }
            }
            12 -> {
                val fileName = item.getFileNameText()
                helper.setImageResource(R.id.jd_msg_type_view, QSIMFileUtil.getFileTypeResource(fileName))
                helper.setText(R.id.jd_msg_text_view, fileName)
                helper.setText(R.id.jd_msg_size_view, item.getFileSizeText())
                helper.itemView.onClick {
                    val url = JDNetwork.getFileURL(item.content)
                    // A blank URL makes the tap do nothing; a null file name is passed as an empty
                    // string.
                    if (url.isNotBlank()) {
                        QSIMFileDownloadActivity.start(it.context, QSIMDownloadInfo(url, fileName ?: "", item.fileSize))
                    }
                }
            }
        }
    }
}
