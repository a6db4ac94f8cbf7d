/*
 * Binds the jd_course_class_room_msg_time_item layout, whose QMUILinearLayout root holds one
 * required AppCompatTextView. inflate creates the tree and passes it to bind, which looks up that
 * single child and either builds the binding or throws naming it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseClassRoomMsgTimeItemBinding implements ViewBinding {
    @NonNull
    private final QMUILinearLayout rootView;

    @NonNull
    public final AppCompatTextView textMsgTimeDate;

    private JdCourseClassRoomMsgTimeItemBinding(@NonNull QMUILinearLayout rootView,
                                                @NonNull AppCompatTextView textMsgTimeDate) {
        this.rootView = rootView;
        this.textMsgTimeDate = textMsgTimeDate;
    }

    @Override
    @NonNull
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCourseClassRoomMsgTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseClassRoomMsgTimeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root; attaching, if asked
        // for, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.jd_course_class_room_msg_time_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCourseClassRoomMsgTimeItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing child view.
        int id;
        // With a single lookup, the only way out of this block other than the return is a missing
        // textMsgTimeDate, so on the failure path id always names that view.
        missingId:
        {
            id = R.id.textMsgTimeDate;
            AppCompatTextView textMsgTimeDate = ViewBindings.findChildViewById(rootView, id);
            if (textMsgTimeDate == null) {
                break missingId;
            }

            // The root is cast to QMUILinearLayout only after the child was found.
            return new JdCourseClassRoomMsgTimeItemBinding((QMUILinearLayout) rootView, textMsgTimeDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
