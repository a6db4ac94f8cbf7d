/*
 * Builds a choice dialog from an AlertBean. The alert's content becomes an optional heading, and
 * each non-null button becomes an inflated row. Each row is tagged with its index in the original
 * button list, so a click maps straight back to the matching ButtonBean. A click closes the dialog
 * and reports that button's title and target. The close control inherited from CommonDialog
 * reports onClose instead.
 */
package com.valneno.smileback.user.listen.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.base.CommonDialog;
import com.valneno.smileback.user.listen.model.ListenTabBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ListenSelectDialog extends CommonDialog implements View.OnClickListener {
    public interface OnSelectListener {
        void onSelect(String title, int target);

        void onClose();
    }

    private OnSelectListener mListener;
    private List<ListenTabBean.AlertBean.ButtonBean> mButtons;

    /**
     * alert must not be null, because its content is read without a check. A null button list
     * gives a dialog with no rows.
     */
    public ListenSelectDialog(Context context, ListenTabBean.AlertBean alert, OnSelectListener listener) {
        super(context);
        setContentView(R.layout.listen_dialog_select);
        mListener = listener;
        TextView titleView = findViewById(R.id.listen_title_view);
        if (TextUtils.isEmpty(alert.content)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(alert.content);
        }
        mButtons = alert.buttons;
        LinearLayout content = findViewById(R.id.listen_select_content_view);
        if (mButtons != null) {
            // Null entries are skipped but the index keeps counting, so tags still match positions
            // in mButtons. For example, [A, null, C] gives rows tagged 0 and 2.
            for (int i = 0, s = mButtons.size(); i < s; i++) {
                ListenTabBean.AlertBean.ButtonBean button = mButtons.get(i);
                if (button == null) {
                    continue;
                }
                addButton(content, button, i);
            }
        }
    }

    private void addButton(LinearLayout content, ListenTabBean.AlertBean.ButtonBean button, int i) {
        TextView itemView = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.listen_dialog_item_select, content, false);
        itemView.setTag(i);
        itemView.setText(button.title);
        itemView.setOnClickListener(this);
        content.addView(itemView);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the callback. With no listener, a click only closes it.
        dismiss();
        if (mListener != null) {
            // The tag set in addButton is read back as a boxed int and used to look up the button,
            // so its title and target come from the current list.
            int index = (int) v.getTag();
            ListenTabBean.AlertBean.ButtonBean button = mButtons.get(index);
            mListener.onSelect(button.title, button.target);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCloseClick() {
        super.onCloseClick();
        if (mListener != null) {
            mListener.onClose();
        }
    }
}
