/*
 * Runs media playback as a browser service. It wraps the shared ExoPlayer held by MediaManager in
 * a MediaSessionCompat, so clients drive playback through transport controls and custom actions.
 * The service reports back by publishing PlaybackStateCompat objects whose extras carry a command
 * code and the current MediaPlay. Player events pass through the listener into sendCommand, which
 * updates the item's status, persists it, publishes state and records progress remotely. A
 * one-second timer feeds position updates, but only while the player is ready and playing.
 * Notification buttons, volume broadcasts, noisy-audio events and focus changes are routed into
 * the same control callbacks.
 */
package com.valneno.smileback.main.media.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.media.MediaBrowserServiceCompat;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.model.MediaPlay;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Deprecated
public class MediaService extends MediaBrowserServiceCompat {

    /**
     * Maps each STATE_* command code to the PlaybackStateCompat state it is published as.
     * sendCommand drops any command missing from this map, so STATE_INIT is never published.
     */
    private final Map<Integer, Integer> actions = new HashMap<>();
    /**
     * Read only when an item ends, to choose whether to repeat it or move to the next one.
     */
    private MediaManager mediaManager = MainVM.getInstance().mediaManager;
    private SimpleExoPlayer player;
    private MediaSessionCompat session;
    /**
     * Last player volume before ducking or muting; restored on focus gain or unmute.
     */
    private float volume = 1.0f;

    private WifiManager.WifiLock wifiLock;

    /**
     * src is the background key the cached bitmap was loaded for. getNotificationBitmap compares
     * against it so the same artwork is not fetched twice.
     */
    private String src;
    private Bitmap bitmap;

    /**
     * Subscription of the progress timer; non-null only while the timer runs.
     */
    private Disposable disposable;
    /**
     * Item currently loaded into the player; null before the first play and after stop, and most
     * handlers return early in that case.
     */
    private MediaPlay currentItem;

    /**
     * Every caller gets a root whose id is its own package name, so no connection is refused.
     */
    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String s, int i, @Nullable Bundle bundle) {
        return new BrowserRoot(s, null);
    }

    /**
     * Browsing is not supported: every parent id yields an empty child list.
     */
    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(new ArrayList<>());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Buffered shares the buffering state, progress shares playing, and end shares paused.
        // Ready, rate and volume map to 0 (PlaybackStateCompat.STATE_NONE), so they still reach
        // the session, as state-less updates carrying their extras.
        this.actions.put(STATE_READY, 0);
        this.actions.put(STATE_BUFFERING, PlaybackStateCompat.STATE_BUFFERING);
        this.actions.put(STATE_BUFFERED, PlaybackStateCompat.STATE_BUFFERING);
        this.actions.put(STATE_PLAY, PlaybackStateCompat.STATE_PLAYING);
        this.actions.put(STATE_PROGRESS, PlaybackStateCompat.STATE_PLAYING);
        this.actions.put(STATE_PAUSE, PlaybackStateCompat.STATE_PAUSED);
        this.actions.put(STATE_END, PlaybackStateCompat.STATE_PAUSED);
        this.actions.put(STATE_STOP, PlaybackStateCompat.STATE_STOPPED);
        this.actions.put(STATE_ERROR, PlaybackStateCompat.STATE_ERROR);
        this.actions.put(STATE_RATE, 0);
        this.actions.put(STATE_VOLUME, 0);

        // The player belongs to MediaManager. The service only attaches its listeners, restores
        // the stored rate, and asks MediaManager to release the player in onDestroy.
        this.player = MediaManager.getInstance().getPlayer().getExoPlayer();
        this.player.setPlaybackParameters(new PlaybackParameters(MediaManager.getInstance().rate));
        this.player.addListener(this.listener);
        this.player.addVideoListener(this.listener);

        this.session = new MediaSessionCompat(this, TAG);
        // Media buttons and transport controls are routed to control; the session token lets
        // MediaBrowserCompat clients obtain a controller for this session.
        this.session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        this.session.setCallback(this.control);
        this.session.setActive(true);
        this.setSessionToken(this.session.getSessionToken());

        // One receiver handles the noisy-audio event, the stream-volume broadcast and this
        // service's own notification button broadcasts; it must be unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(INTENT_ACTION_VOLUME);
        intentFilter.addAction(INTENT_ACTION_CONTROL);
        registerReceiver(this.notificationListener, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown gives up the Wi-Fi lock and audio focus before the shared player is released.
        // The session callback is cleared before release, so no late transport control reaches the
        // released player.
        unregisterReceiver(this.notificationListener);

        unlock();

        MediaManager.getInstance().releasePlayer();

        if (session != null) {
            session.setCallback(null);
            session.setActive(false);
            session.release();
        }
    }

    /**
     * Convenience overload that publishes without caller-supplied extras.
     */
    private void sendCommand(int command, MediaPlay item) {
        sendCommand(command, item, null);
    }

    /**
     * Central reporting path. A null item or unmapped command publishes nothing. Otherwise it
     * stores the derived status on the item, persists the item, publishes the session state and
     * then, for some commands, refreshes the notification or records progress remotely.
     */
    private void sendCommand(int command, MediaPlay item, Bundle extras) {
        if (item == null) {
            return;
        }

        // Both lookups run before the null check; a command can have a session state but no
        // MediaPlay status (progress, stop, rate, volume). In that case the item's status is left
        // as it was.
        Integer state = this.actions.get(command);
        Integer playStatus = getMediaPlayStatus(command);
        if (state == null) {
            return;
        }

        if (playStatus != null) {
            item.status = playStatus;
        }

        // operation
        if (command == STATE_PROGRESS) {
            // Progress ticks arrive every second, so the item is persisted only on every third
            // second of position. Example: current 6000 ms gives 6 % 3 == 0, so it is saved; 7500
            // ms gives 7, so it is skipped. Every other command persists at once.
            if (item.current / 1000 % 3 == 0) {
                item.update();
            }
        } else {
            item.update();
        }

        // Caller extras, such as KEY_MEDIA_ERROR or KEY_MEDIA_VOLUME, travel alongside the command
        // code and item in the same bundle.
        Bundle b = extras == null ? new Bundle() : extras;
        b.putSerializable(KEY_MEDIA_COMMAND, command);
        b.putParcelable(KEY_MEDIA_VALUE, item);

        // state
        PlaybackStateCompat.Builder builder = builder();
        // The published speed is MediaManager's stored rate, not read back from the player.
        builder.setState(state, item.current, MediaManager.getInstance().rate);
        builder.setBufferedPosition(item.buffer);
        builder.setExtras(b);
        session.setPlaybackState(builder.build());

        // notification
        if (command == STATE_PLAY || command == STATE_PAUSE) {
            updateNotification();
        }

        // record progress
        if (command == STATE_PROGRESS) {
            // Remote progress is sent on positions whose whole seconds are a multiple of 5 (10400
            // ms gives 10) and only for a signed-in user. The end of an item is always recorded
            // for such a user.
            if (item.current / 1000 % 5 == 0 && AppContext.getInstance().getCurrentUser() != null) {
                MainVM.getInstance().mediaRecord(item.aid, item.type.toLowerCase(), item.current, item.duration);
            }
        } else if (command == STATE_END && AppContext.getInstance().getCurrentUser() != null) {
            MainVM.getInstance().mediaRecord(item.aid, item.type.toLowerCase(), item.current, item.duration);
        }
    }

    /**
     * Converts a command to the numeric status stored on MediaPlay; null means the status is left
     * unchanged. Buffered resolves to the playing value 3 when the player is ready and set to
     * play, otherwise to the paused value 4.
     */
    private Integer getMediaPlayStatus(int command) {
        switch (command) {
            case STATE_READY:
                return 1;
            case STATE_BUFFERING:
                return 2;
            case STATE_BUFFERED:
                if (player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady()) {
                    return 3;
                }
                return 4;
            case STATE_PLAY:
                return 3;
            case STATE_PAUSE:
                return 4;
            case STATE_END:
                return 5;
            case STATE_ERROR:
                return 6;
            default:
                return null;
        }
    }

    /**
     * Turns the music stream volume into a percentage of its usable range. Example: min 0, max 15,
     * current 6 gives 6 * 100 / 15 = 40. The stream minimum is only queried from Android P on and
     * taken as 0 before that.
     */
    private int getMediaVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager == null) {
            return 0;
        }

        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int minVolume = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC) : 0;
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return (currentVolume - minVolume) * 100 / (maxVolume - minVolume);
    }

    /**
     * URIs ending in .m3u8 are played as HLS; everything else, including local downloaded files,
     * goes through the progressive source. Both use a data source whose user agent is built from
     * the package name.
     */
    private MediaSource getSource(Uri uri) {
        String userAgent = Util.getUserAgent(this, this.getPackageName());
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
        if (uri.toString().endsWith(".m3u8")) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        } else {
            return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }
    }

    /**
     * Every published state advertises the same fixed set of transport actions; callers fill in
     * the state, position and extras.
     */
    private PlaybackStateCompat.Builder builder() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        builder.setActions(PlaybackStateCompat.ACTION_PLAY |
                PlaybackStateCompat.ACTION_PLAY_PAUSE |
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                PlaybackStateCompat.ACTION_STOP |
                PlaybackStateCompat.ACTION_SEEK_TO |
                PlaybackStateCompat.ACTION_FAST_FORWARD |
                PlaybackStateCompat.ACTION_REWIND);
        return builder;
    }

    /**
     * Called before each start of playback. It creates the Wi-Fi lock once and reuses it,
     * acquiring it if not already held. It then requests full audio focus on the music stream, and
     * returns true only when focus is granted, so callers start playback only on true. The Wi-Fi
     * lock stays held even when focus is refused, until unlock runs.
     */
    private boolean lock() {
        // wifi
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && this.wifiLock == null) {
            this.wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, this.getPackageName());
        }
        if (!this.wifiLock.isHeld()) {
            this.wifiLock.acquire();
        }

        // focus
        AudioManager audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        int result = audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Reverse of lock, run on pause and destroy. The lock is created here too if needed, so the
     * release path works even when playback never started. Abandoning focus also stops
     * focusListener from receiving further changes.
     */
    private void unlock() {
        Context context = this.getApplicationContext();

        // wifi
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && this.wifiLock == null) {
            this.wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, this.getPackageName());
        }
        if (this.wifiLock.isHeld()) {
            this.wifiLock.release();
        }

        // focus
        AudioManager audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this.focusListener);
        }
    }

    /**
     * Ticks immediately and then every second on the main thread. The filter stops the timer
     * itself once the player is no longer ready and playing. Only onPlayerStateChanged starts it,
     * right after stopping any previous one, so at most one timer runs.
     */
    private void startTimer() {
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        boolean playable = player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
                        if (!playable) {
                            stopTimer();
                        }
                        return playable;
                    }
                })
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Copies the player position into the item before onNext publishes it, so
                        // the published state and the persisted item hold the same values.
                        if (player == null || currentItem == null) {
                            return;
                        }
                        currentItem.current = player.getCurrentPosition();
                        currentItem.buffer = player.getBufferedPosition();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so stopTimer, called from the filter or from state changes, can end
                        // the stream.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (player == null || session == null || currentItem == null) {
                            return;
                        }
                        sendCommand(STATE_PROGRESS, currentItem);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void stopTimer() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Nothing is loaded when the item has no background image. A cached bitmap for the same
     * background is reused and the notification is redrawn at once. Otherwise the image is fetched
     * with a blocking Glide request on an IO thread, and the notification is redrawn when that
     * stream completes. A failed load leaves the notification unchanged on this path.
     */
    private void getNotificationBitmap() {
        if (currentItem == null || currentItem.item == null || TextUtils.isEmpty(currentItem.item.background)) {
            return;
        }
        if (bitmap != null && currentItem.item.background.equals(src)) {
            updateNotification();
            return;
        }
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                String url = JDXLClient.getImageURL(currentItem.item.background);
                bitmap = Glide.with(getBaseContext()).asBitmap().load(url).apply(UIUtils.imageOptionsCorners).submit().get();
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Bitmap bitmap) {
                if (currentItem == null || currentItem.item == null) {
                    return;
                }
                // src is recorded only after a successful load, so a later call for the same
                // background hits the cache.
                src = currentItem.item.background;
                MediaService.this.bitmap = bitmap;
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                updateNotification();
            }
        });
    }

    /**
     * Rebuilds the whole custom notification from the current player state; it needs an item with
     * a title. Every button sends an app-scoped broadcast carrying a KeyEvent to
     * notificationListener.
     */
    private void updateNotification() {
        if (currentItem == null || currentItem.item == null || TextUtils.isEmpty(currentItem.item.title)) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        int[] keycodes = new int[]{KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS};
        List<PendingIntent> pendingIntents = new ArrayList<>();
        for (int keycode : keycodes) {
            Intent i = new Intent(INTENT_ACTION_CONTROL);
            i.setPackage(getPackageName());
            i.putExtra(KEY_NOTIFICATION_VALUE, new KeyEvent(KeyEvent.ACTION_UP, keycode));
            // The request code is the keycode, so the four PendingIntents stay distinct even
            // though their intents differ only in extras. FLAG_CANCEL_CURRENT replaces the ones
            // from the previous rebuild.
            pendingIntents.add(PendingIntent.getBroadcast(MediaService.this, keycode, i, PendingIntent.FLAG_CANCEL_CURRENT));
        }

        // The pause icon and the ongoing flag apply only while the player is ready and set to
        // play. When paused, the notification can be swiped away, and the delete intent then sends
        // stop.
        final boolean playable = this.player.getPlaybackState() == Player.STATE_READY && this.player.getPlayWhenReady();
        // Next and previous buttons are hidden when MediaPlay.getCount() is 1 or less.
        boolean multiple = MediaPlay.getCount() > 1;

        RemoteViews rv = new RemoteViews(this.getPackageName(), R.layout.notification_audio);
        rv.setImageViewBitmap(R.id.audio_notification_image, bitmap);
        rv.setTextViewText(R.id.audio_notification_title, currentItem.item.title);
        rv.setImageViewResource(R.id.audio_notification_play, playable ? R.drawable.icon_pause : R.drawable.icon_play);
        rv.setViewVisibility(R.id.audio_notification_next, multiple ? View.VISIBLE : View.GONE);
        rv.setViewVisibility(R.id.audio_notification_previous, multiple ? View.VISIBLE : View.GONE);
        // The list order follows keycodes: 0 stop, 1 play/pause, 2 next, 3 previous.
        rv.setOnClickPendingIntent(R.id.audio_notification_close, pendingIntents.get(0));
        rv.setOnClickPendingIntent(R.id.audio_notification_play, pendingIntents.get(1));
        rv.setOnClickPendingIntent(R.id.audio_notification_next, pendingIntents.get(2));
        rv.setOnClickPendingIntent(R.id.audio_notification_previous, pendingIntents.get(3));

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setShowWhen(false)
                        .setOngoing(playable)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(currentItem.item.title)
                        .setDeleteIntent(pendingIntents.get(0))
                        .setCustomContentView(rv)
                        .setOnlyAlertOnce(true);
        // The fixed NOTIFICATION_ID makes each rebuild replace the same notification.
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(NOTIFICATION_ID);
    }
    /**
     * Session transport controls. The notification receiver, the player listener and the focus
     * listener also call these methods directly.
     */
    private MediaSessionCompat.Callback control = new MediaSessionCompat.Callback() {

        @Override
        public void onPlay() {
            // Two modes: when MediaPlay.getReady() returns an item, that item is loaded and
            // prepared; otherwise the current item is toggled between play and pause.
            MediaPlay item = MediaPlay.getReady();
            if (item != null) {
                // An item still playing is stopped, and its pause is reported first, so its saved
                // status and position are not left as playing. Player.stop(true) also resets the
                // player.
                if (currentItem != null && currentItem.isPlaying()) {
                    stopTimer();
                    player.stop(true);
                    sendCommand(STATE_PAUSE, currentItem);
                }
                // This check follows the stop of the previous item, so an unplayable ready item
                // still ends the previous playback.
                if (!item.canPlay()) {
                    return;
                }
                currentItem = item;
                sendCommand(STATE_READY, currentItem);

                String path = item.item.src;
                MediaDownload download = MediaDownload.getItem(item.aid);
                // status 4: the download has finished, play the local file
                if (download != null && download.status == 4) {
                    path = download.getParent(MediaService.this) + download.getName();
                } else {
                    path = JDXLClient.getFileURL(path);
                }
                Uri uri = Uri.parse(path);
                MediaSource audioSource = getSource(uri);
                // The new source starts at position 0; the seek below restores the saved position.
                player.prepare(audioSource, true, false);

                // A finished item restarts from the beginning. Example: current 180000 ms with
                // duration 180000 ms resets both current and buffer to 0.
                if (item.current >= item.duration) {
                    item.current = 0;
                    item.buffer = 0;
                }
                player.seekTo(item.current);

                // Only autoPlay items start playing, and only once audio focus is granted;
                // otherwise the item stays prepared and paused at its position. Buffering is
                // reported before the player's own state callback arrives.
                if (item.autoPlay && lock()) {
                    player.setPlayWhenReady(true);
                    sendCommand(STATE_BUFFERING, currentItem);
                }

                getNotificationBitmap();
            } else {
                if (currentItem == null) {
                    return;
                }
                // Toggling needs no lock to pause, but resuming requires focus.
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                } else if (lock()) {
                    player.setPlayWhenReady(true);
                }
            }
        }

        // Resources are released before playback pauses. The pause itself reaches clients through
        // onPlayerStateChanged, not through a direct sendCommand here.
        @Override
        public void onPause() {
            if (player == null) {
                return;
            }
            unlock();
            stopTimer();
            player.setPlayWhenReady(false);
        }

        @Override
        public void onStop() {
            onPause();
            cancelNotification();

            // Stop is reported with the item before currentItem is cleared; afterwards, onPlay
            // needs a ready item to play again.
            sendCommand(STATE_STOP, currentItem);
            currentItem = null;
        }

        // The scans expect MediaPlay.getList() ordered by ascending sort. A one-item list replays
        // that item. For longer lists, the loop walks forward cyclically, skipping items whose
        // canPlay() is false, and gives up when it reaches the start index again. In that case the
        // current item is not replayed.
        @Override
        public void onSkipToNext() {
            List<MediaPlay> list = MediaPlay.getList();

            int size = list.size();
            if (size == 0) {
                return;
            }
            if (size == 1) {
                MediaPlay item = list.get(0);
                if (item != null && item.canPlay()) {
                    item.resetToReady(true);
                    onPlay();
                }
                return;
            }

            // The current index is the entry with the same sort or, if the current item has left
            // the list, the entry just before the first larger sort. Example: sorts [0,2,3] with
            // current sort 1 gives index 0, so index 1 (sort 2) is tried next.
            int currentIndex = -1;
            if (currentItem != null) {
                int currentSort = currentItem.sort;
                for (int i = 0; i < size; i++) {
                    MediaPlay media = list.get(i);
                    int sort = media.sort;
                    if (sort == currentSort) {
                        currentIndex = i;
                        break;
                    } else if (sort > currentSort) {
                        currentIndex = i - 1;
                        break;
                    }
                }
            }
            // When there is no current item, or every sort is larger, the start is the last index,
            // so the walk begins at index 0.
            if (currentIndex < 0) {
                currentIndex = size - 1;
            }

            int index = currentIndex;
            for (; ; ) {
                if (index < size - 1) {
                    index++;
                } else {
                    index = 0;
                }
                if (index == currentIndex) {
                    break;
                }
                MediaPlay item = list.get(index);
                if (item != null && item.canPlay()) {
                    // resetToReady(true) marks the chosen item, and onPlay then loads whatever
                    // MediaPlay.getReady() returns.
                    item.resetToReady(true);
                    onPlay();
                    break;
                }
            }
        }

        // Mirror of onSkipToNext. It scans from the end for the current entry and walks backward
        // cyclically, skipping items that cannot play.
        @Override
        public void onSkipToPrevious() {
            List<MediaPlay> list = MediaPlay.getList();

            int size = list.size();
            if (size == 0) {
                return;
            }
            if (size == 1) {
                MediaPlay item = list.get(0);
                if (item != null && item.canPlay()) {
                    item.resetToReady(true);
                    onPlay();
                }
                return;
            }

            // Example: sorts [0,2,3] with current sort 1 stops at sort 0 and gives index 1, so
            // index 0 is tried first. With no match the start is 0, and the walk begins at the
            // last index.
            int currentIndex = size;
            if (currentItem != null) {
                int currentSort = currentItem.sort;
                for (int i = size - 1; i >= 0; i--) {
                    MediaPlay media = list.get(i);
                    int sort = media.sort;
                    if (sort == currentSort) {
                        currentIndex = i;
                        break;
                    } else if (sort < currentSort) {
                        currentIndex = i + 1;
                        break;
                    }
                }
            }
            if (currentIndex >= size) {
                currentIndex = 0;
            }

            int index = currentIndex;
            for (; ; ) {
                if (index > 0) {
                    index--;
                } else {
                    index = size - 1;
                }
                if (index == currentIndex) {
                    break;
                }
                MediaPlay item = list.get(index);
                if (item != null && item.canPlay()) {
                    item.resetToReady(true);
                    onPlay();
                    break;
                }
            }
        }

        @Override
        public void onSeekTo(long pos) {
            if (player == null || currentItem == null) {
                return;
            }
            // The requested position is stored before the player seeks, and playback resumes even
            // if it was paused, once audio focus is granted.
            currentItem.current = pos;
            currentItem.update();

            player.seekTo(pos);
            if (lock()) {
                player.setPlayWhenReady(true);
            }
            // Publishing right away moves clients to the new position without waiting for the next
            // timer tick.
            sendCommand(STATE_PROGRESS, currentItem);
        }

        @Override
        public void onFastForward() {
            if (player == null) {
                return;
            }
            // Jumps 5 s ahead, clamped to the duration. Example: position 58000 ms with duration
            // 60000 ms gives 63000, clamped to 60000.
            long pos = player.getCurrentPosition() + 5000;
            if (pos > player.getDuration()) {
                pos = player.getDuration();
            }
            onSeekTo(pos);
        }

        @Override
        public void onRewind() {
            if (player == null) {
                return;
            }
            // Jumps 5 s back, clamped at 0.
            long pos = player.getCurrentPosition() - 5000;
            if (pos < 0) {
                pos = 0;
            }
            onSeekTo(pos);
        }

        // Handles the custom actions named by the ACTION_MEDIA_* constants; each reads its value
        // from extras under the matching key.
        @Override
        public void onCustomAction(String action, Bundle extras) {
            switch (action) {
                case ACTION_MEDIA_RATE:
                    // A rate change needs a ready player and a positive rate. It keeps the current
                    // pitch and resumes playback.
                    if (player.getPlaybackState() != Player.STATE_READY) {
                        return;
                    }
                    float rate = extras.getFloat(KEY_MEDIA_RATE);
                    if (rate <= 0) {
                        return;
                    }
                    PlaybackParameters parameters = player.getPlaybackParameters();
                    player.setPlaybackParameters(new PlaybackParameters(rate, parameters.pitch));
                    player.setPlayWhenReady(true);
                    break;
                case ACTION_MEDIA_VOLUME:
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    if (audioManager == null) {
                        return;
                    }
                    // Maps a percentage onto the stream's range. Example: min 0, max 15 and 40
                    // gives (int) (15 * 0.4) = 6. The flag sets the volume without a sound or
                    // vibration.
                    float newVolume = extras.getInt(KEY_MEDIA_VOLUME) / 100f;
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int minVolume = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC) : 0;
                    int index = (int) ((maxVolume - minVolume) * newVolume + minVolume);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    break;
                case ACTION_MEDIA_SORT:
                    // Items from index from onward get their list position as their sort value and
                    // are persisted. When an entry equals currentItem, the service's own instance
                    // is updated, so skip searches see the new order.
                    List<MediaPlay> value = extras.getParcelableArrayList(KEY_MEDIA_VALUE);
                    int from = extras.getInt(KEY_MEDIA_SORT_FROM);
                    if (value == null || from >= value.size()) {
                        return;
                    }
                    for (int i = from; i < value.size(); i++) {
                        MediaPlay play = value.get(i);
                        if (play.equals(currentItem)) {
                            currentItem.sort = i;
                            currentItem.update();
                        } else {
                            play.sort = i;
                            play.update();
                        }
                    }
                    break;
                case ACTION_MEDIA_MUTE:
                    // Muting saves the current volume before setting 0, and unmuting restores it;
                    // ducking shares the same saved value.
                    if (extras.getBoolean(KEY_MEDIA_MUTE)) {
                        volume = player.getVolume();
                        player.setVolume(0);
                    } else {
                        player.setVolume(volume);
                    }
                    break;
            }
        }
    };
    /**
     * Notification buttons arrive here as KeyEvents and are dispatched to control.
     */
    private BroadcastReceiver notificationListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (INTENT_ACTION_CONTROL.equals(action)) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                KeyEvent keyEvent = bundle.getParcelable(KEY_NOTIFICATION_VALUE);
                if (keyEvent == null) {
                    return;
                }
                switch (keyEvent.getKeyCode()) {
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        control.onStop();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        // Play/pause pauses only when the player is actually playing; otherwise
                        // onPlay either loads a ready item or resumes.
                        if (player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady()) {
                            control.onPause();
                        } else {
                            control.onPlay();
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        control.onSkipToNext();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        control.onSkipToPrevious();
                        break;
                }
            } else if (INTENT_ACTION_VOLUME.equals(action)) {
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                if (audioManager == null) {
                    return;
                }
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int minVolume = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC) : 0;
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Republishes the system stream volume as a percentage under KEY_MEDIA_VOLUME.
                // Nothing is published when there is no current item, because sendCommand ignores
                // a null item.
                int index = (currentVolume - minVolume) * 100 / (maxVolume - minVolume);

                Bundle bundle = new Bundle();
                bundle.putInt(KEY_MEDIA_VOLUME, index);
                sendCommand(STATE_VOLUME, currentItem, bundle);
            } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                // Unplugging headphones (audio becoming noisy) pauses playback.
                control.onPause();
            }
        }
    };
    /**
     * Every state change stops the timer first. It is restarted only when the player becomes ready
     * with playWhenReady set, so progress ticks happen only during actual playback.
     */
    private MediaPlayerListener listener = new MediaPlayerListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            stopTimer();

            if (currentItem == null) {
                return;
            }
            switch (playbackState) {
                case Player.STATE_BUFFERING: {
                    sendCommand(STATE_BUFFERING, currentItem);
                    break;
                }
                case Player.STATE_READY: {
                    // A ready player that was buffering first gets STATE_BUFFERED, which settles
                    // the status before play or pause is reported.
                    if (currentItem.status == MediaPlay.STATUS_BUFFERING) {
                        sendCommand(STATE_BUFFERED, currentItem);
                    }
                    // The duration is stored once the player is ready, because it is only known
                    // after the source has loaded.
                    currentItem.duration = player.getDuration();
                    sendCommand(playWhenReady ? STATE_PLAY : STATE_PAUSE, currentItem);

                    if (playWhenReady) {
                        startTimer();
                    }
                    break;
                }
                case Player.STATE_ENDED:
                    // The position is pinned to the duration and published as progress before the
                    // end is reported. The end report also triggers the remote record for a
                    // signed-in user.
                    currentItem.current = currentItem.duration;
                    sendCommand(STATE_PROGRESS, currentItem);
                    sendCommand(STATE_END, currentItem);

                    // 1: repeat the current item, 2: continue with the next item in the list
                    int autoAction = currentItem.isVideo() ? mediaManager.getVideoAuto() : mediaManager.getAudioAuto();
                    switch (autoAction) {
                        case 1: {
                            currentItem.resetToReady(true);
                            control.onPlay();
                            break;
                        }
                        case 2: {
                            // Moving on happens only when MediaPlay.getCount() is greater than 1;
                            // other auto values do nothing.
                            if (MediaPlay.getCount() > 1) {
                                control.onSkipToNext();
                            }
                            break;
                        }
                    }
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Buffered is reported before the error, so a buffering status is replaced by playing
            // or paused according to the player. The error then carries the localized message
            // under KEY_MEDIA_ERROR.
            sendCommand(STATE_BUFFERED, currentItem);

            Bundle b = new Bundle();
            String text = getResources().getString(R.string.audio_play_error);
            b.putString(KEY_MEDIA_ERROR, text);
            sendCommand(STATE_ERROR, currentItem, b);
        }
    };
    /**
     * Reacts to audio focus changes requested in lock.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // resume
                    if (player != null && volume != player.getVolume()) {
                        player.setVolume(volume);
                    }
                    break;

                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // pause
                    control.onPause();
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // duck
                    if (player != null && player.getVolume() > 0) {
                        volume = player.getVolume();
                        player.setVolume(volume * 0.2f);
                    }
                    break;
            }
        }
    };

    /**
     * Action of the notification button broadcasts; updateNotification limits them to this
     * package.
     */
    private static final String INTENT_ACTION_CONTROL = "action.media.NOTIFICATION_CONTROL";
    private static final String INTENT_ACTION_VOLUME = "android.media.VOLUME_CHANGED_ACTION";

    /**
     * The channel and the fixed notification id are shared by updateNotification and
     * cancelNotification, so both refer to the same notification.
     */
    public static final String CHANNEL_ID = MediaService.class.getName();
    public static final int NOTIFICATION_ID = 1000;

    public static final String TAG = MediaService.class.getName();

    /**
     * Bundle keys used in published state extras and in custom-action arguments.
     */
    public static final String KEY_MEDIA_COMMAND = "key_command";
    public static final String KEY_MEDIA_VALUE = "key_value";
    public static final String KEY_MEDIA_ERROR = "key_error";
    public static final String KEY_MEDIA_RATE = "key_rate";
    public static final String KEY_MEDIA_VOLUME = "key_volume";
    public static final String KEY_MEDIA_MUTE = "key_mute";
    public static final String KEY_MEDIA_SORT_FROM = "key_media_sort_from";
    public static final String KEY_NOTIFICATION_VALUE = "key_notification_value";

    public static final String KEY_MEDIA_MIRROR = "key_mirror";

    /**
     * Custom action names dispatched in onCustomAction.
     */
    public static final String ACTION_MEDIA_RATE = "action_rate";
    public static final String ACTION_MEDIA_VOLUME = "action_volume";
    public static final String ACTION_MEDIA_MUTE = "action_mute";
    public static final String ACTION_MEDIA_SORT = "action_sort";

    /**
     * Command codes passed to sendCommand and published under KEY_MEDIA_COMMAND. They are distinct
     * from PlaybackStateCompat states, and actions decides which session state each becomes.
     */
    public static final int STATE_INIT = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_BUFFERED = 4;
    public static final int STATE_PLAY = 5;
    public static final int STATE_PROGRESS = 6;
    public static final int STATE_PAUSE = 7;
    public static final int STATE_END = 8;
    public static final int STATE_STOP = 9;
    public static final int STATE_ERROR = 10;
    public static final int STATE_RATE = 11;
    public static final int STATE_VOLUME = 12;
}
