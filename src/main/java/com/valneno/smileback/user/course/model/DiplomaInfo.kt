package com.valneno.smileback.user.course.model

/**
 *Des:证书信息
 */
data class DiplomaInfo(
        val course_name: String?,// 课程名称
        val diploma_copy: String?,// 案文
        val diploma_image_ur: String?,// 证书
        val diploma_title: String?
)
