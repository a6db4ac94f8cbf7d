/*
 * Shows home feed items as cards, with one layout for every position. setData replaces the item
 * list and redraws it; setItemSize sets the card size applied on each bind. onBindViewHolder
 * splits drawing into helpers for the background, author head, type button, title and bottom
 * counter, and each helper hides or blanks its view when the matching field is null. Taps on the
 * type button, the author image or the whole card open a web detail screen for the matching link
 * and send a tracking event.
 */
package com.valneno.smileback.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.models.HomePage;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;
import com.valneno.smileback.utils.FrescoUtils;
import com.valneno.smileback.views.ImgViewFresco;

import java.util.ArrayList;
import java.util.List;

public class HomeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Owned list of items; setData refills it in place, and holders read it through the enclosing
     * adapter.
     */
    private List<HomePage.DataBean.ItemsBean> mData = new ArrayList<>();
    /**
     * Card size from setItemSize; both start at 0, which gives zero-size cards until it is called.
     */
    private int width;
    private int height;

    public HomeFeedAdapter(Context context) {
        mContext = context;
    }

    /**
     * Non-static so onClick can read the adapter's mData and call its opening and tracking
     * helpers.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_home_list_head_iv)
        ImgViewFresco itemHomeListHeadIv;
        @BindView(R.id.item_home_list_head_tv)
        TextView itemHomeListHeadTv;
        @BindView(R.id.item_home_list_head_container)
        LinearLayout itemHomeListHeadContainer;
        @BindView(R.id.item_home_list_type_btn)
        Button itemHomeListTypeBtn;
        @BindView(R.id.item_home_list_top_container)
        RelativeLayout itemHomeListTopContainer;
        @BindView(R.id.item_home_list_title_tv)
        TextView itemHomeListTitleTv;
        @BindView(R.id.item_home_list_subtitle_tv)
        TextView itemHomeListSubtitleTv;
        @BindView(R.id.item_home_list_bottom_icon_iv)
        ImageView itemHomeListBottomIconIv;
        @BindView(R.id.item_home_list_bottom_numbers_tv)
        TextView itemHomeListBottomNumbersTv;
        @BindView(R.id.item_home_list_bottom_container)
        LinearLayout itemHomeListBottomContainer;
        @BindView(R.id.item_home_list_whole_container)
        LinearLayout itemHomeListWholeContainer;
        @BindView(R.id.item_home_list_whole_container_click)
        RelativeLayout itemHomeListWholeContainerClick;
        @BindView(R.id.item_list_container_bg)
        ImgViewFresco itemListContainerBg;

        @OnClick({R.id.item_home_list_type_btn, R.id.item_home_list_head_iv, R.id.item_home_list_whole_container_click})
        public void onClick(View view) {
            // NO_POSITION (-1) is returned while the row is being removed or is not yet laid out;
            // returning here keeps mData.get(-1) from throwing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_home_list_type_btn:
                    // When this link is null, the tap opens nothing and sends no event; the same
                    // holds for the author image below.
                    if (mData.get(getAdapterPosition()).getType_link() != null) {
                        openWebDetail(mData.get(getAdapterPosition()).getType_link());
                        // Reports the title, the whole-card id, the tapped button's id and the
                        // button's label.
                        trackFeed(itemHomeListTitleTv.getText().toString(), R.id.item_home_list_whole_container_click, view.getId(), itemHomeListTypeBtn.getText().toString());
                    }
                    break;
                case R.id.item_home_list_head_iv:
                    if (mData.get(getAdapterPosition()).getUser_link() != null) {
                        openWebDetail(mData.get(getAdapterPosition()).getUser_link());
                        // Reports the head container's id rather than the image's, with a fixed
                        // label instead of text read from a view.
                        trackFeed(itemHomeListTitleTv.getText().toString(), R.id.item_home_list_whole_container_click, R.id.item_home_list_head_container, "咨询师头像");
                    }
                    break;
                case R.id.item_home_list_whole_container_click:
                    openWebDetail(mData.get(getAdapterPosition()).getLink());
                    // The position is sent one-based, so the first card is reported as 1.
                    trackList(getAdapterPosition() + 1, view.getId(), itemHomeListTitleTv.getText().toString());
                    break;
            }
        }

        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void openWebDetail(String url) {
        // Starts the screen from the adapter's context as given, adding no intent flags.
        mContext.startActivity(WebDetailActivity.createIntent(mContext, url));
    }

    private void trackFeed(String type, int id1, int id2, String str) {
        // Sends five values in this order: the title, id1 as text, the value of trackButton(0),
        // id2 as text and the label.
        SensorsUtils.track5(mContext, new String[]{type, String.valueOf(id1), SensorscConfig.trackButton(0), String.valueOf(id2), str});
    }

    private void trackList(int pos, int id, String str) {
        // Sends three values: the label trackItem gives for the position, the id as text and the
        // title.
        SensorsUtils.track3(mContext, new String[]{SensorscConfig.trackItem(pos), String.valueOf(id), str});
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent only for layout params; RecyclerView does the attaching.
        return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_list, parent, false));
    }

    /**
     * The card size is set before the null check, so every row, even one with a null item, takes
     * the size from setItemSize.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NormalViewHolder) holder).itemHomeListWholeContainerClick.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        // A null entry skips every draw helper.
        if (mData.get(position) != null) {
            drawItemBg(position, ((NormalViewHolder) holder).itemListContainerBg);
            drawItemHead(position, ((NormalViewHolder) holder).itemHomeListHeadContainer, ((NormalViewHolder) holder).itemHomeListHeadIv, ((NormalViewHolder) holder).itemHomeListHeadTv);
            drawItemType(position, ((NormalViewHolder) holder).itemHomeListTypeBtn);
            drawItemTitle(position, ((NormalViewHolder) holder).itemHomeListTitleTv, ((NormalViewHolder) holder).itemHomeListSubtitleTv);
            drawItemViewCount(position, ((NormalViewHolder) holder).itemHomeListBottomIconIv, ((NormalViewHolder) holder).itemHomeListBottomNumbersTv);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<HomePage.DataBean.ItemsBean> homeItemList) {
        // Clearing comes before the null check, so setData(null) leaves the list empty.
        mData.clear();
        if (homeItemList != null) {
            mData.addAll(homeItemList);
        }
        // Redraws every row, since no finer change is reported.
        notifyDataSetChanged();
    }

    /**
     * Only stores the size and requests no redraw, so it applies to rows bound afterward.
     */
    public void setItemSize(int width, int height) {
        this.width = width;
        this.height = height;
    }


    private void drawItemBg(int position, ImgViewFresco itemListContainerBg) {
        String userImage = mData.get(position).getImage();
        if (userImage != null) {
            // Items whose type label equals this literal get a blurred image through
            // FrescoUtils.showUrlBlur with the arguments 3 and 10; all others load the image
            // directly.
            if (mData.get(position).getType_humanize() != null && mData.get(position).getType_humanize().equals("视频")) {
                FrescoUtils.showUrlBlur(itemListContainerBg, "http:" + userImage, 3, 10);
            } else {
                itemListContainerBg.setImageURI("http:" + userImage);
            }
        } else {
            // Clearing the image keeps a recycled row from showing the previous item's picture.
            itemListContainerBg.setImageURI((String) null);
        }
    }

    private void drawItemHead(int position, ViewGroup itemHomeListHeadContainer, ImgViewFresco itemHomeListHeadIv, TextView itemHomeListHeadTv) {
        String userName = mData.get(position).getUser_name();
        String userImage = mData.get(position).getUser_image();
        // Without a user name the whole head block is hidden, whatever the image field holds.
        if (userName != null) {
            itemHomeListHeadContainer.setVisibility(View.VISIBLE);
            itemHomeListHeadTv.setText(userName);
            if (userImage != null) {
                itemHomeListHeadIv.setImageURI("http:" + userImage);
            } else {
                itemHomeListHeadIv.setImageURI((String) null);
            }
        } else {
            itemHomeListHeadContainer.setVisibility(View.GONE);
        }
    }

    private void drawItemType(int position, Button itemHomeListTypeBtn) {
        // The same label sets the button text here and picks the blur in drawItemBg.
        String mType = mData.get(position).getType_humanize();
        if (mType != null) {
            itemHomeListTypeBtn.setVisibility(View.VISIBLE);
            itemHomeListTypeBtn.setText(mType);
        } else {
            itemHomeListTypeBtn.setVisibility(View.GONE);
        }
    }


    private void drawItemTitle(int position, TextView itemHomeListTitleTv, TextView itemHomeListSubtitleTv) {
        String title = mData.get(position).getTitle();
        String subTitle = mData.get(position).getSubtitle();
        if (title != null) {
            itemHomeListTitleTv.setText(title);
        } else {
            // Set to empty rather than left alone, so a recycled row drops the previous item's
            // text.
            itemHomeListTitleTv.setText("");
        }
        if (subTitle != null) {
            itemHomeListSubtitleTv.setText(subTitle);
        } else {
            itemHomeListSubtitleTv.setText("");
        }
    }

    private void drawItemViewCount(int position, ImageView itemHomeListBottomIconIv, TextView itemHomeListBottomNumbersTv) {
        String bottom_icon = mData.get(position).getBottom_icon();
        String bottom_text = mData.get(position).getBottom_text();
        if (bottom_icon != null) {
            itemHomeListBottomIconIv.setVisibility(View.VISIBLE);
            // The icon field names a drawable: a value of eye resolves to feed_eye in this
            // package. When no such drawable exists, getIdentifier returns 0 and the icon shows
            // nothing.
            itemHomeListBottomIconIv.setImageResource(mContext.getResources().getIdentifier("feed_" + bottom_icon, "drawable", mContext.getPackageName()));
        } else {
            itemHomeListBottomIconIv.setVisibility(View.GONE);
        }

        // The count text and the icon are shown or hidden separately, so either can appear alone.
        if (bottom_text != null) {
            itemHomeListBottomNumbersTv.setVisibility(View.VISIBLE);
            itemHomeListBottomNumbersTv.setText(bottom_text);
        } else {
            itemHomeListBottomNumbersTv.setVisibility(View.GONE);
        }
    }

}
