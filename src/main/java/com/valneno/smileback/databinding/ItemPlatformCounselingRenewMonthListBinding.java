/*
 * Turns the item_platform_counseling_renew_month_list layout into a typed object: a FrameLayout
 * root holding the tv_day_text text view and the v_indicator view. Both inflate overloads end in
 * bind, which looks up the two children in that order and builds the binding only when both exist.
 * The id tv_day_text also appears in the day-list layout, but each bind searches only under the
 * root it is given.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemPlatformCounselingRenewMonthListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final QSSkinTextView tvDayText;

    @NonNull
    public final QSSkinView vIndicator;

    private ItemPlatformCounselingRenewMonthListBinding(@NonNull FrameLayout rootView,
            @NonNull QSSkinTextView tvDayText, @NonNull QSSkinView vIndicator) {
        this.rootView = rootView;
        this.tvDayText = tvDayText;
        this.vIndicator = vIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingRenewMonthListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingRenewMonthListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from parent, and attaching happens below; a true attachToParent
        // with a null parent ends in a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_platform_counseling_renew_month_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingRenewMonthListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // tv_day_text is looked up before v_indicator, so when both are missing the message
            // names tv_day_text.
            id = R.id.tv_day_text;
            QSSkinTextView tvDayText = ViewBindings.findChildViewById(rootView, id);
            if (tvDayText == null) {
                break missingId;
            }

            id = R.id.v_indicator;
            QSSkinView vIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vIndicator == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemPlatformCounselingRenewMonthListBinding((FrameLayout) rootView, tvDayText, vIndicator);
        }
        // id still holds the value set just before the failed lookup, which getResourceName turns
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
