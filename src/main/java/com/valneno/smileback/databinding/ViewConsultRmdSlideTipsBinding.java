/*
 * Wraps an inflated layout whose root is a QSSkinLinearLayout and exposes no child views. bind
 * checks no child ids and only casts the root, so its only failures are a null root or a root of
 * another type.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ViewConsultRmdSlideTipsBinding implements ViewBinding {
    @NonNull
    private final QSSkinLinearLayout rootView;

    private ViewConsultRmdSlideTipsBinding(@NonNull QSSkinLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public QSSkinLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultRmdSlideTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsultRmdSlideTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent so the root gets matching layout params, but does not attach;
        // addView below attaches and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_consult_rmd_slide_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultRmdSlideTipsBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored
        // silently.
        if (rootView == null) throw new NullPointerException("rootView");
        return new ViewConsultRmdSlideTipsBinding((QSSkinLinearLayout) rootView);
    }
}
