// Stand-in for LiteAV TXLivePlayer (not served): a live stream player without decoding; starting or
// resuming a stream reports PLAY_EVT_PLAY_BEGIN on the main thread, and a live stream never ends by itself.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private TXLivePlayConfig config;
    private boolean hardwareDecode;
    private boolean mute;
    private int renderMode;
    private String playUrl;
    private boolean started;
    private boolean paused;
    /** Bumped by every start and stop, so events posted for an earlier stream are dropped. */
    private int generation;

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * Settings below are only stored; no picture or sound is ever produced.
     */
    public boolean enableHardwareDecode(boolean enable) {
        this.hardwareDecode = enable;
        return true;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /**
     * playType is ignored; any non-empty string starts a stream, and no connection is made.
     */
    public int startLivePlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        generation++;
        this.playUrl = playUrl;
        started = true;
        paused = false;
        postBegin();
        return 0;
    }

    public void pause() {
        if (started) {
            paused = true;
            generation++;
        }
    }

    public void resume() {
        if (started && paused) {
            paused = false;
            postBegin();
        }
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        generation++;
        started = false;
        paused = false;
        playUrl = null;
        return 0;
    }

    public boolean isPlaying() {
        return started && !paused;
    }

    /**
     * PLAY_EVT_PLAY_BEGIN is the only event this stub sends; onNetStatus, loading and error events
     * never arrive.
     */
    private void postBegin() {
        int gen = generation;
        handler.post(() -> {
            ITXLivePlayListener l = listener;
            if (gen == generation && l != null) {
                l.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
    }
}
