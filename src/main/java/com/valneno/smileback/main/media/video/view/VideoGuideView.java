/*
 * One-time gesture guide overlay: a dimmed, full-size layer holding a guide image. showInView
 * fades it into a VideoView, pauses playback and saves a shown flag; any tap on it dismisses it,
 * resumes playback and notifies the Delegate. Callers can check hasShow to skip the guide once it
 * has been displayed.
 */
package com.valneno.smileback.main.media.video.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.main.MainVM;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@Deprecated
public class VideoGuideView extends LinearLayout implements View.OnClickListener {

    public Delegate delegate;

    private VideoView videoView;

    private static final String KEY_VIDEO_GUIDE = "video_guide";

    /**
     * True only when the stored value is non-empty and parses as true, ignoring case; showInView
     * stores exactly that value, so this holds after the first display.
     */
    public static boolean hasShow()
    {
        String value = AppContext.getInstance().getValue(KEY_VIDEO_GUIDE);
        return (!TextUtils.isEmpty(value)) && Boolean.parseBoolean(value);
    }

    public VideoGuideView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        // Starts fully transparent so that the 200 ms animation in showInView can fade it in.
        setAlpha(0);
        setBackgroundColor(Color.parseColor("#CC000000"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        // Margins are raw pixel values and are not scaled by screen density.
        layoutParams.topMargin = 28;
        layoutParams.bottomMargin = 28;
        layoutParams.leftMargin = 46;
        layoutParams.rightMargin = 46;
        AppCompatImageView icon = new AppCompatImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setImageResource(R.drawable.video_gesture_guide);
        addView(icon, layoutParams);
        setOnClickListener(this);
    }

    /**
     * Adds the overlay as a match-parent child of the given view. The flag is written on show, not
     * on dismiss, so the guide counts as seen even if it is never tapped.
     */
    public void showInView(VideoView view)
    {
        videoView = view;
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -1);
        videoView.addView(this, layoutParams);
        animate().setDuration(200).alpha(1).start();
        MainVM.getInstance().mediaManager.pause();
        AppContext appContext = AppContext.getInstance();
        appContext.setValue(KEY_VIDEO_GUIDE, String.valueOf(true));
    }

    public void dismiss()
    {
        // Playback resumes even if showInView never ran; the view is only removed if it did run.
        MainVM.getInstance().mediaManager.play();
        if (videoView != null) {
            videoView.removeView(this);
        }
        if (delegate != null) delegate.onGuideDismiss();
    }

    @Override
    public void onClick(View view)
    {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface Delegate {

        void onGuideDismiss();
    }
}
