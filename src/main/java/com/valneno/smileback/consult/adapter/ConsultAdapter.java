/*
 * Binds counselor list rows, filling each ConsultItem's avatar, level badge, name, address,
 * summary, topic tags, price, reservation status and counseling type. A separate status map keyed
 * by item id carries price and reservation text that override or add to the item's own data.
 * reloadStatus replaces that map and addStatus merges into it, and both redraw the whole list.
 * Topic tags use a nested list whose adapter is created once per row view and reused on every
 * rebind.
 */
package com.valneno.smileback.consult.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.consult.model.ConsultItem;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.HashMap;
import java.util.Map;

public class ConsultAdapter extends BaseQuickAdapter<ConsultItem, BaseViewHolder> {

    /**
     * Keyed by ConsultItem.id; an entry overrides the item's own price and is the only source of
     * the reservation status label.
     */
    private Map<String, ConsultItem.Status> statusMap = new HashMap<>();

    public ConsultAdapter() {
        super(R.layout.consult_item_expert);
    }

    /**
     * Replaces all statuses. A null map just empties them, after which rows fall back to
     * counseling_price and hide the status label.
     */
    public void reloadStatus(Map<String, ConsultItem.Status> map) {
        statusMap.clear();
        if (map != null) {
            statusMap.putAll(map);
        }
        notifyDataSetChanged();
    }

    /**
     * Merges into the current statuses, so new ids are added and repeated ids overwrite; null
     * changes nothing and skips the redraw.
     */
    public void addStatus(Map<String, ConsultItem.Status> map) {
        if (map == null) {
            return;
        }
        statusMap.putAll(map);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsultItem item) {
        ImageView consult_expert_image_view = holder.getView(R.id.consult_expert_image_view);
        Glide.with(consult_expert_image_view).load(JDXLClient.getImageURL(getAvatar(item))).placeholder(R.drawable.default_avatar).into(consult_expert_image_view);
        // Zero means no badge; only the three listed title values pick a drawable, and any other
        // or missing title hides the level view.
        int levelResId = 0;
        ConsultItem.Title expert_title = item.expert_title;
        if (expert_title != null && expert_title.value != null) {
            switch (expert_title.value) {
                case "learner_expert":
                    levelResId = R.drawable.consult_expert_level_v2;
                    break;
                case "junior_expert":
                    levelResId = R.drawable.consult_expert_level_v3;
                    break;
                case "superior_expert":
                    levelResId = R.drawable.consult_expert_level_v4;
                    break;
            }
        }
        ImageView consult_expert_level_view = holder.getView(R.id.consult_expert_level_view);
        if (levelResId == 0) {
            consult_expert_level_view.setVisibility(View.GONE);
        } else {
            consult_expert_level_view.setVisibility(View.VISIBLE);
            consult_expert_level_view.setImageResource(levelResId);
        }
        holder.setText(R.id.consult_expert_name_view, item.realname);
        String address = item.getAddress();
        // setGone takes a visibility flag here, so an empty or null address hides the address view
        // and a non-empty one shows it.
        if (TextUtils.isEmpty(address)) {
            holder.setGone(R.id.consult_expert_address_view, false);
        } else {
            holder.setGone(R.id.consult_expert_address_view, true);
            holder.setText(R.id.consult_expert_address_view, address);
        }
        TextView consult_expert_summary_view = holder.getView(R.id.consult_expert_summary_view);
        consult_expert_summary_view.setText(item.getDesInfo());
        RecyclerView consult_expert_tag_list_view = holder.getView(R.id.consult_expert_tag_list_view);
        // INVISIBLE rather than GONE keeps the row layout the same for experts without topic
        // fields.
        if (item.consulting_fields == null || item.consulting_fields.size() == 0) {
            consult_expert_tag_list_view.setVisibility(View.INVISIBLE);
        } else {
            consult_expert_tag_list_view.setVisibility(View.VISIBLE);
            // Row views are recycled, so the tag list may already carry an adapter from an earlier
            // bind; one is created and bound only the first time.
            TagAdapter tagAdapter = (TagAdapter) consult_expert_tag_list_view.getAdapter();
            if (tagAdapter == null) {
                tagAdapter = new TagAdapter();
                tagAdapter.bindToRecyclerView(consult_expert_tag_list_view);
            }
            tagAdapter.setNewData(item.consulting_fields);
        }
        ConsultItem.Status status = statusMap.get(item.id);
        // The price comes from the status entry when one exists, otherwise from the item, and is
        // divided by 100 with integer division: 12900 shows as 129 and 1999 as 19.
        holder.setText(R.id.consult_expert_price_view, StringUtils.getString(R.string.search_experts_price, status != null ? String.valueOf(status.price / 100) : String.valueOf(item.counseling_price / 100)));
        QMUIRoundButton consult_expert_status_view = holder.getView(R.id.consult_expert_status_view);
        if (status != null) {
            consult_expert_status_view.setText(status.reservation_status);
            // A status whose reservation_status is empty still hides the button.
            consult_expert_status_view.setVisibility(TextUtils.isEmpty(status.reservation_status) ? View.GONE : View.VISIBLE);
        } else {
            consult_expert_status_view.setVisibility(View.GONE);
        }
        TextView consult_expert_type_view = holder.getView(R.id.consult_expert_type_view);
        String type = null;
        if (item.counseling_type != null) {
            type = item.counseling_type.full;
        }
        // The dot and the type label hide together, and INVISIBLE keeps their space.
        if (TextUtils.isEmpty(type)) {
            holder.setVisible(R.id.consult_expert_dot_view, false);
            consult_expert_type_view.setVisibility(View.INVISIBLE);
        } else {
            holder.setVisible(R.id.consult_expert_dot_view, true);
            consult_expert_type_view.setVisibility(View.VISIBLE);
            String string = consult_expert_type_view.getResources().getString(R.string.consult_counseling_type, type);
            consult_expert_type_view.setText(string);
        }
    }

    /**
     * Takes the avatar's thumbnail path, or null when the item has no avatar, and runs it through
     * JDXLClient.getImageURL.
     */
    private String getAvatar(ConsultItem item) {
        String path = null;
        if (item.avatar != null) {
            path = item.avatar.thumb_url;
        }
        return JDXLClient.getImageURL(path);
    }

    private class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * 8dp converted to pixels once per adapter, used as the gap before every tag except the
         * first.
         */
        int margin = SizeUtils.dp2px(8);

        TagAdapter() {
            super(R.layout.consult_item_expert_tag);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.consult_expert_tag_view, "#" + item);
            int position = holder.getAdapterPosition();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // The first tag starts flush with the list; every later tag gets the 8dp start margin.
            layoutParams.setMarginStart(position == 0 ? 0 : margin);
        }
    }
}
