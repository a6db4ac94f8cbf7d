/*
 * Wraps an ExoPlayer SimpleExoPlayer set up for media playback and forwards its video size reports
 * to a single optional listener. The last reported width, height and rotation are cached so a
 * listener set later still receives them. Other calls pass straight through to the player.
 */
package com.valneno.smileback.main.media.service;

import android.view.SurfaceHolder;

import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.VideoListener;

@Deprecated
public class JDExoPlayer implements VideoListener {
    private SimpleExoPlayer player;
    /**
     * Width, height and rotation stay zero until the player first reports a size and are
     * overwritten on each report.
     */
    private int videoWidth;
    private int videoHeight;
    private int rotationDegrees;
    private VideoSizeListener videoSizeListener;

    public JDExoPlayer() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build();
        // The player is tied to the application context from Utils.getApp() and uses the default
        // track selector.
        player = ExoPlayerFactory.newSimpleInstance(Utils.getApp(), new DefaultTrackSelector());
        // Passing false means the player does not manage audio focus itself.
        player.setAudioAttributes(attributes, false);
        player.addVideoListener(this);
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight, int rotationDegrees, float pixelWidthHeightRatio) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.rotationDegrees = rotationDegrees;
        // The cache is always updated, but a zero width or height is not forwarded.
        if (videoSizeListener != null && videoWidth != 0 && videoHeight != 0) {
            videoSizeListener.onVideoSizeChanged(videoWidth, videoHeight, rotationDegrees);
        }
    }

    public SimpleExoPlayer getExoPlayer() {
        return player;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void stop() {
        player.stop();
    }

    public void stop(boolean resetPosition) {
        player.stop(resetPosition);
    }

    public void release() {
        player.release();
    }

    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        player.setVideoSurfaceHolder(surfaceHolder);
    }

    /**
     * Replays the cached size at once, so a listener set after a 1920x1080 report still gets 1920,
     * 1080 and the rotation.
     */
    public void setVideoListener(VideoSizeListener videoSizeListener) {
        this.videoSizeListener = videoSizeListener;
        if (videoSizeListener != null) {
            if (videoWidth != 0 && videoHeight != 0) {
                videoSizeListener.onVideoSizeChanged(videoWidth, videoHeight, rotationDegrees);
            }
        }
    }

    public interface VideoSizeListener {

        void onVideoSizeChanged(int videoWidth, int videoHeight, int rotationDegrees);

    }

}
