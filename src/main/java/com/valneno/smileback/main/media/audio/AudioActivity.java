/*
 * Full-screen audio player that mirrors the shared MediaManager and MediaDownloadManager held by
 * MainVM. On creation it binds views, shows the current rate and item, and registers as a delegate
 * of both managers; onDestroy unregisters it. Playback callbacks update the cover, title, times,
 * seek bar and play toggle. Download callbacks update the download label, but only for the item
 * being shown. Clicks, seek-bar drags and a downward fling go back to the managers or navigate,
 * and MainVM's activity stack decides whether to open a new screen or just close this one.
 */
package com.valneno.smileback.main.media.audio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.utils.TimeUtil;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.audio.view.AudioChapterDialog;
import com.valneno.smileback.main.media.audio.view.AudioRateDialog;
import com.valneno.smileback.main.media.download.MediaDownloadActivity;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.model.MediaPlay;
import com.valneno.smileback.main.media.model.MediaPlay_Table;
import com.valneno.smileback.main.media.service.MediaDownloadManager;
import com.valneno.smileback.main.media.service.MediaManager;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.module.common.web.JDWebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The item shown is held in currentItem, which the click handlers and every download callback
 * read.
 */
@Deprecated
public class AudioActivity extends JDBaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaManager.Delegate, MediaDownloadManager.Delegate {

    /**
     * Receives the background view's touches, so flingListener can close the screen.
     */
    private GestureDetector gestureDetector;

    private ImageView bgView;
    private ImageView coverView;
    private TextView titleView;
    private IconView animationView;

    private TextView startView;
    private TextView endView;

    private SeekBar seekBar;
    /**
     * While the user drags, isTracking stops playback updates from moving the thumb, and
     * trackPosition keeps the last dragged value for the seek on release.
     */
    private boolean isTracking;
    private int trackPosition;

    private ImageView bufferBar;
    private TextView previousView;
    private TextView nextView;
    private TextView toggleView;

    private TextView rateView;

    private TextView downloadIconView;
    private TextView downloadView;

    private AudioChapterDialog chapterDialog;
    /**
     * Item last passed to onPrepare. It stays null until then, which is why click handlers check
     * it.
     */
    private MediaPlay currentItem;
    private MediaManager mediaManager;
    private MediaDownloadManager mediaDownloadManager;

    @Override
    public Integer onCreateViewId() {
        return R.layout.activity_audio;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view) {

        gestureDetector = new GestureDetector(this, flingListener);
        View backgroundView = findViewById(R.id.audio_background);
        backgroundView.setLongClickable(true);
        // Returns the detector's result, so a touch is consumed only when the detector handles it.
        backgroundView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        findViewById(R.id.audio_back).setOnClickListener(this);
        findViewById(R.id.audio_detail).setOnClickListener(this);
        findViewById(R.id.audio_rate).setOnClickListener(this);
        findViewById(R.id.audio_chapter).setOnClickListener(this);
        findViewById(R.id.audio_download).setOnClickListener(this);

        bgView = findViewById(R.id.audio_cover_bg);

        coverView = findViewById(R.id.audio_cover);
        coverView.setOnClickListener(this);

        titleView = findViewById(R.id.audio_title);

        animationView = findViewById(R.id.audio_animation);
        animationView.setTextColor(Color.WHITE);
        // The glyph frames set here are animated by startAnimate and endAnimate in onPlay.
        animationView.setText(getResources().getStringArray(R.array.icon_audio_gif));

        startView = findViewById(R.id.audio_time_start);
        endView = findViewById(R.id.audio_time_end);
        seekBar = findViewById(R.id.audio_time_progress);
        seekBar.setOnSeekBarChangeListener(this);

        bufferBar = findViewById(R.id.audio_buffer);
        // Animated loading image. onBuffer shows it in place of the play toggle.
        Glide.with(this)
                .load(R.drawable.audio_loading)
                .into(bufferBar);

        previousView = findViewById(R.id.audio_previous);
        previousView.setOnClickListener(this);
        nextView = findViewById(R.id.audio_next);
        nextView.setOnClickListener(this);
        toggleView = findViewById(R.id.audio_toggle);
        toggleView.setOnClickListener(this);

        rateView = findViewById(R.id.audio_rate_value);

        downloadIconView = findViewById(R.id.audio_download_icon);
        downloadView = findViewById(R.id.audio_download_title);

        mediaDownloadManager = MainVM.getInstance().mediaDownloadManager;
        mediaManager = MainVM.getInstance().mediaManager;

        // Shows the rate already set on the shared player before any callback arrives.
        onRate(mediaManager.rate);

        // Previous and next appear only when MediaPlay.getCount() reports more than one item.
        int count = MediaPlay.getCount();
        previousView.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        nextView.setVisibility(count > 1 ? View.VISIBLE : View.GONE);

        // Draws an item that was loaded before this screen opened. Delegates are registered only
        // after this, so later changes arrive through the callbacks.
        if (mediaManager.currentItem != null) {
            onPrepare(mediaManager.currentItem);
        }

        // This is the same object as mediaManager, since MainVM takes its field from
        // MediaManager.getInstance().
        MediaManager.getInstance().addDelegate(this);
        mediaDownloadManager.addDelegate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaManager.removeDelegate(this);
        mediaDownloadManager.removeDelegate(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch ends at the tracking call after the switch. Early returns make that call
        // themselves, so each click is reported once.
        switch (v.getId()) {
            case R.id.audio_back:
                dismiss();
                break;
            case R.id.audio_detail:
                if (currentItem == null || currentItem.item == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String target = currentItem.item.link;

                List<Activity> list = MainVM.getInstance().activities;
                int index = list.indexOf(this) - 1;
                if (index >= 0) {
                    Activity activity = list.get(index);
                    if (activity instanceof JDWebActivity) {
                        Uri uri = Uri.parse(((JDWebActivity) activity).url());
                        String path = uri.getPath();
                        if (!TextUtils.isEmpty(path) && path.equals(target)) {
                            dismiss();
                            break;
                        }
                    }
                }

                WebActivity.showWeb(target, this);
                dismiss();
                break;
            case R.id.audio_rate:
                new AudioRateDialog(this).show();
                break;
            case R.id.audio_chapter:
                // The dialog is built once and reused, but its list is reloaded from MediaPlay on
                // every open.
                if (chapterDialog == null) {
                    chapterDialog = new AudioChapterDialog(this);
                }
                chapterDialog.setList(MediaPlay.getList(MediaPlay_Table.sort, true));
                chapterDialog.setCurrentItem(currentItem);
                chapterDialog.show();
                break;
            case R.id.audio_download:
                if (currentItem == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Any record with a non-zero status sends the user to the download list instead of
                // starting a second download. If that list is directly below, this screen just
                // closes; otherwise the list is opened. No record, or status 0, falls through to a
                // new download.
                MediaDownload download = MediaDownload.getItem(currentItem.aid);
                if (download != null && download.status != 0) {
                    List<Activity> activityStack = MainVM.getInstance().activities;
                    int belowIndex = activityStack.indexOf(this) - 1;
                    if (belowIndex < 0 || !(activityStack.get(belowIndex) instanceof MediaDownloadActivity)) {
                        show(MediaDownloadActivity.class);
                    } else {
                        dismiss();
                    }
                    break;
                }
                if (currentItem.item == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mediaDownloadManager.startDownload(true, currentItem.item.getDownload());
                break;
            case R.id.audio_next:
                mediaManager.next();
                break;
            case R.id.audio_previous:
                mediaManager.previous();
                break;
            case R.id.audio_toggle:
                mediaManager.toggle();
                break;
            case R.id.audio_cover:
                if (currentItem == null || currentItem.item == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                WebActivity.showWeb(currentItem.item.course_link, this);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Swiping down dismisses the player
    private GestureDetector.OnGestureListener flingListener = new GestureDetector.SimpleOnGestureListener() {
        // Closes only for a mainly downward fling: positive vertical velocity larger than the
        // horizontal speed, and horizontal speed under 1000 pixels per second. (vx 300, vy 2000)
        // closes; (vx 1200, vy 2000) or an upward fling does not. Returning false leaves the event
        // unconsumed.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (velocityY > 0 && velocityY > Math.abs(velocityX) && Math.abs(velocityX) < 1000) {
                dismiss();
            }
            return false;
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are recorded, so setProgress calls from onSeekChanged never change the
        // seek target.
        if (fromUser) {
            trackPosition = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTracking = false;
        // Bar units match play.current, because onSeekChanged sets the maximum from play.duration.
        mediaManager.seekTo(trackPosition);
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    /**
     * Background image path of the item, or null when there is no play or no item.
     */
    private String getPhotoUrl(MediaPlay play) {
        if (play != null && play.item != null) {
            return play.item.background;
        }
        return null;
    }

    @Override
    public void onPrepare(MediaPlay play) {
        // Images reload only when the background path changes, compared null-safely, so moving
        // between items with the same artwork does not fetch it again.
        String oldPhotoUrl = getPhotoUrl(currentItem);
        String newPhotoUrl = getPhotoUrl(play);
        boolean changed = !TextUtils.equals(oldPhotoUrl, newPhotoUrl);

        currentItem = play;

        if (changed) {
            // One resolved URL feeds both the cover and, through AudioCoverOptions, the background
            // view.
            String url = JDXLClient.getImageURL(newPhotoUrl);
            Glide.with(coverView)
                    .load(url)
                    .into(coverView);
            Glide.with(bgView)
                    .load(url)
                    .apply(new RequestOptions()
                            .transform(new AudioCoverOptions()))
                    .into(bgView);
        }
        // Requires play.item to be non-null.
        titleView.setText(play.item.title);

        if (chapterDialog != null) {
            chapterDialog.setCurrentItem(currentItem);
        }

        // Items flagged fm get no download control.
        findViewById(R.id.audio_download).setVisibility(play.item.fm ? View.GONE : View.VISIBLE);
        MediaDownload download = MediaDownload.getItem(currentItem.aid);
        // Label from the stored record: no record or status 0 shows the download prompt, 1 the
        // waiting text, and 4 the downloaded icon. Any other status shows a percentage: current
        // 300 of total 1200 gives "25%", and unknown sizes give "0%".
        if (download == null || download.status == 0) {
            downloadIconView.setText(R.string.icon_download);
            downloadView.setText(R.string.audio_download);
        } else if (download.status == 1) {
            downloadIconView.setText(R.string.icon_download);
            downloadView.setText(R.string.audio_download_wait);
        } else if (download.status == 4) {
            downloadIconView.setText(R.string.icon_downloaded);
            downloadView.setText(R.string.jd_audio_downloaded);
        } else {
            downloadIconView.setText(R.string.icon_download);
            long percent = download.current > 0 && download.total > 0 ? download.current * 100 / download.total : 0;
            downloadView.setText(percent + "%");
        }

        // Replays the other callbacks so the new item's buffering, times and play state show at
        // once.
        onBuffer(play);
        onSeekChanged(play);
        onPlay(play);
    }

    @Override
    public void onBuffer(MediaPlay play) {
        boolean isBuffering = play.isBuffering();
        // The loader and toggle swap visibility, and INVISIBLE keeps both in the layout so nothing
        // shifts.
        bufferBar.setVisibility(isBuffering ? View.VISIBLE : View.INVISIBLE);
        toggleView.setVisibility(isBuffering ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onSeekChanged(MediaPlay play) {
        startView.setText(TimeUtil.formatTimeByMillis(play.current));
        endView.setText(TimeUtil.formatTimeByMillis(play.duration));
        // Maximum, secondary and primary progress all take play's long values cast to int.
        seekBar.setMax((int) play.duration);
        seekBar.setSecondaryProgress((int) play.buffer);
        // While the user drags, the thumb stays where it is held.
        if (!isTracking) {
            seekBar.setProgress((int) play.current);
        }
    }

    @Override
    public void onPlay(MediaPlay play) {
        if (play.isPlaying()) {
            toggleView.setText(R.string.icon_media_pause);
            animationView.startAnimate(true);
        } else {
            toggleView.setText(R.string.icon_media_play);
            animationView.endAnimate();
        }
    }

    /**
     * An ended item only refreshes the toggle and the animation.
     */
    @Override
    public void onEnd(MediaPlay play) {
        onPlay(play);
    }

    /**
     * Refreshes the toggle like onEnd, then shows a toast; message is not displayed.
     */
    @Override
    public void onError(MediaPlay play, String message) {
        onPlay(play);
        UIUtils.makeToast(this, R.string.audio_play_error);
    }

    @Override
    public void onVolumeChanged(int volume) {

    }

    /**
     * When the manager stops playback, the player closes.
     */
    @Override
    public void onStop(MediaPlay play) {
        dismiss();
    }

    /**
     * Drops a trailing ".0" before adding "x": 1.0 becomes "1x", while 1.5 stays "1.5x".
     */
    @Override
    public void onRate(float rate) {
        String text = String.valueOf(rate);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.indexOf('.'));
        }
        text += "x";
        rateView.setText(text);
    }

    @Override
    public void didStartDownload(MediaDownload... downloads) {

    }

    @Override
    public void didWaitDownload(MediaDownload... downloads) {

    }

    @Override
    public void didPauseDownload(MediaDownload... downloads) {

    }

    /**
     * Finds the shown item among the reported downloads, where the last match wins. Requires
     * currentItem to be set. Integer percent: 512 of 2048 gives 25, and an unknown total gives 0.
     */
    @Override
    public void didProgress(MediaDownload... downloads) {
        MediaDownload download = null;
        for (MediaDownload item : downloads) {
            if (item.aid.equals(currentItem.aid)) {
                download = item;
            }
        }
        if (download == null) {
            return;
        }
        long percent = download.total > 0 ? download.current * 100 / download.total : 0;
        downloadView.setText(String.valueOf(percent) + "%");
    }

    /**
     * Uses the same lookup as didProgress; a finished download of the shown item switches to the
     * downloaded state.
     */
    @Override
    public void didEndDownload(MediaDownload... downloads) {
        MediaDownload download = null;
        for (MediaDownload item : downloads) {
            if (item.aid.equals(currentItem.aid)) {
                download = item;
            }
        }
        if (download == null) {
            return;
        }
        downloadIconView.setText(R.string.icon_downloaded);
        downloadView.setText(R.string.jd_audio_downloaded);
    }

    /**
     * Uses the same lookup; deleting the shown item's download restores the download prompt.
     */
    @Override
    public void didDeleteDownload(MediaDownload... downloads) {
        MediaDownload download = null;
        for (MediaDownload item : downloads) {
            if (item.aid.equals(currentItem.aid)) {
                download = item;
            }
        }
        if (download == null) {
            return;
        }
        downloadIconView.setText(R.string.icon_download);
        downloadView.setText(R.string.audio_download);
    }

    @Override
    public void didErrorDownload(Exception e, MediaDownload... downloads) {

    }

    /**
     * Suffix appended to the base screen URL for analytics.
     */
    @Override
    public String getScreenUrl() {
        return super.getScreenUrl() + "app_audio_player";
    }

    /**
     * Adds the screen name and, when an item is shown, its title to the base tracking properties.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject object = super.getTrackProperties();
        object.put("$screen_name", "Audio");
        if (currentItem != null && currentItem.item != null) {
            object.put("$title", currentItem.item.title);
        }
        return object;
    }

}
