/*
 * Shows the home page promotion section as one header row followed by one card per promotion item.
 * setGenericData replaces the card list and refreshes the view, while setHeaderData only stores
 * the header strings, which are read on the next bind of row 0. Adapter position 0 maps to the
 * header holder and position n to list index n-1, both in getItemViewType and in onBindViewHolder.
 * Tapping the header link text or a card opens the link in a web detail screen and records an
 * analytics click with the shown text and the link.
 */
package com.valneno.smileback.adapter.home;

import android.content.Context;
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

public class HomePromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Copied in by setGenericData; the item at index i is displayed at adapter position i+1.
   */
  private List<HomePageBean.DataBean.PromotionBean.ListsBeanX> mDataList = new ArrayList<>();
  private Context mContext;

  private String mHeaderTitle;
  private String mHeaderLinkText;
  private String mHeaderLink;

  public HomePromotionAdapter(Context context) {
    mContext = context;
  }

  public void setGenericData(List<HomePageBean.DataBean.PromotionBean.ListsBeanX> dataList) {
    mDataList.clear();
    mDataList.addAll(dataList);
    notifyDataSetChanged();
  }

  /**
   * No refresh is triggered here; the strings take effect when row 0 is next bound, for example
   * after a following setGenericData call.
   */
  public void setHeaderData(@Nullable String title, @Nullable String linkText, @Nullable String link) {
    mHeaderTitle = title;
    mHeaderLinkText = linkText;
    mHeaderLink = link;
  }

  /**
   * Ordinals serve as the view type ints: HEADER is 0 and NORMAL is 1.
   */
  private enum ITEM_TYPE {
    HEADER,
    NORMAL,
  }

  @Override
  public int getItemViewType(int position) {
    // With three items getItemCount is 4: position 0 gives HEADER, and positions 1 to 3 give
    // NORMAL.
    return position == 0 ? ITEM_TYPE.HEADER.ordinal() : ITEM_TYPE.NORMAL.ordinal();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The view type picks both layout and holder class, so the casts in onBindViewHolder match
    // because they use the same position test.
    return (viewType == ITEM_TYPE.HEADER.ordinal())
        ? new ItemsHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_header, parent, false))
        : new GenericItemsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_generic, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (position == 0) {
      final ItemsHeaderHolder itemsHeaderHolder = (ItemsHeaderHolder) holder;

      setText(itemsHeaderHolder.promotionHeaderTitleTv, mHeaderTitle);
      setText(itemsHeaderHolder.promotionHeaderLinkTextTv, mHeaderLinkText);

      // Without a link the listener is removed, so a reused header view does not keep an earlier
      // link.
      if (!TextUtils.isEmpty(mHeaderLink)) {
        itemsHeaderHolder.promotionHeaderLinkTextTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            openDetail(mHeaderLink);
            // mHeaderLink is read at click time, so a later setHeaderData changes the target of an
            // already bound header.
            trackClick("首位推荐位", "全部", itemsHeaderHolder.promotionHeaderLinkTextTv.getText().toString(), mHeaderLink);
          }
        });
      } else {
        itemsHeaderHolder.promotionHeaderLinkTextTv.setOnClickListener(null);
      }
    } else if (position > 0 && position < mDataList.size() + 1) {
      final GenericItemsHolder genericItemsHolder = (GenericItemsHolder) holder;

      // Image values containing "http" are used as given; others, such as "//host/a.png", get
      // "https:" prepended.
      genericItemsHolder.promotionImageImf.setImageURI(mDataList.get(position - 1).getImage().contains("http") ? mDataList.get(position - 1).getImage() : "https:" + mDataList.get(position - 1).getImage());
      setText(genericItemsHolder.promotionTitleTv, mDataList.get(position - 1).getTitle());
      setText(genericItemsHolder.promotionSubtitleTv, mDataList.get(position - 1).getSubtitle());
      setText(genericItemsHolder.promotionDurationTv, mDataList.get(position - 1).getDuration());
      setText(genericItemsHolder.promotionBottomTextTv, mDataList.get(position - 1).getBottom_text());

      if (!TextUtils.isEmpty(mDataList.get(position - 1).getLink())) {
        genericItemsHolder.promotionGenericContainer.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            openDetail(mDataList.get(position - 1).getLink());
            // The position captured at bind time both indexes the list at click time and numbers
            // the label, so the first card is tagged with its prefix followed by 1.
            trackClick("首位推荐位", "首位推荐位" + position, genericItemsHolder.promotionTitleTv.getText().toString(), mDataList.get(position - 1).getLink());
          }
        });
      } else {
        // a recycled holder must not keep the click target of a previous item
        genericItemsHolder.promotionGenericContainer.setOnClickListener(null);
      }
    }
  }

  private void openDetail(String path) {
    mContext.startActivity(WebDetailActivity.createIntent(mContext, path,false));
  }

  /**
   * Null or empty text hides the view; otherwise the view is made visible again, so a recycled
   * view that was hidden shows its new text. A null view is ignored.
   */
  private void setText(@Nullable TextView textView, @Nullable String text) {
    if (textView != null) {
      if (TextUtils.isEmpty(text)) {
        textView.setVisibility(View.GONE);
      } else {
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
      }
    }
  }

  @Override
  public int getItemCount() {
    // The extra row is the header, so an empty list still shows a single header row.
    return mDataList.size() + 1;
  }

  /**
   * Card holder; ButterKnife.bind fills its fields through the matching view binding class.
   */
  class GenericItemsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.promotion_title_tv)
    TextView promotionTitleTv;
    @BindView(R.id.promotion_subtitle_tv)
    TextView promotionSubtitleTv;
    @BindView(R.id.promotion_image_imf)
    ImgViewFresco promotionImageImf;
    @BindView(R.id.promotion_duration_tv)
    TextView promotionDurationTv;
    @BindView(R.id.promotion_bottom_text_tv)
    TextView promotionBottomTextTv;
    @BindView(R.id.promotion_generic_container)
    LinearLayout promotionGenericContainer;

    GenericItemsHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Header holder with a title view and a link text view, which is the only view that takes
   * clicks.
   */
  class ItemsHeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.promotion_header_title_tv)
    TextView promotionHeaderTitleTv;
    @BindView(R.id.promotion_header_link_text_tv)
    TextView promotionHeaderLinkTextTv;

    ItemsHeaderHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  //神策埋点
  private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
    // Forwards the click with the adapter's context; the Chinese line above is an existing label
    // and is left as written.
    SensorsUtils.track_click(mContext, parentName, name, text, xpath);
  }
}
