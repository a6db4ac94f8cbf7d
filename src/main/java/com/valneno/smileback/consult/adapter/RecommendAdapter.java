/*
 * Shows recommended consultants as cards with avatar, name, location, summary, price and an
 * optional title badge, and handles taps itself by registering as its own item-click listener. A
 * tap logs a "recommend" event with the list position and name, then opens ConsultDetailActivity
 * for the tapped consultant's id.
 */
package com.valneno.smileback.consult.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.module.consult.detail.bean.JDConsultantDetailRmdEntity;
import com.valneno.smileback.user.MineTrackHelper;

public class RecommendAdapter extends BaseQuickAdapter<JDConsultantDetailRmdEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public RecommendAdapter() {
        super(R.layout.consult_item_consult);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDConsultantDetailRmdEntity item) {
        // Glide shows the logo placeholder until the avatar, turned into a full URL by JDXLClient,
        // has loaded.
        ImageView photo_view = helper.getView(R.id.photo_view);
        ((RequestBuilder) Glide.with(photo_view)
                .load(JDXLClient.getImageURL(item.getAvatar()))
                .placeholder(R.drawable.icon_logo_bg))
                .into(photo_view);

        helper.setText(R.id.name_view, item.getRealname());
        helper.setText(R.id.place_view, item.getLocation());
        helper.setText(R.id.summary_view, item.getSummaryString());
        helper.setText(R.id.price_view, item.getPrice());
        TextView expert_view = helper.getView(R.id.expert_view);
        final String expertTitle = item.getExpert_title();
        // The badge shows only for the two literal titles checked here; any other title, null
        // included, hides it, and setting GONE keeps a recycled view from showing a stale badge.
        if ("实习咨询师".equals(expertTitle) || "新手咨询师".equals(expertTitle)) {
            expert_view.setVisibility(View.VISIBLE);
            expert_view.setText(expertTitle);
        } else {
            expert_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JDConsultantDetailRmdEntity item = (JDConsultantDetailRmdEntity) adapter.getItem(position);
        if (item != null) {
            MineTrackHelper.track((ConsultDetailActivity) view.getContext())
                    .put("index", String.valueOf(position))
                    .put("name", item.getRealname())
                    .track("recommend");
            // Both casts require the view context to be a ConsultDetailActivity that is also a
            // JDBaseActivity; the numeric id is passed on as a string.
            ConsultDetailActivity.start((JDBaseActivity) view.getContext(), String.valueOf(item.getId()));
        }
    }
}
