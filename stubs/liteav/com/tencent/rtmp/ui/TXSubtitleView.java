// Stand-in for LiteAV TXSubtitleView (not served): the view subtitles would be drawn into (stays empty).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class TXSubtitleView extends FrameLayout {
    public TXSubtitleView(Context context) {
        super(context);
    }
}
