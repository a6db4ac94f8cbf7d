/*
 * Wraps a layout whose root is a LinearLayout and that exposes no child views, so binding only
 * checks the root and casts it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdCourseQaAfterLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private JdCourseQaAfterLoadingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCourseQaAfterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseQaAfterLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false with a parent only sets the root's layout params; attachToParent true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.jd_course_qa_after_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCourseQaAfterLoadingBinding bind(@NonNull View rootView) {
        // With no child lookups, a null root is the only failure checked, reported with the
        // parameter name as message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view class throws ClassCastException here.
        return new JdCourseQaAfterLoadingBinding((LinearLayout) rootView);
    }
}
