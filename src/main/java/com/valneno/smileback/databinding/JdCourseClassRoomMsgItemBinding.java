/*
 * Binds one item layout, jd_course_class_room_msg_item, whose QMUIConstraintLayout root holds a
 * QMUILinearLayout and two AppCompatTextView children. The three-argument inflate takes a parent
 * so the root gets that parent's layout params, and the root stays detached unless attachToParent
 * asks for addView. bind then finds the three children in order and throws on the first one
 * missing.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseClassRoomMsgItemBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final QMUILinearLayout lineMsgItem;

    @NonNull
    public final AppCompatTextView textItemDate;

    @NonNull
    public final AppCompatTextView textItemMsg;

    /**
     * Private; bind is its only caller and passes only views it has found.
     */
    private JdCourseClassRoomMsgItemBinding(@NonNull QMUIConstraintLayout rootView,
                                            @NonNull QMUILinearLayout lineMsgItem,
                                            @NonNull AppCompatTextView textItemDate,
                                            @NonNull AppCompatTextView textItemMsg) {
        this.rootView = rootView;
        this.lineMsgItem = lineMsgItem;
        this.textItemDate = textItemDate;
        this.textItemMsg = textItemMsg;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCourseClassRoomMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is detached, and its XML layout params are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseClassRoomMsgItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jd_course_class_room_msg_item, parent, false);
        // parent must be non-null here, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCourseClassRoomMsgItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // id is updated before each lookup so the failure path can name the view that was not
            // found.
            id = R.id.lineMsgItem;
            QMUILinearLayout lineMsgItem = ViewBindings.findChildViewById(rootView, id);
            if (lineMsgItem == null) {
                break missingId;
            }

            id = R.id.textItemDate;
            AppCompatTextView textItemDate = ViewBindings.findChildViewById(rootView, id);
            if (textItemDate == null) {
                break missingId;
            }

            id = R.id.textItemMsg;
            AppCompatTextView textItemMsg = ViewBindings.findChildViewById(rootView, id);
            if (textItemMsg == null) {
                break missingId;
            }

            // All three children exist at this point. The root is then cast to
            // QMUIConstraintLayout, which throws ClassCastException for any other root type.
            return new JdCourseClassRoomMsgItemBinding((QMUIConstraintLayout) rootView, lineMsgItem,
                    textItemDate, textItemMsg);
        }
        // getResourceName gives the full name for id, which the exception message uses.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
