/*
 * Shows one audio collection: a header with cover, title, subtitle and item count, and below it a
 * paged list of episodes. refresh loads page 1 through AudioVM and fills the header, while
 * refreshShareData fetches share data at the same time. The share button appears only after both
 * the album and the share data have arrived, in whichever order they land. When the list reaches
 * its end, loadMore asks for mNextPage, and loadDataSuccess advances the page and decides whether
 * more pages remain. The activity is a QSMedia listener from onViewCreated until onDestroy and
 * redraws rows on some player events. Tapping a row toggles playback of that episode.
 */
package com.valneno.smileback.module.audio;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.common.view.IconMsgView;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.share.ShareData;
import com.valneno.smileback.main.share.JDShareDialog;
import com.valneno.smileback.module.audio.adapter.AudioListAdapter;
import com.valneno.smileback.module.audio.model.AudioAlbum;
import com.valneno.smileback.module.audio.model.AudioItem;
import com.valneno.smileback.module.course.JDMediaHelper;
import com.valneno.smileback.user.msg.MsgActivity;
import com.open.qskit.media.QSMedia;
import com.open.qskit.media.player.QSMediaPlayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：音频专辑列表页
 */
public class AudioAlbumActivity extends JDBaseActivity implements BaseQuickAdapter.OnItemClickListener, QSMediaPlayer.Listener {

    /**
     * Intent extra key that start writes the collection id under and onViewCreated reads it back
     * from.
     */
    private static final String KEY_COLLECTION_ID = "collectionId";

    private AudioVM vm = new AudioVM();

    /**
     * Opens this screen for one collection through the base activity's show. The id becomes
     * mCollectionId, which every request and list item uses.
     */
    public static void start(JDBaseActivity context, String collectionId) {
        Intent intent = new Intent(context, AudioAlbumActivity.class);
        intent.putExtra(KEY_COLLECTION_ID, collectionId);
        context.show(intent);
    }

    @Override
    public Integer onCreateViewId() {
        return R.layout.audio_activity_album;
    }

    private String mCollectionId;

    private IconView mBackView;

    private IconMsgView mMsgView;

    private IconView mShareView;

    private StatusView mStatusView;
    private ImageView audio_image_view;
    private TextView audio_title_view;
    private TextView audio_text_view;
    private TextView audio_tip_view;
    private RecyclerView audio_list_view;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        initNavBar();
        // Read before the adapter and refresh are set up, because both use it.
        mCollectionId = getIntent().getStringExtra(KEY_COLLECTION_ID);
        mStatusView = findViewById(R.id.audio_status_view);
        // Tapping the status view reruns the whole first-page load, for example after an error.
        mStatusView.setOnClickListener(v -> {
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View audio_top_bar_layout = findViewById(R.id.audio_top_bar_layout);
        View audio_collapsing_toolbar_layout = findViewById(R.id.audio_collapsing_toolbar_layout);
        audio_image_view = findViewById(R.id.audio_image_view);
        audio_title_view = findViewById(R.id.audio_title_view);
        audio_text_view = findViewById(R.id.audio_text_view);
        audio_tip_view = findViewById(R.id.audio_tip_view);
        // Posted so it runs after layout, when the measured heights are known. The collapsing area
        // then keeps at least the height of the top bar plus the tip line.
        audio_collapsing_toolbar_layout.post(new Runnable() {
            @Override
            public void run() {
                audio_collapsing_toolbar_layout.setMinimumHeight(audio_top_bar_layout.getMeasuredHeight() + audio_tip_view.getMeasuredHeight());
            }
        });
        audio_list_view = findViewById(R.id.audio_list_view);
        // The adapter also receives the collection id. The load-more listener fires when the bound
        // RecyclerView reaches its end.
        mAdapter = new AudioListAdapter(this, mCollectionId);
        mAdapter.bindToRecyclerView(audio_list_view);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, audio_list_view);
        // Paired with the removal in onDestroy, so player callbacks reach this activity only
        // during its lifetime.
        QSMedia.INSTANCE.addListener(this);
        refresh();
    }

    @Override
    protected void onDestroy() {
        QSMedia.INSTANCE.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onBack() {
        AppTrackHelper.track(this).trackButtonClick_back();
        super.onBack();
    }

    private void initNavBar() {
        mBackView = findViewById(R.id.audio_back_view);
        mBackView.setOnClickListener(v -> {
            this.onBack();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mMsgView = findViewById(R.id.audio_msg_view);
        mMsgView.setOnClickListener(v -> {
            AppTrackHelper.track(this).trackButtonClick_message();
            // With no current user the login screen opens instead of the message list.
            if (AppContext.getInstance().getCurrentUser() == null) {
                this.showLogin(false);
            } else {
                this.show(MsgActivity.class);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The observer is tied to this activity's lifecycle, and a null unread count shows as 0.
        MainVM.getInstance().socketManager.getUnreadLiveData().observe(this, unread -> {
            int number = unread == null ? 0 : unread;
            mMsgView.setBadgeNumber(number);
        });
        mShareView = findViewById(R.id.audio_share_view);
        // Hidden until both the album and the share data are loaded. INVISIBLE keeps the button's
        // space, so the bar does not shift when it appears.
        mShareView.setVisibility(View.INVISIBLE);
        mShareView.setOnClickListener(v -> {
            // A tap before the share data arrives only records analytics. The title stays null if
            // the album has not loaded yet.
            if (mShareData != null) {
                String collectionTitle = null;
                if (album != null) {
                    collectionTitle = album.title;
                }
                mShareData.setTrackInfo(mCollectionId, collectionTitle, "jianlili_radio");
                JDShareDialog.showDialog(this, mShareData, this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Page that the next loadMore requests. refresh resets it to 1, and each successful load adds
     * one, so it is 2 after the first page.
     */
    private int mNextPage;

    private AudioAlbum album;

    /**
     * Resets paging and starts both the album and share requests. The status view is set on start,
     * success and error of the album call.
     */
    private void refresh() {
        mNextPage = 1;
        vm.audioAlbum(mCollectionId, 1, new ApiObserver<ApiResponse<AudioAlbum>>() {

            @Override
            protected void onStart() {
                // The status view is set as the load starts.
                mStatusView.setStatus(1);
            }

            @Override
            protected void onSuccess(ApiResponse<AudioAlbum> response) {
                mStatusView.setStatus(4);
                // Kept so the share click and the share-data callback can check for it.
                album = response.data;
                // Handles the case where share data arrived before the album; refreshShareData
                // handles the reverse order.
                if (mShareData != null) {
                    mShareView.setVisibility(View.VISIBLE);
                }
                audio_title_view.setText(album.title);
                audio_text_view.setText(album.subtitle);
                // album.count fills the placeholder in the audio_updated string.
                audio_tip_view.setText(getResources().getString(R.string.audio_updated, album.count));
                audio_image_view.setBackgroundColor(Color.BLUE);
                Glide.with(audio_image_view).load(JDXLClient.getImageURL(album.img))
                        .placeholder(UIUtils.PLACEHOLDER)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves the failure to Glide's normal handling,
                                // and the nav icons keep their colour.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Once the cover is drawn, the nav icons turn white over the
                                // image. Returning false lets Glide set the drawable itself.
                                mBackView.setTextColor(Color.WHITE);
                                mMsgView.setTextColor(Color.WHITE);
                                mShareView.setTextColor(Color.WHITE);
                                return false;
                            }
                        })
                        .into(audio_image_view);
                // The first page replaces any rows already in the list.
                loadDataSuccess(true, album.list);
            }

            @Override
            protected void onError(ApiException e) {
                mStatusView.setStatus(2);
            }

        });
        // Runs independently of the album request, so either one may finish first.
        refreshShareData();
    }

    private ShareData mShareData;

    private void refreshShareData() {
        // Errors and completion are ignored, so if this request fails the share button stays
        // hidden.
        vm.shareData(new Observer<Response<ShareData>>() { // 加载分享数据

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<ShareData> response) {
                mShareData = response.data;
                if (album != null) {
                    if (mShareData != null) {
                        mShareView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

        });
    }

    private AudioListAdapter mAdapter;

    /**
     * Called by refresh with true to replace the rows and by loadMore with false to append them.
     * Each item is stamped with this collection id, which onItemClick later plays by. A page
     * shorter than PAGE_SIZE ends paging. For example, 20 items means more may follow, and 7 items
     * ends it. A last page of exactly 20 costs one more request, which returns an empty list and
     * then ends paging.
     */
    private void loadDataSuccess(boolean refresh, List<AudioItem> list) {
        // A null list becomes empty, which is below PAGE_SIZE, so paging ends.
        if (list == null) list = new ArrayList<>();
        for (AudioItem item : list) {
            item.collectionId = mCollectionId;
        }
        // Advanced even for an empty page; only refresh sets it back.
        mNextPage++;
        if (refresh) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        if (list.size() < AudioVM.PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
            // The footer-count check keeps the end-of-list footer from being added again on later
            // refreshes.
            if (mAdapter.getFooterLayoutCount() == 0) {
                mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.audio_view_album_footer, audio_list_view, false));
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * On error mNextPage is unchanged, so the next attempt asks for the same page.
     */
    public void loadMore() {
        vm.audioAlbum(mCollectionId, mNextPage, new ApiObserver<ApiResponse<AudioAlbum>>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(ApiResponse<AudioAlbum> response) {
                loadDataSuccess(false, response.data.list);
            }

            @Override
            protected void onError(ApiException e) {
                mAdapter.loadMoreFail();
            }

        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AudioItem item = mAdapter.getItem(position);
        // A null item means there is no data at that position, so the tap is ignored.
        if (item == null) return;
        // Tags the coming playback with a source for analytics before toggling it.
        AppTrackHelper.saveMediaTrackInfo(this, "audio_bar");
        // Uses the collectionId stamped on the item in loadDataSuccess.
        JDMediaHelper.INSTANCE.toggleFM(item.collectionId, item.fmId, 0L);
    }

    @Override
    public void onPrepare(@NonNull QSMediaPlayer qsMediaPlayer, @NonNull QSMediaPlayer.PlayMode playMode, boolean b, @NotNull NetworkUtils.NetworkType networkType) {

    }

    /**
     * Only pause, end and status change (buffering included) redraw the list. The other player
     * events are ignored here.
     */
    @Override
    public void onPause(@NonNull QSMediaPlayer qsMediaPlayer) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEnd(@NonNull QSMediaPlayer qsMediaPlayer, int i) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStatusChanged(@NonNull QSMediaPlayer qsMediaPlayer, @NonNull QSMediaPlayer.Status status) {
        mAdapter.notifyDataSetChanged();
    }

    public void onBufferStart(@NonNull QSMediaPlayer qsMediaPlayer) {
        mAdapter.notifyDataSetChanged();
    }

    public void onBufferEnd(@NonNull QSMediaPlayer qsMediaPlayer) {

    }

    @Override
    public void onBufferSeek(@NonNull QSMediaPlayer qsMediaPlayer, long l) {

    }

    @Override
    public void onSeek(@NonNull QSMediaPlayer qsMediaPlayer, long position, @NotNull String fromSource, long duration, String toSource) {

    }

    public void onTracksChanged(@NonNull QSMediaPlayer qsMediaPlayer, @NonNull TrackGroupArray trackGroupArray, @NonNull TrackSelectionArray trackSelectionArray) {

    }

    @Override
    public void onStop(@NonNull QSMediaPlayer qsMediaPlayer) {

    }

    public void onVolumeChanged(@NonNull QSMediaPlayer qsMediaPlayer, float v) {

    }

    @Override
    public void onRateChanged(@NonNull QSMediaPlayer qsMediaPlayer, float v) {

    }

    public void onRepeatChanged(@NonNull QSMediaPlayer qsMediaPlayer, int i) {

    }

    public void onError(@NonNull QSMediaPlayer qsMediaPlayer, @NonNull Exception e) {

    }

    @Override
    public void onPlay(@NonNull QSMediaPlayer qsMediaPlayer, long position, @NonNull String sourceId, long duration, @Nullable String mediaUrl) {

    }

    @Override
    public String getScreenUrl() {
        // The screen URL is the base URL with the fixed screen name appended.
        return super.getScreenUrl() + getTrackScreenName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Adds title and screen-name properties on top of the base ones; $screen_name and
        // page_name carry the same value.
        JSONObject jsonObject = super.getTrackProperties();
        jsonObject.put("$title", "简里里电台");
        jsonObject.put("$screen_name", getTrackScreenName());
        jsonObject.put("page_name", getTrackScreenName());
        return jsonObject;
    }

    private String getTrackScreenName() {
        return "jianlili_radiolist";
    }
}
