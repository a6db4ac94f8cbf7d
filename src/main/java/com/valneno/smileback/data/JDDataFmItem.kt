/*
 * A Realm-stored audio or video entry that a JDDataFm lists in its items and that converts itself
 * into a QSMediaItem for playback. The type is stored as the enum's string value, and the owning
 * JDDataFm is found through a Realm back link. Equality and hashing follow the id, as in JDDataFm.
 */
package com.valneno.smileback.data

import com.google.gson.annotations.SerializedName
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.media.player.QSMediaItem
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

open class JDDataFmItem : RealmObject() {

    /**
     * Each value's string matches its serialized name; the type field stores that string.
     */
    enum class Type(val value: String) {

        @SerializedName("audio")
        Audio("audio"),
        @SerializedName("video")
        Video("video")

    }

    /**
     * id
     */
    @Suppress("JoinDeclarationAndAssignment")
    @PrimaryKey
    var id: String? = null
    var name: String? = null
    var type: String = Type.Audio.value
    var cover: String? = null
    var src: String? = null
    var duration: Long = 0
    /**
     * Realm fills this back link from JDDataFm.items; this code never assigns it.
     */
    @LinkingObjects("items")
    val course: RealmResults<JDDataFm>? = null

    val isVideo: Boolean
        get() = this.type == Type.Video.value

    val mediaItem: QSMediaItem
        get() {
            val currentUserFilter = AppContext.getInstance().getCurrentUserFilter()
            return QSMediaItem().apply {
                // Unlike JDDataFm.getMediaId, this id has no user prefix, and the raw item id goes
                // into tag.
                id = getMediaId(this@JDDataFmItem.id)
                tag = this@JDDataFmItem.id
                title = this@JDDataFmItem.name
                cover = JDNetwork.getImageURL(this@JDDataFmItem.cover)
                reset = false
                video = this@JDDataFmItem.isVideo
                src = this@JDDataFmItem.src
                addFilter(currentUserFilter)
                // src must be non-null here. E.g. "a.m3u8" gives "hls" and "a.mp3" gives
                // "progressive".
                type = if (this@JDDataFmItem.src!!.endsWith(".m3u8")) "hls" else "progressive"
                // The stored value is scaled by 1000, e.g. 90 becomes 90000.
                duration = this@JDDataFmItem.duration * 1000L
            }
        }

    override fun equals(obj: Any?): Boolean {
        var result = super.equals(obj)
        if (!result && obj is JDDataFmItem) {
            if (obj.id != null) {
                result = this.id == obj.id
            }
        }
        return result
    }

    override fun hashCode(): Int {
        return this.id?.hashCode() ?: 0
    }

    companion object {

        fun getMediaId(id: Any?): String {
            // A null id gives "fm_null".
            return "fm_$id"
        }

        operator fun get(id: String?, realm: Realm = JDDatabase.query()): JDDataFmItem? {
            return realm.where(JDDataFmItem::class.java)
                    .equalTo("id", id)
                    .findFirst()
        }

    }

}
