/*
 * Both booleans are required; un_finish_no defaults to 0.
 */
package com.valneno.module.course.room.model

data class JDClassHomeWorkBean(
    val has_homework: Boolean,
    val un_finish_no: Int?=0,
    val finish_all:Boolean
)
