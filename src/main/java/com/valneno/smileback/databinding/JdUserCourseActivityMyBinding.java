/*
 * Wraps the jd_user_course_activity_my layout in a holder with typed references to its tab area,
 * divider, status view, tab segment, cache label and pager. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up each child by id and either returns a holder or
 * throws, naming the first id it could not find. The constructor is private, so each instance
 * comes from bind and every public field is non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdUserCourseActivityMyBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it as the layout's concrete root type
     * instead of a plain View.
     */
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final QMUIConstraintLayout layoutTab;

    @NonNull
    public final View line;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final QMUITabSegment2 tabSegmentUserCourse;

    @NonNull
    public final AppCompatTextView textCache;

    @NonNull
    public final ViewPager2 viewPager;

    private JdUserCourseActivityMyBinding(@NonNull QMUIConstraintLayout rootView,
                                          @NonNull QMUIConstraintLayout layoutTab, @NonNull View line,
                                          @NonNull StatusView statusView,
                                          @NonNull QMUITabSegment2 tabSegmentUserCourse,
                                          @NonNull AppCompatTextView textCache, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layoutTab = layoutTab;
        this.line = line;
        this.statusView = statusView;
        this.tabSegmentUserCourse = tabSegmentUserCourse;
        this.textCache = textCache;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdUserCourseActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's own layout_ attributes get no LayoutParams, so the
        // caller supplies them when it later adds getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdUserCourseActivityMyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater would otherwise
        // return the parent rather than the layout root, and bind needs the layout root; parent
        // here only supplies LayoutParams.
        View root = inflater.inflate(R.layout.jd_user_course_activity_my, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdUserCourseActivityMyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each step sets id before the lookup, so after any break id still holds the failing
            // id for the message at the end of the method.
            id = R.id.layoutTab;
            QMUIConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab == null) {
                break missingId;
            }

            // This id comes from the R class of com.valneno.module, not this package's R, so
            // the layout must use that module's line id.
            id = com.valneno.module.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = com.valneno.module.R.id.statusView;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tabSegmentUserCourse;
            QMUITabSegment2 tabSegmentUserCourse = ViewBindings.findChildViewById(rootView, id);
            if (tabSegmentUserCourse == null) {
                break missingId;
            }

            id = R.id.textCache;
            AppCompatTextView textCache = ViewBindings.findChildViewById(rootView, id);
            if (textCache == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a QMUIConstraintLayout; any other root type
            // throws ClassCastException here.
            return new JdUserCourseActivityMyBinding((QMUIConstraintLayout) rootView, layoutTab, line,
                    statusView, tabSegmentUserCourse, textCache, viewPager);
        }
        // getResourceName renders the failing id as package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
