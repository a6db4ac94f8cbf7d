/*
 * Slides listView in or out vertically and fades the optional backView in or out with it. The
 * caller must assign the public view fields first, and listView must be non-null. Each Animation
 * is built on first use and then reused: showWhat and showWhatUp share animationllShow, and
 * hideWhat and hideWhatDown share animationllHide. So whichever direction is built first is the
 * one both methods of a pair use. The listeners set visibility and animIsRunning when the
 * animations start and end.
 */
package com.valneno.smileback.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    public View backView;
    public View listView;
    public Animation animationllShow;
    public Animation animationllHide;
    public Animation animationBackShow;
    public Animation animationBackHide;
    public final int animTime = 300;
    /**
     * Changed only by the listeners. These are attached to the backdrop's show animation and to
     * both hide animations, so a show without a backView never sets this flag.
     */
    public boolean animIsRunning = false;

    // 出现时候动画监听
    Animation.AnimationListener animationShowListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            animIsRunning = true;
            backView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animIsRunning = false;
        }
    };
    // 消失时候动画监听
    Animation.AnimationListener animationHideListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            animIsRunning = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The list hide animation also ends here when no backView was set, so the backdrop may
            // be null.
            if (backView != null) {
                backView.setVisibility(View.INVISIBLE);
            }
            listView.setVisibility(View.INVISIBLE);
            animIsRunning = false;
        }
    };


    public void showWhat() {
        if (backView != null) {
            showBackBlack();
        }
        if (null == animationllShow) {
            // Y moves from -1.0 to 0 of the view's own height. A 400px-tall list starts 400px
            // above its place and slides down into it.
            animationllShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }
        animationllShow.setDuration(300);
        // Made visible before starting, so the slide-in is drawn from the first frame.
        listView.setVisibility(View.VISIBLE);
        listView.startAnimation(animationllShow);
    }

    public void hideWhat() {
        if (backView != null) {
            hideBackBlack();
        }
        if (null == animationllHide) {
            // Ends one full height above its place. The listener then hides the view, so it does
            // not reappear at its original position when the animation ends.
            animationllHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            animationllHide.setAnimationListener(animationHideListener);
        }
        animationllHide.setDuration(300);
        listView.startAnimation(animationllHide);
    }

    // 从下到上
    public void showWhatUp() {
        if (backView != null) {
            showBackBlack();
        }
        if (null == animationllShow) {
            // Starts one full height below its place and slides up into it.
            animationllShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }
        animationllShow.setDuration(300);
        listView.setVisibility(View.VISIBLE);
        listView.startAnimation(animationllShow);
    }

    public void hideWhatDown() {
        if (backView != null) {
            hideBackBlack();
        }
        if (null == animationllHide) {
            // Slides down by its own height before the listener hides it.
            animationllHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            animationllHide.setAnimationListener(animationHideListener);
        }
        animationllHide.setDuration(300);
        listView.startAnimation(animationllHide);
    }

    /**
     * Requires a non-null backView; every caller shown checks this first.
     */
    public void showBackBlack() {
        if (null == animationBackShow) {
            // Runs only when the animation is first built. On later runs, animationShowListener
            // makes the view visible at start.
            backView.setVisibility(View.VISIBLE);
            animationBackShow = new AlphaAnimation(0.0f, 1.0f);
            animationBackShow.setAnimationListener(animationShowListener);
        }
        animationBackShow.setDuration(300);
        backView.startAnimation(animationBackShow);
    }

    public void hideBackBlack() {
        if (null == animationBackHide) {
            // Fades from fully opaque to transparent. The shared hide listener then sets it
            // INVISIBLE.
            animationBackHide = new AlphaAnimation(1.0f, 0.0f);
            animationBackHide.setAnimationListener(animationHideListener);
        }
        animationBackHide.setDuration(300);
        backView.startAnimation(animationBackHide);
    }
}
