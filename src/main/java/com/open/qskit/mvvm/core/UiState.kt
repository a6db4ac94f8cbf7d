/*
 * Request states: Start, then Success with its data or Fail with the error.
 */
package com.open.qskit.mvvm.core

sealed class UiState<out T> {
    object Start : UiState<Nothing>()
    class Success<T>(val data: T) : UiState<T>()
    class Fail(val e: Throwable) : UiState<Nothing>()
}
