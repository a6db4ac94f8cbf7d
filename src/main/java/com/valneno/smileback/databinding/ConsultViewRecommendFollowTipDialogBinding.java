/*
 * View binding for the consult_view_recommend_follow_tip_dialog layout. inflate adds the layout's
 * content directly into the required parent, and the binding wraps that parent as its root. It
 * binds no child views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

/**
 * A view binding for the consult_view_recommend_follow_tip_dialog.xml layout file.
 */
public final class ConsultViewRecommendFollowTipDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ConsultViewRecommendFollowTipDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only a parent-taking inflate exists, because the layout content is placed straight into
     * parent rather than under a root of its own.
     */
    @NonNull
    public static ConsultViewRecommendFollowTipDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent. The binding's root is
        // therefore parent, not a newly created view.
        inflater.inflate(R.layout.consult_view_recommend_follow_tip_dialog, parent);
        return bind(parent);
    }

    @NonNull
    public static ConsultViewRecommendFollowTipDialogBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any View is accepted as the root; there is no cast and no child lookup.
        return new ConsultViewRecommendFollowTipDialogBinding(rootView);
    }
}
