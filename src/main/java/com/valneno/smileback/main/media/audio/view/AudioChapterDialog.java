/*
 * A bottom-sheet dialog lists audio chapters (MediaPlay items) and lets the user play, reorder,
 * download or delete them. setList fills the master list and a download lookup keyed by aid.
 * setMode switches among four modes, swaps the visible toolbars and feeds the adapter either the
 * master list or a filtered working copy. Click, item and drag callbacks change the selection or
 * order within that copy. The confirm buttons pass the result to the media manager, the download
 * manager or MediaPlay.clear, then return to mode 0 or close the dialog.
 */
package com.valneno.smileback.main.media.audio.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.model.MediaPlay;
import com.valneno.smileback.main.media.service.MediaManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class AudioChapterDialog extends BottomSheetDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildLongClickListener, OnItemMoveListener {

    /**
     * Taken from the MainVM singleton in the constructor; playback, sorting and the auto-play
     * setting all go through it.
     */
    private MediaManager mediaManager;

    private Switch switchButton;
    private TextView titleView;
    private SwipeRecyclerView listView;
    private Adapter adapter = new Adapter();
    /**
     * Master chapter list in its saved order; only setList, a confirmed sort and a confirmed
     * delete change it.
     */
    private ArrayList<MediaPlay> list = new ArrayList<>();
    /**
     * Working copy shown in modes 1 to 3: the full list when sorting, or the filtered rows when
     * selecting, so drags and filtering leave list untouched until confirmed.
     */
    private ArrayList<MediaPlay> tempList = new ArrayList<>();
    /**
     * Rows ticked in modes 2 and 3; setMode empties it on every mode change.
     */
    private ArrayList<MediaPlay> selectedList = new ArrayList<>();
    private MediaPlay currentItem;
    /**
     * Download records keyed by aid, used only to show the downloaded label; setList adds entries
     * without clearing old ones.
     */
    private Map<String, MediaDownload> downloadMap = new HashMap<>();

    // 0: normal list, 1: sorting, 2: selecting for download, 3: selecting for delete
    private int mode = 0;

    public AudioChapterDialog(Context context) {
        super(context);

        setContentView(R.layout.audio_chapter_dialog);
        mediaManager = MainVM.getInstance().mediaManager;

        // The switch starts checked only when the manager's auto-play value is 2, the same value
        // onCheckedChanged stores when it is turned on.
        switchButton = findViewById(R.id.audio_chapter_audio);
        if (switchButton != null) {
            switchButton.setChecked(mediaManager.getAudioAuto() == 2);
            switchButton.setOnCheckedChangeListener(this);
        }
        titleView = findViewById(R.id.audio_chapter_title);
        TextView closeView = findViewById(R.id.audio_chapter_close);
        if (closeView != null) {
            closeView.setOnClickListener(this);
        }
        listView = findViewById(R.id.audio_chapter_list);
        // Each view lookup is null-checked so a layout missing a view just leaves that control
        // unwired.
        if (listView != null) {
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            listView.setOnItemMoveListener(this);
            // Long clicks on a row's sort handle reach onItemChildLongClick, which starts a drag;
            // each drag step then arrives at onItemMove.
            adapter.bindToRecyclerView(listView);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildLongClickListener(this);
        }
        View sortItemView = findViewById(R.id.audio_chapter_tool_item_sort);
        if (sortItemView != null) {
            sortItemView.setOnClickListener(this);
        }
        View downloadItemView = findViewById(R.id.audio_chapter_tool_item_download);
        if (downloadItemView != null) {
            downloadItemView.setOnClickListener(this);
        }
        View deleteItemView = findViewById(R.id.audio_chapter_tool_item_delete);
        if (deleteItemView != null) {
            deleteItemView.setOnClickListener(this);
        }
        View sortCancelView = findViewById(R.id.audio_chapter_nav_sort_cancel);
        if (sortCancelView != null) {
            sortCancelView.setOnClickListener(this);
        }
        View toolSortView = findViewById(R.id.audio_chapter_tool_sort);
        if (toolSortView != null) {
            toolSortView.setOnClickListener(this);
        }
        View selectAllView = findViewById(R.id.audio_chapter_nav_select_all);
        if (selectAllView != null) {
            selectAllView.setOnClickListener(this);
        }
        View selectCancelView = findViewById(R.id.audio_chapter_nav_select_cancel);
        if (selectCancelView != null) {
            selectCancelView.setOnClickListener(this);
        }
        View toolSelectedView = findViewById(R.id.audio_chapter_tool_selected);
        if (toolSelectedView != null) {
            toolSelectedView.setOnClickListener(this);
        }
    }

    @Override
    public void show() {
        // The sheet view exists only after super.show(), so the behavior is looked up afterwards.
        super.show();

        View view = findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            // Opening fully expanded and skipping the collapsed state makes a swipe down hide the
            // sheet instead of stopping half-open.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void dismiss() {
        // Resetting to mode 0 means a later show starts on the plain list with no leftover
        // selection or unsaved order.
        setMode(0);
        super.dismiss();
    }

    public void setCurrentItem(MediaPlay item) {
        this.currentItem = item;
        // Other modes show tempList, and the row icons there pick up the new current item on their
        // next rebind.
        if (mode == 0) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setList(List<MediaPlay> mediaPlayList) {
        // The auto-play switch and its title only apply to lists of more than one chapter; a
        // single chapter gets the plain title instead.
        switchButton.setVisibility(mediaPlayList.size() > 1 ? View.VISIBLE : View.GONE);
        titleView.setText(mediaPlayList.size() > 1 ? R.string.jd_audio_list_auto : R.string.jd_audio_list_title);
        list.clear();
        list.addAll(mediaPlayList);
        if (mode == 0) {
            // In other modes the adapter keeps showing tempList; the new list appears on the next
            // setMode(0).
            adapter.setNewData(list);
        }
        // When the first chapter's item.fm is set, the download tool is hidden for the whole list.
        if (list.size() > 0 && list.get(0).item.fm) {
            View view = findViewById(R.id.audio_chapter_tool_item_download);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        List<String> aids = new ArrayList<>();
        for (MediaPlay play : mediaPlayList) {
            aids.add(play.aid);
        }
        // Skipped for an empty list so MediaDownload.getList is never called with no ids.
        if (aids.size() > 0) {
            for (MediaDownload download : MediaDownload.getList(aids)) {
                downloadMap.put(download.aid, download);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void setMode(int mode) {
        this.mode = mode;
        View toolView = findViewById(R.id.audio_chapter_tool);
        View toolSortView = findViewById(R.id.audio_chapter_tool_sort);
        View toolSelectedView = findViewById(R.id.audio_chapter_tool_selected);
        // Both selection-tool labels start grey in every mode; onClick and onItemClick switch them
        // to the enabled colour once something is selected.
        int disableColor = getContext().getResources().getColor(R.color.des);
        TextView iconSelected = (TextView) findViewById(R.id.audio_chapter_tool_selected_icon);
        if (iconSelected != null) {
            iconSelected.setTextColor(disableColor);
        }
        TextView titleSelected = (TextView) findViewById(R.id.audio_chapter_tool_selected_title);
        if (titleSelected != null) {
            titleSelected.setTextColor(disableColor);
        }
        View navInitView = findViewById(R.id.audio_chapter_nav_init);
        View navSortView = findViewById(R.id.audio_chapter_nav_sort);
        View navSelectView = findViewById(R.id.audio_chapter_nav_select);

        // Each branch shows exactly one of the three bottom bars and one of the three top bars;
        // any mode other than 1 to 3 falls through to the normal layout.
        if (mode == 1) {
            if (toolView != null) {
                toolView.setVisibility(View.GONE);
            }
            if (toolSortView != null) {
                toolSortView.setVisibility(View.VISIBLE);
            }
            if (toolSelectedView != null) {
                toolSelectedView.setVisibility(View.GONE);
            }
            if (navInitView != null) {
                navInitView.setVisibility(View.GONE);
            }
            if (navSortView != null) {
                navSortView.setVisibility(View.VISIBLE);
            }
            if (navSelectView != null) {
                navSelectView.setVisibility(View.GONE);
            }
        } else if (mode == 2) {
            if (toolView != null) {
                toolView.setVisibility(View.GONE);
            }
            if (toolSortView != null) {
                toolSortView.setVisibility(View.GONE);
            }
            if (toolSelectedView != null) {
                toolSelectedView.setVisibility(View.VISIBLE);
            }
            if (iconSelected != null) {
                // Modes 2 and 3 share the same confirm bar; only its icon and text say whether it
                // downloads or deletes.
                iconSelected.setText(R.string.icon_download);
            }
            if (titleSelected != null) {
                titleSelected.setText(R.string.audio_download);
            }
            if (navInitView != null) {
                navInitView.setVisibility(View.GONE);
            }
            if (navSortView != null) {
                navSortView.setVisibility(View.GONE);
            }
            if (navSelectView != null) {
                navSelectView.setVisibility(View.VISIBLE);
            }
        } else if (mode == 3) {
            if (toolView != null) {
                toolView.setVisibility(View.GONE);
            }
            if (toolSortView != null) {
                toolSortView.setVisibility(View.GONE);
            }
            if (toolSelectedView != null) {
                toolSelectedView.setVisibility(View.VISIBLE);
            }
            if (iconSelected != null) {
                iconSelected.setText(R.string.icon_trash);
            }
            if (titleSelected != null) {
                titleSelected.setText(R.string.common_delete);
            }
            if (navInitView != null) {
                navInitView.setVisibility(View.GONE);
            }
            if (navSortView != null) {
                navSortView.setVisibility(View.GONE);
            }
            if (navSelectView != null) {
                navSelectView.setVisibility(View.VISIBLE);
            }
        } else {
            if (toolView != null) {
                toolView.setVisibility(View.VISIBLE);
            }
            if (toolSortView != null) {
                toolSortView.setVisibility(View.GONE);
            }
            if (toolSelectedView != null) {
                toolSelectedView.setVisibility(View.GONE);
            }
            if (navInitView != null) {
                navInitView.setVisibility(View.VISIBLE);
            }
            if (navSortView != null) {
                navSortView.setVisibility(View.GONE);
            }
            if (navSelectView != null) {
                navSelectView.setVisibility(View.GONE);
            }
        }
        // A mode change always discards the previous selection, so ticks never carry over between
        // download and delete.
        selectedList.clear();

        tempList.clear();
        if (mode == 0) {
            adapter.setNewData(list);
        } else {
            if (mode == 2 || mode == 3) {
                for (MediaPlay play : list) {
                    // Chapters whose item.status is 0 never appear in either selection mode.
                    if (play.item.status == 0) {
                        continue;
                    }
                    // Delete mode lists every remaining chapter; download mode goes on to filter
                    // by download state.
                    if (mode == 3) {
                        tempList.add(play);
                        continue;
                    }
                    MediaDownload download = MediaDownload.getItem(play.aid);
                    // Only chapters with no download record, or a record whose status is 3 or 5,
                    // can be picked for download.
                    if (download == null || download.status == 3 || download.status == 5) {
                        tempList.add(play);
                    }
                }
            } else {
                // Sort mode works on a full copy, so reordering by drag leaves list unchanged if
                // the user cancels.
                tempList.addAll(list);
            }
            adapter.setNewData(tempList);
        }
        // The select-all radio is reset to unticked, matching the selectedList that was just
        // cleared.
        IconView iconSelectAll = (IconView) findViewById(R.id.audio_chapter_nav_select_all_icon);
        if (iconSelectAll != null) {
            iconSelectAll.setTextColor(disableColor);
            iconSelectAll.setText(R.string.icon_radio_normal);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.audio_chapter_close) {
            dismiss();
        } else if (vId == R.id.audio_chapter_tool_item_sort
                || vId == R.id.audio_chapter_tool_item_download
                || vId == R.id.audio_chapter_tool_item_delete) {
            // Mode switches are ignored when the adapter shows no rows; each early return still
            // reports the click for analytics.
            if (adapter.getData().size() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The tapped tool view's tag must be a numeric string naming the target mode; a
            // missing or non-numeric tag makes parseInt throw.
            int mode =  Integer.parseInt((String) v.getTag());
            if (mode == 2) {
                List<String> aids = new ArrayList<>();
                int sum = 0;
                for (MediaPlay play : adapter.getData()) {
                    if (play.item.status == 1) {
                        sum += 1;
                        aids.add(play.aid);
                    }
                }
                int count = MediaDownload.getCount(aids);
                // Counts chapters with item.status 1 and compares that with MediaDownload.getCount
                // for their ids; for example 4 such chapters and a count of 4 shows the
                // nothing-to-download toast and stays in mode 0.
                if (sum == 0 || sum == count) {
                    UIUtils.makeToast(getContext(), R.string.media_download_null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
            setMode(mode);
        } else if (vId == R.id.audio_chapter_tool_sort) {
            // Confirming a sort hands the dragged order to the manager, then copies it into list
            // before returning to mode 0, which redisplays list.
            mediaManager.sort((ArrayList) adapter.getData(), 0);
            list.clear();
            list.addAll(adapter.getData());
            tempList.clear();
            setMode(0);
        } else if (vId == R.id.audio_chapter_nav_sort_cancel || vId == R.id.audio_chapter_nav_select_cancel) {
            setMode(0);
        } else if (vId == R.id.audio_chapter_nav_select_all) {
            // The check holds when selectedList has the same items as the shown data, in any
            // order. The button toggles between all and none.
            boolean isSelectAll = selectedList.size() == adapter.getData().size() && selectedList.containsAll(adapter.getData());
            IconView icon = (IconView) findViewById(R.id.audio_chapter_nav_select_all_icon);
            selectedList.clear();
            if (isSelectAll) {
                if (icon != null) {
                    icon.setText(R.string.icon_radio_normal);
                    icon.setTextColor(getContext().getResources().getColor(R.color.des));
                }
            } else {
                selectedList.addAll(adapter.getData());
                if (icon != null) {
                    icon.setText(R.string.icon_radio_checked);
                    icon.setTextColor(getContext().getResources().getColor(R.color.button));
                }
            }
            // The confirm bar turns to the title colour whenever at least one row is ticked and
            // back to grey when none are.
            int enableColor = getContext().getResources().getColor(selectedList.size() > 0 ? R.color.title : R.color.des);
            TextView icon2 = (TextView) findViewById(R.id.audio_chapter_tool_selected_icon);
            if (icon2 != null) {
                icon2.setTextColor(enableColor);
            }
            TextView title = (TextView) findViewById(R.id.audio_chapter_tool_selected_title);
            if (title != null) {
                title.setTextColor(enableColor);
            }
            adapter.notifyDataSetChanged();
        } else if (vId == R.id.audio_chapter_tool_selected) {
            if (selectedList.size() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // mode is 2 or 3 here because the confirm bar is only shown in those modes.
            if (mode == 2) {
                MediaDownload[] downloads = new MediaDownload[selectedList.size()];
                for (int i = 0; i < downloads.length; i++) {
                    downloads[i] = selectedList.get(i).item.getDownload();
                }
                // The download starts for every ticked chapter at once, using the download record
                // each chapter's item supplies.
                MainVM.getInstance().mediaDownloadManager.startDownload(true, downloads);
                setMode(0);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.jd_media_downloading_delete_message);
                builder.setPositiveButton(R.string.common_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the chosen chapters and drops them from the filtered view and
                        // from list.
                        MediaPlay.clear(selectedList);
                        tempList.removeAll(selectedList);
                        list.removeAll(selectedList);
                        adapter.notifyDataSetChanged();
                        // When the playing chapter is among those deleted, playback moves to the
                        // next chapter if any remaining one can play, otherwise it stops, and the
                        // dialog closes.
                        if (selectedList.contains(mediaManager.currentItem)) {
                            boolean haveNext = false;
                            for (MediaPlay play : list) {
                                if (play.canPlay()) {
                                    haveNext = true;
                                    break;
                                }
                            }
                            if (haveNext) {
                                MediaManager.getInstance().next();
                            } else {
                                mediaManager.stop();
                            }
                            dismiss();
                        } else {
                            setMode(0);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton(R.string.common_cancel, null);
                builder.show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The stored value is 2 for on and 0 for off, the same encoding the constructor reads.
        mediaManager.setAudioAuto(isChecked ? 2 : 0);
        // Turning auto-play on starts playback unless the current item's status is already 3, the
        // value onItemClick treats as playing.
        if (isChecked && mediaManager.currentItem.status != 3) {
            mediaManager.play();
        }
        UIUtils.makeToast(getContext(), isChecked ? R.string.audio_chapter_audio_open : R.string.audio_chapter_audio_close);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    private class Adapter extends BaseQuickAdapter<MediaPlay, BaseViewHolder> {

        int enableColor;
        int disableColor;

        Adapter() {
            super(R.layout.audio_chapter_item);
            Resources resources = AudioChapterDialog.this.getContext().getResources();
            enableColor = resources.getColor(R.color.text);
            disableColor = resources.getColor(R.color.main);
        }

        @Override
        protected void convert(BaseViewHolder helper, MediaPlay item) {
            // canPlay reads the nested item's status, while the animation below reads the
            // MediaPlay's own status.
            boolean canPlay = item.item.status == 1;
            Resources resources = AudioChapterDialog.this.getContext().getResources();

            IconView icon = (IconView) helper.getView(R.id.audio_chapter_item_icon);
            // Modes 0 and 1 show the playback icon; the selection modes replace it with a radio
            // that reflects selectedList.
            if (mode == 0 || mode == 1) {
                icon.setTextColor(canPlay ? enableColor : disableColor);
                if (canPlay) {
                    if (item.equals(currentItem)) {
                        icon.setText(resources.getStringArray(R.array.icon_audio_gif));
                        // The current chapter's icon animates only while its status is 3 and
                        // stands still otherwise.
                        if (item.status == 3) {
                            icon.startAnimate(true);
                        } else {
                            icon.endAnimate();
                        }
                    } else {
                        icon.endAnimate();
                        icon.setText(R.string.icon_audio_normal);
                    }
                } else {
                    icon.endAnimate();
                    icon.setText(R.string.icon_password);
                }
            } else {
                boolean isSelected = selectedList.contains(item);
                icon.setTextColor(resources.getColor(isSelected ? R.color.button : R.color.des));
                icon.endAnimate();
                icon.setText(isSelected ? R.string.icon_radio_checked : R.string.icon_radio_normal);
            }
            TextView title = (TextView) helper.getView(R.id.audio_chapter_item_title);
            title.setText(item.item.title);
            title.setTextColor(canPlay ? enableColor : disableColor);
            IconView sort = (IconView) helper.getView(R.id.audio_chapter_item_sort);
            sort.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
            // The holder is stored on the sort handle so onItemChildLongClick can fetch it from
            // the view's tag and pass it to startDrag.
            sort.setTag(helper);
            helper.addOnLongClickListener(R.id.audio_chapter_item_sort);
            MediaDownload download = downloadMap.get(item.aid);
            TextView des = helper.getView(R.id.audio_chapter_item_des);
            // The downloaded label appears only when this chapter's record in downloadMap has
            // status 4.
            if (download != null && download.status == 4) {
                des.setVisibility(View.VISIBLE);
                des.setText(R.string.jd_audio_downloaded);
            } else {
                des.setVisibility(View.GONE);
                des.setText(null);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MediaPlay item = this.adapter.getData().get(position);
        // Taps do nothing while sorting; rows move only by dragging the handle.
        if (mode == 1) {
            return;
        }
        if (mode == 2 || mode == 3) {
            if (selectedList.contains(item)) {
                selectedList.remove(item);
            } else {
                selectedList.add(item);
            }
            // Select-all counts as on only when every shown row is ticked; for example, unticking
            // one of 5 rows leaves 4 ticked and clears the radio.
            boolean isSelectedAll = selectedList.size() == adapter.getData().size() && selectedList.containsAll(adapter.getData());
            IconView iconView = (IconView) findViewById(R.id.audio_chapter_nav_select_all_icon);
            if (iconView != null) {
                iconView.setTextColor(getContext().getResources().getColor(isSelectedAll ? R.color.button : R.color.des));
                iconView.setText(isSelectedAll ? R.string.icon_radio_checked : R.string.icon_radio_normal);
            }
            int enableColor = getContext().getResources().getColor(selectedList.size() > 0 ? R.color.title : R.color.des);
            TextView icon = (TextView) findViewById(R.id.audio_chapter_tool_selected_icon);
            if (icon != null) {
                icon.setTextColor(enableColor);
            }
            TextView title = (TextView) findViewById(R.id.audio_chapter_tool_selected_title);
            if (title != null) {
                title.setTextColor(enableColor);
            }
            // Only the tapped row is rebound, which is enough because the header and confirm bar
            // were updated directly above.
            adapter.notifyItemChanged(position);
        } else {
            // Chapters with no source or with item.status 0 cannot be played, so the tap is
            // ignored and the dialog stays open.
            if (TextUtils.isEmpty(item.item.src) || item.item.status == 0) {
                return;
            }
            if (item.equals(currentItem)) {
                // Tapping the current chapter toggles it: status 3 pauses, any other status
                // resumes.
                if (currentItem.status == 3) {
                    mediaManager.pause();
                } else {
                    mediaManager.play();
                }
            } else {
                // A different chapter is reset to start from position 0 with auto-play on and
                // saved through update before the manager is told to play.
                item.status = 1;
                item.autoPlay = true;
                item.current = 0;
                item.update();
                mediaManager.play();
            }
            dismiss();
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The tag was set to the row's holder in convert, so a long press on the handle drags that
        // whole row.
        BaseViewHolder holder = (BaseViewHolder) view.getTag();
        listView.startDrag(holder);
        return false;
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Each drag step swaps the two rows in the adapter's data, which is tempList in sort mode;
        // list changes only when the sort is confirmed.
        int from = srcHolder.getAdapterPosition();
        int to = targetHolder.getAdapterPosition();
        Collections.swap(adapter.getData(), from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
    }
}
