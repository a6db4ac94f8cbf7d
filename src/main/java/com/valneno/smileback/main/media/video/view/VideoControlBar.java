/*
 * Playback control strip that inflates its layout, forwards taps on the play/pause toggle, replay
 * and next buttons to a Delegate, and lets its owner drive its look through setStatus and
 * setBuffering. setStatus changes the toggle's glyph, its enabled state and which panel shows.
 * setBuffering only swaps the visibility of the toggle and the loading image, so the two setters
 * can be called in either order without undoing each other.
 */
package com.valneno.smileback.main.media.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@Deprecated
public class VideoControlBar extends ConstraintLayout implements View.OnClickListener {

    /**
     * Receiver of button taps; it may stay null, in which case clicks are only reported to the
     * analytics tracker.
     */
    public Delegate delegate;

    private View endPlayView;
    private View togglePlayView;
    private IconView toggleView;
    private ImageView bufferView;

    public VideoControlBar(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoControlBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoControlBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.video_control_bar, this, true);
        endPlayView = findViewById(R.id.video_control_end);
        togglePlayView = findViewById(R.id.video_control_toggle);
        toggleView = findViewById(R.id.video_toggle);
        toggleView.setOnClickListener(this);
        bufferView = findViewById(R.id.video_buffer);
        // Glide loads the loading drawable into the buffer view once here; setBuffering later only
        // changes its visibility.
        Glide.with(getContext()).load(R.drawable.audio_loading).into(bufferView);
        findViewById(R.id.video_control_replay).setOnClickListener(this);
        findViewById(R.id.video_control_next).setOnClickListener(this);
    }

    /**
     * Maps a numeric state onto the controls. Any state but 1 enables the toggle, only 3 shows the
     * pause glyph (every other state shows play), and only 5 shows the end panel in place of the
     * toggle panel. For example, state 3 gives an enabled pause toggle inside the visible toggle
     * panel.
     */
    public void setStatus(int state)
    {
        toggleView.setEnabled(state != 1);
        //noinspection ResourceType
        toggleView.setText(state == 3 ? R.string.icon_pause : R.string.icon_play);
        if (state == 5) {
            endPlayView.setVisibility(VISIBLE);
            togglePlayView.setVisibility(GONE);
        } else {
            endPlayView.setVisibility(GONE);
            togglePlayView.setVisibility(VISIBLE);
        }
    }

    /**
     * While buffering, the toggle is removed from layout (GONE) and the loading image is shown;
     * otherwise the reverse.
     */
    public void setBuffering(boolean buffering)
    {
        if (buffering) {
            toggleView.setVisibility(GONE);
            bufferView.setVisibility(VISIBLE);
        } else {
            toggleView.setVisibility(VISIBLE);
            bufferView.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Without a delegate the click is still tracked before returning, so both paths report
        // each click to the tracker exactly once.
        if (delegate == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Ids other than the three wired in init fall through without any delegate callback.
        switch (view.getId()) {
            case R.id.video_control_replay: delegate.onControlReplay(); break;
            case R.id.video_control_next: delegate.onControlNext(); break;
            case R.id.video_toggle: delegate.onControlToggle(); break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface Delegate {

        void onControlReplay();
        void onControlNext();
        void onControlToggle();
    }
}
