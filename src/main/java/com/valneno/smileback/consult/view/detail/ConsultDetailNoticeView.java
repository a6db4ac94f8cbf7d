/*
 * Shows a fixed notice whose paragraphs come from the consult_notice string array, filled once in
 * the constructor through ConsultDetailTextUtil.initText.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;

import java.util.Arrays;

public class ConsultDetailNoticeView extends ConstraintLayout {

    public ConsultDetailNoticeView(Context context) {
        this(context, null);
    }

    public ConsultDetailNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_notice, this);
        String[] notice = context.getResources().getStringArray(R.array.consult_notice);
        // The result of initText is ignored and there is no setData, so this code never changes
        // the section's visibility.
        ConsultDetailTextUtil.initText((ViewGroup) findViewById(R.id.info_content_view), Arrays.asList(notice));
    }
}
