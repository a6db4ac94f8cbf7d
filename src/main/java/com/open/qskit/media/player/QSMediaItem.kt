/*
 * Stores media entries in Realm with their playback position, download status and a filter string,
 * and builds the ExoPlayer MediaSource that plays each entry. Entries are keyed by id, and status
 * takes the STATUS_ values from none through queued, paused, downloading, completed or failed. A
 * completed entry with a path plays from that local path as a progressive source instead of from
 * src with its declared type. Companion queries default to QSMediaDatabase.query(), and the lists
 * holding an entry are reached through the inverse list link.
 */
package com.open.qskit.media.player

import android.net.Uri

import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaDatabase

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

/**
 * 0未下载
 * 1未开始（下载队列中）
 * 2已暂停
 * 3已开始（正在下载）
 * 4已完成
 * 5已错误
 */
open class QSMediaItem : RealmObject() {

    /**
     * equals and hashCode both fall back to this key.
     */
    @PrimaryKey
    var id: String? = null
    var tag: String? = null
    var title: String? = null
    var sub: String? = null
    var cover: String? = null //视频封面

    var type: String = com.open.qskit.media.player.QSMediaItem.TYPE_PROGRESSIVE //使用哪种类型的播放源
    var video: Boolean = false //是否为视频内容
    var reset: Boolean = true //清除上次的播放进度

    var src: String? = null //网络播放地址或文件id
    var path: String? = null //本地已下载的文件路径

    var duration: Long = 0 //总时长
    var current: Long = 0 //当前播放进度
    var size: Long = 0 //文件大小
    var progress: Long = 0 //文件异步下载进度

    var status: Int = 0 //下载状态
    /**
     * Holds tags joined with no separator, and containsFilter is a plain substring test, so "a"
     * counts as present inside "ab".
     */
    var filter: String = "" //过滤
    var extraInfo: String = ""
    var downloadTime: Long = 0

    /**
     * Realm fills this from every QSMediaList whose items include this entry; it is read-only.
     */
    @LinkingObjects("items")
    val list: RealmResults<QSMediaList>? = null

    fun containsFilter(filter: String): Boolean {
        return this.filter.contains(filter)
    }

    fun addFilter(vararg filters: String) {
        filters.forEach {
            // Appends a tag only when it is not already a substring, so a repeat within the same
            // call is skipped after the first one is appended.
            if (!containsFilter(it)) filter += it
        }
    }

    fun removeFilter(filter: String) {
        // Removes every occurrence, including ones inside longer tags; for example, "abc" with "b"
        // removed becomes "ac".
        if (this.filter.contains(filter)) this.filter = this.filter.replace(filter, "")
    }

    fun isEmptyFilter(): Boolean {
        return filter.isNullOrBlank()
    }

    fun isDownloaded(): Boolean {
        return status == STATUS_COMPLETED
    }

    fun isDownloadNull(): Boolean {
        return status == STATUS_NONE
    }

    fun isDownloading(): Boolean {
        return status == STATUS_DOWNLOADING
    }

    fun isDownloadPause(): Boolean {
        return status == STATUS_PAUSE
    }

    fun isDownloadFail(): Boolean {
        return status == STATUS_FAILED
    }

    fun isDownloadQueued(): Boolean {
        return status == STATUS_QUEUED
    }

    fun getMediaSource(): MediaSource {
        // The local path is used only for a completed download that has a path; otherwise src is
        // required, and the !! throws NullPointerException when it is null.
        val uri: String = if (isDownloaded() && path != null) path!! else src!!
        val mediaItem = Uri.parse(uri)
        val type: String = if (isDownloaded() && path != null) TYPE_PROGRESSIVE else type
        val dataSourceFactory: DataSource.Factory = QSMedia.buildPlayDataSourceFactory()
        // Any unlisted type, including TYPE_FILE_ID, falls through to a progressive source; each
        // factory tags the source with id.
        val mediaSourceFactory: MediaSourceFactory = when (type) {
            TYPE_STREAMING -> {
                SsMediaSource.Factory(dataSourceFactory).setTag(id)
            }
            TYPE_DASH -> {
                DashMediaSource.Factory(dataSourceFactory).setTag(id)
            }
            TYPE_HLS -> {
                HlsMediaSource.Factory(dataSourceFactory).setTag(id)
            }
            //case TYPE_PROGRESSIVE
            else -> {
                ProgressiveMediaSource.Factory(dataSourceFactory).setTag(id)
            }
        }
        return mediaSourceFactory.createMediaSource(mediaItem)
    }

    override fun equals(other: Any?): Boolean {
        // Identity from RealmObject is checked first, then matching ids, so two items with null
        // ids compare equal, which agrees with hashCode returning 0 for both.
        var rst = super.equals(other)
        if (!rst && other is com.open.qskit.media.player.QSMediaItem) {
            rst = other.id == id
        }
        return rst
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    companion object {
        const val STATUS_NONE = 0
        const val STATUS_QUEUED = 1
        const val STATUS_PAUSE = 2
        const val STATUS_DOWNLOADING = 3
        const val STATUS_COMPLETED = 4
        const val STATUS_FAILED = 5

        const val TYPE_PROGRESSIVE = "progressive"
        const val TYPE_DASH = "dash"
        const val TYPE_HLS = "hls"
        const val TYPE_STREAMING = "ss"
        const val TYPE_FILE_ID = "fileId"

        fun get(id: String?, realm: Realm = QSMediaDatabase.query()): com.open.qskit.media.player.QSMediaItem? {
            // Returns the first match, or null when no entry has this id.
            return realm.where(com.open.qskit.media.player.QSMediaItem::class.java).equalTo("id", id).findFirst()
        }

        fun getAllDownloading(realm: Realm = QSMediaDatabase.query()): RealmResults<com.open.qskit.media.player.QSMediaItem> {
            // Queued entries count as downloading here along with active ones.
            return realm.where(com.open.qskit.media.player.QSMediaItem::class.java).`in`("status",
                arrayOf(STATUS_DOWNLOADING, STATUS_QUEUED)
            )
                .findAll()
        }

        fun getByIds(ids: Array<String>?, realm: Realm = QSMediaDatabase.query()): RealmResults<com.open.qskit.media.player.QSMediaItem> {
            return realm.where(com.open.qskit.media.player.QSMediaItem::class.java).`in`("id", ids).findAll()
        }

        fun isDownloaded(id: String?, filter: String, realm: Realm = QSMediaDatabase.query()): Boolean {
            val item = get(id, realm)
            // All three must hold: the entry exists, its download is completed, and its filter
            // contains the given tag.
            return item != null && item.status == STATUS_COMPLETED && item.containsFilter(filter)
        }

        fun delete(id: String?, realm: Realm = QSMediaDatabase.query()) {
            // Runs synchronously on the given realm and does nothing when the id is missing.
            realm.executeTransaction {
                get(id, realm)?.apply {
                    deleteFromRealm()
                }
            }
        }

        fun getBySrc(src: String?): RealmResults<com.open.qskit.media.player.QSMediaItem> {
            return QSMediaDatabase.query().where(com.open.qskit.media.player.QSMediaItem::class.java)
                .equalTo("src", src).findAll()
        }

        fun updateBySrc(src: String?, block: (com.open.qskit.media.player.QSMediaItem) -> Unit) {
            // The call returns before the block runs, because the transaction executes
            // asynchronously and applies the block to every entry whose src matches.
            QSMediaDatabase.query().executeTransactionAsync {
                getBySrc(src).forEach {
                    block(it)
                }
            }
        }

    }

}
