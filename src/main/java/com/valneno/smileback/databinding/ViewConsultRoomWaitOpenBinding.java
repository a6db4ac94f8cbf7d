/*
 * Wraps the wait-open layout: a ConstraintLayout root holding a QSSkinButtonView with the ID
 * btn_open_room and a Banner with the ID vp_open_info. The inflate overloads inflate the view
 * detached, optionally add it to the parent, and then pass it to bind. bind checks the two IDs in
 * turn and throws a NullPointerException naming the first one that is missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.youth.banner.Banner;

public final class ViewConsultRoomWaitOpenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QSSkinButtonView btnOpenRoom;

    @NonNull
    public final Banner vpOpenInfo;

    /**
     * Private; only bind creates instances, and only after both child views have been found.
     */
    private ViewConsultRoomWaitOpenBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull QSSkinButtonView btnOpenRoom, @NonNull Banner vpOpenInfo) {
        this.rootView = rootView;
        this.btnOpenRoom = btnOpenRoom;
        this.vpOpenInfo = vpOpenInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultRoomWaitOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsultRoomWaitOpenBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view; a non-null parent only shapes the
        // layout parameters. Attaching is left to addView, so a null parent combined with
        // attachToParent true fails there.
        View root = inflater.inflate(R.layout.view_consult_room_wait_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultRoomWaitOpenBinding bind(@NonNull View rootView) {
        // The button is looked up first, so if both IDs are missing the exception names
        // btn_open_room and the banner is never searched for.
        QSSkinButtonView btnOpenRoom = ViewBindings.findChildViewById(rootView, R.id.btn_open_room);
        if (btnOpenRoom == null) {
            String missingId = rootView.getResources().getResourceName(R.id.btn_open_room);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // Reached only when the button was found. A view under vp_open_info that is not a Banner
        // fails the assignment with ClassCastException instead of null.
        Banner vpOpenInfo = ViewBindings.findChildViewById(rootView, R.id.vp_open_info);
        if (vpOpenInfo == null) {
            String missingId = rootView.getResources().getResourceName(R.id.vp_open_info);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // The root is cast to ConstraintLayout, which throws ClassCastException if the view passed
        // to bind has another type.
        return new ViewConsultRoomWaitOpenBinding((ConstraintLayout) rootView, btnOpenRoom, vpOpenInfo
             );
    }
}
