/*
 * Shows a fixed footer on the app background colour. Its more link opens the feedback page through
 * ConsultDetailTextUtil.showWebNeedLogin and records the click for analytics.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.consult.ConsultConstants;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ConsultDetailFooterView extends ConstraintLayout {
    public ConsultDetailFooterView(Context context) {
        this(context, null);
    }

    public ConsultDetailFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_footer, this);
        setBackgroundColor(getResources().getColor(R.color.background));
        findViewById(R.id.more_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is fetched from ConsultConstants.feedbackMore on each click;
                // the auto-track call runs after the page is requested.
                ConsultDetailTextUtil.showWebNeedLogin(getContext(), ConsultConstants.feedbackMore());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
