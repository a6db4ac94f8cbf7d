/*
 * Binds the jd_schedule_activity_host layout, a FrameLayout root holding one
 * FragmentContainerView, to typed fields. Both inflate overloads end in bind, which looks up the
 * container and then either builds the holder or throws a NullPointerException that names the
 * absent id.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;

public final class JdScheduleActivityHostBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView container;

    private JdScheduleActivityHostBinding(@NonNull FrameLayout rootView,
                                          @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleActivityHostBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the view returned here is the layout root
        // itself and not parent. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.jd_schedule_activity_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleActivityHostBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        missingId:
        {
            // Assigned before the lookup because the break skips everything after it, so the
            // exception code reads whatever id was set last.
            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new JdScheduleActivityHostBinding((FrameLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
