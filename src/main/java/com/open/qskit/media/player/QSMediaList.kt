/*
 * Persists a playlist as a Realm object holding display text, a tag, background and repeat modes,
 * the current item, a filter string and an ordered RealmList of QSMediaItem. Companion functions
 * fetch, delete and edit stored lists. setList upserts incoming items by id before placing them.
 * Changes to a stored list's fields or items must happen inside a write transaction, such as the
 * one update opens.
 */
package com.open.qskit.media.player

import com.open.qskit.media.QSMediaDatabase
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

/**
 * 媒体列表内容对象，包含了所有有关播放列表属性的描述和数组内容。
 */
open class QSMediaList : RealmObject() {

    companion object {
        const val DEFAULT_ID = "qs_media_list_id"

        const val KEY_TITLE = "title"
        const val KEY_COVER = "cover"
        const val KEY_SUB = "sub"
        const val KEY_TAG = "tag"
        const val KEY_DES = "des"

        const val BACKGROUND_ANY = 0
        const val BACKGROUND_APP = 1
        const val BACKGROUND_PAGE = 3

        const val REPEAT_SINGLE_NONE = 1
        const val REPEAT_SINGLE_CYCLE = 2
        const val REPEAT_LIST_NONE = 3
        const val REPEAT_LIST_CYCLE = 4
        const val REPEAT_RANDOM_NONE = 5
        const val REPEAT_RANDOM_CYCLE = 6

        fun get(id: String?, realm: Realm = QSMediaDatabase.query()): QSMediaList? {
            return realm.where(QSMediaList::class.java).equalTo("id", id).findFirst()
        }

        /**
         * An unknown id does nothing; a match is deleted inside its own transaction.
         */
        fun delete(id: String, realm: Realm = QSMediaDatabase.query()) {
            val list = realm.where(QSMediaList::class.java).equalTo("id", id).findFirst()
            if (list != null) {
                realm.executeTransaction{
                    list.deleteFromRealm()
                }
            }
        }

        /**
         * The block runs only if the list is non-null and managed by a Realm; otherwise nothing
         * happens.
         */
        fun update(list: QSMediaList?, block: (list: QSMediaList) -> Unit) {
            list?.realm?.executeTransaction {
                block(list)
            }
        }

    }

    @PrimaryKey
    var id: String? = null

    // 用于在不同的项目中摆放自有属性
    var tag: String? = null

    // 其他辅助属性
    var title: String? = null
    var sub: String? = null
    var cover: String? = null
    var des: String? = null

    // 后台循环模式
    var currentBackground: Int = 0

    // 内部属性
    var currentRepeat = REPEAT_LIST_CYCLE

    var currentItem: QSMediaItem? = null
    var filter: String? = null

    /**
     * This is a plain substring test, so with filter "ab" both "a" and "b" match.
     */
    fun containsFilter(filter: String): Boolean {
        return this.filter != null && this.filter!!.contains(filter)
    }

    /**
     * Appends each filter not yet present as a substring: starting from null, addFilter("a", "b")
     * gives "ab".
     */
    fun addFilter(vararg filters: String) {
        filters.forEach {
            if (this.filter == null || !this.filter!!.contains(it)) {
                this.filter = (this.filter ?: "") + it
            }
        }
    }

    /**
     * replace drops every occurrence, so removing "a" from "aba" leaves "b".
     */
    fun removeFilter(filter: String) {
        if (this.filter != null && this.filter!!.contains(filter)) {
            this.filter = this.filter!!.replace(filter, "")
        }
    }

    /**
     * Realm does not persist this field; it lives only in memory.
     */
    @Ignore
    var currentBuffer: Long = 0

    var items: RealmList<QSMediaItem> = RealmList()

    /**
     * With replace the list is cleared and items are appended; otherwise a non-negative addIndex
     * inserts from that position, and without one items are appended. Each item is upserted into
     * realm by id.
     */
    fun setList(items: List<QSMediaItem>, replace: Boolean = true, addIndex: Int? = null) {
        if (replace) {
            this.items.clear()
        }
        items.forEachIndexed { index, item ->
            var mediaItem = QSMediaItem.get(item.id, realm)
            if (mediaItem == null) {
                mediaItem = realm.createObject(QSMediaItem::class.java, item.id)
            }
            mediaItem?.let { QSMediaItem ->
                QSMediaItem.tag = item.tag
                QSMediaItem.title = item.title
                QSMediaItem.sub = item.sub
                QSMediaItem.cover = item.cover

                // A stored non-zero duration is kept; only a zero one takes the incoming value.
                if (QSMediaItem.duration == 0L) {
                    QSMediaItem.duration = item.duration
                }
                QSMediaItem.current = item.current

                QSMediaItem.type = item.type
                QSMediaItem.video = item.video
                QSMediaItem.reset = item.reset
                QSMediaItem.src = item.src

                QSMediaItem.size = item.size

                QSMediaItem.extraInfo = item.extraInfo

                QSMediaItem.addFilter(item.filter)

                if (replace) {
                    if (!this.items.contains(QSMediaItem)) {
                        this.items.add(QSMediaItem)
                    }
                } else if (addIndex != null && addIndex >= 0) {
                    // Item n targets addIndex + n, clamped to the size: addIndex 2 on 3 items puts
                    // two new ones at 2 and 3.
                    val i = Math.min(addIndex + index, this.items.size)
                    if (!this.items.contains(QSMediaItem)) {
                        this.items.add(i, QSMediaItem)
                    } else {
                        // An item already present is moved instead. Removal shrinks the list, so
                        // the index is clamped again: in [A,B,C], A with target 3 ends as [B,C,A].
                        this.items.remove(QSMediaItem)
                        this.items.add(Math.min(i, this.items.size), QSMediaItem)
                    }
                } else {
                    if (!this.items.contains(QSMediaItem)) {
                        this.items.add(QSMediaItem)
                    }
                }
            }
        }
    }

    /**
     * Skips setList's upsert and duplicate check; a negative index appends.
     */
    fun add(index: Int = -1, items: List<QSMediaItem>) {
        if (index >= 0) {
            this.items.addAll(index, items)
        } else {
            this.items.addAll(items)
        }
    }

    fun remove(index: Int) {
        if (index >= 0 && index < this.items.size) {
            this.items.removeAt(index)
        }
    }

    /**
     * Removes [from, to) walking backwards so lower indices stay valid: remove(1, 3) drops 2, then
     * 1.
     */
    fun remove(from: Int, to: Int) {
        for (i in to - 1 downTo from) {
            this.items.removeAt(i)
        }
    }

    /**
     * to is taken after the removal: move(0, 2) on [A,B,C] gives [B,C,A].
     */
    fun move(from: Int, to: Int) {
        this.items.add(to, this.items.removeAt(from))
    }

    fun size(): Int { return this.items.size }

    fun clear() {
        this.items.clear()
    }

}
