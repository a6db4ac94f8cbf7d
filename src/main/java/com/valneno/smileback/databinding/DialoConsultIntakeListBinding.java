/*
 * Holds the eight required child views of the dialo_consult_intake_list layout as typed fields,
 * under a ConstraintLayout root. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks up each child id in a fixed order and builds an instance only when all eight
 * are found. Otherwise it throws a NullPointerException naming the first id it could not find.
 * Every field is final, so callers read the views and getRoot but never rebind them.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class DialoConsultIntakeListBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which can promise a ConstraintLayout because bind
     * casts the view it is given to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView agreementCheck;

    @NonNull
    public final AppCompatTextView agreementName;

    @NonNull
    public final AppCompatTextView hint;

    @NonNull
    public final QMUILinearLayout layoutAgreement;

    @NonNull
    public final LinearLayout layoutList;

    @NonNull
    public final AppCompatTextView nextView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final QMUIRadiusImageView2 topDivider;

    /**
     * Private, so an instance exists only after bind has found every view; the arguments follow
     * the same order as the lookups there.
     */
    private DialoConsultIntakeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView agreementCheck, @NonNull AppCompatTextView agreementName,
            @NonNull AppCompatTextView hint, @NonNull QMUILinearLayout layoutAgreement,
            @NonNull LinearLayout layoutList, @NonNull AppCompatTextView nextView,
            @NonNull AppCompatTextView title, @NonNull QMUIRadiusImageView2 topDivider) {
        this.rootView = rootView;
        this.agreementCheck = agreementCheck;
        this.agreementName = agreementName;
        this.hint = hint;
        this.layoutAgreement = layoutAgreement;
        this.layoutList = layoutList;
        this.nextView = nextView;
        this.title = title;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no container to produce layout
     * params from, and the caller must add getRoot to a view tree itself.
     */
    @NonNull
    public static DialoConsultIntakeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root's layout params are generated for it, with
     * attachment forced off there; when attachToParent is true, addView is called on parent
     * directly, so parent must then be non-null.
     */
    @NonNull
    public static DialoConsultIntakeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialo_consult_intake_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in declaration order and stops at the first miss. For example, if
     * agreement_check and agreement_name resolve but hint does not, id still holds R.id.hint at
     * the break, the message names hint, and the later ids are never checked.
     */
    @NonNull
    public static DialoConsultIntakeListBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with its id set, for the error below.
        int id;
        missingId: {
            id = R.id.agreement_check;
            AppCompatImageView agreementCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheck == null) {
                break missingId;
            }

            id = R.id.agreement_name;
            AppCompatTextView agreementName = ViewBindings.findChildViewById(rootView, id);
            if (agreementName == null) {
                break missingId;
            }

            id = R.id.hint;
            AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.layout_agreement;
            QMUILinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
            if (layoutAgreement == null) {
                break missingId;
            }

            id = R.id.layout_list;
            LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList == null) {
                break missingId;
            }

            id = R.id.next_view;
            AppCompatTextView nextView = ViewBindings.findChildViewById(rootView, id);
            if (nextView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_divider;
            QMUIRadiusImageView2 topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all eight lookups pass, so a root of
            // another type throws a ClassCastException instead of the missing-view error.
            return new DialoConsultIntakeListBinding((ConstraintLayout) rootView, agreementCheck,
                    agreementName, hint, layoutAgreement, layoutList, nextView, title, topDivider);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // shows a readable name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
