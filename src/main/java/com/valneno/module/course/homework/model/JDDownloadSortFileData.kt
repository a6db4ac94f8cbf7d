/*
 * Pairs a File with its url and an id giving its position.
 */
package com.valneno.module.course.homework.model

import java.io.File

data class JDDownloadSortFileData(
    // 指代是第几条
    val id: Int? = 0,
    val file: File?,
    // file地址
    val url: String? = ""
)
