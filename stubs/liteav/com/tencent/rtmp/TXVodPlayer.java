// Stand-in for LiteAV TXVodPlayer (not served): plays through a state machine without decoding.
// startVodPlay -> PREPARED (-> BEGIN when auto-play), then a main-thread timer reports progress from the
// clock until the duration is reached and PLAY_END follows. The duration is read from a local file when
// possible, otherwise a fixed one is assumed.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.rtmp.ui.TXSubtitleView;

import java.util.ArrayList;
import java.util.List;

public class TXVodPlayer {
    /** Assumed length of media whose duration can't be read (remote URLs, file ids). */
    static final float ASSUMED_DURATION_SECONDS = 60f;
    private static final int DEFAULT_PROGRESS_INTERVAL_MS = 500;

    private static final int IDLE = 0;
    private static final int PREPARING = 1;
    private static final int PREPARED = 2;
    private static final int PLAYING = 3;
    private static final int PAUSED = 4;
    private static final int ENDED = 5;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXSubtitleView subtitleView;
    private TXSubtitleRenderModel subtitleStyle;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private boolean autoPlay = true;
    private boolean requestAudioFocus = true;
    private boolean hardwareDecode;
    private int renderMode;
    private int volume = 100;
    private int bitrateIndex = -1;
    private float rate = 1f;
    private float startTime;

    private int state = IDLE;
    /** Bumped by every start and stop, so events posted for an earlier item are dropped. */
    private int generation;
    private float duration;
    /** Position in seconds at {@link #since}. */
    private float position;
    private long since;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setSubtitleView(TXSubtitleView view) {
        this.subtitleView = view;
    }

    public void setSubtitleStyle(TXSubtitleRenderModel model) {
        this.subtitleStyle = model;
    }

    public void setConfig(TXVodPlayConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setRequestAudioFocus(boolean requestFocus) {
        this.requestAudioFocus = requestFocus;
    }

    public boolean enableHardwareDecode(boolean enable) {
        this.hardwareDecode = enable;
        return true;
    }

    /** 0..100. */
    public void setAudioPlayoutVolume(int volume) {
        // Volume, audio focus, hardware decoding and render mode are only stored, as this stub
        // produces no audio or video.
        this.volume = volume;
    }

    /** Seconds; where the next started item begins. */
    public void setStartTime(float pos) {
        this.startTime = pos;
    }

    public int startPlay(String playUrl) {
        return startVodPlay(playUrl);
    }

    public int startVodPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        start(readDuration(playUrl));
        return 0;
    }

    /**
     * appId and pSign are ignored and no VOD service is queried; any non-empty file id plays for
     * the assumed duration.
     */
    public int startVodPlay(TXPlayInfoParams params) {
        if (params == null || params.fileId == null || params.fileId.isEmpty()) {
            return -1;
        }
        start(ASSUMED_DURATION_SECONDS);
        return 0;
    }

    private void start(float mediaDuration) {
        reset();
        int gen = generation;
        duration = mediaDuration;
        position = Math.max(0f, Math.min(startTime, duration));
        state = PREPARING;
        handler.post(() -> {
            if (gen != generation) {
                return;
            }
            state = PREPARED;
            event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
            if (autoPlay && gen == generation && state == PREPARED) {
                begin();
            }
        });
    }

    public void resume() {
        if (state == PREPARED || state == PAUSED) {
            begin();
        } else if (state == ENDED) {
            position = 0f;
            begin();
        }
    }

    public void pause() {
        if (state == PLAYING) {
            position = current();
            state = PAUSED;
            handler.removeCallbacks(tick);
        }
    }

    /** Seconds. */
    public void seek(float time) {
        if (state == IDLE || state == PREPARING) {
            return;
        }
        position = Math.max(0f, Math.min(time, duration));
        since = SystemClock.uptimeMillis();
        if (state == ENDED) {
            state = PAUSED;
        }
        event(TXLiveConstants.PLAY_EVT_VOD_PLAY_SEEK_COMPLETE, new Bundle());
        progress();
    }

    public void setRate(float rate) {
        if (rate <= 0f) {
            return;
        }
        if (state == PLAYING) {
            position = current();
            since = SystemClock.uptimeMillis();
        }
        this.rate = rate;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        reset();
        return 0;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    /** Seconds. */
    public float getCurrentPlaybackTime() {
        return state == IDLE ? 0f : current();
    }

    /** Seconds; 0 before an item is prepared. */
    public float getDuration() {
        return state == IDLE || state == PREPARING ? 0f : duration;
    }

    /** No video is decoded, so the size is unknown. */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    /** Only multi-bitrate streams list bitrates; the stand-in reads no stream. */
    public ArrayList<TXBitrateItem> getSupportedBitrates() {
        return new ArrayList<>();
    }

    public int getBitrateIndex() {
        return bitrateIndex;
    }

    /**
     * Only stored and handed back by getBitrateIndex; this stub has no stream to switch.
     */
    public void setBitrateIndex(int index) {
        this.bitrateIndex = index;
    }

    /** Only streams with subtitle tracks list them; the stand-in reads no stream. */
    public List<TXTrackInfo> getSubtitleTrackInfo() {
        return new ArrayList<>();
    }

    /**
     * Empty here, so choosing a subtitle track changes nothing; getSubtitleTrackInfo lists none to
     * choose.
     */
    public void selectTrack(int trackIndex) {
    }

    public void deselectTrack(int trackIndex) {
    }

    private void begin() {
        state = PLAYING;
        since = SystemClock.uptimeMillis();
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        if (state == PLAYING) {
            tick();
        }
    }

    private void tick() {
        handler.removeCallbacks(tick);
        if (state != PLAYING) {
            return;
        }
        float now = current();
        if (now >= duration) {
            position = duration;
            state = ENDED;
            progress();
            event(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            return;
        }
        progress();
        if (state == PLAYING) {
            int interval = config.getProgressInterval() > 0 ? config.getProgressInterval() : DEFAULT_PROGRESS_INTERVAL_MS;
            long untilEnd = (long) Math.ceil((duration - now) * 1000 / rate);
            handler.postDelayed(tick, Math.max(1, Math.min(interval, untilEnd)));
        }
    }

    private void progress() {
        Bundle bundle = new Bundle();
        bundle.putInt("EVT_PLAY_PROGRESS_MS", (int) (current() * 1000));
        bundle.putInt("EVT_PLAY_DURATION_MS", (int) (duration * 1000));
        // The playable (buffered) amount is reported as the whole duration, since this stub has
        // nothing to buffer.
        bundle.putInt("EVT_PLAYABLE_DURATION_MS", (int) (duration * 1000));
        event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, bundle);
    }

    private float current() {
        if (state != PLAYING) {
            return position;
        }
        float played = (SystemClock.uptimeMillis() - since) / 1000f * rate;
        return Math.min(duration, position + played);
    }

    /**
     * Only play events reach the listener; onNetStatus is never called by this stub.
     */
    private void event(int event, Bundle bundle) {
        ITXVodPlayListener l = listener;
        if (l != null) {
            l.onPlayEvent(this, event, bundle);
        }
    }

    private void reset() {
        generation++;
        handler.removeCallbacks(tick);
        state = IDLE;
        position = 0f;
        duration = 0f;
    }

    private float readDuration(String url) {
        String path = url.startsWith("/") ? url : url.startsWith("file:") ? Uri.parse(url).getPath() : null;
        if (path != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (ms != null && Long.parseLong(ms) > 0) {
                    return Long.parseLong(ms) / 1000f;
                }
            } catch (RuntimeException ignored) {
                // unreadable file: fall back to the assumed duration
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to release
                }
            }
        }
        return ASSUMED_DURATION_SECONDS;
    }
}
