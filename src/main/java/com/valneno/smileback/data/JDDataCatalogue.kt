/*
 * Stores a catalogue tree in Realm: rows link down through children, point up only by an integer
 * parent id, and may hold one chapter. The companion lookups use the JDDatabase.query() realm
 * unless one is passed in.
 */
package com.valneno.smileback.data

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

open class JDDataCatalogue : RealmObject() {

    @PrimaryKey
    var id: Int? = null

    /**
     * This is an id rather than a link, so moving up the tree needs another lookup, as get does.
     */
    var parent: Int? = null

    var title: String? = null

    var sub: String? = null

    var order: Int = 0

    /**
     * Stored as an enum ordinal, so reordering Type changes what saved rows mean.
     */
    var type: Int = Type.Catalogue.ordinal

    var children: RealmList<JDDataCatalogue> = RealmList()

    var chapter: JDDataChapter? = null

    /**
     * Realm fills this from JDDataCourse.catalogueList, so it is read-only here.
     */
    @LinkingObjects("catalogueList")
    val course: RealmResults<JDDataCourse>? = null

    enum class Type {
        Catalogue,
        Chapter
    }

    companion object {

        operator fun get(id: Int, realm: Realm = JDDatabase.query()): JDDataCatalogue? {
            return realm.where(JDDataCatalogue::class.java).equalTo("id", id).findFirst()
        }

        /** 查询 chapter 所在 catalogue 的父级 catalogue */
        fun getChapterCatalogue(chapterId: String?, realm: Realm = JDDatabase.query()): JDDataCatalogue? {
            // Finds the row holding the chapter and then resolves its parent id on the same realm.
            // It returns null if no row matches or that row has no parent.
            return realm.where(JDDataCatalogue::class.java).equalTo("chapter.id", chapterId)
                .findFirst()?.let {
                    it.parent?.let { parent ->
                        get(parent, realm)
                    }
                }
        }

    }

}
