/*
 * Holds one item of a mixed-content home feed and gives a multi-type list adapter its view type
 * through getItemType, which returns the numeric type field. Equality and hashing use only
 * contentId and type, so copies of the same content count as equal even when their other fields
 * differ. Parcelable is written by hand: writeToParcel and Creator.createFromParcel must move
 * fields in the same order, with an int flag of 0 or 1 before every nullable number or list.
 * Nested recommendInfoBeans go through these same two methods recursively, and details entries use
 * HomeMediaItem's own parcel code.
 */
package com.valneno.smileback.home.main.recommend.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.module.home.main.model.JDHomeMainScienceData

/**
 * Every constructor parameter has a default, so on the JVM the class can also be built with no
 * arguments; the vars among them, such as dataPosition, isFollowed and favoritesStatus, can change
 * after the item is built.
 */
data class JDHomeMediaEntity(
        val dataId: String? = "",
        var avatar: String? = "",
        var headImageUri: String? = "",
        var categoryId: String? = "",
        var categoryName: String? = "",
        val categoryTitle: String? = "",
        val contentId: String? = "",
        val cover: String? = "",
        val subCoverAddress:String? = "",
        val dateTime: Long? = 0,
        val releaseTime: Long? = 0,
        var duration: Long? = 0,//视频长度
        val fileAddress: String? = "",
        val fileOriginalAddress: String? = "",
        val fileId: String? = "",
        val linkUrl: String? = "",
        val subTitle: String? = "",
        val title: String? = "",
        var type: Int? = 0,
        var favoritesStatus: Boolean = false,
        val createTime: Long? = 0,
        var columnType: String? = "",
        var contentLabel: String? = "",
        var attentionCount: Long? = 0,
        var categorySortId : Int?=null,
        var categorySubtitle: String? = "",
        var recommendInfoBeans: MutableList<JDHomeMediaEntity?>? = null,
        var isFollowed: Boolean = false,//是否关注
        val commentCount: Long? = 0,
        val viewCount:Long = 0,
        val favoritesCount:Long = 0,
        val details: List<HomeMediaItem>? = null,
        /*记录该item在列表中的位置*/
        var dataPosition: Int = 0
) : MultiItemEntity, Parcelable {

    //科普数据
    var scienceData: JDHomeMainScienceData? = null


    /**
     * These codes are the values that type and getItemType are compared against; within this class
     * only TYPE_VIDEO and TYPE_AUDIO are tested, in isMedia.
     */
    companion object {
        internal const val TYPE_ARTICLE = 1
        internal const val TYPE_VIDEO = 2
        internal const val TYPE_AUDIO = 3
        internal const val TYPE_ADVERT = 9999
        internal const val TYPE_FOLLOW_RECOMMEND = 901
        internal const val TYPE_FOLLOW_EMPTY_RECOMMEND = 902
        internal const val TYPE_NO_FOLLOW_HEADER_ICON = 903
        //问答栏目
        internal const val TYPE_COLUMN_QA = 905
        //科普
        internal const val TYPE_SCIENCE = 9998
        /**
         * JvmField makes CREATOR a static field, which is how Android finds a Parcelable's
         * creator; createFromParcel also calls it to rebuild nested recommendInfoBeans.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JDHomeMediaEntity> = Creator()
    }

    /**
     * A null type becomes 0, which matches none of the type codes above.
     */
    override fun getItemType(): Int {
        return type ?: 0
    }

    /**
     * Only contentId and type are compared, replacing the data-class equals over all fields: two
     * items with contentId "a" and type 2 but different titles are equal, and two items with null
     * contentId and the same type are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JDHomeMediaEntity

        if (contentId != other.contentId) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Uses the same two fields as equals, so equal items hash alike; e.g. null contentId with type
     * 2 gives 0 * 31 + 2 = 2, and a null type adds 0, the same as type 0.
     */
    override fun hashCode(): Int {
        var result = contentId?.hashCode() ?: 0
        result = 31 * result + (type?:0)
        return result
    }

    /**
     * True only for type 2 (video) or 3 (audio); articles, ads, other codes and a null type all
     * give false.
     */
    fun isMedia(): Boolean {
        if (type == TYPE_VIDEO || type == TYPE_AUDIO) {
            return true
        }
        return false
    }

    /**
     * A detail entry inside an item, written to a parcel as an int followed by two nullable
     * strings.
     */
    class HomeMediaItem(
            val type: Int,
            val objectId: String?,
            val title: String?) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeString(objectId)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads type, objectId and title in the same order writeToParcel wrote them.
         */
        class Creator : Parcelable.Creator<HomeMediaItem> {
            override fun createFromParcel(parcel: Parcel): HomeMediaItem {
                return HomeMediaItem(parcel.readInt(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<HomeMediaItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HomeMediaItem> = Creator()
        }
    }

    /**
     * Lists the constructor properties in declaration order; scienceData is declared in the body
     * and is not included.
     */
    override fun toString(): String {
        return "JDHomeMediaEntity(dataId=$dataId, avatar=$avatar, headImageUri=$headImageUri, categoryId=$categoryId, categoryName=$categoryName, categoryTitle=$categoryTitle, contentId=$contentId, cover=$cover, subCoverAddress=$subCoverAddress, dateTime=$dateTime, releaseTime=$releaseTime, duration=$duration, fileAddress=$fileAddress, fileOriginalAddress=$fileOriginalAddress, fileId=$fileId, linkUrl=$linkUrl, subTitle=$subTitle, title=$title, type=$type, favoritesStatus=$favoritesStatus, createTime=$createTime, columnType=$columnType, contentLabel=$contentLabel, attentionCount=$attentionCount, categorySortId=$categorySortId, categorySubtitle=$categorySubtitle, recommendInfoBeans=$recommendInfoBeans, isFollowed=$isFollowed, commentCount=$commentCount, viewCount=$viewCount, favoritesCount=$favoritesCount, details=$details, dataPosition=$dataPosition)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written straight, since writeString carries null itself; each nullable Long or
     * Int gets a flag first (0 for null, or 1 and then the value), so the reader can tell null
     * apart from 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataId)
        parcel.writeString(avatar)
        parcel.writeString(headImageUri)
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(categoryTitle)
        parcel.writeString(contentId)
        parcel.writeString(cover)
        parcel.writeString(subCoverAddress)
        if (dateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateTime)
        }
        if (releaseTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(releaseTime)
        }
        // duration is a var property, so Kotlin cannot smart-cast it after the null check and
        // needs !!; type, attentionCount, categorySortId and recommendInfoBeans are handled the
        // same way for the same reason.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration!!)
        }
        parcel.writeString(fileAddress)
        parcel.writeString(fileOriginalAddress)
        parcel.writeString(fileId)
        parcel.writeString(linkUrl)
        parcel.writeString(subTitle)
        parcel.writeString(title)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        // Booleans go out as 1 or 0; the reader takes any nonzero int as true.
        parcel.writeInt(if (favoritesStatus) 1 else 0)
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        }
        parcel.writeString(columnType)
        parcel.writeString(contentLabel)
        if (attentionCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(attentionCount!!)
        }
        if (categorySortId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categorySortId!!)
        }
        parcel.writeString(categorySubtitle)
        // Layout is flag, size, then for each element its own flag and, if present, its full
        // recursive write; e.g. a list [a, null] writes 1, 2, 1, a's fields, 0.
        if (recommendInfoBeans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommendInfoBeans!!.size)
            for (i in 0 until recommendInfoBeans!!.size) {
                if (recommendInfoBeans!![i] == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    recommendInfoBeans!![i]!!.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(if (isFollowed) 1 else 0)
        if (commentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(commentCount)
        }
        // viewCount and favoritesCount are non-null Longs, so they are written with no flag, and
        // the reader must not expect one.
        parcel.writeLong(viewCount)
        parcel.writeLong(favoritesCount)
        // Elements of details are non-null, so unlike recommendInfoBeans there is no per-element
        // flag: a two-entry list writes 1, 2, then each entry's int and two strings.
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (i in details.indices) {
                details[i].writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(dataPosition)
    }

    /**
     * Reads must match writeToParcel one for one; inserting, removing or reordering a field on
     * only one side shifts every later read and corrupts the rest of the item, including nested
     * items.
     */
    class Creator : android.os.Parcelable.Creator<JDHomeMediaEntity> {
        override fun createFromParcel(parcel: Parcel): JDHomeMediaEntity {
            val dataId = parcel.readString()
            val avatar = parcel.readString()
            val headImageUri = parcel.readString()
            val categoryId = parcel.readString()
            val categoryName = parcel.readString()
            val categoryTitle = parcel.readString()
            val contentId = parcel.readString()
            val cover = parcel.readString()
            val subCover = parcel.readString()
            // A 0 flag gives null here rather than the constructor default of 0, so a null written
            // out comes back as null.
            val dateTime =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
            val releaseTime =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
            val duration =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
            val fileAddress = parcel.readString()
            val fileOriginalAddress = parcel.readString()
            val fileId = parcel.readString()
            val linkUrl = parcel.readString()
            val subTitle = parcel.readString()
            val title = parcel.readString()
            val type =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
            val favoritesStatus = parcel.readInt() != 0
            val createTime =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
            val columnType = parcel.readString()
            val contentLabel = parcel.readString()
            val attentionCount =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
            val sortId =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
            val categorySubtitle = parcel.readString()
            val recommendInfoBeans =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val recommendSize = parcel.readInt()
                        // Capacity comes from the written size, and each present element is
                        // rebuilt by the same Creator, so recommendations nested at any depth are
                        // read the same way.
                        val __retval = ArrayList<JDHomeMediaEntity?>(recommendSize)
                        for (i in 0 until recommendSize) {
                            if (parcel.readInt() == 0) {
                                __retval.add(null)
                            } else {
                                __retval.add(JDHomeMediaEntity.CREATOR.createFromParcel(parcel))
                            }
                        }
                        __retval
                    }
            val isFollowed = parcel.readInt() != 0
            val commentCount =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
            // Read with no flag, matching the unflagged writes.
            val viewCount = parcel.readLong()
            val favoritesCount = parcel.readLong()
            val details =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Entries are read back-to-back with no flags, matching the write side.
                        val detailsSize = parcel.readInt()
                        val createdetails = ArrayList<JDHomeMediaEntity.HomeMediaItem>(detailsSize)
                        for (i in 0 until detailsSize) {
                            createdetails.add(JDHomeMediaEntity.HomeMediaItem.CREATOR.createFromParcel(parcel))
                        }
                        createdetails
                    }
            val dataPosition = parcel.readInt()
            // Arguments are positional, so their order must match the constructor's; subCover
            // fills subCoverAddress and sortId fills categorySortId. scienceData is not in the
            // parcel and stays null on the rebuilt item.
            return JDHomeMediaEntity(
                    dataId, avatar, headImageUri, categoryId, categoryName, categoryTitle, contentId, cover, subCover, dateTime, releaseTime, duration, fileAddress, fileOriginalAddress,
                    fileId, linkUrl, subTitle, title, type, favoritesStatus, createTime, columnType, contentLabel, attentionCount, sortId, categorySubtitle, recommendInfoBeans, isFollowed, commentCount, viewCount, favoritesCount, details, dataPosition
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the parcel code to
         * fill.
         */
        override fun newArray(size: Int): Array<JDHomeMediaEntity?> {
            return arrayOfNulls(size)
        }
    }
}
