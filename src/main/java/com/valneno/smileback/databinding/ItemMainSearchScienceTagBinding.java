/*
 * Binds the item_main_search_science_tag layout: a QSSkinConstraintLayout root holding a skin
 * image view and a skin text view. inflate creates the tree and hands it to bind. bind checks both
 * children and returns an instance, or throws with the resource name of the first absent id.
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
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemMainSearchScienceTagBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final QSSkinImageView arrowView;

    /**
     * Typed as QSSkinTextView, while other layouts in this package use the same id name for a
     * plain TextView; each binding searches only its own root, so they do not conflict.
     */
    @NonNull
    public final QSSkinTextView textView;

    private ItemMainSearchScienceTagBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull QSSkinImageView arrowView, @NonNull QSSkinTextView textView) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainSearchScienceTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainSearchScienceTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns this layout's root rather than the parent, so bind receives
        // the right view.
        View root = inflater.inflate(R.layout.item_main_search_science_tag, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainSearchScienceTagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.arrowView;
            QSSkinImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            // If a view with this id exists but is not a QSSkinTextView, the assignment throws
            // ClassCastException instead of taking the missing-view path.
            id = R.id.textView;
            QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a QSSkinConstraintLayout for this cast to pass.
            return new ItemMainSearchScienceTagBinding((QSSkinConstraintLayout) rootView, arrowView, textView);
        }
        // id names the lookup that failed, since each check sets it just before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
