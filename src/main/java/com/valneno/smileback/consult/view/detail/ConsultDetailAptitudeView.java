/*
 * Builds the qualifications section as rows inside the expandable layout, in this order:
 * certificates, education, long-term training with a timeline, and short-term jobs with a
 * timeline, plus an annual-verification link. setData keeps an empty_aptitude flag that decides
 * whether later header rows get a top margin and whether the section is shown at all. joinString,
 * addTypeView and addTimeView turn the model lists into those rows.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.dialog.ConsultAnnualVerificationDialog;
import com.valneno.smileback.consult.model.ConsultDetail;
import com.valneno.smileback.user.MineTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ConsultDetailAptitudeView extends ConstraintLayout {

    public ConsultDetailAptitudeView(Context context) {
        this(context, null);
    }

    private ExpandLinearLayout expand_view;

    public ConsultDetailAptitudeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_aptitude, this);
        expand_view = findViewById(R.id.expand_view);
        // Logs a viewmore event typed qualifications; the cast requires a ConsultDetailActivity
        // host.
        expand_view.setOnExpandClickListener(new ExpandLinearLayout.OnExpandClickListener() {
            @Override
            public void onExpand(boolean expand) {
                MineTrackHelper.track((ConsultDetailActivity) getContext()).put("type","qualifications").track("viewmore");
            }
        });
    }

    public void setData(ConsultDetail data) {
        // Stays true until some row is added. It is passed as !empty_aptitude to addTypeView, so
        // only the first header row has no top margin.
        boolean empty_aptitude = true;

        String certificate = joinString(data.certificate);
        if (!TextUtils.isEmpty(certificate)) {
            addTypeView(expand_view, false, R.drawable.consult_ic_certificate, certificate);
            empty_aptitude = false;
        }
        String education = joinString(data.education_history);
        if (!TextUtils.isEmpty(education)) {
            addTypeView(expand_view, !empty_aptitude, R.drawable.consult_ic_education, education);
            empty_aptitude = false;
        }

        // Merges two sources into one timeline. training_history entries are copied as they are.
        // Non-null training entries follow, after each date is run through consult_date_start_end
        // and written back into the same bean.
        List<ConsultDetail.TrainingHistoryBean> training_history = new ArrayList<>();
        if (data.training_history != null) {
            training_history.addAll(data.training_history);
        }
        if (data.training != null) {
            int size = data.training.size();
            for (int i = 0; i < size; i++) {
                ConsultDetail.TrainingHistoryBean bean = data.training.get(i);
                if (bean != null) {
                    bean.date = getResources().getString(R.string.consult_date_start_end, bean.date);
                    training_history.add(bean);
                }
            }
        }


        int training_size = training_history.size();
        if (training_size > 0) {
            // Adds one header row, then one time row per entry, and only the last time row hides
            // its bottom line. Two entries give a header, a row with a line and a row without.
            addTypeView(expand_view, !empty_aptitude, R.drawable.consult_ic_train, getResources().getString(R.string.consult_aptitude_long_train));
            for (int i = 0; i < training_size; i++) {
                ConsultDetail.TrainingHistoryBean bean = training_history.get(i);
                addTimeView(expand_view, i == training_size - 1, bean.date, bean.item);
            }
            empty_aptitude = false;
        }

        List<ConsultDetail.ShortTermJobBean> short_term_job = data.short_term_job;

        // Walks backwards so that removing an index does not shift entries still to be checked. It
        // drops null beans, a date of exactly "-", and empty items, and removes them from the
        // model's own list.
        if (short_term_job!=null){
            for (int i = short_term_job.size() - 1; i >= 0; i--) {
                ConsultDetail.ShortTermJobBean bean = short_term_job.get(i);
                if (bean==null|| TextUtils.equals(bean.date,"-") ||TextUtils.isEmpty(bean.item)){
                    short_term_job.remove(i);
                }
            }
        }

        int short_term_job_size = short_term_job == null ? 0 : short_term_job.size();
        if (short_term_job_size > 0) {
            addTypeView(expand_view, !empty_aptitude, R.drawable.consult_ic_train, getResources().getString(R.string.consult_aptitude_short_train));
            for (int i = 0; i < short_term_job_size; i++) {
                ConsultDetail.ShortTermJobBean bean = short_term_job.get(i);
                addTimeView(expand_view, i == short_term_job_size - 1, bean.date, bean.item);
            }
            empty_aptitude = false;
        }

        ConsultDetail.AnnualAuditBean annual_audit = data.annual_audit;
        TextView annual_verification_view = findViewById(R.id.annual_verification_view);
        // The link does not count as content: it shows whenever a year is present, but on its own
        // it does not make the section visible.
        if (annual_audit == null || TextUtils.isEmpty(annual_audit.year)) {
            annual_verification_view.setVisibility(View.GONE);
        } else {
            annual_verification_view.setVisibility(View.VISIBLE);
            annual_verification_view.setText(
                    getResources().getString(R.string.consult_annual_verification, annual_audit.year));
            annual_verification_view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MineTrackHelper.track((ConsultDetailActivity) getContext()).track("annualreview");
                    // annual_audit is effectively final, so the listener can hand its material to
                    // the dialog as the tag.
                    new ConsultAnnualVerificationDialog(getContext()).setTag(annual_audit.material).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        if (!empty_aptitude) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Joins the non-empty strings with " | " and skips null or empty entries without adding
     * separators, so ["A", "", "B"] gives "A | B". A null or empty list gives an empty string,
     * which the caller treats as no row.
     */
    private String joinString(List<String> list) {
        StringBuilder response = new StringBuilder();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String item = list.get(i);
                if (!TextUtils.isEmpty(item)) {
                    if (response.length() > 0) {
                        response.append(" | ");
                    }
                    response.append(item);
                }
            }
        }
        return response.toString();
    }

    /**
     * Inflates a header row with an icon and text. With margin true it sets topMargin to
     * consult_aptitude_margin; otherwise the layout's own margin stays. Inflating against the
     * parent but unattached yields MarginLayoutParams to edit.
     */
    private void addTypeView(ExpandLinearLayout expand_view, boolean margin, int resId, String text) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.consult_item_aptitude_type, expand_view, false);
        ImageView type_view = view.findViewById(R.id.type_view);
        type_view.setImageResource(resId);
        TextView text_view = view.findViewById(R.id.text_view);
        text_view.setText(text);
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        if (margin) {
            params.topMargin = getResources().getDimensionPixelOffset(R.dimen.consult_aptitude_margin);
        }
        expand_view.addView(view, params);
    }

    /**
     * Adds one timeline entry; last hides the connecting line so the timeline ends at the final
     * entry.
     */
    private void addTimeView(ExpandLinearLayout expand_view, boolean last, String time, String text) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.consult_item_aptitude_time, expand_view, false);
        view.findViewById(R.id.bottom_line).setVisibility(last ? View.GONE : View.VISIBLE);
        TextView time_view = view.findViewById(R.id.time_view);
        time_view.setText(time);
        TextView text_view = view.findViewById(R.id.text_view);
        text_view.setText(text);
        expand_view.addView(view);
    }
}
