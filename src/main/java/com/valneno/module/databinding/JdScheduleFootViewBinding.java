/*
 * Wraps the jd_schedule_foot_view layout, a LinearLayout root with no bound children, so the
 * holder only exposes getRoot. inflate hands the root to bind, which casts it without any id
 * lookups.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.module.R;

public final class JdScheduleFootViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private JdScheduleFootViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleFootViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleFootViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; addView below does that when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.jd_schedule_foot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleFootViewBinding bind(@NonNull View rootView) {
        // With no children to find, the only checks are this null test and the cast below, which
        // throws ClassCastException for a root that is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new JdScheduleFootViewBinding((LinearLayout) rootView);
    }
}
