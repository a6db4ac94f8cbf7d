/*
 * Bridges the app and the media service: play() lazily builds a MediaBrowserCompat and connects,
 * and once connected the transport controls send every later command to the service. The service's
 * playback state comes back through controllerCallback, which stores the item in currentItem and
 * passes each event to the weakly held delegates, the web page and tracking. The singleton also
 * keeps the auto-play and background-video settings in AppContext, shows or dismisses the bottom
 * AudioControlTool, and provides volume, brightness and player helpers.
 */
package com.valneno.smileback.main.media.service;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.audio.view.AudioControlTool;
import com.valneno.smileback.main.media.model.MediaItem;
import com.valneno.smileback.main.media.model.MediaPlay;
import com.valneno.module.common.web.JDWebActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 媒体播放管理：连接 MediaService，转发播放控制，并把播放状态分发给各监听者
 */
@Deprecated
public class MediaManager {

    /**
     * 播放状态回调，以弱引用存入 List
     */
    public interface Delegate {
        void onPrepare(MediaPlay item);
        void onPlay(MediaPlay item);
        void onSeekChanged(MediaPlay item);
        void onBuffer(MediaPlay item);
        void onError(MediaPlay item, String error);
        void onEnd(MediaPlay item);
        void onStop(MediaPlay item);
        /**
         * onRate and onVolumeChanged are raised locally by rate() and volume(), not by the service
         * state callback, so delegates get them even before a connection exists.
         */
        void onRate(float rate);
        void onVolumeChanged(int volume);
    }

    /**
     * Created eagerly when the class loads, so the constructor reads AppContext at that moment;
     * AppContext must be usable before MediaManager is first touched.
     */
    private static MediaManager INSTANCE = new MediaManager();

    private static final String KEY_AUDIO_AUTO = "audio_auto";
    private static final String KEY_VIDEO_AUTO = "video_auto";
    private static final String KEY_VIDEO_BACKGROUND = "video_background";

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns NET_NONE when there is no ConnectivityManager or no available active network;
     * otherwise it returns the raw ConnectivityManager type, where TYPE_MOBILE is 0 and TYPE_WIFI
     * is 1, matching NET_MOBILE and NET_WIFI. Other network types come back as their own values.
     */
    public static int getNetType() {
        int netType = NET_NONE;
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                netType = info.getType();
            }
        }
        return netType;
    }

    /**
     * Ascending rate choices; the default rate of 1.0 is at index 1.
     */
    public static final Float[] RATES = new Float[] { 0.7F , 1.0F, 1.25F, 1.5F, 2.0F, 2.5F, 3.0F };

    /**
     * 自动播放下一个 只播放当前
     */
    public final static int AUTO_NONE = 0;
    /**
     * Stored in AppContext as their decimal strings by setAudioAuto and setVideoAuto.
     */
    public final static int AUTO_SINGLE = 1;
    public final static int AUTO_NEXT = 2;

    /**
     * 网络状态
     */
    public final static int NET_NONE = -1;
    public final static int NET_MOBILE = 0;
    public final static int NET_WIFI = 1;

    /**
     * 当前播放项
     */
    public MediaPlay currentItem;
    /**
     * 最新一次展示的播放器 控制中心
     */
    public AudioControlTool controlTool;
    /**
     * 上次设置的缓存
     */
    private int audioAuto;
    /**
     * Loaded once in the constructor and kept in step with AppContext by the setters.
     */
    private int videoAuto;
    private boolean videoBackground;
    /**
     * 监听 List
     */
    private final List<WeakReference<Delegate>> delegates = new ArrayList<>();

    /**
     * 播放控制
     */
    private MediaControllerCompat.TransportControls controls;

    /**
     * browser
     */
    private MediaBrowserCompat browser;

    /**
     * 播放倍率
     */
    public float rate = 1.0F;

    /**
     * 音量
     */
    public int volume;

    /**
     * 监听服务端的播放状态，按事件分发给各监听者
     */
    private MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // Events without extras or without a MediaPlay under "key_value" are dropped and leave
            // currentItem unchanged. A missing "key_command" reads as 0, which reaches the default
            // branch but still replaces currentItem.
            Bundle bundle = state.getExtras();
            if (bundle == null) { return; }
            int command = bundle.getInt("key_command");
            MediaPlay item = bundle.getParcelable("key_value");
            if (item == null) { return; }
            // Set before dispatch, so isCurrent, isPlaying and the delegates all see the new item
            // during their callbacks.
            currentItem = item;
            switch (command) {
                // 准备
                case 2:
                {
                    // The tool is built only when none is showing, so repeated prepare events
                    // reuse it; dismissControlTool clears it so the next prepare builds a new one.
                    if (controlTool == null) {
                        controlTool = new AudioControlTool(Utils.getApp());
                        controlTool.show(MainVM.getInstance().currentActivity);
                    }
                    for (WeakReference<Delegate> reference : delegates) {
                        Delegate delegate = reference.get();
                        if (delegate != null) {
                            delegate.onPrepare(item);
                        }
                    }
                    break;
                }
                // 缓冲
                case 3:
                // Both commands go to onBuffer; delegates tell them apart from the item's own
                // state, for example isBuffering().
                case 4:
                {
                    for (WeakReference<Delegate> reference : delegates) {
                        Delegate delegate = reference.get();
                        if (delegate != null) {
                            delegate.onBuffer(item);
                        }
                    }
                    break;
                }
                // 播放(5)、暂停(7)
                case 5:
                // Play and pause share onPlay, so delegates must read the item's state. Only the
                // web page and the tracking step below branch on the command.
                case 7:
                {
                    for (WeakReference<Delegate> reference : delegates) {
                        Delegate delegate = reference.get();
                        if (delegate != null) {
                            delegate.onPlay(item);
                        }
                    }
                    // web 页面同样处理
                    JDWebActivity mWebActivity = getActivity();
                    if (mWebActivity != null) {
                        if (command == 5) {
                            mWebActivity.evaluateJS("Vue.prototype.$$emit('$media.play')", null);
                        } else {
                            mWebActivity.evaluateJS("Vue.prototype.$$emit('$media.pause')", null);
                        }
                    }
                    // 点击播放、暂停按钮
                    if (command == 5) {
                        // Play starts a tracked session and pause closes it, so each play/pause
                        // pair produces one start and one end record.
                        trackStartPlay(item);
                    } else {
                        trackStopPlay(item);
                    }
                    break;
                }
                // 进度变化
                case 6:
                {
                    for (WeakReference<Delegate> reference : delegates) {
                        Delegate delegate = reference.get();
                        if (delegate != null) {
                            delegate.onSeekChanged(item);
                        }
                    }
                    break;
                }
                // 播放结束
                case 8:
                {
                    for (WeakReference<Delegate> reference : delegates) {
                        Delegate delegate = reference.get();
                        if (delegate != null) {
                            delegate.onEnd(item);
                        }
                    }
                    // web 页面同样处理
                    JDWebActivity mWebActivity = getActivity();
                    if (mWebActivity != null) {
                        mWebActivity.evaluateJS("Vue.prototype.$$emit('$media.end')", null);
                    }
                    // 完整播放
                    trackStopPlay(item);
                    break;
                }
                // 停止
                case 9:
                {
                    for (WeakReference<Delegate> reference : delegates) {
                        Delegate delegate = reference.get();
                        if (delegate != null) {
                            delegate.onStop(item);
                        }
                    }
                    // Cleared after the delegates have received the item, so they still see it in
                    // onStop; isPlaying and isCurrent return false afterwards.
                    currentItem = null;
                    dismissControlTool();
                    break;
                }
                // 出错
                case 10:
                {
                    // Null when the service put no "key_error" in the extras.
                    String error = bundle.getString("key_error");
                    for (WeakReference<Delegate> reference : delegates) {
                        Delegate delegate = reference.get();
                        if (delegate != null) {
                            delegate.onError(item, error);
                        }
                    }
                    break;
                }
                default:
                {
                    break;
                }
            }
        }

        // Returns the current activity only when it is a web page, so the JS events go to that
        // page and no other screen.
        private JDWebActivity getActivity() {
            JDBaseActivity activity = MainVM.getInstance().currentActivity;
            JDWebActivity mWebActivity;
            if (activity instanceof JDWebActivity) {
                mWebActivity = (JDWebActivity) activity;
            } else {
                mWebActivity = null;
            }
            return mWebActivity;
        }
    };

    /**
     * 监听服务连接
     */
    private MediaBrowserCompat.ConnectionCallback connectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            try {
                // Gets the controls from the session token, then calls play() again. Now that the
                // browser is connected, this sends the play command that the earlier connect-only
                // call could not. If this fails, the error is printed and controls stays null.
                MediaControllerCompat controller = new MediaControllerCompat(Utils.getApp(), browser.getSessionToken());
                controller.registerCallback(controllerCallback);
                controls = controller.getTransportControls();
                play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Nothing is done on failure; controls stays null, so control calls other than play()
        // remain no-ops.
        @Override
        public void onConnectionFailed() {

        }
    };

    public void dismissControlTool() {
        if (controlTool != null) {
            controlTool.dismiss();
            controlTool = null;
        }
    }

    /**
     * Missing values fall back to AUTO_NEXT for both auto settings and to false for background
     * video. Audio also accepts older boolean strings: "5" gives 5, "true" gives AUTO_NEXT, and
     * "false" or any other text gives AUTO_NONE.
     */
    private MediaManager() {
        // audio
        String audioAuto = AppContext.getInstance().getValue(KEY_AUDIO_AUTO);
        if (TextUtils.isEmpty(audioAuto)) {
            this.audioAuto = AUTO_NEXT;
        } else if (TextUtils.isDigitsOnly(audioAuto)) {
            this.audioAuto = Integer.parseInt(audioAuto);
        } else {
            // 兼容以前的布尔值
            this.audioAuto = Boolean.parseBoolean(audioAuto) ? AUTO_NEXT : AUTO_NONE;
        }
        // video
        String videoAuto = AppContext.getInstance().getValue(KEY_VIDEO_AUTO);
        this.videoAuto = TextUtils.isEmpty(videoAuto) ? AUTO_NEXT : Integer.parseInt(videoAuto);
        // background
        String videoBackground = AppContext.getInstance().getValue(KEY_VIDEO_BACKGROUND);
        this.videoBackground = !TextUtils.isEmpty(videoBackground) && Boolean.parseBoolean(videoBackground);
    }

    /**
     * 开始播放时
     */
    private void trackStartPlay(MediaPlay mediaItem) {
        // Only items marked fm are reported, but the tracking source is cleared for any non-null
        // item, so the next start begins without it.
        if (mediaItem != null) {
            MediaItem item = mediaItem.item;
            if (item != null && item.fm) {
                AppTrackHelper.track(AppTrackHelper.mediaTracker).trackStartPlay(item.aid, item.title, "jianlili_radio",
                        false, AppTrackHelper.mediaPlayButton);
            }
            // 重置追踪来源
            AppTrackHelper.clearMediaTrackInfo();
        }
    }

    /**
     * 停止播放时
     */
    private void trackStopPlay(MediaPlay mediaItem) {
        if (mediaItem != null) {
            MediaItem item = mediaItem.item;
            if (item != null && item.fm) {
                // The end record carries how far playback got (current) against the full duration.
                long endPosition = mediaItem.current;
                AppTrackHelper.track(AppTrackHelper.mediaTracker).trackEndPlay(item.aid, item.title, "jianlili_radio",
                        false, AppTrackHelper.mediaPlayButton, endPosition, mediaItem.duration);
            }
            // 重置追踪来源
            AppTrackHelper.clearMediaTrackInfo();
        }
    }

    /**
     * 添加监听
     */
    public void addDelegate(Delegate delegate) {
        // The scan runs backwards so that removing a cleared entry does not shift entries not yet
        // visited. Matching is by identity, so adding the same delegate twice keeps one entry.
        if (delegate != null) {
            boolean contain = false;
            for (int i = delegates.size() - 1; i >= 0; i --) {
                WeakReference<Delegate> reference = delegates.get(i);
                Delegate work = reference.get();
                if (work == null) {
                    delegates.remove(i);
                } else {
                    if (work == delegate) {
                        contain = true;
                    }
                }
            }
            if (!contain) {
                delegates.add(new WeakReference<>(delegate));
            }
        }
    }

    /**
     * 移除监听
     */
    public void removeDelegate(Delegate delegate) {
        if (delegate != null) {
            // Removes every entry identical to the delegate, together with any cleared references
            // found during the same pass.
            for (int i = delegates.size() - 1; i >= 0; i --) {
                WeakReference<Delegate> reference = delegates.get(i);
                Delegate work = reference.get();
                if (work == null) {
                    delegates.remove(i);
                } else if (work == delegate) {
                    delegates.remove(i);
                }
            }
        }
    }

    public int getAudioAuto() {
        return audioAuto;
    }

    /**
     * The setters update memory and persist a string that the constructor reads back on the next
     * start.
     */
    public void setAudioAuto(int audioAuto) {
        this.audioAuto = audioAuto;
        AppContext.getInstance().setValue(KEY_AUDIO_AUTO, String.valueOf(this.audioAuto));
    }

    public int getVideoAuto() {
        return videoAuto;
    }

    public void setVideoAuto(int videoAuto) {
        this.videoAuto = videoAuto;
        AppContext.getInstance().setValue(KEY_VIDEO_AUTO, String.valueOf(this.videoAuto));
    }

    public void setVideoBackground(boolean background) {
        videoBackground = background;
        AppContext.getInstance().setValue(KEY_VIDEO_BACKGROUND, String.valueOf(this.videoBackground));
    }

    public boolean isVideoBackground() {
        return videoBackground;
    }

    /**
     * The lid comes from the nested item and the aid from the MediaPlay itself, matching the
     * fields compared in the overload below.
     */
    public boolean isCurrent(MediaPlay mediaPlay) {
        if (mediaPlay != null && mediaPlay.item != null) {
            return isCurrent(mediaPlay.item.lid, mediaPlay.aid);
        }
        return false;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null lid and aid match a current item whose
     * ids are also null.
     */
    public boolean isCurrent(String lid, String aid) {
        if (currentItem != null && currentItem.item != null) {
            return TextUtils.equals(lid, currentItem.item.lid) && TextUtils.equals(aid, currentItem.aid);
        }
        return false;
    }

    public boolean isBuffering() {
        if (currentItem != null) {
            return currentItem.isBuffering();
        }
        return false;
    }

    public boolean isPlaying() {
        if (currentItem != null) {
            return currentItem.isPlaying();
        }
        return false;
    }

    /**
     * Any status other than playing or paused is reset to ready with autoPlay set before play().
     * For example, status 5 also rewinds current to 0, so a finished item starts again from the
     * beginning.
     */
    public void toggle() {
        if (currentItem == null) {
            return;
        }
        // 3 播放中，4 暂停，5 完结，1 就绪
        if (currentItem.status == 3) {
            pause();
        } else if (currentItem.status == 4) {
            play();
        } else {
            if (currentItem.status == 5) {
                // 完结再次播放，当前重置
                currentItem.current = 0L;
            }
            if (currentItem.status != 1) {
                currentItem.status = 1;
            }
            currentItem.autoPlay = true;
            currentItem.update();
            play();
        }
    }

    /**
     * 开始播放时功能
     */
    public void play() {
        // 需要利用系统服务播放、控制
        if (browser == null) {
            // context、service component 、 ConnectionCallback
            browser = new MediaBrowserCompat(Utils.getApp(), new ComponentName(Utils.getApp(), MediaService.class),
                    connectionCallback, null);
        }
        // On the first call the browser is not connected, so this only starts connect(); the
        // actual play is sent from onConnected.
        if (browser.isConnected()) {
            // 播放音频
            controls.play();
        } else {
            try {
                // 先尝试链接服务
                browser.connect();
            } catch (IllegalStateException e) {
                // connect() throws IllegalStateException unless the browser is disconnected, for
                // example when a connection is still in progress. That pending connection still
                // calls play() when it completes.
                e.printStackTrace();
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Like the other transport commands below, this is dropped while no connection exists, not
        // queued.
        if (controls == null) {
            return;
        }
        controls.pause();
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (controls == null) {
            return;
        }
        controls.stop();
    }

    public void next() {
        if (controls == null) {
            return;
        }
        controls.skipToNext();
    }

    public void previous() {
        if (controls == null) {
            return;
        }
        controls.skipToPrevious();
    }

    public void seekTo(long seek) {
        if (controls == null) {
            return;
        }
        controls.seekTo(seek);
    }

    public void forward() {
        if (controls == null) {
            return;
        }
        controls.fastForward();
    }

    public void rewind() {
        if (controls == null) {
            return;
        }
        controls.rewind();
    }

    /**
     * The field and the delegates are updated even when there is no connection, but the service
     * receives the rate only when controls exists.
     */
    public void rate(float rate) {
        this.rate = rate;
        sendRateChanged(rate);
        if (controls == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putFloat("key_rate", rate);
        controls.sendCustomAction("action_rate", bundle);
    }

    public void volume(int value) {
        volume = value;
        sendVolumeChanged(value);
        if (controls == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("key_volume", value);
        controls.sendCustomAction("action_volume", bundle);
    }

    /**
     * 排序
     */
    public void sort(ArrayList<MediaPlay> media, int from) {
        if (controls == null) {
            return;
        }
        // A null or empty list sends nothing; "from" goes along with the list under
        // "key_media_sort_from".
        if (media == null || media.size() == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("key_media_sort_from", from);
        bundle.putParcelableArrayList("key_value", media);
        controls.sendCustomAction("action_sort", bundle);
    }

    /**
     * 静音
     */
    public void mute(boolean mute) {
        // Only the service is told; the volume field and the delegates are not updated.
        if (controls == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_value", mute);
        controls.sendCustomAction("action_mute", bundle);
    }

    /**
     * 倍率切换方法
     */
    private void sendRateChanged(float rate) {
        for (WeakReference<Delegate> reference : delegates) {
            Delegate delegate = reference.get();
            if (delegate != null) {
                delegate.onRate(rate);
            }
        }
    }

    /**
     * 音量切换方法
     */
    private void sendVolumeChanged(int value) {
        for (WeakReference<Delegate> reference : delegates) {
            Delegate delegate = reference.get();
            if (delegate != null) {
                delegate.onVolumeChanged(value);
            }
        }
    }

    /**
     * 获取音量比
     */
    public int getVolume(Context context) {
        // 处理音量
        if (volume == 0) {
            // Example: a music stream at 7 of 15 with minimum 0 gives 7*100/15 = 46 with integer
            // division. A result of 0 is computed again on the next call, while any other value
            // stays cached.
            AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (mAudioManager != null) {
                int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int min = 0;
                // getStreamMinVolume exists only from API 28; earlier devices use 0 as the
                // minimum.
                if (Build.VERSION.SDK_INT >= 28) {
                    min = mAudioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
                }
                volume = (currentVolume - min) * 100 / (maxVolume - min);
            }
        }
        return volume;
    }

    /**
     * 获取屏幕亮度
     */
    public int getBrightness(Context context, Window window) {
        // A negative value means the window has no override of its own, so the system setting
        // (0–255, default 255) is scaled to a percentage: 128 gives 128*100/255 = 50. Otherwise
        // the window's 0–1 value is used: 0.5 gives 50.
        float value = window.getAttributes().screenBrightness;
        if (value < 0) {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) * 100 / 255;
        } else {
            return (int) (value * 100);
        }
    }

    /**
     * 屏幕亮度调节
     */
    public int brightness(int value, Window window) {
        // The value is clamped to 0–100 and stored as a fraction: 120 becomes 100 and sets 1.0F.
        // The clamped value is returned so callers can display it.
        int brightness = value;
        if (value < 0) {
            brightness = 0;
        } else if (value > 100) {
            brightness = 100;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = brightness / 100F;
        window.setAttributes(params);
        return brightness;
    }

    /**
     * 展示底部播放工具
     */
    public void showTool(JDBaseActivity activity) {
        // This only shows a tool that already exists; creation happens on the prepare event.
        if (controlTool != null) {
            controlTool.show(activity);
        }
    }

    /**
     * Built lazily on first request; the same instance is returned until releasePlayer.
     */
    private JDExoPlayer mPlayer;
    public JDExoPlayer getPlayer() {
        if (mPlayer == null) {
            mPlayer = new JDExoPlayer();
        }
        return mPlayer;
    }

    /**
     * Stops, releases and clears the instance, so the next getPlayer builds a fresh one.
     */
    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * 恢复播放
     */
    public void restoreState() {
        // Prefers a ready item over a playing one. A video is resumed only when background video
        // is enabled; the item is reset to ready before play() starts or reuses the connection.
        MediaPlay should = MediaPlay.getReady();
        if (should == null) {
            should = MediaPlay.getPlay();
        }
        if (should != null && (!should.isVideo() || isVideoBackground())) {
            should.resetToReady(false);
            play();
        }
    }

}
