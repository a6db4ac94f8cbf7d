/*
 * Shows a booking calendar in one RecyclerView that mixes three kinds of row: weekday headers, day
 * cells and counseling-type labels, chosen by each CalendarBean's view type. A single current
 * selection lives in the single-select base adapter. Tapping a selectable day or a type label sets
 * it; day taps post a CalendarBeanEvent, and binding the selected type label posts a
 * CalendarTypeEvent on the default EventBus. Day and type holders are subscribed to EventBus only
 * while their rows are attached.
 */
package com.valneno.smileback.adapter.appointment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.adapter.base.BaseSingleSelectStatusAdapter;
import com.valneno.smileback.bean.CalendarBean;
import com.valneno.smileback.event.appointment.CalendarBeanEvent;
import com.valneno.smileback.event.appointment.CalendarTypeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;

public class CalendarPageViewAdapter extends BaseSingleSelectStatusAdapter<CalendarBean> {

    /**
     * These are the values a CalendarBean returns from getViewType. getItemViewType passes them
     * straight to RecyclerView, so onCreateViewHolder and onBindViewHolder must agree on them.
     */
    public static final int VIEW_WEEK = 0;
    public static final int VIEW_DAY = 1;
    public static final int VIEW_TYPE = 2;

    public CalendarPageViewAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_WEEK) {
            return new WeekViewHolder(mLayoutInflater.inflate(R.layout.item_calendar_page_view_adapter_week, parent, false), this);
        } else if (viewType == VIEW_DAY) {
            return new DayViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_calendar_page_view_adapter_day, parent, false), this);
        } else if (viewType == VIEW_TYPE) {
            return new TypeViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_calendar_page_view_adapter_type, parent, false), this);
        } else {
            return new DayViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_calendar_page_view_adapter_day, parent, false), this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts follow the item's view type rather than the holder's class. This holds because
        // getItemViewType reads the same field, so RecyclerView hands over a holder created for
        // that type.
        if (getItemData(position).getViewType() == VIEW_WEEK) {
            ((WeekViewHolder) holder).bindViewData(getItemData(position), position);
        }

        if (getItemData(position).getViewType() == VIEW_DAY) {
            ((DayViewHolder) holder).bindViewData(getItemData(position), position);
        }
        if (getItemData(position).getViewType() == VIEW_TYPE) {
            ((TypeViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getDataList().get(position).getViewType();
    }

    /**
     * Subscribes the object to the default EventBus when its view is attached and unsubscribes it
     * on detach. The isRegistered check avoids EventBus's error when a reattached row registers
     * the same object twice. The listener keeps the subscriber reachable for as long as the view
     * lives.
     */
    private static void registerWhileAttached(final Object subscriber, View view) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(subscriber)) {
                    EventBus.getDefault().register(subscriber);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(subscriber);
            }
        });
    }


    /**
     * Weekday header row; it only shows the bean's week text and reacts to no taps.
     */
    static class WeekViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_week)
        TextView tvWeek;

        CalendarPageViewAdapter mAdapter;

        WeekViewHolder(View itemView, CalendarPageViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindViewData(CalendarBean bean, int position) {

            tvWeek.setText(bean.getWeek());
        }
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_month)
        TextView tvMoth;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_status_full)
        TextView tvStatus;  //约满提示


        @BindView(R.id.img_status)
        ImageView imgRoundSatus;

        CalendarPageViewAdapter mAdapter;

        private Context mContext;

        DayViewHolder(Context context, View itemView, CalendarPageViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            registerWhileAttached(this, itemView);
            mAdapter = adapter;
            mContext = context;
        }


        @OnClick(R.id.view_day)
        void onSelected() {
            // Only a cell whose bean is checkable can be picked; a tap on any other cell is
            // ignored and the current selection stays. The event carries the tapped bean and its
            // adapter position after the base adapter records the new selection.
            if (mAdapter.isEnableSelect && mAdapter.getItemData(getAdapterPosition()).isCheck()) {
                mAdapter.setCurrentSelect(getAdapterPosition());

                CalendarBeanEvent calendarBeanEvent = new CalendarBeanEvent();
                calendarBeanEvent.setCalendarBean(mAdapter.getItemData(getAdapterPosition()));
                calendarBeanEvent.setPosition(getAdapterPosition());
                EventBus.getDefault().post(calendarBeanEvent);
            }
        }

        @Subscribe
        public void onEvent(String value) {

        }

        public void bindViewData(CalendarBean bean, int position) {

            if (bean.getViewType() == VIEW_DAY) {
                if (!bean.isFirstTime()) {
                    imgRoundSatus.setVisibility(bean.isAlreadayDay() ? View.VISIBLE : View.INVISIBLE);
                }
                //没有日期则Item 为不可见
                itemView.setVisibility(bean.getCalendar() == null ? View.INVISIBLE : View.VISIBLE);
                // With a date present, the selected cell gets white text on round_check_date_bg,
                // and every other cell gets accent text on a transparent background.
                if (bean.getCalendar() != null) {
                    tvDay.setTextColor(position == mAdapter.getCurrentSelect() ? ContextCompat.getColor(mContext, R.color.color_FFFFFF) : ContextCompat.getColor(mContext, R.color.colorAccent));
                    tvDay.setText(String.valueOf(bean.getCalendar().get(Calendar.DATE)));
                    tvDay.setBackground(position == mAdapter.getCurrentSelect() ? ContextCompat.getDrawable(mContext, R.drawable.round_check_date_bg) : ContextCompat.getDrawable(mContext, android.R.color.transparent));
                    tvDay.setGravity(Gravity.CENTER);
                    // The month label shows only on the first day of a month; for example DATE 1
                    // in MONTH 4 gives day text 1 and the label 5月.
                    tvMoth.setVisibility(tvDay.getText().equals("1") ? View.VISIBLE : View.INVISIBLE);
                    if (tvDay.getText().equals("1")) {
                        //Calendar 的月份从 0 开始
                        tvMoth.setText(String.valueOf(bean.getCalendar().get(Calendar.MONTH) + 1) + "月");
                    }
                }
                // This runs after the selection colours, so an unavailable day is gray even when
                // it is the current selection.
                if (!bean.isCheck()) {
                    tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_C2C2C2));
                }
                //不可选的日期显示约满提示
                tvStatus.setVisibility(!bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Counseling-type label row. Its selection is the adapter's single current position, the same
     * one that day cells set.
     */
    static class TypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvType;


        CalendarPageViewAdapter mAdapter;
        Context mContext;

        TypeViewHolder(Context context, View itemView, CalendarPageViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            registerWhileAttached(this, itemView);
            mAdapter = adapter;
            mContext = context;
        }


        @OnClick(R.id.tv_content)
        void onSelected() {

            // Unlike day cells, any type label can be picked while selection is enabled. No event
            // is posted here; the type is reported from bindViewData when the selected row is
            // bound.
            if (mAdapter.isEnableSelect) {
                mAdapter.setCurrentSelect(getAdapterPosition());
            }
        }

        @Subscribe
        public void onEvent(String value) {

        }

        public void bindViewData(CalendarBean bean, int position) {
            // Reads mCurrentSelect directly: the selected label is green with white text, and the
            // rest are gray with accent text.
            tvType.setBackground(position == mAdapter.mCurrentSelect ? ContextCompat.getDrawable(mContext, R.drawable.round_green) : ContextCompat.getDrawable(mContext, R.drawable.round_gray));
            tvType.setTextColor(position == mAdapter.mCurrentSelect ? ContextCompat.getColor(mContext, R.color.color_WHITE) : ContextCompat.getColor(mContext, R.color.colorAccent));
            tvType.setText(bean.getCounselingTypesBean().getName());
            // Every bind of the selected row posts a CalendarTypeEvent, so subscribers can receive
            // the same type more than once, for example when the row scrolls back into view. The
            // type comes from the item at getAdapterPosition(), not from bean.
            if (position == mAdapter.mCurrentSelect) {
                CalendarTypeEvent event = new CalendarTypeEvent();
                event.setCounselingTypesBean(mAdapter.getItemData(getAdapterPosition()).getCounselingTypesBean());
                EventBus.getDefault().post(event);
            }
        }
    }
}
