/*
 * Gives typed access to the views of the layout jd_live_detail_view_control_landscape. Both
 * inflate overloads inflate that layout and pass its root to bind. bind finds 19 required children
 * by id, casts each to its widget type and hands them all to the private constructor. bind either
 * returns a binding whose public fields are all non-null or throws, so callers never hold a
 * partial object. Fields are final and set once, and getRoot returns the FrameLayout root the
 * children were found under. Compared with the portrait binding, this one has the lock views and a
 * LinearLayout bottom bar, and no full or share view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdLiveDetailViewControlLandscapeBinding implements ViewBinding {
    public final ImageView backOffView;
    public final ImageView backView;
    /**
     * Declared LinearLayout, while the portrait binding holds bottom_bar_layout as a FrameLayout.
     * bind casts the found view to this type, so if the layout's tag changes and this field does
     * not follow, bind fails with ClassCastException.
     */
    public final LinearLayout bottomBarLayout;
    public final FrameLayout bufferView;
    public final FrameLayout centerBarLayout;
    public final ImageView fastForwardView;
    public final ImageView lockChangeView;
    public final FrameLayout lockLayout;
    public final FrameLayout lockSafeLayout;
    public final TextView lockTextView;
    public final FrameLayout lockView;
    /**
     * The view passed to bind, cast to FrameLayout. It is private and reached only through
     * getRoot, which callers use to place the hierarchy in a container.
     */
    private final FrameLayout rootView;
    public final TextView playTimeView;
    public final ImageView playView;
    public final SeekBar seekView;
    public final TextView speedTextView;
    public final FrameLayout speedView;
    public final TextView titleView;
    public final FrameLayout topBarLayout;
    public final TextView totalTimeView;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned
     * non-null; it copies the arguments into fields and does no checking of its own.
     */
    private JdLiveDetailViewControlLandscapeBinding(FrameLayout rootView, ImageView backOffView, ImageView backView, LinearLayout bottomBarLayout, FrameLayout bufferView, FrameLayout centerBarLayout, ImageView fastForwardView, ImageView lockChangeView, FrameLayout lockLayout, FrameLayout lockSafeLayout, TextView lockTextView, FrameLayout lockView, TextView playTimeView, ImageView playView, SeekBar seekView, TextView speedTextView, FrameLayout speedView, TextView titleView, FrameLayout topBarLayout, TextView totalTimeView) {
        this.rootView = rootView;
        this.backOffView = backOffView;
        this.backView = backView;
        this.bottomBarLayout = bottomBarLayout;
        this.bufferView = bufferView;
        this.centerBarLayout = centerBarLayout;
        this.fastForwardView = fastForwardView;
        this.lockChangeView = lockChangeView;
        this.lockLayout = lockLayout;
        this.lockSafeLayout = lockSafeLayout;
        this.lockTextView = lockTextView;
        this.lockView = lockView;
        this.playTimeView = playTimeView;
        this.playView = playView;
        this.seekView = seekView;
        this.speedTextView = speedTextView;
        this.speedView = speedView;
        this.titleView = titleView;
        this.topBarLayout = topBarLayout;
        this.totalTimeView = totalTimeView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root is built without layout params from any
     * container and is left unattached; the caller has to add getRoot() to a parent itself.
     */
    public static JdLiveDetailViewControlLandscapeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when z is false: with z true the code calls viewGroup.addView,
     * which throws NullPointerException on a null parent.
     */
    public static JdLiveDetailViewControlLandscapeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here even when a parent is given. LayoutInflater then uses
        // the parent only to build layout params from the root tag's layout attributes, and
        // attaching is done separately below.
        View root = layoutInflater.inflate(R.layout.jd_live_detail_view_control_landscape, viewGroup, false);
        // With z true the root is appended as viewGroup's last child before bind runs, so if bind
        // then throws, the view stays attached.
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of this layout: the final cast to FrameLayout throws ClassCastException for
     * another root type, and each child cast throws if the found view has a different class.
     * Lookups run in a fixed order and stop at the first one that returns null.
     */
    public static JdLiveDetailViewControlLandscapeBinding bind(View view) {
        // i is always set to the id about to be looked up. When a lookup returns null, control
        // falls out of every nested if with i still naming that id, and the throw at the end
        // reports it.
        int i = R.id.back_off_view;
        // ViewBindings.findChildViewById searches the children of view and returns null instead of
        // throwing when no view has the id.
        ImageView backOffView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_off_view);
        if (backOffView != null) {
            i = R.id.back_view;
            ImageView backView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_view);
            if (backView != null) {
                i = R.id.bottom_bar_layout;
                LinearLayout bottomBarLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_bar_layout);
                if (bottomBarLayout != null) {
                    i = R.id.buffer_view;
                    FrameLayout bufferView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.buffer_view);
                    if (bufferView != null) {
                        i = R.id.center_bar_layout;
                        FrameLayout centerBarLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.center_bar_layout);
                        if (centerBarLayout != null) {
                            i = R.id.fast_forward_view;
                            ImageView fastForwardView = (ImageView) ViewBindings.findChildViewById(view, R.id.fast_forward_view);
                            if (fastForwardView != null) {
                                i = R.id.lock_change_view;
                                ImageView lockChangeView = (ImageView) ViewBindings.findChildViewById(view, R.id.lock_change_view);
                                if (lockChangeView != null) {
                                    i = R.id.lock_layout;
                                    FrameLayout lockLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.lock_layout);
                                    if (lockLayout != null) {
                                        i = R.id.lock_safe_layout;
                                        FrameLayout lockSafeLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.lock_safe_layout);
                                        if (lockSafeLayout != null) {
                                            i = R.id.lock_text_view;
                                            TextView lockTextView = (TextView) ViewBindings.findChildViewById(view, R.id.lock_text_view);
                                            if (lockTextView != null) {
                                                i = R.id.lock_view;
                                                FrameLayout lockView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.lock_view);
                                                if (lockView != null) {
                                                    i = R.id.play_time_view;
                                                    TextView playTimeView = (TextView) ViewBindings.findChildViewById(view, R.id.play_time_view);
                                                    if (playTimeView != null) {
                                                        i = R.id.play_view;
                                                        ImageView playView = (ImageView) ViewBindings.findChildViewById(view, R.id.play_view);
                                                        if (playView != null) {
                                                            i = R.id.seek_view;
                                                            SeekBar seekView = (SeekBar) ViewBindings.findChildViewById(view, R.id.seek_view);
                                                            if (seekView != null) {
                                                                i = R.id.speedTextView;
                                                                TextView speedTextView = (TextView) ViewBindings.findChildViewById(view, R.id.speedTextView);
                                                                if (speedTextView != null) {
                                                                    i = R.id.speedView;
                                                                    FrameLayout speedView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.speedView);
                                                                    if (speedView != null) {
                                                                        // This id comes from com.valneno.module.msg.R
                                                                        // instead of this package's R, so this lookup
                                                                        // follows that module's title_view.
                                                                        i = com.valneno.module.msg.R.id.title_view;
                                                                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.valneno.module.msg.R.id.title_view);
                                                                        // If this lookup fails, i holds the msg module's id,
                                                                        // so the error names that module's title_view
                                                                        // resource rather than one from this package.
                                                                        if (titleView != null) {
                                                                            i = R.id.top_bar_layout;
                                                                            FrameLayout topBarLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.top_bar_layout);
                                                                            if (topBarLayout != null) {
                                                                                i = R.id.total_time_view;
                                                                                TextView totalTimeView = (TextView) ViewBindings.findChildViewById(view, R.id.total_time_view);
                                                                                if (totalTimeView != null) {
                                                                                    // Reached only after all 19 lookups succeed.
                                                                                    // Arguments are positional and several neighbours
                                                                                    // share a type, such as backOffView and backView or
                                                                                    // lockLayout and lockSafeLayout. A reordering would
                                                                                    // still compile but put views in the wrong fields.
                                                                                    return new JdLiveDetailViewControlLandscapeBinding((FrameLayout) view, backOffView, backView, bottomBarLayout, bufferView, centerBarLayout, fastForwardView, lockChangeView, lockLayout, lockSafeLayout, lockTextView, lockView, playTimeView, playView, seekView, speedTextView, speedView, titleView, topBarLayout, totalTimeView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: suppose back_off_view and back_view are found but bottom_bar_layout is not.
        // Then i equals R.id.bottom_bar_layout, and the message is the prefix followed by that
        // resource's full name in package:id/bottom_bar_layout form. Throwing here, rather than
        // returning null, keeps every field of a returned binding set.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
