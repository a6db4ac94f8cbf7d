/*
 * Runs a video player screen on top of the shared media and download managers. It inflates a
 * layout with a display surface, nav bar, tool bar, control bar and seek, brightness and volume
 * overlays, and registers itself as the delegate of each of them. It turns their taps and gestures
 * into manager calls. Playback callbacks from MediaManager (onPrepare, onPlay, onSeekChanged) flow
 * into adjustUI, which uses the current item's status to decide control visibility, the network
 * warning and whether seeking is allowed. The host calls auto to fetch a list and start playback,
 * forwards onResume and onPause, and calls release to unregister and stop a foreground video. The
 * bars hide themselves through an RxJava timer held in a single disposable field, and orientation
 * changes resize the view.
 */
package com.valneno.smileback.main.media.video.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.utils.TimeUtil;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.model.MediaItem;
import com.valneno.smileback.main.media.model.MediaPlay;
import com.valneno.smileback.main.media.service.MediaDownloadManager;
import com.valneno.smileback.main.media.service.MediaManager;
import com.valneno.module.common.web.JDWebActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements every child view's delegate interface plus both manager delegates, so UI events and
 * playback events all arrive here. It adds itself to both managers in init, and release is the
 * only place that removes it from them.
 */
@Deprecated
public class VideoView extends ConstraintLayout implements VideoDisplayView.Delegate, VideoNavBar.Delegate, VideoToolBar.Delegate, VideoControlBar.Delegate, VideoWarnView.Delegate, VideoGuideView.Delegate, MediaManager.Delegate, MediaDownloadManager.Delegate {
    /**
     * Seconds the bars stay visible while playing before timerDismiss hides them.
     */
    private static final int DELAY = 4;

    private VideoDisplayView displayView;
    private VideoNavBar navBar;
    private VideoToolBar toolBar;
    private VideoControlBar controlBar;
    private VideoSeekHintView seekView;
    private VideoProgressBar brightnessView;
    private VideoProgressBar volumeView;
    private VideoSettingsView settingsView;
    private VideoChapterView listView;
    private VideoWarnView warnView;
    private VideoGuideView guideView;

    private MediaManager manager;

    /**
     * Network type seen on the previous status-1 pass of adjustUI, so a warning is raised when the
     * type changes; -1 is the value adjustUI treats as no network.
     */
    private int network = -1;
    /**
     * Last orientation applied; onConfigurationChanged compares against it so onOrientationChanged
     * runs only on a real change.
     */
    private int orientation;

    /**
     * Subscription of the list request started in auto, disposed in release.
     */
    private Disposable requestDisposable;
    /**
     * Auto-hide timer subscription; timerCancel disposes and nulls it so at most one timer is
     * held.
     */
    private Disposable disposable;

    private JDBaseActivity activity;
    /**
     * Item last passed to onPrepare. onPlay ignores non-playing events for any other item, and
     * adjustUI treats null as status 1.
     */
    private MediaPlay current;
    /**
     * Result of the isCurrent check in auto; when false, list clears the stored play records
     * before saving the new ones.
     */
    private boolean isCurrent;
    /**
     * Snapshot taken in onPause of whether the item was at status 3, so onResume restarts only
     * what the pause stopped.
     */
    private boolean isPlaying;
    /**
     * True between onResume and onPause; list starts playback of a newly saved item only while
     * this is set.
     */
    private boolean isResume;

    /**
     * Baselines read at gesture START; later gesture steps add the swipe offset to them instead of
     * to the live value.
     */
    private int brightness;
    private int volume;

    public VideoView(Context context) {
        super(context);
        init();
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the layout under this view (attachToRoot true), so the findViewById calls below
        // resolve against it.
        LayoutInflater.from(getContext()).inflate(R.layout.video_view, this, true);

        displayView = findViewById(R.id.video_video);
        displayView.delegate = this;
        navBar = findViewById(R.id.video_nav);
        navBar.delegate = this;
        // The three bars start transparent and GONE; toggleControl fades them, and AnimateRunnable
        // sets their visibility when each fade ends.
        navBar.setAlpha(0);
        navBar.setVisibility(GONE);
        toolBar = findViewById(R.id.video_tool);
        toolBar.delegate = this;
        toolBar.setAlpha(0);
        toolBar.setVisibility(GONE);
        controlBar = findViewById(R.id.video_control_bar);
        controlBar.delegate = this;
        controlBar.setAlpha(0);
        controlBar.setVisibility(GONE);

        seekView = findViewById(R.id.video_seek_hint);
        brightnessView = findViewById(R.id.video_brightness);
        volumeView = findViewById(R.id.video_volume);

        // Read before onOrientationChanged runs below, so the first sizing matches the current
        // configuration.
        orientation = getResources().getConfiguration().orientation;
        // walk up the context wrappers to find the hosting activity
        Context context = getContext();
        // Stops at the first JDBaseActivity or at a non-wrapper context. activity stays null when
        // hosted elsewhere, and toggleControl, the brightness gesture and the panel openers then
        // return early.
        while (context instanceof ContextWrapper) {
            if (context instanceof JDBaseActivity) {
                activity = (JDBaseActivity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        // Shared manager from MainVM; this view stays in its delegate list until release.
        manager = MainVM.getInstance().mediaManager;
        manager.addDelegate(this);
        ActionBar bar = null;
        if (activity != null) {
            bar = activity.getSupportActionBar();
        }
        if (bar != null) {
            bar.hide();
        }

        // Needs layout params, which onOrientationChanged creates itself when the view has no
        // parent yet.
        onOrientationChanged();
        navBar.setStatusColor();

        MainVM.getInstance().mediaDownloadManager.addDelegate(this);
    }

    /**
     * Both ids must be non-empty or nothing happens. With network type -1 it plays what the
     * manager already holds, without fetching. Otherwise it checks whether the manager's item
     * matches: if not, it pauses the old item and shows buffering; if so, it replays onPrepare to
     * sync the UI. In both cases it then fetches list aid and hands the result to list.
     */
    public void auto(final String id, final String aid) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(aid))
            return;
        AppContext.getInstance().setValue("media_source", "net");
        int netType = MediaManager.getNetType();
        // Offline path: no request is made, so previous and next are refreshed here instead of
        // after list completes.
        if (netType == -1) {
            play();
            enablePreviousAndNext();
        } else {
            isCurrent = MediaManager.getInstance().isCurrent(aid, id);
            // Hidden surface and buffering state remain until the new item is prepared and onPlay
            // reports it playing.
            if (!isCurrent) {
                MediaManager.getInstance().pause();
                displayView.showSurfaceView(false);
                controlBar.setBuffering(true);
                adjustUI();
            } else {
                // Reuses the manager's item so title, progress and controls match without
                // restarting playback.
                onPrepare(MediaManager.getInstance().currentItem);
                if (MediaManager.getInstance().isPlaying())
                    displayView.showSurfaceView(true);
            }
            // The subscription is kept so release can cancel the request; errors surface as a
            // toast with the exception message.
            MainVM.getInstance().mediaList(aid, new io.reactivex.Observer<List<MediaItem>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    requestDisposable = d;
                }

                @Override
                public void onNext(List<MediaItem> items) {
                    list(items, id);
                }

                @Override
                public void onError(Throwable e) {
                    UIUtils.makeToast(getContext(), e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Persists every item and a play record for it on the io scheduler, with sort set to its list
     * position. The entry whose aid equals id gets a new record only when none was stored: status
     * 1, autoPlay when network type is 1, and it is emitted so the main thread can start it. If a
     * record already existed, nothing is emitted and playback is not started here. Completion
     * refreshes previous and next.
     */
    private void list(final List<MediaItem> list, final String id) {
        if (null == list || TextUtils.isEmpty(id))
            return;
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // A different list is being loaded, so the stored play records are cleared first.
                if (!isCurrent)
                    MediaPlay.clear();
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    MediaItem item = list.get(index);
                    item.save();
                    MediaPlay play = MediaPlay.getItem(item.aid);
                    if (TextUtils.equals(id, item.aid)) {
                        if (play == null) {
                            play = item.getPlay();
                            play.status = 1;
                            play.autoPlay = MediaManager.getNetType() == 1;
                            // The index in the fetched list, e.g. the third item gets sort 2.
                            play.sort = index;
                            play.save();
                            emitter.onNext(play);
                        }
                    } else {
                        if (play == null)
                            play = item.getPlay();
                        play.sort = index;
                        play.save();
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Plays the new record only while the host is resumed; otherwise it stays saved
                // until play is called later.
                if (isResume)
                    play();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                enablePreviousAndNext();
            }
        });
    }

    public void play() {
        manager.play();
    }

    /**
     * Cancels the list request and unregisters from both managers. The current item is cleared and
     * stopped only when it is a video and background video is off, so audio or background video
     * keeps playing after this view goes away.
     */
    public void release() {
        if (requestDisposable != null)
            requestDisposable.dispose();

        MainVM.getInstance().mediaDownloadManager.removeDelegate(this);
        manager.removeDelegate(this);

        MediaPlay play = manager.currentItem;
        if (play != null && play.isVideo() && !manager.isVideoBackground()) {
            MediaPlay.clear();
            manager.stop();
        }
    }

    /**
     * Steps by 10 on a 0 to 100 scale from the manager's current volume and clamps it, e.g. 95 up
     * gives 105, then 100, and 5 down gives -5, then 0.
     */
    public void volume(boolean increase) {
        volume = manager.getVolume(getContext());
        if (increase)
            volume += 10;
        else
            volume -= 10;
        if (volume < 0)
            volume = 0;
        else if (volume > 100)
            volume = 100;
        manager.volume(volume);
        volumeView.setProgress(volumeView.getProgress());
    }

    /**
     * Restarts only when onPause saw status 3, the item is not already at status 3, and background
     * video mode is off, which leaves a background player untouched.
     */
    public void onResume() {
        isResume = true;
        MediaPlay play = manager.currentItem;
        if (play != null && play.status != 3 && isPlaying && !manager.isVideoBackground())
            manager.play();
    }

    /**
     * Records the playing state before pausing so onResume can restore it; background video mode
     * keeps playing.
     */
    public void onPause() {
        isResume = false;
        MediaPlay play = manager.currentItem;
        isPlaying = play != null && play.status == 3;
        if (isPlaying && !manager.isVideoBackground())
            manager.pause();
    }

    /**
     * Runs after list saves the queue, or on the offline path in auto, so the tool bar can update
     * its previous and next buttons.
     */
    public void enablePreviousAndNext() {
        if (toolBar != null) {
            toolBar.enablePreviousAndNext();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes that keep the orientation, such as a keyboard change, end here.
        if (newConfig.orientation == orientation)
            return;
        orientation = newConfig.orientation;
        onOrientationChanged();
    }

    /**
     * Landscape fills the parent. Portrait keeps full width and sets height to width * 5 / 8, e.g.
     * 1080 px wide gives 675 px. Open panels are dismissed, and the chapter view is dropped so it
     * is rebuilt next time. Back in portrait in a JDWebActivity, the orientation request (such as
     * the portrait one from onWarnBack) is released. The guide is shown in landscape only while
     * status is 3 and hasShow is false.
     */
    private void onOrientationChanged() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null)
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
        } else {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = getResources().getDisplayMetrics().widthPixels * 5 / 8;
        }
        setLayoutParams(params);

        if (settingsView != null)
            settingsView.dismiss();
        if (listView != null)
            listView.dismiss();
        listView = null;
        if (activity instanceof JDWebActivity && orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        MediaPlay play = manager.currentItem;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && !VideoGuideView.hasShow() && play != null && play.status == 3) {
            guideView = new VideoGuideView(getContext());
            guideView.showInView(this);
        }
    }

    /**
     * Status 0 hides the bars with seeking off. Status 1 may show the network warning, seeking
     * off. Status 3 arms auto-hide with seeking on. Any other status shows the bars unless the
     * guide or warning is up, and allows seeking only at 4.
     */
    private void adjustUI() {
        // With no prepared item this counts as status 1, so the network check runs before anything
        // plays.
        int status = current != null ? current.status : 1;
        controlBar.setStatus(status);
        switch (status) {
            case 0:
                toggleControl(false);
                displayView.enableSeek = false;
                toolBar.enableSeek(false);
                break;
            case 1: {
                MediaDownload download = manager.currentItem != null ? MediaDownload.getItem(manager.currentItem.aid) : null;
                // A download with status 4 plays from local storage, so the network warning is
                // skipped.
                boolean downloaded = download != null && download.status == 4;
                int netType = MediaManager.getNetType();
                // warn before playing without network or when the network type changed to a non-type-1 one
                if (!downloaded && (netType == -1 || (netType != network && netType != 1))) {
                    toggleControl(false);

                    warnView = new VideoWarnView(getContext());
                    warnView.setCutout(navBar.isCutout());
                    warnView.setHasNet(netType != -1);
                    warnView.delegate = this;
                    warnView.showInView(this);
                } else {
                    toggleControl(true);
                }
                // Stored after the check so, apart from no network, the same type does not warn
                // twice in a row, e.g. types 1, 0, 0 warn only on the switch to 0.
                network = netType;
                displayView.enableSeek = false;
                toolBar.enableSeek(false);
                break;
            }
            case 3:
                timerDismiss();
                displayView.enableSeek = true;
                toolBar.enableSeek(true);
                break;
            default:
                toggleControl(guideView == null && warnView == null);
                displayView.enableSeek = status == 4;
                toolBar.enableSeek(displayView.enableSeek);
                break;
        }
    }

    /**
     * Safe to call when no timer is running; nulling the field lets timerDismiss start a new one.
     */
    private void timerCancel() {
        if (disposable != null)
            disposable.dispose();
        disposable = null;
    }

    /**
     * Only arms while the bars are visible and replaces any running timer. After DELAY seconds on
     * the main thread it hides the bars unless the tool bar reports tracking, then clears the
     * field.
     */
    private void timerDismiss() {
        if (navBar.getVisibility() == GONE)
            return;
        timerCancel();
        Observable.timer(DELAY, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                if (!toolBar.isTracking())
                    toggleControl(false);
                timerCancel();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Showing cancels the auto-hide timer, makes the bars VISIBLE at once so the fade-in can be
     * seen, and leaves fullscreen; hiding enters fullscreen. Each bar fades over 200 ms, and the
     * end action sets final visibility, so hidden bars become GONE only after the fade. Nothing
     * happens without an activity, because the window flags need one.
     */
    private void toggleControl(boolean visible) {
        if (activity == null)
            return;
        Window window = activity.getWindow();
        float alpha = 0;
        if (visible) {
            timerCancel();
            alpha = 1;
            navBar.setVisibility(VISIBLE);
            toolBar.setVisibility(VISIBLE);
            controlBar.setVisibility(VISIBLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        navBar.animate().setDuration(200).withEndAction(new AnimateRunnable(navBar, visible)).alpha(alpha).start();
        toolBar.animate().setDuration(200).withEndAction(new AnimateRunnable(toolBar, visible)).alpha(alpha).start();
        controlBar.animate().setDuration(200).withEndAction(new AnimateRunnable(controlBar, visible)).alpha(alpha).start();
    }

    /**
     * A single tap flips bar visibility; when it shows them at status 3, the auto-hide timer is
     * armed again.
     */
    @Override
    public void ouDisplaySingle() {
        int status = manager.currentItem == null ? 0 : manager.currentItem.status;
        boolean visible = navBar.getVisibility() != VISIBLE;
        timerCancel();
        toggleControl(visible);
        if (visible && status == 3)
            timerDismiss();
    }

    @Override
    public void onDisplayDouble() {
        manager.toggle();
    }

    /**
     * START reads current brightness as the baseline. Later events add value * 100, e.g. a
     * baseline of 40 and value 0.25 give 65, and the overlay shows whatever manager.brightness
     * returns for it.
     */
    @Override
    public void onDisplayBrightness(float value, TOUCH_ACTION action) {
        if (activity == null)
            return;
        switch (action) {
            case START:
                brightness = manager.getBrightness(getContext(), activity.getWindow());
                brightnessView.setProgress(brightness);
                break;
            default:
                int progress = (int) (brightness + value * 100);
                progress = manager.brightness(progress, activity.getWindow());
                brightnessView.setProgress(progress);
                break;
        }
    }

    /**
     * Same baseline scheme as brightness; the manager receives the raw sum, and the overlay
     * updates through onVolumeChanged.
     */
    @Override
    public void onDisplayVolume(float value, TOUCH_ACTION action) {
        switch (action) {
            case START:
                volume = manager.getVolume(getContext());
                break;
            default:
                int progress = (int) (volume + value * 100);
                manager.volume(progress);
                break;
        }
    }

    /**
     * START fades in the hint and mutes, HANDLE shows the target against the duration, and END
     * hides the hint, seeks and unmutes. Without a current item the gesture is ignored.
     */
    @Override
    public void onDisplaySeek(long changedTime, TOUCH_ACTION action) {
        MediaPlay play = manager.currentItem;
        if (play == null)
            return;
        switch (action) {
            case START:
                seekView.animate().setDuration(200).alpha(1).start();
                manager.mute(true);
                break;
            case HANDLE:
                seekView.setValue(changedTime, play.duration);
                break;
            case END:
                seekView.needDismiss();
                manager.seekTo(changedTime);
                manager.mute(false);
                break;
        }
    }

    /**
     * Uses the stored download record or builds one from the item; a download starts only at
     * status 0, otherwise a hint toast is shown.
     */
    @Override
    public void onNavDownload() {
        MediaPlay play = manager.currentItem;
        if (play != null && play.item != null) {
            MediaDownload download = MediaDownload.getItem(play.aid);
            if (download == null) {
                download = play.item.getDownload();
            }
            if (download.status == 0)
                MainVM.getInstance().mediaDownloadManager.startDownload(true, download);
            else
                UIUtils.makeToast(getContext(), R.string.audio_download_hint);
        }
    }

    /**
     * Hides the bars and shows the chapter panel, which is reused until an orientation change
     * drops it, with the current item marked.
     */
    @Override
    public void onNavDirectory() {
        if (activity == null)
            return;
        toggleControl(false);

        if (listView == null)
            listView = new VideoChapterView(activity);
        listView.setCurrentItem(manager.currentItem);
        listView.showInView(this);
    }

    /**
     * Created once and reused; an orientation change dismisses it but keeps the instance.
     */
    @Override
    public void onNavSettings() {
        if (activity == null)
            return;
        toggleControl(false);
        if (settingsView == null)
            settingsView = new VideoSettingsView(activity);
        settingsView.showInView(this);
    }

    @Override
    public void onToolPrevious() {
        manager.previous();
    }

    @Override
    public void onToolNext() {
        manager.next();
    }

    @Override
    public void onToolSeek(long changedTime, TOUCH_ACTION action) {
        MediaPlay play = manager.currentItem;
        if (play == null)
            return;
        switch (action) {
            case START:
                seekView.animate().setDuration(200).alpha(1).start();
                manager.mute(true);
                break;
            case HANDLE:
                seekView.setValue(changedTime, play.duration);
                break;
            case END:
                seekView.needDismiss();
                manager.seekTo(changedTime);
                manager.mute(false);
                // Unlike the display seek, this one re-arms auto-hide, because the bars were
                // visible while dragging.
                timerDismiss();
                break;
        }
    }

    @Override
    public void onControlToggle() {
        manager.toggle();
    }

    @Override
    public void onControlReplay() {
        manager.play();
    }

    @Override
    public void onControlNext() {
        manager.next();
    }

    /**
     * In a JDWebActivity, landscape first requests portrait instead of closing; portrait, or any
     * other activity, closes the screen.
     */
    @Override
    public void onWarnBack() {
        if (activity instanceof JDWebActivity) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            else
                activity.dismiss();
        } else {
            activity.dismiss();
        }
    }

    /**
     * Clears the warning reference so adjustUI's default case can show the bars again, then shows
     * them and plays.
     */
    @Override
    public void onWarnPlay() {
        warnView = null;
        toggleControl(true);
        manager.play();
    }

    @Override
    public void onGuideDismiss() {
        guideView = null;
    }

    /**
     * Stores the item as current and hides the surface until onPlay reports it playing. Then it
     * updates the title, the chapter list, the host delegate and the download label before
     * adjusting controls and progress.
     */
    @Override
    public void onPrepare(MediaPlay play) {
        current = play;
        displayView.showSurfaceView(false);
        navBar.setTitle(play.item.title);
        if (listView != null)
            listView.setCurrentItem(play);
        if (delegate != null)
            delegate.onVideoChanged(play.item);
        MediaDownload download = MediaDownload.getItem(play.aid);
        // A finished download (status 4) switches the label to the downloaded text; any other
        // state offers download again.
        if (download != null && download.status == 4)
            navBar.setDownload(R.string.jd_audio_downloaded, false);
        else
            navBar.setDownload(R.string.audio_download, true);
        adjustUI();
        onSeekChanged(play);
    }

    @Override
    public void onBuffer(MediaPlay play) {
        controlBar.setBuffering(play.isBuffering());
    }

    /**
     * Values are formatted with formatTimeByMillis for the labels; the tool bar takes them as
     * ints.
     */
    @Override
    public void onSeekChanged(MediaPlay play) {
        String from = TimeUtil.formatTimeByMillis(play.current);
        String to = TimeUtil.formatTimeByMillis(play.duration);
        toolBar.setProgress((int) play.current, (int) play.buffer, (int) play.duration, from, to);
        displayView.setCurrent(play.current);
        displayView.setDuration(play.duration);
    }

    /**
     * A playing item shows the surface; non-playing events for items other than current are
     * dropped. The warning is removed once status reaches 3, and the screen is kept on only while
     * status is 3.
     */
    @Override
    public void onPlay(MediaPlay play) {
        if (play.isPlaying())
            displayView.showSurfaceView(true);
        else if (!play.equals(current))
            return;
        adjustUI();
        if (warnView != null && play.status == 3) {
            removeView(warnView);
            warnView = null;
        }
        if (activity != null) {
            if (play.status == 3) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void onStop(MediaPlay play) {

    }

    /**
     * The end of playback refreshes the UI through the same path as a play event.
     */
    @Override
    public void onEnd(MediaPlay play) {
        onPlay(play);
    }

    @Override
    public void onRate(float rate) {

    }

    @Override
    public void onError(MediaPlay play, String message) {
        // Refreshes controls first so the bars reflect the failed state, then shows a generic
        // error toast.
        onPlay(play);
        UIUtils.makeToast(getContext(), R.string.audio_play_error);
    }

    /**
     * Volume changes from any source update the overlay and, once created, the settings panel.
     */
    @Override
    public void onVolumeChanged(int volume) {
        volumeView.setProgress(volume);
        if (settingsView != null)
            settingsView.setVolume(volume);
    }

    @Override
    public void didStartDownload(MediaDownload... models) {

    }

    @Override
    public void didProgress(MediaDownload... models) {

    }

    @Override
    public void didPauseDownload(MediaDownload... models) {

    }

    @Override
    public void didDeleteDownload(MediaDownload... models) {

    }

    @Override
    public void didWaitDownload(MediaDownload... models) {

    }

    /**
     * Only the first model is checked; when its aid matches the current item, the label switches
     * to downloaded.
     */
    @Override
    public void didEndDownload(MediaDownload... models) {
        if (models == null || models.length == 0)
            return;
        if (manager.currentItem != null && models[0].aid.equals(manager.currentItem.aid))
            navBar.setDownload(R.string.jd_audio_downloaded, false);
    }

    @Override
    public void didErrorDownload(Exception error, MediaDownload... models) {

    }

    /**
     * End action for the bar fades: sets VISIBLE or GONE after the alpha animation, so hidden bars
     * stop receiving touches only after fading out.
     */
    class AnimateRunnable implements Runnable {
        private View v;
        private boolean show;

        AnimateRunnable(View v, boolean show) {
            this.v = v;
            this.show = show;
        }

        @Override
        public void run() {
            v.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Gesture phases: the seek handlers mute at START, preview at HANDLE and seek at END, while
     * brightness and volume treat anything but START as an update.
     */
    public enum TOUCH_ACTION {
        START,
        HANDLE,
        END
    }

    /**
     * Optional host listener; onPrepare passes it each newly prepared item and skips it when null.
     */
    public Delegate delegate;

    public interface Delegate {
        void onVideoChanged(MediaItem item);
    }
}
