/*
 * Shows appointment time slots as tappable labels and lets the user pick several of them, with the
 * selection state kept in the multi-select base adapter. onCreateViewHolder always inflates the
 * same row layout. TimeViewHolder.bindViewData paints each slot from its CalendarTimeBean and the
 * static SelectFirstTimeFragment.cardMap. onSelected toggles a slot and posts a CalendarTimeEvent
 * on the default EventBus. Each holder is registered with EventBus only while its row is attached
 * to a window.
 */
package com.valneno.smileback.adapter.appointment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.adapter.base.BaseMultiSelectAdapter;
import com.valneno.smileback.bean.CalendarTimeBean;
import com.valneno.smileback.event.appointment.CalendarTimeEvent;
import com.valneno.smileback.fragment.appointment.SelectFirstTimeFragment;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalendarPageTimeViewAdapter extends BaseMultiSelectAdapter<CalendarTimeBean> {
    public CalendarPageTimeViewAdapter(Context context) {
        super(context);
    }

    /**
     * Checked together with isSelectedEnable in onSelected; while either is false, taps change no
     * selection and post no event.
     */
    private boolean isActionModeShow = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_calendar_page_view_adapter_type, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof guard skips any other holder type, though onCreateViewHolder only
        // produces TimeViewHolder.
        if (holder instanceof TimeViewHolder) {
            ((TimeViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }


    private void trackClick(@NonNull String da, @NonNull String dt, @NonNull String dv, @NonNull String dp) {
        SensorsUtils.track_click(this.mContext, da, dt, dv, dp);
    }


    static class TimeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvTime;

        CalendarPageTimeViewAdapter mAdapter;
        Context mContext;

        TimeViewHolder(Context context, View itemView, CalendarPageTimeViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registering on attach and unregistering on detach ties the subscription to rows on
            // screen, so recycled rows that are off screen receive no events. The isRegistered
            // check avoids the error EventBus raises when the same subscriber is registered twice,
            // as can happen when a row is attached again.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!EventBus.getDefault().isRegistered(TimeViewHolder.this)) {
                        EventBus.getDefault().register(TimeViewHolder.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    EventBus.getDefault().unregister(TimeViewHolder.this);
                }
            });
            mAdapter = adapter;
            mContext = context;
        }

        @OnClick(R.id.tv_content)
        void onSelected() {
            CalendarTimeEvent event = new CalendarTimeEvent();
            event.setCalendarTimeBean(mAdapter.getItemData(getAdapterPosition()));
            // The event's position is read from the bean's stored position before the next line
            // overwrites that field with the current adapter position, so the two values can
            // differ.
            event.setPosition(mAdapter.getItemData(getAdapterPosition()).getPosition());
            event.getCalendarTimeBean().setPosition(getAdapterPosition());
            if (mAdapter.isSelectedEnable && mAdapter.isActionModeShow) {
                if (mAdapter.isSelected(getAdapterPosition())) {
                    mAdapter.removeSelectPosition(getAdapterPosition());
                    event.setCheckTime(false);
                } else {
                    // Clearing the shared cardMap as well as the adapter's selections matters,
                    // because bindViewData re-adds every slot whose id is still in cardMap and
                    // would otherwise restore the earlier choices.
                    if (mAdapter.getItemData(getAdapterPosition()).isFirstTime()) {
                        //初诊时间：清除之前的所有选中时间，新的选中时间只包括初诊时间
                        mAdapter.clearAllSelect();
                        SelectFirstTimeFragment.cardMap.clear();
                    }
                    mAdapter.addSelectPosition(getAdapterPosition());
                    event.setCheckTime(true);
                    // Fills the event's start array with tvTime's x and y on screen and attaches
                    // the view. This happens only for a newly selected slot; a deselect event
                    // carries neither.
                    tvTime.getLocationOnScreen(event.getStartXY());
                    event.setViews(tvTime);
                }
                EventBus.getDefault().post(event);
                // Rebinding this row repaints it green or gray from the updated selection.
                mAdapter.notifyItemChanged(getAdapterPosition());
            }

        }

        @Subscribe
        public void onEvent(String value) {

        }

        public void bindViewData(CalendarTimeBean calendarTimeBean, int position) {
            // A slot whose time id is in the shared cardMap is marked selected on every bind, so
            // the selection survives recycling. A slot that is absent from the map is not unmarked
            // here.
            if (SelectFirstTimeFragment.cardMap.get(calendarTimeBean.getTimesBean().getId()) != null) {
                mAdapter.addSelectPosition(position);
            }
            tvTime.setBackground(mAdapter.isSelected(position) ? ContextCompat.getDrawable(mContext, R.drawable.round_green) : ContextCompat.getDrawable(mContext, R.drawable.round_gray));
            tvTime.setTextColor(mAdapter.isSelected(position) ? ContextCompat.getColor(mContext, R.color.color_WHITE) : ContextCompat.getColor(mContext, R.color.colorAccent));
            tvTime.setText(buildString(String.valueOf(calendarTimeBean.getTimesBean().getStarted_at()), String.valueOf(calendarTimeBean.getTimesBean().getEnded_at())));
            // Status 2 marks a slot that cannot be picked: it gets smaller text, clicks are turned
            // off, its humanized status appears on a line above the time range, and gray colours
            // replace the selection colours set above.
            tvTime.setTextSize(calendarTimeBean.getTimesBean().getStatus() == 2 ? 12 : 14);
            tvTime.setClickable(calendarTimeBean.getTimesBean().getStatus() == 2 ? false : true);
            if (calendarTimeBean.getTimesBean().getStatus() == 2) {
                tvTime.setText(calendarTimeBean.getTimesBean().getStauts_humanize() + "\n" + buildString(String.valueOf(calendarTimeBean.getTimesBean().getStarted_at()), String.valueOf(calendarTimeBean.getTimesBean().getEnded_at())));
                tvTime.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_gray_d9d9d9));
                tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_BABABA));
            }
        }

        /**
         * Formats both ends through TimeUtils.toLocalTime with pattern HH:mm and joins them with a
         * hyphen; ends that format as 09:00 and 09:30 give 09:00-09:30.
         */
        private String buildString(String stard, String end) {
            return TimeUtils.toLocalTime(stard, "HH:mm") + "-" + TimeUtils.toLocalTime(end, "HH:mm");
        }
    }
}
