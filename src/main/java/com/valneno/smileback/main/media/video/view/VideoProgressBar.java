/*
 * Shows a progress bar with an icon that fades in when a progress value arrives and fades out
 * about two seconds after the last update. setProgress writes the bar, moves a shared hide
 * deadline forward, and starts a one-second RxJava interval only when none is running. Each tick
 * on the main thread compares the clock with that deadline. Once the deadline has passed, the tick
 * fades the view out and endTimer clears the subscription, so the next update fades it in again.
 */
package com.valneno.smileback.main.media.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 进度条
 */
@Deprecated
public class VideoProgressBar extends LinearLayout {

    /**
     * Upper bound that setProgress accepts; any value outside 0..MAX is dropped.
     */
    public static final int MAX = 100;
    private ProgressBar progressBar;
    private IconView iconView;

    public VideoProgressBar(Context context) {
        super(context);
        init(null);
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public VideoProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // Starts fully transparent, so nothing shows until the first accepted setProgress call.
        setAlpha(0);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.video_progress_bar, this, true);


        progressBar = findViewById(R.id.video_progress);
        iconView = findViewById(R.id.video_progress_icon);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VideoProgressBar);
            // Index 0 is the first attribute of the VideoProgressBar styleable. A missing or empty
            // value keeps whatever icon the inflated layout already has.
            String icon = typedArray.getString(0);
            if (!TextUtils.isEmpty(icon)) {
                iconView.setText(icon);
            }
            typedArray.recycle();
        }

    }

    public void setIcon(int iconRes) {
        iconView.setText(iconRes);
    }

    /**
     * progress 0~100
     */
    public void setProgress(int progress) {
        // Out-of-range input returns before touching the bar or the timer. For example, 101 or -1
        // neither shows the view nor delays its hiding.
        if (progress < 0 || progress > MAX) {
            return;
        }

        progressBar.setProgress(progress);

        // Each accepted call moves the deadline 2000 ms ahead. A timer that is already running
        // reads the new deadline on its next tick, so steady updates keep the view visible.
        dismissTime = System.currentTimeMillis() + 2000;


        // A non-null disposable means a timer is already running. Returning here avoids a second
        // fade-in and a second interval.
        if (disposable != null) {
            return;
        }

        animate().setDuration(100).alpha(1).start();
        //定时隐藏
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored on subscribe so later setProgress calls can see the running timer
                        // and endTimer can cancel it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks come every second, so hiding happens 2 to 3 s after the last
                        // update. For example, with an update at 0.5 s the deadline is 2.5 s; the
                        // ticks at 1 s and 2 s return, and the tick at 3 s fades the view.
                        if (System.currentTimeMillis() < dismissTime) {
                            return;
                        }
                        animate().setDuration(200).alpha(0).start();

                        // Clearing the reference lets the next setProgress start a fresh timer and
                        // fade in again.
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

    public int getProgress() {
        return progressBar.getProgress();
    }


    private long dismissTime = System.currentTimeMillis();
    private Disposable disposable;

    /**
     * Cancels the interval if one is running; calling it again is harmless because the reference
     * ends up null either way.
     */
    private void endTimer() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }
}
