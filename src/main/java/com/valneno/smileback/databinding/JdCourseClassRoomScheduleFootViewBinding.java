/*
 * Wraps the jd_course_class_room_schedule_foot_view layout, whose ConstraintLayout root has no
 * child fields, so binding only checks and casts that root. inflate builds the tree, attaches it
 * when asked, and passes it to bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdCourseClassRoomScheduleFootViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private JdCourseClassRoomScheduleFootViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCourseClassRoomScheduleFootViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseClassRoomScheduleFootViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching is done by addView below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.jd_course_class_room_schedule_foot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCourseClassRoomScheduleFootViewBinding bind(@NonNull View rootView) {
        // @NonNull is an annotation with no run-time check, so a null root is caught here and
        // reported as a NullPointerException named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root other than a ConstraintLayout throws ClassCastException here.
        return new JdCourseClassRoomScheduleFootViewBinding((ConstraintLayout) rootView);
    }
}
