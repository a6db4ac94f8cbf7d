/*
 * Lays out children in a vertical list that can be cut to a fixed height, with a centred toggle
 * text at the bottom. The frame has two direct children of its own, the list and the toggle, and
 * addView and onFinishInflate send every other child into the list. onMeasure measures the list at
 * full height, decides whether folding applies and sets the frame's height. onLayout then places
 * the toggle and clips the list when folded. A toggle click flips mExpand, requests a new layout
 * and notifies the listener.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneno.smileback.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ExpandLinearLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Folded by default; only onClick changes it.
     */
    private boolean mExpand = false;

    private int mExpandMargin;
    /**
     * Height of the list when folded. With the default 0, the layout never folds.
     */
    private int mExpandHeight;

    private TextView mExpandView;
    private LinearLayout mContentView;
    private String mOpenText;
    private String mCloseText;

    private OnExpandClickListener mListener;

    public ExpandLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index from the styleable array. Sizes default to dp values and
        // the text colour to 0, which is fully transparent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandLinearLayout);
        mExpandMargin = a.getDimensionPixelOffset(2, dp2px(10));
        int padding = a.getDimensionPixelOffset(4, dp2px(10));
        mOpenText = a.getString(3);
        mCloseText = a.getString(0);
        int size = a.getDimensionPixelOffset(6, dp2px(14));
        int textColor = a.getColor(5, 0);
        mExpandHeight = a.getDimensionPixelOffset(1, 0);

        a.recycle();

        // Missing or empty texts fall back to built-in labels for expand and collapse.
        if (TextUtils.isEmpty(mOpenText)) {
            mOpenText = "展开更多";
        }
        if (TextUtils.isEmpty(mCloseText)) {
            mCloseText = "收起";
        }

        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        // Both of the frame's own children pass through the overridden addView, which adds them to
        // the frame itself rather than into the list.
        addView(mContentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mExpandView = new TextView(context);
        mExpandView.setPadding(padding, padding, padding, padding);
        mExpandView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mExpandView.setTextColor(textColor);
        mExpandView.setText(mOpenText);
        mExpandView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        mExpandView.setOnClickListener(this);
        addView(mExpandView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Truncates toward zero: at density 2.75, 10dp gives 27px.
     */
    private int dp2px(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (scale * dp);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Any child other than the two own views is moved into the list. Walking backward keeps
        // each removal from shifting indices not yet visited, and inserting at 0 keeps the
        // children's original order.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != mContentView && child != mExpandView) {
                removeViewAt(i);
                mContentView.addView(child, 0, child.getLayoutParams());
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // 默认将子view添加到线性布局中
        if (child == mContentView || child == mExpandView) {
            super.addView(child, index, params);
        } else {
            // Frame or other margin params are converted so the list keeps their margins; params
            // already for LinearLayout pass through unchanged.
            if (!(params instanceof LinearLayout.LayoutParams) && params instanceof MarginLayoutParams) {
                params = new LinearLayout.LayoutParams((MarginLayoutParams) params);
            }
            mContentView.addView(child, index, params);
            requestLayout();
        }
    }

    @Override
    public void removeAllViews() {
        // Clears only the list's children, so the list and the toggle stay attached.
        mContentView.removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's height limit so the list reports its full natural height, which is
        // needed to decide whether folding applies.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(100000, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // Space needed below the content: the margin plus the toggle height. Example: a 30px
        // margin and a 90px toggle give 120. With mExpandHeight at 600 and content at 1500, the
        // folded height is the paddings plus 720, and the expanded height is 1620.
        int expandHeight = mExpandMargin + mExpandView.getMeasuredHeight();

        // 内容确实有折叠的必要
        if (mExpandHeight > expandHeight && measuredHeight > mExpandHeight) {
            mExpandView.setVisibility(VISIBLE);
            if (mExpand) {
                setMeasuredDimension(measuredWidth, measuredHeight + expandHeight);
            } else {
                setMeasuredDimension(measuredWidth, getPaddingTop() + getPaddingBottom() + mExpandHeight + expandHeight);
            }
        } else {
            // No folding is needed, so the toggle is hidden and only the margin is added below the
            // content.
            mExpandView.setVisibility(GONE);
            setMeasuredDimension(measuredWidth, measuredHeight + mExpandMargin);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // FrameLayout places both children first; the toggle is then moved to the bottom centre,
        // just above the bottom padding.
        super.onLayout(changed, l, t, r, b);
        if (mExpandView.getVisibility() == VISIBLE) {
            int expandWidth = mExpandView.getMeasuredWidth();
            int expandX = (r - l - expandWidth) / 2;
            int expandBottom = getMeasuredHeight() - getPaddingBottom();
            int expandTop = expandBottom - mExpandView.getMeasuredHeight();
            mExpandView.layout(expandX, expandTop, expandX + expandWidth, expandBottom);

            // When folded, the list is laid out again with a height of exactly mExpandHeight,
            // which cuts off the rest of its content.
            if (!mExpand) {
                int contentLeft = getPaddingStart();
                int contentTop = getPaddingTop();
                int contentRight = getMeasuredWidth();
                int contentBottom = contentTop + mExpandHeight;
                mContentView.layout(contentLeft, contentTop, contentRight, contentBottom);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Flipping the state, changing the label and calling requestLayout make onMeasure and
        // onLayout run again with the new state. The listener receives the state after the flip.
        mExpand = !mExpand;
        mExpandView.setText(mExpand ? mCloseText : mOpenText);
        requestLayout();
        if (mListener != null) {
            mListener.onExpand(mExpand);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnExpandClickListener(OnExpandClickListener listener) {
        this.mListener = listener;
    }

    public interface OnExpandClickListener {

        void onExpand(boolean expand);
    }
}
