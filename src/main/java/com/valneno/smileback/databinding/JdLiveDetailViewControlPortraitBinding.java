/*
 * Gives typed access to the 16 required child views of jd_live_detail_view_control_portrait.
 * inflate inflates the layout, optionally attaches it and passes the root to bind. bind looks each
 * child up in a fixed order, casts it and builds the binding through the private constructor. A
 * returned binding has every public field non-null, and any missing child makes bind throw. Unlike
 * the landscape binding, this layout has full_view and shareView, no lock views, and a FrameLayout
 * bottom bar.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdLiveDetailViewControlPortraitBinding implements ViewBinding {
    public final ImageView backOffView;
    public final ImageView backView;
    /**
     * FrameLayout here but LinearLayout in the landscape binding, so code handling both
     * orientations can treat the two bottomBarLayout fields alike only as ViewGroup.
     */
    public final FrameLayout bottomBarLayout;
    public final FrameLayout bufferView;
    public final FrameLayout centerBarLayout;
    public final ImageView fastForwardView;
    public final ImageView fullView;
    /**
     * The view given to bind, cast to FrameLayout; exposed only through getRoot.
     */
    private final FrameLayout rootView;
    public final TextView playTimeView;
    public final ImageView playView;
    public final SeekBar seekView;
    public final ImageView shareView;
    public final TextView speedTextView;
    public final FrameLayout speedView;
    public final TextView titleView;
    public final FrameLayout topBarLayout;
    public final TextView totalTimeView;

    /**
     * Only bind calls this, and only once every lookup has succeeded, so no argument is null.
     */
    private JdLiveDetailViewControlPortraitBinding(FrameLayout rootView, ImageView backOffView, ImageView backView, FrameLayout bottomBarLayout, FrameLayout bufferView, FrameLayout centerBarLayout, ImageView fastForwardView, ImageView fullView, TextView playTimeView, ImageView playView, SeekBar seekView, ImageView shareView, TextView speedTextView, FrameLayout speedView, TextView titleView, FrameLayout topBarLayout, TextView totalTimeView) {
        this.rootView = rootView;
        this.backOffView = backOffView;
        this.backView = backView;
        this.bottomBarLayout = bottomBarLayout;
        this.bufferView = bufferView;
        this.centerBarLayout = centerBarLayout;
        this.fastForwardView = fastForwardView;
        this.fullView = fullView;
        this.playTimeView = playTimeView;
        this.playView = playView;
        this.seekView = seekView;
        this.shareView = shareView;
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

    public static JdLiveDetailViewControlPortraitBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with false means the root gets no parent-derived layout params and stays
        // detached until the caller adds getRoot() somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must not be null, because viewGroup.addView is called on it.
     */
    public static JdLiveDetailViewControlPortraitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is passed as false, so attaching happens only through the explicit addView
        // below, while a non-null parent still supplies the layout params type.
        View root = layoutInflater.inflate(R.layout.jd_live_detail_view_control_portrait, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout for the final cast, and each found child must match its cast
     * type; otherwise ClassCastException is thrown before any binding exists.
     */
    public static JdLiveDetailViewControlPortraitBinding bind(View view) {
        // i tracks the id being looked up. After a null result no later assignment runs, so the
        // throw reports exactly the first missing view.
        int i = R.id.back_off_view;
        ImageView backOffView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_off_view);
        if (backOffView != null) {
            i = R.id.back_view;
            ImageView backView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_view);
            if (backView != null) {
                i = R.id.bottom_bar_layout;
                FrameLayout bottomBarLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bottom_bar_layout);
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
                                i = R.id.full_view;
                                ImageView fullView = (ImageView) ViewBindings.findChildViewById(view, R.id.full_view);
                                if (fullView != null) {
                                    i = R.id.play_time_view;
                                    TextView playTimeView = (TextView) ViewBindings.findChildViewById(view, R.id.play_time_view);
                                    if (playTimeView != null) {
                                        i = R.id.play_view;
                                        ImageView playView = (ImageView) ViewBindings.findChildViewById(view, R.id.play_view);
                                        if (playView != null) {
                                            i = R.id.seek_view;
                                            SeekBar seekView = (SeekBar) ViewBindings.findChildViewById(view, R.id.seek_view);
                                            if (seekView != null) {
                                                i = R.id.shareView;
                                                ImageView shareView = (ImageView) ViewBindings.findChildViewById(view, R.id.shareView);
                                                if (shareView != null) {
                                                    i = R.id.speedTextView;
                                                    TextView speedTextView = (TextView) ViewBindings.findChildViewById(view, R.id.speedTextView);
                                                    if (speedTextView != null) {
                                                        i = R.id.speedView;
                                                        FrameLayout speedView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.speedView);
                                                        if (speedView != null) {
                                                            // Resolved through com.valneno.module.msg.R,
                                                            // not this package's R.
                                                            i = com.valneno.module.msg.R.id.title_view;
                                                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.valneno.module.msg.R.id.title_view);
                                                            // A missing title view is reported under the msg
                                                            // module's resource name, since i was set from that
                                                            // module's R.
                                                            if (titleView != null) {
                                                                i = R.id.top_bar_layout;
                                                                FrameLayout topBarLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.top_bar_layout);
                                                                if (topBarLayout != null) {
                                                                    i = R.id.total_time_view;
                                                                    TextView totalTimeView = (TextView) ViewBindings.findChildViewById(view, R.id.total_time_view);
                                                                    if (totalTimeView != null) {
                                                                        // Positional arguments must follow the constructor
                                                                        // order. fastForwardView and fullView are adjacent
                                                                        // ImageViews, so swapping them would compile yet
                                                                        // bind the wrong views.
                                                                        return new JdLiveDetailViewControlPortraitBinding((FrameLayout) view, backOffView, backView, bottomBarLayout, bufferView, centerBarLayout, fastForwardView, fullView, playTimeView, playView, seekView, shareView, speedTextView, speedView, titleView, topBarLayout, totalTimeView);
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
        // Example: if full_view is absent after the first six lookups succeed, i is R.id.full_view
        // and the message ends with that resource's package:id/full_view name. Throwing keeps the
        // rule that bind never returns a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
