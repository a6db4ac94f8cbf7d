/*
 * Provides a chapter list that slides in over a VideoView. showInView attaches it at half the
 * parent's width and loads the course directory, either from a cache less than a day old or from
 * MainVM.mediaCatalogue. The directory is then flattened on an IO thread into section headers and
 * MediaPlay rows and shown in a multi-type adapter. Tapping a playable row saves it for playback
 * through MediaManager and dismisses the list. The bottom bar switches into a selection mode where
 * playable rows without an active download can be picked and handed to the download manager. The
 * plays, downloads and list fields are shared between the background builders and the main-thread
 * adapter.
 */
package com.valneno.smileback.main.media.video.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.course.model.CourseDirectoryData;
import com.valneno.smileback.course.model.CourseDirectoryLevel0;
import com.valneno.smileback.course.model.CourseDirectoryLevel1;
import com.valneno.smileback.course.model.CourseDirectoryLevel2;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.model.MediaPlay;
import com.valneno.smileback.main.media.model.MediaPlay_Table;
import com.valneno.smileback.main.media.model.MediaSection;
import com.valneno.smileback.main.media.service.MediaManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class VideoChapterView extends LinearLayout implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Rows are headers of type 0 (top level) and 1 (group) and play items of type 2; see Adapter.
     */
    private Adapter adapter = new Adapter();

    private RecyclerView listView;

    private ProgressBar loadingView;

    /**
     * Set by showInView and cleared at the end of the dismiss animation; while null, dismiss only
     * resets selection.
     */
    private VideoView parent;

    /**
     * Gives both the highlighted row and the lid used by loadData; loadData does nothing while
     * this is null.
     */
    private MediaPlay currentItem;

    /**
     * Its visibility doubles as the selection-mode flag: VISIBLE means row taps toggle selection
     * instead of starting playback.
     */
    private View topView;

    private View bottomView;

    private IconView selectAllIconView;
    private IconView downloadIconView;
    private TextView downloadTitleView;

    /**
     * Keyed by aid. Directory leaves are resolved through plays by content id, so a leaf with no
     * stored MediaPlay never becomes a row.
     */
    private Map<String, MediaPlay> plays = new HashMap<>();
    private Map<String, MediaDownload> downloads = new HashMap<>();
    /**
     * list holds the full flattened directory, tempList the filtered rows shown in selection mode,
     * downloadList the rows eligible for download, and selectedList the subset the user picked.
     */
    private List<MultiItemEntity> list = new ArrayList<>();
    private List<MultiItemEntity> tempList = new ArrayList<>();
    private List<MediaPlay> downloadList = new ArrayList<>();
    private List<MediaPlay> selectedList = new ArrayList<>();

    public VideoChapterView(Context context) {
        super(context);
        init();
    }

    public VideoChapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoChapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.video_chapter_view, this, true);
        listView = findViewById(R.id.video_chapter_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadingView = findViewById(R.id.video_chapter_loading);
        loadingView.setVisibility(GONE);

        topView = findViewById(R.id.video_chapter_tool);
        bottomView = findViewById(R.id.video_chapter_download);

        selectAllIconView = findViewById(R.id.video_chapter_select_icon);
        downloadIconView = findViewById(R.id.video_chapter_download_icon);
        downloadTitleView = findViewById(R.id.video_chapter_download_title);

        adapter.bindToRecyclerView(listView);
        adapter.setOnItemClickListener(this);

        setOnClickListener(this);
        findViewById(R.id.video_chapter_select_all).setOnClickListener(this);
        findViewById(R.id.video_chapter_select_cancel).setOnClickListener(this);
        bottomView.setOnClickListener(this);
    }

    /**
     * indexOf relies on MediaPlay equality; it yields -1 when the current item is not in the data,
     * and then no scroll happens.
     */
    private void scrollToCurrent() {
        if (adapter.getData().size() == 0) return;
        int position = adapter.getData().indexOf(currentItem);
        if (position >= 0) listView.smoothScrollToPosition(position);
    }

    /**
     * Redraws rows only when there is data, so the highlight moves to the new item without
     * triggering a load.
     */
    public void setCurrentItem(MediaPlay item) {
        this.currentItem = item;
        if (adapter.getData().size() > 0) adapter.notifyDataSetChanged();
        scrollToCurrent();
    }

    /**
     * The container is sized to half the parent's width and slides in from the right edge. For
     * example, with a 1080 px parent it is 540 px wide and moves from x 1080 to x 540 over 200 ms
     * while fading in. Scrolling to the current row waits for the end of the slide.
     */
    public void showInView(final VideoView parentView) {
        this.parent = parentView;
        View container = findViewById(R.id.video_chapter_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        layoutParams.width = parentView.getWidth() / 2;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        container.setLayoutParams(layoutParams);

        parentView.addView(this, new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        container.setAlpha(0);
        container.setLeft(parentView.getWidth());
        container.animate().withEndAction(new Runnable() {
            @Override
            public void run() {
                scrollToCurrent();
            }
        }).setDuration(200).alpha(1).x(parentView.getWidth() / 2f).start();

        // The first show fetches the directory. Later shows reuse the adapter data and only
        // refresh download records so the downloaded labels are current.
        if (adapter.getData().size() == 0) {
            loadData();
        } else {
            loadDownload();
            bottomView.setVisibility(VISIBLE);
            adapter.notifyDataSetChanged();
            scrollToCurrent();
        }
    }

    /**
     * cancelSelect runs first so the next show starts outside selection mode with the full list
     * restored in the adapter.
     */
    public void dismiss() {
        cancelSelect();
        if (parent == null) return;
        findViewById(R.id.video_chapter_container).animate()
                .setDuration(200)
                .alpha(0).x(parent.getWidth())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        parent.removeView(VideoChapterView.this);
                        parent = null;
                    }
                }).start();
    }

    //region 数据

    private void loadData() {
        // Returns without showing the spinner when there is no current item, because the lid comes
        // from it.
        if (currentItem == null) return;
        loadingView.setVisibility(View.VISIBLE);

        String lid = currentItem.item.lid;

        AppContext appContext = AppContext.getInstance();
        String updateTime = appContext.getValue(CourseDirectoryData.getTimeKey(lid));
        String level = appContext.getValue(CourseDirectoryData.getLevelKey(lid));

        String data = appContext.getValue(CourseDirectoryData.getDataKey(lid));

        // Use the cached directory only if it is complete and less than a day old
        boolean floatRefresh = !TextUtils.isEmpty(level)
                && !TextUtils.isEmpty(data) && !TextUtils.isEmpty(updateTime);
        if (floatRefresh) {
            // Worked example: a cache saved 23 hours ago gives a difference of 82,800,000 ms,
            // below 86,400,000, so the cache is used. Long.parseLong throws NumberFormatException
            // on a non-numeric stored time.
            floatRefresh = (System.currentTimeMillis() - Long.parseLong(updateTime)) < (24 * 60 * 60 * 1000);
        }

        if (floatRefresh) {
            // The stored level tells CourseDirectoryData.analysis how to parse the cached data;
            // Integer.parseInt throws on a non-numeric value.
            assembleData(CourseDirectoryData.analysis(Integer.parseInt(level), data));
        } else {
            // A failed request only hides the spinner; the adapter keeps whatever data it had
            // before.
            MainVM.getInstance().mediaCatalogue(lid, new Observer<List>() {

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(List value) {
                    assembleData(value);
                }

                @Override
                public void onError(Throwable e) {
                    loadingView.setVisibility(GONE);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Runs on the IO scheduler. plays is filled first from the local MediaPlay table, ordered by
     * its sort column, so that parsingData can resolve leaves by aid. Each top-level directory
     * entry is then flattened: a List result is spliced in, a single entity is appended, and null
     * is skipped.
     */
    private void assembleData(final List data) {
        Observable.create(new ObservableOnSubscribe<List<MultiItemEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MultiItemEntity>> emitter) throws Exception {
                List<MediaPlay> currentData = MediaPlay.getList(MediaPlay_Table.sort, true);
                for (MediaPlay item : currentData) {
                    plays.put(item.aid, item);
                }

                // A fresh list is built here and handed to the adapter on the main thread.
                List<MultiItemEntity> list = new ArrayList<>();
                for (Object object : data) {
                    Object o = parsingData(object);
                    if (o == null) continue;
                    if (o instanceof List) {
                        list.addAll((List<MultiItemEntity>) o);
                    } else {
                        list.add((MultiItemEntity) o);
                    }
                }

                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MultiItemEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<MultiItemEntity> value) {
                // Download records are loaded before setNewData so that convert already sees which
                // rows are downloaded when it binds them.
                list = value;
                loadDownload();
                loadingView.setVisibility(GONE);
                bottomView.setVisibility(VISIBLE);
                adapter.setNewData(list);
                scrollToCurrent();
            }

            @Override
            public void onError(Throwable e) {
                loadingView.setVisibility(GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Recursive flattening. Level2 gives a type 0 header followed by its Level1 groups, Level1
     * gives a type 1 header followed by its leaves, and anything else is cast to Level0 and looked
     * up in plays. A header is added only if at least one child survives. For example, a Level1
     * with three contents of which only one has a stored MediaPlay yields [section type 1, that
     * play]; with none it yields null.
     */
    private Object parsingData(Object object) {
        if (object instanceof CourseDirectoryLevel2) {
            CourseDirectoryLevel2 o = (CourseDirectoryLevel2) object;
            if (o.categories == null || o.categories.size() == 0) return null;
            List<MultiItemEntity> list = new ArrayList<>();
            for (CourseDirectoryLevel1 item : o.categories) {
                List childItems = (List) parsingData(item);
                if (childItems != null) list.addAll(childItems);
            }
            if (list.size() > 0) {
                list.add(0, new MediaSection(o.name, 0));
                return list;
            }
        } else if (object instanceof CourseDirectoryLevel1) {
            CourseDirectoryLevel1 o = (CourseDirectoryLevel1) object;
            if (o.contents == null || o.contents.size() == 0) return null;
            List<MultiItemEntity> list = new ArrayList<>();
            for (CourseDirectoryLevel0 item : o.contents) {
                MultiItemEntity childItem = (MultiItemEntity) parsingData(item);
                if (childItem != null) list.add(childItem);
            }
            if (list.size() > 0) {
                list.add(0, new MediaSection(o.name, 1));
                return list;
            }
        } else {
            // A value that is not a directory type throws ClassCastException here; inside
            // assembleData the Observable routes it to onError, which hides the spinner.
            CourseDirectoryLevel0 o = (CourseDirectoryLevel0) object;
            if (o.content != null && !TextUtils.isEmpty(o.content.id)) {
                return plays.get(o.content.id);
            }
        }
        return null;
    }
    //endregion

    //region 下载
    private void trimHeaders(int minType) {
        // Pops headers from the end of tempList while their type is at least minType, and stops at
        // a play row or a shallower header. With tempList ending [type 0 A, type 1 B]: a new type
        // 1 header calls trimHeaders(1), which drops the empty group B and keeps A; a new type 0
        // header calls trimHeaders(0), which drops both.
        while (tempList.size() > 0) {
            MultiItemEntity last = tempList.get(tempList.size() - 1);
            if (last instanceof MediaPlay || last.getItemType() < minType) return;
            tempList.remove(tempList.size() - 1);
        }
    }

    /**
     * Queries download records for every aid in plays and merges them into downloads. An entry is
     * overwritten per aid but never removed.
     */
    private void loadDownload() {
        List<MediaDownload> items = MediaDownload.getList(plays.keySet());
        for (MediaDownload item : items) downloads.put(item.aid, item);
    }

    /**
     * Leaves selection mode by clearing all three selection lists, hiding the top bar, re-enabling
     * the bottom bar and putting the full list back into the adapter.
     */
    private void cancelSelect() {
        tempList.clear();
        downloadList.clear();
        selectedList.clear();

        topView.setVisibility(GONE);
        bottomView.setEnabled(true);

        selectAllIconView.setText(R.string.icon_radio_normal);
        selectAllIconView.setTextColor(Color.WHITE);
        downloadIconView.setTextColor(Color.WHITE);
        downloadTitleView.setTextColor(Color.WHITE);

        adapter.setNewData(list);
    }

    /**
     * Select-all shows as checked only when something is selected and the counts match: 3 eligible
     * with 3 selected is checked, and 0 of 0 is not. The bottom bar is disabled while nothing is
     * selected.
     */
    private void refreshSelect() {
        boolean hasSelected = selectedList.size() > 0;

        boolean selectedAll = hasSelected && (downloadList.size() == selectedList.size());
        selectAllIconView.setText(selectedAll ? R.string.icon_radio_checked : R.string.icon_radio_normal);
        selectAllIconView.setTextColor(selectedAll ? getResources().getColor(R.color.button) : Color.WHITE);

        bottomView.setEnabled(hasSelected);

        downloadIconView.setTextColor(hasSelected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
        downloadTitleView.setTextColor(hasSelected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
    }
    //endregion

    @Override
    public void onClick(View v) {
        // A click delivered to the overlay itself, rather than to one of the registered children,
        // closes the list.
        if (v == this) {
            dismiss();
        } else {
            switch (v.getId()) {
                case R.id.video_chapter_download:
                    // The first press enters selection mode. The filtered list is built on the IO
                    // thread from the rows currently in the adapter.
                    if (topView.getVisibility() == GONE) {
                        loadingView.setVisibility(View.VISIBLE);

                        Observable.create(new ObservableOnSubscribe<List<MultiItemEntity>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<MultiItemEntity>> emitter) throws Exception {
                                tempList.clear();
                                downloadList.clear();

                                List<MultiItemEntity> rawItems = adapter.getData();
                                for (MultiItemEntity item : rawItems) {
                                    if (item instanceof MediaPlay) {
                                        MediaPlay playItem = (MediaPlay) item;
                                        // Only rows with item status 1 qualify, and rows whose
                                        // download record exists with a status other than 0 are
                                        // skipped.
                                        if (playItem.item.status != 1) continue;
                                        MediaDownload download = MediaDownload.getItem(playItem.aid);
                                        if (download != null && download.status != 0) continue;
                                        tempList.add(playItem);
                                        downloadList.add(playItem);
                                    } else {
                                        // A header first drops trailing headers of its own level
                                        // or deeper, so a group left empty by the filter loses its
                                        // header. Trailing empty headers are dropped after the loop.
                                        trimHeaders(item.getItemType() == 1 ? 1 : 0);

                                        tempList.add(item);
                                    }
                                }
                                trimHeaders(0);
                                emitter.onNext(tempList);
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<List<MultiItemEntity>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(List<MultiItemEntity> value) {
                                        loadingView.setVisibility(GONE);
                                        // When nothing qualifies, a toast is shown and selection
                                        // mode is not entered; tempList stays filled until the
                                        // next cancelSelect or rebuild.
                                        if (downloadList.size() == 0) {
                                            UIUtils.makeToast(getContext(), R.string.media_download_null);
                                        } else {
                                            topView.setVisibility(VISIBLE);
                                            adapter.setNewData(tempList);
                                            refreshSelect();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        loadingView.setVisibility(GONE);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    } else {
                        // A second press with nothing selected returns early, so the click is
                        // tracked here; otherwise the tracking call at the end of onClick would be
                        // skipped.
                        if(selectedList.size() == 0){
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }

                        // The bar is disabled while the download array is built; cancelSelect in
                        // onNext enables it again.
                        bottomView.setEnabled(false);
                        loadingView.setVisibility(View.VISIBLE);

                        Observable.create(new ObservableOnSubscribe<MediaDownload[]>() {
                            @Override
                            public void subscribe(ObservableEmitter<MediaDownload[]> emitter) throws Exception {
                                // One MediaDownload is built per selected row through
                                // item.getDownload, off the main thread, in the order the rows
                                // were selected.
                                MediaDownload[] result = new MediaDownload[selectedList.size()];
                                for (int i = 0; i < selectedList.size(); i++) {
                                    result[i] = selectedList.get(i).item.getDownload();
                                }
                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<MediaDownload[]>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(MediaDownload[] value) {
                                        loadingView.setVisibility(GONE);
                                        if(value != null && value.length > 0){
                                            MainVM.getInstance().mediaDownloadManager.startDownload(true, value);
                                        }
                                        cancelSelect();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        loadingView.setVisibility(GONE);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                    break;

                case R.id.video_chapter_select_all:
                    // Acts as a toggle. When every eligible row is already selected, it clears the
                    // selection; otherwise it selects all of them. For example, 2 of 5 selected
                    // becomes 5 of 5.
                    boolean selectAll = !(downloadList.size() == selectedList.size());
                    selectedList.clear();
                    if (selectAll) {
                        selectedList.addAll(downloadList);
                    }
                    refreshSelect();
                    adapter.notifyDataSetChanged();
                    break;

                case R.id.video_chapter_select_cancel:
                    cancelSelect();
                    break;

                default:
                    break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Headers and rows whose item status is not 1 are ignored. Outside selection mode, a different
     * item is saved with status 1 and autoPlay set before manager.play() is called; tapping the
     * current item only dismisses.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object object = adapter.getItem(position);
        if (!(object instanceof MediaPlay)) return;
        MediaPlay item = (MediaPlay) object;
        if (item.item == null || item.item.status != 1) return;

        if (topView.getVisibility() == GONE) {
            MediaManager manager = MainVM.getInstance().mediaManager;
            boolean sameItem = item.equals(manager.currentItem);
            if (!sameItem) {
                item.status = 1;
                item.autoPlay = true;
                item.save();
                manager.play();
            }
            dismiss();
        } else {
            // Toggles membership, then redraws only this row and the bottom bars.
            if (selectedList.contains(item)) {
                selectedList.remove(item);
            } else {
                selectedList.add(item);
            }
            adapter.notifyItemChanged(position);
            refreshSelect();
        }
    }

    /**
     * Types 0 and 1 share the section layout and type 2 uses the item layout. The adapter is
     * created with null data, so it stays empty until setNewData is called.
     */
    private class Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        Adapter() {
            super(null);

            addItemType(0, R.layout.video_chapter_section);
            addItemType(1, R.layout.video_chapter_section);
            addItemType(2, R.layout.video_chapter_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            if (item instanceof MediaPlay) {
                MediaPlay play = (MediaPlay) item;
                // In selection mode the check icon shows the radio state. Otherwise it shows a dot
                // for the current item, a video tag for other playable rows, and a lock icon for
                // rows whose status is not 1.
                boolean isSelected = selectedList.contains(play);
                boolean isCurrent = play.equals(currentItem);

                IconView checkView = helper.getView(R.id.video_chapter_item_check);

                int color = Color.WHITE;
                if (topView.getVisibility() == VISIBLE) {
                    if (isSelected) {
                        color = getResources().getColor(R.color.button);
                        checkView.setText(R.string.icon_radio_checked);
                    } else {
                        checkView.setText(R.string.icon_radio_normal);
                    }
                    checkView.setTextSize(20);
                } else {
                    if (play.item.status == 1) {
                        if (isCurrent) {
                            checkView.setTextSize(20);
                            color = getResources().getColor(R.color.button);
                            checkView.setText("\u2022");
                        } else {
                            checkView.setTextSize(14);
                            checkView.setText(R.string.icon_video_tag);
                        }
                    } else {
                        checkView.setTextSize(14);
                        checkView.setText(R.string.icon_password);
                    }
                }
                checkView.setTextColor(color);

                TextView titleView = helper.getView(R.id.video_chapter_item_title);
                titleView.setText(play.item.title);
                titleView.setTextColor(isCurrent ? getResources().getColor(R.color.button) : Color.WHITE);
                titleView.getPaint().setFakeBoldText(isCurrent);

                TextView desView = helper.getView(R.id.video_chapter_item_des);
                MediaDownload download = downloads.get(play.aid);
                // Status 4 shows the downloaded label. Otherwise the text is also cleared, because
                // holders are recycled between rows.
                if(download != null && download.status == 4){
                    desView.setVisibility(VISIBLE);
                    desView.setText(R.string.jd_audio_downloaded);
                }else{
                    desView.setVisibility(GONE);
                    desView.setText(null);
                }

            } else {
                boolean top = item.getItemType() == 0;

                View line = helper.getView(R.id.video_chapter_section_line);
                // The divider is hidden for top-level headers and for any header directly below a
                // top-level header. A type 1 header shows it in every other case, including at
                // position 0.
                if (helper.getAdapterPosition() > 0) {
                    MultiItemEntity previous = getData().get(helper.getAdapterPosition() - 1);
                    if (previous.getItemType() == 0) line.setVisibility(GONE);
                    else line.setVisibility(top ? GONE : VISIBLE);
                } else {
                    line.setVisibility(top ? GONE : VISIBLE);
                }

                TextView titleView = helper.getView(R.id.video_chapter_section_title);
                titleView.setText(((MediaSection) item).name);

                // Top-level headers get a background colour, while group headers stay transparent.
                int background = top ? Color.parseColor("#CC000000") : Color.TRANSPARENT;
                helper.getView(R.id.video_chapter_section).setBackgroundColor(background);
            }
        }
    }
}
