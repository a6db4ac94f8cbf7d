/*
 * Binds a layout that exposes only its FrameLayout root, so bind does no id lookups and has no
 * missing-view path.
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

public final class JdCommonViewNotSupportBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private JdCommonViewNotSupportBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCommonViewNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCommonViewNotSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jd_common_view_not_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCommonViewNotSupportBinding bind(@NonNull View rootView) {
        // There are no child lookups that would fail early on a null view, so this check is the
        // only thing that rejects one. The message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root that is not a FrameLayout throws ClassCastException at this cast.
        return new JdCommonViewNotSupportBinding((FrameLayout) rootView);
    }
}
