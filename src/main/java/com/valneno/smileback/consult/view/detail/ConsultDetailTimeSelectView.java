/*
 * Lets the user pick a day for face or video consultation. The screen has two tabs, a triangle
 * marker under the selected tab, a cover over a disabled tab that shows a toast on tap, and a day
 * list driven by DayAdapter. setData enables the tabs from the counseling type, places the cover
 * and picks the first tab. Each tab click then runs tabSelected, which moves the triangle, sets
 * adapter type 1 for face or 2 for video, and fills seven days starting tomorrow in GMT+8. It uses
 * a server entry where the date matches and an empty placeholder otherwise.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.consult.ConsultConstants;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.adapter.DayAdapter;
import com.valneno.smileback.consult.model.ConsultDetailStatus;
import com.valneno.smileback.consult.model.ConsultDetailTime;
import com.valneno.smileback.user.MineTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ConsultDetailTimeSelectView extends ConstraintLayout {

    private TextView coordinate_view;
    private View face_tab_view;
    private View video_tab_view;
    private View triangle_view;
    private View tab_cover_view;
    private RecyclerView day_list_view;

    public ConsultDetailTimeSelectView(@NonNull Context context) {
        this(context, null);
    }

    public ConsultDetailTimeSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_time_select, this);
        this.coordinate_view = findViewById(R.id.coordinate_view);
        this.face_tab_view = findViewById(R.id.face_tab_view);
        this.video_tab_view = findViewById(R.id.video_tab_view);
        this.triangle_view = findViewById(R.id.triangle_view);
        this.tab_cover_view = findViewById(R.id.tab_cover_view);
        this.day_list_view = findViewById(R.id.day_list_view);
        // The cover sits over a disabled tab, so a tap on it explains which mode remains. Face is
        // checked first, the same order tabCovertView uses to place the cover.
        this.tab_cover_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!face_tab_view.isEnabled()) {
                    UIUtils.makeToast(v.getContext(), R.string.consult_only_support_video);
                } else if (!video_tab_view.isEnabled()) {
                    UIUtils.makeToast(v.getContext(), R.string.consult_only_support_face);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 设置数据
     *
     * @param detailId    咨询CyId
     * @param isRecommend 是否协助预约
     * @param typeBean    咨询支持类型
     * @param time        咨询可预约时间
     */
    public void setData(String detailId, boolean isRecommend,
                        ConsultDetailStatus.CounselingTypeBean typeBean, ConsultDetailTime time) {
        // isRecommend only controls the coordinate link, which opens the appointment-coordinate
        // page behind the login gate.
        if (isRecommend) {
            coordinate_view.setVisibility(View.VISIBLE);
            coordinate_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MineTrackHelper.track((ConsultDetailActivity) getContext()).track("coordinationtime");
                    ConsultDetailTextUtil.showWebNeedLogin(getContext(), ConsultConstants.appointmentCoordinate(detailId));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            coordinate_view.setVisibility(View.GONE);
        }
        /* 填充预约时间 */
        DayAdapter adapter = (DayAdapter) day_list_view.getAdapter();
        if (adapter == null) {
            adapter = new DayAdapter(getContext());
            adapter.bindToRecyclerView(day_list_view);
        }
        adapter.setDetailId(detailId);
        /* 填充数据 */
        final List<ConsultDetailTime.AttributesBean.DayBean> directDays = time.directDays();
        final List<ConsultDetailTime.AttributesBean.DayBean> videoDays = time.videoDays();
        /* 视图切换 */
        if (typeBean != null) {
            face_tab_view.setEnabled(typeBean.hasDirect());
            video_tab_view.setEnabled(typeBean.hasVideo());
        }
        tabCovertView();
        // Face is chosen first only if it is enabled and has days. Otherwise video is chosen even
        // when its tab is disabled. For example, an enabled face tab with no direct days opens on
        // video.
        if (face_tab_view.isEnabled() && directDays.size() != 0) {
            tabSelected(true, adapter, directDays);
        } else {
            tabSelected(false, adapter, videoDays);
        }
        // Effectively final copy so the click listeners can capture it, since adapter was
        // reassigned above.
        final DayAdapter dayAdapter = adapter;
        face_tab_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineTrackHelper.track((ConsultDetailActivity) getContext()).put("status", "1").track("timetype");
                // Re-selecting the current tab does nothing, so its list is not rebuilt.
                if (!face_tab_view.isSelected()) {
                    tabSelected(true, dayAdapter, directDays);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        video_tab_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineTrackHelper.track((ConsultDetailActivity) getContext()).put("status", "0").track("timetype");
                if (!video_tab_view.isSelected()) {
                    tabSelected(false, dayAdapter, videoDays);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Uses 0 to mean "no disabled tab", which works because generated resource ids are non-zero.
     * When both tabs are disabled, only the face tab is covered.
     */
    private void tabCovertView() {
        int startId = 0;
        if (!face_tab_view.isEnabled()) {
            startId = R.id.face_tab_view;
        } else if (!video_tab_view.isEnabled()) {
            startId = R.id.video_tab_view;
        }
        if (startId == 0) {
            tab_cover_view.setVisibility(View.GONE);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tab_cover_view.getLayoutParams();
            layoutParams.startToStart = startId;
            layoutParams.endToEnd = startId;
            tab_cover_view.setLayoutParams(layoutParams);
            tab_cover_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selection state, the triangle anchor, the adapter type and the data always change together
     * here, so the marker and the list can't disagree.
     */
    private void tabSelected(boolean face, DayAdapter dayAdapter,
                             List<ConsultDetailTime.AttributesBean.DayBean> days) {
        int startAndEndToId = 0;
        if (face) {
            face_tab_view.setSelected(true);
            video_tab_view.setSelected(false);
            startAndEndToId = R.id.face_tab_view;
            dayAdapter.setType(1);
        } else {
            face_tab_view.setSelected(false);
            video_tab_view.setSelected(true);
            startAndEndToId = R.id.video_tab_view;
            dayAdapter.setType(2);
        }
        // Anchoring start and end to the same tab centres the triangle under it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) triangle_view.getLayoutParams();
        layoutParams.startToStart = startAndEndToId;
        layoutParams.endToEnd = startAndEndToId;
        triangle_view.setLayoutParams(layoutParams);
        dayAdapter.setNewData(convertAdapterDayBeans(days));
    }

    private List<ConsultDetailTime.AttributesBean.DayBean> convertAdapterDayBeans(List<ConsultDetailTime.AttributesBean.DayBean> days) {
        List<ConsultDetailTime.AttributesBean.DayBean> result = new ArrayList<>();
        // The formatter and calendar both use GMT+8, so the generated dates follow that zone
        // whatever the device zone is. That keeps them comparable with the date strings in the day
        // beans.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // The day is advanced before formatting, so the first entry is tomorrow: with today as day
        // D, the list covers D+1 through D+7. Exactly seven beans always result, even when days is
        // empty.
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DATE, 1);
            result.add(getOrCreateDayBean(days, df.format(calendar.getTimeInMillis())));
        }
        return result;
    }

    /**
     * Linear search by exact date string that returns the first match. With no match or a null
     * list it builds a placeholder bean for that date.
     */
    private ConsultDetailTime.AttributesBean.DayBean getOrCreateDayBean(List<ConsultDetailTime.AttributesBean.DayBean> days, String date) {
        if (days != null) {
            for (int i = 0, size = days.size(); i < size; i++) {
                ConsultDetailTime.AttributesBean.DayBean dayBean = days.get(i);
                if (TextUtils.equals(date, dayBean.date)) {
                    return dayBean;
                }
            }
        }
        return new ConsultDetailTime.AttributesBean.DayBean(date);
    }
}
