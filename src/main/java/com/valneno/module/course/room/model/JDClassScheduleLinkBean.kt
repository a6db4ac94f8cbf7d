package com.valneno.module.course.room.model

//点击链接 - 跳转h5
data class JDClassScheduleLinkBean(val linkType:Int?,
                                   val linkUrl: String? = null)
