/*
 * Holds typed references to the views of the jd_course_class_room_activity layout, whose root must
 * be a QMUIConstraintLayout holding fifteen required child views. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so a binding exists only when
 * every child view was found. Callers either inflate a fresh tree or pass an already inflated root
 * to bind, then read the final fields or show getRoot.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.room.utils.JDCourseClassRoomRefreshLayout;
import com.valneno.module.course.room.view.JDCourseClassRoomScheduleView;
import com.valneno.module.course.room.view.JDCourseClassRoomStudyingView;
import com.valneno.module.course.room.view.JDCourseClassRoomTopView;
import com.valneno.module.course.room.view.JDCourseRoomIntegralView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;

/**
 * Instances never change: every reference is set once in the constructor.
 */
public final class JdCourseClassRoomActivityBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is private, so callers reach it only through getRoot, which
     * returns the narrower QMUIConstraintLayout type.
     */
    @NonNull
    private final QMUIConstraintLayout rootView;

    /**
     * Each public view field is non-null once constructed, because bind throws before it calls the
     * constructor if any lookup fails.
     */
    @NonNull
    public final AppCompatImageView imgAllCourseBar;

    @NonNull
    public final AppCompatImageView imgGoneBg;

    @NonNull
    public final AppCompatImageView imgShowBg;

    @NonNull
    public final AppCompatImageView ivBackPage;

    @NonNull
    public final QSStatusBar ivNavBarBag;

    @NonNull
    public final JDCourseClassRoomScheduleView jdClassRoomSchedule;

    @NonNull
    public final JDCourseClassRoomStudyingView jdClassRoomStudy;

    @NonNull
    public final JDCourseClassRoomTopView jdClassRoomTopView;

    @NonNull
    public final QMUIFrameLayout layoutTitleBar;

    @NonNull
    public final QMUILoadingView navLoading;

    @NonNull
    public final JDCourseRoomIntegralView roomIntegralView;

    @NonNull
    public final NestedScrollView scrollClassRoom;

    @NonNull
    public final JDCourseClassRoomRefreshLayout srlClassRoom;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final AppCompatTextView textCenterTitleBar;

    /**
     * Private so that bind, which checks every view first, is the only way to build an instance;
     * the arguments are stored as given, with no checks of their own.
     */
    private JdCourseClassRoomActivityBinding(@NonNull QMUIConstraintLayout rootView,
                                             @NonNull AppCompatImageView imgAllCourseBar,
                                             @NonNull AppCompatImageView imgGoneBg, @NonNull AppCompatImageView imgShowBg,
                                             @NonNull AppCompatImageView ivBackPage, @NonNull QSStatusBar ivNavBarBag,
                                             @NonNull JDCourseClassRoomScheduleView jdClassRoomSchedule,
                                             @NonNull JDCourseClassRoomStudyingView jdClassRoomStudy,
                                             @NonNull JDCourseClassRoomTopView jdClassRoomTopView,
                                             @NonNull QMUIFrameLayout layoutTitleBar,
                                             @NonNull QMUILoadingView navLoading,
                                             @NonNull JDCourseRoomIntegralView roomIntegralView,
                                             @NonNull NestedScrollView scrollClassRoom,
                                             @NonNull JDCourseClassRoomRefreshLayout srlClassRoom,
                                             @NonNull StatusView statusView,
                                             @NonNull AppCompatTextView textCenterTitleBar) {
        this.rootView = rootView;
        this.imgAllCourseBar = imgAllCourseBar;
        this.imgGoneBg = imgGoneBg;
        this.imgShowBg = imgShowBg;
        this.ivBackPage = ivBackPage;
        this.ivNavBarBag = ivNavBarBag;
        this.jdClassRoomSchedule = jdClassRoomSchedule;
        this.jdClassRoomStudy = jdClassRoomStudy;
        this.jdClassRoomTopView = jdClassRoomTopView;
        this.layoutTitleBar = layoutTitleBar;
        this.navLoading = navLoading;
        this.roomIntegralView = roomIntegralView;
        this.scrollClassRoom = scrollClassRoom;
        this.srlClassRoom = srlClassRoom;
        this.statusView = statusView;
        this.textCenterTitleBar = textCenterTitleBar;
    }

    /**
     * Overrides the ViewBinding method with the narrower QMUIConstraintLayout return type, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached tree: with a null parent nothing is attached, and the root's layout
     * params from the XML are not resolved against any parent.
     */
    @NonNull
    public static JdCourseClassRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, attaches it if asked, and binds its views.
     */
    @NonNull
    public static JdCourseClassRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build layout params for the root, but
        // attachToRoot is false here. That makes the call return the layout's own root rather than
        // the parent, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.jd_course_class_room_activity, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a lookup in bind fails, the exception is thrown
        // while the view is already in parent.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and builds the binding only if all of them are
     * present.
     */
    @NonNull
    public static JdCourseClassRoomActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The labeled block is the single exit for failures: any break skips the return and falls
        // through to the throw, with id still holding the id that failed.
        missingId:
        {
            // Setting id before each lookup is what lets the code after the block report which
            // view was missing. For example, if imgAllCourseBar and imgGoneBg are found but
            // imgShowBg is not, the block exits with id equal to R.id.imgShowBg, and the ids after
            // it are never looked up.
            id = R.id.imgAllCourseBar;
            // ViewBindings.findChildViewById searches the children of rootView for the id and
            // returns null when none matches. The generic result is cast to the declared type when
            // assigned, so a view of another class with this id throws ClassCastException.
            AppCompatImageView imgAllCourseBar = ViewBindings.findChildViewById(rootView, id);
            if (imgAllCourseBar == null) {
                break missingId;
            }

            id = R.id.imgGoneBg;
            AppCompatImageView imgGoneBg = ViewBindings.findChildViewById(rootView, id);
            if (imgGoneBg == null) {
                break missingId;
            }

            id = R.id.imgShowBg;
            AppCompatImageView imgShowBg = ViewBindings.findChildViewById(rootView, id);
            if (imgShowBg == null) {
                break missingId;
            }

            id = R.id.ivBackPage;
            AppCompatImageView ivBackPage = ViewBindings.findChildViewById(rootView, id);
            if (ivBackPage == null) {
                break missingId;
            }

            id = R.id.ivNavBarBag;
            QSStatusBar ivNavBarBag = ViewBindings.findChildViewById(rootView, id);
            if (ivNavBarBag == null) {
                break missingId;
            }

            id = R.id.jdClassRoomSchedule;
            JDCourseClassRoomScheduleView jdClassRoomSchedule = ViewBindings.findChildViewById(rootView, id);
            if (jdClassRoomSchedule == null) {
                break missingId;
            }

            id = R.id.jdClassRoomStudy;
            JDCourseClassRoomStudyingView jdClassRoomStudy = ViewBindings.findChildViewById(rootView, id);
            if (jdClassRoomStudy == null) {
                break missingId;
            }

            id = R.id.jdClassRoomTopView;
            JDCourseClassRoomTopView jdClassRoomTopView = ViewBindings.findChildViewById(rootView, id);
            if (jdClassRoomTopView == null) {
                break missingId;
            }

            id = R.id.layoutTitleBar;
            QMUIFrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleBar == null) {
                break missingId;
            }

            id = R.id.navLoading;
            QMUILoadingView navLoading = ViewBindings.findChildViewById(rootView, id);
            if (navLoading == null) {
                break missingId;
            }

            id = R.id.roomIntegralView;
            JDCourseRoomIntegralView roomIntegralView = ViewBindings.findChildViewById(rootView, id);
            if (roomIntegralView == null) {
                break missingId;
            }

            id = R.id.scrollClassRoom;
            NestedScrollView scrollClassRoom = ViewBindings.findChildViewById(rootView, id);
            if (scrollClassRoom == null) {
                break missingId;
            }

            id = R.id.srlClassRoom;
            JDCourseClassRoomRefreshLayout srlClassRoom = ViewBindings.findChildViewById(rootView, id);
            if (srlClassRoom == null) {
                break missingId;
            }

            id = R.id.statusView;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.textCenterTitleBar;
            AppCompatTextView textCenterTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (textCenterTitleBar == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. rootView itself is cast to
            // QMUIConstraintLayout, so a root of another class throws ClassCastException here
            // rather than the missing-view error.
            return new JdCourseClassRoomActivityBinding((QMUIConstraintLayout) rootView, imgAllCourseBar,
                    imgGoneBg, imgShowBg, ivBackPage, ivNavBarBag, jdClassRoomSchedule, jdClassRoomStudy,
                    jdClassRoomTopView, layoutTitleBar, navLoading, roomIntegralView, scrollClassRoom,
                    srlClassRoom, statusView, textCenterTitleBar);
        }
        // Turns the failing numeric id into its full resource name, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException that carries the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
