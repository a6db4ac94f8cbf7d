/*
 * Collects the twenty-one views of the jd_live_detail_view_playback_fill layout, which is inflated
 * straight into a parent supplied by the caller and bound through that parent. The views include
 * top and bottom bars, back-off, fast-forward and play controls, a seek bar with its time texts,
 * speed controls, a player frame and a RecyclerView. inflate adds the layout's children to the
 * parent, and bind then looks up each required view by ID under the parent in a fixed order. bind
 * throws on the first ID it cannot find. A built binding therefore holds no null field, and
 * getRoot returns the caller's parent rather than a view the layout created.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdLiveDetailViewPlaybackFillBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent the caller passed to inflate, not a root
   * declared by the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Its layout ID is back_off_view; several fields here map to snake_case IDs and the rest to
   * camelCase IDs, so a search of the layout for a field name can miss.
   */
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
  public final TextView playTimeView;

  @NonNull
  public final AppCompatImageView playView;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout seekLayout;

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
  public final ImageView toHalfView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView totalTimeView;

  @NonNull
  public final ConstraintLayout uiLayout;

  /**
   * Private, and the only caller shown is bind, so every argument has already passed a null check.
   */
  private JdLiveDetailViewPlaybackFillBinding(@NonNull View rootView,
      @NonNull ImageView backOffView, @NonNull ImageView backView, @NonNull TextView bagView,
      @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout centerBarLayout,
      @NonNull ImageView fastForwardView, @NonNull TextView playTimeView,
      @NonNull AppCompatImageView playView, @NonNull FrameLayout playerLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout seekLayout,
      @NonNull SeekBar seekView, @NonNull ImageView shareView, @NonNull ImageView smallPlayView,
      @NonNull TextView speedTextView, @NonNull FrameLayout speedView, @NonNull TextView titleView,
      @NonNull ImageView toHalfView, @NonNull ConstraintLayout topLayout,
      @NonNull TextView totalTimeView, @NonNull ConstraintLayout uiLayout) {
    this.rootView = rootView;
    this.backOffView = backOffView;
    this.backView = backView;
    this.bagView = bagView;
    this.bottomLayout = bottomLayout;
    this.centerBarLayout = centerBarLayout;
    this.fastForwardView = fastForwardView;
    this.playTimeView = playTimeView;
    this.playView = playView;
    this.playerLayout = playerLayout;
    this.recyclerView = recyclerView;
    this.seekLayout = seekLayout;
    this.seekView = seekView;
    this.shareView = shareView;
    this.smallPlayView = smallPlayView;
    this.speedTextView = speedTextView;
    this.speedView = speedView;
    this.titleView = titleView;
    this.toHalfView = toHalfView;
    this.topLayout = topLayout;
    this.totalTimeView = totalTimeView;
    this.uiLayout = uiLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When built through inflate this is the caller's parent, so it can also contain views that
    // the layout did not add.
    return rootView;
  }

  @NonNull
  public static JdLiveDetailViewPlaybackFillBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check stops the inflation from
    // running when there is nowhere to put the children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a parent without an attach flag attaches the inflated children to it, so calling
    // inflate twice on one parent adds every child twice.
    inflater.inflate(R.layout.jd_live_detail_view_playback_fill, parent);
    // Binding the parent lets the lookups reach the children just added to it, since the layout
    // has no single root of its own that is returned here.
    return bind(parent);
  }

  @NonNull
  public static JdLiveDetailViewPlaybackFillBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The twenty-one lookups run in field order, and the first missing one ends the method, so
      // later views are never checked in that call.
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

      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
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

      // This ID is seek_view while the field is seekView; if the view found under it is not a
      // SeekBar, the assignment throws ClassCastException, not the missing-ID error.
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

      id = R.id.toHalfView;
      ImageView toHalfView = ViewBindings.findChildViewById(rootView, id);
      if (toHalfView == null) {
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

      // Reached only when all twenty-one lookups returned non-null, which is what lets the
      // constructor's @NonNull fields hold.
      return new JdLiveDetailViewPlaybackFillBinding(rootView, backOffView, backView, bagView,
          bottomLayout, centerBarLayout, fastForwardView, playTimeView, playView, playerLayout,
          recyclerView, seekLayout, seekView, shareView, smallPlayView, speedTextView, speedView,
          titleView, toHalfView, topLayout, totalTimeView, uiLayout);
    }
    // Example: every lookup up to uiLayout passes but uiLayout is absent, so id is R.id.uiLayout
    // and the message ends in its package:id/uiLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
