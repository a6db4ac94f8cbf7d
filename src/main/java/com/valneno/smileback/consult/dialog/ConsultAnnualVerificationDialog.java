/*
 * Dialog that lists verification tags as icon-and-text rows, one per string, inside the container
 * from its own layout. setTag returns the dialog so the call can be chained before showing.
 */
package com.valneno.smileback.consult.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.base.CommonDialog;

import java.util.List;

public class ConsultAnnualVerificationDialog extends CommonDialog {
    private LinearLayout content_layout_view;

    public ConsultAnnualVerificationDialog(Context context) {
        super(context);
        setContentView(R.layout.consult_dialog_annual_verification);
        content_layout_view = findViewById(R.id.content_layout_view);
    }

    /**
     * Each call appends rows without clearing earlier ones, and a null list adds nothing. The
     * first row gets a 12dp top margin and later rows 16dp, converted to pixels.
     */
    public ConsultAnnualVerificationDialog setTag(List<String> tags) {
        if (tags != null) {
            final int listSize = tags.size();
            for (int index = 0; index < listSize; index++) {
                int topSizeDp = 16;
                if (index == 0) {
                    topSizeDp = 12;
                }
                final int topInt = SizeUtils.dp2px(topSizeDp);
                addItem(content_layout_view, tags.get(index), topInt);
            }
        }
        return this;
    }

    private void addItem(LinearLayout layout, String tag, int topInt) {
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        // Inflating against the parent without attaching gives the row LinearLayout.LayoutParams,
        // which the cast below relies on before the top margin is set.
        View itemLayout = inflater.inflate(R.layout.consult_dialog_item_tag, layout, false);
        ImageView image_view = itemLayout.findViewById(R.id.image_view);
        image_view.setImageResource(R.drawable.consult_ic_dialog_item_tag);
        TextView text_view = itemLayout.findViewById(R.id.text_view);
        text_view.setText(tag);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
        layoutParams.topMargin = topInt;
        layout.addView(itemLayout, layoutParams);
    }
}
