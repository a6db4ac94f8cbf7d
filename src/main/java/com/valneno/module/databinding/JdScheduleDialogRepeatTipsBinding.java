/*
 * Binds the jd_schedule_dialog_repeat_tips layout, whose root is a QMUIConstraintLayout, to four
 * typed child fields. inflate creates the tree and delegates to bind, which looks the children up
 * in field order. It stops at the first absent child with a NullPointerException naming its id.
 * The root and dialogTips share a type, but the root is passed in separately and is never found by
 * id.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdScheduleDialogRepeatTipsBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final QMUIConstraintLayout dialogTips;

    @NonNull
    public final AppCompatImageView imgTipsClose;

    @NonNull
    public final QMUIConstraintLayout layoutTipsSure;

    @NonNull
    public final AppCompatTextView textTips;

    /**
     * The root and dialogTips are both QMUIConstraintLayout, so exchanging the first two arguments
     * compiles but changes what getRoot returns.
     */
    private JdScheduleDialogRepeatTipsBinding(@NonNull QMUIConstraintLayout rootView,
                                              @NonNull QMUIConstraintLayout dialogTips, @NonNull AppCompatImageView imgTipsClose,
                                              @NonNull QMUIConstraintLayout layoutTipsSure, @NonNull AppCompatTextView textTips) {
        this.rootView = rootView;
        this.dialogTips = dialogTips;
        this.imgTipsClose = imgTipsClose;
        this.layoutTipsSure = layoutTipsSure;
        this.textTips = textTips;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleDialogRepeatTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleDialogRepeatTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout parameters here. When attachToParent is true, addView below
        // does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.jd_schedule_dialog_repeat_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleDialogRepeatTipsBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        missingId:
        {
            // Checked first, so if several children are absent, this one is reported.
            id = R.id.dialogTips;
            QMUIConstraintLayout dialogTips = ViewBindings.findChildViewById(rootView, id);
            if (dialogTips == null) {
                break missingId;
            }

            id = R.id.imgTipsClose;
            AppCompatImageView imgTipsClose = ViewBindings.findChildViewById(rootView, id);
            if (imgTipsClose == null) {
                break missingId;
            }

            id = R.id.layoutTipsSure;
            QMUIConstraintLayout layoutTipsSure = ViewBindings.findChildViewById(rootView, id);
            if (layoutTipsSure == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, all four children exist and the holder is built.
            id = R.id.textTips;
            AppCompatTextView textTips = ViewBindings.findChildViewById(rootView, id);
            if (textTips == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a QMUIConstraintLayout.
            return new JdScheduleDialogRepeatTipsBinding((QMUIConstraintLayout) rootView, dialogTips,
                    imgTipsClose, layoutTipsSure, textTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
