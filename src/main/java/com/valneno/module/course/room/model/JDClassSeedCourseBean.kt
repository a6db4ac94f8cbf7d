package com.valneno.module.course.room.model

//home second seed course
data class JDClassSeedCourseBean(val class_id: String? = null,
                                 val class_name: String? = null,
                                 val image_url: String? = null,
                                 val item_name: String? = null,
                                 val status: Int? = 0,
                                 val student_no: String? = null,
                                 val link_url: String? = null)
