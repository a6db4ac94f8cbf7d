/*
 * Shows the work-process text inside an expandable layout and hides the whole section when
 * ConsultDetailTextUtil.initText reports nothing shown. Expanding sends a viewmore tracking event
 * typed workmode, which casts the context to ConsultDetailActivity, so the view must be hosted by
 * that activity.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.model.ConsultDetail;
import com.valneno.smileback.user.MineTrackHelper;

public class ConsultDetailFlowView extends ConstraintLayout {

    public ConsultDetailFlowView(Context context) {
        this(context, null);
    }

    private ExpandLinearLayout expand_view;

    public ConsultDetailFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_flow, this);
        expand_view = findViewById(R.id.expand_view);
        expand_view.setOnExpandClickListener(new ExpandLinearLayout.OnExpandClickListener() {
            @Override
            public void onExpand(boolean expand) {
                MineTrackHelper.track((ConsultDetailActivity) getContext()).put("type","workmode").track("viewmore");
            }
        });
    }

    public void setData(ConsultDetail data) {
        // The returned boolean is the only input to visibility; when nothing is shown, the section
        // collapses to GONE.
        boolean has_text = ConsultDetailTextUtil.initText(expand_view, data.work_process);
        setVisibility(has_text ? VISIBLE : GONE);
    }
}
