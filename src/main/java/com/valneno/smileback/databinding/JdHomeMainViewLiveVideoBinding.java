/*
 * Wraps the jd_home_main_view_live_video layout: a FrameLayout root holding a TXCloudVideoView and
 * an image view. inflate creates the tree from the resource and calls bind. bind requires both
 * children and throws with the resource name of the first one it cannot find.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class JdHomeMainViewLiveVideoBinding implements ViewBinding {
    /**
     * Private root; bind requires it to be a FrameLayout and casts to that type.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Typed as TXCloudVideoView, so the layout must declare that class under the cdnVideoPlayer
     * ID.
     */
    @NonNull
    public final TXCloudVideoView cdnVideoPlayer;
    @NonNull
    public final ImageView liveImageView;

    /**
     * Private so that only bind builds instances, after both lookups succeed.
     */
    private JdHomeMainViewLiveVideoBinding(@NonNull FrameLayout rootView,
            @NonNull TXCloudVideoView cdnVideoPlayer, @NonNull ImageView liveImageView) {
        this.rootView = rootView;
        this.cdnVideoPlayer = cdnVideoPlayer;
        this.liveImageView = liveImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and without container LayoutParams.
     */
    @NonNull
    public static JdHomeMainViewLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdHomeMainViewLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so the returned view is the FrameLayout root that bind casts.
        View root = inflater.inflate(R.layout.jd_home_main_view_live_video, parent, false);
        if (attachToParent) {
            // A true flag requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdHomeMainViewLiveVideoBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // The video view is checked first, so a layout lacking both children reports
        // cdnVideoPlayer.
        missingId: {
            id = R.id.cdnVideoPlayer;
            TXCloudVideoView cdnVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (cdnVideoPlayer == null) {
                break missingId;
            }

            id = R.id.liveImageView;
            ImageView liveImageView = ViewBindings.findChildViewById(rootView, id);
            if (liveImageView == null) {
                break missingId;
            }

            return new JdHomeMainViewLiveVideoBinding((FrameLayout) rootView, cdnVideoPlayer, liveImageView);
        }
        // The failed ID is turned back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
