// Stand-in for QMUI arch (com.qmuiteam:arch is not served; the core com.qmuiteam:qmui 2.0.1 is): activity/fragment bases and swipe back.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Activity whose content sits in a {@link SwipeBackLayout}: a drag in the direction chosen by
 * {@link #getDragDirection} moves the content away and finishes the activity. By default a
 * left-to-right drag starting at the left edge does so, when {@link #canDragBack(Context, int, int)}
 * allows it and another activity lies underneath. The back key goes through {@link #doOnBackPressed()}.
 */
public class QMUIActivity extends InnerBaseActivity {

    private final SwipeBackLayout.Callback mSwipeBackCallback = new SwipeBackLayout.Callback() {
        @Override
        public int getDragDirection(SwipeBackLayout layout, SwipeBackLayout.ViewMoveAction action, float downX,
                float downY, float dx, float dy, float touchSlop) {
            if (!QMUISwipeBackActivityManager.canSwipeBack(QMUIActivity.this)) {
                return SwipeBackLayout.DRAG_DIRECTION_NONE;
            }
            return QMUIActivity.this.getDragDirection(layout, action, downX, downY, dx, dy, touchSlop);
        }

        @Override
        public void onSwipeBackFinished() {
            finish();
            overridePendingTransition(0, 0);
        }
    };

    @Override
    public void setContentView(int layoutResID) {
        View view = LayoutInflater.from(this).inflate(layoutResID, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(SwipeBackLayout.wrap(view, mSwipeBackCallback));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
        setContentView(view);
    }

    /**
     * The direction a drag with these offsets (signed, from the down point) should move the
     * content, or {@link SwipeBackLayout#DRAG_DIRECTION_NONE} to leave the touch to the content.
     */
    protected int getDragDirection(SwipeBackLayout swipeBackLayout, SwipeBackLayout.ViewMoveAction viewMoveAction,
            float downX, float downY, float dx, float dy, float slopTouch) {
        int direction = SwipeBackLayout.DRAG_DIRECTION_LEFT_TO_RIGHT;
        if (!canDragBack(swipeBackLayout.getContext(), direction, viewMoveAction.getEdge(direction))) {
            return SwipeBackLayout.DRAG_DIRECTION_NONE;
        }
        float edgeSize = ViewConfiguration.get(this).getScaledEdgeSlop() * 2f;
        if (downX <= edgeSize && dx >= slopTouch && dx > Math.abs(dy)) {
            return direction;
        }
        return SwipeBackLayout.DRAG_DIRECTION_NONE;
    }

    /** Whether the default edge drag may start. */
    protected boolean canDragBack(Context context, int dragDirection, int moveEdge) {
        return canDragBack();
    }

    protected boolean canDragBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
