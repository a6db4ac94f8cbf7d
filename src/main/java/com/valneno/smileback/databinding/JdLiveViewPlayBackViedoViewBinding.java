/*
 * Binds the playback video layout's root ConstraintLayout and five required children into final
 * fields: landscape and portrait control views, an image, a TextureView and a FrameLayout. Both
 * inflate overloads inflate the same layout and pass its root to bind. bind looks up each child in
 * a fixed order and builds the binding only when all five are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The root has no public field of its own, so
 * getRoot is the only way to reach it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.live.detail.view.JDLiveVideoControlLandscapeView;
import com.valneno.module.live.detail.view.JDLiveVideoControlPortraitView;
import com.valneno.smileback.R;

public final class JdLiveViewPlayBackViedoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDLiveVideoControlLandscapeView landscapeView;

  @NonNull
  public final JDLiveVideoControlPortraitView portraitView;

  @NonNull
  public final AppCompatImageView qsAdCover;

  /**
   * A TextureView provides its SurfaceTexture only after it is attached to a hardware-accelerated
   * window, so the root must be in a shown hierarchy before anything draws into it.
   */
  @NonNull
  public final TextureView qsAdDisplay;

  @NonNull
  public final FrameLayout qsAdTouchView;

  private JdLiveViewPlayBackViedoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDLiveVideoControlLandscapeView landscapeView,
      @NonNull JDLiveVideoControlPortraitView portraitView, @NonNull AppCompatImageView qsAdCover,
      @NonNull TextureView qsAdDisplay, @NonNull FrameLayout qsAdTouchView) {
    this.rootView = rootView;
    this.landscapeView = landscapeView;
    this.portraitView = portraitView;
    this.qsAdCover = qsAdCover;
    this.qsAdDisplay = qsAdDisplay;
    this.qsAdTouchView = qsAdTouchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewPlayBackViedoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's root receives no parent-derived layout params here, and the caller must attach
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveViewPlayBackViedoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, not parent.
    // Attachment then depends only on attachToParent, which must be false whenever parent is null.
    View root = inflater.inflate(R.layout.jd_live_view_play_back_viedo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveViewPlayBackViedoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field declaration order, so when several children are missing, the
      // exception names landscapeView before any later one.
      id = R.id.landscapeView;
      JDLiveVideoControlLandscapeView landscapeView = ViewBindings.findChildViewById(rootView, id);
      if (landscapeView == null) {
        break missingId;
      }

      id = R.id.portraitView;
      JDLiveVideoControlPortraitView portraitView = ViewBindings.findChildViewById(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      id = R.id.qs_ad_cover;
      AppCompatImageView qsAdCover = ViewBindings.findChildViewById(rootView, id);
      if (qsAdCover == null) {
        break missingId;
      }

      id = R.id.qs_ad_display;
      TextureView qsAdDisplay = ViewBindings.findChildViewById(rootView, id);
      if (qsAdDisplay == null) {
        break missingId;
      }

      id = R.id.qs_ad_touch_view;
      FrameLayout qsAdTouchView = ViewBindings.findChildViewById(rootView, id);
      if (qsAdTouchView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Binding a view of
      // another type fails here with ClassCastException, after all five lookups have succeeded.
      return new JdLiveViewPlayBackViedoViewBinding((ConstraintLayout) rootView, landscapeView,
          portraitView, qsAdCover, qsAdDisplay, qsAdTouchView);
    }
    // For example, if only qs_ad_touch_view is missing, four lookups pass and id still holds
    // R.id.qs_ad_touch_view when execution falls out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
