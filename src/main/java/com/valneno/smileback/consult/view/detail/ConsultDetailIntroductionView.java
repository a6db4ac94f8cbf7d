/*
 * Turns the summary into a list of paragraphs with ConsultDetailTextUtil.convertText and fills the
 * info content container with ConsultDetailTextUtil.initText. The section is hidden when initText
 * reports no text.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.consult.model.ConsultDetail;

import java.util.List;

public class ConsultDetailIntroductionView extends ConstraintLayout {
    public ConsultDetailIntroductionView(Context context) {
        this(context, null);
    }

    public ConsultDetailIntroductionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_introducation, this);
    }

    public void setData(ConsultDetail data) {
        List<String> list = ConsultDetailTextUtil.convertText(data.summary);
        boolean has_text = ConsultDetailTextUtil.initText((ViewGroup) findViewById(R.id.info_content_view), list);
        // Visibility follows only the result of initText.
        setVisibility(has_text ? View.VISIBLE : View.GONE);
    }
}
