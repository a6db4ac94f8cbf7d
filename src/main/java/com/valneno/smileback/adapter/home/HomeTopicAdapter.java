/*
 * Shows topic cards in a RecyclerView, with one header row before them and one footer row after
 * them. setData replaces the backing list and refreshes. getItemCount adds two rows to the list
 * size, and getItemViewType maps each position to a header, card or footer type that
 * onCreateViewHolder inflates. Only card rows are bound. Each loads its item's image, and on click
 * opens the item's link in WebDetailActivity and records the click through SensorsUtils.
 */
package com.valneno.smileback.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.bean.HomePageBean;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.views.ImgViewFresco;

import java.util.ArrayList;
import java.util.List;

public class HomeTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Holds card items only, so adapter position p maps to list index p - 1 because position 0 is
   * the header.
   */
  private List<HomePageBean.DataBean.TopicBean.ListsBean> mDataList;
  private Context mContext;

  public HomeTopicAdapter(Context context) {
    mDataList = new ArrayList<>();
    mContext = context;
  }

  /**
   * 更新数据，替换原有数据
   *
   * @param list list
   */
  public void setData(List<HomePageBean.DataBean.TopicBean.ListsBean> list) {
    // The incoming list is copied in rather than kept, so later changes to the caller's list do
    // not show until setData runs again; a null list throws from addAll.
    mDataList.clear();
    mDataList.addAll(list);
    notifyDataSetChanged();
  }

  private void trackClick(@NonNull String element_category, @NonNull String element_name,
      @NonNull String name, @NonNull String content) {
    SensorsUtils.track_click(mContext, element_category, element_name, name, content);
  }

  @Override
  public int getItemViewType(int position) {

    // With 3 items the count is 5, so position 0 is the header, positions 1 to 3 are cards, and
    // position 4 (size + 1) is the footer.
    if (position == 0) {
      return ITEM_TYPE.HEADER.ordinal();
    } else if (position == mDataList.size() + 1) {
      return ITEM_TYPE.FOOTER.ordinal();
    }
    return ITEM_TYPE.GENERIC.ordinal();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    return viewType == ITEM_TYPE.HEADER.ordinal() ? new HeaderTopicHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_topic_header, parent, false))
        : viewType == ITEM_TYPE.FOOTER.ordinal() ? new FooterTopicHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic_footer, parent, false)) :
            new TopicCardHolder(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_topic_card, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    // This guard limits binding to card rows, so the header and footer holders are never cast to
    // TopicCardHolder.
    if (position > 0 && position < mDataList.size() + 1) {
      TopicCardHolder gridViewHolder = (TopicCardHolder) holder;
      gridViewHolder.exploreCardIv.setImageURI(
          mDataList.get(position - 1).getImage().contains("http") ? mDataList.get(position - 1)
              .getImage() : "https:" + mDataList.get(position - 1).getImage());

      gridViewHolder.exploreCardIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // The click looks the item up again by the position captured at bind time and opens its
          // link with false as the third argument.
          mContext.startActivity(WebDetailActivity.createIntent(mContext,
              mDataList.get(position - 1).getLink(), false));

          // The element name joins the category with the adapter position, so the first card
          // reports 1, not 0.
          trackClick("专题推荐位", "专题推荐位" + position, "", mDataList.get(position - 1).getLink());
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    // The two extra rows are the header and footer, so an empty list still shows both.
    return mDataList.size() + 2;
  }

  /**
   * Only the ordinals are used, as view type ints compared within this adapter.
   */
  private enum ITEM_TYPE {
    HEADER,
    GENERIC,
    FOOTER
  }

  class TopicCardHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.topic_card_imf) ImgViewFresco exploreCardIv;

    TopicCardHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * The header and footer holders bind no fields; their layouts are shown just as inflated.
   */
  class HeaderTopicHolder extends RecyclerView.ViewHolder {
    HeaderTopicHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  class FooterTopicHolder extends RecyclerView.ViewHolder {
    FooterTopicHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
