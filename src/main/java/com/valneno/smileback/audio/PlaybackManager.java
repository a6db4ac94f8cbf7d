/*
 * Connects a media session and its container service to an AudioPlayback: session commands come in
 * through the inner MediaSessionCallback, go to the handle*Request methods, and reach the player.
 * The player reports back through the Playback.Callback methods. Every state change is rebuilt in
 * updatePlaybackState and fanned out to the service, to the shared AudioData flags and to EventBus
 * subscribers. AudioData also holds a remembered URL and position. Pausing saves the position,
 * completion resets it to 0, and onPlay seeks to it when the current URL matches.
 */
package com.valneno.smileback.audio;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.valneno.smileback.utils.JDXLNetUtils;
import com.valneno.smileback.utils.JDXLToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Manage the interactions between the container service and the actual playback.
 */
public class PlaybackManager implements Playback.Callback {

    private PlaybackServiceCallback mServiceCallback;
    private MediaSessionCallback mMediaSessionCallback;
    private AudioPlayback mPlayback;

    /**
     * Registering this manager as the player's callback is what routes completion, status and
     * error events back into this class, so it must happen before any playback starts.
     */
    public PlaybackManager(PlaybackServiceCallback serviceCallback,AudioPlayback playback) {
        mServiceCallback = serviceCallback;
        mMediaSessionCallback = new MediaSessionCallback();
        mPlayback = playback;
        mPlayback.setCallback(this);
    }

    public Playback getPlayback() {
        return mPlayback;
    }

    /**
     * @return {@link MediaSessionCompat.Callback} that is used in
     *         the {@link MediaSessionCompat}
     */
    public MediaSessionCompat.Callback getMediaSessionCallback() {
        return mMediaSessionCallback;
    }

    public void handlePlayRequest() {
        // The service is told before play() is called, so its start-up work comes before any state
        // change the player reports.
        mServiceCallback.onPlaybackStart();
        mPlayback.play();
    }

    public void handlePauseRequest() {
        // Pausing and saving the position happen only while playing, so a repeated pause leaves
        // the remembered position alone. The saved position is cast to int.
        if (mPlayback.isPlaying()) {
            mPlayback.pause();
            mServiceCallback.onPlaybackStop();

            //保存记忆播放进度
            AudioData.savePlayMemory((int) mPlayback.getCurrentStreamPosition());
        }
    }

    /**
     * Stops the player, tells the service, and publishes a new state. A non-null withError makes
     * that state STATE_ERROR.
     */
    public void handleStopRequest(String withError) {
        mPlayback.stop(true);
        mServiceCallback.onPlaybackStop();
        updatePlaybackState(withError);
    }

    public void updatePlaybackState(String error) {

        // Stays PLAYBACK_POSITION_UNKNOWN unless the player reports itself connected.
        long position = PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN;
        if (mPlayback != null && mPlayback.isConnected()) {
            position = mPlayback.getCurrentStreamPosition();
        }

        //noinspection ResourceType
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(getAvailableActions());

        // The player's own state is used unless an error message replaces it below.
        int state = mPlayback.getState();

        // If there is an error message, send it to the playback state:
        if (error != null) {
            // Error states are really only supposed to be used for errors that cause playback to
            // stop unexpectedly and persist until the user takes action to fix it.
            stateBuilder.setErrorMessage(error);
            state = PlaybackStateCompat.STATE_ERROR;
        }
        //noinspection ResourceType
        stateBuilder.setState(state, position, 1.0f, SystemClock.elapsedRealtime());

        mServiceCallback.onPlaybackStateUpdated(stateBuilder.build());
        // Only STATE_PLAYING sets the shared playing flag, so paused, stopped and error all clear
        // it before UpdatePlayStateEvent is posted.
        AudioData.setIsPlaying(state==PlaybackStateCompat.STATE_PLAYING);
        EventBus.getDefault().post(new UpdatePlayStateEvent());
        // A notification is requested only for playing or paused, so a stop or an error never asks
        // for one.
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED) {
            mServiceCallback.onNotificationRequired();
        }
    }

    private long getAvailableActions() {
        long actions = PlaybackStateCompat.ACTION_PLAY_PAUSE |
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID |
                PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        // Exactly one of PLAY or PAUSE is added, based on the player at call time. While playing,
        // the mask holds the five shared actions plus ACTION_PAUSE but not ACTION_PLAY.
        if (mPlayback.isPlaying()) {
            actions |= PlaybackStateCompat.ACTION_PAUSE;
        } else {
            actions |= PlaybackStateCompat.ACTION_PLAY;
        }
        return actions;
    }

    /**
     * Stopping first means UpdatePlayStateEvent is posted before PlayCompleteEvent.
     */
    @Override
    public void onCompletion() {

        // The media player finished playing the current audio, so stop playback.
        handleStopRequest(null);

        //通知播放完成的event
        AudioData.setIsCompleted(true);
        EventBus.getDefault().post(new PlayCompleteEvent());

        // Resetting the remembered position to 0 makes the next onPlay of the same URL start from
        // the beginning.
        AudioData.savePlayMemory(0);
    }

    @Override
    public void onPlaybackStatusChanged(int state) {
        // The state argument is not used; the state is read again from the player.
        updatePlaybackState(null);
    }

    @Override
    public void onError(String error) {

        // The toast only adds a hint; the stop with the error message runs whether or not the
        // network is up.
        if (!JDXLNetUtils.isNetConnected())
        {
            JDXLToastUtils.showShortToast("无网络连接，请检查网络并重试");

        }

        // Called when underlying Playback encounters a hard error and
        // cannot continue playing.
        handleStopRequest(error);
    }

    /**
     * Interface used by MediaSessionCallback to communicate with
     * its container service.
     */
    public interface PlaybackServiceCallback {
        void onPlaybackStart();

        void onNotificationRequired();

        void onPlaybackStop();

        void onMetadataChanged(MediaMetadataCompat metadata);

        void onPlaybackStateUpdated(PlaybackStateCompat newState);
    }

    /**
     * Callback used to handle requests from MediaSession.
     */
    private class MediaSessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {

            // Only a warning; playback goes ahead on mobile data.
            if (JDXLNetUtils.isMobileNet()) {
                JDXLToastUtils.showShortToast("你当前正在使用移动数据播放音频");
            }

            // Metadata is pushed before the play request, so the service has it when
            // onPlaybackStart runs.
            mServiceCallback.onMetadataChanged(MediaMetadataHelper.createMetadata());

            handlePlayRequest();
            AudioData.setIsCompleted(false);
            Log.d("AudioDDDDDDDD", "目前播放的音频地址：" + AudioData.getMediaUriStr());
            Log.d("AudioDDDDDDDD", "记忆地址：" + AudioData.getMemoryAudioUrl()+"   记忆位置:"+AudioData.getMemoryPosition());
            // The remembered position is applied after play() has been called, and only when the
            // current URI string equals the remembered URL.
            if (AudioData.getMediaUriStr().equals(AudioData.getMemoryAudioUrl())) {
                onSeekTo(AudioData.getMemoryPosition());
            }

            AudioData.setIsRemembered(false);
        }

        @Override
        public void onSeekTo(long position) {
            // The long position is cast to int before it reaches the player.
            mPlayback.seekTo((int) position);
        }

        @Override
        public void onPause() {
            handlePauseRequest();
        }

        @Override
        public void onStop() {
            handleStopRequest(null);
        }
    }
}
