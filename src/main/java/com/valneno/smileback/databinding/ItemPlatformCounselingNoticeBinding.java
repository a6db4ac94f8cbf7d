/*
 * Binds a notice item made of a ConstraintLayout root with two text views, tv_num and tv_text.
 * Inflation routes through bind, which checks both children by id and throws a
 * NullPointerException naming the first missing one, so every returned binding has both references
 * set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

/** View binding for R.layout.item_platform_counseling_notice */
public final class ItemPlatformCounselingNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QSSkinTextView tvNum;

    @NonNull
    public final QSSkinTextView tvText;

    private ItemPlatformCounselingNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull QSSkinTextView tvNum,
            @NonNull QSSkinTextView tvText) {
        this.rootView = rootView;
        this.tvNum = tvNum;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is left detached and its layout attributes get no container to
        // build params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false; the optional addView below attaches instead, and it
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_platform_counseling_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingNoticeBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // tv_num is resolved first, so with both children missing the message names tv_num.
            id = R.id.tv_num;
            QSSkinTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_text;
            QSSkinTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout or a subclass; otherwise
            // it throws ClassCastException.
            return new ItemPlatformCounselingNoticeBinding((ConstraintLayout) rootView, tvNum, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
