/*
 * Shows the consult time area when times can't be picked directly: either an image tip with two
 * texts and a button, or a single look text, plus a recommended counselor list for first-time
 * visitors. setData picks one of four states from the ConsultDetailStatus flags, and showImageTip
 * switches between the image-tip group and the look text. Button handlers cast the context to
 * ConsultDetailActivity for tracking, so this view must be hosted by that activity.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valneno.smileback.R;
import com.valneno.smileback.consult.ConsultConstants;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.adapter.RecommendAdapter;
import com.valneno.smileback.consult.model.ConsultDetailStatus;
import com.valneno.module.consult.detail.bean.JDConsultantDetailRmdEntity;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.msg.MsgActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ConsultDetailTimeRecommendView extends ConstraintLayout {

    /**
     * Bound once in the constructor and updated on every setData call.
     */
    private ImageView tip_image_view;
    private TextView tip_text1_view;
    private QMUIRoundButton tip_button_view;
    private TextView tip_text2_view;
    private TextView consult_tip_look_view;
    private RecyclerView counselor_list_view;

    public ConsultDetailTimeRecommendView(@NonNull Context context) {
        this(context, null);
    }

    public ConsultDetailTimeRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root adds the layout's children directly, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_time_recommend, this);
        this.tip_image_view = findViewById(R.id.tip_image_view);
        this.tip_text1_view = findViewById(R.id.tip_text1_view);
        this.tip_button_view = findViewById(R.id.tip_button_view);
        this.tip_text2_view = findViewById(R.id.tip_text2_view);
        this.consult_tip_look_view = findViewById(R.id.consult_tip_look_view);
        this.counselor_list_view = findViewById(R.id.counselor_list_view);
    }

    /**
     * 设置数据
     *
     * @param detailId 咨询CyId
     * @param status   咨询时间状态信息
     * @param list     推荐咨询师列表
     */
    public void setData(String detailId, ConsultDetailStatus status, List<JDConsultantDetailRmdEntity> list) {
        // States: first_time with receive_new_visitor shows the image tip with a button;
        // first_time without it shows the image tip without a button; otherwise open_time shows
        // only the look text, and closed time shows a "full" image tip. The counselor list appears
        // only for first_time.
        if (status.first_time) {
            counselor_list_view.setVisibility(View.VISIBLE);
            initCounselorList(list);
            // This also makes the button visible again, which matters when the view is reused
            // after a state that hid it.
            showImageTip(true);
            if (status.receive_new_visitor) {
                tip_image_view.setImageResource(R.drawable.consult_time_blank);
                tip_text1_view.setText(R.string.consult_tip_first_full);
                tip_text2_view.setText(R.string.consult_tip_first_look_other);
                // A coordination status makes the button open the appointment-coordinate page
                // behind the login gate. Otherwise the button calls MsgActivity.showCustomer, but
                // only when the user is logged in.
                if (status.isCoordination()) {
                    tip_button_view.setText(R.string.consult_tip_first_coordinate);
                    tip_button_view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tracking event is sent before the login check, so it is recorded
                            // even when login is shown instead.
                            MineTrackHelper.track((ConsultDetailActivity) getContext()).track("coordinationtime");
                            ConsultDetailTextUtil.showWebNeedLogin(getContext(), ConsultConstants.appointmentCoordinate(detailId));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    tip_button_view.setText(R.string.consult_tip_first_relation);
                    tip_button_view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MineTrackHelper.track((ConsultDetailActivity) getContext()).track("assistantrec");
                            if (ConsultDetailTextUtil.isLoggedNeedLogin(getContext())) {
                                MsgActivity.showCustomer(getContext());
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            } else {
                // Must follow showImageTip(true) above, which had just made the button visible.
                tip_button_view.setVisibility(View.GONE);
                tip_image_view.setImageResource(R.drawable.consult_time_close);
                tip_text1_view.setText(R.string.consult_tip_reject_new_visitor);
                tip_text2_view.setText(R.string.consult_tip_look_other);
            }
        } else {
            counselor_list_view.setVisibility(View.GONE);
            if (status.open_time) {
                showImageTip(false);
                // reserved_time only chooses which look string is shown.
                if (status.reserved_time) {
                    consult_tip_look_view.setText(R.string.consult_tip_look_reserved);
                } else {
                    consult_tip_look_view.setText(R.string.consult_tip_look_appointment);
                }
            } else {
                showImageTip(true);
                // Same ordering as the first-time branch: showImageTip(true) turned the button on,
                // so it is hidden afterwards.
                tip_button_view.setVisibility(View.GONE);
                tip_image_view.setImageResource(R.drawable.consult_time_blank);
                tip_text1_view.setText(R.string.consult_tip_full);
                tip_text2_view.setText(R.string.consult_tip_full_contact);
            }
        }
    }

    /**
     * The image-tip group and the single look text are never visible together.
     */
    private void showImageTip(boolean showImage) {
        int visibility = showImage ? View.VISIBLE : View.GONE;
        tip_image_view.setVisibility(visibility);
        tip_text1_view.setVisibility(visibility);
        tip_button_view.setVisibility(visibility);
        tip_text2_view.setVisibility(visibility);

        consult_tip_look_view.setVisibility((showImage ? View.GONE : View.VISIBLE));
    }

    /**
     * Reuses the adapter across setData calls and binds it only the first time. setNewData then
     * replaces the list contents.
     */
    private void initCounselorList(List<JDConsultantDetailRmdEntity> list) {
        RecommendAdapter adapter = (RecommendAdapter) counselor_list_view.getAdapter();
        if (adapter == null) {
            adapter = new RecommendAdapter();
            adapter.bindToRecyclerView(counselor_list_view);
        }
        adapter.setNewData(list);
    }
}
