/*
 * Shows crowd tags in a float layout and direction text in an expandable layout, and hides itself
 * when both are empty. setData fills the tags through initCrowd and passes the direction to
 * ConsultDetailTextUtil.initText. It then combines the two booleans into the visibility of the
 * whole section. Expanding the text sends a viewmore tracking event typed workpeople.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.model.ConsultDetail;
import com.valneno.smileback.user.MineTrackHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.List;

public class ConsultDetailAdeptView extends ConstraintLayout {

    public ConsultDetailAdeptView(Context context) {
        this(context, null);
    }

    private ExpandLinearLayout expand_view;

    public ConsultDetailAdeptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_adept, this);
        expand_view = findViewById(R.id.expand_view);
        // The host context is cast to ConsultDetailActivity, so this view must sit inside that
        // activity or the expand click throws ClassCastException.
        expand_view.setOnExpandClickListener(new ExpandLinearLayout.OnExpandClickListener() {
            @Override
            public void onExpand(boolean expand) {
                MineTrackHelper.track((ConsultDetailActivity) getContext()).put("type","workpeople").track("viewmore");
            }
        });
    }

    public void setData(ConsultDetail data) {
        boolean has_crowd = initCrowd(data.crowds);
        boolean has_direction = ConsultDetailTextUtil.initText(expand_view, data.direction);
        // The section is GONE only when neither part shows anything; one non-empty part keeps the
        // whole section visible.
        setVisibility(!has_crowd && !has_direction ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the crowd tags; returns true when at least one tag was added.
     */
    private boolean initCrowd(List<String> crowds) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        QMUIFloatLayout float_view = findViewById(R.id.crowd_view);
        // Clearing before the empty check means a later setData with no crowds leaves no old tags
        // behind.
        float_view.removeAllViews();

        int size = crowds == null ? 0 : crowds.size();
        if (size == 0) {
            float_view.setVisibility(GONE);
            return false;
        }

        float_view.setVisibility(VISIBLE);
        float_view.removeAllViews();
        for (int i = 0; i < size; i++) {
            // Each tag is inflated with attachToRoot false so it gets the float layout's params,
            // then added explicitly; three crowds give three tags.
            TextView textView = (TextView) inflater.inflate(
                    R.layout.consult_item_crowd_tag,
                    float_view, false
            );
            textView.setText(crowds.get(i));
            float_view.addView(textView);
        }
        return true;
    }
}
