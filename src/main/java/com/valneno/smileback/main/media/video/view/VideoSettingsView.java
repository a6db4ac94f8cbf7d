/*
 * Provides a settings panel that slides in over the right half of a VideoView. It offers
 * playback-rate choices, volume and brightness sliders, a background-playback switch, and two
 * mutually exclusive play modes. Every value is read from and written to the MediaManager held by
 * the MainVM singleton. showInView attaches the panel and loads the current values before
 * animating it in. dismiss animates it out and detaches it, and clicks on the panel's blank area
 * call dismiss.
 */
package com.valneno.smileback.main.media.video.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.internal.FlowLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.service.MediaManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@Deprecated
public class VideoSettingsView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {

    private View rootView;
    /**
     * Holds one TextView per entry of MediaManager.RATES. Each carries its rate as a boxed Float
     * tag, which reloadRate and onClick read back.
     */
    private FlowLayout rateView;
    private SeekBar volumeBar;
    private SeekBar brightnessBar;

    private TextView cycleIconView;
    private TextView cycleTitleView;
    private TextView autoIconView;
    private TextView autoTitleView;
    private JDBaseActivity activity;

    public VideoSettingsView(Context context) {
        super(context);
        init();
    }

    public VideoSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.END);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.video_settings_view, this, true);

        this.rootView = findViewById(R.id.video_settings_root);

        this.rateView = findViewById(R.id.video_settings_rate);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (float item : MediaManager.RATES) {
            // The label embeds String.valueOf of the rate, so 1.5f appears as "1.5".
            String text = getResources().getString(R.string.jd_audio_rate_item, String.valueOf(item));
            TextView rateItem = new TextView(getContext());
            rateItem.setTag(item);
            rateItem.setTextColor(Color.WHITE);
            rateItem.setTextSize(14);
            rateItem.setText(text);
            rateItem.setOnClickListener(this);
            rateView.addView(rateItem, params);
        }

        volumeBar = findViewById(R.id.video_settings_volume);
        volumeBar.setOnSeekBarChangeListener(this);

        brightnessBar = findViewById(R.id.video_settings_brightness);
        brightnessBar.setOnSeekBarChangeListener(this);

        // The field is declared near the background-playback listener further down.
        switchButton = findViewById(R.id.video_settings_switch);
        switchButton.setOnCheckedChangeListener(this);

        //循环播放
        findViewById(R.id.video_settings_cycle).setOnClickListener(this);

        //连播
        findViewById(R.id.video_settings_auto).setOnClickListener(this);

        this.cycleIconView = findViewById(R.id.video_settings_cycle_icon);
        this.cycleTitleView = findViewById(R.id.video_settings_cycle_title);

        this.autoIconView = findViewById(R.id.video_settings_auto_icon);
        this.autoTitleView = findViewById(R.id.video_settings_auto_title);

        //列表点击避免触发点击外部面板
        this.setOnClickListener(this);


        MainVM vm = MainVM.getInstance();
        // All settings reads and writes go through this shared manager instead of being kept in
        // the view.
        manager = vm.mediaManager;

        Context context = getContext();
        // Unwraps context wrappers until a JDBaseActivity is found. If none is found, activity
        // stays null; showInView and brightness changes use its window.
        while (context instanceof ContextWrapper) {
            if (context instanceof JDBaseActivity) {
                activity = (JDBaseActivity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    private MediaManager manager;
    /**
     * Set by showInView and cleared by dismiss. The fade-out end action checks it so that a reopen
     * during the animation keeps the panel attached.
     */
    private boolean isShowing;
    private VideoView parent;

    /**
     * Removes the panel from any previous parent first, so it can be moved between views. The
     * parent must already be laid out, because its width sets the panel to half of it: with a 1080
     * px parent, the panel is 540 px wide and slides from x 1080 to x 540.
     */
    public void showInView(VideoView parent) {
        if (this.parent != null) {
            this.parent.removeView(this);
        }
        this.parent = parent;
        this.isShowing = true;

        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        layoutParams.width = parent.getWidth() / 2;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        rootView.setLayoutParams(layoutParams);

        parent.addView(this, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

        reloadRate(manager.rate);

        // The bars are set from code, so onProgressChanged sees fromUser false and does not write
        // back to the manager.
        volumeBar.setProgress(manager.getVolume(getContext()));

        brightnessBar.setProgress(manager.getBrightness(getContext(), activity.getWindow()));

        // If the state differs, setChecked fires onCheckedChanged, which stores the same value in
        // the manager and reports it to analytics.
        switchButton.setChecked(manager.isVideoBackground());

        reloadAuto();

        //动画
        rootView.setAlpha(0);
        // Places the panel at the parent's right edge so the animation slides it in from off
        // screen.
        rootView.setLeft(parent.getWidth());
        rootView.animate().setDuration(200).alpha(1).x(parent.getWidth() / 2f).start();
    }

    /**
     * Does nothing when the panel is not attached. isShowing is cleared before the 200 ms
     * slide-out, and the end action detaches the view only if showInView was not called in
     * between.
     */
    public void dismiss() {
        if (parent == null) {
            return;
        }
        this.isShowing = false;
        rootView.animate().setDuration(200).alpha(0).x(parent.getWidth()).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (isShowing) {
                    return;
                }
                parent.removeView(VideoSettingsView.this);
                parent = null;
            }
        }).start();
    }

    /**
     * Lets outside code keep the bar in step with volume changes made elsewhere; since fromUser is
     * false, nothing is written back.
     */
    public void setVolume(int volume) {
        volumeBar.setProgress(volume);
    }

    /**
     * Rebuilds every label from its tag. The item equal to rate gets a dot suffix, the button
     * color and fake bold; the others are reset to plain white. The comparison is exact float
     * equality, so a rate matching no item highlights nothing.
     */
    private void reloadRate(float rate) {
        int childCount = rateView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView rateItem = (TextView) rateView.getChildAt(i);
            float itemRate = (Float) rateItem.getTag();
            String text = getResources().getString(R.string.jd_audio_rate_item, String.valueOf(itemRate));

            int textColor = Color.WHITE;
            if (itemRate == rate) {
                text += " •";//圆点
                textColor = getResources().getColor(R.color.button);
            }
            rateItem.getPaint().setFakeBoldText(itemRate == rate);
            rateItem.setText(text);
            rateItem.setTextColor(textColor);
        }
        rateView.invalidate();
    }

    /**
     * Mode 1 highlights the cycle entry, mode 2 highlights the auto entry, and any other value
     * leaves both white.
     */
    private void reloadAuto() {
        int videoAuto = manager.getVideoAuto();
        switch (videoAuto) {
            case 1: //循环播放
                cycleIconView.setTextColor(getResources().getColor(R.color.button));
                cycleTitleView.setTextColor(getResources().getColor(R.color.button));
                autoIconView.setTextColor(Color.WHITE);
                autoTitleView.setTextColor(Color.WHITE);
                break;
            case 2: //连播
                cycleIconView.setTextColor(Color.WHITE);
                cycleTitleView.setTextColor(Color.WHITE);
                autoIconView.setTextColor(getResources().getColor(R.color.button));
                autoTitleView.setTextColor(getResources().getColor(R.color.button));
                break;
            default:
                cycleIconView.setTextColor(Color.WHITE);
                cycleTitleView.setTextColor(Color.WHITE);
                autoIconView.setTextColor(Color.WHITE);
                autoTitleView.setTextColor(Color.WHITE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The panel itself and the rate items created in init have no id, so both arrive under
        // NO_ID and are told apart below.
        switch (v.getId()) {
            //点击空白，隐藏
            case View.NO_ID:
                if (v == this) {
                    dismiss();
                    break;
                }

                // A view with no id that is neither the panel nor a rate item is ignored.
                int indexOfChild = rateView.indexOfChild(v);
                if (indexOfChild < 0) {
                    break;
                }

                float rate = (Float) v.getTag();
                manager.rate(rate);

                reloadRate(rate);

                break;
            case R.id.video_settings_cycle:
                // Tapping the active mode turns it off (0); otherwise the tapped mode replaces the
                // other. For example, tapping cycle while in mode 2 sets mode 1.
                if (manager.getVideoAuto() == 1) {
                    manager.setVideoAuto(0);
                } else {
                    manager.setVideoAuto(1);
                }
                reloadAuto();
                break;
            case R.id.video_settings_auto:
                if (manager.getVideoAuto() == 2) {
                    manager.setVideoAuto(0);
                } else {
                    manager.setVideoAuto(2);
                }
                reloadAuto();
                break;
            default:
                // Other clicks only refresh the mode highlight.
                reloadAuto();
                break;
        }

        // Every click is reported to the analytics helper, including clicks that dismiss the
        // panel.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores changes made from code, such as those in showInView or setVolume.
        if (!fromUser) {
            return;
        }
        // Any bar other than the volume bar is treated as the brightness bar.
        if (seekBar == volumeBar) {
            manager.volume(progress);
        } else {
            manager.brightness(progress, activity.getWindow());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reported once at the end of a drag instead of on every progress step.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    //===============================================================================
    //  视频背景播放
    //===============================================================================

    private Switch switchButton;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Stores each change immediately, including one caused by setChecked in showInView.
        manager.setVideoBackground(b);
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
