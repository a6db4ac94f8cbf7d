/*
 * Binds a renew-confirm layout that holds a button, an avatar image inside a frame, a linear
 * container and two name text views under a QSSkinConstraintLayout root. Callers get an instance
 * from one of the two inflate overloads, or by passing an already inflated view to bind; every
 * path ends in bind. bind resolves six child ids in the order the fields are declared and throws a
 * NullPointerException naming the first absent one, so a returned binding never holds a null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

/** View binding for R.layout.item_platform_counseling_renew_confirm_expert */
public final class ItemPlatformCounselingRenewConfirmExpertBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final QSSkinButtonView btnConnect;

    /**
     * Typed as AppCompatImageView, unlike the QSSkin types of the other children; the view at
     * iv_consultant_avatar must be that type or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivConsultantAvatar;

    @NonNull
    public final QSSkinFrameLayout layoutConsultantAvatar;

    @NonNull
    public final QSSkinLinearLayout layoutReservedTips;

    @NonNull
    public final QSSkinTextView tvConsultantName;

    @NonNull
    public final QSSkinTextView tvConsultantNameTop;

    /**
     * Private constructor, called only from bind once all six references are non-null.
     */
    private ItemPlatformCounselingRenewConfirmExpertBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull QSSkinButtonView btnConnect, @NonNull AppCompatImageView ivConsultantAvatar,
            @NonNull QSSkinFrameLayout layoutConsultantAvatar, @NonNull QSSkinLinearLayout layoutReservedTips,
            @NonNull QSSkinTextView tvConsultantName, @NonNull QSSkinTextView tvConsultantNameTop) {
        this.rootView = rootView;
        this.btnConnect = btnConnect;
        this.ivConsultantAvatar = ivConsultantAvatar;
        this.layoutConsultantAvatar = layoutConsultantAvatar;
        this.layoutReservedTips = layoutReservedTips;
        this.tvConsultantName = tvConsultantName;
        this.tvConsultantNameTop = tvConsultantNameTop;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmExpertBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller gets a detached root without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmExpertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the item root itself, which bind needs;
        // attaching is then done by addView, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_platform_counseling_renew_confirm_expert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmExpertBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Lookups follow field order: if both layout_reserved_tips and tv_consultant_name are
            // missing, the break happens at layout_reserved_tips and only that name appears in the
            // message.
            id = R.id.btn_connect;
            QSSkinButtonView btnConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnConnect == null) {
                break missingId;
            }

            id = R.id.iv_consultant_avatar;
            AppCompatImageView ivConsultantAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivConsultantAvatar == null) {
                break missingId;
            }

            id = R.id.layout_consultant_avatar;
            QSSkinFrameLayout layoutConsultantAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutConsultantAvatar == null) {
                break missingId;
            }

            id = R.id.layout_reserved_tips;
            QSSkinLinearLayout layoutReservedTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutReservedTips == null) {
                break missingId;
            }

            id = R.id.tv_consultant_name;
            QSSkinTextView tvConsultantName = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultantName == null) {
                break missingId;
            }

            id = R.id.tv_consultant_name_top;
            QSSkinTextView tvConsultantNameTop = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultantNameTop == null) {
                break missingId;
            }

            // The root must be a QSSkinConstraintLayout; another root type throws
            // ClassCastException here.
            return new ItemPlatformCounselingRenewConfirmExpertBinding((QSSkinConstraintLayout) rootView, btnConnect,
                    ivConsultantAvatar, layoutConsultantAvatar, layoutReservedTips, tvConsultantName,
                    tvConsultantNameTop);
        }
        // getResourceName maps the int id kept from the failed lookup to its full name, giving a
        // readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
