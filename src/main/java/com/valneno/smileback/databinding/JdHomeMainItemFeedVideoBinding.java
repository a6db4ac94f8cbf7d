/*
 * Wraps the jd_home_main_item_feed_video layout, which holds a head view and an image view.
 * inflate creates the tree and delegates to bind. bind checks both children by ID before building
 * the object, throwing on the first one that is absent. The object only carries view references.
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

public final class JdHomeMainItemFeedVideoBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind requires it to be a skin constraint layout and casts to
     * that type.
     */
    @NonNull
    private final QSSkinConstraintLayout rootView;
    @NonNull
    public final JDHomeMainFeedHeadView headView;
    @NonNull
    public final ImageView imageView;

    /**
     * Reached only through bind, so both children are always non-null here.
     */
    private JdHomeMainItemFeedVideoBinding(@NonNull QSSkinConstraintLayout rootView,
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
     * Leaves the root detached and without parent-derived LayoutParams.
     */
    @NonNull
    public static JdHomeMainItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdHomeMainItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while keeping attach false gives correct LayoutParams and still
        // returns the layout's own root for bind.
        View root = inflater.inflate(R.layout.jd_home_main_item_feed_video, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdHomeMainItemFeedVideoBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // headView is looked up first, so if both children are missing the message names headView.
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

            // The cast throws a ClassCastException if the view passed to bind has a different root
            // class.
            return new JdHomeMainItemFeedVideoBinding((QSSkinConstraintLayout) rootView, headView, imageView);
        }
        // Resolves the failed ID to text such as "com.valneno.smileback:id/imageView" for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
