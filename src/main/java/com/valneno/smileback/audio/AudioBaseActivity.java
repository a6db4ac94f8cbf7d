/*
 * Keeps a play bar fragment in step with the audio playback service's media session. onCreate
 * builds a media browser for AudioPlayService, and onStart hides the bar and connects. Once the
 * browser connects, a media controller is built from the session token, attached to the activity
 * and given a callback, so each later playback state or metadata change re-runs shouldShowControls
 * to show or hide the bar. onStop removes that callback and disconnects, and the cycle repeats on
 * every start. The decision reads and writes the static AudioData.showPlayBarWhenStop flag, which
 * every activity built on this class shares.
 */
package com.valneno.smileback.audio;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.TurboLinkBaseActivity;

public abstract class AudioBaseActivity extends TurboLinkBaseActivity {

    public static final String TAG = "AudioPlayDDD";

    private MediaBrowserCompat mMediaBrowser;

    private PlayBarFragment mControlsFragment;


    /**
     * Runs after mMediaBrowser.connect() succeeds; if building the controller throws
     * RemoteException, the bar is left hidden.
     */
    private MediaBrowserCompat.ConnectionCallback mConnectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            try {
                connectToSession(mMediaBrowser.getSessionToken());
            } catch (RemoteException e) {
                D(TAG, "HomeActivity BrowserConnectionCallback异常信息" + e + "could not connect media controller");
                hidePlaybackControls();
            }
        }
    };
    /**
     * Only the browser is created here; connecting waits for onStart so that it pairs with the
     * disconnect in onStop.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取MediaBrowser来连接到session
        mMediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, AudioPlayService.class), mConnectionCallback, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 找到playbar控制fragment
        mControlsFragment = (PlayBarFragment) getFragmentManager().findFragmentById(R.id.fragment_play_bar);
        if (mControlsFragment == null) {
            D(TAG, "HomeActivity-----onStart() 没有找到PlayBar Fragment");
        }
        // The bar is hidden before connecting so that it does not reflect old state until the
        // session reports the current one.
        hidePlaybackControls();
        mMediaBrowser.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The callback is registered in connectToSession on each connection, so removing it here
        // means each start/stop cycle registers and removes it exactly once.
        if (MediaControllerCompat.getMediaController(this) != null) {
            MediaControllerCompat.getMediaController(this).unregisterCallback(mMediaControllerCallback);
        }
        mMediaBrowser.disconnect();
    }


    /**
     * Returns false when the controller, its metadata or its playback state is missing, or when
     * the state is NONE or ERROR. STOPPED returns the stored showPlayBarWhenStop flag, and every
     * other state, such as PLAYING or PAUSED, returns true. For example, once PLAYING has been
     * seen the flag is true, so a later stop keeps the bar visible; a stop with the flag still
     * false hides it.
     */
    protected boolean shouldShowControls() {
        boolean shouldReturn = false;
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
        if ((mediaController == null)
                || (mediaController.getMetadata() == null)
                || (mediaController.getPlaybackState() == null)) {
            shouldReturn = false;

            D(TAG, "HomeActivity-----shouldShowControls() 返回false something null");
        } else {
            if (mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_NONE) {
                shouldReturn = false;

                D(TAG, "HomeActivity-----shouldShowControls() 返回false 状态为NONE");
            } else if (mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_ERROR) {
                shouldReturn = false;

                D(TAG, "HomeActivity-----shouldShowControls() 返回false 状态为ERROR");
                D(TAG, "HomeActivity-----shouldShowControls() 返回false 状态为NONE");
            } else if (mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_STOPPED) {
                shouldReturn = AudioData.showPlayBarWhenStop;

                D(TAG, "HomeActivity-----shouldShowControls() 返回false 状态为STOPPED");
            } else  {     //其他情况均为true ，主要是播放状态，暂停状态  playing pause
                if (mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                    // Set when PLAYING is seen so that a later STOPPED state still reports the bar
                    // as visible.
                    AudioData.showPlayBarWhenStop = true;
                }

                shouldReturn = true;

                D(TAG, "HomeActivity-----shouldShowControls() 返回true");
            }
        }

        return shouldReturn;
    }

    protected void showPlaybackControls() {
        D(TAG, "HomeActivity-----showPlaybackControls()");
        // The four animator resources cover enter, exit and the matching back-stack pop
        // transitions; hiding commits without any animation.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.animator.slide_in_from_bottom, R.animator.slide_out_to_bottom,
                        R.animator.slide_in_from_bottom, R.animator.slide_out_to_bottom)
                .show(mControlsFragment)
                .commit();
    }

    protected void hidePlaybackControls() {
        D(TAG, "HomeActivity-----hidePlaybackControls()");
        getFragmentManager().beginTransaction()
                .hide(mControlsFragment)
                .commit();
    }

    /**
     * Both events re-evaluate the same rule, so the bar follows whichever of state or metadata
     * changed last.
     */
    private final MediaControllerCompat.Callback mMediaControllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
                    if (shouldShowControls()) {
                        showPlaybackControls();
                    } else {
                        D(TAG, "mediaControllerCallback.onPlaybackStateChanged: " +
                                "hiding controls because state is " + state.getState());
                        hidePlaybackControls();
                    }
                }

                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    if (shouldShowControls()) {
                        showPlaybackControls();
                    } else {
                        D(TAG, "mediaControllerCallback.onMetadataChanged: " +
                                "hiding controls because metadata is null");
                        hidePlaybackControls();
                    }
                }
            };

    /**
     * The controller must be set on the activity before shouldShowControls runs, because that
     * method reads it back through MediaControllerCompat.getMediaController(this). After the bar
     * is updated, the fragment is told about the connection, and subclasses get the
     * onMediaControllerConnected hook last, when the controller is already in place.
     */
    private void connectToSession(MediaSessionCompat.Token token) throws RemoteException {
        MediaControllerCompat mediaController = new MediaControllerCompat(this, token);
        MediaControllerCompat.setMediaController(this, mediaController);
        mediaController.registerCallback(mMediaControllerCallback);

        if (shouldShowControls()) {
            showPlaybackControls();
        } else {
            D(TAG, "connectionCallback.onConnected: " +
                    "hiding controls because metadata is null");
            hidePlaybackControls();
        }

        if (mControlsFragment != null) {
            mControlsFragment.onConnected();
        }

        onMediaControllerConnected();
    }
}
