/*
 * Binds the jd_course_class_room_guide_tip layout, a FrameLayout root with two ImageView children,
 * guide2 and guide3. inflate builds the tree, adds it to a parent if asked, and hands it to bind.
 * bind finds both children before calling the private constructor, so a binding never holds a null
 * view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdCourseClassRoomGuideTipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView guide2;

    @NonNull
    public final ImageView guide3;

    private JdCourseClassRoomGuideTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView guide2,
                                             @NonNull ImageView guide3) {
        this.rootView = rootView;
        this.guide2 = guide2;
        this.guide3 = guide3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCourseClassRoomGuideTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseClassRoomGuideTipBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below rather than the inflater, so the returned root is
        // the layout's own FrameLayout; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.jd_course_class_room_guide_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCourseClassRoomGuideTipBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // guide2 is looked up before guide3, so if both are missing, the message names only
            // guide2.
            id = R.id.guide2;
            ImageView guide2 = ViewBindings.findChildViewById(rootView, id);
            if (guide2 == null) {
                break missingId;
            }

            id = R.id.guide3;
            ImageView guide3 = ViewBindings.findChildViewById(rootView, id);
            if (guide3 == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout only after both children were found.
            return new JdCourseClassRoomGuideTipBinding((FrameLayout) rootView, guide2, guide3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id still holds the id of the failing lookup, turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
