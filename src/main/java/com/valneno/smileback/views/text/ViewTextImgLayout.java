/*
 * A vertical row with a left label, a duplicate label below it, a right label and a right image,
 * styled from XML attributes. Only the attribute-set constructor applies those styles; the
 * single-context one keeps the layout defaults. setViewDataCreateFormsBean repurposes the row as
 * an agreement link that opens ProtocolActivity with a full URL. Any requested orientation is
 * forced to vertical.
 */
package com.valneno.smileback.views.text;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.ProtocolActivity;
import com.valneno.smileback.bean.CreateFormsBean;

public class ViewTextImgLayout extends LinearLayout {

    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_left_below)
    public TextView tvLeftBelow;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    public CreateFormsBean formsBean;

    public ViewTextImgLayout(Context context) {
        super(context);
        init();
    }

    public ViewTextImgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run first, because initView writes to the views that binding sets.
        init();
        initView(attrs);
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.view_text_img_view, this);
        ButterKnife.bind(this, view);
    }

    private void initView(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ViewTextImgLayoutStyleable);
        ///最右侧的图片
        imgRight.setVisibility(typedArray.getBoolean(1, false) ? VISIBLE : INVISIBLE);
        imgRight.setImageResource(typedArray.getResourceId(0, R.drawable.order_list));
        //左边的文字
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx(typedArray, 3));
        tvLeft.setTextColor(typedArray.getColor(2, ContextCompat.getColor(getContext(), R.color.color_666666)));
        tvLeft.setText(typedArray.getText(4));
        tvLeftBelow.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx(typedArray, 3));
        tvLeftBelow.setTextColor(typedArray.getColor(2, ContextCompat.getColor(getContext(), R.color.color_666666)));
        tvLeftBelow.setText(typedArray.getText(4));
        //右边的文字
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx(typedArray, 6));
        tvRight.setTextColor(typedArray.getColor(5, ContextCompat.getColor(getContext(), R.color.colorAccent)));
        tvRight.setText(typedArray.getText(7));
        // The TypedArray is recycled after the last read and must not be read again.
        typedArray.recycle();
    }

    private float textSizePx(TypedArray typedArray, int index) {
        // getDimension returns pixels, so the 16 sp default is converted the same way. At a scaled
        // density of 2 it gives 32 px.
        return typedArray.getDimension(index,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    @Override
    public void setOrientation(int orientation) {
        // The argument is ignored, so every call, with any value, sets VERTICAL.
        super.setOrientation(VERTICAL);
    }

    /**
     * Turns the row into an agreement link. Visibility, the padding (10 px at the bottom) and the
     * click listener apply to this row.
     */
    public void setViewDataCreateFormsBean(CreateFormsBean bean) {
        formsBean = bean;
        setVisibility(VISIBLE);
        setPadding(0, 0, 0, 10);
        tvLeft.setText(formsBean.getControlBean().getAgreement_name());
        tvRight.setText(R.string.tv_appointment_reading);
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // These dip sizes replace whatever sizes the XML attributes set.
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The URL is BASE_URL joined to the agreement link. It is read from formsBean at
                // click time, so a later call with another bean changes the target.
                bundle.putString(JDXLConstant.DATA_KEY, JDXLClient.BASE_URL + formsBean.getControlBean().getAgreement_link());
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }
}
