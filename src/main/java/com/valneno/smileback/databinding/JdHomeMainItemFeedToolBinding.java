/*
 * Wraps the jd_home_main_item_feed_tool layout, exposing an image view and two text views. The
 * inflate overloads create the tree from the resource and pass its root to bind. bind finds each
 * child by ID in a fixed order and either returns the filled object or throws a
 * NullPointerException naming the first missing ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdHomeMainItemFeedToolBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    /**
     * textView and titleView share the same class, so only their IDs tell them apart; swapping the
     * IDs in the layout would silently swap the fields.
     */
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView titleView;

    /**
     * Private; bind is the only caller and supplies children it has already checked.
     */
    private JdHomeMainItemFeedToolBinding(@NonNull QSSkinConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView textView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that leaves the view unattached and without parent LayoutParams.
     */
    @NonNull
    public static JdHomeMainItemFeedToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdHomeMainItemFeedToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns this layout's root and not the
        // parent.
        View root = inflater.inflate(R.layout.jd_home_main_item_feed_tool, parent, false);
        if (attachToParent) {
            // A null parent with the flag set to true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdHomeMainItemFeedToolBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Checked in the order imageView, textView, titleView; a layout missing both text views
        // reports textView.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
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

            // The cast requires the layout's root element to be a skin constraint layout.
            return new JdHomeMainItemFeedToolBinding((QSSkinConstraintLayout) rootView, imageView, textView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
