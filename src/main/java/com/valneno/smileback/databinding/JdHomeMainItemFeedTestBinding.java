/*
 * Wraps the jd_home_main_item_feed_test layout, which needs only a head view and an image view.
 * inflate builds the tree and forwards its root to bind. bind checks both children by ID before
 * building the object, and otherwise throws with the resource name of the missing one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.JDHomeMainFeedHeadView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdHomeMainItemFeedTestBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot and required by bind's cast to be a skin constraint
     * layout.
     */
    @NonNull
    private final QSSkinConstraintLayout rootView;
    @NonNull
    public final JDHomeMainFeedHeadView headView;
    @NonNull
    public final ImageView imageView;

    /**
     * Only bind calls this, after both lookups have succeeded.
     */
    private JdHomeMainItemFeedTestBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull JDHomeMainFeedHeadView headView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.headView = headView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root is neither attached nor given parent-specific LayoutParams.
     */
    @NonNull
    public static JdHomeMainItemFeedTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdHomeMainItemFeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only shapes the LayoutParams here; attaching is done by addView
        // below so that the returned view is the layout root.
        View root = inflater.inflate(R.layout.jd_home_main_item_feed_test, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when the flag is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdHomeMainItemFeedTestBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // headView is checked before imageView, so when both are missing the message names
        // headView.
        missingId: {
            id = R.id.headView;
            JDHomeMainFeedHeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new JdHomeMainItemFeedTestBinding((QSSkinConstraintLayout) rootView, headView, imageView);
        }
        // getResourceName turns the stored int back into a "package:type/entry" string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
