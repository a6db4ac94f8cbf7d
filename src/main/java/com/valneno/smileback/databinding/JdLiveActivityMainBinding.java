/*
 * Wraps the views of the jd_live_activity_main layout in typed final fields so callers can reach
 * them without repeated lookups. Both inflate overloads lead into bind, which looks up each
 * required child by id in a fixed order. It either builds the binding or throws, naming the first
 * id it could not find. The root is a QMUIConstraintLayout and also serves as liveContent, so
 * getRoot() and liveContent return the same object. The private constructor sets each field once
 * and nothing reassigns it, so a binding stays tied to the view tree it was built from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.image.browser.QSViewPagerFixed;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class JdLiveActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns the concrete
   * QMUIConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLiveBack;

  @NonNull
  public final ImageView ivLiveShare;

  @NonNull
  public final ConstraintLayout layoutBackAndShare;

  @NonNull
  public final FrameLayout layoutVideoGroup;

  @NonNull
  public final FrameLayout layoutVideos;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this is the same
   * instance as rootView.
   */
  @NonNull
  public final QMUIConstraintLayout liveContent;

  @NonNull
  public final QSViewPagerFixed liveVP;

  @NonNull
  public final ImageView pipView;

  @NonNull
  public final StatusView statusLive;

  @NonNull
  public final QMUITabSegment tabSegmentView;

  @NonNull
  public final AppCompatTextView tvPlayBackTag;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null before calling it.
   */
  private JdLiveActivityMainBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull View divider, @NonNull ImageView ivLiveBack,
      @NonNull ImageView ivLiveShare, @NonNull ConstraintLayout layoutBackAndShare,
      @NonNull FrameLayout layoutVideoGroup, @NonNull FrameLayout layoutVideos,
      @NonNull QMUIConstraintLayout liveContent, @NonNull QSViewPagerFixed liveVP,
      @NonNull ImageView pipView, @NonNull StatusView statusLive,
      @NonNull QMUITabSegment tabSegmentView, @NonNull AppCompatTextView tvPlayBackTag) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.ivLiveBack = ivLiveBack;
    this.ivLiveShare = ivLiveShare;
    this.layoutBackAndShare = layoutBackAndShare;
    this.layoutVideoGroup = layoutVideoGroup;
    this.layoutVideos = layoutVideos;
    this.liveContent = liveContent;
    this.liveVP = liveVP;
    this.pipView = pipView;
    this.statusLive = statusLive;
    this.tabSegmentView = tabSegmentView;
    this.tvPlayBackTag = tvPlayBackTag;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root are not resolved against
    // any container, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that the inflater returns the layout's own root rather than the
    // parent. Attaching is done by hand below, so bind still receives the layout root.
    View root = inflater.inflate(R.layout.jd_live_activity_main, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, the break leaves it set to that id so the
    // error below can name it.
    int id;
    // Each break jumps past the return to the throw, so the block completes normally only when
    // every required view was found.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_live_back;
      ImageView ivLiveBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBack == null) {
        break missingId;
      }

      id = R.id.iv_live_share;
      ImageView ivLiveShare = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveShare == null) {
        break missingId;
      }

      id = R.id.layout_back_and_share;
      ConstraintLayout layoutBackAndShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackAndShare == null) {
        break missingId;
      }

      id = R.id.layout_video_group;
      FrameLayout layoutVideoGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoGroup == null) {
        break missingId;
      }

      id = R.id.layout_videos;
      FrameLayout layoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideos == null) {
        break missingId;
      }

      // Takes the root itself as liveContent by cast, with no lookup. A root of any other type
      // fails here with ClassCastException before the remaining ids are checked.
      QMUIConstraintLayout liveContent = (QMUIConstraintLayout) rootView;

      id = R.id.live_v_p;
      QSViewPagerFixed liveVP = ViewBindings.findChildViewById(rootView, id);
      if (liveVP == null) {
        break missingId;
      }

      id = R.id.pipView;
      ImageView pipView = ViewBindings.findChildViewById(rootView, id);
      if (pipView == null) {
        break missingId;
      }

      id = R.id.status_live;
      StatusView statusLive = ViewBindings.findChildViewById(rootView, id);
      if (statusLive == null) {
        break missingId;
      }

      id = R.id.tab_segment_view;
      QMUITabSegment tabSegmentView = ViewBindings.findChildViewById(rootView, id);
      if (tabSegmentView == null) {
        break missingId;
      }

      id = R.id.tv_play_back_tag;
      AppCompatTextView tvPlayBackTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBackTag == null) {
        break missingId;
      }

      // Reaching this line means all twelve looked-up views are non-null. The root is cast again
      // so the private field holds its concrete type.
      return new JdLiveActivityMainBinding((QMUIConstraintLayout) rootView, bottomLayout, divider,
          ivLiveBack, ivLiveShare, layoutBackAndShare, layoutVideoGroup, layoutVideos, liveContent,
          liveVP, pipView, statusLive, tabSegmentView, tvPlayBackTag);
    }
    // getResourceName gives the package:type/entry form, so a missing divider produces a message
    // ending in id/divider. Only the first missing id in lookup order is reported, even if later
    // ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
