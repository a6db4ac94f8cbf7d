/*
 * Holds only the QSSkinConstraintLayout root of its layout; no child ids are resolved, so bind
 * reduces to a null check and a cast.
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

/** View binding for R.layout.item_platform_counseling_renew_confirm_bottom_tips */
public final class ItemPlatformCounselingRenewConfirmBottomTipsBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    private ItemPlatformCounselingRenewConfirmBottomTipsBinding(@NonNull QSSkinConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent: the returned root is detached, and its layout params are not
        // generated from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, if any, is used only for layout params at this point; attaching is left to the
        // addView call, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_platform_counseling_renew_confirm_bottom_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmBottomTipsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root view of another type fails this cast with ClassCastException.
        return new ItemPlatformCounselingRenewConfirmBottomTipsBinding((QSSkinConstraintLayout) rootView);
    }
}
