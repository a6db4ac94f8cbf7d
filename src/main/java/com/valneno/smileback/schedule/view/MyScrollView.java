/*
 * This scroll view enlarges a header view when the user drags down while already at the top, and
 * springs it back when the finger lifts or the gesture is cancelled. By default the header is the
 * first child of the scroll view's content. Move events measure the pull from the touch point
 * recorded at the top, scale it, and widen the header by that amount. The header keeps its aspect
 * ratio, is centred with a negative left margin, and stops growing at a maximum multiple of its
 * width. A lift also fires a refresh callback, and scroll offsets go to an optional listener.
 */
package com.valneno.smileback.schedule.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    /**
     * Touch y recorded when a pull begins at the top; the pull distance is measured from it.
     */
    private float y = 0;
    private View zoomView;
    /**
     * Unscaled size of the zoom view, captured from its measurement on the first usable touch and
     * used as the base for every scale step.
     */
    private int zoomViewWidth = 0;
    private int zoomViewHeight = 0;
    private boolean mScaling = false;
    /**
     * Fraction of finger travel applied to the zoom view: with 0.5, a 200 px drag widens it by 100
     * px.
     */
    private float mScaleRatio = 0.5f;
    /**
     * Largest allowed width as a multiple of the original width.
     */
    private float mScaleTimes = 2.0f;
    /**
     * Milliseconds of spring-back per pixel of extra width: 100 px over the original takes 40 ms.
     */
    private float mReplyRatio = 0.4f;
    private OnScrollListener onScrollListener;
    private Mycallback mycallback;

    public MyScrollView(Context context) {
        super(context);
    }


    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    /**
     * 设置放大控件缩放的比率
     */
    public void setmScaleRatio(float mScaleRatio) {
        this.mScaleRatio = mScaleRatio;
    }

    /**
     * 设置放大控件最大缩放的倍数
     */
    public void setmScaleTimes(int mScaleTimes) {
        this.mScaleTimes = mScaleTimes;
    }

    /**
     * 设置松手时回弹的速度
     */
    public void setmReplyRatio(float mReplyRatio) {
        this.mReplyRatio = mReplyRatio;

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 消除阴影
        setOverScrollMode(OVER_SCROLL_NEVER);
        // 找到父控件中的第一个孩子
        if (getChildAt(0) != null && getChildAt(0) instanceof ViewGroup) {
            if (zoomView == null) {
                ViewGroup vg = (ViewGroup) getChildAt(0);
                if (vg.getChildCount() > 0) {
                    zoomView = vg.getChildAt(0);
                }
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Sizes are read on touch because measurement is zero before layout; until both are
        // positive, touches go to normal scrolling.
        if (zoomView != null && (zoomViewWidth <= 0 || zoomViewHeight <= 0)) {
            zoomViewWidth = zoomView.getMeasuredWidth();
            zoomViewHeight = zoomView.getMeasuredHeight();
        }
        if (zoomView == null || zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            // 移动
            case MotionEvent.ACTION_MOVE:
                // Until a pull starts, each move at the top resets the start point, so the pull is
                // measured from where the finger was when the top was reached.
                if (!mScaling) {
                    // 如果滚动到顶部
                    if (getScrollY() == 0) {
                        y = ev.getY(); // 记录起始位置
                    } else {
                        break;
                    }
                }
                int distance = (int) ((ev.getY() - y) * mScaleRatio); // 滚动距离乘以缩放比率
                // Moving up past the start point gives a negative distance, which falls through to
                // normal scrolling.
                if (distance < 0) {
                    break;
                }
                mScaling = true;
                setZoom(distance);
                return true; // 返回true表示已经完成触摸事件，不再处理

            case MotionEvent.ACTION_CANCEL:
                mScaling = false;
                replyView();
                break;

            case MotionEvent.ACTION_UP:
                mScaling = false;
                // The refresh callback fires on every lift, whether or not a pull happened.
                if (mycallback != null) {
                    mycallback.refresh();
                }
                replyView();
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 按滑动距离缩放控件
     */
    private void setZoom(float distance) {
            // Growth stops once the width would pass mScaleTimes times the original: with width
            // 300 and times 2.0, any distance above 300 is ignored and the last size stays.
            if (( float)((zoomViewWidth + distance) / (zoomViewWidth*1.0)) > mScaleTimes) {
                return;
            }

        // 拿到zoomView对应的布局对象
        ViewGroup.LayoutParams layoutParams = zoomView.getLayoutParams();
        //改变宽、高
        layoutParams.width = (int) (zoomViewWidth + distance);
        // Height scales by the same factor as width, so 300x200 with distance 150 becomes 450x300.
        // The cast on the next line needs the parent to give margin layout params, or it throws.
        layoutParams.height = (int) (zoomViewHeight * ((zoomViewWidth + distance) / zoomViewWidth));
        //使其居中
        ((ViewGroup.MarginLayoutParams)layoutParams).setMargins(-(layoutParams.width-zoomViewWidth)/2,0,0,0);

        zoomView.setLayoutParams(layoutParams);
    }

    /**
     * 回弹动画
     */
    private void replyView() {
        // This is the extra width still applied. Animating it down to 0 through setZoom shrinks
        // the view back, over a time that grows with the extra width.
        float distance = zoomView.getMeasuredWidth() - zoomViewWidth;
        ValueAnimator anim = ObjectAnimator.ofFloat(distance, 0.0F).setDuration((long) (distance * mReplyRatio));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                setZoom((Float) animation.getAnimatedValue());
            }
        });
        anim.start();
    }

    //滚动监听
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwards every scroll offset change to the listener, if one is set.
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;

    }

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * Stores the callback invoked on each touch release, replacing any earlier one.
     */
    public void getfresh(Mycallback mycallback) {
        this.mycallback = mycallback;
    }

    public interface Mycallback {
        void refresh();
    }
}
