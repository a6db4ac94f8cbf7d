/*
 * Binds the item_main_search_section_header layout: a ConstraintLayout root with two image views,
 * a plain TextView, an AppCompat text view and a skin text view. inflate builds the tree and hands
 * its root to bind. bind looks up the five children in a fixed order and either returns a complete
 * instance or throws with the resource name of the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * All five child fields are final and non-null, because the private constructor is reached only
 * through bind after its checks.
 */
public final class ItemMainSearchSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An image view paired with the skin text view tvMainSearchSectionMore below; each has its own
     * id and is checked on its own.
     */
    @NonNull
    public final AppCompatImageView ivMainSearchSectionMore;

    @NonNull
    public final AppCompatImageView ivSectionDivider;

    /**
     * Typed as plain TextView, so any TextView subclass in the layout under this id satisfies the
     * lookup.
     */
    @NonNull
    public final TextView keywordView;

    @NonNull
    public final AppCompatTextView tvMainSearchSectionHeader;

    /**
     * Typed as QSSkinTextView; a view under this id of another class causes ClassCastException in
     * bind.
     */
    @NonNull
    public final QSSkinTextView tvMainSearchSectionMore;

    private ItemMainSearchSectionHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivMainSearchSectionMore,
            @NonNull AppCompatImageView ivSectionDivider, @NonNull TextView keywordView,
            @NonNull AppCompatTextView tvMainSearchSectionHeader,
            @NonNull QSSkinTextView tvMainSearchSectionMore) {
        this.rootView = rootView;
        this.ivMainSearchSectionMore = ivMainSearchSectionMore;
        this.ivSectionDivider = ivSectionDivider;
        this.keywordView = keywordView;
        this.tvMainSearchSectionHeader = tvMainSearchSectionHeader;
        this.tvMainSearchSectionMore = tvMainSearchSectionMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainSearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainSearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so the call returns this layout's root; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_main_search_section_header, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainSearchSectionHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivMainSearchSectionMore;
            AppCompatImageView ivMainSearchSectionMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMainSearchSectionMore == null) {
                break missingId;
            }

            id = R.id.ivSectionDivider;
            AppCompatImageView ivSectionDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionDivider == null) {
                break missingId;
            }

            // keywordView is matched by this id alone; any subclass of TextView passes the
            // implicit cast.
            id = R.id.keywordView;
            TextView keywordView = ViewBindings.findChildViewById(rootView, id);
            if (keywordView == null) {
                break missingId;
            }

            id = R.id.tvMainSearchSectionHeader;
            AppCompatTextView tvMainSearchSectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvMainSearchSectionHeader == null) {
                break missingId;
            }

            id = R.id.tvMainSearchSectionMore;
            QSSkinTextView tvMainSearchSectionMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMainSearchSectionMore == null) {
                break missingId;
            }

            // Reached only when all five children were found; the root cast throws
            // ClassCastException unless rootView is a ConstraintLayout.
            return new ItemMainSearchSectionHeaderBinding((ConstraintLayout) rootView,
                    ivMainSearchSectionMore, ivSectionDivider, keywordView, tvMainSearchSectionHeader,
                    tvMainSearchSectionMore);
        }
        // Resolves the failing id to its full resource name so that the exception message
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
