/*
 * Describes the alumni banner: its size ratio, light and dark image URLs, and tap route.
 */
package com.valneno.module.mine.main.model

class JDMineAlumniInfo(
    val ratio: String?,//H/W ，示例：335:66/1/0.196
    val imgUrl: String?,
    val darkImgUrl: String?,
    val skipUrl: String?
)
