/*
 * Holds the root FrameLayout of the player layout together with its single required child,
 * coverView. Both inflate forms create the tree from R.layout.jd_live_detail_view_playback_player
 * without attaching it through the inflater, optionally add it to the parent, and pass it to bind.
 * bind fails unless coverView is present and the root is a FrameLayout.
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

public final class JdLiveDetailViewPlaybackPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView coverView;

    private JdLiveDetailViewPlaybackPlayerBinding(@NonNull FrameLayout rootView,
                                                  @NonNull AppCompatImageView coverView) {
        this.rootView = rootView;
        this.coverView = coverView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdLiveDetailViewPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the returned view is the layout root, which bind casts to
     * FrameLayout. Passing attachToParent true with a null parent throws a NullPointerException at
     * addView.
     */
    @NonNull
    public static JdLiveDetailViewPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jd_live_detail_view_playback_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdLiveDetailViewPlaybackPlayerBinding bind(@NonNull View rootView) {
        // Looks up the required child; if it is missing, it is reported by its resource name.
        int id;
        // With a single lookup, id is always R.id.coverView when the exception is thrown.
        missingId: {
            id = R.id.coverView;
            AppCompatImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            // The cast throws a ClassCastException for a root that is not a FrameLayout, even when
            // coverView was found.
            return new JdLiveDetailViewPlaybackPlayerBinding((FrameLayout) rootView, coverView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
