/*
 * Binds the item_main_search_history_header layout: a FrameLayout root with a single image view.
 * inflate defers attaching to the caller's flag, and bind checks that one child, so a binding
 * either holds both views or bind throws.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ItemMainSearchHistoryHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only child reference; bind throws if the layout has no view with this id.
     */
    @NonNull
    public final AppCompatImageView ivClearHistoryMainSearch;

    private ItemMainSearchHistoryHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivClearHistoryMainSearch) {
        this.rootView = rootView;
        this.ivClearHistoryMainSearch = ivClearHistoryMainSearch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root, which is what bind
        // expects; attaching is left to the flag below.
        View root = inflater.inflate(R.layout.item_main_search_history_header, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainSearchHistoryHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivClearHistoryMainSearch;
            AppCompatImageView ivClearHistoryMainSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearHistoryMainSearch == null) {
                break missingId;
            }

            return new ItemMainSearchHistoryHeaderBinding((FrameLayout) rootView, ivClearHistoryMainSearch);
        }
        // Reached only when the single lookup found nothing, so the message always names
        // ivClearHistoryMainSearch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
