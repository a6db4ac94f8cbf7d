/*
 * Wraps the root of the jd_course_class_room_guide_buy layout, a FrameLayout with no child view
 * fields, so bind only checks and casts the root. inflate creates the tree and hands it to bind,
 * the one path to the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdCourseClassRoomGuideBuyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private JdCourseClassRoomGuideBuyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCourseClassRoomGuideBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseClassRoomGuideBuyBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jd_course_class_room_guide_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCourseClassRoomGuideBuyBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is rejected here,
        // before the cast, with a NullPointerException named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than FrameLayout throws ClassCastException here.
        return new JdCourseClassRoomGuideBuyBinding((FrameLayout) rootView);
    }
}
