/*
 * Shows a list of feedback entries as pairs of bold titles and body text inside a full-width
 * dialog with a transparent window. showFeedback opens a read-only form with no record id, the
 * plain top image and the modify row hidden. showFlag opens the flagged form with a modify button.
 * That button logs an optional analytics event, closes the dialog and opens ListenFeedbackActivity
 * with the same record id and list so the entries can be edited. The tracker is attached after
 * construction through setScreenAutoTracker and is only read when the button is clicked.
 */
package com.valneno.smileback.user.listen.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.listen.ListenFeedbackActivity;
import com.valneno.smileback.user.listen.listener.ListenerActivity;
import com.valneno.smileback.user.listen.model.Feedback;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class FeedbackDialog extends Dialog implements View.OnClickListener {
    /**
     * The flag picks between the two forms. In the flagged form the modify click casts context to
     * JDBaseActivity, so callers passing true must supply one.
     */
    public FeedbackDialog(Context context, boolean flag, final String recordId, final List<Feedback> feedbacks) {
        super(context);
        setContentView(R.layout.listen_dialog_feedback);

        // Replaces the default dialog window background so only the layout's own drawing is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width change only takes effect once the attributes are written back with
        // setAttributes.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        findViewById(R.id.close).setOnClickListener(this);
        LinearLayout list = findViewById(R.id.list);
        for (Feedback item : feedbacks) {
            // An entry whose value is null or empty is skipped completely, title included, so no
            // heading appears without body text.
            if (TextUtils.isEmpty(item.value)) {
                continue;
            }
            list.addView(createTitleView(context, item.title));
            list.addView(createContentView(context, item.value, item.maxLength));
        }
        ImageView top_view = findViewById(R.id.top_view);
        if (flag) {
            top_view.setImageResource(R.drawable.listen_feedback_top_flag);
            findViewById(R.id.modify_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a tracker set after the constructor (as
                    // showFlag does) is still used. If it is null, only the event is skipped.
                    if (mScreenAutoTracker != null) {
                        MineTrackHelper.track(mScreenAutoTracker).track("edit-mark");
                    }
                    // The dialog closes before the edit screen is started, so it does not remain
                    // above the new activity.
                    dismiss();
                    ListenFeedbackActivity.startFlag((JDBaseActivity) context, recordId, feedbacks);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            top_view.setImageResource(R.drawable.listen_feedback_top);
            findViewById(R.id.line_view).setVisibility(View.GONE);
            findViewById(R.id.modify_view).setVisibility(View.GONE);
        }
    }

    private TextView createTitleView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(context.getResources().getColor(R.color.title));
        view.setTextSize(16);
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = SizeUtils.dp2px(14);
        view.setLayoutParams(params);
        return view;
    }

    private TextView createContentView(Context context, String text, int maxLength) {
        // Cuts the body to at most maxLength characters. For example, "abcdefg" with maxLength 5
        // becomes "abcde".
        if (text != null && text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(context.getResources().getColor(R.color.title));
        view.setTextSize(14);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = SizeUtils.dp2px(6);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Opens the read-only form. No tracker is set and recordId stays null because nothing here
     * reads it.
     */
    public static void showFeedback(Context context, List<Feedback> feedbacks) {
        new FeedbackDialog(context, false, null, feedbacks).show();
    }

    /**
     * Opens the editable form and uses the listener screen as the tracker for the edit event.
     */
    public static void showFlag(ListenerActivity context, String recordId, List<Feedback> feedbacks) {
        new FeedbackDialog(context, true, recordId, feedbacks)
                .setScreenAutoTracker(context)
                .show();
    }

    private ScreenAutoTracker mScreenAutoTracker;

    public FeedbackDialog setScreenAutoTracker(ScreenAutoTracker screenAutoTracker) {
        mScreenAutoTracker = screenAutoTracker;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Only the close view is registered with this listener, so only that id dismisses here.
        if (view.getId() == R.id.close) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
