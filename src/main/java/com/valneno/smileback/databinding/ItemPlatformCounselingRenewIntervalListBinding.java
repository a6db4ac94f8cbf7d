/*
 * Turns the item_platform_counseling_renew_interval_list layout, a QSSkinLinearLayout root with a
 * single tv_interval_text child, into a typed object. Both inflate overloads create the view tree
 * and end in bind. bind finds the text view, casts the root and builds the binding, or throws a
 * NullPointerException naming the missing id.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingRenewIntervalListBinding implements ViewBinding {
    @NonNull
    private final QSSkinLinearLayout rootView;

    @NonNull
    public final QSSkinTextView tvIntervalText;

    private ItemPlatformCounselingRenewIntervalListBinding(@NonNull QSSkinLinearLayout rootView,
            @NonNull QSSkinTextView tvIntervalText) {
        this.rootView = rootView;
        this.tvIntervalText = tvIntervalText;
    }

    @Override
    @NonNull
    public QSSkinLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingRenewIntervalListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingRenewIntervalListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters; the root joins the parent only through the
        // addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_platform_counseling_renew_interval_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingRenewIntervalListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // There is one lookup, so a break here always reports tv_interval_text.
            id = R.id.tv_interval_text;
            QSSkinTextView tvIntervalText = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a QSSkinLinearLayout.
            return new ItemPlatformCounselingRenewIntervalListBinding((QSSkinLinearLayout) rootView, tvIntervalText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
