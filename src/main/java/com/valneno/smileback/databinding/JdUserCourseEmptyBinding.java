/*
 * Binds the jd_user_course_empty layout, a LinearLayout root holding a QMUIRoundButton and a
 * TextView. inflate creates the tree and hands the root to bind. bind returns a holder only when
 * both ids are found and otherwise throws, naming the missing one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdUserCourseEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIRoundButton rbToCourse;

    @NonNull
    public final TextView textNoCourse;

    /**
     * Reached only from bind, so both child fields are non-null.
     */
    private JdUserCourseEmptyBinding(@NonNull LinearLayout rootView,
                                     @NonNull QMUIRoundButton rbToCourse, @NonNull TextView textNoCourse) {
        this.rootView = rootView;
        this.rbToCourse = rbToCourse;
        this.textNoCourse = textNoCourse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdUserCourseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdUserCourseEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, not parent; attaching
        // is done separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.jd_user_course_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdUserCourseEmptyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // rbToCourse is checked first, so when both views are absent the message names only
            // rbToCourse.
            id = R.id.rbToCourse;
            QMUIRoundButton rbToCourse = ViewBindings.findChildViewById(rootView, id);
            if (rbToCourse == null) {
                break missingId;
            }

            id = R.id.textNoCourse;
            TextView textNoCourse = ViewBindings.findChildViewById(rootView, id);
            if (textNoCourse == null) {
                break missingId;
            }

            // A root other than LinearLayout fails this cast with ClassCastException instead of
            // the missing-view message.
            return new JdUserCourseEmptyBinding((LinearLayout) rootView, rbToCourse, textNoCourse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the id that was last assigned before the
        // break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
