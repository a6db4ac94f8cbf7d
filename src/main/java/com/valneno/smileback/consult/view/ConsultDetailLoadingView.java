/*
 * Overlay that shows a loading animation or a failure panel, or hides itself, driven by one
 * integer status. The constructor inflates the layout and caches its views, so setStatus can be
 * called right after construction. setStatus stops the frame animation first if the animated image
 * is visible, and starts it again only for loading. setSmallStyle swaps the animated image for a
 * progress view.
 */
package com.valneno.smileback.consult.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valneno.smileback.R;

public class ConsultDetailLoadingView extends FrameLayout {
    private View mLoading;
    private View mFail;
    private ImageView mAnimView;

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_EMPTY = 3;

    public ConsultDetailLoadingView(Context context) {
        this(context, null);
    }

    public ConsultDetailLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable, the overlay consumes touches, so views beneath it do not receive them
        // while it is shown.
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_loading, this);
        mLoading = findViewById(R.id.loading);
        mFail = findViewById(R.id.fail);
        mAnimView = findViewById(R.id.loading_anim_view);
    }

    /**
     * Last value passed to setStatus, kept even if it matches none of the three constants; it is
     * zero until the first call.
     */
    private int mStatus;

    public void setStatus(int status) {
        mStatus = status;
        // Stopping first means that switching to fail or empty leaves no animation running behind
        // the hidden loading panel.
        if (mAnimView.getVisibility() == VISIBLE) {
            AnimationDrawable animationDrawable = (AnimationDrawable) mAnimView.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
        // Values other than the three constants change no visibility.
        switch (status) {
            case STATUS_LOADING:
                mLoading.setVisibility(VISIBLE);
                mFail.setVisibility(GONE);
                setVisibility(VISIBLE);
                if (mAnimView.getVisibility() == VISIBLE) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) mAnimView.getDrawable();
                    if (animationDrawable != null) {
                        animationDrawable.start();
                    }
                }
                break;
            case STATUS_FAIL:
                mLoading.setVisibility(GONE);
                mFail.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            case STATUS_EMPTY:
                mLoading.setVisibility(GONE);
                mFail.setVisibility(GONE);
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colours the inflated layout root, the first child, instead of this frame; this relies on
        // the constructor having already inflated the layout.
        getChildAt(0).setBackgroundColor(color);
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * After this call setStatus neither starts nor stops the animation, because both steps check
     * that mAnimView is visible.
     */
    public void setSmallStyle() {
        mAnimView.setVisibility(GONE);
        findViewById(R.id.loading_progress_view).setVisibility(VISIBLE);
        findViewById(R.id.consult_loading_icon).setVisibility(GONE);
    }
}
