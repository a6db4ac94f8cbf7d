/*
 * Inline video player for one recommended home item, built on a lazily created TXVodPlayer.
 * setData shows the item's cover, and togglePlay starts, resumes or pauses playback. The player's
 * events drive the cover, the loading spinner and the resets. A static weak reference keeps one
 * video playing at a time, and start and stop tracking events are sent around playback.
 */
package com.valneno.smileback.home.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.home.HomeFragment;
import com.valneno.smileback.home.model.HomeRecommend;
import com.open.qskit.media.QSMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;

/**
 * 首页视频窗口
 */
public class HomeVideoView extends ConstraintLayout implements View.OnClickListener, ITXVodPlayListener, Runnable {

    /**
     * True until the current item's video has been started; reset(true) sets it again, so the next
     * play starts the file from scratch instead of resuming.
     */
    private boolean firstPlay = true;
    /**
     * Whether the user wants playback; it can differ from the player's state while the video is
     * still loading.
     */
    private boolean play = false;

    private TXVodPlayer vodPlayer;
    private TXCloudVideoView videoView;
    private ImageView imageView;
    private IconView toggleView;
    private ImageView loadingView;

    private HomeRecommend mItem;
    /**
     * Created on first use and used only to hide the toggle after a delay through run().
     */
    private Handler mHandler;

    private HomeFragment mHomeFragment;

    /**
     * The view that last started playing; weak, so a detached view can still be garbage-collected.
     */
    private static WeakReference<HomeVideoView> sWeakLastVideoView;

    public static void pauseLastVideo() {
        HomeVideoView videoView = sWeakLastVideoView != null ? sWeakLastVideoView.get() : null;
        if (videoView != null) {
            videoView.pause();

            sWeakLastVideoView = null;
        }
    }

    public HomeVideoView(Context context) {
        this(context, null);
    }

    public HomeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.home_view_video, this);

        // In the layout editor the views stay null and no listeners are set.
        if (isInEditMode()) {
            return;
        }

        videoView = findViewById(R.id.tx_video_view);
        imageView = findViewById(R.id.video_image_view);
        toggleView = findViewById(R.id.video_toggle);
        loadingView = findViewById(R.id.loading_view);

        Glide.with(loadingView).load(R.drawable.audio_loading).into(loadingView);

        videoView.setOnClickListener(this);
        toggleView.setOnClickListener(this);
    }

    public void setData(HomeFragment fragment, HomeRecommend item) {
        mHomeFragment = fragment;
        mItem = item;
        // A new item always starts from its cover with the play icon.
        reset(true);
    }

    /**
     * Cancels any pending auto-hide and shows the play icon. showCover also puts the cover back
     * and sets firstPlay so the next play restarts; false leaves the cover as it is.
     */
    private void reset(boolean showCover) {

        if (mHandler != null) {
            mHandler.removeCallbacks(this);
        }

        toggleView.setVisibility(View.VISIBLE);
        toggleView.setText(R.string.icon_media_play);
        loadingView.setVisibility(View.GONE);

        if (showCover) {
            firstPlay = true;

            imageView.setVisibility(View.VISIBLE);
            // With no item the cover loads from an empty URL, so only the placeholder shows.
            String url = mItem != null ? JDXLClient.getImageURL(mItem.image) : "";
            Glide.with(imageView).load(url).placeholder(UIUtils.PLACEHOLDER).into(imageView);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.video_toggle:

                togglePlay();
                break;
            case R.id.tx_video_view:

                showOrHidePlayBtn();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only acts while the video is really playing and not loading, so taps during loading or pause
     * do nothing.
     */
    private void showOrHidePlayBtn() {

        if (vodPlayer == null || !vodPlayer.isPlaying() || loadingView.getVisibility() != View.GONE) {
            return;
        }

        if (mHandler != null) {
            mHandler.removeCallbacks(this);
        }

        // Each tap flips the toggle; showing it also schedules run() to hide it again after 2000
        // ms, and the removeCallbacks above cancels any earlier timer first.
        boolean visible = toggleView.getVisibility() != View.VISIBLE;
        if (visible) {

            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.postDelayed(this, 2000L);
        }
        toggleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void togglePlay() {

        // The player is created on the first tap and bound to this view's video surface.
        if (vodPlayer == null) {
            vodPlayer = new TXVodPlayer(getContext());
            vodPlayer.setVodListener(this);
            vodPlayer.setPlayerView(videoView);
        }

        if (vodPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    private void play() {

        if (mItem == null) {
            return;
        }

        // 关闭上一个视频
        pauseLastVideo();

        // 关闭音频
        QSMedia.INSTANCE.pause();

        // Records this view so the next video to play pauses it.
        sWeakLastVideoView = new WeakReference<>(this);

        toggleView.setVisibility(View.GONE);
        toggleView.setText(R.string.icon_media_pause);

        play = true;

        // The first play loads the file and shows the spinner; later plays resume where the player
        // stopped.
        if (firstPlay) {
            firstPlay = false;
            loadingView.setVisibility(View.VISIBLE);
            vodPlayer.startPlay(JDXLClient.getFileURL(mItem.video));
        } else {
            vodPlayer.resume();
        }

        trackStartPlay();
    }

    /**
     * Leaves the cover hidden so the paused frame stays visible. If the player is still loading,
     * only play is cleared, and the first-frame event then pauses it.
     */
    private void pause() {
        play = false;

        reset(false);

        if (vodPlayer != null && vodPlayer.isPlaying()) {

            trackStopPlay();

            vodPlayer.pause();
        }
    }

    public void stop() {

        // Brings the cover back and sets firstPlay, so the next play reloads the file.
        reset(true);

        if (vodPlayer != null) {
            // The stop event is tracked only if playback was wanted, so a stop before any play
            // sends nothing.
            if (play) {
                trackStopPlay();
            }
            vodPlayer.stopPlay(false);
        }

        play = false;
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {

        // Any negative event code brings back the cover, and the next play starts the file again.
        if (i < 0) {
            // 出错了, 重置
            reset(true);
            return;
        }

        switch (i) {
            case 2003: // 隐藏图片
                imageView.setVisibility(View.GONE);
                break;
            case 2004: // 开始播放, 隐藏缓冲标记
                loadingView.setVisibility(View.GONE);
                // The user paused while the video was loading, so it is paused as soon as it
                // starts.
                if (!play) {
                    vodPlayer.pause();
                    reset(false);
                }
                break;
            case 2006: // 播放完毕重置
                play = false;
                trackStopPlay();
                reset(true);
                break;
            case 2007: // 缓冲中显示标记
                // The spinner is shown only while playback is wanted.
                if (play) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case 2014: // 缓冲完成隐藏标记
                loadingView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void run() {
        // Runs 2000 ms after the toggle was shown; it is hidden only if the video is still
        // playing.
        if (vodPlayer != null && vodPlayer.isPlaying()) {
            toggleView.setVisibility(View.GONE);
        }
    }

    private void trackStartPlay() {
        if (mItem != null) {
            AppTrackHelper.track(mHomeFragment).trackStartPlay(mItem.contentId, mItem.title, mItem.contentType, true, "article_video");
        }
    }

    private void trackStopPlay() {
        if (mItem != null) {
            // Playback position and duration are cut to int; the player must exist here.
            AppTrackHelper.track(mHomeFragment).trackEndPlay(mItem.contentId, mItem.title, mItem.contentType, true, "article_video", (int) vodPlayer.getCurrentPlaybackTime(), (int) vodPlayer.getDuration());
        }
    }
}
