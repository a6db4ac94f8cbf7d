/*
 * A mini player bar that inflates its own layout and registers as a MediaManager delegate in its
 * constructor, then redraws cover, title, time, progress and the play/pause icon from the
 * manager's callbacks. show() attaches it to a tool container in a MainActivity, a non-video
 * JDWebActivity or an AudioAlbumActivity, and dismiss() unregisters it and detaches it. Taps on
 * the close icon stop playback, taps on the toggle flip play state, and taps anywhere else open
 * the full video or audio screen for the current item.
 */
package com.valneno.smileback.main.media.audio.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.utils.TimeUtil;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.main.MainActivity;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.audio.AudioActivity;
import com.valneno.smileback.main.media.model.MediaPlay;
import com.valneno.smileback.main.media.service.MediaManager;
import com.valneno.smileback.main.media.video.VideoActivity;
import com.valneno.module.common.web.JDWebActivity;
import com.valneno.smileback.module.audio.AudioAlbumActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@Deprecated
public class AudioControlTool extends LinearLayout implements View.OnClickListener, MediaManager.Delegate {

    private ImageView coveView;
    private TextView titleView, timeView;
    private ProgressBar progressBar;
    private ImageView bufferBar;
    private IconView toggleView;

    /**
     * Glide options that round the cover's corners by 6 pixels, shared by every cover load in
     * onPrepare.
     */
    private RequestOptions options = new RequestOptions().transform(new RoundedCorners(6));

    private View closeView;

    /**
     * Container that currently holds this bar, or null when detached; show() compares against it
     * to skip re-adding to the same one.
     */
    private LinearLayout parent;

    /**
     * Registering with MediaManager here means callbacks arrive from construction until dismiss(),
     * and the click listener on the bar itself routes any tap outside close and toggle to the
     * open-screen branch of onClick.
     */
    public AudioControlTool(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.audio_control_tool, this, true);
        closeView = findViewById(R.id.audio_tool_close);
        closeView.setOnClickListener(this);
        coveView = findViewById(R.id.audio_tool_cover);
        titleView = findViewById(R.id.audio_tool_title);
        timeView = findViewById(R.id.audio_tool_time);
        progressBar = findViewById(R.id.audio_tool_progress);
        bufferBar = findViewById(R.id.audio_tool_buffer);
        toggleView = findViewById(R.id.audio_tool_toggle);
        toggleView.setOnClickListener(this);
        setOnClickListener(this);

        // Animated loading image, loaded once; onBuffer only swaps its visibility with the
        // progress bar.
        Glide.with(getContext()).load(R.drawable.audio_loading).into(bufferBar);

        closeView.setVisibility(VISIBLE);

        MediaManager.getInstance().addDelegate(this);
    }

    /**
     * Any other activity type, and web pages showing video, leave the bar where it is;
     * MainActivity uses the main_tool container while both other types use web_tool.
     */
    public void show(JDBaseActivity activity) {
        boolean m = activity instanceof MainActivity;
        if (!m && !(activity instanceof JDWebActivity) && !(activity instanceof AudioAlbumActivity)) {
            return;
        }
        if (activity instanceof JDWebActivity) {
            boolean v = ((JDWebActivity) activity).isVideo();
            if (v) {
                return;
            }
        }
        LinearLayout parent = (LinearLayout) activity.findViewById(m ? R.id.main_tool : R.id.web_tool);
        if (this.parent == parent) {
            return;
        }
        // A View can have only one parent, so it is removed from the old container first; addView
        // would throw IllegalStateException otherwise.
        removeViewFromParent();
        this.parent = parent;
        parent.addView(this, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * removeAllViews clears the whole container, not only this bar.
     */
    private void removeViewFromParent() {
        if (parent != null) {
            parent.removeAllViews();
        }
        parent = null;
    }

    public void dismiss() {
        MediaManager.getInstance().removeDelegate(this);

        removeViewFromParent();
    }

    /**
     * The close icon is hidden while playing, so playback can be closed only when paused, ended or
     * failed.
     */
    private void toggle(boolean playing) {
        toggleView.setText(playing ? R.string.icon_pause : R.string.icon_play);
        closeView.setVisibility(playing ? GONE : VISIBLE);
    }

    /**
     * Each exit path, including the early returns, reports the click to SensorsData.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.audio_tool_close) {
            MediaPlay.clear();
            MediaManager.getInstance().stop();
        } else if (v.getId() == R.id.audio_tool_toggle) {
            AppTrackHelper.saveMediaTrackInfo(MainVM.getInstance().currentActivity, "audio_bar");
            MediaManager.getInstance().toggle();
        } else {
            // With no current item or no foreground activity there is nothing to open.
            MediaPlay item = MediaManager.getInstance().currentItem;
            if (item == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            JDBaseActivity activity = MainVM.getInstance().currentActivity;
            if (activity == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Videos open VideoActivity with the item; key_download is added when the media_source
            // setting equals "local" in any letter case.
            if (item.isVideo()) {
                String src = AppContext.getInstance().getValue("media_source");
                Intent intent = new Intent(activity, VideoActivity.class);
                intent.putExtra("key_video", item);
                if ("local".equalsIgnoreCase(src)) {
                    intent.putExtra("key_download", true);
                }
                activity.show(intent);
            } else {
                activity.show(AudioActivity.class, JDBaseActivity.AnimType.MODAL);
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Unlike onSeekChanged, this also loads the cover and title, then runs onBuffer and
     * onSeekChanged so the first frame matches the manager's state.
     */
    public void onPrepare(MediaPlay item) {
        String url = JDXLClient.getImageURL(item.item.background);
        Glide.with(getContext()).load(url).apply(options).into(coveView);
        titleView.setText(item.item.title);
        timeView.setText(String.format("%1s/%2s", TimeUtil.formatTimeByMillis(item.current), TimeUtil.formatTimeByMillis(item.duration)));
        // Times are milliseconds cast to int; a 185000 ms track gives max 185000, and secondary
        // progress is set to that max so the full bar shows as loaded.
        progressBar.setMax((int) item.duration);
        progressBar.setSecondaryProgress(progressBar.getMax());
        progressBar.setProgress((int) item.current);
        onBuffer(item);
        onSeekChanged(item);
    }

    /**
     * While buffering, the toggle is disabled and hidden and the spinner replaces the progress
     * bar; INVISIBLE keeps their space so the row does not shift.
     */
    public void onBuffer(MediaPlay item) {
        boolean buffering = item.isBuffering();
        toggleView.setEnabled(!buffering);
        toggleView.setVisibility(buffering ? INVISIBLE : VISIBLE);
        progressBar.setVisibility(buffering ? INVISIBLE : VISIBLE);
        bufferBar.setVisibility(buffering ? VISIBLE : INVISIBLE);
    }

    /**
     * For current 65000 and duration 185000 the text joins both formatted times with a slash and
     * the bar sits at 65000 of 185000.
     */
    public void onSeekChanged(MediaPlay item) {
        timeView.setText(String.format("%1s/%2s", TimeUtil.formatTimeByMillis(item.current), TimeUtil.formatTimeByMillis(item.duration)));
        progressBar.setMax((int) item.duration);
        progressBar.setSecondaryProgress(progressBar.getMax());
        progressBar.setProgress((int) item.current);
    }

    /**
     * Volume, stop and rate callbacks are part of MediaManager.Delegate but change nothing in this
     * bar.
     */
    public void onVolumeChanged(int index) {

    }

    /**
     * The icon follows item.isPlaying(), so the same callback serves both play and pause.
     */
    public void onPlay(MediaPlay item) {
        toggle(item.isPlaying());
    }

    public void onStop(MediaPlay item) {

    }

    public void onEnd(MediaPlay item) {
        toggle(false);
    }

    /**
     * Errors reset the icon to play, showing the close icon again, and show a toast.
     */
    public void onError(MediaPlay item, String error) {
        toggle(false);
        UIUtils.makeToast(getContext(), R.string.audio_play_error);
    }

    @Override
    public void onRate(float rate) {

    }
}
