/*
 * Full-screen playback page that attaches to the audio service's media session and mirrors its
 * state in the views. In onStart a MediaBrowserCompat connects to AudioPlayService, and once
 * connected, connectToSession builds a MediaControllerCompat, registers mCallback and pushes the
 * current playback state and metadata into the UI. While playback runs, a single background thread
 * ticks every second and posts updateProgress to the main thread, which estimates the position
 * from the last playback state. Duration, section text and links come from the static AudioData
 * holder, and EventBus events refresh the duration and the elapsed label. Listeners handle
 * seeking, play/pause, swipe-down closing and jumps to web detail pages.
 */
package com.valneno.smileback.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.code19.library.DensityUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.base.branchl.BaseBranchLActivity;
import com.valneno.smileback.event.WebFinishEvent;
import com.valneno.smileback.utils.FrescoUtils;
import com.valneno.smileback.views.ImgViewFresco;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPlayActivity extends BaseBranchLActivity {

    /**
     * Period in milliseconds between seek-bar refreshes; the first refresh comes after the 100 ms
     * initial delay below.
     */
    private static final long PROGRESS_UPDATE_INTERNAL = 1000;
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    /**
     * Intent extra holding the starting position in milliseconds; createIntent writes it and
     * onCreate reads it.
     */
    private static final String POSITION_KEY = "POSITION";
    public static final String CURRENT_MEDIA_DESCRIPTION_KEY = "com.valneno.smileback.CURRENT_MEDIA_DESCRIPTION";

    /**
     * Created on the main thread, so posting to it moves progress updates from the executor thread
     * back to where views may be touched.
     */
    private final Handler mHandler = new Handler();
    /**
     * Only times the ticks and never touches views itself; onDestroy shuts it down, after which
     * scheduleSeekBarUpdate does nothing.
     */
    private final ScheduledExecutorService mExecutorService = Executors.newSingleThreadScheduledExecutor();
    /**
     * Current periodic tick; it is cancelled before every reschedule so at most one runs at a
     * time.
     */
    private ScheduledFuture<?> mScheduleFuture;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.play_page_bg_ivf)
    ImgViewFresco playPageBgIvf;
    @BindView(R.id.play_page_close_container)
    LinearLayout playPageCloseContainer;

    @BindView(R.id.playing_time_tv)
    TextView playingTimeTv;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.total_time_tv)
    TextView totalTimeTv;
    @BindView(R.id.seek_bar_container)
    LinearLayout seekBarContainer;
    @BindView(R.id.play_page_cover_ivf)
    ImgViewFresco playPageCoverIvf;
    @BindView(R.id.play_page_flag_ivf)
    ImgViewFresco playPageFlagIvf;
    @BindView(R.id.control_iv)
    ImageView controlIv;
    @BindView(R.id.control_container)
    FrameLayout controlContainer;

    @BindView(R.id.play_page_detail_tv)
    TextView playPageDetailTv;
    @BindView(R.id.buffering_pb)
    ProgressBar bufferingPb;
    @BindView(R.id.play_page_title_tv)
    TextView playPageTitleTv;
    /**
     * Y where the current touch gesture started; mCurPosY holds the latest Y, and both swipe
     * listeners share the pair.
     */
    private float mPosY;
    private float mCurPosY;

    private MediaBrowserCompat mMediaBrowser;
    /**
     * Media URI from the last metadata; updateDuration compares against it to notice a track
     * change. It is null until the first metadata arrives.
     */
    private String currentUri;
    private int progress;

    /**
     * Runs on the main thread because the ticks post it through mHandler.
     */
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Cover URL currently shown, kept so the same art is not reloaded on every metadata callback.
     */
    private String mCurrentArtUrl;

    /**
     * Registered in connectToSession and unregistered in onStop, so session updates reach the
     * views only while the page is started.
     */
    private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
            D("AudioPlayDebug", "onPlaybackstate changed:" + state);
            updatePlaybackState(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            if (metadata != null) {
                updateMediaDescription(metadata.getDescription());
                updateDuration(metadata);
            }
        }
    };

    private final MediaBrowserCompat.ConnectionCallback mConnectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    try {
                        connectToSession(mMediaBrowser.getSessionToken());
                    } catch (RemoteException e) {
                        E("AudioPlayDebug", e + "could not connect media controller");
                    }
                }
            };
    /**
     * Last state from the session; updateProgress estimates from it and does nothing while it is
     * null.
     */
    private PlaybackStateCompat mLastPlaybackState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        progress = getIntent().getIntExtra(POSITION_KEY, 0);

        // Positions are in milliseconds, so dividing by 1000 gives seconds; for example, 125000
        // becomes 125 and is shown as "02:05".
        playingTimeTv.setText(DateUtils.formatElapsedTime(progress / 1000));
        // The seek bar max uses milliseconds like its progress, so a seek bar value can go
        // straight to seekTo.
        seekBar.setMax(AudioData.getDuration());
        seekBar.setProgress(progress);
        totalTimeTv.setText(DateUtils.formatElapsedTime(AudioData.getDuration() / 1000));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                playingTimeTv.setText(DateUtils.formatElapsedTime(progress / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Ticks stop during a drag so the timer does not pull the thumb back while the
                // user moves it.
                stopSeekBarUpdate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clears the remembered flag and records the dragged position in AudioData, then
                // asks the session to seek.
                AudioData.setIsRemembered(false);
                AudioData.savePlayMemory(seekBar.getProgress());
                MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(AudioPlayActivity.this);
                if (mediaController != null) {
                    mediaController.getTransportControls().seekTo(seekBar.getProgress());
                }
                // Ticks resume even when paused; updateProgress then shows the stored position
                // without estimating forward.
                scheduleSeekBarUpdate();
            }
        });

        // The cover becomes a square half the screen width; a 1080 px screen gives 540 x 540.
        int width = DensityUtil.getScreenW(this) / 2;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playPageCoverIvf.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        playPageCoverIvf.setLayoutParams(layoutParams);

        ViewCompat.setElevation(playPageCoverIvf, 8f);
        ViewCompat.setTranslationZ(playPageCoverIvf, 12f);
        ViewCompat.setElevation(playPageFlagIvf, 8f);
        ViewCompat.setTranslationZ(playPageFlagIvf, 12f);

        // A res: URI with the drawable id as its path lets Fresco load the local animated image,
        // which plays automatically.
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.mipmap.playpage_animation)).build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(uri).build();
        playPageFlagIvf.setController(draweeController);

        // A downward swipe of more than 100px closes the page
        playPageBgIvf.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the gesture, so this view also receives MOVE and UP. For
                // example, DOWN at y=200 and UP after moving to y=350 gives 150 and closes. An
                // upward swipe gives a negative difference and is ignored.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosY = event.getY();
                        // Resetting the current Y means a plain tap with no MOVE gives a
                        // difference of 0 and never closes.
                        mCurPosY = mPosY;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mCurPosY - mPosY > 0 && (Math.abs(mCurPosY - mPosY) > 100)) {
                            finish();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosY = event.getY();
                        break;
                }
                return true;
            }
        });

        playPageCloseContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mCurPosY - mPosY > 0 && (Math.abs(mCurPosY - mPosY) > 100)) {
                            finish();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosY = event.getY();
                        break;
                }
                // Returning false leaves the event to the view's own handling, so the @OnClick
                // close on this container can still fire.
                return false;
            }
        });

        // Only created here; onStart connects it and onStop disconnects it, and the result arrives
        // in mConnectionCallback.
        mMediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, AudioPlayService.class),
                mConnectionCallback, null);
    }

    /**
     * If the session has no metadata, nothing is loaded to show, so the page closes. Otherwise the
     * controller is stored on the activity, which is how the seek and click handlers later
     * retrieve it.
     */
    private void connectToSession(MediaSessionCompat.Token token) throws RemoteException {
        MediaControllerCompat mediaController = new MediaControllerCompat(this, token);
        if (mediaController.getMetadata() == null) {
            finish();
            return;
        }
        MediaControllerCompat.setMediaController(this, mediaController);
        mediaController.registerCallback(mCallback);
        PlaybackStateCompat state = mediaController.getPlaybackState();
        updatePlaybackState(state);
        MediaMetadataCompat metadata = mediaController.getMetadata();
        if (metadata != null) {
            updateMediaDescription(metadata.getDescription());
            updateDuration(metadata);
        }
        // Refreshes the position at once instead of waiting 100 ms for the first tick.
        updateProgress();
        // For BUFFERING this restarts the ticks that updatePlaybackState just stopped; for PLAYING
        // it replaces the tick already scheduled.
        if (state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING
                || state.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
            scheduleSeekBarUpdate();
        }
    }

    private void scheduleSeekBarUpdate() {
        // Cancelling first keeps repeated calls from stacking several timers.
        stopSeekBarUpdate();
        // A shut-down executor would reject new tasks with RejectedExecutionException, so
        // scheduling is skipped after onDestroy.
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            mHandler.post(mUpdateProgressTask);
                        }
                    }, PROGRESS_UPDATE_INITIAL_INTERVAL,
                    PROGRESS_UPDATE_INTERNAL, TimeUnit.MILLISECONDS);
        }
    }

    private void stopSeekBarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) lets a tick that is already running finish, so one posted update may
            // still reach the handler.
            mScheduleFuture.cancel(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMediaBrowser != null) {
            // Connecting here and disconnecting in onStop ties the session link to the visible
            // lifetime.
            mMediaBrowser.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMediaBrowser != null) {
            mMediaBrowser.disconnect();
        }
        // Only the callback is removed here; the timer is stopped in onDestroy.
        if (MediaControllerCompat.getMediaController(this) != null) {
            MediaControllerCompat.getMediaController(this).unregisterCallback(mCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSeekBarUpdate();
        mExecutorService.shutdown();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void updateMediaDescription(MediaDescriptionCompat description) {
        if (description != null) {
            playPageTitleTv.setText(description.getTitle());
            // The detail line comes from AudioData, not from the session description.
            playPageDetailTv.setText(AudioData.getSectionText());
            fetchImageAsync(description);
        }

    }

    private void fetchImageAsync(@NonNull MediaDescriptionCompat description) {
        // With no icon, the remembered URL is cleared, so the next real icon always loads.
        if (description.getIconUri() == null) {
            mCurrentArtUrl = null;
            playPageCoverIvf.setImageURI(mCurrentArtUrl);
            return;
        }
        String artUrl = description.getIconUri().toString();
        if (!TextUtils.equals(mCurrentArtUrl, artUrl)) {
            mCurrentArtUrl = artUrl;
            playPageCoverIvf.setImageURI(mCurrentArtUrl.contains("http") ? mCurrentArtUrl : "https:" + mCurrentArtUrl);
            FrescoUtils.showUrlBlur(playPageBgIvf, mCurrentArtUrl.contains("http") ? mCurrentArtUrl : "https:" + mCurrentArtUrl, 2, 6);
        }
    }

    private void updateDuration(MediaMetadataCompat metadata) {
        if (metadata != null) {
            String uri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
            // The first metadata only records the URI. A later, different URI resets both labels
            // and the seek bar to zero with max 0, and onUpdateDuration restores the max
            // afterwards.
            if (currentUri != null && !uri.equals(currentUri)) {
                playingTimeTv.setText(DateUtils.formatElapsedTime(0));
                totalTimeTv.setText(DateUtils.formatElapsedTime(AudioData.getDuration() / 1000));
                seekBar.setProgress(0);
                seekBar.setMax(0);
            }
            currentUri = uri;
        }
    }

    /**
     * Stores every non-null state, even unhandled ones, because updateProgress and the play/pause
     * toggle read it. Each case sets the spinner, animated flag and control icon and starts or
     * stops the ticks.
     */
    private void updatePlaybackState(PlaybackStateCompat state) {
        if (state != null) {
            mLastPlaybackState = state;
            switch (state.getState()) {
                case PlaybackStateCompat.STATE_PLAYING:
                    playPageFlagIvf.setVisibility(View.VISIBLE);
                    bufferingPb.setVisibility(View.INVISIBLE);
                    controlIv.setImageResource(R.drawable.playpage_pause);
                    controlIv.setVisibility(View.VISIBLE);
                    scheduleSeekBarUpdate();
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                    bufferingPb.setVisibility(View.INVISIBLE);
                    playPageFlagIvf.setVisibility(View.INVISIBLE);
                    controlIv.setImageResource(R.drawable.playpage_play);
                    controlIv.setVisibility(View.VISIBLE);
                    stopSeekBarUpdate();
                    break;
                case PlaybackStateCompat.STATE_STOPPED:
                case PlaybackStateCompat.STATE_NONE:
                    bufferingPb.setVisibility(View.INVISIBLE);
                    playPageFlagIvf.setVisibility(View.INVISIBLE);
                    controlIv.setImageResource(R.drawable.playpage_play);
                    controlIv.setVisibility(View.VISIBLE);
                    stopSeekBarUpdate();
                    break;
                // While buffering, the control button is hidden behind the spinner and the bar
                // stops moving.
                case PlaybackStateCompat.STATE_BUFFERING:
                    playPageFlagIvf.setVisibility(View.INVISIBLE);
                    controlIv.setVisibility(View.INVISIBLE);
                    bufferingPb.setVisibility(View.VISIBLE);
                    stopSeekBarUpdate();
                    break;
                default:
                    D("AudioPlayDebug", "Unhandled state " + state.getState());
            }
        }
    }

    private void updateProgress() {
        if (mLastPlaybackState == null) {
            return;
        }
        // Once AudioData reports completion, the bar is pinned to the full duration rather than
        // the session position.
        if (!AudioData.isCompleted()) {
            long currentPosition = mLastPlaybackState.getPosition();
            if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                long timeDelta = SystemClock.elapsedRealtime() - mLastPlaybackState.getLastPositionUpdateTime();
                // While playing, the time since the session's last update is added at the playback
                // speed. For example, position 30000, updated 2500 ms ago at speed 1.0, gives
                // 32500. The int cast applies to timeDelta before the multiplication.
                currentPosition += (int) timeDelta * mLastPlaybackState.getPlaybackSpeed();
            }
            seekBar.setProgress((int) currentPosition);
        } else {
            seekBar.setProgress(AudioData.getDuration());
        }
    }


    /**
     * Cover and detail taps post a WebFinishEvent with the link before opening WebDetailActivity
     * for it, and then close this page. The cover uses the course link; the detail uses the
     * section link and passes whether it contains JDXLClient.BASE_URL.
     */
    @OnClick({R.id.play_page_cover_ivf, R.id.play_page_detail_tv, R.id.play_page_close_container, R.id.control_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_page_cover_ivf:
                EventBus.getDefault().post(new WebFinishEvent(AudioData.getCourseLink()));
                startActivity(WebDetailActivity.createIntent(this, AudioData.getCourseLink(), true));
                finish();
                break;
            case R.id.play_page_detail_tv:
                EventBus.getDefault().post(new WebFinishEvent(AudioData.getSectionLink()));
                startActivity(WebDetailActivity.createIntent(this, AudioData.getSectionLink(), AudioData.getSectionLink().contains(JDXLClient.BASE_URL)));
                finish();
                break;
            case R.id.play_page_close_container:
                finish();
                break;
            case R.id.control_container:
                MediaControllerCompat mediaController = MediaControllerCompat
                        .getMediaController(AudioPlayActivity.this);
                if (mediaController == null) {
                    break;
                }
                PlaybackStateCompat state = mediaController.getPlaybackState();
                if (state == null) {
                    break;
                }
                MediaControllerCompat.TransportControls controls = MediaControllerCompat
                        .getMediaController(AudioPlayActivity.this).getTransportControls();
                // Playing or buffering pauses; paused or stopped plays; any other state is only
                // logged. The ticks change right away instead of waiting for the session callback.
                switch (state.getState()) {
                    case PlaybackStateCompat.STATE_PLAYING: // fall through
                    case PlaybackStateCompat.STATE_BUFFERING:
                        controls.pause();
                        stopSeekBarUpdate();
                        break;
                    case PlaybackStateCompat.STATE_PAUSED:
                    case PlaybackStateCompat.STATE_STOPPED:
                        controls.play();
                        scheduleSeekBarUpdate();
                        break;
                    default:
                        D("AudioPlayDebug", "onClick with state " + state.getState());
                }
                break;
            default:
                break;
        }
    }

    /**
     * MAIN thread mode because it writes to views; it restores the seek bar max that
     * updateDuration zeroes on a track change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDuration(UpdateDurationEvent updateDurationEvent) {
        seekBar.setMax(AudioData.getDuration());
        totalTimeTv.setText(DateUtils.formatElapsedTime(AudioData.getDuration() / 1000));
    }

    /**
     * With no thread mode, EventBus calls this on the thread that posted the event. It sets the
     * elapsed label to the full duration.
     */
    @Subscribe
    public void onPlayComplete(PlayCompleteEvent event) {
        playingTimeTv.setText(DateUtils.formatElapsedTime(AudioData.getDuration() / 1000));
    }

    /**
     * position is in milliseconds and becomes the starting seek bar value in onCreate.
     */
    public static Intent createIntent(Context context, int position) {
        Intent intent = new Intent(context, AudioPlayActivity.class);
        intent.putExtra(POSITION_KEY, position);
        return intent;
    }
}
