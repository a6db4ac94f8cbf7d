package com.valneno.module.course.recommend.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Text that shows its first lines only (ending in an ellipsis) until it is clicked, and all of it
 * after. A click turns it over first, so a click listener sees the new state in mIsExpanded. An
 * optional arrow at the end (setExpandedDrawableRes) turns it over too and tells the tip listener.
 */
public class JDCollapsedTextView extends AppCompatTextView {

    public interface OnTipClickListener {
        void tipClick();
    }

    private static final int COLLAPSED_LINES = 3;

    private boolean mIsExpanded = false;
    private OnTipClickListener tipClickListener;

    public JDCollapsedTextView(Context context) {
        this(context, null);
    }

    public JDCollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        applyExpanded();
    }

    public boolean getMIsExpanded() {
        return mIsExpanded;
    }

    public void setMIsExpanded(boolean expanded) {
        mIsExpanded = expanded;
        applyExpanded();
    }

    public void setTipClickListener(OnTipClickListener listener) {
        this.tipClickListener = listener;
    }

    /**
     * The arrow at the end of the text: its drawable, its gap to the text and its size, all in dp.
     */
    public void setExpandedDrawableRes(@DrawableRes int res, float paddingDp, float widthDp, float heightDp) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        if (drawable != null) {
            drawable.setBounds(0, 0, SizeUtils.dp2px(widthDp), SizeUtils.dp2px(heightDp));
        }
        setCompoundDrawablePadding(SizeUtils.dp2px(paddingDp));
        setCompoundDrawables(null, null, drawable, null);
    }

    private void applyExpanded() {
        setMaxLines(mIsExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    private void toggle() {
        mIsExpanded = !mIsExpanded;
        applyExpanded();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable tip = getCompoundDrawables()[2];
        if (tip != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - tip.getBounds().width() - getCompoundDrawablePadding()) {
            toggle();
            if (tipClickListener != null) tipClickListener.tipClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }
}
