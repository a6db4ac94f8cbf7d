/*
 * Wraps the jd_home_main_item_feed_live_play_back layout in one object with a typed, non-null
 * field per required child view. Both inflate overloads build the view tree from that resource and
 * pass its root to bind. bind can also be called directly on a view the caller already holds, so
 * every route ends in the same lookups and the same failure. The object holds only view references
 * and keeps no other state.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeMainItemFeedLivePlayBackBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and handed out through getRoot; bind casts its argument
     * to this type, so a root of another class fails with a ClassCastException before any field is
     * set.
     */
    @NonNull
    private final QSSkinConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final QSSkinLinearLayout portraitBottomLayout;
    @NonNull
    public final QSSkinTextView textPortraitViewCount;
    @NonNull
    public final FrameLayout videoLayout;

    /**
     * Private so that instances come only from bind, which has already checked that each child was
     * found.
     */
    private JdHomeMainItemFeedLivePlayBackBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull QSSkinLinearLayout portraitBottomLayout,
            @NonNull QSSkinTextView textPortraitViewCount, @NonNull FrameLayout videoLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.portraitBottomLayout = portraitBottomLayout;
        this.textPortraitViewCount = textPortraitViewCount;
        this.videoLayout = videoLayout;
    }

    /**
     * The return type is narrowed from View so that callers get the layout class without a cast.
     */
    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
     * nowhere.
     */
    @NonNull
    public static JdHomeMainItemFeedLivePlayBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdHomeMainItemFeedLivePlayBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the root's layout attributes become LayoutParams of
        // the parent's type; attach stays false because inflating with true returns the parent
        // rather than this layout's root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.jd_home_main_item_feed_live_play_back, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdHomeMainItemFeedLivePlayBackBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // The order of the checks sets the message: if imageView and videoLayout were both absent,
        // the exception would name imageView, because it is checked first and the block is left at
        // once.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.portraitBottomLayout;
            QSSkinLinearLayout portraitBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (portraitBottomLayout == null) {
                break missingId;
            }

            id = R.id.textPortraitViewCount;
            QSSkinTextView textPortraitViewCount = ViewBindings.findChildViewById(rootView, id);
            if (textPortraitViewCount == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed, so no null ever goes into the
            // constructor.
            return new JdHomeMainItemFeedLivePlayBackBinding((QSSkinConstraintLayout) rootView, imageView,
                    portraitBottomLayout, textPortraitViewCount, videoLayout);
        }
        // id still holds the lookup that failed, which gives a name like
        // "com.valneno.smileback:id/videoLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
