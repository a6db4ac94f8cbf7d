/*
 * Describes the product being paid for and lets it pass through an Android Parcel, with the
 * writing and reading done by hand. writeToParcel and Creator must handle fields in the same
 * order, because a Parcel stores values only by position.
 */
package com.valneno.smileback.live.pay.pay.model

import android.os.Parcel
import android.os.Parcelable

data class JDLiveProductInfo(
        val price: Long,
        val image: String,
        val title: String, //这里是支付内容的标题
        val liveRoomId: String, //直播间id
        val repurchaseId: String?,  //续费商品id
        val payIntroduce: String?,
        val category: String = "live",
) : Parcelable{
    /**
     * Writes in declaration order: price as a long, then six strings, including the nullable ones.
     */
    override fun writeToParcel(parcel: Parcel,flags: Int) {
        parcel.writeLong(price)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(liveRoomId)
        parcel.writeString(repurchaseId)
        parcel.writeString(payIntroduce)
        parcel.writeString(category)
    }

    override fun describeContents() =  0

    class Creator : Parcelable.Creator<JDLiveProductInfo>{
        /**
         * Reads fields back in the order they were written; the !! assertions throw if image,
         * title, liveRoomId or category comes back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            JDLiveProductInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )


        override fun newArray(size: Int) = arrayOfNulls<JDLiveProductInfo>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JDLiveProductInfo> = Creator()
    }
}
