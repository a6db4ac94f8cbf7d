/*
 * Gives typed access to the jd_schedule_made_box_loading layout, which exposes only its
 * QMUILinearLayout root and no child views. With nothing to look up, bind only checks for null and
 * casts. inflate creates the view and passes it to bind.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdScheduleMadeBoxLoadingBinding implements ViewBinding {
    @NonNull
    private final QMUILinearLayout rootView;

    private JdScheduleMadeBoxLoadingBinding(@NonNull QMUILinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleMadeBoxLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleMadeBoxLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root comes back. A true attachToParent then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.jd_schedule_made_box_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleMadeBoxLoadingBinding bind(@NonNull View rootView) {
        // Casting null would succeed and store a null root. This check makes a null argument fail
        // at once, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires a QMUILinearLayout root and raises ClassCastException for any other
        // view type.
        return new JdScheduleMadeBoxLoadingBinding((QMUILinearLayout) rootView);
    }
}
