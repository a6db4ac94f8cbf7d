/*
 * Shows the consult detail's special-price text in an expandable container and logs a "viewmore"
 * tracking event, with type "specialprice", each time the container reports an expand click.
 * setData passes the text to ConsultDetailTextUtil.initText and hides the whole block when that
 * call returns false.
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

public class ConsultDetailPriceView extends ConstraintLayout {

    private ExpandLinearLayout expand_view;

    public ConsultDetailPriceView(Context context) {
        this(context, null);
    }

    public ConsultDetailPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_price, this);

        expand_view = findViewById(R.id.expand_view);
        expand_view.setOnExpandClickListener(new ExpandLinearLayout.OnExpandClickListener() {
            @Override
            public void onExpand(boolean shrink) {
                // The shrink flag is not read, so expanding and shrinking log the same event; the
                // context cast means this view must sit inside a ConsultDetailActivity.
                MineTrackHelper
                        .track(((ConsultDetailActivity) getContext()))
                        .put("type", "specialprice")
                        .track("viewmore");
            }
        });
    }

    public void setData(ConsultDetail item){
        setVisibility(ConsultDetailTextUtil.initText(expand_view,item.special_price)?VISIBLE:GONE);
    }
}
