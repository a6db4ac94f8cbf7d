/*
 * Simple alert dialog with a title, a message and one ok_view button that closes it. setTitle is
 * overridden to write into the layout's own title view, and the int setMessage resolves the
 * resource through getText, so styled text is kept.
 */
package com.valneno.smileback.consult.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.base.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ConsultRemindDialog extends CommonDialog implements View.OnClickListener {
    private TextView title_view;
    private TextView message_view;

    public ConsultRemindDialog(Context context) {
        super(context);
        setContentView(R.layout.consult_dialog_remind);
        title_view = findViewById(R.id.title_view);
        message_view = findViewById(R.id.message_view);
        View ok_view = findViewById(R.id.ok_view);
        ok_view.setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        title_view.setText(title);
    }

    public void setMessage(int resId) {
        setMessage(getContext().getText(resId));
    }

    public void setMessage(CharSequence message) {
        message_view.setText(message);
    }

    @Override
    protected boolean isShowClose() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then reports the click to Sensors Data auto-tracking.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
