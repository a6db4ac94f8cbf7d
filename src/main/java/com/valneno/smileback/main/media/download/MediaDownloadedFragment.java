/*
 * Shows finished downloads as expandable groups, one per course looked up in adapter.courses by
 * each download's item lid, with a tool bar giving the total size, a sort toggle and delete
 * actions. onResume builds the grouped flat list once, guarded by isLoad, and the sort button
 * rebuilds it in the opposite direction; sortTitleView's selected state is the shared direction
 * flag. Deletes are passed to the MediaDownloadManager, and its didEndDownload and
 * didDeleteDownload callbacks patch the adapter list in place and refresh the tool bar. Tapping a
 * download rewrites the saved MediaPlay queue on an IO thread, then opens the video screen or the
 * audio screen on the main thread.
 */
package com.valneno.smileback.main.media.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.JDEmptyView;
import com.valneno.smileback.main.media.audio.AudioActivity;
import com.valneno.smileback.main.media.download.model.MediaDownloadedSection;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.model.MediaPlay;
import com.valneno.smileback.main.media.model.MediaPlay_Table;
import com.valneno.smileback.main.media.service.MediaDownloadManager;
import com.valneno.smileback.main.media.service.MediaManager;
import com.valneno.smileback.main.media.video.VideoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class MediaDownloadedFragment extends JDBaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, MediaDownloadManager.Delegate {
    /**
     * Holds one flat list in which each MediaDownloadedSection header is followed by its
     * MediaDownload rows, but only while it is expanded; it also supplies the courses map used to
     * group downloads.
     */
    private MediaDownloadedAdapter adapter = new MediaDownloadedAdapter();
    /**
     * Taken from the MainVM singleton when the fragment is constructed, so deletes here go through
     * the app-wide download manager.
     */
    private MediaDownloadManager manager = MainVM.getInstance().mediaDownloadManager;

    /**
     * Set after the first build in onResume, so later resumes keep the current order and
     * expansion; after that, changes arrive only through the delegate callbacks and the sort
     * button.
     */
    private boolean isLoad;
    private View toolView;
    /**
     * Its selected state is the sort direction: unselected sorts aid and course.sort ascending,
     * selected reverses both.
     */
    private TextView sortTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view exists, so row taps and trash taps are handled as soon as the
        // adapter is bound in onViewCreated.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public Integer onCreateViewId() {
        return R.layout.jd_fragment_media_downloaded;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        toolView = view.findViewById(R.id.jd_media_downloaded_tool);
        sortTitleView = view.findViewById(R.id.jd_media_downloaded_sort_tv);
        view.findViewById(R.id.jd_media_downloaded_sort).setOnClickListener(this);
        view.findViewById(R.id.jd_media_downloaded_trash).setOnClickListener(this);

        JDEmptyView emptyView = new JDEmptyView(getContext());
        emptyView.setHint(R.string.jd_media_downloaded_empty_hint);
        RecyclerView recyclerView = view.findViewById(R.id.jd_media_downloaded_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(emptyView);

        // Appends 60 dp of blank space, converted to pixels for the screen density, after the last
        // row.
        View footerView = new View(getContext());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(60)));
        adapter.addFooterView(footerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoad) {
            return;
        }
        // Reads the downloads with status 4 from the store and orders them by aid, reversed when
        // sortTitleView is selected.
        List<MediaDownload> downloads = MediaDownload.getList(4);
        Collections.sort(downloads, new Comparator<MediaDownload>() {
            @Override
            public int compare(MediaDownload left, MediaDownload right) {
                int result = left.aid.compareTo(right.aid);
                if (sortTitleView.isSelected()) {
                    result = -result;
                }
                return result;
            }
        });
        // Groups downloads by course: a new section with only its course set is the probe, indexOf
        // finds an equal section already in the list, and if none is found the probe itself is
        // appended. Because downloads are visited in aid order, groups appear in order of their
        // first download; for example, A (lid 1), B (lid 2), C (lid 1) give [section 1 {A, C},
        // section 2 {B}].
        List<MultiItemEntity> data = new ArrayList<>();
        for (MediaDownload download : downloads) {
            MediaDownloadedSection section = new MediaDownloadedSection();
            section.course = adapter.courses.get(download.item.lid);
            int index = data.indexOf(section);
            if (index < 0 || index >= data.size()) {
                data.add(section);
            } else {
                section = (MediaDownloadedSection) data.get(index);
            }
            section.addSubItem(download);
        }
        // setNewData loads the headers only; expandAll then inserts each section's rows after it,
        // so the first view is fully expanded.
        adapter.setNewData(data);
        adapter.expandAll();
        reloadTool();
        // The tab title comes from getTitle, which includes the download count, so the tab strip
        // is redrawn; getActivity is null once the fragment is detached.
        if (getActivity() != null) {
            SlidingTabLayout tabLayout = getActivity().findViewById(R.id.jd_media_fragment_tab);
            tabLayout.notifyDataSetChanged();
        }
        isLoad = true;
    }

    @Override
    public String getTitle(Context context) {
        // Counts status-4 downloads in the store, not the rows in the adapter.
        return context.getString(R.string.jd_media_downloaded_title, String.valueOf(MediaDownload.getCount(4)));
    }

    private void reloadTool() {
        // The size includes headers and visible rows, so zero means there are no sections at all;
        // INVISIBLE hides the tool bar but keeps its space.
        int size = adapter.getData().size();
        // toolView is null until onViewCreated has run, and download callbacks can call this
        // method before that.
        if (toolView == null) {
            return;
        }
        toolView.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
        if (size == 0) {
            return;
        }
        TextView view = toolView.findViewById(R.id.jd_media_downloaded_size_tv);
        if (view == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // Sums download.total over every section's child list, so rows of collapsed sections still
        // count; sections of 100 and 250 give 350, which MediaDownload.formatSize turns into text.
        long total = 0;
        for (MultiItemEntity entity : adapter.getData()) {
            if (!(entity instanceof MediaDownloadedSection)) {
                continue;
            }
            MediaDownloadedSection section = (MediaDownloadedSection) entity;
            for (MediaDownload download : section.getSubItems()) {
                total += download.total;
            }
        }
        view.setText(getContext().getString(R.string.jd_media_downloaded_size,
                MediaDownload.formatSize(total)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jd_media_downloaded_sort:
                if (getContext() == null) {
                    break;
                }
                if (adapter.getData().size() == 0) {
                    break;
                }
                // The loading dialog is closed in onNext or onError.
                showLoadingDialog(getString(R.string.common_handle));
                Observable.create(new ObservableOnSubscribe<List<MultiItemEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<MultiItemEntity>> emitter) throws Exception {
                        // The target direction is the opposite of the current flag; the view
                        // itself is only toggled in onNext, after the new list is built.
                        final boolean selected = !sortTitleView.isSelected();
                        List<MultiItemEntity> data = new ArrayList<>();
                        // The list is rebuilt from headers only, with child rows added back later;
                        // sections whose child list is null or empty are dropped.
                        for (MultiItemEntity item : adapter.getData()) {
                            if (item instanceof MediaDownloadedSection) {
                                MediaDownloadedSection section = (MediaDownloadedSection) item;
                                if (section.getSubItems() == null) {
                                    continue;
                                }
                                if (section.getSubItems().size() == 0) {
                                    continue;
                                }
                                // Sorts each section's own child list in place, so a later expand
                                // or collapse uses the new order too.
                                Collections.sort(section.getSubItems(), new Comparator<MediaDownload>() {
                                    @Override
                                    public int compare(MediaDownload left, MediaDownload right) {
                                        int result = left.aid.compareTo(right.aid);
                                        if (selected) {
                                            result = -result;
                                        }
                                        return result;
                                    }
                                });
                                data.add(section);
                            }
                        }
                        // Only sections are in data at this point, so both casts hold; sections
                        // are ordered by the difference of their course.sort values.
                        Collections.sort(data, new Comparator<MultiItemEntity>() {
                            @Override
                            public int compare(MultiItemEntity left, MultiItemEntity right) {
                                MediaDownloadedSection leftSection = (MediaDownloadedSection) left;
                                MediaDownloadedSection rightSection = (MediaDownloadedSection) right;
                                int result = leftSection.course.sort - rightSection.course.sort;
                                if (selected) {
                                    result = -result;
                                }
                                return result;
                            }
                        });
                        // Walks backwards so that inserting rows after a section does not move the
                        // sections not yet visited. For [S1, S2], both expanded: S2's rows go in
                        // at 2, then S1's rows go in at 1, giving [S1, a.., S2, b..]; a collapsed
                        // section stays a header only.
                        for (int index = data.size() - 1; index >= 0; index--) {
                            MediaDownloadedSection section = (MediaDownloadedSection) data.get(index);
                            if (section.isExpanded()) {
                                data.addAll(index + 1, section.getSubItems());
                            }
                        }
                        emitter.onNext(data);
                        emitter.onComplete();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MultiItemEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MultiItemEntity> data) {
                        hideLoadingDialog();
                        // Toggles the flag to match the direction just used and shows the label
                        // for the new direction.
                        sortTitleView.setSelected(!sortTitleView.isSelected());
                        if (sortTitleView.isSelected()) {
                            sortTitleView.setText(R.string.jd_media_downloaded_desc);
                        } else {
                            sortTitleView.setText(R.string.jd_media_downloaded_asc);
                        }
                        adapter.setNewData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            case R.id.jd_media_downloaded_trash:
                if (getContext() == null) {
                    break;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.jd_media_downloading_delete_all_message);
                builder.setPositiveButton(R.string.common_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog(getString(R.string.common_deleting));

                        // Collects the child lists of all sections, collapsed ones included, from
                        // the headers rather than from the visible rows.
                        List<MediaDownload> downloads = new ArrayList<>();
                        for (int index = 0, size = adapter.getData().size(); index < size; index++) {
                            Object object = adapter.getData().get(index);
                            if (!(object instanceof MediaDownloadedSection)) {
                                continue;
                            }
                            MediaDownloadedSection section = (MediaDownloadedSection) object;
                            downloads.addAll(section.getSubItems());
                        }
                        if (downloads.size() == 0) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            return;
                        }
                        MediaDownload[] array = new MediaDownload[downloads.size()];
                        downloads.toArray(array);
                        // Deletion is reported back through didDeleteDownload, which closes the
                        // loading dialog and removes the rows.
                        manager.deleteDownload(array);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton(R.string.common_cancel, null);
                builder.show();
                break;
        }
        // Every click, whichever branch ran, is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        Object object = adapter.getItem(position);
        // A header tap toggles its rows by hand: they sit directly after the header, so the range
        // starts at position + 1. Whether they are shown is decided by checking the data with
        // containsAll, not by the isExpanded flag.
        if (object instanceof MediaDownloadedSection) {
            MediaDownloadedSection section = (MediaDownloadedSection) object;
            if (section.getSubItems() == null) {
                return;
            }
            int from = position + 1;
            int count = section.getSubItems().size();
            if (this.adapter.getData().containsAll(section.getSubItems())) {
                this.adapter.getData().removeAll(section.getSubItems());
                this.adapter.notifyItemRangeRemoved(from, count);
                section.setExpanded(false);
            } else {
                this.adapter.getData().addAll(from, section.getSubItems());
                this.adapter.notifyItemRangeInserted(from, count);
                section.setExpanded(true);
            }
            // Rebinds the header row so that its view reflects the new expanded state.
            this.adapter.notifyItemChanged(position);
        } else if (object instanceof MediaDownload) {
            showLoadingDialog(null);
            Observable.create(new ObservableOnSubscribe<MediaPlay>() {
                @Override
                public void subscribe(ObservableEmitter<MediaPlay> emitter) throws Exception {
                    // Asks the adapter for the play list at this position; if it is null or empty,
                    // the stream completes without a value and onComplete closes the dialog.
                    List<MediaPlay> currents = MediaDownloadedFragment.this.adapter.getPlayList(position);
                    if (currents == null || currents.size() == 0) {
                        emitter.onComplete();
                        return;
                    }
                    // The saved queue, read in sort order, is replaced only when it differs from
                    // the new list: playback is paused, the table cleared, and each item saved
                    // with sort equal to its index.
                    List<MediaPlay> olds = MediaPlay.getList(MediaPlay_Table.sort, true);
                    MediaManager manager = MainVM.getInstance().mediaManager;
                    MediaPlay currentItem = manager.currentItem;
                    if (!currents.equals(olds)) {
                        manager.pause();
                        MediaPlay.clear();
                        for (int index = 0; index < currents.size(); index++) {
                            MediaPlay item = currents.get(index);
                            item.sort = index;
                            item.save();
                        }
                    }
                    // Reloads the tapped item by aid. If it equals the manager's current item,
                    // that item's progress and status are copied over so that playback resumes
                    // where it was.
                    MediaPlay play = MediaPlay.getItem(((MediaDownload) object).aid);
                    if (play.equals(currentItem)) {
                        play.current = currentItem.current;
                        play.status = currentItem.status;
                    }
                    // Unless the item has status 3 and something is current, it is saved with
                    // status 1 and autoPlay set; an item with status 5 also restarts from 0.
                    if (play.status != 3 || currentItem == null) {
                        if (play.status == 5) {
                            play.current = 0;
                        }
                        play.status = 1;
                        play.autoPlay = true;
                        play.save();
                    }
                    emitter.onNext(play);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MediaPlay>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MediaPlay play) {
                    hideLoadingDialog();
                    // For video, an open AudioActivity is dismissed first, the media_source value
                    // is set to local, and VideoActivity is started with the item and the download
                    // flag.
                    if (play.isVideo()) {
                        List<Activity> activities = MainVM.getInstance().activities;
                        for (Activity activity : activities) {
                            if (activity instanceof AudioActivity) {
                                ((AudioActivity) activity).dismiss();
                                break;
                            }
                        }
                        AppContext.getInstance().setValue("media_source", "local");
                        Intent intent = new Intent(getContext(), VideoActivity.class);
                        intent.putExtra("key_video", play);
                        intent.putExtra("key_download", true);
                        show(intent);
                    } else {
                        // For audio, playback starts unless the status is 3. If the activity just
                        // below this one in MainVM.activities is an AudioActivity, this screen is
                        // dismissed to go back to it instead of opening another.
                        if (play.status != 3) {
                            MainVM.getInstance().mediaManager.play();
                        }
                        List<Activity> activities = MainVM.getInstance().activities;
                        int index = activities.indexOf(MediaDownloadedFragment.this.getActivity()) - 1;
                        if (index >= 0) {
                            Activity activity = activities.get(index);
                            if (activity instanceof AudioActivity) {
                                MediaDownloadedFragment.this.dismiss();
                                return;
                            }
                        }
                        show(AudioActivity.class, JDBaseActivity.AnimType.MODAL);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                }

                @Override
                public void onComplete() {
                    hideLoadingDialog();
                }
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final Object object = adapter.getItem(position);
        if (object == null) {
            return;
        }
        // Only the row trash icon is handled, and the cast assumes it belongs to a download row.
        if (view.getId() == R.id.jd_media_downloaded_item_trash) {
            final MediaDownload download = (MediaDownload) object;
            if (getContext() == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.jd_media_downloading_delete_message);
            builder.setPositiveButton(R.string.common_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showLoadingDialog(getString(R.string.common_deleting));
                    // The result arrives in didDeleteDownload, which closes this loading dialog.
                    manager.deleteDownload(download);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setNegativeButton(R.string.common_cancel, null);
            builder.show();
        }
    }

    @Override
    public void didStartDownload(MediaDownload... downloads) {

    }

    @Override
    public void didProgress(MediaDownload... downloads) {

    }

    @Override
    public void didPauseDownload(MediaDownload... downloads) {

    }

    @Override
    public void didWaitDownload(MediaDownload... downloads) {
    }

    @Override
    public void didEndDownload(MediaDownload... downloads) {
        // Each finished download is grouped as in onResume, but a new section goes to the end of
        // the list, already expanded. The row is inserted right after the header, so it shows at
        // the top of its group, while addSubItem adds it at the end of the section's child list.
        for (MediaDownload download : downloads) {
            MediaDownloadedSection section = new MediaDownloadedSection();
            section.course = adapter.courses.get(download.item.lid);
            int index = adapter.getData().indexOf(section);
            if (index < 0 || index >= adapter.getData().size()) {
                adapter.getData().add(section);
                index = adapter.getData().indexOf(section);
                section.setExpanded(true);
            } else {
                section = (MediaDownloadedSection) adapter.getData().get(index);
            }
            section.addSubItem(download);
            if (section.isExpanded()) {
                adapter.getData().add(index + 1, download);
            }
        }
        // Redraws the whole list and recomputes the tool bar's total size.
        adapter.notifyDataSetChanged();
        reloadTool();
    }

    @Override
    public void didDeleteDownload(MediaDownload... downloads) {
        // Closes the loading dialog opened by either delete path.
        hideLoadingDialog();
        for (MediaDownload download : downloads) {
            // Only downloads with status 4 or 0 are taken out of their section; a section left
            // with no rows loses its header.
            if (download.status != 4 && download.status != 0) {
                continue;
            }
            MediaDownloadedSection section = new MediaDownloadedSection();
            section.course = adapter.courses.get(download.item.lid);
            int index = adapter.getData().indexOf(section);
            if (index < 0) {
                continue;
            }
            section = (MediaDownloadedSection) adapter.getData().get(index);
            section.removeSubItem(download);
            if (section.getSubItems() == null || section.getSubItems().size() == 0) {
                adapter.getData().remove(section);
            }
        }
        // Then removes the deleted downloads from the flat list, which clears the visible rows of
        // expanded sections.
        List<MediaDownload> data = Arrays.asList(downloads);
        adapter.getData().removeAll(data);
        adapter.notifyDataSetChanged();
        reloadTool();
    }

    @Override
    public void didErrorDownload(Exception exception, MediaDownload... downloads) {

    }

    @Override
    public String getScreenUrl() {
        // Appends the downloads path with status=done to the parent's screen URL.
        return super.getScreenUrl() + "app_downloads?status=done";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Adds this screen's name and title to the parent's tracking properties.
        JSONObject object = super.getTrackProperties();
        object.put("$screen_name", "MediaDownloaded");
        object.put("$title", "已缓存");
        return object;
    }
}
