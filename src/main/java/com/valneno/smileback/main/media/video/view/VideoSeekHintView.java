/*
 * Builds, in code, a compact row with a direction icon and a "current / total" time label that is
 * shown while seeking. setValue updates the label and picks the forward or rewind icon by
 * comparing the new position with the previous one. needDismiss schedules a fade-out two seconds
 * later and restarts that countdown on each call. current, duration and the pending timer's
 * disposable are the state these methods share.
 */
package com.valneno.smileback.main.media.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.common.utils.TimeUtil;
import com.valneno.smileback.common.view.IconView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Deprecated
public class VideoSeekHintView extends LinearLayout {

    private IconView iconView;
    private TextView textView;

    public VideoSeekHintView(Context context) {
        super(context);
        init();
    }

    public VideoSeekHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoSeekHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The small padding is used for the sides and again as the gap between icon and text; the
        // tiny padding is used for top and bottom.
        final int padding = getResources().getDimensionPixelOffset(R.dimen.common_padding_small);
        final int vPadding = getResources().getDimensionPixelOffset(R.dimen.common_padding_tiny);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPadding(padding, vPadding, padding, vPadding);
        setBackgroundResource(R.drawable.background_video_progress);

        // Starts hidden; needDismiss does nothing while the alpha stays at 0.
        setAlpha(0);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        iconView = new IconView(getContext());
        iconView.setTextColor(Color.WHITE);
        iconView.setTextSize(14);
        iconView.setText(R.string.icon_media_forward);
        iconView.setPadding(0, 0, 0, 0);
        addView(iconView, params);

        // Set after the icon is added and before the text is added, to space the text away from
        // the icon.
        params.leftMargin = padding;

        textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        addView(textView, params);
    }

    /**
     * Both hold the values from the previous setValue call and start at 0.
     */
    private long current; //当前播放时间
    private long duration; //总时间

    /**
     * The icon changes only when the duration matches the previous call, so the first call for a
     * new duration keeps the current icon. For example, a call of (25000, 120000) after (30000,
     * 120000) shows rewind. An equal position also shows rewind, because the test is strictly
     * greater.
     */
    public void setValue(long current, long duration) {
        if (this.duration == duration) {
            //duration相同时，比较current，确定快进还是快退
            iconView.setText(current > this.current ? R.string.icon_media_forward : R.string.icon_media_rewind);
        }
        this.current = current;
        this.duration = duration;

        String hint = TimeUtil.formatTimeByMillis(current) + " / " + TimeUtil.formatTimeByMillis(duration);
        textView.setText(hint);
    }

    /**
     * Returns early when already hidden. Otherwise it cancels any pending timer, so repeated calls
     * restart the countdown: calls at 0 s and 1.5 s fade the view at 3.5 s.
     */
    public void needDismiss() {
        if (getAlpha() <= 0) {
            return;
        }
        endTimer();
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Fades out over 300 ms, then drops the timer reference so a later
                        // needDismiss starts cleanly.
                        animate().setDuration(300).alpha(0).start();

                        endTimer();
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
     * Disposable of the pending hide timer; null when none is scheduled.
     */
    private Disposable disposable;

    private void endTimer() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }

}
