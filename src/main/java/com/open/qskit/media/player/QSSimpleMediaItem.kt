/*
 * Keeps per-source playback records in Realm, keyed by src. get and put read and write only the
 * saved position. insertOrUpdate and update write fuller records inside a transaction on
 * QSMediaDatabase.query(). Two records are equal when their src matches.
 */
package com.open.qskit.media.player

import com.open.qskit.media.QSMediaDatabase
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class QSSimpleMediaItem : RealmObject() {
    @PrimaryKey
    var src: String? = null
    var tag: String? = null
    var title: String? = null
    var cover: String? = null
    var video: Boolean = false
    var reset: Boolean = true
    var current: Long = 0
    var duration: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is QSSimpleMediaItem) {
            return src == other.src
        }
        return false
    }

    override fun hashCode(): Int {
        // For a null src, the nullable hashCode() gives 0, which matches equals treating two
        // null-src items as equal.
        return src.hashCode()
    }

    companion object {
        fun get(src: String?, realm: Realm = QSMediaDatabase.query()): Long {
            // A null src and a missing row both read as position 0.
            src ?: return 0
            return (realm.where(QSSimpleMediaItem::class.java)
                .equalTo("src", src)
                .findFirst())?.current ?: 0
        }

        fun put(src: String?, current: Long, realm: Realm = QSMediaDatabase.query()) {
            src ?: return
            realm.executeTransaction {
                // The new object carries only src and current, so insertOrUpdate sets tag, title,
                // cover, video, reset and duration of an existing row back to their defaults.
                it.insertOrUpdate(QSSimpleMediaItem().apply {
                    this.src = src
                    this.current = current
                })
            }
        }

        fun getItem(src: String?): QSSimpleMediaItem? {
            return QSMediaDatabase.query().where(QSSimpleMediaItem::class.java).equalTo("src", src).findFirst()
        }

        fun insertOrUpdate(item: QSSimpleMediaItem) {
            QSMediaDatabase.query().executeTransaction {
                var insertItem = getItem(item.src)
                if (insertItem == null) {
                    // A missing row is created with src as its primary key.
                    insertItem = it.createObject(QSSimpleMediaItem::class.java, item.src)
                }
                insertItem.tag = item.tag
                insertItem.title = item.title
                insertItem.cover = item.cover
                insertItem.video = item.video
                insertItem.reset = item.reset

                // A zero or negative value keeps the stored one: with 5000 stored and item.current
                // 0, current stays 5000.
                if (item.current > 0) {
                    insertItem.current = item.current
                }

                if (item.duration > 0) {
                    insertItem.duration = item.duration
                }
            }
        }

        fun update(src: String?, progress: Long, duration: Long) {
            QSMediaDatabase.query().executeTransaction {
                // When no row has this src, nothing is written.
                getItem(src)?.apply {
                    this.current = progress
                    this.duration = duration
                }
            }
        }
    }
}
