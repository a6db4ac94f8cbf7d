/*
 * A Realm-stored collection with a title, subtitle, cover and an ordered list of JDDataFmItem
 * entries, identified by id. Its companion builds per-user media ids and looks up a stored record
 * by id.
 */
package com.valneno.smileback.data

import com.valneno.smileback.app.AppContext
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class JDDataFm : RealmObject() {

    /**
     * id
     */
    @Suppress("JoinDeclarationAndAssignment")
    @PrimaryKey
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var cover: String? = null
    var items: RealmList<JDDataFmItem> = RealmList()

    /**
     * When the base check fails, two objects are equal if the other's id is non-null and matches.
     * This agrees with hashCode, which hashes only the id.
     */
    override fun equals(obj: Any?): Boolean {
        var result = super.equals(obj)
        if (!result && obj is JDDataFm) {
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

        fun getMediaId(id: String?): String {
            // E.g. user "u1" and id "9" give "u1_fm_9".
            return AppContext.getInstance().getCurrentUserId() + "_fm_" + id
        }

        /**
         * Uses the JDDatabase.query() realm unless one is given; returns null when no record has
         * that id.
         */
        operator fun get(id: String?, realm: Realm = JDDatabase.query()): JDDataFm? {
            return realm.where(JDDataFm::class.java)
                    .equalTo("id", id)
                    .findFirst()
        }

    }

}
