// Stand-in for QMUI arch (com.qmuiteam:arch is not served; the core com.qmuiteam:qmui 2.0.1 is): activity/fragment bases and swipe back.
package com.qmuiteam.qmui.arch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps a content view and lets a drag move it out in one of four directions; released past a
 * third of the way (or flung), it finishes the move and reports the swipe back, otherwise it
 * springs back. Whether a drag starts, and in which direction, is asked of the {@link Callback} once
 * the finger has moved.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int DRAG_DIRECTION_NONE = 0;
    public static final int DRAG_DIRECTION_LEFT_TO_RIGHT = 1;
    public static final int DRAG_DIRECTION_RIGHT_TO_LEFT = 2;
    public static final int DRAG_DIRECTION_TOP_TO_BOTTOM = 3;
    public static final int DRAG_DIRECTION_BOTTOM_TO_TOP = 4;

    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_TOP = 4;
    public static final int EDGE_BOTTOM = 8;

    /** Moves the content view for a drag distance (px, 0 or more) in a drag direction. */
    public interface ViewMoveAction {
        void move(SwipeBackLayout layout, View contentView, int dragDirection, int distance);

        /** The edge the content leaves from for a drag direction. */
        int getEdge(int dragDirection);
    }

    /** Translates the content along the drag direction. */
    public static final ViewMoveAction MOVE_VIEW_AUTO = new ViewMoveAction() {
        @Override
        public void move(SwipeBackLayout layout, View contentView, int dragDirection, int distance) {
            contentView.setTranslationX(0);
            contentView.setTranslationY(0);
            switch (dragDirection) {
                case DRAG_DIRECTION_LEFT_TO_RIGHT:
                    contentView.setTranslationX(distance);
                    break;
                case DRAG_DIRECTION_RIGHT_TO_LEFT:
                    contentView.setTranslationX(-distance);
                    break;
                case DRAG_DIRECTION_TOP_TO_BOTTOM:
                    contentView.setTranslationY(distance);
                    break;
                case DRAG_DIRECTION_BOTTOM_TO_TOP:
                    contentView.setTranslationY(-distance);
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getEdge(int dragDirection) {
            switch (dragDirection) {
                case DRAG_DIRECTION_LEFT_TO_RIGHT:
                    return EDGE_LEFT;
                case DRAG_DIRECTION_RIGHT_TO_LEFT:
                    return EDGE_RIGHT;
                case DRAG_DIRECTION_TOP_TO_BOTTOM:
                    return EDGE_TOP;
                case DRAG_DIRECTION_BOTTOM_TO_TOP:
                    return EDGE_BOTTOM;
                default:
                    return 0;
            }
        }
    };

    interface Callback {
        int getDragDirection(SwipeBackLayout layout, ViewMoveAction action, float downX, float downY,
                float dx, float dy, float touchSlop);

        void onSwipeBackFinished();
    }

    private final int mTouchSlop;
    private final float mMinFlingVelocity;
    private final ViewMoveAction mMoveAction = MOVE_VIEW_AUTO;
    private Callback mCallback;
    private View mContentView;

    private float mDownX;
    private float mDownY;
    private int mDirection = DRAG_DIRECTION_NONE;
    private boolean mDecided;
    private int mDistance;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mSettleAnimator;

    public SwipeBackLayout(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8f;
    }

    static SwipeBackLayout wrap(View content, Callback callback) {
        SwipeBackLayout layout = new SwipeBackLayout(content.getContext());
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        layout.addView(content, new LayoutParams(
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height));
        layout.mContentView = content;
        layout.mCallback = callback;
        return layout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mCallback == null || mContentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDirection = DRAG_DIRECTION_NONE;
                mDecided = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDecided) {
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    int direction = mCallback.getDragDirection(this, mMoveAction, mDownX, mDownY, dx, dy, mTouchSlop);
                    if (direction != DRAG_DIRECTION_NONE) {
                        mDecided = true;
                        startDrag(direction);
                        return true;
                    }
                    if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                        mDecided = true;
                    }
                }
                break;
            default:
                break;
        }
        return mDirection != DRAG_DIRECTION_NONE;
    }

    private void startDrag(int direction) {
        mDirection = direction;
        if (mSettleAnimator != null) {
            mSettleAnimator.cancel();
        }
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
        }
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDirection == DRAG_DIRECTION_NONE) {
            return super.onTouchEvent(ev);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDistance = distanceOf(ev.getX() - mDownX, ev.getY() - mDownY);
                mMoveAction.move(this, mContentView, mDirection, mDistance);
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = distanceOf(mVelocityTracker.getXVelocity(), mVelocityTracker.getYVelocity());
                settle(mDistance > span() / 3 || velocity > mMinFlingVelocity);
                break;
            case MotionEvent.ACTION_CANCEL:
                settle(false);
                break;
            default:
                break;
        }
        return true;
    }

    private int distanceOf(float dx, float dy) {
        switch (mDirection) {
            case DRAG_DIRECTION_LEFT_TO_RIGHT:
                return (int) Math.max(0, dx);
            case DRAG_DIRECTION_RIGHT_TO_LEFT:
                return (int) Math.max(0, -dx);
            case DRAG_DIRECTION_TOP_TO_BOTTOM:
                return (int) Math.max(0, dy);
            case DRAG_DIRECTION_BOTTOM_TO_TOP:
                return (int) Math.max(0, -dy);
            default:
                return 0;
        }
    }

    private int span() {
        return mDirection == DRAG_DIRECTION_LEFT_TO_RIGHT || mDirection == DRAG_DIRECTION_RIGHT_TO_LEFT
                ? getWidth() : getHeight();
    }

    private void settle(final boolean finish) {
        final int direction = mDirection;
        mDirection = DRAG_DIRECTION_NONE;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mSettleAnimator = ValueAnimator.ofInt(mDistance, finish ? span() : 0);
        mSettleAnimator.setDuration(200);
        mSettleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mDistance = (Integer) animation.getAnimatedValue();
                mMoveAction.move(SwipeBackLayout.this, mContentView, direction, mDistance);
            }
        });
        mSettleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mSettleAnimator = null;
                if (finish && !canceled && mCallback != null) {
                    mCallback.onSwipeBackFinished();
                }
            }
        });
        mSettleAnimator.start();
    }
}
