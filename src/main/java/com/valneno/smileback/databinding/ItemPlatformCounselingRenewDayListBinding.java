/*
 * Turns the item_platform_counseling_renew_day_list layout into a typed object: a LinearLayout
 * root holding the rv_interval RecyclerView and the tv_day_text text view. Both inflate overloads
 * end in bind, which looks up the two children in that order and builds the binding only when both
 * exist. The RecyclerView is handed out without an adapter or layout manager set here, so the
 * caller sets them up.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingRenewDayListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvInterval;

    @NonNull
    public final QSSkinTextView tvDayText;

    private ItemPlatformCounselingRenewDayListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvInterval, @NonNull QSSkinTextView tvDayText) {
        this.rootView = rootView;
        this.rvInterval = rvInterval;
        this.tvDayText = tvDayText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingRenewDayListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingRenewDayListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; when attachToParent is true the root is
        // added below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_platform_counseling_renew_day_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingRenewDayListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // rv_interval is checked first, so if both children are missing the exception names
            // rv_interval, not tv_day_text.
            id = R.id.rv_interval;
            RecyclerView rvInterval = ViewBindings.findChildViewById(rootView, id);
            if (rvInterval == null) {
                break missingId;
            }

            id = R.id.tv_day_text;
            QSSkinTextView tvDayText = ViewBindings.findChildViewById(rootView, id);
            if (tvDayText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemPlatformCounselingRenewDayListBinding((LinearLayout) rootView, rvInterval, tvDayText);
        }
        // Only reached after a break, so id holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
