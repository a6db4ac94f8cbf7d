package com.valneno.module.course.room.model

/**
 * 课程的消息
 */
data class JDClassMsgBean(val first: Boolean? = false, var list: MutableList<JDClassMsgItemBean>? = null, val pagenation: JDClassMsgPageNation? = null)
