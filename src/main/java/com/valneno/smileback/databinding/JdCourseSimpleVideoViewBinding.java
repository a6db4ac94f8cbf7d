/*
 * Gives typed references to twenty-one child views of the layout
 * R.layout.jd_course_simple_video_view, so callers don't repeat findViewById. Either inflate
 * overload builds the tree and hands its root to bind. bind resolves the children one after
 * another and throws on the first absent id; only when all are found does it call the private
 * constructor. Most controls come in pairs: a field and a field of the same type with a Land
 * suffix, and both must exist in the layout. The object is immutable once built and shares no
 * state with other instances.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdCourseSimpleVideoViewBinding implements ViewBinding
{
    /**
     * The layout's root, which getRoot returns; bind gets it by casting the view it was passed, so
     * it is the same object the caller supplied.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomBarLayout;

    /**
     * coverView and ivCancelFullScreen are typed AppCompatImageView, while the other image fields
     * are plain ImageView; the ImageView fields also accept an AppCompatImageView subclass, but
     * these two reject a plain ImageView at the assignment in bind.
     */
    @NonNull
    public final AppCompatImageView coverView;

    @NonNull
    public final FrameLayout displayLayout;

    /**
     * fullView pairs with fullViewLand, and the play, playTime, seek, silence and totalTime
     * controls pair the same way; each pair is two distinct views with separate ids, so changing
     * one leaves the other as it was.
     */
    @NonNull
    public final ImageView fullView;

    @NonNull
    public final ImageView fullViewLand;

    @NonNull
    public final AppCompatImageView ivCancelFullScreen;

    @NonNull
    public final FrameLayout jdHomeVideoTouchView;

    @NonNull
    public final ConstraintLayout layoutControlTop;

    /**
     * layoutLandscape and layoutPortrait are looked up independently, and both must be present in
     * the same inflated tree for bind to succeed.
     */
    @NonNull
    public final LinearLayout layoutLandscape;

    @NonNull
    public final QMUIFrameLayout layoutLoading;

    @NonNull
    public final LinearLayout layoutPortrait;

    @NonNull
    public final TextView playTimeView;

    @NonNull
    public final TextView playTimeViewLand;

    @NonNull
    public final ImageView playView;

    @NonNull
    public final ImageView playViewLand;

    /**
     * A separate SeekBar instance from seekViewLand; nothing in this class links their progress or
     * listeners.
     */
    @NonNull
    public final SeekBar seekView;

    @NonNull
    public final SeekBar seekViewLand;

    @NonNull
    public final ImageView silenceView;

    @NonNull
    public final ImageView silenceViewLand;

    @NonNull
    public final TextView totalTimeView;

    @NonNull
    public final TextView totalTimeViewLand;

    /**
     * Private, so bind is the only path to an instance. Many parameters share a type, so a swapped
     * pair in the call at the end of bind would compile but store the wrong views; the argument
     * order there must match this list.
     */
    private JdCourseSimpleVideoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomBarLayout, @NonNull AppCompatImageView coverView, @NonNull FrameLayout displayLayout, @NonNull ImageView fullView, @NonNull ImageView fullViewLand, @NonNull AppCompatImageView ivCancelFullScreen, @NonNull FrameLayout jdHomeVideoTouchView, @NonNull ConstraintLayout layoutControlTop, @NonNull LinearLayout layoutLandscape, @NonNull QMUIFrameLayout layoutLoading, @NonNull LinearLayout layoutPortrait, @NonNull TextView playTimeView, @NonNull TextView playTimeViewLand, @NonNull ImageView playView, @NonNull ImageView playViewLand, @NonNull SeekBar seekView, @NonNull SeekBar seekViewLand, @NonNull ImageView silenceView, @NonNull ImageView silenceViewLand, @NonNull TextView totalTimeView, @NonNull TextView totalTimeViewLand)
    {
        this.rootView = rootView;
        this.bottomBarLayout = bottomBarLayout;
        this.coverView = coverView;
        this.displayLayout = displayLayout;
        this.fullView = fullView;
        this.fullViewLand = fullViewLand;
        this.ivCancelFullScreen = ivCancelFullScreen;
        this.jdHomeVideoTouchView = jdHomeVideoTouchView;
        this.layoutControlTop = layoutControlTop;
        this.layoutLandscape = layoutLandscape;
        this.layoutLoading = layoutLoading;
        this.layoutPortrait = layoutPortrait;
        this.playTimeView = playTimeView;
        this.playTimeViewLand = playTimeViewLand;
        this.playView = playView;
        this.playViewLand = playViewLand;
        this.seekView = seekView;
        this.seekViewLand = seekViewLand;
        this.silenceView = silenceView;
        this.silenceViewLand = silenceViewLand;
        this.totalTimeView = totalTimeView;
        this.totalTimeViewLand = totalTimeViewLand;
    }

    /**
     * Returns the root cast in bind, typed as ConstraintLayout instead of View, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * layout_ attributes are ignored until the caller adds the view somewhere.
     */
    @NonNull
    public static JdCourseSimpleVideoViewBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseSimpleVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The inflater gets parent only for layout params and never attaches. When attachToParent
        // is true the view is added here instead, which needs a non-null parent, and bind still
        // runs on the new root rather than on parent.
        View root = inflater.inflate(R.layout.jd_course_simple_video_view, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCourseSimpleVideoViewBinding bind(@NonNull View rootView)
    {

        // findChildViewById is generic, so the view's real class is checked only by the cast at
        // this assignment: a view with this id but another type throws ClassCastException rather
        // than the NullPointerException below.
        ConstraintLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_bar_layout);
        if (bottomBarLayout == null)
        {
            // getResourceName turns the integer id into its package:type/name form, so the
            // exception names the missing view.
            String missingId = rootView.getResources().getResourceName(R.id.bottom_bar_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView coverView = ViewBindings.findChildViewById(rootView, R.id.coverView);
        if (coverView == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.coverView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        FrameLayout displayLayout = ViewBindings.findChildViewById(rootView, R.id.displayLayout);
        if (displayLayout == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.displayLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The order of the lookups decides which id is reported when several are absent: if
        // full_view and full_view_land are both missing, only full_view appears in the exception.
        ImageView fullView = ViewBindings.findChildViewById(rootView, R.id.full_view);
        if (fullView == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.full_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView fullViewLand = ViewBindings.findChildViewById(rootView, R.id.full_view_land);
        if (fullViewLand == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.full_view_land);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView ivCancelFullScreen = ViewBindings.findChildViewById(rootView, R.id.iv_cancel_full_screen);
        if (ivCancelFullScreen == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.iv_cancel_full_screen);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        FrameLayout jdHomeVideoTouchView = ViewBindings.findChildViewById(rootView, R.id.jd_home_video_touch_view);
        if (jdHomeVideoTouchView == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.jd_home_video_touch_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ConstraintLayout layoutControlTop = ViewBindings.findChildViewById(rootView, R.id.layout_control_top);
        if (layoutControlTop == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.layout_control_top);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout layoutLandscape = ViewBindings.findChildViewById(rootView, R.id.layoutLandscape);
        if (layoutLandscape == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.layoutLandscape);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The declared type is QMUIFrameLayout from the QMUI library, so the layout must use that
        // class or a subclass for this id, or the assignment fails.
        QMUIFrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, R.id.layoutLoading);
        if (layoutLoading == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.layoutLoading);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout layoutPortrait = ViewBindings.findChildViewById(rootView, R.id.layoutPortrait);
        if (layoutPortrait == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.layoutPortrait);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView playTimeView = ViewBindings.findChildViewById(rootView, R.id.play_time_view);
        if (playTimeView == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.play_time_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView playTimeViewLand = ViewBindings.findChildViewById(rootView, R.id.play_time_view_land);
        if (playTimeViewLand == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.play_time_view_land);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView playView = ViewBindings.findChildViewById(rootView, R.id.play_view);
        if (playView == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.play_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView playViewLand = ViewBindings.findChildViewById(rootView, R.id.play_view_land);
        if (playViewLand == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.play_view_land);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        SeekBar seekView = ViewBindings.findChildViewById(rootView, R.id.seek_view);
        if (seekView == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.seek_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        SeekBar seekViewLand = ViewBindings.findChildViewById(rootView, R.id.seek_view_land);
        if (seekViewLand == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.seek_view_land);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView silenceView = ViewBindings.findChildViewById(rootView, R.id.silence_view);
        if (silenceView == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.silence_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView silenceViewLand = ViewBindings.findChildViewById(rootView, R.id.silence_view_land);
        if (silenceViewLand == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.silence_view_land);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView totalTimeView = ViewBindings.findChildViewById(rootView, R.id.total_time_view);
        if (totalTimeView == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.total_time_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This is the last lookup; passing this check means all twenty-one views were found.
        TextView totalTimeViewLand = ViewBindings.findChildViewById(rootView, R.id.total_time_view_land);
        if (totalTimeViewLand == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.total_time_view_land);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after every child check, so a root of the wrong type shows up as
        // ClassCastException only when all child ids exist.
        return new JdCourseSimpleVideoViewBinding((ConstraintLayout) rootView, bottomBarLayout,
                coverView, displayLayout, fullView, fullViewLand, ivCancelFullScreen,
                jdHomeVideoTouchView, layoutControlTop, layoutLandscape, layoutLoading,
                layoutPortrait, playTimeView, playTimeViewLand, playView, playViewLand, seekView,
                seekViewLand, silenceView, silenceViewLand, totalTimeView, totalTimeViewLand);
    }
}
