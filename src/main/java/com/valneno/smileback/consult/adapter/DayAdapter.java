/*
 * Binds one row per appointment day, picking a plain layout (type 1) or a layout with a nested
 * time list (type 0) from each item's own type. For type-0 days a TimeAdapter fills the nested
 * list, with this adapter as its child-click listener, so a tap on any time slot arrives in
 * onItemChildClick. There an appointment URL is built from the detail id and type given through
 * the setters, so both must be set before the user taps.
 */
package com.valneno.smileback.consult.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.consult.ConsultConstants;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.model.ConsultDetailTime;
import com.valneno.smileback.consult.view.detail.ConsultDetailTextUtil;
import com.valneno.smileback.user.MineTrackHelper;

public class DayAdapter extends BaseMultiItemQuickAdapter<ConsultDetailTime.AttributesBean.DayBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener{
    private Context mContext;
    private String mDetailId;
    private int mType;//预约的咨询类型

    /**
     * Weekday names indexed by dayOfWeek() minus one, so dayOfWeek must run from 1 to the array
     * length.
     */
    private String[] weeks;

    public DayAdapter(Context context) {
        super(null);
        mContext = context;
        addItemType(1, R.layout.consult_item_appointment_day_full);
        addItemType(0, R.layout.consult_item_appointment_day_time);
        weeks = context.getResources().getStringArray(R.array.consult_weeks);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultDetailTime.AttributesBean.DayBean item) {
        TextView week_of_day = helper.getView(R.id.day_of_week_view);
        TextView day_of_month = helper.getView(R.id.day_of_month_view);
        TextView month = helper.getView(R.id.month_view);
        int day = item.dayOfMonth();
        week_of_day.setText(weeks[item.dayOfWeek() - 1]);
        day_of_month.setText(String.valueOf(day));
        // The month label shows on the first row and on the first day of each month; month() is
        // shown plus one, so 0 displays as 1.
        if (helper.getAdapterPosition() == 0 || day == 1) {
            month.setText(mContext.getString(R.string.consult_month, item.month() + 1));
            month.setVisibility(View.VISIBLE);
        } else {
            month.setVisibility(View.GONE);
        }
        if (helper.getItemViewType() == 0) {
            RecyclerView time_list_view = helper.getView(R.id.time_list_view);
            // A recycled row keeps its nested adapter, so a new one is created and bound only once
            // per view, and later binds just swap in the day's times.
            TimeAdapter timeAdapter = (TimeAdapter) time_list_view.getAdapter();
            if (timeAdapter == null) {
                timeAdapter = new TimeAdapter();
                timeAdapter.setOnItemChildClickListener(this);
                timeAdapter.bindToRecyclerView(time_list_view);
            }
            timeAdapter.setNewData(item.times);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ConsultDetailTime.AttributesBean.DayBean.TimeBean item =
                ((TimeAdapter) adapter).getItem(position);
        if (item != null) {
            Context context = view.getContext();
            // The view context is cast to ConsultDetailActivity, so this list must be shown inside
            // that activity.
            MineTrackHelper.track((ConsultDetailActivity) context)
                    .track("availabletime");
            String url = ConsultConstants.appointment(mDetailId, mType, item.id);
            ConsultDetailTextUtil.showWebNeedLogin(context, url);
        }
    }

    public void setDetailId(String detailId) {
        mDetailId = detailId;
    }

    public void setType(int type){mType=type;}
}
