/*
 * Holds a test result's cover images, four tab titles and metadata, and nests the report detail
 * and share data.
 */
package com.valneno.module.testing.scale.bean

/**
 * Every field is nullable and has a default, so any of them may be omitted.
 */
data class JDTestResultData(
    val cover_img: String? = "",
    val cover_img_s: String? = "",
    val tab1_title: String? = "",
    val tab2_title: String? = "",
    val tab3_title: String? = "",
    val tab4_title: String? = "",
    val template: String? = "",
    val testing_id: String? = "",
    val time: String? = "",
    val title: String? = "",
    val type: Int? = 0,
    val result: JDTestReportDetailData? = null,
    val share_info: JDTestResultShareData? = null,
)
