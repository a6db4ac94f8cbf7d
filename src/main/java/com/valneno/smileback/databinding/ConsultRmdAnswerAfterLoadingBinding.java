/*
 * View binding for the consult_rmd_answer_after_loading layout, whose root is a LinearLayout with
 * no bound children. The binding only wraps that root.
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

/**
 * A view binding for the consult_rmd_answer_after_loading.xml layout file.
 */
public final class ConsultRmdAnswerAfterLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ConsultRmdAnswerAfterLoadingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsultRmdAnswerAfterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultRmdAnswerAfterLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.consult_rmd_answer_after_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultRmdAnswerAfterLoadingBinding bind(@NonNull View rootView) {
        // Explicit check, because the @NonNull annotation does not stop a null from reaching this
        // method at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the given view is not a LinearLayout.
        return new ConsultRmdAnswerAfterLoadingBinding((LinearLayout) rootView);
    }
}
