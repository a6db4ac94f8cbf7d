/*
 * Shows the current user's unfinished media downloads (waiting, in progress, paused or failed) and
 * lets the user pause or resume them one at a time or all at once, or delete them. onResume
 * reloads the rows from the database and asks the tab bar to refresh its titles. Taps go to the
 * shared MediaDownloadManager, and the manager reports back through the Delegate callbacks. Those
 * callbacks replace or remove rows in the adapter, hide the loading dialog in some cases, and
 * recompute the toolbar. The adapter's data list is the state all these paths share, and the
 * toolbar views are null until onViewCreated, which is why reloadTool and reloadHandle check them.
 */
package com.valneno.smileback.main.media.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.JDEmptyView;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.service.MediaDownloadManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class MediaDownloadingFragment extends JDBaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, MediaDownloadManager.Delegate {

    /**
     * Toolbar holding the bulk buttons, shown only while the list has rows; null until
     * onViewCreated runs.
     */
    private View toolView;
    /**
     * Bulk button whose selected state decides what a tap does: selected means pause all,
     * unselected means start all.
     */
    private TextView handleView;

    private MediaDownloadingAdapter adapter = new MediaDownloadingAdapter();

    /**
     * Taken from the MainVM singleton when the fragment is constructed, so every call here goes to
     * that single manager instance.
     */
    private MediaDownloadManager manager = MainVM.getInstance().mediaDownloadManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are registered before any view exists, so row taps and child-view taps reach
        // this fragment once the adapter is bound in onViewCreated.
        this.adapter.setOnItemClickListener(this);
        this.adapter.setOnItemChildClickListener(this);
    }

    @Override
    public Integer onCreateViewId() {
        return R.layout.jd_fragment_media_downloading;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        this.toolView = view.findViewById(R.id.jd_media_downloading_tool);
        this.handleView = view.findViewById(R.id.jd_media_downloading_handle);
        this.handleView.setOnClickListener(this);
        view.findViewById(R.id.jd_media_downloading_clear).setOnClickListener(this);
        view.findViewById(R.id.jd_media_downloading_delete).setOnClickListener(this);
        JDEmptyView emptyView = new JDEmptyView(getContext());
        emptyView.setHint(R.string.jd_media_downloading_empty_hint);
        RecyclerView listView = view.findViewById(R.id.jd_media_downloading_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemAnimator animator = listView.getItemAnimator();
        // Turning off change animations stops a row from cross-fading each time a delegate
        // callback replaces or refreshes it.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        adapter.bindToRecyclerView(listView);
        adapter.setEmptyView(emptyView);
        // A blank 60dp footer leaves empty space after the last row.
        View footerView = new View(getContext());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(60)));
        adapter.addFooterView(footerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only unfinished statuses are loaded, so STATUS_END and STATUS_NONE rows never appear in
        // this list.
        List<MediaDownload> list = MediaDownload.getList(MediaDownload.STATUS_WAIT, MediaDownload.STATUS_HANDLE, MediaDownload.STATUS_PAUSE, MediaDownload.STATUS_ERROR);
        this.adapter.setNewData(list);
        this.reloadTool();
        // The tab bar is refreshed after the row count changes, because getTitle formats that
        // count into this tab's title.
        if (getActivity() != null) {
            SlidingTabLayout tabView = getActivity().findViewById(R.id.jd_tab);
            tabView.notifyDataSetChanged();
        }
    }

    @Override
    public String getTitle(Context context) {
        // For example, with three rows the title string is formatted with "3".
        return context.getString(R.string.jd_media_downloading_title, String.valueOf(adapter.getData().size()));
    }
    
    /**
     * Hides the toolbar when the list is empty; INVISIBLE keeps its layout space. Otherwise the
     * bulk button offers start all if any row is paused or failed, and pause all if none is. For
     * example, statuses [HANDLE, PAUSE] set isHandle to true, which shows the start-all text.
     */
    private void reloadTool() {
        int count = adapter.getData().size();
        if (toolView != null) {
            toolView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            if (count == 0) return;
            boolean isHandle = false;
            for (MediaDownload download : adapter.getData()) {
                if (download.status == MediaDownload.STATUS_PAUSE || download.status == MediaDownload.STATUS_ERROR) {
                    isHandle = true;
                    break;
                }
            }
            if (handleView == null) return;
            reloadHandle(isHandle);
        }
    }

    private void reloadHandle(boolean isHandle) {
        // Skips view updates once the hosting activity is gone or destroyed.
        if (getActivity() == null || getActivity().isDestroyed()) return;
        if (handleView != null) {
            if (isHandle) {
                handleView.setSelected(false);
                handleView.setText(R.string.jd_media_downloading_handle_all);
            } else {
                handleView.setSelected(true);
                handleView.setText(R.string.jd_media_downloading_pause_all);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jd_media_downloading_handle:
                if (handleView == null) break;
                // didWaitDownload, didPauseDownload and didDeleteDownload close this dialog
                // through hideLoadingDialog.
                showLoadingDialog(getString(R.string.common_handle));
                // Copies the rows into an array, because the manager takes varargs; later changes
                // to the list do not affect this snapshot.
                MediaDownload[] handlingArray = new MediaDownload[adapter.getData().size()];
                adapter.getData().toArray(handlingArray);
                // Selected means reloadHandle found no paused or failed row, so the tap pauses
                // everything; otherwise every row is started.
                if (handleView.isSelected()) {
                    manager.pauseDownload(handlingArray);
                } else {
                    manager.startDownload(false, handlingArray);
                }
                break;
            case R.id.jd_media_downloading_delete:
                if (getContext() == null) break;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.jd_media_downloading_delete_all_message);
                // The list is read when the user confirms, not when the dialog opens, so rows that
                // left the list in the meantime are not passed to deleteDownload.
                builder.setPositiveButton(R.string.common_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog(getString(R.string.common_deleting));
                        MediaDownload[] downloadingArray = new MediaDownload[adapter.getData().size()];
                        adapter.getData().toArray(downloadingArray);
                        manager.deleteDownload(downloadingArray);
                        // Reports the dialog button press to the Sensors analytics SDK.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton(R.string.common_cancel, null);
                builder.show();
        }
        // Runs for every clicked view, including the clear button, which has no case above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row tap toggles it: a paused or failed row is restarted, and a waiting or in-progress
        // row is paused.
        if (position < 0 || position >= adapter.getData().size()) return;
        MediaDownload item = this.adapter.getData().get(position);
        if (item.status == MediaDownload.STATUS_PAUSE || item.status == MediaDownload.STATUS_ERROR) {
            manager.startDownload(false, item);
        } else {
            manager.pauseDownload(item);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the upper bound is checked before the row is read.
        if (position >= adapter.getData().size()) return;
        final MediaDownload item = this.adapter.getData().get(position);
        if (getContext() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.jd_media_downloading_delete_message);
        builder.setPositiveButton(R.string.common_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the row's status is STATUS_END when the user confirms, nothing is deleted and
                // only the tap is tracked.
                if (item.status == MediaDownload.STATUS_END) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    return;
                }
                showLoadingDialog(getString(R.string.common_deleting));
                manager.deleteDownload(item);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton(R.string.common_cancel, null);
        builder.show();
    }

    // Delegate

    @Override
    public void didWaitDownload(MediaDownload... downloads) {
        // Several items refresh the whole list; a single item refreshes only its row. indexOf
        // relies on MediaDownload.equals matching uid and aid, so an instance sent by the manager
        // still finds its row.
        hideLoadingDialog();
        if (downloads.length > 1) {
            adapter.notifyDataSetChanged();
        } else {
            int index = adapter.getData().indexOf(downloads[0]);
            if (index >= 0) {
                adapter.refreshNotifyItemChanged(index);
            }
        }
        reloadTool();
    }

    @Override
    public void didStartDownload(MediaDownload... downloads) {
        // A started download is shown the same way as a progress update.
        didProgress(downloads);
    }

    @Override
    public void didProgress(MediaDownload... downloads) {
        // For a single item, its list entry is replaced with the manager's instance, so the row
        // shows the new status and byte counts. For several items, the rows are only redrawn from
        // the objects already in the list.
        if (downloads.length > 1) {
            adapter.notifyDataSetChanged();
        } else {
            MediaDownload download = downloads[0];
            int index = adapter.getData().indexOf(download);
            if (index < 0) return;
            adapter.setData(index, download);
        }
    }

    @Override
    public void didEndDownload(MediaDownload... downloads) {
        // A finished download leaves this list in the same way as a deleted one, because the list
        // holds only unfinished statuses.
        didDeleteDownload(downloads);
    }

    @Override
    public void didPauseDownload(MediaDownload... downloads) {
        hideLoadingDialog();
        // A pause reuses the error path, with no exception: the rows are replaced and the button
        // switches to start all.
        didErrorDownload(null, downloads);
    }

    @Override
    public void didDeleteDownload(MediaDownload... downloads) {
        hideLoadingDialog();
        if (downloads.length > 1) {
            // removeAll compares with equals, so every row whose uid and aid match a reported
            // download is removed.
            adapter.getData().removeAll(Arrays.asList(downloads));
            adapter.notifyDataSetChanged();
        } else {
            MediaDownload download = downloads[0];
            int index = adapter.getData().indexOf(download);
            if (index >= 0) {
                adapter.remove(index);
            }
        }
        reloadTool();
    }

    @Override
    public void didErrorDownload(Exception e, MediaDownload... downloads) {
        if (downloads.length > 1) {
            for (MediaDownload download : downloads) {
                int index = adapter.getData().indexOf(download);
                if (index < 0) continue;
                adapter.setData(index, download);
            }
            adapter.notifyDataSetChanged();
        } else {
            MediaDownload download = downloads[0];
            int index = adapter.getData().indexOf(download);
            if (index >= 0) {
                adapter.setData(index, download);
            }
        }
        // Forces the button to its start-all state without rescanning the list as reloadTool does.
        reloadHandle(true);
    }

    // Sensors Data

    @Override
    public String getScreenUrl() {
        // Adds this screen's path and query to the base screen URL used for analytics.
        return super.getScreenUrl() + "app_downloads?status=pending";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = super.getTrackProperties();
        // Screen name and title sent as tracking properties for this screen.
        properties.put("$screen_name", "MediaDownloading");
        properties.put("$title", "缓存中");
        return properties;
    }
}
