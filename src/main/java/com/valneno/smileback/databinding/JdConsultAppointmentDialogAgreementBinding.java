/*
 * Binds an agreement dialog layout whose LinearLayout root holds two AppCompatTextView children,
 * the title and the content. bind checks content before title and throws naming the first absent
 * id; otherwise it returns a binding over the root and both views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdConsultAppointmentDialogAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatTextView title;

    private JdConsultAppointmentDialogAgreementBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView content, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdConsultAppointmentDialogAgreementBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdConsultAppointmentDialogAgreementBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent while still returning the root itself.
        View root = inflater.inflate(R.layout.jd_consult_appointment_dialog_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdConsultAppointmentDialogAgreementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            // If a view has this id but is not an AppCompatTextView, it throws ClassCastException
            // at this assignment instead of taking the missing-view path.
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails at this cast, after both lookups have
            // succeeded.
            return new JdConsultAppointmentDialogAgreementBinding((LinearLayout) rootView, content,
                    title);
        }
        // Example: a layout with title but no content breaks at the first check, so the message
        // names content even though title exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
