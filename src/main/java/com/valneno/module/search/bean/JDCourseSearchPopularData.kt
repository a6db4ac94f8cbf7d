/*
 * Wraps a nullable list of popular shading entries.
 */
package com.valneno.module.search.bean

class JDCourseSearchPopularData(
    val show_populars: List<JDCourseSearchShadingData>? = null
)
