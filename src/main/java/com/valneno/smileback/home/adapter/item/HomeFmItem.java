/*
 * Binds a radio block to a card that shows its first program and mirrors the shared media player.
 * The fm field holds that program and is read at click time by the title, text and avatar
 * listeners and by the player callbacks, so a rebind retargets all of them. Binding draws the play
 * icon and progress from the player only when this program is the one loaded. Afterwards the
 * holder listens to the player from window attach to detach and redraws as playback starts,
 * pauses, seeks, stops or fails. Tapping the text or avatar toggles playback; tapping the title or
 * bottom text opens the album.
 */
package com.valneno.smileback.home.adapter.item;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.view.CircularProgressView;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeFM;
import com.valneno.smileback.module.audio.AudioAlbumActivity;
import com.valneno.smileback.module.course.JDMediaHelper;
import com.open.qskit.media.QSMedia;
import com.open.qskit.media.player.QSMediaPlayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeFmItem extends BaseHomeItem implements QSMediaPlayer.Listener {
    public final static int LAYOUT_ID = R.layout.home_view_fm;
    /**
     * First HomeFM of the bound block, or null when the list is null or empty; null turns both
     * click actions into tracking-only taps.
     */
    private HomeFM fm;

    public HomeFmItem(View view) {
        super(view);
    }

    public void convert(final HomeBlock item) {
        final List<HomeFM> list = item.getList(HomeFM.class);
        if (list != null && list.size() > 0) {
            fm = list.get(0);
        } else {
            fm = null;
        }
        ImageView imageView = this.getView(R.id.home_image_view);
        Glide.with(imageView).load(JDXLClient.getImageURL(item.icon)).into(imageView);

        this.setText(R.id.home_title_view, item.title);
        View.OnClickListener topicClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be a JDBaseActivity for the album screen.
                if (fm != null) {
                    AppTrackHelper.track(mHomeFragment)
                            .trackAdvertisingClick(fm.contentId,
                                    fm.collectionName,
                                    fm.contentType,
                                    fm.linkUrl,
                                    "radio_recommend",
                                    4);
                    AudioAlbumActivity.start((JDBaseActivity) context, fm.collectionId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        this.getView(R.id.home_title_view).setOnClickListener(topicClick);
        this.getView(R.id.home_bottom_text_view).setOnClickListener(topicClick);
        int progress = 0;
        boolean playing = false;
        // Other programs start from an idle icon and zero progress, even while the player is busy
        // with something else.
        boolean isCurrentFM = JDMediaHelper.INSTANCE.isCurrentFM(this.fm);
        if (isCurrentFM) {
            playing = QSMedia.INSTANCE.getStatus() == QSMediaPlayer.Status.Play;
            // The player's current progress is truncated to int before it reaches the progress
            // view.
            progress = (int) QSMedia.INSTANCE.getCurrentProgress();
        }
        this.setProgress(progress);
        this.fmPlay(playing);
        View.OnClickListener playClick = view -> {
            if (fm != null) {
                AppTrackHelper.saveMediaTrackInfo(mHomeFragment,
                        view.getId() == R.id.home_avatar_view ? "jianlili_iocn" : "audio_title");
                JDMediaHelper.INSTANCE.toggleFM(
                        fm.collectionId,
                        fm.fmId,
                        0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        };
        this.getView(R.id.home_text_view).setOnClickListener(playClick);
        this.getView(R.id.home_avatar_view).setOnClickListener(playClick);
        if (fm != null) {
            //text
            this.setText(R.id.home_text_view, fm.fmName);
            this.setText(R.id.home_bottom_text_view, fm.text);
            ImageView avatarView = this.getView(R.id.home_avatar_view);
            Glide.with(avatarView)
                    .load(JDXLClient.getImageURL(fm.avatar))
                    .placeholder(R.drawable.default_avatar)
                    .into(avatarView);
        }
    }

    /**
     * Swaps the play view between the playing and idle drawables; nothing is drawn while the
     * fragment isn't added, and mHomeFragment must be set before any bind or callback reaches
     * here.
     */
    private void fmPlay(boolean playing) {
        if (!mHomeFragment.isAdded()) {
            return;
        }
        int resID = playing ? R.drawable.home_fm_playing : R.drawable.home_fm_play;
        ImageView playView = this.getView(R.id.home_play_view);
        Glide.with(playView).load(resID).into(playView);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Registering only while attached keeps detached, recycled holders from redrawing on
        // player events.
        QSMedia.INSTANCE.addListener(HomeFmItem.this);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        QSMedia.INSTANCE.removeListener(HomeFmItem.this);
    }

    private void setProgress(int progress) {
        CircularProgressView progressView = this.getView(R.id.home_progress_view);
        progressView.setProgress(progress);
    }

    @Override
    public void onSeek(@NotNull QSMediaPlayer player, long position, @NotNull String url, long totalDurationMs, @NotNull String source) {
        if (JDMediaHelper.INSTANCE.isCurrentFM(fm)) {
            // Progress is a percentage of the total: 30000 ms into a 120000 ms track gives 30000 *
            // 100 / 120000 = 25. Multiplying first, on longs, keeps whole-number division from
            // rounding small ratios to 0.
            this.setProgress((int) (position * 100 / totalDurationMs));
        }
    }

    @Override
    public void onRepeatChanged(@NotNull QSMediaPlayer player, int repeatMode) {

    }

    @Override
    public void onPlay(@NotNull QSMediaPlayer player, long position, @NotNull String url, long totalDurationMs, @NotNull String source) {
        if (JDMediaHelper.INSTANCE.isCurrentFM(fm)) {
            fmPlay(true);
        } else {
            // Another program started, so this card falls back to idle with zero progress.
            fmPlay(false);
            this.setProgress(0);
        }
    }

    @Override
    public void onPause(@NotNull QSMediaPlayer player) {
        fmPlay(false);
        // The current program keeps its progress while paused; other cards are reset.
        if (!JDMediaHelper.INSTANCE.isCurrentFM(fm))
            this.setProgress(0);
    }

    @Override
    public void onTracksChanged(@NotNull QSMediaPlayer player, @NotNull TrackGroupArray trackGroups, @NotNull TrackSelectionArray trackSelections) {

    }

    @Override
    public void onStatusChanged(@NotNull QSMediaPlayer player, @NotNull QSMediaPlayer.Status status) {

    }

    @Override
    public void onEnd(@NotNull QSMediaPlayer player, int unionExceptionReason) {
        // Only the icon is reset at the end; progress stays where playback finished.
        fmPlay(false);
    }

    @Override
    public void onRateChanged(@NotNull QSMediaPlayer player, float rate) {

    }

    @Override
    public void onVolumeChanged(@NotNull QSMediaPlayer player, float volume) {

    }

    @Override
    public void onBufferStart(@NotNull QSMediaPlayer player) {

    }

    @Override
    public void onBufferSeek(@NotNull QSMediaPlayer player, long position) {

    }

    @Override
    public void onBufferEnd(@NotNull QSMediaPlayer player) {

    }

    @Override
    public void onStop(@NotNull QSMediaPlayer player) {
        // A stop resets every card, current or not.
        fmPlay(false);
        this.setProgress(0);
    }

    @Override
    public void onPrepare(@NotNull QSMediaPlayer player, @NotNull QSMediaPlayer.PlayMode mode, boolean playWhenReady, @NotNull NetworkUtils.NetworkType networkType) {
        // The current program keeps its state while preparing; any other card is cleared.
        if (!JDMediaHelper.INSTANCE.isCurrentFM(fm)) {
            this.setProgress(0);
            fmPlay(false);
        }
    }

    @Override
    public void onError(@NotNull QSMediaPlayer player, @NotNull Exception error) {
        // Errors only reset the icon, leaving progress as it was.
        fmPlay(false);
    }
}
