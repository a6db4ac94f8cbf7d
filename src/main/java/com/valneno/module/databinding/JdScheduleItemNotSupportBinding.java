/*
 * Wraps a FrameLayout row that has no child views with IDs, so the binding holds only its root,
 * and bind does no child lookups, only a null check and a cast.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.module.R;

public final class JdScheduleItemNotSupportBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private JdScheduleItemNotSupportBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleItemNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleItemNotSupportBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attach is false so the FrameLayout itself is returned for bind; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.jd_schedule_item_not_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleItemNotSupportBinding bind(@NonNull View rootView) {
        // Enforces the NonNull annotation at run time, since the annotation alone does not stop a
        // null argument, and fails with the bare message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a FrameLayout.
        return new JdScheduleItemNotSupportBinding((FrameLayout) rootView);
    }
}
