package com.open.qskit.media.player

/**
 * State of the underlying player.
 */
enum class QSPlayStatus {
    None, Play, Pause, Buffer
}
