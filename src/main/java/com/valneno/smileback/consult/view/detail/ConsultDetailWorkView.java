/*
 * Shows a consultant's list of works in a collapsible ExpandLinearLayout and hides itself when
 * there is nothing to show. The constructor inflates the layout and registers an analytics
 * listener. setData builds the lines from the detail's books through ConsultDetailTextUtil,
 * passing a string resource as the fallback, and that helper's result decides visibility.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.model.ConsultDetail;
import com.valneno.smileback.user.MineTrackHelper;

import java.util.List;

/**
 * 作品合集
 */
public class ConsultDetailWorkView extends ConstraintLayout {

    private ExpandLinearLayout expand_view;

    public ConsultDetailWorkView(final Context context) {
        this(context, null);
    }

    public ConsultDetailWorkView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.consult_view_detail_work, this);

        expand_view = findViewById(R.id.expand_view);
        expand_view.setOnExpandClickListener(new ExpandLinearLayout.OnExpandClickListener() {
            // Fires on both expanding and collapsing, so each toggle records one viewmore event.
            // The cast requires a ConsultDetailActivity context.
            @Override
            public void onExpand(boolean expand) {
                MineTrackHelper.track((ConsultDetailActivity) context)
                        .put("type", "book").track("viewmore");
            }
        });
    }

    public void setData(ConsultDetail consultDetail) {
        String fallback = getContext().getString(R.string.consult_publish_article);
        List<String> convert = ConsultDetailTextUtil.convertText(consultDetail.books, fallback);
        // The whole section goes GONE when initText reports false.
        boolean visible = ConsultDetailTextUtil.initText(expand_view, convert);
        setVisibility(visible ? VISIBLE : GONE);
    }
}
