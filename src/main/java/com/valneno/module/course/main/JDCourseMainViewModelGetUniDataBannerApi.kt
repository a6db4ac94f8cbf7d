/*
 * Fetches banner data from the main repository, requesting it with the key "course".
 */
package com.valneno.module.course.main

import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.main.main.JDMainRepository

suspend fun getUniDataBannerApi(): JDHomeBannerData {
    return JDMainRepository.banner("course")
}
