/*
 * Holds one purchasable course item (image, title, price, ids, pay intro) plus team-buy settings,
 * and passes it between Android components as a Parcelable. The companion factories build it from
 * a JDCourseBaseInfo: one for a normal purchase with an optional specification id, and one for a
 * team-buy that takes its price and activity id from the product's groupon data. writeToParcel and
 * CREATOR must keep the same field order, because the parcel is read back by position.
 */
package com.valneno.smileback.module.pay.pay.model

import android.os.Parcel
import android.os.Parcelable

import com.valneno.smileback.module.course.model.JDCourseBaseInfo

data class JDPayProduct(val image: String?, val title: String?, val price: Int, val productId: Int, val categoryId: Int, val tip: String?,
                        //组队课
                        /** 是否为组队团购 */
                        var groupon: Boolean = false,
                        /** 规格id */
                        var specificationId: Int = 0,
                        /** 组队团购活动id */
                        var grouponId: Int = 0,
                        var grouponGroupId: Int = 0//参加已有组时参加的组id，创建组不用传
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JDPayProduct> {
            override fun createFromParcel(source: Parcel): JDPayProduct {
                // Fields are read in exactly the order writeToParcel writes them, and groupon
                // arrives as an int where any non-zero value means true.
                return JDPayProduct(source.readString(), source.readString(), source.readInt(),
                        source.readInt(), source.readInt(), source.readString(), source.readInt() != 0,
                        source.readInt(), source.readInt(), source.readInt())
            }

            override fun newArray(size: Int): Array<JDPayProduct?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Missing course or product info gives null text and zero ids, and specificationId stays 0
         * unless the caller passes one.
         */
        fun create(course: JDCourseBaseInfo, price: Int, specificationId: Int = 0): JDPayProduct {
            return JDPayProduct(image = course.course_info?.course_image_url, title = course.course_info?.title, price = price,
                categoryId = course.course_info?.category_id ?: 0, productId = course.product_info?.id ?: 0,
                    tip = course.product_info?.product_pay_intro).apply {
                this.specificationId = specificationId
            }
        }

        /**
         * 组单
         * @param grouponGroupId 参团必传，创建组不传
         */
        fun createGroupon(course: JDCourseBaseInfo, grouponGroupId:Int = 0): JDPayProduct {
            // The price comes from the groupon info rather than from a caller argument, so a
            // course without groupon data yields price 0.
            return JDPayProduct(image = course.course_info?.course_image_url, title = course.course_info?.title,
                price = course.product_info?.groupon?.price ?: 0,
                categoryId = course.course_info?.category_id ?: 0, productId = course.product_info?.id ?: 0,
                tip = course.product_info?.product_pay_intro).apply {
                this.groupon = true
                this.grouponId = course.product_info?.groupon?.id ?: 0
                this.grouponGroupId = grouponGroupId
            }
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(image)
        writeString(title)
        writeInt(price)
        writeInt(productId)
        writeInt(categoryId)
        writeString(tip)
        // Booleans are written as 1 or 0 to match the readInt() != 0 check in CREATOR.
        writeInt(if (groupon) 1 else 0)
        writeInt(specificationId)
        writeInt(grouponId)
        writeInt(grouponGroupId)
    }
}
