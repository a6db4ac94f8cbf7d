/*
 * Wraps the inflated time-notice item layout, whose root is a QSSkinConstraintLayout, and holds
 * direct references to its seven child views so callers skip repeated id lookups. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or pass an
 * already inflated view straight to bind. bind resolves every required child by id and throws a
 * NullPointerException naming the first absent id, so a returned instance has all fields set.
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

/** View binding for R.layout.item_platform_counseling_new_form_time_notice */
public final class ItemPlatformCounselingNewFormTimeNoticeBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final QSSkinImageView ivComplete;

    @NonNull
    public final QSSkinLinearLayout layoutTime;

    @NonNull
    public final QSSkinTextView tvDesc;

    @NonNull
    public final QSSkinTextView tvNotice;

    @NonNull
    public final QSSkinTextView tvTime;

    @NonNull
    public final QSSkinTextView tvTimeAfter;

    @NonNull
    public final QSSkinTextView tvTimeBefore;

    /**
     * Private, so every instance comes through bind, which has already checked each view for null.
     */
    private ItemPlatformCounselingNewFormTimeNoticeBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull QSSkinImageView ivComplete, @NonNull QSSkinLinearLayout layoutTime,
            @NonNull QSSkinTextView tvDesc, @NonNull QSSkinTextView tvNotice, @NonNull QSSkinTextView tvTime,
            @NonNull QSSkinTextView tvTimeAfter, @NonNull QSSkinTextView tvTimeBefore) {
        this.rootView = rootView;
        this.ivComplete = ivComplete;
        this.layoutTime = layoutTime;
        this.tvDesc = tvDesc;
        this.tvNotice = tvNotice;
        this.tvTime = tvTime;
        this.tvTimeAfter = tvTimeAfter;
        this.tvTimeBefore = tvTimeBefore;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingNewFormTimeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached; the caller must add it to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingNewFormTimeNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root's layout params are built for that container, with
        // attachToRoot fixed at false, so the view comes back unattached and the addView below
        // does the attaching; attachToParent true with a null parent therefore throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_platform_counseling_new_form_time_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingNewFormTimeNoticeBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out of the block with its id for the error message.
        int id;
        // Lookups run in field order, so only the first absent id reaches the message: if tv_desc
        // and tv_time are both missing, the check after tv_desc breaks out and the exception names
        // tv_desc alone.
        missingId: {
            id = R.id.iv_complete;
            QSSkinImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
            if (ivComplete == null) {
                break missingId;
            }

            id = R.id.layout_time;
            QSSkinLinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            QSSkinTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            QSSkinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_after;
            QSSkinTextView tvTimeAfter = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeAfter == null) {
                break missingId;
            }

            id = R.id.tv_time_before;
            QSSkinTextView tvTimeBefore = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeBefore == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a QSSkinConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemPlatformCounselingNewFormTimeNoticeBinding((QSSkinConstraintLayout) rootView,
                    ivComplete, layoutTime, tvDesc, tvNotice, tvTime, tvTimeAfter, tvTimeBefore);
        }
        // Turns the numeric id left by the last assignment into its full resource name, so the
        // error shows a readable name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
