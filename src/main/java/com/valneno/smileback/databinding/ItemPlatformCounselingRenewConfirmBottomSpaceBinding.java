/*
 * Binds a layout whose only referenced view is its QSSkinConstraintLayout root, so bind needs no
 * id lookups and the binding carries just that root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

/** View binding for R.layout.item_platform_counseling_renew_confirm_bottom_space */
public final class ItemPlatformCounselingRenewConfirmBottomSpaceBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    private ItemPlatformCounselingRenewConfirmBottomSpaceBinding(@NonNull QSSkinConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; when attachToParent is true the root is added by addView
        // below, which throws if parent is null.
        View root = inflater.inflate(R.layout.item_platform_counseling_renew_confirm_bottom_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmBottomSpaceBinding bind(@NonNull View rootView) {
        // This explicit null guard takes the place of the per-child checks other bindings use: a
        // null view throws a NullPointerException with message rootView instead of failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a QSSkinConstraintLayout.
        return new ItemPlatformCounselingRenewConfirmBottomSpaceBinding((QSSkinConstraintLayout) rootView);
    }
}
