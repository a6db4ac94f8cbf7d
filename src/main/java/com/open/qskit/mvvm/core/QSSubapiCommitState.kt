package com.open.qskit.mvvm.core

/**
 * The states of a submit that runs as several requests.
 */
enum class QSSubapiCommitState {
    START, SUCCESSED, FAILED, COMPLETED
}
