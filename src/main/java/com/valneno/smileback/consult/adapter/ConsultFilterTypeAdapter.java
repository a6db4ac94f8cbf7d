/*
 * Binds each filter-type entry from the home data to a cell with its text and an icon. Glide loads
 * the icon from the path resolved through JDXLClient.getImageURL, with no placeholder or error
 * image set.
 */
package com.valneno.smileback.consult.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.consult.model.HomeConsult;

public class ConsultFilterTypeAdapter extends BaseQuickAdapter<HomeConsult.SecondBean.BelowBean, BaseViewHolder> {

    public ConsultFilterTypeAdapter() {
        super(R.layout.consult_item_guide_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConsult.SecondBean.BelowBean item) {
        holder.setText(R.id.consult_text_view, item.getText());
        ImageView consult_image_view = holder.getView(R.id.consult_image_view);
        Glide.with(consult_image_view).load(JDXLClient.getImageURL(item.getIcon())).into(consult_image_view);
    }
}
