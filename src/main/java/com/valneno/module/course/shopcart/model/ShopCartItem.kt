/*
 * A cart entry that holds only a course id and is parcelable, so it writes and reads that one
 * string in the same order.
 */
package com.valneno.module.course.shopcart.model

import android.os.Parcel
import android.os.Parcelable

// 复写Parcelable的4步走
// 第一步：实现Parcelable接口
data class ShopCartItem(var course_id: String) : Parcelable {

    // 第四步：这是一个默认为0的函数
    override fun describeContents(): Int {
        return 0
    }

    // 第二步：将数据写入外部提供的Parcel中
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // This must stay in step with createFromParcel, which reads back exactly one string.
        writeString(course_id)
    }

    // 第三步：静态内部类(相当于java的静态；底层是java的静态)----用于读出数据(相当于构造函数)；调用的是外部提供的Parcel 的数据
    companion object CREATOR : Parcelable.Creator<ShopCartItem> {
        override fun createFromParcel(parcel: Parcel): ShopCartItem {
            // The !! throws if the parcel holds a null string where course_id was expected.
            return ShopCartItem(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShopCartItem?> {
            // Returns an array of nulls of the requested length, so size 3 gives three null slots.
            return arrayOfNulls(size)
        }
    }
}
