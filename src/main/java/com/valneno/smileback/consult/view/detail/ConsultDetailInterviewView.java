/*
 * Renders question-and-answer pairs inside an expandable layout and hides the section when there
 * are none. Each pair becomes two TextViews from the same item layout: a bold question formatted
 * with consult_q, then the plain answer. Expanding sends a viewmore event typed interview, which
 * requires a ConsultDetailActivity host.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.model.ConsultDetail;
import com.valneno.smileback.user.MineTrackHelper;

import java.util.List;

public class ConsultDetailInterviewView extends ConstraintLayout {

    public ConsultDetailInterviewView(Context context) {
        this(context, null);
    }

    private ExpandLinearLayout expand_view;

    public ConsultDetailInterviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_interview, this);
        expand_view = findViewById(R.id.expand_view);
        expand_view.setOnExpandClickListener(new ExpandLinearLayout.OnExpandClickListener() {
            @Override
            public void onExpand(boolean expand) {
                MineTrackHelper.track((ConsultDetailActivity) getContext()).put("type","interview").track("viewmore");
            }
        });
    }

    public void setData(ConsultDetail data) {
        List<ConsultDetail.InterviewBean> list = data.interview;
        int size = list == null ? 0 : list.size();
        if (size == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Cleared first, so calling setData again replaces the pairs instead of appending to
            // them.
            expand_view.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < size; i++) {
                ConsultDetail.InterviewBean bean = list.get(i);

                // Inflated with attachToRoot false so its MarginLayoutParams can be adjusted
                // before addView.
                TextView question_view = (TextView) inflater.inflate(
                        R.layout.consult_item_introduction,
                        expand_view, false
                );
                // Bold is set in code because questions and answers share one layout.
                question_view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                question_view.setText(
                        getContext().getString(
                                R.string.consult_q, bean.question)
                );

                MarginLayoutParams question_layout_params = (MarginLayoutParams) question_view.getLayoutParams();
                // Only questions after the first get consult_question_margin, so the list starts
                // flush while pairs stay spaced apart.
                if (i != 0) {
                    question_layout_params.topMargin = getResources().getDimensionPixelOffset(R.dimen.consult_question_margin);
                }
                expand_view.addView(question_view, question_layout_params);

                TextView answer_view = (TextView) inflater.inflate(
                        R.layout.consult_item_introduction,
                        expand_view, false
                );
                answer_view.setText(bean.answer);

                MarginLayoutParams answer_layout_params = (MarginLayoutParams) answer_view.getLayoutParams();
                // Every answer gets consult_text_margin. Two pairs give four children: Q1 with no
                // margin, A1 with the text margin, Q2 with the question margin, A2 with the text
                // margin.
                answer_layout_params.topMargin = getResources().getDimensionPixelOffset(R.dimen.consult_text_margin);
                expand_view.addView(answer_view, answer_layout_params);
            }
        }
    }
}
