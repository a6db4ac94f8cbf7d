/*
 * Shows a horizontal strip of photo thumbnails and opens a full-screen preview of the full-size
 * images when a thumbnail or the all button is tapped. setData keeps the list in mPhotos and binds
 * a fresh Adapter with this view as its item click listener. show reads mPhotos to build the
 * preview, so setData must run before a tap can preview anything. Every tap logs a tracking event,
 * even when there are no photos.
 */
package com.valneno.smileback.consult.view.detail;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.GlideEngine;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.model.ConsultDetail;
import com.valneno.smileback.user.MineTrackHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ConsultDetailAmbientView extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener {

    public ConsultDetailAmbientView(Context context) {
        this(context, null);
    }

    public ConsultDetailAmbientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_ambient, this);
        // The all button opens the preview at the first photo and logs environment-all instead of
        // an indexed event.
        findViewById(R.id.all_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                show(true, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Logs the tap first. It then maps each photo's full image field, not the thumbnail, to a URL
     * in a LocalMedia and opens the preview at position. With no photos it returns after logging.
     * The context is cast to both ConsultDetailActivity and Activity, so the view must be hosted
     * in that activity.
     */
    private void show(boolean all, int position) {
        if (all) {
            MineTrackHelper.track((ConsultDetailActivity) getContext()).track("environment-all");
        } else {
            MineTrackHelper.track((ConsultDetailActivity) getContext()).put("index", String.valueOf(position)).track("environment");
        }
        int size = mPhotos == null ? 0 : mPhotos.size();
        if (size == 0) {
            return;
        }
        List<LocalMedia> medias = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(JDXLClient.getImageURL(mPhotos.get(i).image));
            medias.add(media);
        }
        PictureSelector.create((Activity) getContext())
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, medias);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        show(false, position);
    }

    /**
     * Holds the photos from the last setData call; show reads it, so a later setData changes what
     * a tap previews.
     */
    private List<ConsultDetail.PhotosBean> mPhotos;

    public void setData(ConsultDetail data) {
        mPhotos = data.photos;
        int size = mPhotos == null ? 0 : mPhotos.size();
        if (size == 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        // A new adapter is created and bound on every call, replacing whatever the recycler view
        // held.
        Adapter adapter = new Adapter(getContext());
        adapter.setOnItemClickListener(this);
        adapter.bindToRecyclerView(recycler_view);
        adapter.setNewData(mPhotos);
    }

    /**
     * A single photo fills the row width, while several photos each use the fixed
     * consult_ambient_width. Every item after the first gets a start margin.
     */
    static class Adapter extends BaseQuickAdapter<ConsultDetail.PhotosBean, BaseViewHolder> {

        private final int width;
        private final int margin;

        public Adapter(Context context) {
            super(R.layout.consult_item_ambient);
            width = context.getResources().getDimensionPixelOffset(
                    R.dimen.consult_ambient_width);
            margin = context.getResources().getDimensionPixelOffset(
                    R.dimen.consult_ambient_margin);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConsultDetail.PhotosBean item) {
            // With three photos, item 0 gets the fixed width and no margins, and items 1 and 2 get
            // the width plus a start margin, so gaps sit only between neighbours. Both margins are
            // set every time because a recycled view keeps the params of its previous position.
            int position = helper.getAdapterPosition();
            List<ConsultDetail.PhotosBean> data = getData();
            int size = data == null ? 0 : data.size();

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            if (size == 1) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params.width = width;
            }

            if (position == 0) {
                params.setMarginStart(0);
                params.setMarginEnd(0);
            } else {
                params.setMarginStart(margin);
                params.setMarginEnd(0);
            }
            helper.itemView.setLayoutParams(params);

            String url = JDXLClient.getImageURL(item.thumb_image);
            ImageView view = helper.getView(R.id.image_view);
            Glide.with(view).load(url).into(view);
        }
    }
}
