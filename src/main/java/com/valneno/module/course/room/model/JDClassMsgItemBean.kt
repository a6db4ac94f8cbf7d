/*
 * Models one course message that can serve as a marquee entry, through its body and highlight
 * text, and as a row in a multi-type list, through its type.
 */
package com.valneno.module.course.room.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.module.course.room.utils.MarqueeView

data class JDClassMsgItemBean(val body: String? = null, val createTime: String? = null, val id: String? = null,
                           val link: String? = null, val msgId: String? = null, val readStatus: Int? = 0, val sortType: Int? = 0,
                           val title: String? = null,val highLightText:String? = null, var type: Int? = TYPE_CONTENT,

                           /**
                            * 同一个对象列表中，在该对象列表中所处的位置
                            */
                           var dataPosition: Int = 0) : MarqueeView.IMarqueeItem,MultiItemEntity {
    companion object {
        /**
         * TYPE_TIME and TYPE_CONTENT are the item types the list reads back through getItemType.
         */
        const val TYPE_TIME = 101
        const val TYPE_CONTENT = 102
    }

    /**
     * A null type falls back to TYPE_CONTENT, so a row without a type shows as content.
     */
    override fun getItemType(): Int = type ?: TYPE_CONTENT

    /**
     * A null body or highlight text yields an empty string, so the marquee never receives null.
     */
    override fun marqueeMessage(): CharSequence = body ?: ""

    override fun highLightText(): CharSequence= highLightText ?: ""
}
