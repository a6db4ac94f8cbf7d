/*
 * Wraps the jd_intake_real_name_card_type_sheet layout: cancel and confirm buttons, a picker, a
 * title and a top divider under a skin constraint layout root. The inflate overloads build the
 * tree and pass its root to bind. bind resolves five children by ID in a fixed order and either
 * returns the filled object or throws naming the first missing ID. Layout IDs in snake case such
 * as btn_cancel map to camel-case fields such as btnCancel.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.picker.QSSKinPickerView;

public final class JdIntakeRealNameCardTypeSheetBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; bind casts to this type, so a different root class fails
     * before any lookup result is used.
     */
    @NonNull
    private final QSSkinConstraintLayout rootView;
    /**
     * btnCancel and btnConfirm share one class, so they are told apart only by their IDs
     * btn_cancel and btn_confirm.
     */
    @NonNull
    public final QSSkinButtonView btnCancel;
    @NonNull
    public final QSSkinButtonView btnConfirm;
    @NonNull
    public final QSSKinPickerView pickerView;
    @NonNull
    public final QSSkinTextView title;
    @NonNull
    public final QSSkinLinearLayout topDivider;

    /**
     * Private; bind calls it only after all five children have been found.
     */
    private JdIntakeRealNameCardTypeSheetBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull QSSkinButtonView btnCancel, @NonNull QSSkinButtonView btnConfirm,
            @NonNull QSSKinPickerView pickerView, @NonNull QSSkinTextView title,
            @NonNull QSSkinLinearLayout topDivider) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.pickerView = pickerView;
        this.title = title;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the sheet is not attached and gets no container LayoutParams.
     */
    @NonNull
    public static JdIntakeRealNameCardTypeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdIntakeRealNameCardTypeSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns this layout's root; the parent, if any, only
        // sets the LayoutParams type.
        View root = inflater.inflate(R.layout.jd_intake_real_name_card_type_sheet, parent, false);
        if (attachToParent) {
            // With the flag true the parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdIntakeRealNameCardTypeSheetBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Order of the checks decides the message: if title and topDivider are both absent, the
        // exception names title, because it is checked before topDivider.
        missingId: {
            id = R.id.btn_cancel;
            QSSkinButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            QSSkinButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.picker_view;
            QSSKinPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
            if (pickerView == null) {
                break missingId;
            }

            id = R.id.title;
            QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topDivider;
            QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view, so none of the five fields is null.
            return new JdIntakeRealNameCardTypeSheetBinding((QSSkinConstraintLayout) rootView, btnCancel, btnConfirm,
                    pickerView, title, topDivider);
        }
        // For example, without the picker the message ends
        // "com.valneno.smileback:id/picker_view", which is the layout ID, not the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
