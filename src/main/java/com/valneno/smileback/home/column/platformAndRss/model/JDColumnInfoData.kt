/*
 * Holds a column page's header text, paging counters, follow and favourite counts, content items
 * and column-type choices, and flattens them into an Android Parcel by hand. writeToParcel emits
 * the fields in a fixed sequence, and CREATOR.createFromParcel reads them back in exactly that
 * sequence, so any change to one method must be mirrored in the other. Strings are written
 * directly, while nullable numbers, booleans, beans and lists are each preceded by a presence int,
 * 0 for null and 1 for present.
 */
package com.valneno.smileback.home.column.platformAndRss.model

import android.os.Parcel
import android.os.Parcelable
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import kotlinx.parcelize.parcelableCreator

/**
 * The defaults for columnType, contentLabel and followOrNot only apply when the class is built in
 * code; createFromParcel passes every argument, so a null that was written comes back as null
 * rather than as the default.
 */
data class JDColumnInfoData(
    val categoryId: String?,
    val contentList: List<JDHomeMediaEntity>?,
    val headImageUri: String?,
    val contributionUrl: String?,
    val subtitle: String?,
    val title: String?,
    val userId: String?,
    val pageNum: Int?,
    val reFreshCount: Int?,
    val total: Int?,
    val pages: Int?,
    var columnType: String? = "",
    var contentLabel: String? = "",
    var categorySortId: Int?,
    var attentionCount: Int? = null,//关注人数
    var favoritesCount: Int? = null,//收藏人数
    var followOrNot: Boolean? = false,//是否关注
    val selectedBean: ColumnTypeBean? = null,
    val typeBeanList: List<ColumnTypeBean>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        // A list of 2 items writes 1, then 2, then the two entities back to back with no type tag;
        // a null list writes only 0.
        if (contentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentList.size)
            for (i in 0 until contentList.size)
                contentList[i].writeToParcel(parcel, flags)
        }
        parcel.writeString(headImageUri)
        parcel.writeString(contributionUrl)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(userId)
        // For pageNum = 3 the parcel gets 1 then 3, while null gets a single 0, so the reader
        // consumes one int for null and two otherwise.
        if (pageNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageNum)
        }
        if (reFreshCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reFreshCount)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        if (pages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pages)
        }
        parcel.writeString(columnType)
        parcel.writeString(contentLabel)
        if (categorySortId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categorySortId!!)

        }

        if (attentionCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attentionCount!!)
        }

        if (favoritesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(favoritesCount!!)
        }

        // The boolean takes two ints, presence and then 1 for true or 0 for false, because the
        // value itself can also be null.
        if (followOrNot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (followOrNot == true) 1 else 0)
        }

        // The bean is flattened with its own writeToParcel, so the reader must call
        // ColumnTypeBean's creator directly instead of a class-tagged read.
        if (selectedBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedBean.writeToParcel(parcel, flags)
        }

        if (typeBeanList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeBeanList.size)
            for (i in 0 until typeBeanList.size)
                typeBeanList[i].writeToParcel(parcel, flags)
        }
    }

    /**
     * The companion is named CREATOR so the Parcelable machinery can find the creator as a static
     * field of this class.
     */
    companion object CREATOR : Parcelable.Creator<JDColumnInfoData> {
        override fun createFromParcel(parcel: Parcel): JDColumnInfoData {
            val categoryId = parcel.readString()
            var contentList: ArrayList<JDHomeMediaEntity>? = null
            // The flag written by writeToParcel decides whether a length and elements follow;
            // index i always equals the current size, so add(i, ...) appends.
            if (parcel.readInt() == 0) {
                contentList = null
            } else {
                val len = parcel.readInt()
                contentList = ArrayList()
                for (i in 0 until len)
                    // Each element is rebuilt with JDHomeMediaEntity.CREATOR, which must consume
                    // exactly what the element's writeToParcel wrote or every later field shifts.
                    contentList.add(i, JDHomeMediaEntity.CREATOR.createFromParcel(parcel))
            }
            val headImageUri = parcel.readString()
            val contributionUrl = parcel.readString()
            val subtitle = parcel.readString()
            val title = parcel.readString()
            val userId = parcel.readString()
            // The flag is read first; the value int is read only when the flag is nonzero,
            // matching the writer's one-or-two-int layout.
            val pageNum = if (parcel.readInt() == 0) null else parcel.readInt()
            val reFreshCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val total = if (parcel.readInt() == 0) null else parcel.readInt()
            val pages = if (parcel.readInt() == 0) null else parcel.readInt()
            val columnType = parcel.readString()
            val contentLabel = parcel.readString()
            val categorySortId = if (parcel.readInt() == 0) null else parcel.readInt()
            val attentionCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val favoritesCount = if (parcel.readInt() == 0) null else parcel.readInt()
            // Any nonzero second int becomes true, so 1 maps to true and 0 to false.
            val followOrNot = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val selectedBean =
                if (parcel.readInt() == 0) null else parcelableCreator<ColumnTypeBean>().createFromParcel(parcel)
            // The size read here bounds the loop, and each ColumnTypeBean is read in the order
            // typeBeanList was written.
            val typeBeanList =
                if (parcel.readInt() == 0) null else {
                    val len = parcel.readInt()
                    val listTemp = ArrayList<ColumnTypeBean>()
                    for (i in 0 until len) {
                        listTemp.add(parcelableCreator<ColumnTypeBean>().createFromParcel(parcel))
                    }
                    listTemp
                }
            return JDColumnInfoData(
                categoryId,
                contentList,
                headImageUri,
                contributionUrl,
                subtitle,
                title,
                userId,
                pageNum,
                reFreshCount,
                total,
                pages,
                columnType,
                contentLabel,
                categorySortId,
                attentionCount,
                favoritesCount,
                followOrNot,
                selectedBean,
                typeBeanList
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<JDColumnInfoData?> {
            return arrayOfNulls(size)
        }

    }
}
