package com.open.qskit.mvvm.core

import androidx.lifecycle.MutableLiveData

/**
 * Plain data a request fills besides its main result (CoroutineScopeWrapper.live).
 */
class UiLiveData<T> : MutableLiveData<T>()
