/*
 * Binds a LinearLayout-rooted collect screen holding a close image, a follow FrameLayout, a
 * ViewPager2 and a QMUITabSegment2. inflate turns the layout into views and hands the root to
 * bind, which resolves the four children in order before constructing the binding. Connecting the
 * tab segment to the pager is not done here and is left to the caller.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdMineCollectActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeView;

    /**
     * Held as a FrameLayout, so the layout's follow_view may be any FrameLayout subclass but not
     * another ViewGroup type.
     */
    @NonNull
    public final FrameLayout followView;

    @NonNull
    public final ViewPager2 pagerView;

    @NonNull
    public final QMUITabSegment2 tabView;

    private JdMineCollectActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeView, @NonNull FrameLayout followView,
            @NonNull ViewPager2 pagerView, @NonNull QMUITabSegment2 tabView) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.followView = followView;
        this.pagerView = pagerView;
        this.tabView = tabView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdMineCollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams until the view
        // is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdMineCollectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies LayoutParams here; the explicit addView below does the
        // attaching so the return value stays the inflated root.
        View root = inflater.inflate(R.layout.jd_mine_collect_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdMineCollectActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The search covers rootView's descendants but not rootView itself, and the first absent
        // child stops the block with id set to it.
        missingId: {
            id = R.id.close_view;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.follow_view;
            FrameLayout followView = ViewBindings.findChildViewById(rootView, id);
            if (followView == null) {
                break missingId;
            }

            id = R.id.pager_view;
            ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
            if (pagerView == null) {
                break missingId;
            }

            id = R.id.tab_view;
            QMUITabSegment2 tabView = ViewBindings.findChildViewById(rootView, id);
            if (tabView == null) {
                break missingId;
            }

            // Reached only when all four lookups return views; the root must be a LinearLayout for
            // the cast to pass.
            return new JdMineCollectActivityBinding((LinearLayout) rootView, closeView, followView,
                    pagerView, tabView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
