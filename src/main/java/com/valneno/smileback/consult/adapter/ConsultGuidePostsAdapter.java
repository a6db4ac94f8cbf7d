/*
 * Binds the guide's post cells, each with an image, title, expert name and expert description.
 * Margins alternate by position parity, so each even and odd pair has parent margins on the outer
 * sides and item margins where they meet.
 */
package com.valneno.smileback.consult.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.consult.model.HomeConsult;

public class ConsultGuidePostsAdapter extends BaseQuickAdapter<HomeConsult.PostsBean, BaseViewHolder> {

    /**
     * Pixel offsets read once from dimension resources in the constructor and reused for every
     * bind.
     */
    private int mMarginParent;
    private int mMarginItem;

    public ConsultGuidePostsAdapter() {
        super(R.layout.consult_item_guide_posts);
        mMarginParent = Utils.getApp().getResources().getDimensionPixelOffset(R.dimen.consult_guide_horizontal_margin_parent);
        mMarginItem = Utils.getApp().getResources().getDimensionPixelOffset(R.dimen.consult_guide_horizontal_margin_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConsult.PostsBean item) {
        ImageView consult_image_view = holder.getView(R.id.consult_image_view);
        String url = JDXLClient.getImageURL(item.getImage());
        // A color resource fills the image while loading, and a failed load shows the default
        // video image.
        Glide.with(consult_image_view).load(url).placeholder(R.color.background).error(R.drawable.consult_video_image_default).into(consult_image_view);
        holder.setText(R.id.consult_title_view, item.getTitle());
        holder.setText(R.id.consult_name_view, item.getExpert_name());
        holder.setText(R.id.consult_des_view, item.getExpert_ttle());
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Even positions get the parent margin at start and the item margin at end; odd positions
        // get the reverse. Position 0 and position 1 therefore meet with two item margins between
        // them.
        if (holder.getAdapterPosition() % 2 == 0) {
            layoutParams.setMarginStart(mMarginParent);
            layoutParams.setMarginEnd(mMarginItem);
        } else {
            layoutParams.setMarginStart(mMarginItem);
            layoutParams.setMarginEnd(mMarginParent);
        }
        // Assigns the modified params back so the new margins apply to recycled item views as
        // well.
        holder.itemView.setLayoutParams(layoutParams);
    }
}
