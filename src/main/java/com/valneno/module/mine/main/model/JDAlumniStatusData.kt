package com.valneno.module.mine.main.model

/**
 * Holds a status code with separate image URLs for light and dark themes.
 */
class JDAlumniStatusData(
    val status: Int,
    val lightImg: String?,
    val darkImg: String?,
)
