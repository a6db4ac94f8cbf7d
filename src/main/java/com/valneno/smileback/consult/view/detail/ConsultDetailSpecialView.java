/*
 * Renders the consult detail's column section in one of two modes, chosen by setData: a horizontal
 * card list when the issues carry items, otherwise a row of tags for questions and interviews.
 * Each mode opens web pages built from the detail id, and the section is hidden when there are no
 * issues. Card taps come back through onItemClick because the view registers itself as the
 * adapter's listener. The inner Adapter sizes each card from how many cards there are. Every click
 * logs a tracking event through MineTrackHelper before it opens the page.
 */
package com.valneno.smileback.consult.view.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.consult.ConsultConstants;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.model.ConsultDetail;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.MineTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ConsultDetailSpecialView extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener {

    public ConsultDetailSpecialView(Context context) {
        this(context, null);
    }

    public ConsultDetailSpecialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_special, this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The only adapter that gets this listener is the one built in initList, so the cast
        // holds; a null item at the position ends the click without tracking or navigation.
        ConsultDetail.IssuesBean.ItemsBean item = ((Adapter) adapter).getItem(position);
        if (item == null) return;

        MineTrackHelper
                .track(((ConsultDetailActivity) view.getContext()))
                .put("index", String.valueOf(position))
                .put("content", item.title)
                .track("columns");
        WebActivity.showWeb(item.url, (Activity) getContext());
    }

    /**
     * Precedence: null issues hide the view. Issues with a null or empty item list fall back to
     * tags, which can still hide the view when both counts are zero. Otherwise the card list is
     * shown.
     */
    public void setData(final ConsultDetail item) {
        final int id = item.id;
        final ConsultDetail.IssuesBean issues = item.issues;
        if (issues == null) {
            setVisibility(GONE);
        } else {
            List<ConsultDetail.IssuesBean.ItemsBean> items = issues.items;
            if (items == null || items.size() == 0) {
                initTag(issues, id);
            } else {
                initList(items, id);
            }
        }
        // The all link is wired even when the section is hidden, and each setData call replaces
        // the previous listener, so the link uses the latest id.
        findViewById(R.id.all_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MineTrackHelper
                        .track(((ConsultDetailActivity) getContext()))
                        .track("columns-all");
                WebActivity.showWeb(ConsultConstants.specialAll(id), (Activity) getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initTag(ConsultDetail.IssuesBean item, final int id) {
        LinearLayout tag_layout_view = findViewById(R.id.tag_layout_view);
        // Clearing first keeps repeated setData calls from stacking duplicate tags.
        tag_layout_view.removeAllViews();

        // A tag appears only for a positive count; for example, questions_num 3 with
        // interviews_num 0 gives a single question tag. Both tag clicks log the same "columns-all"
        // event as the all link and differ only in the page they open.
        if (item.questions_num > 0) {
            addTagView(tag_layout_view, tag_layout_view.getResources().getString(R.string.consult_question),
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MineTrackHelper
                                    .track(((ConsultDetailActivity) getContext()))
                                    .track("columns-all");
                            WebActivity.showWeb(ConsultConstants.specialQuestion(id),
                                    (Activity) getContext());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
        }
        if (item.interviews_num > 0) {
            addTagView(tag_layout_view, tag_layout_view.getResources().getString(R.string.consult_interview),
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MineTrackHelper
                                    .track(((ConsultDetailActivity) getContext()))
                                    .track("columns-all");
                            WebActivity.showWeb(ConsultConstants.specialInterview(id),
                                    (Activity) getContext());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
        }

        // When no tag was added there is nothing to show, so the whole section collapses instead
        // of leaving an empty row.
        if (tag_layout_view.getChildCount() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            findViewById(R.id.recycler_view).setVisibility(GONE);
            tag_layout_view.setVisibility(VISIBLE);

            TextView all_view = findViewById(R.id.all_view);
            // In tag mode the all link's text is blanked, but the click listener set in setData
            // stays in place.
            all_view.setText("");
        }
    }

    /**
     * Inflating with the parent and attachToRoot false gives the tag the LinearLayout's layout
     * params; addView then attaches it once.
     */
    private void addTagView(LinearLayout tag_layout_view, String text, OnClickListener onClickListener) {
        TextView textView = (TextView) LayoutInflater
                .from(getContext())
                .inflate(R.layout.consult_item_tag, tag_layout_view, false);
        textView.setText(text);
        textView.setOnClickListener(onClickListener);
        tag_layout_view.addView(textView);
    }

    private void initList(List<ConsultDetail.IssuesBean.ItemsBean> items, final int id) {
        // Visibility is set here because an earlier tag-mode call may have hidden this view or the
        // recycler. A new adapter is built on each call, so the items and footer from an earlier
        // setData are dropped.
        setVisibility(VISIBLE);
        findViewById(R.id.tag_layout_view).setVisibility(GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setVisibility(VISIBLE);
        Adapter adapter = new Adapter(getContext());
        adapter.setOnItemClickListener(this);

        // The view-all footer is added only for two or more cards; a single card is stretched to
        // full width in convert instead.
        if (items.size() > 1) {
            View footer = LayoutInflater.from(getContext()).inflate(R.layout.consult_item_special_footer, null);
            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MineTrackHelper
                            .track(((ConsultDetailActivity) getContext()))
                            .track("view-all");
                    WebActivity.showWeb(ConsultConstants.specialAll(id),
                            (Activity) getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Index 0 and HORIZONTAL place the footer first among footers, laid out sideways after
            // the cards.
            adapter.addFooterView(footer, 0, LinearLayout.HORIZONTAL);
        }
        // 如果使用foot会有一个问题：footer区域不会响应item的点击事件
        adapter.bindToRecyclerView(recyclerView);

        adapter.setNewData(items);
    }

    static class Adapter extends BaseQuickAdapter<ConsultDetail.IssuesBean.ItemsBean, BaseViewHolder> {
        private final int width;
        private final int margin;

        public Adapter(Context context) {
            super(R.layout.consult_item_special);
            width = context.getResources().getDimensionPixelOffset(R.dimen.consult_special_width);
            margin = context.getResources().getDimensionPixelOffset(R.dimen.consult_special_margin);
        }

        /**
         * Dimensions read once in the constructor are applied to each card here.
         */
        @Override
        protected void convert(BaseViewHolder helper, ConsultDetail.IssuesBean.ItemsBean item) {
            final int position = helper.getAdapterPosition();
            List<ConsultDetail.IssuesBean.ItemsBean> data = getData();
            int count = data == null ? 0 : data.size();

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            // A lone card fills the row with MATCH_PARENT, while several cards each take
            // consult_special_width so they scroll sideways. The first card gets no start margin
            // and later ones get consult_special_margin; with three cards that is 0, margin,
            // margin.
            if (count == 1) {
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = width;
            }
            if (position == 0) {
                layoutParams.setMarginStart(0);
            } else {
                layoutParams.setMarginStart(margin);
            }
            layoutParams.setMarginEnd(0);
            helper.itemView.setLayoutParams(layoutParams);

            ImageView image_view = helper.getView(R.id.image_view);
            // With no image, any pending Glide request on this recycled view is cleared first so a
            // late load cannot overwrite the default drawable. Otherwise JDXLClient.getImageURL
            // turns the image value into the URL that is loaded.
            if (TextUtils.isEmpty(item.image)) {
                Glide.with(image_view).clear(image_view);
                image_view.setImageResource(R.drawable.consult_ic_special_default);
            } else {
                String url = JDXLClient.getImageURL(item.image);
                Glide.with(image_view)
                        .load(url)
                        .placeholder(UIUtils.PLACEHOLDER)
                        .into(image_view);
            }
            helper.setText(R.id.title_view, item.title);
            helper.setText(R.id.tag_view, getTypeName(item.type));
            // setGone shows the play icon only when the type is exactly "video" and removes it
            // otherwise.
            helper.setGone(R.id.consult_play_view, "video".equals(item.type));
        }

        /**
         * Maps the item type to its Chinese label; a type outside the five listed gets an empty
         * label.
         */
        public String getTypeName(String type) {
            switch (type) {
                case "question":
                    return "问答";
                case "article":
                    return "文章";
                case "video":
                    return "视频";
                case "lecture":
                    return "讲座";
                case "interview":
                    return "访谈";
            }
            return "";
        }
    }
}
