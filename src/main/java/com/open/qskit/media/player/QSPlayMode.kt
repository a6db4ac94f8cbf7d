package com.open.qskit.media.player

/**
 * What preparing an item does: Auto starts playing it, Preload only loads it.
 */
enum class QSPlayMode {
    Auto, Preload
}
