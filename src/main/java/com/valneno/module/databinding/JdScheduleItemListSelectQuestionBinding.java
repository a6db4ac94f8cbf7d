/*
 * Gives typed access to the two children of the select-question row, the selectTag container and
 * the textQuestionItem text, under a QMUILinearLayout root. Both inflate overloads delegate to
 * bind, which finds both children or throws naming the first absent one, so the returned fields
 * are never null and never change.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdScheduleItemListSelectQuestionBinding implements ViewBinding {
    @NonNull
    private final QMUILinearLayout rootView;

    @NonNull
    public final QMUIConstraintLayout selectTag;

    @NonNull
    public final AppCompatTextView textQuestionItem;

    private JdScheduleItemListSelectQuestionBinding(@NonNull QMUILinearLayout rootView,
                                                    @NonNull QMUIConstraintLayout selectTag,
                                                    @NonNull AppCompatTextView textQuestionItem) {
        this.rootView = rootView;
        this.selectTag = selectTag;
        this.textQuestionItem = textQuestionItem;
    }

    @Override
    @NonNull
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleItemListSelectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes produce no LayoutParams, and attaching
        // is impossible, so false is passed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleItemListSelectQuestionBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attach stays false so this call returns the row itself for bind. When attachToParent is
        // true, the parent must be non-null for the addView below to succeed.
        View root = inflater.inflate(R.layout.jd_schedule_item_list_select_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleItemListSelectQuestionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // selectTag is checked before textQuestionItem. If both are missing, id still holds
        // R.id.selectTag when the block is left, so only that ID appears in the exception message.
        missingId: {
            id = R.id.selectTag;
            QMUIConstraintLayout selectTag = ViewBindings.findChildViewById(rootView, id);
            if (selectTag == null) {
                break missingId;
            }

            id = R.id.textQuestionItem;
            AppCompatTextView textQuestionItem = ViewBindings.findChildViewById(rootView, id);
            if (textQuestionItem == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a QMUILinearLayout.
            return new JdScheduleItemListSelectQuestionBinding((QMUILinearLayout) rootView, selectTag,
                textQuestionItem);
        }
        // getResourceName gives the readable package:type/entry name of the missing ID for the
        // message, instead of the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
