package com.valneno.module.msg.videoConsult.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The render target inside a QSCloudVideoLayout.
 */
class QSCloudVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TXCloudVideoView(context, attrs)
