/*
 * Binds the item_main_search_science layout: a FrameLayout root with a skin constraint layout, a
 * skin image view, two RecyclerViews and two text views. inflate creates the tree and passes its
 * root to bind. bind resolves the six children in a fixed order and returns an instance only when
 * each one is found, otherwise it throws naming the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;

public final class ItemMainSearchScienceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Inner container; its id is resolved differently from the other fields, as noted in bind.
     */
    @NonNull
    public final QSSkinConstraintLayout contentLayout;

    @NonNull
    public final QSSkinImageView imageView;

    /**
     * Two separate RecyclerView fields, each matched by its own id, so the layout must give them
     * distinct ids.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView tagRecyclerView;

    /**
     * A plain TextView here; the same id name holds a skin text view in the tag layout. Lookups
     * stay inside each root, so the two do not clash.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView titleView;

    private ItemMainSearchScienceBinding(@NonNull FrameLayout rootView,
            @NonNull QSSkinConstraintLayout contentLayout, @NonNull QSSkinImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView tagRecyclerView,
            @NonNull TextView textView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.tagRecyclerView = tagRecyclerView;
        this.textView = textView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainSearchScienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainSearchScienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the FrameLayout root, which bind requires.
        View root = inflater.inflate(R.layout.item_main_search_science, parent, false);
        // parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainSearchScienceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id is read from com.valneno.module.msg.R rather than this package's R.
            // Removing contentLayout from that module breaks this reference at compile time.
            id = com.valneno.module.msg.R.id.contentLayout;
            QSSkinConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // From here on, ids come from this package's R class.
            id = R.id.imageView;
            QSSkinImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The first RecyclerView; the second is fetched separately below, so two views sharing
            // one id would not fill both fields.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tagRecyclerView;
            RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tagRecyclerView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException unless
            // the root is a FrameLayout.
            return new ItemMainSearchScienceBinding((FrameLayout) rootView, contentLayout, imageView,
                    recyclerView, tagRecyclerView, textView, titleView);
        }
        // id still holds the failing lookup's value, which is resolved to its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
