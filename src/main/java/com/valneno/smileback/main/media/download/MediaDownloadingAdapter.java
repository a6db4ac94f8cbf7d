/*
 * Binds one download per row: its title, a status-dependent size line, and a progress bar shown
 * only while the download is in progress.
 */
package com.valneno.smileback.main.media.download;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.main.media.model.MediaDownload;

@Deprecated
public class MediaDownloadingAdapter extends BaseQuickAdapter<MediaDownload, BaseViewHolder> {
    MediaDownloadingAdapter() {
        super(R.layout.jd_media_downloading_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaDownload item) {
        // Registers the trash icon so its taps reach the item child click listener.
        helper.addOnClickListener(R.id.jd_media_downloading_item_trash);
        helper.setText(R.id.jd_media_downloading_item_title, item.item.title);
        TextView sizeView = helper.getView(R.id.jd_media_downloading_item_size);
        // Status 1, 3 and 5 show the wait, pause and error texts; any other status shows
        // getSizeDes().
        sizeView.setText(item.status == 1 ?
                sizeView.getContext().getString(R.string.jd_media_downloading_status_wait) :
                item.status == 3 ?
                        sizeView.getContext().getString(R.string.jd_media_downloading_status_pause) :
                        item.status == 5 ?
                                sizeView.getContext().getString(R.string.jd_media_downloading_status_error) :
                                item.getSizeDes());
        ProgressBar progressView = helper.getView(R.id.jd_media_downloading_item_progress);
        // The bar appears only at status 2, and current and total are cast to int for the progress
        // and maximum.
        progressView.setVisibility(item.status == 2 ? View.VISIBLE : View.GONE);
        progressView.setProgress((int) item.current);
        progressView.setMax((int) item.total);
    }
}
