/*
 * Provides the player's bottom bar: previous and next buttons, a zoom button, a seek bar and two
 * time labels. The player pushes position, buffer and text through setProgress, while user taps
 * and drags go out through the Delegate. The tracking flag stops player updates from moving the
 * thumb while the user drags it. The layout follows screen orientation, hiding previous and next
 * in portrait. The zoom button appears only when the host activity is a JDWebActivity, where it
 * requests the opposite orientation.
 */
package com.valneno.smileback.main.media.video.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.main.media.model.MediaPlay;
import com.valneno.module.common.web.JDWebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 工具栏
 */
@Deprecated
public class VideoToolBar extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private IconView previousView;
    private IconView nextView;
    private IconView zoomView;

    private SeekBar progressBar;
    private TextView startView;
    private TextView endView;

    private JDBaseActivity activity;

    public VideoToolBar(Context context) {
        super(context);
        init();
    }

    public VideoToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.video_tool_bar, this, true);

        previousView = findViewById(R.id.video_tool_previous);
        previousView.setOnClickListener(this);

        nextView = findViewById(R.id.video_tool_next);
        nextView.setOnClickListener(this);

        zoomView = findViewById(R.id.video_tool_zoom);
        zoomView.setOnClickListener(this);

        progressBar = findViewById(R.id.video_progress);
        progressBar.setOnSeekBarChangeListener(this);

        startView = findViewById(R.id.video_tool_start_time);

        endView = findViewById(R.id.video_tool_end_time);

        // Caches the starting orientation and applies it once, so the icons and button visibility
        // match before any configuration change arrives.
        orientation = getResources().getConfiguration().orientation;
        onOrientationChanged();

        // Walks wrapped contexts up to a JDBaseActivity. If none is found, activity stays null and
        // the zoom button is hidden below.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof JDBaseActivity) {
                activity = (JDBaseActivity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        // Reads the playlist count once at construction; the public method must be called again
        // when the count changes.
        enablePreviousAndNext();

        zoomView.setVisibility(activity instanceof JDWebActivity ? VISIBLE : GONE);
    }

    /**
     * True from the start to the end of a user drag on the seek bar.
     */
    private boolean tracking;

    public boolean isTracking() {
        return tracking;
    }

    /**
     * Values are in whatever units the caller uses and are cast to int, so values above
     * Integer.MAX_VALUE wrap. The max is changed only when it differs. The position is skipped
     * while the user drags, but the buffered position and both labels always update.
     */
    public void setProgress(long progress, long secondary, long max, String start, String end) {

        if (max != progressBar.getMax()) {
            progressBar.setMax((int) max);
        }
        if (!isTracking()) {
            progressBar.setProgress((int) progress);
        }
        progressBar.setSecondaryProgress((int) secondary);

        startView.setText(start);
        endView.setText(end);

    }

    public void enableSeek(boolean enable) {
        progressBar.setEnabled(enable);
    }

    /**
     * 播放列表多于一个时启用上一个/下一个按钮
     */
    public void enablePreviousAndNext() {
        // Both buttons are enabled only with two or more items; a count of 0 or 1 disables both.
        boolean enable = MediaPlay.getCount() > 1;
        previousView.setEnabled(enable);
        previousView.setTextColor(enable ? Color.WHITE : Color.parseColor("#64FFFFFF"));
        nextView.setEnabled(enable);
        // The negated condition with swapped colors gives the same result as the previous button.
        nextView.setTextColor(!enable ? Color.parseColor("#64FFFFFF") : Color.WHITE);
    }

    /**
     * Cached so onConfigurationChanged can ignore configuration changes that leave the orientation
     * the same.
     */
    private int orientation; //横竖屏

    private void onOrientationChanged() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            previousView.setVisibility(GONE);
            nextView.setVisibility(GONE);
            // Portrait shows the zoom-in icon and hides previous and next; every other orientation
            // shows them with the zoom-out icon.
            zoomView.setText(R.string.icon_video_zoom_in);
        } else {
            previousView.setVisibility(VISIBLE);
            nextView.setVisibility(VISIBLE);
            zoomView.setText(R.string.icon_video_zoom_out);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == orientation) {
            return;
        }

        orientation = newConfig.orientation;
        onOrientationChanged();
    }

    /**
     * Optional listener; every callback below checks it for null.
     */
    public Delegate delegate;

    public interface Delegate {

        void onToolPrevious();

        void onToolNext();

        /**
         * Receives the seek bar's progress with the drag phase START, HANDLE or END.
         */
        void onToolSeek(long move, VideoView.TOUCH_ACTION action);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_tool_previous:
                if (delegate != null) {
                    delegate.onToolPrevious();
                }
                break;
            case R.id.video_tool_next:
                if (delegate != null) {
                    delegate.onToolNext();
                }
                break;
            case R.id.video_tool_zoom:
                // Acts only inside a JDWebActivity. Cached landscape requests portrait; any other
                // cached value, portrait included, requests landscape.
                if (activity instanceof JDWebActivity) {
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are forwarded, so progress set by setProgress is not echoed back as a
        // seek.
        if (delegate != null && fromUser) {
            delegate.onToolSeek(progress, VideoView.TOUCH_ACTION.HANDLE);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set before the START callback, so any setProgress the delegate triggers during the drag
        // leaves the thumb alone.
        tracking = true;
        if (delegate != null) {
            delegate.onToolSeek(seekBar.getProgress(), VideoView.TOUCH_ACTION.START);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Cleared before the END callback, so updates following the seek move the thumb again.
        tracking = false;
        if (delegate != null) {
            delegate.onToolSeek(seekBar.getProgress(), VideoView.TOUCH_ACTION.END);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
