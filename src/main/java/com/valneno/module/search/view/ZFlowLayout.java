package com.valneno.module.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lays the search keywords out left to right and wraps them into as many lines as they need. It
 * tells how many lines they took and how many of them fit in the first two lines, so a caller can
 * cut the list to two lines and add a fold button.
 */
public class ZFlowLayout extends ViewGroup {

    private final List<View> children = new ArrayList<>();
    /** Index of the first child of each line, as laid out by the last measure. */
    private final List<Integer> lineStarts = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();
    /** Told the clicked child and its index. */
    private Function2<? super View, ? super Integer, Unit> onTagClickListener;

    public ZFlowLayout(Context context) {
        this(context, null);
    }

    public ZFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces every child by the views given (a copy of the list is kept). A click on a child tells
     * the tag listener.
     */
    public void setChildren(List<View> views) {
        children.clear();
        children.addAll(views);
        removeAllViews();
        for (int i = 0; i < children.size(); i++) {
            View child = children.get(i);
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            addView(child);
            // A view with a click of its own (such as the fold button) keeps it.
            if (child.hasOnClickListeners()) continue;
            final int position = i;
            child.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.invoke(v, position);
            });
        }
    }

    public List<View> getChildren() {
        return new ArrayList<>(children);
    }

    public Function2<? super View, ? super Integer, Unit> getOnTagClickListener() {
        return onTagClickListener;
    }

    public void setOnTagClickListener(Function2<? super View, ? super Integer, Unit> listener) {
        this.onTagClickListener = listener;
    }

    /** Number of lines of the last layout. */
    public int getLineCount() {
        return lineStarts.size();
    }

    /** Number of children in the first two lines. */
    public int getTwoLineViewCount() {
        return lineStarts.size() > 2 ? lineStarts.get(2) : visibleCount();
    }

    /** Number of children on the second line (0 with one line or none). */
    public int getTwoLineViewSize() {
        if (lineStarts.size() < 2) return 0;
        return getTwoLineViewCount() - lineStarts.get(1);
    }

    private int visibleCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) count++;
        }
        return count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        lineStarts.clear();
        lineHeights.clear();
        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineStarts.isEmpty() || lineWidth + childWidth > maxLineWidth) {
                if (!lineStarts.isEmpty()) lineHeights.add(lineHeight);
                lineStarts.add(index);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            widest = Math.max(widest, lineWidth);
            index++;
        }
        if (!lineStarts.isEmpty()) lineHeights.add(lineHeight);
        int height = getPaddingTop() + getPaddingBottom();
        for (int h : lineHeights) height += h;
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(widest + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int line = -1;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (line + 1 < lineStarts.size() && lineStarts.get(line + 1) == index) {
                if (line >= 0) y += lineHeights.get(line);
                line++;
                x = getPaddingLeft();
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            index++;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
