/*
 * Wraps the jd_home_main_view_feed_head layout, whose root is a plain LinearLayout holding an
 * image, an inner layout and two text views. The inflate overloads create the tree from the
 * resource and hand its root to bind. bind looks up the four children in a fixed order and either
 * builds the object or throws with the name of the first missing ID. Unlike the item layouts, this
 * root is not a skin layout, so getRoot returns a LinearLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdHomeMainViewFeedHeadBinding implements ViewBinding {
    /**
     * Private root; bind casts its argument to LinearLayout, so a view of another class fails
     * there.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final QSSkinRadiusImageView headImageView;
    /**
     * Same class as the root but a separate child, found by its own ID among the root's
     * descendants rather than being the root itself.
     */
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final TextView headTextView;
    @NonNull
    public final TextView titleView;

    /**
     * Private; bind supplies all four children only after each lookup has succeeded.
     */
    private JdHomeMainViewFeedHeadBinding(@NonNull LinearLayout rootView,
            @NonNull QSSkinRadiusImageView headImageView, @NonNull LinearLayout headLayout,
            @NonNull TextView headTextView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.headImageView = headImageView;
        this.headLayout = headLayout;
        this.headTextView = headTextView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is detached and gets no container LayoutParams.
     */
    @NonNull
    public static JdHomeMainViewFeedHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdHomeMainViewFeedHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the call returns this layout's root; the parent only supplies the
        // LayoutParams type.
        View root = inflater.inflate(R.layout.jd_home_main_view_feed_head, parent, false);
        if (attachToParent) {
            // The parent must not be null when attachment is requested.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdHomeMainViewFeedHeadBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // With headImageView present but both text views missing, the message names headTextView,
        // because it is checked before titleView.
        missingId: {
            id = R.id.headImageView;
            QSSkinRadiusImageView headImageView = ViewBindings.findChildViewById(rootView, id);
            if (headImageView == null) {
                break missingId;
            }

            id = R.id.headLayout;
            LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.headTextView;
            TextView headTextView = ViewBindings.findChildViewById(rootView, id);
            if (headTextView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // All four lookups passed, so every NonNull field is set.
            return new JdHomeMainViewFeedHeadBinding((LinearLayout) rootView, headImageView, headLayout, headTextView,
                    titleView);
        }
        // The message uses the full resource name, such as "com.valneno.smileback:id/headLayout",
        // not the bare int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
