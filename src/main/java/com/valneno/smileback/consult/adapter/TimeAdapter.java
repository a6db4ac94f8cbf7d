/*
 * Lists one start and end time row per slot of a day; it raises no clicks itself and leaves them
 * to the listener its owning adapter sets.
 */
package com.valneno.smileback.consult.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.consult.model.ConsultDetailTime;

public class TimeAdapter extends BaseQuickAdapter<ConsultDetailTime.AttributesBean.DayBean.TimeBean, BaseViewHolder> {
    public TimeAdapter() {
        super(R.layout.consult_item_appointment_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultDetailTime.AttributesBean.DayBean.TimeBean item) {
        // Makes item_board a child-click target, so taps reach the owner's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.item_board);
        helper.setText(R.id.start_time_view, item.startTime());
        helper.setText(R.id.end_time_view, item.endTime());
    }
}
