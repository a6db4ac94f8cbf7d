/*
 * Inflates or wraps the jd_live_view_cdn_play_container layout and keeps typed references to its
 * ConstraintLayout root and nineteen child views, among them a TXCloudVideoView, the
 * fillModeLayout and halfModeLayout containers, and a loading mask. Instances come only from bind,
 * and both inflate overloads end there. bind looks up each child by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. The private constructor is reached
 * only after all nineteen lookups succeed, so every public field of a returned binding is
 * non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class JdLiveViewCdnPlayContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup in bind is generic over the view type. A view of another class under cdnVideoPlayer
   * would fail with ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final TXCloudVideoView cdnVideoPlayer;

  @NonNull
  public final ImageView changeFillView;

  @NonNull
  public final ImageView changeHalfView;

  @NonNull
  public final TextView fillBagView;

  @NonNull
  public final ImageView fillHDView;

  /**
   * fillModeLayout and halfModeLayout are separate containers. bind requires both to exist,
   * whatever visibility the layout gives them, because lookup by id ignores visibility.
   */
  @NonNull
  public final LinearLayout fillModeLayout;

  @NonNull
  public final AppCompatImageView fillToLandscapeView;

  @NonNull
  public final ImageView fillXQView;

  @NonNull
  public final ImageView fillZJView;

  @NonNull
  public final ConstraintLayout halfModeLayout;

  @NonNull
  public final AppCompatImageView halfToLandscapeView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivPlayOrPause;

  @NonNull
  public final ConstraintLayout layoutBottomKit;

  /**
   * layoutLoadingMask and loadingImage are found independently by id, so the binding does not
   * depend on loadingImage sitting inside the mask.
   */
  @NonNull
  public final ConstraintLayout layoutLoadingMask;

  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final ImageView toPortraitView;

  @NonNull
  public final AppCompatTextView tvPopularity;

  /**
   * A ConstraintLayout child distinct from rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout uiLayout;

  /**
   * Private so that only bind, after checking every lookup for null, can build a binding;
   * arguments are stored as given.
   */
  private JdLiveViewCdnPlayContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView cdnVideoPlayer, @NonNull ImageView changeFillView,
      @NonNull ImageView changeHalfView, @NonNull TextView fillBagView,
      @NonNull ImageView fillHDView, @NonNull LinearLayout fillModeLayout,
      @NonNull AppCompatImageView fillToLandscapeView, @NonNull ImageView fillXQView,
      @NonNull ImageView fillZJView, @NonNull ConstraintLayout halfModeLayout,
      @NonNull AppCompatImageView halfToLandscapeView, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivPlayOrPause, @NonNull ConstraintLayout layoutBottomKit,
      @NonNull ConstraintLayout layoutLoadingMask, @NonNull AppCompatImageView loadingImage,
      @NonNull ImageView toPortraitView, @NonNull AppCompatTextView tvPopularity,
      @NonNull ConstraintLayout uiLayout) {
    this.rootView = rootView;
    this.cdnVideoPlayer = cdnVideoPlayer;
    this.changeFillView = changeFillView;
    this.changeHalfView = changeHalfView;
    this.fillBagView = fillBagView;
    this.fillHDView = fillHDView;
    this.fillModeLayout = fillModeLayout;
    this.fillToLandscapeView = fillToLandscapeView;
    this.fillXQView = fillXQView;
    this.fillZJView = fillZJView;
    this.halfModeLayout = halfModeLayout;
    this.halfToLandscapeView = halfToLandscapeView;
    this.ivCover = ivCover;
    this.ivPlayOrPause = ivPlayOrPause;
    this.layoutBottomKit = layoutBottomKit;
    this.layoutLoadingMask = layoutLoadingMask;
    this.loadingImage = loadingImage;
    this.toPortraitView = toPortraitView;
    this.tvPopularity = tvPopularity;
    this.uiLayout = uiLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewCdnPlayContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-typed layout params, and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveViewCdnPlayContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the root's layout params match its type. Attaching happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_live_view_cdn_play_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveViewCdnPlayContainerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the labeled block can report which view
    // was missing.
    int id;
    missingId: {
      // Lookups follow the field order, and the first break ends the block. If several ids are
      // absent, only the earliest in this order is named.
      id = R.id.cdnVideoPlayer;
      TXCloudVideoView cdnVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cdnVideoPlayer == null) {
        break missingId;
      }

      id = R.id.changeFillView;
      ImageView changeFillView = ViewBindings.findChildViewById(rootView, id);
      if (changeFillView == null) {
        break missingId;
      }

      id = R.id.changeHalfView;
      ImageView changeHalfView = ViewBindings.findChildViewById(rootView, id);
      if (changeHalfView == null) {
        break missingId;
      }

      id = R.id.fillBagView;
      TextView fillBagView = ViewBindings.findChildViewById(rootView, id);
      if (fillBagView == null) {
        break missingId;
      }

      id = R.id.fillHDView;
      ImageView fillHDView = ViewBindings.findChildViewById(rootView, id);
      if (fillHDView == null) {
        break missingId;
      }

      id = R.id.fillModeLayout;
      LinearLayout fillModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fillModeLayout == null) {
        break missingId;
      }

      id = R.id.fillToLandscapeView;
      AppCompatImageView fillToLandscapeView = ViewBindings.findChildViewById(rootView, id);
      if (fillToLandscapeView == null) {
        break missingId;
      }

      id = R.id.fillXQView;
      ImageView fillXQView = ViewBindings.findChildViewById(rootView, id);
      if (fillXQView == null) {
        break missingId;
      }

      id = R.id.fillZJView;
      ImageView fillZJView = ViewBindings.findChildViewById(rootView, id);
      if (fillZJView == null) {
        break missingId;
      }

      id = R.id.halfModeLayout;
      ConstraintLayout halfModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (halfModeLayout == null) {
        break missingId;
      }

      id = R.id.halfToLandscapeView;
      AppCompatImageView halfToLandscapeView = ViewBindings.findChildViewById(rootView, id);
      if (halfToLandscapeView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPause;
      AppCompatImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.layoutBottomKit;
      ConstraintLayout layoutBottomKit = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomKit == null) {
        break missingId;
      }

      id = R.id.layoutLoadingMask;
      ConstraintLayout layoutLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingMask == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      AppCompatImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.toPortraitView;
      ImageView toPortraitView = ViewBindings.findChildViewById(rootView, id);
      if (toPortraitView == null) {
        break missingId;
      }

      id = R.id.tvPopularity;
      AppCompatTextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.uiLayout;
      ConstraintLayout uiLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new JdLiveViewCdnPlayContainerBinding((ConstraintLayout) rootView, cdnVideoPlayer,
          changeFillView, changeHalfView, fillBagView, fillHDView, fillModeLayout,
          fillToLandscapeView, fillXQView, fillZJView, halfModeLayout, halfToLandscapeView, ivCover,
          ivPlayOrPause, layoutBottomKit, layoutLoadingMask, loadingImage, toPortraitView,
          tvPopularity, uiLayout);
    }
    // Example: if only tvPopularity is absent, the seventeen lookups before it succeed, uiLayout
    // is never looked up, id stays at R.id.tvPopularity, and the message ends with that id's
    // package:id/tvPopularity name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
