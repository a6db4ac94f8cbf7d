/*
 * Shows a compact playback bar for the media session held by the host activity: title, cover,
 * elapsed time, duration, a progress bar, and play/pause and close controls. onStart reads the
 * current metadata and playback state from the activity's MediaControllerCompat and registers a
 * callback that sends later changes through the same handlers; onStop unregisters it. While
 * playing, a single-thread scheduler posts a tick to a Handler every second, and updateProgress
 * extrapolates the position from the last playback state. EventBus events carry duration changes
 * and completion, and static flags in AudioData coordinate completion and the close-button slide
 * animation. Tapping the bar or swiping up opens AudioPlayActivity at the current position.
 */
package com.valneno.smileback.audio;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.code19.library.DensityUtil;
import com.valneno.smileback.R;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.ImgViewFresco;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayBarFragment extends Fragment implements View.OnClickListener {

    /**
     * The first tick comes 100 ms after scheduling. After that, ticks repeat every
     * PROGRESS_UPDATE_INTERNAL (1000 ms), which is used as the period.
     */
    private final static long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    private final static long PROGRESS_UPDATE_INTERNAL = 1000;

    /**
     * A single thread, shut down in onDestroy. After that, scheduleProgressUpdate never
     * schedules again on this instance.
     */
    private final ScheduledExecutorService mExecutorService = Executors.newSingleThreadScheduledExecutor();
    private LinearLayout mCloseLl, mIntroLl;
    private ProgressBar mBufferingPb;
    private FrameLayout mPlayPauseLl;
    private ImageView mPlayPauseIv;
    private ProgressBar mPositionPb;
    private TextView mPlayingTimeTv, mDurationTv, mTitleTv;
    private ImgViewFresco mCoverIvf;

    /**
     * Latest state from the controller, and the base for position extrapolation; updateProgress
     * does nothing while it is null.
     */
    private PlaybackStateCompat mLastPlaybackState;
    /**
     * Cover URI last handed to the image view, so the image is reloaded only when the URI string
     * changes.
     */
    private String mCoverUrl;
    /**
     * Handle of the periodic tick, kept so it can be cancelled before rescheduling, on pause, on
     * completion and when the view is destroyed.
     */
    private ScheduledFuture<?> mScheduleFuture;

    /**
     * Position in milliseconds last computed or pinned; openAudioPlayActivity passes it on so the
     * full player starts where the bar shows.
     */
    private long currentPosition;
    /**
     * URI of the media item last seen in metadata; updateDuration compares against it to detect a
     * switch to another track.
     */
    private String currentUri;

    /**
     * Bound to the looper of the thread that constructs the fragment; the scheduler thread only
     * posts through it, so the views are touched on that thread.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * When AudioData reports completion, the time and bar are pinned to the full duration.
     * Otherwise the position starts from the stored state's position and, while playing, adds
     * elapsed real time multiplied by the speed. Example: position 30000 ms recorded 2500 ms ago
     * at speed 1.0 gives 32500 ms, which displays as 00:32.
     */
    private void updateProgress() {
        if (mLastPlaybackState == null) {
            return;
        }
        if (!AudioData.isCompleted()) {
            currentPosition = mLastPlaybackState.getPosition();
            if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                // Calculate the elapsed time between the last position update and now and unless
                // paused, we can assume (delta * speed) + current position is approximately the
                // latest position. This ensure that we do not repeatedly call the getPlaybackState()
                // on MediaControllerCompat.
                long timeDelta = SystemClock.elapsedRealtime() -
                        mLastPlaybackState.getLastPositionUpdateTime();
                currentPosition += (int) timeDelta * mLastPlaybackState.getPlaybackSpeed();
            }
            // formatElapsedTime takes seconds, so the milliseconds are divided by 1000.
            mPlayingTimeTv.setText(DateUtils.formatElapsedTime(currentPosition / 1000));
            // The max is refreshed from AudioData on every tick, so a duration that changes after
            // scheduling is picked up.
            mPositionPb.setMax(AudioData.getDuration());
            mPositionPb.setProgress((int) currentPosition);
        } else {
            mPlayingTimeTv.setText(DateUtils.formatElapsedTime(AudioData.getDuration() / 1000));
            mPositionPb.setMax(AudioData.getDuration());
            mPositionPb.setProgress((int) AudioData.getDuration());
        }

    }


    /**
     * Any existing tick is cancelled first, so repeated calls replace the periodic task instead of
     * stacking several. Once onDestroy has shut the executor down, nothing is scheduled.
     */
    private void scheduleProgressUpdate() {
        stopPlayingTimeUpdate();
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the scheduler thread and only posts the task; the view work
                            // happens in updateProgress on the handler's thread.
                            mHandler.post(mUpdateProgressTask);
                        }
                    }, PROGRESS_UPDATE_INITIAL_INTERVAL,
                    PROGRESS_UPDATE_INTERNAL, TimeUnit.MILLISECONDS);
        }
    }

    private void stopPlayingTimeUpdate() {
        if (mScheduleFuture != null) {
            // Passing false lets a run already in progress finish, so at most one more update may
            // be posted after cancelling.
            mScheduleFuture.cancel(false);
        }
    }

    /**
     * The time and bar max are reset only when the URI differs from the previous one. The first
     * call only records the URI.
     */
    private void updateDuration(MediaMetadataCompat mediaMetadata) {
        if (mediaMetadata == null) {
            return;
        }

        String uri = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);

        if (currentUri != null && !uri.equals(currentUri)) {
            mPlayingTimeTv.setText(DateUtils.formatElapsedTime(0));
            mDurationTv.setText(DateUtils.formatElapsedTime(AudioData.getDuration() / 1000));
            mPositionPb.setMax(AudioData.getDuration());
        }
        currentUri = uri;
    }

    /**
     * Delivered on the main thread; it refreshes only the duration label, and the bar max follows
     * on the next tick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDuration(UpdateDurationEvent updateDurationEvent) {
        mDurationTv.setText(DateUtils.formatElapsedTime(AudioData.getDuration() / 1000));
    }

    /**
     * Stops the ticks and pins the position, label and bar to the full duration, so the bar ends
     * exactly full instead of at the last extrapolated value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayComplete(PlayCompleteEvent playCompleteEvent) {
        stopPlayingTimeUpdate();
        currentPosition = AudioData.getDuration();
        mPlayingTimeTv.setText(DateUtils.formatElapsedTime(AudioData.getDuration() / 1000));
        mPositionPb.setMax(AudioData.getDuration());
        mPositionPb.setProgress((int) currentPosition);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, which ties both subscriptions to the
        // fragment's whole lifetime rather than to its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // After shutdown the executor rejects new tasks; scheduleProgressUpdate checks isShutdown
        // before scheduling.
        mExecutorService.shutdown();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_play_bar, container, false);
        mPositionPb = (ProgressBar) rootView.findViewById(R.id.play_bar_progress_pb);
        mCloseLl = (LinearLayout) rootView.findViewById(R.id.play_bar_close_container);
        mCoverIvf = (ImgViewFresco) rootView.findViewById(R.id.play_bar_cover_ivf);
        mIntroLl = (LinearLayout) rootView.findViewById(R.id.intro_container);
        mTitleTv = (TextView) rootView.findViewById(R.id.play_bar_title_tv);
        mPlayingTimeTv = (TextView) rootView.findViewById(R.id.play_bar_playing_time_tv);
        mDurationTv = (TextView) rootView.findViewById(R.id.play_bar_duration_tv);
        // The initial label comes from AudioData. Later changes arrive through UpdateDurationEvent
        // or a track switch in updateDuration.
        mDurationTv.setText(DateUtils.formatElapsedTime(AudioData.getDuration() / 1000));
        mPlayPauseLl = (FrameLayout) rootView.findViewById(R.id.play_bar_control_container);
        mPlayPauseIv = (ImageView) rootView.findViewById(R.id.play_bar_control_iv);
        mBufferingPb = (ProgressBar) rootView.findViewById(R.id.play_bar_buffering_pb);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAudioPlayActivity();
            }
        });

        //滑动手势
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stores Y on touch down and the latest Y on each move, then checks them on lift.
                // Returning false leaves the event to the view's own handling, so the click
                // listener above still receives taps.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        //向上滑动超过25像素
                        if (mCurPosY - mPosY < 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            openAudioPlayActivity();
                        }
                }
                return false;
            }
        });

        mCloseLl.setOnClickListener(this);
        mPlayPauseLl.setOnClickListener(this);
        initAnimation();
        return rootView;
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top. The current media description is
     * attached only when the host has a controller with metadata.
     */
    final void openAudioPlayActivity() {
        Intent intent = AudioPlayActivity.createIntent(getActivity(), (int) currentPosition);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        MediaMetadataCompat metadata = controller != null ? controller.getMetadata() : null;
        if (metadata != null) {
            intent.putExtra(
                    "com.valneno.smileback.CURRENT_MEDIA_DESCRIPTION",
                    metadata.getDescription());
        }

        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without a controller yet, nothing is bound here; onConnected is public so it can be
        // invoked once one exists.
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            onConnected();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            // Matches the registerCallback in onConnected.
            controller.unregisterCallback(mControllerCallback);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ticks stop once the views are gone; onConnected in the next onStart schedules them again
        // if the state is playing.
        stopPlayingTimeUpdate();
    }

    /**
     * Current metadata and state are applied before the callback is registered, then progress is
     * drawn once so the bar is correct even when no tick gets scheduled.
     */
    public void onConnected() {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            onMetadataChanged(controller.getMetadata());
            onPlaybackStateChanged(controller.getPlaybackState());
            controller.registerCallback(mControllerCallback);
        }
        updateProgress();
    }

    /**
     * Stores the state and starts ticks for PLAYING or BUFFERING. PAUSED and STOPPED show the play
     * icon and return early. BUFFERING cancels the tick just started and shows the spinner. NONE
     * and ERROR show the play icon and toast any error message. Every other state reschedules and
     * shows the pause icon. The close row slides in only after a playing-type state has set
     * animShowEnable, and slides out only if a show has set animHideEnable since the last hide;
     * otherwise it is simply made GONE.
     */
    private void onPlaybackStateChanged(PlaybackStateCompat state) {
        // Callbacks arriving while the fragment has no activity are ignored.
        if (getActivity() == null || state == null) {
            return;
        }
        mLastPlaybackState = state;

        if (state.getState() == PlaybackStateCompat.STATE_PLAYING ||
                state.getState() == PlaybackStateCompat.STATE_BUFFERING) {
            scheduleProgressUpdate();
        }

        if (state.getState() == PlaybackStateCompat.STATE_PAUSED ||
                state.getState() == PlaybackStateCompat.STATE_STOPPED) {
            stopPlayingTimeUpdate();
            mPlayPauseIv.setImageResource(R.drawable.playbar_play);
            mBufferingPb.setVisibility(View.INVISIBLE);
            mPlayPauseIv.setVisibility(View.VISIBLE);
            if (AudioData.animShowEnable) {
                animShowCloseBtn();
            }
            return;
        }
        if (state.getState() == PlaybackStateCompat.STATE_BUFFERING) {
            // Undoes the tick started above, so the displayed position does not advance while
            // buffering.
            stopPlayingTimeUpdate();
            mPlayPauseIv.setVisibility(View.INVISIBLE);
            mBufferingPb.setVisibility(View.VISIBLE);
        } else if (state.getState() == PlaybackStateCompat.STATE_NONE
                || state.getState() == PlaybackStateCompat.STATE_ERROR) {
            stopPlayingTimeUpdate();
            mPlayPauseIv.setImageResource(R.drawable.playbar_play);
            mBufferingPb.setVisibility(View.INVISIBLE);
            mPlayPauseIv.setVisibility(View.VISIBLE);
            if (AudioData.animShowEnable) {
                animShowCloseBtn();
            }
            if (state.getState() == PlaybackStateCompat.STATE_ERROR && state.getErrorMessage() != null) {
                JDXLToastUtils.showLongToast(state.getErrorMessage().toString());
            }
        } else {
            scheduleProgressUpdate();
            // Lets a later pause, stop, none or error state slide the close button back in.
            AudioData.animShowEnable = true;
            mPlayPauseIv.setImageResource(R.drawable.playbar_pause);
            mBufferingPb.setVisibility(View.INVISIBLE);
            mPlayPauseIv.setVisibility(View.VISIBLE);
            if (AudioData.animHideEnable) {
                animHideCloseBtn();
            } else {
                mCloseLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The title falls back to an empty string, and the cover is cleared when there is no icon. The
     * duration check runs even when the description is null.
     */
    private void onMetadataChanged(MediaMetadataCompat mediaMetadata) {
        if (getActivity() == null) {
            return;
        }

        if (mediaMetadata == null) {
            return;
        }

        MediaDescriptionCompat description = mediaMetadata.getDescription();

        if (description != null) {
            if (description.getTitle() != null) {
                mTitleTv.setText(description.getTitle());
            } else {
                mTitleTv.setText("");
            }

            if (description.getIconUri() != null) {
                String coverUrl = description.getIconUri().toString();
                if (!TextUtils.equals(coverUrl, mCoverUrl)) {
                    mCoverUrl = coverUrl;
                    mCoverIvf.setImageURI(mCoverUrl);
                }
            } else {
                mCoverUrl = null;
                mCoverIvf.setImageURI(mCoverUrl);
            }
        }

        updateDuration(mediaMetadata);
    }

    /**
     * Forwards controller changes to the fragment's handlers; null metadata is filtered out here
     * as well.
     */
    private final MediaControllerCompat.Callback mControllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    super.onPlaybackStateChanged(state);
                    PlayBarFragment.this.onPlaybackStateChanged(state);
                }

                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    super.onMetadataChanged(metadata);
                    if (metadata != null) {
                        PlayBarFragment.this.onMetadataChanged(metadata);
                    }
                }
            };

    @Override
    public void onClick(View v) {
        // 0 equals STATE_NONE, so with no controller or no state a tap takes the play branch.
        int state = 0;
        switch (v.getId()) {
            case R.id.play_bar_close_container:
                // Hides the bar's stopped state for later, stops playback and clears the
                // completion flag so progress extrapolation resumes on the next track.
                AudioData.showPlayBarWhenStop = false;
                stopMedia();
                AudioData.setIsCompleted(false);
                break;
            case R.id.play_bar_control_container:
                MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
                PlaybackStateCompat stateObj = controller != null ? controller.getPlaybackState() : null;
                if (stateObj != null) {
                    state = stateObj.getState();
                }
                if (state == PlaybackStateCompat.STATE_PLAYING
                        || state == PlaybackStateCompat.STATE_BUFFERING
                        || state == PlaybackStateCompat.STATE_CONNECTING) {
                    pauseMedia();
                    // Icons are not changed here; they change only when the controller reports the
                    // new state through the callback.
                    stopPlayingTimeUpdate();
                } else if (state == PlaybackStateCompat.STATE_PAUSED
                        || state == PlaybackStateCompat.STATE_STOPPED
                        || state == PlaybackStateCompat.STATE_NONE) {
                    playMedia();
                    scheduleProgressUpdate();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each transport helper does nothing when the host activity has no controller.
     */
    private void playMedia() {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            controller.getTransportControls().play();
        }
    }

    private void pauseMedia() {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            controller.getTransportControls().pause();
        }
    }

    private void stopMedia() {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            controller.getTransportControls().stop();
        }
    }

    /**
     * Built in initAnimation during onCreateView; both slide horizontally by 20 dp.
     */
    public TranslateAnimation closeBtnShowAction, closeBtnHideAction;

    private void initAnimation() {
        // The distance is 20 dp converted to pixels for this screen. Show slides from -distance to
        // 0 and hide slides from 0 to -distance, each over 200 ms.
        int translateDistance = DensityUtil.dip2px(getActivity(), 20);
        closeBtnShowAction = new TranslateAnimation(-translateDistance, 0, 0, 0);
        closeBtnHideAction = new TranslateAnimation(0, -translateDistance, 0, 0);
        closeBtnShowAction.setDuration(200);
        closeBtnHideAction.setDuration(200);

        closeBtnHideAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The translation does not persist after the animation, so setting GONE at the end
                // is what removes the row.
                mCloseLl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Makes the close row visible, slides it and the intro row in from the left, and enables the
     * hide animation for the next playing state.
     */
    private void animShowCloseBtn() {
        mCloseLl.setVisibility(View.VISIBLE);
        mCloseLl.startAnimation(closeBtnShowAction);
        mIntroLl.startAnimation(closeBtnShowAction);
        AudioData.animHideEnable = true;
    }

    /**
     * Starts the slide-out on both rows; the listener hides the close row when it ends, and the
     * flag is cleared so the next playing state just sets GONE.
     */
    private void animHideCloseBtn() {
        mCloseLl.startAnimation(closeBtnHideAction);
        mIntroLl.startAnimation(closeBtnHideAction);
        AudioData.animHideEnable = false;
    }

    float mCurPosY;         //移动的y坐标
    float mPosY;            //按下时的y坐标

}
