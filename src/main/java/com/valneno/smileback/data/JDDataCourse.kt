/*
 * Caches a course, its catalogue tree and its chapters in Realm, and builds a playable media list
 * from them. Server course info and catalogue detail enter through convert. In one transaction it
 * upserts the course and walks the catalogue tree recursively to upsert catalogues, chapters and
 * the current user's chapter rows. It then replaces the course's two link lists. mediaList later
 * reads chapterList back and filters it by login state and those per-user rows.
 */
package com.valneno.smileback.data

import com.blankj.utilcode.util.CollectionUtils
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.valneno.smileback.course.detail.model.JDCatalogueDetail
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.media.player.QSMediaItem

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm record for one course, keyed by id; mediaType holds an ordinal of Type, Rich by default.
 */
open class JDDataCourse : RealmObject() {

    enum class Type {
        Rich, Audio, Video
    }

    @PrimaryKey var id: String? = null
    var title: String? = null
    var subTitle: String? = null
    var cover: String? = null
    var categoryId: Int? = null
    var mediaType = Type.Rich.ordinal
    var chapterCount: Int = 0
    var hasTrail = false

    /**
     * Top-level catalogues only; nested ones hang off each catalogue's children list.
     */
    var catalogueList = RealmList<JDDataCatalogue>()
    /**
     * Chapters from every catalogue depth, flattened in the order convert appends them.
     */
    var chapterList = RealmList<JDDataChapter>()

    /**
     * Uses only chapters that are media with a non-empty URL. When logged in, a chapter needs a
     * stored user chapter row and must be trial or unlocked and not expired; its item then starts
     * at the saved currentTime. When logged out, only trial chapters count, with no start
     * position. A logged-in trial chapter with no user row is therefore left out.
     */
    val mediaList: List<QSMediaItem>
        get() {
            val list = ArrayList<QSMediaItem>()

            val realm = JDDatabase.query()

            val isLogin = JDUserHelper.get.isLogin()
            val uid = JDUserHelper.get.userId()

            chapterList.forEach {
                if (it.isMedia && it.isMediaUrlNotEmpty) {

                    @Suppress("IntroduceWhenSubject")
                    when {
                        isLogin -> {

                            val userChapter = JDUserChapter[uid, "${it.id}", realm]

                            if (userChapter != null) {
                                if (it.trial
                                        || (userChapter.unlock && !userChapter.isExpired())) {

                                    val mediaItem = it.getMediaItem()

                                    mediaItem.current = userChapter.currentTime
                                    list.add(mediaItem)
                                }
                            }
                        }
                        it.trial -> {
                            list.add(it.getMediaItem())
                        }
                    }
                }
            }

            return list
        }

    data class Convert(val catalogueList: List<JDDataCatalogue>, val chapterList: List<JDDataChapter>)

    companion object {
        const val COURSE_CHAPTER_TAG = "chapter"

        /**
         * True when the item's id starts with "chapter"; a null item or null id gives false.
         */
        fun isCourse(item: QSMediaItem?): Boolean {
            return item?.id?.startsWith(COURSE_CHAPTER_TAG) ?: false
        }

        fun convert(info: JDCourseBaseInfo?,
                    catalogueDetail: JDCatalogueDetail?) {

            // Nothing is written when info or its course_info is null; a null catalogue list still
            // updates the course and empties both of its lists.
            val courseInfo = info?.course_info ?: return
            val catalogues = catalogueDetail?.catalogue_list
            val periodInfo = info.period_info

            val id = courseInfo.id

            JDDatabase.query().executeTransaction {

                // Looked up or created with id as primary key on the transaction's Realm, so all
                // writes share one transaction.
                val course = get(id, it) ?: it.createObject(JDDataCourse::class.java, id)

                val (catalogueItems, chapterItems) = convert(id, info.has_purchase, info.isExpired(), catalogues, it, periodInfo?.end_time)

                course?.apply {
                    categoryId = courseInfo.category_id
                    title = courseInfo.title
                    subTitle = courseInfo.subtitle
                    // Prefers the audio head image and falls back to the course image.
                    cover = courseInfo.audio_head_image_url ?: courseInfo.course_image_url
                    mediaType = courseInfo.media_type
                    hasTrail = courseInfo.has_trail
                    chapterCount = courseInfo.chapter_count
                    // Clearing and refilling replaces the membership and order of both link lists;
                    // the catalogue and chapter records themselves stay stored.
                    catalogueList.clear()
                    chapterList.clear()
                    catalogueList.addAll(catalogueItems)
                    chapterList.addAll(chapterItems)
                }
            }
        }

        /**
         * Recursive step that returns this level's catalogues and every chapter at or below it.
         * Child chapters are appended before the entry's own chapter, so a chapter entry A with a
         * child chapter B yields [B, A].
         */
        private fun convert(courseId: String?,
                            has_purchase: Boolean,
                            isExpired: Boolean,
                            list: List<JDCatalogue>?,
                            realm: Realm,
                            expirationTime: Long? = null): Convert {

            val catalogueList = ArrayList<JDDataCatalogue>()
            val chapterList = ArrayList<JDDataChapter>()

            val userId = JDUserHelper.get.userId()

            list?.forEach {

                var catalogue = JDDataCatalogue[it.id, realm]
                if (catalogue == null) {
                    catalogue = realm.createObject(JDDataCatalogue::class.java, it.id)
                }

                if (catalogue != null) {

                    catalogue.parent = it.parent_id
                    catalogue.order = it.order_no
                    catalogue.title = it.title
                    catalogue.sub = it.sub_title
                    catalogue.type = it.catalogue_type

                    // Children become this catalogue's children list, while their chapters pass up
                    // into the flat list returned to the caller.
                    if (CollectionUtils.isNotEmpty(it.children)) {
                        val (childCatalogueList, childChapterList) = convert(courseId, has_purchase, isExpired, it.children, realm, expirationTime)

                        catalogue.children.clear()
                        catalogue.children.addAll(childCatalogueList)
                        chapterList.addAll(childChapterList)
                    }

                    if (catalogue.type == JDDataCatalogue.Type.Chapter.ordinal) {

                        var chapter = JDDataChapter[it.chapter_id, realm]
                        if (chapter == null) {
                            chapter = realm.createObject(JDDataChapter::class.java, it.chapter_id)
                        }

                        if (chapter != null) {

                            chapter.title = it.title
                            chapter.sub = it.sub_title
                            chapter.image = it.image_url
                            chapter.type = it.media_type
                            chapter.src = it.file_id
                            chapter.duration = it.media_time
                            chapter.size = it.media_size
                            chapter.trial = it.trial_chapter

                            catalogue.chapter = chapter

                            chapterList.add(chapter)

                            // The per-user row is keyed by user id and chapter id and is rewritten
                            // on every conversion, so purchase, expiry and unlock follow the
                            // latest server data.
                            var userChapter = JDUserChapter[userId, it.chapter_id, realm]
                            if (userChapter == null) {
                                userChapter = realm.createObject(JDUserChapter::class.java)
                            }

                            if (userChapter != null) {

                                userChapter.uid = userId
                                userChapter.courseId = courseId
                                userChapter.chapterId = "${it.chapter_id}"
                                userChapter.hasPurchase = has_purchase
                                userChapter.expired = isExpired
                                // 章节解锁：试听章节，或已购买、未过期且解锁状态为真的章节
                                userChapter.unlock = it.trial_chapter || (it.unlock_status && has_purchase && !isExpired)

                                // Server progress seeds the row only while reportTime is 0, so
                                // progress already reported locally is not overwritten by later
                                // conversions.
                                if (userChapter.reportTime == 0L) {
                                    userChapter.studyProgress = it.chapter_progress
                                    userChapter.playProgress = it.chapter_current_progress
                                    userChapter.currentTime = it.study_time
                                }

                                // Stores 1 when expired; otherwise stores the period end time, or
                                // null when there is none.
                                userChapter.expirationTime = if (isExpired) 1 else expirationTime ?: null
                            }
                        }
                    }

                    // Added whether or not it had children or a chapter, which keeps the server
                    // order of this level.
                    catalogueList.add(catalogue)
                }
            }

            return Convert(catalogueList, chapterList)
        }

        /**
         * Joins the user id, "_course_" and id, so user "42" with id 7 gives "42_course_7".
         */
        fun getMediaId(id: Any?): String {
            return JDUserHelper.get.userId() + "_course_" + id
        }

        /**
         * Returns the course with this primary key, or null; uses the default Realm unless one is
         * passed.
         */
        fun get(id: String?,
                realm: Realm = JDDatabase.query()): JDDataCourse? {
            return realm
                    .where(JDDataCourse::class.java)
                    .equalTo("id", id)
                    .findFirst()
        }

        /**
         * Finds the first course whose chapterList links a chapter with this id, through a Realm
         * link query.
         */
        fun getByChapterId(chapterId: String?,
                           realm: Realm = JDDatabase.query()): JDDataCourse? {
            return realm
                    .where(JDDataCourse::class.java)
                    .equalTo("chapterList.id", chapterId)
                    .findFirst()
        }
    }
}
