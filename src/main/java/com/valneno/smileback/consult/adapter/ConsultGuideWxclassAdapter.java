/*
 * Binds the guide's class cells, each with an image, title, expert name and expert description,
 * spaced by vertical margins. Every cell gets the item margin on top, and only the last cell uses
 * the parent margin at the bottom. Cells between are therefore separated by two item margins.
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

public class ConsultGuideWxclassAdapter extends BaseQuickAdapter<HomeConsult.WxclassBean, BaseViewHolder> {

    /**
     * Pixel offsets read once from dimension resources in the constructor and reused for every
     * bind.
     */
    private int mMarginParent;
    private int mMarginItem;

    public ConsultGuideWxclassAdapter() {
        super(R.layout.consult_item_guide_wxclass);
        mMarginParent = Utils.getApp().getResources().getDimensionPixelOffset(R.dimen.consult_guide_vertical_margin_parent);
        mMarginItem = Utils.getApp().getResources().getDimensionPixelOffset(R.dimen.consult_guide_vertical_margin_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConsult.WxclassBean item) {
        ImageView consult_image_view = holder.getView(R.id.consult_image_view);
        // The default avatar drawable is shown while the class image loads.
        Glide.with(consult_image_view).load(JDXLClient.getImageURL(item.getImage())).placeholder(R.drawable.default_avatar).into(consult_image_view);
        holder.setText(R.id.consult_title_view, item.getTitle());
        holder.setText(R.id.consult_name_view, item.getExpert_name());
        holder.setText(R.id.consult_des_view, item.getExpert_ttle());
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Compares against getItemCount() - 1: with 3 items, position 2 gets the parent bottom
        // margin and positions 0 and 1 get the item margin.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            layoutParams.topMargin = mMarginItem;
            layoutParams.bottomMargin = mMarginParent;
        } else {
            layoutParams.topMargin = mMarginItem;
            layoutParams.bottomMargin = mMarginItem;
        }
        // Assigns the modified params back so the margins apply to recycled item views as well.
        holder.itemView.setLayoutParams(layoutParams);
    }
}
