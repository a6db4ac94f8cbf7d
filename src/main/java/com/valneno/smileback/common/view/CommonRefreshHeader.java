/*
 * Pull-to-refresh header for SmartRefreshLayout. While the user drags, it shows single frames of
 * an animation drawable. After release it plays the animation, and it stops the animation when
 * refreshing finishes.
 */
package com.valneno.smileback.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.valneno.smileback.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 下拉刷新动画
 */
public class CommonRefreshHeader extends InternalAbstract implements RefreshHeader {

    private ImageView mProgressView;
    private AnimationDrawable mDrawable;

    public CommonRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.common_view_refresh_header, this);
        mProgressView = findViewById(R.id.refresh_image_view);
        mDrawable = (AnimationDrawable)context.getDrawable(R.drawable.common_refresh_anim);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            // Maps the drag percent to one of eight frames: 0.5 gives frame 4, and 1.0 or more
            // clamps to frame 7. The drawable therefore needs at least eight frames.
            int index = (int) (percent * 8);
            if (index >= 8) {
                index = 7;
            }
            mProgressView.setImageDrawable(mDrawable.getFrame(index));
        }
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {
        // Swaps the single frame back for the whole drawable so the animation can run.
        mProgressView.setImageDrawable(mDrawable);
        mDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mDrawable.stop();
        // Delay in milliseconds before the layout collapses the header after finishing.
        return 500;
    }

}
