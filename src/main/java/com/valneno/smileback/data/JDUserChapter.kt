/*
 * Keeps each user's purchase, unlock, expiry and progress state for a chapter as Realm records,
 * queried by a given uid or by the current user id from JDUserHelper. Timestamp fields double as
 * markers: after the update methods run, only the matching chapter of a course keeps a non-zero
 * updateTime or downloadUpdateTime, and a reportTime above 0 selects records for progress
 * reporting. The update methods open a realm, rewrite every record of the course in one
 * transaction and close it, while the getters return results bound to the realm they queried.
 */
package com.valneno.smileback.data

import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.media.player.QSMediaItem
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort

open class JDUserChapter : RealmObject() {
    var uid: String? = null
    var courseId: String? = null
    var chapterId: String? = null
    var hasPurchase = false
    var expired = false

    /**
     * 解锁状态而非购买状态, 进游学前 unlock 是只有赠课才会为 true, 进游学后 unlock 为 true 就是可播放.
     */
    var unlock = false

    /**
     * 过期时间
     */
    var expirationTime: Long? = null

    /**
     * 播放进度, 用于 UI 展示, 仅非游学有用
     */
    var playProgress = 0

    /**
     * 学习进度, 用于上报服务端
     */
    var studyProgress = 0

    /**
     * 播放总时间
     */
    var studyTime: Long = 0

    /**
     * 当前播放时间
     */
    var currentTime: Long = 0

    /**
     * 更新时间, 标记最后打开的课程
     */
    var updateTime: Long = 0

    /**
     * 下载更新时间, 标记最后下载的课程
     */
    var downloadUpdateTime: Long = 0

    /**
     * 上报时间, 标记课程是否上报, 最后一次上报的时间戳
     */
    var reportTime: Long = 0

    /**
     * Null and 0 both mean no expiry; for example, an expirationTime of 1000 counts as expired
     * once the clock passes 1000 ms, while 0 never does. The stored expired field is not read
     * here.
     */
    fun isExpired(): Boolean {
        return expirationTime != null && expirationTime != 0L && expirationTime!! < System.currentTimeMillis()
    }

    companion object {

        /**
         * 获取用户课程信息
         */
        operator fun get(chapterId: String?, realm: Realm = JDDatabase.query()): JDUserChapter? {
            // Resolves the current user's id through JDUserHelper and delegates to the uid
            // overload.
            return get(JDUserHelper.get.userId(), chapterId, realm)
        }

        /**
         * 获取用户课程信息
         */
        operator fun get(
            uid: String,
            chapterId: String?,
            realm: Realm = JDDatabase.query(),
        ): JDUserChapter? {
            return realm.where(JDUserChapter::class.java)
                .equalTo("uid", uid)
                .equalTo("chapterId", chapterId)
                .findFirst()
        }

        /**
         * 上报学习进度记录
         *
         * @param uid 用户 uid
         */
        fun getReportList(uid: String, realm: Realm = JDDatabase.query()): RealmResults<JDUserChapter>? {
            // Only records with reportTime above 0 are selected, and the ascending sort puts the
            // oldest report timestamp first.
            return realm.where(JDUserChapter::class.java)
                .equalTo("uid", uid)
                .greaterThan("reportTime", 0)
                .sort("reportTime")
                .findAll()
        }

        /**
         * 获取最后一次被打开的课程
         *
         * @param courseId 课程 id
         */
        fun getLastChapter(courseId: String?): JDUserChapter? {
            val userId = JDUserHelper.get.userId()
            // Sorting by updateTime descending and taking the first record gives the most recently
            // opened chapter; records that updateLastChapter reset to 0 are excluded.
            return JDDatabase.query()
                .where(JDUserChapter::class.java)
                .equalTo("uid", userId)
                .equalTo("courseId", courseId)
                .greaterThan("updateTime", 0)
                .sort("updateTime", Sort.DESCENDING)
                .findFirst()
        }

        /**
         * 获取最后一次被下载的课程
         *
         * @param courseId 课程 id
         */
        fun getDownloadLastChapter(courseId: String?): JDUserChapter? {
            val userId = JDUserHelper.get.userId()
            // The same pattern with downloadUpdateTime, so the result is null whenever
            // updateDownloadLastChapter left every record of the course at 0.
            return JDDatabase.query()
                .where(JDUserChapter::class.java)
                .equalTo("uid", userId)
                .equalTo("courseId", courseId)
                .greaterThan("downloadUpdateTime", 0)
                .sort("downloadUpdateTime", Sort.DESCENDING)
                .findFirst()
        }

        /**
         * 标记最后一次下载的课程
         */
        fun updateDownloadLastChapter(courseId: String?, chapterId: String?) {
            val userId = JDUserHelper.get.userId()
            val realm = JDDatabase.query()
            val list = realm.where(JDUserChapter::class.java)
                .equalTo("uid", userId)
                .equalTo("courseId", courseId)
                .findAll()
            // All records are rewritten in one transaction, so the marker moves from the old
            // chapter to the new one in a single commit.
            realm.executeTransaction {
                list.forEach {
                    // A chapter keeps a timestamp only if it matches chapterId and its media is
                    // downloaded under the current user filter; otherwise every record of the
                    // course ends at 0.
                    if (it.chapterId == chapterId && QSMediaItem.isDownloaded(
                            JDDataChapter.getMediaId(it.chapterId),
                            JDUserHelper.get.userFilter()
                        )
                    ) {
                        it.downloadUpdateTime = System.currentTimeMillis()
                    } else {
                        it.downloadUpdateTime = 0
                    }
                }
            }
            // The realm is closed after the transaction, so the records in list cannot be used
            // past this point.
            realm.close()
        }

        /**
         * 标记最后一次被观看的课程
         */
        fun updateLastChapter(courseId: String?, chapterId: String?) {
            val userId = JDUserHelper.get.userId()
            val realm = JDDatabase.query()
            val list = realm.where(JDUserChapter::class.java)
                .equalTo("uid", userId)
                .equalTo("courseId", courseId)
                .findAll()
            realm.executeTransaction {
                list.forEach {
                    // Every other chapter of the course is reset to 0; if no record matches
                    // chapterId, all records are zeroed and getLastChapter then returns null.
                    if (it.chapterId == chapterId) {
                        it.updateTime = System.currentTimeMillis()
                    } else {
                        it.updateTime = 0
                    }
                }
            }
            realm.close()
        }

        /**
         * 获取拥有学习时长的记录
         *
         * @param uid 用户 uid
         */
        fun getStudyTimeList(uid: String, realm: Realm = JDDatabase.query()): RealmResults<JDUserChapter>? {
            // A studyTime above 0 limits the results to chapters that have accumulated playing
            // time.
            return realm.where(JDUserChapter::class.java)
                .equalTo("uid", uid)
                .greaterThan("studyTime", 0)
                .findAll()
        }
    }
}
