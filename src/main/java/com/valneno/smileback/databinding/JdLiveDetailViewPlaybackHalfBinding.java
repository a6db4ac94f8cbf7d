/*
 * Holds typed references to the views of the half-screen playback layout. Unlike the full binding,
 * it binds onto an existing parent rather than onto a root of its own. inflate adds the contents
 * of R.layout.jd_live_detail_view_playback_half directly into the given parent and then binds that
 * parent, so the parent becomes getRoot and is searched for all eighteen child ids. bind can also
 * be called on any tree that already holds them, and it calls the constructor only when every id
 * is found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdLiveDetailViewPlaybackHalfBinding implements ViewBinding {
    /**
     * Plain View because the root is whatever container the content went into, not a view defined
     * by the layout. bind does no cast, so any View is accepted.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView backOffView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final FrameLayout centerBarLayout;

    @NonNull
    public final ImageView fastForwardView;

    @NonNull
    public final TextView playTimeView;

    /**
     * A plain FrameLayout here, so an element with this id may be any FrameLayout subclass.
     */
    @NonNull
    public final FrameLayout playerLayout;

    @NonNull
    public final SeekBar seekView;

    @NonNull
    public final ImageView shareView;

    @NonNull
    public final ImageView smallPlayView;

    @NonNull
    public final TextView speedTextView;

    @NonNull
    public final FrameLayout speedView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView toFillView;

    /**
     * The only AppCompatImageView in this binding. An element with this id that is a plain
     * ImageView would fail the assignment in bind with a ClassCastException.
     */
    @NonNull
    public final AppCompatImageView toFullView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView totalTimeView;

    @NonNull
    public final ConstraintLayout uiLayout;

    /**
     * Private and called only from bind with views already checked for null. Several parameters
     * share the ImageView, TextView, FrameLayout or ConstraintLayout type, so the argument order
     * in bind must match this list exactly.
     */
    private JdLiveDetailViewPlaybackHalfBinding(@NonNull View rootView,
                                                @NonNull ImageView backOffView, @NonNull ImageView backView,
                                                @NonNull ConstraintLayout bottomLayout,
                                                @NonNull FrameLayout centerBarLayout,
                                                @NonNull ImageView fastForwardView, @NonNull TextView playTimeView,
                                                @NonNull FrameLayout playerLayout, @NonNull SeekBar seekView,
                                                @NonNull ImageView shareView, @NonNull ImageView smallPlayView,
                                                @NonNull TextView speedTextView, @NonNull FrameLayout speedView,
                                                @NonNull TextView titleView, @NonNull ImageView toFillView,
                                                @NonNull AppCompatImageView toFullView,
                                                @NonNull ConstraintLayout topLayout, @NonNull TextView totalTimeView,
                                                @NonNull ConstraintLayout uiLayout) {
        this.rootView = rootView;
        this.backOffView = backOffView;
        this.backView = backView;
        this.bottomLayout = bottomLayout;
        this.centerBarLayout = centerBarLayout;
        this.fastForwardView = fastForwardView;
        this.playTimeView = playTimeView;
        this.playerLayout = playerLayout;
        this.seekView = seekView;
        this.shareView = shareView;
        this.smallPlayView = smallPlayView;
        this.speedTextView = speedTextView;
        this.speedView = speedView;
        this.titleView = titleView;
        this.toFillView = toFillView;
        this.toFullView = toFullView;
        this.topLayout = topLayout;
        this.totalTimeView = totalTimeView;
        this.uiLayout = uiLayout;
    }

    /**
     * After inflate, this is the caller's parent rather than a view from this layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Has no form without a parent, because the content needs a container to go into. Calling it
     * twice on the same parent adds the content twice, and bind then returns views from the
     * earlier children, since lookups check children in order.
     */
    @NonNull
    public static JdLiveDetailViewPlaybackHalfBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so this check fails fast with the message parent
        // before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches because parent is non-null, so the layout's views
        // become children of parent. The returned value is parent itself and is not needed.
        inflater.inflate(R.layout.jd_live_detail_view_playback_half, parent);
        // Binds parent itself, so the lookups also see any children parent already had; a matching
        // id among those earlier children is found first.
        return bind(parent);
    }

    /**
     * There is no cast here, so a missing id is the only failure. A root that is not a ViewGroup
     * makes the first lookup return null, and the exception names back_off_view.
     */
    @NonNull
    public static JdLiveDetailViewPlaybackHalfBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed check breaks out with id still set to the resource just tried and skips the
        // remaining lookups. If shareView is missing after the first eight views are found, the
        // message names shareView.
        missingId: {
            id = R.id.back_off_view;
            ImageView backOffView = ViewBindings.findChildViewById(rootView, id);
            if (backOffView == null) {
                break missingId;
            }

            id = R.id.backView;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.center_bar_layout;
            FrameLayout centerBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerBarLayout == null) {
                break missingId;
            }

            id = R.id.fast_forward_view;
            ImageView fastForwardView = ViewBindings.findChildViewById(rootView, id);
            if (fastForwardView == null) {
                break missingId;
            }

            id = R.id.play_time_view;
            TextView playTimeView = ViewBindings.findChildViewById(rootView, id);
            if (playTimeView == null) {
                break missingId;
            }

            id = R.id.playerLayout;
            FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }

            id = R.id.seek_view;
            SeekBar seekView = ViewBindings.findChildViewById(rootView, id);
            if (seekView == null) {
                break missingId;
            }

            id = R.id.shareView;
            ImageView shareView = ViewBindings.findChildViewById(rootView, id);
            if (shareView == null) {
                break missingId;
            }

            id = R.id.smallPlayView;
            ImageView smallPlayView = ViewBindings.findChildViewById(rootView, id);
            if (smallPlayView == null) {
                break missingId;
            }

            id = R.id.speedTextView;
            TextView speedTextView = ViewBindings.findChildViewById(rootView, id);
            if (speedTextView == null) {
                break missingId;
            }

            id = R.id.speedView;
            FrameLayout speedView = ViewBindings.findChildViewById(rootView, id);
            if (speedView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toFillView;
            ImageView toFillView = ViewBindings.findChildViewById(rootView, id);
            if (toFillView == null) {
                break missingId;
            }

            id = R.id.toFullView;
            AppCompatImageView toFullView = ViewBindings.findChildViewById(rootView, id);
            if (toFullView == null) {
                break missingId;
            }

            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.total_time_view;
            TextView totalTimeView = ViewBindings.findChildViewById(rootView, id);
            if (totalTimeView == null) {
                break missingId;
            }

            id = R.id.uiLayout;
            ConstraintLayout uiLayout = ViewBindings.findChildViewById(rootView, id);
            if (uiLayout == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned views; the given root is stored as
            // it is.
            return new JdLiveDetailViewPlaybackHalfBinding(rootView, backOffView, backView, bottomLayout,
                    centerBarLayout, fastForwardView, playTimeView, playerLayout, seekView, shareView,
                    smallPlayView, speedTextView, speedView, titleView, toFillView, toFullView, topLayout,
                    totalTimeView, uiLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
