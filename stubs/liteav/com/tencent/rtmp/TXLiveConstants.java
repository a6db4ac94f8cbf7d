// Stand-in for LiteAV TXLiveConstants (not served): player event codes and render modes.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /**
     * Package-private in this stub, unlike LiteAV, where event codes are public.
     */
    static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_EVT_CHANGE_RESOLUTION = 2009;
    static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    static final int PLAY_EVT_VOD_PLAY_SEEK_COMPLETE = 2019;
    public static final int PLAY_WARNING_RECONNECT = 2103;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
}
