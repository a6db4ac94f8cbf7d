package com.valneno.module.search.bean

//遮罩词
data class JDCourseSearchShadingWordData(
    val shading_words: MutableList<JDCourseSearchShadingData>? = null,
)
