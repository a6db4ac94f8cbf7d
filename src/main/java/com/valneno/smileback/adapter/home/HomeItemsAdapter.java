/*
 * Feeds a RecyclerView with a header row, one row per list item, and a footer row. setGenericData
 * replaces the item list and refreshes it, while setSpecialData stores the header title and the
 * footer's link text and target, which are read on the next bind. getItemViewType and
 * onBindViewHolder share one position scheme: position 0 is the header, position size+1 is the
 * footer, and a position p in between shows item p-1, whose type string picks one of two layouts.
 * Each holder gets its views through ButterKnife, and clicking a row that has a link opens a web
 * detail screen and records a tracking event.
 */
package com.valneno.smileback.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.bean.HomePageBean;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.views.ImgViewFresco;

import java.util.ArrayList;
import java.util.List;

public class HomeItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned copy of the items, so a caller's later changes to its own list don't affect
     * the rows until setGenericData is called again.
     */
    private List<HomePageBean.DataBean.ItemBean.ListsBeanXX> mDataList = new ArrayList<>();
    private String mHeaderTitle;
    private String mBottomLinkText;
    private String mBottomLink;

    /**
     * Only the value "2" selects the second layout; any other type string falls back to the first.
     */
    private static String GENERIC_1_TYPE = "1";
    private static String GENERIC_2_TYPE = "2";
    private Context mContext;

    public HomeItemsAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Clears and refills the list, then redraws every row; passing null would throw from addAll
     * after the old items have already been cleared.
     */
    public void setGenericData(List<HomePageBean.DataBean.ItemBean.ListsBeanXX> itemsDataList){
        mDataList.clear();
        mDataList.addAll(itemsDataList);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the new header and footer values show up only when those
     * rows are bound again, for example after setGenericData.
     */
    public void setSpecialData(@Nullable String headerTitle, @Nullable String bottomLinkText, @Nullable String bottomLink){
        mHeaderTitle = headerTitle;
        mBottomLinkText = bottomLinkText;
        mBottomLink = bottomLink;
    }

    /**
     * Passes the parent label, element name, visible text and link as the tracking event's fields.
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(mContext, parentName, name, text, xpath);
    }

    /**
     * Starts the web detail screen through the stored context, with false as the third argument to
     * createIntent.
     */
    private void openDetail(String path) {
        Intent intent = WebDetailActivity.createIntent(mContext, path, false);
        mContext.startActivity(intent);
    }

    /**
     * Each constant's ordinal serves as the RecyclerView view type: HEADER is 0, GENERIC_1 is 1,
     * GENERIC_2 is 2 and FOOTER is 3.
     */
    private enum ITEM_TYPE {
        HEADER, GENERIC_1, GENERIC_2, FOOTER
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, position 0 is the header, 4 is the footer, and positions 1 to 3 read items
        // 0 to 2, where a type of "2" gives GENERIC_2 and anything else gives GENERIC_1.
        return position == 0 ? ITEM_TYPE.HEADER.ordinal() : position == mDataList.size()+1 ? ITEM_TYPE.FOOTER.ordinal() :
                mDataList.get(position-1).getType().equals(GENERIC_2_TYPE) ? ITEM_TYPE.GENERIC_2.ordinal() : ITEM_TYPE.GENERIC_1.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type picks the layout, and any type other than header, second style or footer
        // gets the first-style layout.
        return viewType == ITEM_TYPE.HEADER.ordinal() ? new ItemsHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_header, parent, false)):
                viewType == ITEM_TYPE.GENERIC_2.ordinal() ? new Generic2ItemsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_generic_2, parent, false)):
                        viewType == ITEM_TYPE.FOOTER.ordinal() ? new ItemsFooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_footer, parent, false)):
                                new Generic1ItemsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_generic_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position checks here must match getItemViewType, otherwise the casts below would
        // receive a holder of the wrong class.
        if(position == 0){
            ItemsHeaderHolder itemsHeaderHolder = (ItemsHeaderHolder) holder;
            // With no title, the whole header row is collapsed rather than shown empty.
            if(TextUtils.isEmpty(mHeaderTitle)){
                itemsHeaderHolder.wholeContainer.setVisibility(View.GONE);
            }else {
                itemsHeaderHolder.wholeContainer.setVisibility(View.VISIBLE);
                setText(itemsHeaderHolder.feedHeaderTitleTv, mHeaderTitle);
            }
        }else if(position == mDataList.size()+1){
            ItemsFooterHolder itemsFooterHolder = (ItemsFooterHolder) holder;
            // The footer is collapsed when it has no link text; if it has text but no link, it
            // shows the text without a click action.
            if(TextUtils.isEmpty(mBottomLinkText)){
                itemsFooterHolder.wholeContainer.setVisibility(View.GONE);
            }else {
                itemsFooterHolder.wholeContainer.setVisibility(View.VISIBLE);
                setText(itemsFooterHolder.feedFooterLinkTextTv, mBottomLinkText);
                if(!TextUtils.isEmpty(mBottomLink)){
                    itemsFooterHolder.wholeContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(mBottomLink);
                            // The event name is the footer's displayed text, and the link is
                            // passed as the last field.
                            trackClick("feed流", itemsFooterHolder.feedFooterLinkTextTv.getText().toString(), "", mBottomLink);
                        }
                    });
                }else {
                    itemsFooterHolder.wholeContainer.setOnClickListener(null);
                }
            }
        }else{
            // The check repeats the test from getItemViewType, so a non-"2" item always arrives
            // with a first-style holder.
            if(!mDataList.get(position-1).getType().equals(GENERIC_2_TYPE)){
                final Generic1ItemsHolder generic1ItemsHolder = (Generic1ItemsHolder) holder;
                // Image paths that contain "http" are used as they are; any other path gets
                // "https:" put in front of it, so a path beginning with two slashes becomes an
                // https address.
                generic1ItemsHolder.feedImageImf.setImageURI(mDataList.get(position-1).getImage().contains("http") ? mDataList.get(position-1).getImage() : "https:" + mDataList.get(position-1).getImage());
                generic1ItemsHolder.feedUserImageImf.setImageURI(mDataList.get(position-1).getUser_image().contains("http") ? mDataList.get(position-1).getUser_image() : "https:" + mDataList.get(position-1).getUser_image());
                setText(generic1ItemsHolder.feedTitleTv, mDataList.get(position-1).getTitle());
                setText(generic1ItemsHolder.feedSubtitleTv, mDataList.get(position-1).getSubtitle());
                setText(generic1ItemsHolder.feedUserNameTv, mDataList.get(position-1).getUser_name());
                setText(generic1ItemsHolder.feedBottomTextTv, mDataList.get(position-1).getBottom_text());
                if(!TextUtils.isEmpty(mDataList.get(position-1).getLink())){
                    generic1ItemsHolder.feedGenericContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click handler reads the list again at click time using the
                            // position it was bound with, so it opens whatever item sits at that
                            // index when the tap happens.
                            openDetail(mDataList.get(position-1).getLink());
                            // The name is "feed" plus the adapter position, for example "feed3"
                            // for the third item, and the text is the title and subtitle joined
                            // with three underscores.
                            trackClick("feed流", "feed" + position, generic1ItemsHolder.feedTitleTv.getText().toString() + "___" + generic1ItemsHolder.feedSubtitleTv.getText().toString(), mDataList.get(position-1).getLink());
                        }
                    });
                }else {
                    // A recycled view must not keep the previous item's click target
                    generic1ItemsHolder.feedGenericContainer.setOnClickListener(null);
                }
            }else if(mDataList.get(position-1).getType().equals(GENERIC_2_TYPE)){
                final Generic2ItemsHolder generic2ItemsHolder = (Generic2ItemsHolder) holder;
                generic2ItemsHolder.feedImageImf.setImageURI(mDataList.get(position-1).getImage().contains("http") ? mDataList.get(position-1).getImage() : "https:" + mDataList.get(position-1).getImage());
                setText(generic2ItemsHolder.feedTitleTv, mDataList.get(position-1).getTitle());
                if(!TextUtils.isEmpty(mDataList.get(position-1).getLink())){
                    generic2ItemsHolder.feedGenericContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(mDataList.get(position-1).getLink());
                            // The name and link follow the first style, but the text is only the
                            // title, since this layout has no subtitle.
                            trackClick("feed 流", "feed" + position, generic2ItemsHolder.feedTitleTv.getText().toString(), mDataList.get(position-1).getLink());
                        }
                    });
                }else {
                    // A recycled view must not keep the previous item's click target
                    generic2ItemsHolder.feedGenericContainer.setOnClickListener(null);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and footer, which are always present; an empty list
        // still gives a count of 2, with the header at 0 and the footer at 1.
        return mDataList.size() + 2;
    }

    /**
     * Hides the view when the text is null or empty, so a missing field leaves no blank gap, and
     * ignores a null view.
     */
    private void setText(@Nullable TextView textView, @Nullable String text){
        if(textView != null) {
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }
    }

    class Generic1ItemsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feed_title_tv)
        TextView feedTitleTv;
        @BindView(R.id.feed_subtitle_tv)
        TextView feedSubtitleTv;
        @BindView(R.id.feed_image_imf)
        ImgViewFresco feedImageImf;
        @BindView(R.id.feed_user_image_imf)
        ImgViewFresco feedUserImageImf;
        @BindView(R.id.feed_user_name_tv)
        TextView feedUserNameTv;
        @BindView(R.id.feed_bottom_text_tv)
        TextView feedBottomTextTv;
        @BindView(R.id.feed_generic_container)
        LinearLayout feedGenericContainer;

        Generic1ItemsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds only a title, an image and a clickable container, which are the only fields bound for
     * type "2" items.
     */
    class Generic2ItemsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feed_title_tv)
        TextView feedTitleTv;
        @BindView(R.id.feed_image_imf)
        ImgViewFresco feedImageImf;
        @BindView(R.id.feed_generic_container)
        LinearLayout feedGenericContainer;

        Generic2ItemsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The container holds the whole footer, so its visibility and click handler apply to the
     * entire row.
     */
    class ItemsFooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feed_footer_link_text_tv)
        TextView feedFooterLinkTextTv;
        @BindView(R.id.whole_container)
        LinearLayout wholeContainer;

        ItemsFooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The container is collapsed when there is no header title, which hides the entire header row.
     */
    class ItemsHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feed_header_title_tv)
        TextView feedHeaderTitleTv;
        @BindView(R.id.whole_container)
        LinearLayout wholeContainer;

        ItemsHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
