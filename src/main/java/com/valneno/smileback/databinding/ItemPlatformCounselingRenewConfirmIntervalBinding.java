/*
 * Turns the item_platform_counseling_renew_confirm_interval layout into an object with one typed
 * field per required view. Both inflate overloads build the view tree and end in bind, and callers
 * that already hold an inflated view can call bind directly. bind looks up six child views by id
 * and passes them, with the root, to the private constructor. A binding therefore exists only once
 * all six children were found and the root was cast to QSSkinConstraintLayout.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingRenewConfirmIntervalBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final QSSkinImageView ivStatus;

    @NonNull
    public final QSSkinLinearLayout layoutTimeInfo;

    @NonNull
    public final QSSkinTextView tvIntervalFormat;

    @NonNull
    public final QSSkinTextView tvIntervalPrice;

    @NonNull
    public final QSSkinTextView tvIntervalType;

    @NonNull
    public final QSSkinTextView tvPriceTitle;

    /**
     * Called only from bind, which has already checked every view for null; the fields are final,
     * so a binding keeps the same views for its whole life.
     */
    private ItemPlatformCounselingRenewConfirmIntervalBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull QSSkinImageView ivStatus, @NonNull QSSkinLinearLayout layoutTimeInfo,
            @NonNull QSSkinTextView tvIntervalFormat, @NonNull QSSkinTextView tvIntervalPrice,
            @NonNull QSSkinTextView tvIntervalType, @NonNull QSSkinTextView tvPriceTitle) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.layoutTimeInfo = layoutTimeInfo;
        this.tvIntervalFormat = tvIntervalFormat;
        this.tvIntervalPrice = tvIntervalPrice;
        this.tvIntervalType = tvIntervalType;
        this.tvPriceTitle = tvPriceTitle;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmIntervalBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to make layout parameters from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmIntervalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout parameters from it, while false keeps
        // attaching to the check below; with attachToParent true, parent must not be null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_platform_counseling_renew_confirm_interval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmIntervalBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Lookups run in a fixed order and id is set before each one. Example: iv_status and
        // layout_time_info are found but tv_interval_format is not, so the break leaves id at
        // R.id.tv_interval_format and the later lookups never run.
        missingId: {
            id = R.id.iv_status;
            QSSkinImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.layout_time_info;
            QSSkinLinearLayout layoutTimeInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeInfo == null) {
                break missingId;
            }

            id = R.id.tv_interval_format;
            QSSkinTextView tvIntervalFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalFormat == null) {
                break missingId;
            }

            id = R.id.tv_interval_price;
            QSSkinTextView tvIntervalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalPrice == null) {
                break missingId;
            }

            id = R.id.tv_interval_type;
            QSSkinTextView tvIntervalType = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalType == null) {
                break missingId;
            }

            id = R.id.tv_price_title;
            QSSkinTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // rootView is not a QSSkinConstraintLayout.
            return new ItemPlatformCounselingRenewConfirmIntervalBinding((QSSkinConstraintLayout) rootView,
                    ivStatus, layoutTimeInfo, tvIntervalFormat, tvIntervalPrice, tvIntervalType, tvPriceTitle);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
