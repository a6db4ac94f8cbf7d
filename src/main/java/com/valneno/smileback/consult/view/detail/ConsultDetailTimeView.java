/*
 * Wraps the consult time section: a title, a loading view, the time picker and the recommendation
 * view. setData shows exactly one of the picker and the recommendation view, based on
 * status.needShowTime(), and forwards the matching data to it.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.consult.model.ConsultDetailStatus;
import com.valneno.smileback.consult.model.ConsultDetailTime;
import com.valneno.smileback.consult.view.ConsultDetailLoadingView;

public class ConsultDetailTimeView extends ConstraintLayout {

    private TextView title_view;
    private ConsultDetailLoadingView mLoadingView;
    private ConsultDetailTimeSelectView mDetailTimeSelectView;
    private ConsultDetailTimeRecommendView mDetailTimeRecommendView;

    public ConsultDetailTimeView(@NonNull Context context) {
        this(context, null);
    }

    public ConsultDetailTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_time, this);
        this.title_view = findViewById(R.id.title_view);
        this.mLoadingView = findViewById(R.id.detail_time_loading_view);
        this.mDetailTimeSelectView = findViewById(R.id.detail_time_select_view);
        this.mDetailTimeRecommendView = findViewById(R.id.detail_time_recommend_view);
    }

    /**
     * 设置数据
     *
     * @param detailId 咨询CyId
     * @param status   咨询时间状态信息
     * @param time     可预约时间列表及推荐咨询师列表
     */
    public void setData(String detailId, ConsultDetailStatus status, ConsultDetailTime time) {
        // In the picker path, isCoordination() becomes the picker's isRecommend flag, which
        // controls its coordinate link.
        if (status.needShowTime()) {
            title_view.setVisibility(View.VISIBLE);
            mDetailTimeSelectView.setVisibility(View.VISIBLE);
            mDetailTimeRecommendView.setVisibility(View.GONE);
            mDetailTimeSelectView.setData(detailId, status.isCoordination(), status.counseling_type, time);
        } else {
            // The title is hidden in the states where the recommendation view shows its image tip,
            // and shown only in the open-time state with the single look text.
            if (status.first_time || !status.open_time) {
                title_view.setVisibility(View.GONE);
            } else {
                title_view.setVisibility(View.VISIBLE);
            }
            mDetailTimeSelectView.setVisibility(View.GONE);
            mDetailTimeRecommendView.setVisibility(View.VISIBLE);
            // time must be non-null here. Only its counselors list is used, and the recommendation
            // view shows that list only for first-time visitors.
            mDetailTimeRecommendView.setData(detailId, status, time.counselors);
        }
    }

    /**
     * Exposes the embedded loading view so the host can show or hide loading around fetching the
     * data passed to setData.
     */
    public ConsultDetailLoadingView getLoadingView() {
        return mLoadingView;
    }
}
