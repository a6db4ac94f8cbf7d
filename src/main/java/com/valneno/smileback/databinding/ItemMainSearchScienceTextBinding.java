/*
 * Binds the item_main_search_science_text layout: a ConstraintLayout root with a generic line
 * view, a skin button view and a text view. inflate builds the tree without attaching during
 * inflation, then bind. bind resolves the three children in order and returns an instance only if
 * all are present, otherwise it throws naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class ItemMainSearchScienceTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Without a cast, callers can use only the methods View itself declares.
     */
    @NonNull
    public final View lineView;

    /**
     * A skin button view, so code using the binding sets it through that type's own API, not a
     * TextView reference.
     */
    @NonNull
    public final QSSkinButtonView tagView;

    @NonNull
    public final TextView textView;

    private ItemMainSearchScienceTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull View lineView, @NonNull QSSkinButtonView tagView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.tagView = tagView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainSearchScienceTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainSearchScienceTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the ConstraintLayout root for bind to wrap.
        View root = inflater.inflate(R.layout.item_main_search_science_text, parent, false);
        // Throws NullPointerException if parent is null while this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainSearchScienceTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // lineView is typed as plain View, so any view class in the layout satisfies it. Its
            // id is read from com.valneno.module.msg.R, not this package's R.
            id = com.valneno.module.msg.R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // Back to this package's R class for the remaining ids.
            id = R.id.tagView;
            QSSkinButtonView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed; the root must be a ConstraintLayout.
            return new ItemMainSearchScienceTextBinding((ConstraintLayout) rootView, lineView, tagView, textView);
        }
        // id holds the last value set, which is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
