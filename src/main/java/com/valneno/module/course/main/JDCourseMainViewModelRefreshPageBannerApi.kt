/*
 * Makes the same request as getUniDataBannerApi: main repository banner data for the key "course".
 */
package com.valneno.module.course.main

import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.main.main.JDMainRepository

suspend fun refreshPageBannerApi(): JDHomeBannerData {
    return JDMainRepository.banner("course")
}
