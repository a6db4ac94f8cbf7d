/*
 * Shows the home page service entries as grid cells, each with an image and a title. setData
 * replaces the list and refreshes the view; each cell is bound from the item at the same position.
 * A tap on the first cell posts a ChangeToExploreEvent on the default EventBus instead of opening
 * a page, while any other cell opens its link in the web detail screen. In both cases an analytics
 * click is recorded afterwards.
 */
package com.valneno.smileback.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.valneno.smileback.event.home.ChangeToExploreEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.views.ImgViewFresco;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeServiceGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Copied from the argument of setData; a cell's adapter position equals its list index.
   */
  private ArrayList<HomePageBean.DataBean.ServiceBean> mDataList = new ArrayList<>();
  private Context mContext;

  public HomeServiceGridAdapter(Context context) {
    mContext = context;
  }

  public void setData(List<HomePageBean.DataBean.ServiceBean> homeItemList) {
    mDataList.clear();
    mDataList.addAll(homeItemList);
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_grid, parent, false));
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final GridViewHolder gridViewHolder = (GridViewHolder) holder;

    // Values without "http" get "https:" prepended, as in the promotion cards.
    gridViewHolder.itemServiceImageImf.setImageURI(mDataList.get(position).getImage().contains("http") ? mDataList.get(position).getImage() :"https:" + mDataList.get(position).getImage());
    gridViewHolder.itemServiceTitleTv.setText(mDataList.get(position).getTitle());
    gridViewHolder.itemServiceContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is read at tap time rather than captured at bind time; NO_POSITION means
        // the holder is no longer tied to an item, so the tap is ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
          return;
        }
        if (holder.getAdapterPosition() != 0){
          mContext.startActivity(WebDetailActivity.createIntent(mContext, mDataList.get(holder.getAdapterPosition()).getLink(),false));
        }else {
          EventBus.getDefault().post(new ChangeToExploreEvent());
        }
        // The label numbers cells from one, so position 0 is tagged 1, and the first item's link
        // is still sent even though no page was opened.
        trackClick("服务入口", "服务" + (holder.getAdapterPosition() + 1), gridViewHolder.itemServiceTitleTv.getText().toString(), mDataList.get(holder.getAdapterPosition()).getLink());
      }
    });
  }

  @Override
  public int getItemCount() {
    // Returns the list size, which is 0 when the list is empty.
    return mDataList.isEmpty() ? 0 : mDataList.size();
  }

  /**
   * ButterKnife.bind fills these fields through the matching view binding class.
   */
  class GridViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_service_image_imf)
    ImgViewFresco itemServiceImageImf;
    @BindView(R.id.item_service_title_tv)
    TextView itemServiceTitleTv;
    @BindView(R.id.item_service_container)
    LinearLayout itemServiceContainer;

    GridViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  //神策埋点
  private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
    SensorsUtils.track_click(mContext, parentName, name, text, xpath);
  }
}
