/*
 * Holds the sections of a main search result, one per content kind, each typed by its own entity;
 * any section missing from the data stays null.
 */
package com.valneno.module.search.bean

data class Attributes(
    val courses: JDMainSearchSection<JDCourseSearchCourseEntity>? = null,
    val events: JDMainSearchSection<JDMainSearchEventsEntity>? = null,
    val experts: JDMainSearchSection<JDMainSearchExpertsEntity>? = null,
    val services: JDMainSearchSection<JDMainSearchServicesEntity>? = null,
    val new_testings: JDMainSearchSection<JDMainSearchTestingsEntity>? = null,
    val posts: JDMainSearchSection<JDMainSearchArticleEntity>? = null,
    val self_experts: JDMainSearchSection<JDMainSearchSelfConsultantEntity>? = null,
    val gold_lecturer: JDMainSearchSection<JDMainSearchGoldLecturerEntity>? = null
)
