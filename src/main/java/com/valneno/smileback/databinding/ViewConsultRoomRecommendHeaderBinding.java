/*
 * Wraps the recommend-header layout, whose root view must be a QSSkinLinearLayout. No child views
 * are looked up; the binding only exposes that root. Both inflate overloads create the view and
 * then pass it through bind, the same path a caller uses to wrap a view it already has.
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

public final class ViewConsultRoomRecommendHeaderBinding implements ViewBinding {
    @NonNull
    private final QSSkinLinearLayout rootView;

    private ViewConsultRoomRecommendHeaderBinding(@NonNull QSSkinLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public QSSkinLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultRoomRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the inflated header stays detached and the caller must
        // add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsultRoomRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here, so the inflater does not attach the view; a non-null
        // parent only supplies layout parameters. Attaching is done by addView below, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_consult_room_recommend_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultRoomRecommendHeaderBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly with the message "rootView", because the @NonNull
        // annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view passed in is not a QSSkinLinearLayout.
        return new ViewConsultRoomRecommendHeaderBinding((QSSkinLinearLayout) rootView);
    }
}
