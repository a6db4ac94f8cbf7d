/*
 * Closes the popup with the given id through the shared app popup repository.
 */
package com.valneno.module.course.main

import com.valneno.module.app.repository.popup.JDAppPopupRepository
import com.open.qskit.mvvm.core.CoroutineScopeWrapper

suspend fun CoroutineScopeWrapper.closePopup(id: String) {
    JDAppPopupRepository.closePopup(id)
}
