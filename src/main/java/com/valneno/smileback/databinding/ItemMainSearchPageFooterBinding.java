/*
 * Wraps the item_main_search_page_footer layout, whose LinearLayout root is the only view it
 * references. No children are looked up, so bind only checks for null and casts.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class ItemMainSearchPageFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemMainSearchPageFooterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainSearchPageFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainSearchPageFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the footer's own root, which bind then wraps.
        View root = inflater.inflate(R.layout.item_main_search_page_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainSearchPageFooterBinding bind(@NonNull View rootView) {
        // Needed because no child lookup touches rootView here, and casting null succeeds, so
        // without this check a binding with a null root would be created.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a LinearLayout.
        return new ItemMainSearchPageFooterBinding((LinearLayout) rootView);
    }
}
