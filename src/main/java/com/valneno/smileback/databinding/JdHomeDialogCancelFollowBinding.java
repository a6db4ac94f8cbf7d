/*
 * Holds the views of the cancel-follow dialog layout: its ConstraintLayout root, two
 * QMUIRoundButtons and a title text view, so callers can use them without repeated lookups. Both
 * inflate overloads end in bind. bind looks up each child id in a fixed order. It either builds an
 * instance or throws, naming the first id it could not find. The fields are final, so an instance
 * always points at the views found when it was bound.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdHomeDialogCancelFollowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRoundButton btnCancelFollow;

    @NonNull
    public final QMUIRoundButton btnContinueFollow;

    @NonNull
    public final AppCompatTextView tvTitle;

    private JdHomeDialogCancelFollowBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRoundButton btnCancelFollow, @NonNull QMUIRoundButton btnContinueFollow,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancelFollow = btnCancelFollow;
        this.btnContinueFollow = btnContinueFollow;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdHomeDialogCancelFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdHomeDialogCancelFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout params without adding the view yet.
        // Attaching is done separately below, so bind always gets the layout's own root and never
        // the parent.
        View root = inflater.inflate(R.layout.jd_home_dialog_cancel_follow, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdHomeDialogCancelFollowBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so after a break it names the first missing
        // view. For example, if btnCancelFollow is found but btnContinueFollow is not, the break
        // leaves id as R.id.btnContinueFollow and tvTitle is never searched.
        missingId: {
            id = R.id.btnCancelFollow;
            // findChildViewById is generic, so a view with this id that is not a QMUIRoundButton
            // fails the assignment with ClassCastException rather than returning null.
            QMUIRoundButton btnCancelFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelFollow == null) {
                break missingId;
            }

            id = R.id.btnContinueFollow;
            QMUIRoundButton btnContinueFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueFollow == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root handed to bind to be a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new JdHomeDialogCancelFollowBinding((ConstraintLayout) rootView, btnCancelFollow,
                    btnContinueFollow, tvTitle);
        }
        // getResourceName turns the numeric id into its readable resource name for the message; it
        // runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
