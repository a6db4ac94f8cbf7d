package com.open.qskit.media.view

import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The player's video surface, as QSVideoView adds it (QSTXPlayer.displayView()).
 */
typealias QSVideoDisplayView = TXCloudVideoView
