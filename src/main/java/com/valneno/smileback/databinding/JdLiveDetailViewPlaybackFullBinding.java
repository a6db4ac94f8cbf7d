/*
 * Holds typed references to the views of the full playback layout and builds them from a view
 * tree. Callers either use one of the two inflate methods, which create the tree from
 * R.layout.jd_live_detail_view_playback_full and then call bind, or call bind directly on a tree
 * they already have. bind looks up twenty-one child views by id in a fixed order and calls the
 * constructor only when it finds every one, so each public field of an instance is non-null. All
 * fields are final and set once in the private constructor, so a binding never changes after it is
 * built.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class JdLiveDetailViewPlaybackFullBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is typed as ConstraintLayout because bind casts the view it is
     * given to that type, and getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backOffView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final TextView bagView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final FrameLayout centerBarLayout;

    @NonNull
    public final ImageView fastForwardView;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final TextView playTimeView;

    /**
     * This field is typed as AppCompatImageView rather than ImageView. The layout element with
     * this id must be that class or a subclass, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView playView;

    /**
     * Both player containers here are QSSkinFrameLayout, while the half-screen binding types its
     * playerLayout as a plain FrameLayout.
     */
    @NonNull
    public final QSSkinFrameLayout playerControllerLayout;

    @NonNull
    public final QSSkinFrameLayout playerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout seekLayout;

    @NonNull
    public final SeekBar seekView;

    @NonNull
    public final ImageView smallPlayView;

    @NonNull
    public final TextView speedTextView;

    @NonNull
    public final FrameLayout speedView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView totalTimeView;

    @NonNull
    public final ConstraintLayout uiLayout;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null. Several parameters share a type, so a swapped argument in bind would still compile;
     * the argument order there must match this list exactly.
     */
    private JdLiveDetailViewPlaybackFullBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ImageView backOffView, @NonNull ImageView backView,
                                                @NonNull TextView bagView, @NonNull ConstraintLayout bottomLayout,
                                                @NonNull FrameLayout centerBarLayout,
                                                @NonNull ImageView fastForwardView, @NonNull LinearLayout inputLayout,
                                                @NonNull TextView playTimeView, @NonNull AppCompatImageView playView,
                                                @NonNull QSSkinFrameLayout playerControllerLayout,
                                                @NonNull QSSkinFrameLayout playerLayout,
                                                @NonNull RecyclerView recyclerView, @NonNull LinearLayout seekLayout,
                                                @NonNull SeekBar seekView, @NonNull ImageView smallPlayView,
                                                @NonNull TextView speedTextView, @NonNull FrameLayout speedView,
                                                @NonNull TextView titleView, @NonNull ConstraintLayout topLayout,
                                                @NonNull TextView totalTimeView, @NonNull ConstraintLayout uiLayout) {
        this.rootView = rootView;
        this.backOffView = backOffView;
        this.backView = backView;
        this.bagView = bagView;
        this.bottomLayout = bottomLayout;
        this.centerBarLayout = centerBarLayout;
        this.fastForwardView = fastForwardView;
        this.inputLayout = inputLayout;
        this.playTimeView = playTimeView;
        this.playView = playView;
        this.playerControllerLayout = playerControllerLayout;
        this.playerLayout = playerLayout;
        this.recyclerView = recyclerView;
        this.seekLayout = seekLayout;
        this.seekView = seekView;
        this.smallPlayView = smallPlayView;
        this.speedTextView = speedTextView;
        this.speedView = speedView;
        this.titleView = titleView;
        this.topLayout = topLayout;
        this.totalTimeView = totalTimeView;
        this.uiLayout = uiLayout;
    }

    /**
     * Returns the view given to bind, with the narrower ConstraintLayout type so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static JdLiveDetailViewPlaybackFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params for the root, while attachToParent
     * decides whether the root is then added to it. Passing attachToParent true with a null parent
     * throws a NullPointerException at addView.
     */
    @NonNull
    public static JdLiveDetailViewPlaybackFullBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which bind needs for its cast; attaching is done separately below.
        View root = inflater.inflate(R.layout.jd_live_detail_view_playback_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown while the
        // root stays attached to parent.
        return bind(root);
    }

    /**
     * Accepts any tree that contains all the ids below. A root that is not a ConstraintLayout gets
     * through the lookups but fails at the cast in the return with a ClassCastException.
     */
    @NonNull
    public static JdLiveDetailViewPlaybackFullBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed check breaks out of this labeled block to the throw below, with id still
        // holding the resource just tried, and the remaining lookups are skipped. For example, if
        // bagView is absent, back_off_view and backView are found, id is left as R.id.bagView, and
        // the message names it in the form package:id/bagView.
        missingId: {
            id = R.id.back_off_view;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself, so none of these ids may sit on the root view. When two children match,
            // the earlier child wins.
            ImageView backOffView = ViewBindings.findChildViewById(rootView, id);
            if (backOffView == null) {
                break missingId;
            }

            id = R.id.backView;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.bagView;
            TextView bagView = ViewBindings.findChildViewById(rootView, id);
            if (bagView == null) {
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

            id = R.id.inputLayout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.play_time_view;
            TextView playTimeView = ViewBindings.findChildViewById(rootView, id);
            if (playTimeView == null) {
                break missingId;
            }

            id = R.id.playView;
            AppCompatImageView playView = ViewBindings.findChildViewById(rootView, id);
            if (playView == null) {
                break missingId;
            }

            id = R.id.playerControllerLayout;
            QSSkinFrameLayout playerControllerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerControllerLayout == null) {
                break missingId;
            }

            id = R.id.playerLayout;
            QSSkinFrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.seekLayout;
            LinearLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
            if (seekLayout == null) {
                break missingId;
            }

            id = R.id.seek_view;
            SeekBar seekView = ViewBindings.findChildViewById(rootView, id);
            if (seekView == null) {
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

            // Reached only when all lookups returned views.
            return new JdLiveDetailViewPlaybackFullBinding((ConstraintLayout) rootView, backOffView, backView,
                    bagView, bottomLayout, centerBarLayout, fastForwardView, inputLayout, playTimeView, playView,
                    playerControllerLayout, playerLayout, recyclerView, seekLayout, seekView, smallPlayView,
                    speedTextView, speedView, titleView, topLayout, totalTimeView, uiLayout);
        }
        // Reached only through a break, so id always holds the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
