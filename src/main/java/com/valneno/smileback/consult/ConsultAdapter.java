/*
 * Binds one consultation row: avatar, name, expert title, address, summary, topic tags, price and
 * reservation label. Price and reservation text come from a separate status map keyed by item id.
 * reloadStatus replaces that map and addStatus merges into it, and both redraw every row. The tags
 * sit in a nested flexbox list whose adapter is built on a row view's first bind and reused
 * whenever that view is recycled.
 */
package com.valneno.smileback.consult;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.consult.model.ConsultItem;

import java.util.HashMap;
import java.util.Map;

public class ConsultAdapter extends BaseQuickAdapter<ConsultItem, BaseViewHolder> {

    ConsultAdapter() {
        super(R.layout.consult_item);
    }

    /**
     * Keyed by item id. A row with no entry falls back to the item's own counseling_price and
     * hides its reservation label.
     */
    private Map<String, ConsultItem.Status> statusMap = new HashMap<>();

    /**
     * Replaces the whole map. Passing null just clears it, so every row reverts to item prices
     * until statuses arrive again.
     */
    void reloadStatus(Map<String, ConsultItem.Status> status) {
        this.statusMap.clear();
        if (status != null) {
            this.statusMap.putAll(status);
        }
        notifyDataSetChanged();
    }

    /**
     * Merges the new entries, overwriting any existing keys. A null argument returns early and
     * triggers no redraw.
     */
    void addStatus(Map<String, ConsultItem.Status> status) {
        if (status == null) return;
        statusMap.putAll(status);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultItem item) {
        ImageView avatarView = helper.getView(R.id.consult_item_avatar);
        String avatarURL = (item.avatar != null) ? JDXLClient.getImageURL(item.avatar.thumb_url) : null;
        Glide.with(avatarView.getContext())
                .load(avatarURL)
                .apply(UIUtils.imageOptionsCircle)
                .into(avatarView);

        TextView nameLabel = helper.getView(R.id.consult_item_name);
        nameLabel.setText(item.realname);

        String expertTitle = (item.expert_title != null) ? item.expert_title.label : null;
        String expertType = (item.expert_title != null) ? item.expert_title.value : null;
        // Titles of type "superior_expert" are blanked, so the level label shows no text for them.
        if ("superior_expert".equals(expertType)) {
            expertTitle = null;
        }
        TextView levelLabel = helper.getView(R.id.consult_item_level);
        levelLabel.setText(expertTitle);

        TextView positionLabel = helper.getView(R.id.consult_item_position_title);
        positionLabel.setText(item.getAddress());
        // BaseViewHolder.setGone treats its boolean as "visible", so the pin icon shows only when
        // the address is non-empty.
        helper.setGone(R.id.consult_item_position_icon, !TextUtils.isEmpty(item.getAddress()));

        TextView introLabel = helper.getView(R.id.consult_item_intro);
        introLabel.setText(item.summary);

        // Two summary lines leave room for the tag row when tags exist; otherwise the summary gets
        // three.
        int maxLines = (item.consulting_fields != null && item.consulting_fields.size() > 0) ? 2 : 3;
        introLabel.setMaxLines(maxLines);

        RecyclerView tagsView = helper.getView(R.id.consult_item_tags);
        TagAdapter tagAdapter;
        // Setup runs only when the nested list has no adapter yet. Repeating it on a recycled view
        // would stack another item decoration each time.
        if (tagsView.getAdapter() == null) {
            tagsView.setLayoutManager(new FlexboxLayoutManager(tagsView.getContext()));
            Drawable spaceItem = tagsView.getContext().getDrawable(R.drawable.space);
            if (spaceItem != null) {
                FlexboxItemDecoration flexboxItemDecoration = new FlexboxItemDecoration(tagsView.getContext());
                flexboxItemDecoration.setDrawable(spaceItem);
                tagsView.addItemDecoration(flexboxItemDecoration);
            }
            tagAdapter = new TagAdapter();
            tagAdapter.bindToRecyclerView(tagsView);
        } else {
            tagAdapter = (TagAdapter) tagsView.getAdapter();
        }
        tagAdapter.setNewData(item.consulting_fields);

        ConsultItem.Status status = statusMap.get(item.id);

        // Status prices are integer-divided by 100, so 12999 becomes "129", while counseling_price
        // is shown as stored.
        String price = introLabel.getContext().getString(R.string.search_experts_price,
                String.valueOf((status != null) ? status.price / 100 : item.counseling_price));
        TextView priceLabel = helper.getView(R.id.consult_item_price);
        priceLabel.setText(price);

        TextView subLabel = helper.getView(R.id.consult_item_subscribe);
        // The reservation label is shown only when a status exists and its text is non-empty.
        if (status != null) {
            subLabel.setText(status.reservation_status);
            subLabel.setVisibility(TextUtils.isEmpty(status.reservation_status) ? View.GONE : View.VISIBLE);
        } else {
            subLabel.setVisibility(View.GONE);
        }

    }

    /**
     * Renders each consulting field string as a single chip.
     */
    private class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        TagAdapter() {
            super(R.layout.consult_tag_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.consult_tag_item, item);
        }

    }

}
