/*
 * onInterceptTouchEvent decides when a gesture becomes a pull: a footer drawer and a content child
 * must exist, the move must go left beyond touch slop and more horizontally than vertically, and
 * the child must be unable to scroll further. After that, onTouchEvent takes over the rest of the
 * gesture. Each move sets dragOffset to half the distance since interception and shifts the first
 * child left by that much. dispatchDraw then draws the footer over the freed strip after the
 * children. Lifting the finger, or a cancel, resets the offset to zero.
 */
package com.valneno.module.course.recommend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Holds a horizontal list. Once the list is at its end, pulling further moves it aside (at half
 * the finger's speed) and shows the footer drawer in the space left; letting go past
 * DRAG_THRESHOLD_DP tells the drag listener, and a tap on the footer tells the click listener.
 * Without a footer drawer nothing is pulled.
 */
public class DragContainer extends FrameLayout {

    public interface DragListener {
        void onDragEvent();
    }

    public interface ClickListener {
        void click();
    }

    /**
     * This threshold is compared with dragOffset, which is already halved, so the finger must
     * travel about 120 dp.
     */
    private static final int DRAG_THRESHOLD_DP = 60;
    /**
     * Sets the width of the tap area, measured from the view's right edge, that counts as a footer
     * click.
     */
    private static final int FOOTER_WIDTH_DP = 40;

    private BezierFooterDrawer footerDrawer;
    private DragListener dragListener;
    private ClickListener clickListener;
    /**
     * Reused on each draw, so dispatchDraw allocates nothing.
     */
    private final RectF footerRect = new RectF();
    private final int touchSlop;
    private float downX;
    private float downY;
    private float dragOffset;
    /**
     * True from interception until the gesture ends. Only while it is true do moves change the
     * offset.
     */
    private boolean dragging;

    public DragContainer(Context context) {
        this(context, null);
    }

    public DragContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BezierFooterDrawer getFooterDrawer() {
        return footerDrawer;
    }

    public void setFooterDrawer(BezierFooterDrawer footerDrawer) {
        this.footerDrawer = footerDrawer;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setClick(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only the first child is moved; any further children stay in place.
     */
    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left.
                float dx = downX - ev.getX();
                // canScrollHorizontally(1) returning false means the list cannot go further toward
                // its end. With a slop of 8 px, a move of 10 px left and 3 px down starts the
                // pull.
                if (footerDrawer != null && content != null && dx > touchSlop
                        && dx > Math.abs(ev.getY() - downY) && !content.canScrollHorizontally(1)) {
                    dragging = true;
                    // Resetting downX here makes the offset start from 0 at interception, instead
                    // of jumping by the slop.
                    downX = ev.getX();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A down event reaches this method only when no child handled it. It is claimed
                // only when a footer drawer exists.
                return footerDrawer != null;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The offset is half the finger's travel and never negative. Moving 100 px
                    // left gives 50 px, and moving back right past the start holds it at 0.
                    setDragOffset(Math.max(0f, (downX - event.getX()) / 2f));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // At density 2, 60 dp is 120 px of offset, which takes 240 px of finger
                    // travel.
                    if (dragOffset >= SizeUtils.dp2px(DRAG_THRESHOLD_DP) && dragListener != null) {
                        dragListener.onDragEvent();
                    }
                } else if (footerDrawer != null && clickListener != null
                        && event.getX() >= getWidth() - SizeUtils.dp2px(FOOTER_WIDTH_DP)) {
                    clickListener.click();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Both up and cancel end the pull and snap the content back.
                dragging = false;
                setDragOffset(0f);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void setDragOffset(float offset) {
        dragOffset = offset;
        View content = content();
        if (content != null) content.setTranslationX(-offset);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The footer is drawn after the children so it covers the strip they left. Nothing is
        // drawn when there is no pull.
        if (footerDrawer == null || dragOffset <= 0f) return;
        // The strip is as wide as the offset and sits against the right edge.
        footerRect.set(getWidth() - dragOffset, 0, getWidth(), getHeight());
        footerDrawer.drawFooter(canvas, footerRect, dragOffset);
    }
}
