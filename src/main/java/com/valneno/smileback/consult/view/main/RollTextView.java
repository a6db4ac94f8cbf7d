/*
 * Cycles a list of strings through a two-line ticker, moving a new pair of lines in every five
 * seconds. Four TextViews are stacked by translationY: the visible pair sits at 0 and h, the
 * hidden pair at 2h and 3h. Each run() animates one pair up and out while the other comes in from
 * below, and setNextText hands out the strings round-robin. setData resets the views and fills the
 * first pair; start rolls only when there are more than two strings, and stop or detaching from
 * the window cancels the pending post.
 */
package com.valneno.smileback.consult.view.main;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valneno.smileback.R;

import java.util.ArrayList;
import java.util.List;

public class RollTextView extends FrameLayout implements Runnable {

    /**
     * Milliseconds between two rolls.
     */
    private static final int DELAYED = 5 * 1000;

    // 一共四个view：0/1显示，2/3隐藏在底部，两组交替滚动
    private List<TextView> views = new ArrayList<>();

    private boolean mFirstBlockViewIn; // 标志位：下一次是否转入第一组view

    private Handler mHandler = new Handler();
    private int mHeight;

    private boolean mStart;

    public RollTextView(Context context) {
        this(context, null);
    }

    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        views.add(createAndAddTextView());
        views.add(createAndAddTextView());
        views.add(createAndAddTextView());
        views.add(createAndAddTextView());
        if (isInEditMode()) {
            List<String> data = new ArrayList<>();
            data.add("item1");
            data.add("item2");
            setData(data);
        }
    }

    private TextView createAndAddTextView() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(12);
        tv.setTextColor(getResources().getColor(R.color.text));
        tv.setLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        addView(tv);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Line height comes from the first child, and the view is exactly two lines tall. Every
        // offset is a multiple of mHeight, so a change in height triggers reset.
        int height = getChildAt(0).getMeasuredHeight();
        boolean heightChanged = height != mHeight;
        mHeight = height;
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), mHeight * 2);
        if (heightChanged) {
            reset();
        }
    }

    private List<String> mData;
    private int mViewIndex;

    public void setData(List<String> data) {
        stop(); // 停止动画，重置位置。
        mData = data;
        // Restarting the index makes views 0 and 1 show items 0 and 1.
        mViewIndex = 0;
        setNextText(views.get(0));
        setNextText(views.get(1));
        reset();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    private void reset() {
        if (mHeight == 0) { // 高度测量还没好
            return;
        }
        // False, so the first run moves views 0 and 1 out and brings 2 and 3 in.
        mFirstBlockViewIn = false;
        // 重置位置：0，h，2h，3h
        views.get(0).setTranslationY(0);
        views.get(1).setTranslationY(mHeight);
        views.get(2).setTranslationY(mHeight * 2);
        views.get(3).setTranslationY(mHeight * 3);
    }

    public void start() {
        // With two or fewer strings, everything fits on screen and there is nothing to roll.
        if (mStart || mData == null || mData.size() <= 2) {
            return;
        }
        mStart = true;
        mHandler.postDelayed(this, DELAYED);
    }

    public void stop() {
        mStart = false;
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (mFirstBlockViewIn) {
            translationViewIn(views.get(0), views.get(1));
            translationViewOut(views.get(2), views.get(3));
        } else {
            translationViewOut(views.get(0), views.get(1));
            translationViewIn(views.get(2), views.get(3));
        }
        mFirstBlockViewIn = !mFirstBlockViewIn;
        // Posts itself again so the cycle continues until stop removes it.
        mHandler.postDelayed(this, DELAYED);
    }

    //View转入正常位置
    private void translationViewIn(TextView v1, TextView v2) {
        // 先设置文案，再从底部动画到正常位置
        setNextText(v1);
        setNextText(v2);
        // Putting the pair below before animating makes it enter from the bottom, even though the
        // last out-animation left it at -2h and -h.
        v1.setTranslationY(mHeight * 2);
        v2.setTranslationY(mHeight * 3);
        v1.animate().translationY(0).start();
        v2.animate().translationY(mHeight).start();
    }

    //View转出正常位置
    private void translationViewOut(TextView v1, TextView v2) {
        // Moves the pair above the visible area, to -2h and -h.
        v1.animate().translationY(-mHeight * 2).start();
        v2.animate().translationY(-mHeight).start();
    }

    private void setNextText(TextView view) {
        String text = null;
        if (mData != null && mData.size() > 0) {
            // Wraps the index around the data; with 3 strings, index 3 becomes 0. It also keeps
            // the index in range after setData supplies a shorter list.
            mViewIndex %= mData.size();
            text = mData.get(mViewIndex++);
        }
        view.setText(text);
    }
}
