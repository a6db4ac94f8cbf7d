/*
 * Callback that receives a schedule link, which may be null.
 */
package com.valneno.module.course.room.model

//我的课表 点击跳转链接监听
interface JDClassRoomScheduleLinkListener {
    fun setLink(link: String?)
}
