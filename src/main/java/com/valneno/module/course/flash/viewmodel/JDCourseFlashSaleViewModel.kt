/*
 * Keeps the flash sale sessions for the screen: requestList runs the repository call through
 * execute against listLiveData, which the screen observes for the result.
 */
package com.valneno.module.course.flash.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.course.flash.model.JDCourseFlashListData
import com.valneno.module.course.flash.repository.JDCourseFlashSaleRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDCourseFlashSaleViewModel : ViewModel() {

    private val repository = JDCourseFlashSaleRepository()

    val listLiveData = UiStateLiveData<List<JDCourseFlashListData>>()

    /**
     * Loads the flash sale sessions into listLiveData.
     */
    fun requestList() {
        execute(listLiveData) {
            repository.flashSalePage()
        }
    }
}
