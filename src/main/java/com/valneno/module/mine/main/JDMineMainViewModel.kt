/*
 * ViewModel that runs the repository's ipAddress call through execute each time it is called.
 */
package com.valneno.module.mine.main

import androidx.lifecycle.ViewModel
import com.open.qskit.mvvm.core.execute

class JDMineMainViewModel : ViewModel() {

    private val repository = JDMineMainRepository()

    fun ipAddress() = execute { repository.ipAddress() }
}
