/*
 * Binds the jd_course_class_room_recommend_foot_view layout: a QMUILinearLayout root with two
 * QMUIRoundButton children. Callers get a binding from bind, directly or after inflate, and bind
 * returns only when both buttons are present, so the public fields are never null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseClassRoomRecommendFootViewBinding implements ViewBinding {
    @NonNull
    private final QMUILinearLayout rootView;

    @NonNull
    public final QMUIRoundButton btFooterAgain;

    @NonNull
    public final QMUIRoundButton btFooterAll;

    /**
     * Private and unchecked; bind supplies views it has already found.
     */
    private JdCourseClassRoomRecommendFootViewBinding(@NonNull QMUILinearLayout rootView,
                                                      @NonNull QMUIRoundButton btFooterAgain,
                                                      @NonNull QMUIRoundButton btFooterAll) {
        this.rootView = rootView;
        this.btFooterAgain = btFooterAgain;
        this.btFooterAll = btFooterAll;
    }

    /**
     * Returns the root with its concrete QMUILinearLayout type.
     */
    @Override
    @NonNull
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCourseClassRoomRecommendFootViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseClassRoomRecommendFootViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this call returns the footer's own root. When attachToParent
        // is true, addView below attaches it, and parent must be non-null.
        View root = inflater.inflate(R.layout.jd_course_class_room_recommend_foot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCourseClassRoomRecommendFootViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // btFooterAgain is checked before btFooterAll. If both are absent, the message names
            // only btFooterAgain, since the block exits at the first failure.
            id = R.id.btFooterAgain;
            QMUIRoundButton btFooterAgain = ViewBindings.findChildViewById(rootView, id);
            if (btFooterAgain == null) {
                break missingId;
            }

            id = R.id.btFooterAll;
            QMUIRoundButton btFooterAll = ViewBindings.findChildViewById(rootView, id);
            if (btFooterAll == null) {
                break missingId;
            }

            // Reached only when both buttons were found; a root that is not a QMUILinearLayout
            // throws ClassCastException here.
            return new JdCourseClassRoomRecommendFootViewBinding((QMUILinearLayout) rootView, btFooterAgain,
                    btFooterAll);
        }
        // Converts the id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
