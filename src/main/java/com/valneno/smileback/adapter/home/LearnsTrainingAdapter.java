/*
 * Shows training items, each with an image, left and right icons and texts, bottom text and an
 * optional countdown to an end time. onBindViewHolder fills the views through private helpers that
 * show a view when it has content and can hide it when empty. It opens the item's link on click
 * and starts a per-holder CountDownTimer. Each tick writes hours, minutes and seconds, and
 * finishing posts a LearnsFragmentRefreshEvent on the default EventBus. Every started timer is
 * also stored in timerSparseArray, so cancelAllTimers can stop them at once.
 */
package com.valneno.smileback.adapter.home;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.bean.LearnCoursesBean;
import com.valneno.smileback.event.home.LearnsFragmentRefreshEvent;
import com.valneno.smileback.views.ImgViewFresco;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LearnsTrainingAdapter extends RecyclerView.Adapter<LearnsTrainingAdapter.ViewHolder> {

  private List<LearnCoursesBean.DataBean.TrainingsBean.ListBean> dataList;
  private Context mContext;
  /**
   * Keyed by the holder's countDownContainer hash code, so a rebound holder's new timer replaces
   * the entry for its old one.
   */
  private SparseArray<CountDownTimer> timerSparseArray;

  public LearnsTrainingAdapter(Context context) {
    this.dataList = new ArrayList<>();
    this.mContext = context;
    this.timerSparseArray = new SparseArray<>();
  }

  public void setData(List<LearnCoursesBean.DataBean.TrainingsBean.ListBean> data) {
    // An empty list leaves the current items in place and only refreshes; a non-empty list
    // replaces them. With 3 items shown, setData(empty) still shows 3.
    if (!data.isEmpty()) {
      this.dataList.clear();
    }
    this.dataList.addAll(data);
    notifyDataSetChanged();
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learns_training, parent,
            false));
  }

  @Override public void onBindViewHolder(final ViewHolder holder, int position) {
    final LearnCoursesBean.DataBean.TrainingsBean.ListBean item = dataList.get(position);
    // A null item is skipped, so its holder keeps whatever the last bind put into its views.
    if (item != null) {
      setFrescoImageURL(holder.trainingImageIvf, item.getImage(), false);
      setFrescoImageURL(holder.leftIconIvf, item.getLeft_icon(), true);
      setText(holder.leftTextTv, item.getLeft_text(), true);
      // Highlighted left text uses color_40434C, otherwise color_969CB2.
      setTextColor(holder.leftTextTv,
          item.isLeft_text_highlight() ? R.color.color_40434C : R.color.color_969CB2);
      setFrescoImageURL(holder.rightIconIvf, item.getRight_icon(), true);
      setText(holder.rightTextTv, item.getRight_text(), true);

      setText(holder.trainingBottomTextTv, item.getBottom_text(), true);

      holder.trainingContainer.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // An empty link makes the click do nothing; the boolean passed on is whether the link
          // contains JDXLClient.BASE_URL.
          if (!TextUtils.isEmpty(item.getLink())) {
            mContext.startActivity(WebDetailActivity.createIntent(mContext, item.getLink(),
                item.getLink().contains(JDXLClient.BASE_URL)));
          }
        }
      });

      // Holders are recycled, so the timer from a previous item is stopped first; without this an
      // old timer would keep writing its countdown into this item's views.
      if (holder.countDownTimer != null) {
        holder.countDownTimer.cancel();
      }
      // getCountdown is read as an end time in epoch seconds and scaled to milliseconds before
      // subtracting now, so an end 3725 s away gives 3,725,000.
      final long millisInFuture = item.getCountdown() * 1000L - System.currentTimeMillis();

      if (millisInFuture > 0) { // 倒计时未结束时显示倒计时

        setVisibility(holder.countDownContainer, View.VISIBLE);

        // Ticks once a second; the tick argument, named seconds, is the milliseconds still
        // remaining.
        holder.countDownTimer = new CountDownTimer(millisInFuture, 1000) {
          @Override public void onTick(long seconds) {
            // For 3,725,000 ms the total is 3725 s, giving hour 1, minute 125 / 60 = 2 and second
            // 125 % 60 = 5, shown as "001", "02", "05".
            String hour = String.valueOf(seconds / 1000 / 60 / 60);
            String minute = String.valueOf((seconds / 1000) % (60 * 60) / 60);
            String second = String.valueOf(((seconds / 1000) % (60 * 60)) % 60);
            // Hours are padded to three digits; a value of 100 or more is shown as is.
            if (hour.length() == 1) {
              hour = "00" + hour;
            } else if (hour.length() == 2) {
              hour = "0" + hour;
            }
            if (minute.length() == 1) {
              minute = "0" + minute;
            }
            if (second.length() == 1) {
              second = "0" + second;
            }
            holder.countZeroHour.setText(hour);
            holder.countZeroMinute.setText(minute);
            holder.countZeroSecond.setText(String.valueOf(second));
          }

          @Override public void onFinish() {
            // Finishing does not hide the countdown here; it only posts the refresh event for
            // whoever listens on EventBus.
            EventBus.getDefault().post(new LearnsFragmentRefreshEvent());
          }
        }.start();

        timerSparseArray.put(holder.countDownContainer.hashCode(), holder.countDownTimer);
      } else {
        // A deadline now or in the past hides the countdown; the old timer was already cancelled
        // above, so nothing writes to these views.
        setVisibility(holder.countDownContainer, View.GONE);
      }
    }
  }

  @Override public int getItemCount() {
    // An empty or null list reports zero rows.
    return (dataList != null && !dataList.isEmpty()) ? dataList.size() : 0;
  }

  /**
   * Views are looked up once by id when the holder is created; countDownTimer holds the timer
   * started for the item currently bound, or null before the first countdown.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    public ImgViewFresco trainingImageIvf;
    public ImgViewFresco leftIconIvf;
    public TextView leftTextTv;
    public ImgViewFresco rightIconIvf;
    public TextView rightTextTv;
    public TextView trainingBottomTextTv;
    public TextView countZeroHour;
    public TextView countZeroMinute;
    public TextView countZeroSecond;
    public LinearLayout countDownContainer;
    public LinearLayout trainingContainer;
    public CountDownTimer countDownTimer;

    public ViewHolder(View itemView) {
      super(itemView);

      trainingImageIvf = (ImgViewFresco) itemView.findViewById(R.id.training_image_ivf);
      leftIconIvf = (ImgViewFresco) itemView.findViewById(R.id.left_icon_ivf);
      leftTextTv = (TextView) itemView.findViewById(R.id.left_text_tv);
      rightIconIvf = (ImgViewFresco) itemView.findViewById(R.id.right_icon_ivf);
      rightTextTv = (TextView) itemView.findViewById(R.id.right_text_tv);
      trainingBottomTextTv = (TextView) itemView.findViewById(R.id.training_bottom_text_tv);
      countZeroHour = (TextView) itemView.findViewById(R.id.count_zero_hour);
      countZeroMinute = (TextView) itemView.findViewById(R.id.count_zero_minute);
      countZeroSecond = (TextView) itemView.findViewById(R.id.count_zero_second);
      countDownContainer = (LinearLayout) itemView.findViewById(R.id.count_down_container);
      trainingContainer = (LinearLayout) itemView.findViewById(R.id.training_container);
    }
  }

  /**
   * An empty URL hides the view only when gone is true and otherwise leaves its visibility
   * unchanged. A non-empty URL shows the view and gets "https:" in front when it lacks "http".
   */
  private void setFrescoImageURL(ImgViewFresco w, String url, boolean gone) {
    if (TextUtils.isEmpty(url)) {
      if (gone) {
        w.setVisibility(View.GONE);
      }
    } else {
      w.setVisibility(View.VISIBLE);
      w.setImageURI(url.contains("http") ? url : "https:" + url);
    }
  }

  /**
   * Follows the image helper's pattern; with gone false and empty text, the view keeps its
   * previous text and visibility.
   */
  private void setText(TextView tv, String text, boolean gone) {
    if (TextUtils.isEmpty(text)) {
      if (gone) {
        tv.setVisibility(View.GONE);
      }
    } else {
      tv.setText(text);
      tv.setVisibility(View.VISIBLE);
    }
  }

  private void setTextColor(TextView tv, int color) {
    tv.setTextColor(ContextCompat.getColor(mContext, color));
  }

  private void setVisibility(View v, int visibility) {
    v.setVisibility(visibility);
  }

  /**
   * Timers are cancelled but left in the array, and each holder still refers to its own; a later
   * bind cancels that timer again before starting a new one.
   */
  public void cancelAllTimers() {
    if (timerSparseArray != null) {
      int count = timerSparseArray.size();
      for (int i = 0; i < count; i++) {
        CountDownTimer cdt = timerSparseArray.get(timerSparseArray.keyAt(i));
        if (cdt != null) {
          cdt.cancel();
        }
      }
    }
  }
}
