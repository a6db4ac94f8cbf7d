/*
 * Stores a chapter in Realm and works out whether it can be played and whether it is unlocked. It
 * also builds a player item from the chapter. Unlocking reads a JDUserChapter record, and the
 * cover comes from the owning course through a Realm backlink.
 */
package com.valneno.smileback.data

import android.text.TextUtils

import com.valneno.smileback.net.JDNetwork
import com.open.qskit.media.player.QSMediaItem

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

open class JDDataChapter : RealmObject() {

    @PrimaryKey
    var id: String? = null

    var title: String? = null

    var sub: String? = null

    var image: String? = null

    /**
     * Holds a Type ordinal. isMedia and getMediaItem compare against Audio and Video by ordinal.
     */
    var type: Int = Type.Rich.ordinal

    var trial: Boolean = false

    var src: String? = null

    var path: String? = null

    var duration: Long = 0

    var size: Long = 0

    @LinkingObjects("chapterList")
    val course: RealmResults<JDDataCourse>? = null

    /** 是否已经下载 */
    private val isDownloaded: Boolean
        get() = !TextUtils.isEmpty(path)

    /** 是否有url */
    val isMediaUrlNotEmpty: Boolean
        get() = isDownloaded || !(src.isNullOrBlank())

    /** 是否是媒体 */
    val isMedia: Boolean
        get() = type == Type.Audio.ordinal || type == Type.Video.ordinal

    /** 是否已解锁 */
    val isUnlock: Boolean
        get() {
            // 试看就代表，所有人都可以访问到
            if (trial) { return true }
            // If there is no user record for this chapter, a non-trial chapter stays locked.
            val userChapter = JDUserChapter.get(id) ?: return false
            // Unlocking needs both the unlock flag and an unexpired record.
            return userChapter.unlock && !userChapter.isExpired()
        }

    fun getMediaItem(): QSMediaItem {
        val item = QSMediaItem()
        item.id = getMediaId(id)
        item.tag = id
        item.title = title
        item.sub = sub
        // Uses the first linked course's cover. It falls back to the chapter's own image when
        // there is no course or that cover is null.
        item.cover = JDNetwork.getImageURL(course?.firstOrNull()?.cover ?: image)
        item.video = type == Type.Video.ordinal
        item.reset = false
        item.src = src
        item.type = "fileId"
        item.duration = duration
        item.size = size
        return item
    }

    enum class Type {
        Rich,
        Audio,
        Video
    }

    companion object {

        /**
         * For example, id "12" gives "chapter_12", and a null id gives "chapter_null".
         */
        fun getMediaId(id: String?): String {
            return "chapter_$id"
        }

        operator fun get(id: String?, realm: Realm = JDDatabase.query()): JDDataChapter? {
            return realm.where(JDDataChapter::class.java).equalTo("id", id).findFirst()
        }

    }

}
