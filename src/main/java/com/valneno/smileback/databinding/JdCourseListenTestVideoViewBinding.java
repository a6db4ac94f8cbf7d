/*
 * Gives typed access to the 22 child views of the jd_course_listen_test_video_view layout, which
 * sit under a FrameLayout root. The inflate overloads turn the layout into a view tree and hand it
 * to bind. bind looks up every child by id in one fixed order and either builds an instance
 * holding all of them or throws on the first one that is absent. Six controls come in pairs, one
 * name with a Land suffix and one without, and bind requires both members of each pair, so
 * whichever variant of the layout is inflated must contain both sets.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdCourseListenTestVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout bottomBarLayout;

  @NonNull
  public final FrameLayout bufferView;

  /**
   * This is the only TextureView in the binding; every other child is a plain ImageView, TextView,
   * FrameLayout, LinearLayout or SeekBar, or an AppCompatImageView.
   */
  @NonNull
  public final TextureView displayView;

  @NonNull
  public final ImageView fullView;

  /**
   * fullView and fullViewLand are separate views, so state set on one does not reach the other.
   */
  @NonNull
  public final ImageView fullViewLand;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * layoutLandscape and layoutPortrait are both held at once and both are required by bind;
   * nothing in this class chooses between them.
   */
  @NonNull
  public final LinearLayout layoutLandscape;

  @NonNull
  public final LinearLayout layoutPortrait;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final TextView playTimeView;

  @NonNull
  public final TextView playTimeViewLand;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final ImageView playViewLand;

  /**
   * seekView and seekViewLand are separate SeekBar instances, so progress set on one is not
   * reflected on the other.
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
  public final TextView titleView;

  @NonNull
  public final FrameLayout topBarLayout;

  @NonNull
  public final TextView totalTimeView;

  @NonNull
  public final TextView totalTimeViewLand;

  /**
   * Arguments are matched to fields by position only. Seven parameters are ImageView and five are
   * TextView, so swapping two of the same type would still compile and bind the wrong view to a
   * field.
   */
  private JdCourseListenTestVideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backView, @NonNull FrameLayout bottomBarLayout,
      @NonNull FrameLayout bufferView, @NonNull TextureView displayView,
      @NonNull ImageView fullView, @NonNull ImageView fullViewLand,
      @NonNull AppCompatImageView ivCover, @NonNull LinearLayout layoutLandscape,
      @NonNull LinearLayout layoutPortrait, @NonNull FrameLayout layoutVideo,
      @NonNull TextView playTimeView, @NonNull TextView playTimeViewLand,
      @NonNull ImageView playView, @NonNull ImageView playViewLand, @NonNull SeekBar seekView,
      @NonNull SeekBar seekViewLand, @NonNull ImageView silenceView,
      @NonNull ImageView silenceViewLand, @NonNull TextView titleView,
      @NonNull FrameLayout topBarLayout, @NonNull TextView totalTimeView,
      @NonNull TextView totalTimeViewLand) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomBarLayout = bottomBarLayout;
    this.bufferView = bufferView;
    this.displayView = displayView;
    this.fullView = fullView;
    this.fullViewLand = fullViewLand;
    this.ivCover = ivCover;
    this.layoutLandscape = layoutLandscape;
    this.layoutPortrait = layoutPortrait;
    this.layoutVideo = layoutVideo;
    this.playTimeView = playTimeView;
    this.playTimeViewLand = playTimeViewLand;
    this.playView = playView;
    this.playViewLand = playViewLand;
    this.seekView = seekView;
    this.seekViewLand = seekViewLand;
    this.silenceView = silenceView;
    this.silenceViewLand = silenceViewLand;
    this.titleView = titleView;
    this.topBarLayout = topBarLayout;
    this.totalTimeView = totalTimeView;
    this.totalTimeViewLand = totalTimeViewLand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseListenTestVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseListenTestVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attachment, when
    // requested, is done by addView right after, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_listen_test_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseListenTestVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only one missing id is ever
      // reported. For example, if seek_view is absent, the fourteen views before it are found and
      // the message names seek_view, even if seek_view_land is absent as well.
      id = R.id.back_view;
      // The found view is cast to the declared type on assignment, so an id that points at a view
      // of another class throws ClassCastException instead of being reported as missing.
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      FrameLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.buffer_view;
      FrameLayout bufferView = ViewBindings.findChildViewById(rootView, id);
      if (bufferView == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase, while every field name is camelCase. Renaming an id
      // in the layout changes which R.id constant this line must use.
      id = R.id.displayView;
      TextureView displayView = ViewBindings.findChildViewById(rootView, id);
      if (displayView == null) {
        break missingId;
      }

      id = R.id.full_view;
      ImageView fullView = ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      id = R.id.full_view_land;
      ImageView fullViewLand = ViewBindings.findChildViewById(rootView, id);
      if (fullViewLand == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutLandscape;
      LinearLayout layoutLandscape = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandscape == null) {
        break missingId;
      }

      id = R.id.layoutPortrait;
      LinearLayout layoutPortrait = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortrait == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.play_time_view;
      TextView playTimeView = ViewBindings.findChildViewById(rootView, id);
      if (playTimeView == null) {
        break missingId;
      }

      id = R.id.play_time_view_land;
      TextView playTimeViewLand = ViewBindings.findChildViewById(rootView, id);
      if (playTimeViewLand == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.play_view_land;
      ImageView playViewLand = ViewBindings.findChildViewById(rootView, id);
      if (playViewLand == null) {
        break missingId;
      }

      id = R.id.seek_view;
      SeekBar seekView = ViewBindings.findChildViewById(rootView, id);
      if (seekView == null) {
        break missingId;
      }

      id = R.id.seek_view_land;
      SeekBar seekViewLand = ViewBindings.findChildViewById(rootView, id);
      if (seekViewLand == null) {
        break missingId;
      }

      id = R.id.silenceView;
      ImageView silenceView = ViewBindings.findChildViewById(rootView, id);
      if (silenceView == null) {
        break missingId;
      }

      id = R.id.silenceViewLand;
      ImageView silenceViewLand = ViewBindings.findChildViewById(rootView, id);
      if (silenceViewLand == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      FrameLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.total_time_view;
      TextView totalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeView == null) {
        break missingId;
      }

      id = R.id.total_time_view_land;
      TextView totalTimeViewLand = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeViewLand == null) {
        break missingId;
      }

      // The root is cast only after all 22 lookups succeed, so a missing child is always reported
      // before a root of the wrong class.
      return new JdCourseListenTestVideoViewBinding((FrameLayout) rootView, backView,
          bottomBarLayout, bufferView, displayView, fullView, fullViewLand, ivCover,
          layoutLandscape, layoutPortrait, layoutVideo, playTimeView, playTimeViewLand,
          playView, playViewLand, seekView, seekViewLand, silenceView, silenceViewLand,
          titleView, topBarLayout, totalTimeView, totalTimeViewLand);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/seek_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
