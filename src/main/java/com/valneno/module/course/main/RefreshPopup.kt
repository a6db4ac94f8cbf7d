/*
 * Fetches popup data for the course home page from the app-wide popup repository using one fixed
 * key, and holds no state of its own.
 */
package com.valneno.module.course.main

import com.valneno.module.app.repository.popup.JDAppPopupData
import com.valneno.module.app.repository.popup.JDAppPopupRepository
import com.open.qskit.mvvm.core.CoroutineScopeWrapper

/** 首页 - 获取弹窗信息 */
internal class RefreshPopup {

    /** 获取弹窗信息 */
    suspend fun invoke(wrapper: CoroutineScopeWrapper): JDAppPopupData? {
        return JDAppPopupRepository.refreshPopup("course_uni")
    }
}
