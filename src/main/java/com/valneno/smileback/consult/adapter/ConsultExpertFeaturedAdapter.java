/*
 * Binds featured counselor cells from ConsultItem, filling the avatar, name, short address,
 * counseling time and price. A divider line shows on even positions. The price prefers an entry in
 * the status map keyed by item id, which reloadStatus replaces wholesale before redrawing every
 * cell.
 */
package com.valneno.smileback.consult.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.consult.model.ConsultItem;

import java.util.HashMap;
import java.util.Map;

public class ConsultExpertFeaturedAdapter extends BaseQuickAdapter<ConsultItem, BaseViewHolder> {

    private Map<String, ConsultItem.Status> statusMap = new HashMap<>();

    public ConsultExpertFeaturedAdapter() {
        super(R.layout.consult_item_expert_featured);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsultItem item) {
        ImageView consult_expert_image_view = holder.getView(R.id.consult_expert_image_view);
        Glide.with(consult_expert_image_view).load(JDXLClient.getImageURL(getAvatar(item))).placeholder(R.drawable.default_avatar).into(consult_expert_image_view);
        holder.setText(R.id.consult_expert_name_view, item.realname);
        String address = item.getShortAddress();
        holder.setText(R.id.consult_expert_address_view, address);
        // setVisible keeps the address slot's space even when it is empty.
        holder.setVisible(R.id.consult_expert_address_view, !TextUtils.isEmpty(address));
        holder.setText(R.id.consult_expert_time_view, StringUtils.getString(R.string.consult_expert_time, item.counseling_time));
        // The line view is visible at positions 0, 2, 4 and so on, and invisible at odd positions.
        holder.setVisible(R.id.consult_line_view, holder.getAdapterPosition() % 2 == 0);
        ConsultItem.Status status = statusMap.get(item.id);
        // Same rule as the main list: status price first, otherwise counseling_price, divided by
        // 100 with integer division, so 1999 shows as 19.
        holder.setText(R.id.consult_expert_price_view, StringUtils.getString(R.string.search_experts_price, status != null ? String.valueOf(status.price / 100) : String.valueOf(item.counseling_price / 100)));
    }

    private String getAvatar(ConsultItem item) {
        String path = null;
        if (item.avatar != null) {
            path = item.avatar.thumb_url;
        }
        return JDXLClient.getImageURL(path);
    }

    /**
     * A null map clears every status, so each cell falls back to its own counseling_price.
     */
    public void reloadStatus(Map<String, ConsultItem.Status> map) {
        statusMap.clear();
        if (map != null) {
            statusMap.putAll(map);
        }
        notifyDataSetChanged();
    }
}
